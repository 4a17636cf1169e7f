/*
 * Wraps many unrelated one-argument functions in a single Function1 class. The selector is fixed
 * at construction, and each invoke casts its argument to the type the chosen target expects and
 * returns that target's result. The targets cover JSON setup, pair and UUID formatting, file
 * handling, request success and error callbacks, string matching, app state changes and
 * serialization descriptors. An argument of the wrong type throws ClassCastException at the cast.
 */
package com.github.kr328.clash.core;

import com.github.kr328.clash.service.store.ServiceStore;
import com.github.kr328.clash.service.util.FilesKt;
import com.pelmelio.app.ExtKt;
import com.pelmelio.base.BasePresenter;
import com.pelmelio.net.ApiException;
import com.pelmelio.remote.Remote;
import com.pelmelio.utils.ApplicationKt;
import com.pelmelio.utils.ApplicationObserver;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

final public class FunctionRouter implements Function1 {
    /**
     * Chooses the target: 0 to 20 pick the numbered cases, and any other value falls to the
     * default branch.
     */
    public final int selector;

    public FunctionRouter(int id) {
        this.selector = id;
    }

    @Override
    public final Object invoke(Object p1) {
        // For example, new FunctionRouter(3).invoke(uuid) casts the argument to UUID and returns
        // ServiceStore.formatUuid(uuid), while selector 2 goes the other way through
        // ServiceStore.parseUuid with a String.
        switch (selector) {
            case 0:
                return Clash.configureJson((JsonBuilder) p1);
            case 1:
                return Clash.formatPair((Pair) p1);
            case 2:
                return ServiceStore.parseUuid((String) p1);
            case 3:
                return ServiceStore.formatUuid((UUID) p1);
            case 4:
                return FilesKt.processFile((File) p1);
            case 5:
                return ExtKt.ignoreIntResult((Integer) p1);
            case 6:
                // Selectors 6 and 8 take any object with no cast, while 7 and 9 require an
                // ApiException.RespException.
                return BasePresenter.ignoreAnySuccess(p1);
            case 7:
                return BasePresenter.ignoreAnyError((ApiException.RespException) p1);
            case 8:
                return BasePresenter.ignoreRequestSuccess(p1);
            case 9:
                return BasePresenter.ignoreRequestError((ApiException.RespException) p1);
            case 10:
                return Remote.onBooleanResult((Boolean) p1);
            case 11:
                return ApplicationKt.matchesPattern((String) p1);
            case 12:
                return ApplicationKt.normalizeString((String) p1);
            case 13:
                return ApplicationKt.extractMatch((MatchResult) p1);
            case 14:
                return ApplicationObserver.onStateChanged((Boolean) p1);
            case 15:
                return ((CoroutineDispatcher.Key) null).OooO00o((CoroutineContext.Element) p1);
            case 16:
                return ((ExecutorCoroutineDispatcher.Key) null).OooO00o((CoroutineContext.Element) p1);
            case 17:
                return DebugProbesImpl.OooO0O0((DebugProbesImpl.CoroutineOwner) p1);
            case 18:
                return SerialDescriptorsKt.OooO00o((ClassSerialDescriptorBuilder) p1);
            case 19:
                return SerialDescriptorsKt.OooO0O0((ClassSerialDescriptorBuilder) p1);
            case 20:
                return JsonElementSerializer.OooO00o((ClassSerialDescriptorBuilder) p1);
            // Selector 21 lands here, and so does any negative or out-of-range selector, so every
            // such value is treated as a Map.Entry for JsonObject.OooO00o.
            default:
                return JsonObject.OooO00o((Map.Entry) p1);
        }
    }
}
