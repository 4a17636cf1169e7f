/*
 * Resolves components keyed by ComponentDescriptor through two provider lookups that implementers
 * supply. The default methods turn a Class into a descriptor and unwrap providers into instances.
 */
package transport;

import java.util.Set;

import provider.InstanceProvider;

public interface ComponentRegistry2 {
    default Object getInstance(Class cls) {
        return getInstanceByKey(ComponentDescriptor.of(cls));
    }

    default Object getInstanceByKey(ComponentDescriptor componentDescriptor) {
        InstanceProvider lookupProvider = lookupProvider(componentDescriptor);
        // A missing provider yields null instead of an exception.
        if (lookupProvider == null) {
            return null;
        }
        return lookupProvider.get();
    }

    default InstanceProvider getProvider(Class cls) {
        // Can return null, which is the case getInstanceByKey checks for.
        return lookupProvider(ComponentDescriptor.of(cls));
    }

    default Set getAllInstances(ComponentDescriptor componentDescriptor) {
        // Uses findProvider rather than lookupProvider, with no null check, and casts the provided
        // value to a Set.
        return (Set) findProvider(componentDescriptor).get();
    }

    InstanceProvider findProvider(ComponentDescriptor componentDescriptor);

    InstanceProvider lookupProvider(ComponentDescriptor componentDescriptor);
}
