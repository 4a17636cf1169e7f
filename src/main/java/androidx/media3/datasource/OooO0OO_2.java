/*
 * Callable that runs one of several unrelated tasks picked by an integer selector fixed at
 * construction, and casts its two Object fields to that task's argument types. Selectors 0 and 1
 * go to DataSourceBitmapLoader with a byte array or a Uri. Selector 2 loads a Lottie composition
 * from an asset. Any other value queues an intent and starts the app's messaging-event service,
 * then returns an Integer status.
 */
package androidx.media3.datasource;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.OooOo_2;
import com.google.firebase.messaging.o00O0O_2;
import com.google.firebase.messaging.o0O0O00;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;

public final class OooO0OO_2 implements Callable {
    /**
     * Selector set in the constructor; 0, 1 and 2 each pick a task, and every other value takes
     * the default branch.
     */
    public final int OooO00o;
    /**
     * Argument types depend on the selector; a mismatched type only fails, with
     * ClassCastException, when call() runs.
     */
    public final Object OooO0O0;
    public final Object OooO0OO;

    public OooO0OO_2(int selector, Object first, Object second) {
        this.OooO00o = selector;
        this.OooO0O0 = first;
        this.OooO0OO = second;
    }

    @Override
    public final Object call() {
        String className;
        // Status the default branch returns when nothing replaces it, which happens when starting
        // the service throws SecurityException.
        int result = 401;
        switch (this.OooO00o) {
            case 0:
                return DataSourceBitmapLoader.OooO00o((DataSourceBitmapLoader) this.OooO0O0, (byte[]) this.OooO0OO);
            case 1:
                return DataSourceBitmapLoader.OooO0OO((DataSourceBitmapLoader) this.OooO0O0, (Uri) this.OooO0OO);
            case 2:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.OooO0O0;
                boolean cacheComposition = lottieAnimationView.OooOO0;
                String assetName = (String) this.OooO0OO;
                // When the view's flag is set, the composition is loaded with a cache key built
                // from the asset name, so "anim.json" gives "asset_anim.json"; otherwise the key
                // passed is null.
                return cacheComposition ? OooOo_2.OooO0O0(lottieAnimationView.getContext(), assetName, "asset_" + assetName) : OooOo_2.OooO0O0(lottieAnimationView.getContext(), assetName, null);
            default:
                Intent intent = (Intent) this.OooO0OO;
                o00O0O_2 starter = o00O0O_2.OooO0o0();
                Context context = (Context) this.OooO0O0;
                starter.getClass();
                Log.isLoggable("FirebaseMessaging", 3);
                ((ArrayDeque) starter.OooO0Oo).offer(intent);
                // The intent carries the MESSAGING_EVENT action and is limited to this app's own
                // package.
                Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                serviceIntent.setPackage(context.getPackageName());
                // The class name is resolved and cached under the starter's lock, so concurrent
                // calls share one cached value.
                synchronized (starter) {
                    className = (String) starter.OooO00o;
                    if (className == null) {
                        ServiceInfo serviceInfo;
                        String serviceName;
                        ResolveInfo resolveInfo = context.getPackageManager().resolveService(serviceIntent, 0);
                        // The name is cached only when a service resolves, is declared in this
                        // same package and has a name; otherwise the cache stays null and the
                        // lookup runs again on the next call.
                        if (resolveInfo != null && (serviceInfo = resolveInfo.serviceInfo) != null && context.getPackageName().equals(serviceInfo.packageName) && (serviceName = serviceInfo.name) != null) {
                            // A leading dot marks a name relative to the package, so package a.b
                            // with name .Svc is stored as a.b.Svc.
                            if (serviceName.startsWith(".")) {
                                starter.OooO00o = context.getPackageName() + serviceInfo.name;
                            } else {
                                starter.OooO00o = serviceInfo.name;
                            }
                            className = (String) starter.OooO00o;
                        }
                    }
                }
                if (className != null) {
                    Log.isLoggable("FirebaseMessaging", 3);
                    // An explicit class is set only when a name was resolved; otherwise the intent
                    // stays implicit but still limited to the package.
                    serviceIntent.setClassName(context.getPackageName(), className);
                }
                try {
                    Object startService;
                    // The starter's check on the context picks between o0O0O00.OooO0OO and a plain
                    // Context.startService call.
                    if (starter.OooO0oO(context)) {
                        startService = o0O0O00.OooO0OO(context, serviceIntent);
                    } else {
                        startService = context.startService(serviceIntent);
                    }
                    // A null result from the start call gives 404, and any non-null result gives
                    // -1.
                    result = startService == null ? 404 : -1;
                } catch (SecurityException unused) {
                } catch (IllegalStateException e) {
                    e.toString();
                    // IllegalStateException from the start yields 402.
                    result = 402;
                }
                return Integer.valueOf(result);
        }
    }
}
