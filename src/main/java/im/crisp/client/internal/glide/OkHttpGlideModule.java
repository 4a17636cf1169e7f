/*
 * Configures image loading so that network requests go through an OkHttp client with its own
 * connection pool, keeping at most 100 idle connections and dropping each one after it has been
 * idle for 3 seconds.
 */
package im.crisp.client.internal.glide;

import OooOo0.OooOo00_2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.OooO0O0_2;
import com.bumptech.glide.OooOO0O_2;

import java.util.concurrent.TimeUnit;

import o00000.OooO00o_2;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class OkHttpGlideModule extends OooO00o_2 {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull OooO0O0_2 infoCallback, OooOO0O_2 errorDialogAction) {
        // Glide loads through an OkHttp client with its own connection pool
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // The pool is attached before build(), so the one client created on the next line carries
        // it.
        okHttpBuilder.connectionPool(new ConnectionPool(100, 3, TimeUnit.SECONDS));
        OooOo00_2 okHttpFactory = new OooOo00_2(okHttpBuilder.build());
        // The OkHttp-backed factory is handed to the third argument's OooOO0 method; the other two
        // arguments are not read.
        errorDialogAction.OooOO0(okHttpFactory);
    }
}
