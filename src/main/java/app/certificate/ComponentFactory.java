/*
 * Checks an installed package's signing certificate against a list of known certificates and
 * builds the transport runtime component from a Context. matchSignature wraps a package's single
 * signature and looks it up among candidates; isGoogleSigned picks which candidates to pass to it.
 * buildComponent wires a graph of provider factories, with several providers shared between the
 * scheduler, uploader and work initializer, and returns a new component on each call.
 */
package app.certificate;

import runtime.CompositeFactory;
import runtime.ConfigFactory;
import runtime.ExecutorFactory;
import runtime.TransportComponent;

import factories.PairFactory;
import factories.SingleFactory;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.android.datatransport.runtime.dagger.internal.OooO00o_2;

import scheduling.Scheduler;

import upload.Uploader;
import upload.WorkInitializer;

public final class ComponentFactory {
    public static ComponentFactory instance;
    public Context context;

    public ComponentFactory(Context context, boolean unusedFlag) {
        this.context = context;
    }

    /**
     * Returns the first candidate equal to the package's signature, or null when signatures are
     * absent, when the package has more than one signature, or when nothing matches.
     */
    public static final CertificateData matchSignature(PackageInfo packageInfo, CertificateData... candidates) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures != null) {
            if (signatures.length != 1) {
                return null;
            }
            ByteCertificate byteCertificate = new ByteCertificate(packageInfo.signatures[0].toByteArray());
            for (int i = 0; i < candidates.length; i++) {
                if (candidates[i].equals(byteCertificate)) {
                    return candidates[i];
                }
            }
        }
        return null;
    }

    public static final boolean isGoogleSigned(PackageInfo packageInfo) {
        // Store and services packages that are not system apps are only checked against the first known certificate.
        boolean matchAll;
        PackageInfo checkedInfo;
        // A null package or any package other than the two listed names is checked against every
        // known certificate.
        if (packageInfo == null || (!"com.android.vending".equals(packageInfo.packageName) && !"com.google.android.gms".equals(packageInfo.packageName))) {
            checkedInfo = packageInfo;
            matchAll = true;
        } else {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            checkedInfo = packageInfo;
            // For the two listed packages, the whole list is used only when applicationInfo is
            // present and passes the flag test; otherwise only the first known certificate counts.
            matchAll = applicationInfo != null && (applicationInfo.flags & 129) != 0;
        }
        // A null package or one without signatures yields false before matchSignature runs.
        return packageInfo != null && checkedInfo.signatures != null && (matchAll ? matchSignature(checkedInfo, KnownCertificates.CERTIFICATES) : matchSignature(checkedInfo, KnownCertificates.CERTIFICATES[0])) != null;
    }

    public TransportComponent buildComponent() {
        Context context = this.context;
        // The context is required because every provider below derives from contextProvider.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        TransportComponent component = new TransportComponent();
        component.executorProvider = OooO00o_2.OooO00o(ExecutorFactory.INSTANCE);
        SingleFactory contextFactory = new SingleFactory(context, 3);
        component.contextProvider = contextFactory;
        SingleFactory creationFactory = new SingleFactory(contextFactory, 0);
        component.backendRegistryProvider = OooO00o_2.OooO00o(new PairFactory(component.contextProvider, creationFactory, 0));
        component.schemaManagerProvider = new SingleFactory(component.contextProvider, 2);
        // The event store provider built here is passed several times into the scheduler, uploader
        // and work initializer, so all three work on the same store.
        component.eventStoreProvider = OooO00o_2.OooO00o(new PairFactory(component.schemaManagerProvider, OooO00o_2.OooO00o(new SingleFactory(component.contextProvider, 1)), 1));
        ConfigFactory configFactory = new ConfigFactory(1);
        // One work scheduler instance is shared by the scheduler, uploader and work initializer
        // below.
        CompositeFactory workScheduler = new CompositeFactory(component.contextProvider, component.eventStoreProvider, configFactory, 1);
        Scheduler scheduler = new Scheduler(component.executorProvider, component.backendRegistryProvider, workScheduler, component.eventStoreProvider, component.eventStoreProvider);
        Uploader uploader = new Uploader(component.contextProvider, component.backendRegistryProvider, component.eventStoreProvider, workScheduler, component.executorProvider, component.eventStoreProvider, component.eventStoreProvider);
        WorkInitializer workInitializer = new WorkInitializer(component.executorProvider, component.eventStoreProvider, workScheduler, component.eventStoreProvider);
        // The runtime provider is assembled last because it needs the fully wired scheduler,
        // uploader and work initializer.
        component.runtimeProvider = OooO00o_2.OooO00o(new CompositeFactory(scheduler, uploader, workInitializer, 0));
        return component;
    }

    public ComponentFactory() {}
}
