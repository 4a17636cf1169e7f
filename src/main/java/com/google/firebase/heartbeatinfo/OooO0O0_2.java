/*
 * Component factory whose create method chooses one of two builds by the integer given at
 * construction, using the stored descriptor differently in each. Selector 0 assembles an OooO0o_2
 * from the container's Context, a value read from the OooOO0O_2 component, every OooO_2 provider,
 * the UserAgentInfo provider and an Executor looked up with the descriptor as qualifier. Any other
 * selector hands the descriptor and container to FirebaseMessagingRegistrar.OooO00o instead.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;

import registry.ComponentContainer;

import transport.ComponentDescriptor;
import transport.ComponentRegistry2;
import transport.ValueTransformer;

import app.component.UserAgentInfo;

public final class OooO0O0_2 implements ValueTransformer {
    // Selects which component this factory builds.
    public final int OooO00o;

    public OooO0O0_2(ComponentDescriptor componentDescriptor, int i) {
        this.OooO00o = i;
        this.OooO0O0 = componentDescriptor;
    }

    public final ComponentDescriptor OooO0O0;

    @Override
    public final Object create(ComponentRegistry2 componentRegistry2) {
        Object adapter;
        switch (this.OooO00o) {
            case 0:
                // This cast requires the registry passed in to be a ComponentContainer, otherwise
                // ClassCastException is thrown.
                ComponentContainer componentContainer = (ComponentContainer) componentRegistry2;
                adapter = new OooO0o_2((Context) componentContainer.get(Context.class), ((com.google.firebase.OooOO0O_2) componentContainer.get(com.google.firebase.OooOO0O_2.class)).OooO0o0(), componentContainer.getAllProviders(ComponentDescriptor.forClass(OooO_2.class)), componentContainer.getProvider(UserAgentInfo.class), (Executor) componentContainer.getQualified(this.OooO0O0));
                break;
            default:
                adapter = FirebaseMessagingRegistrar.OooO00o(this.OooO0O0, (ComponentContainer) componentRegistry2);
                break;
        }
        return adapter;
    }
}
