/*
 * Single class implementing many unrelated interfaces, where the final int OooO00o set at
 * construction decides behaviour for the methods that branch on it. Selector 6 makes both media
 * methods read from a ByteBuffer, and any other value treats the input as a ParcelFileDescriptor;
 * selectors 18, 19 and 20 make OooOo00 build a LinkedHashSet, ArrayList or ConcurrentHashMap, and
 * any other a LinkedHashMap. The remaining methods ignore the selector: bitmap methods allocate
 * fresh bitmaps, several hooks do nothing or return fixed values, and two throw
 * IllegalStateException.
 */
package com.google.firebase.heartbeatinfo;

import loading.MessagingService;
import loading.DataEncoder;
import loading.TrafficLogComponent;
import loading.IntentHandler;

import com.google.common.util.concurrent.ConcurrentBase;

import media.ByteBufferDataSource;
import media.MediaSourceInitializer;
import media.MediaInitializer;

import cache.CacheStrategyImpl;

import pool.ObjectResetter;

import setup.SetupParams;

import app.text.StringOps;

import listener.AsyncTaskListener;

import transport.Component;

import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.common.reflect.o0OOO0o_2;
import com.google.firebase.components.ComponentRegistrar;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import app.download.DownloadConstants;

public class OooO_2 implements decoding.BitmapProvider, bitmaps.BitmapPool, MessagingService, ConcurrentBase, MediaInitializer, MediaSourceInitializer, DataEncoder, CacheStrategyImpl, ObjectResetter, AsyncTaskListener, com.google.gson.internal.OooOOOO_2 {
    // Selects which behaviour the shared methods use.
    public final int OooO00o;

    /**
     * Params are ignored and the selector is fixed at 14, so the cases for 6 and 18 to 20 never
     * match and default branches run.
     */
    public OooO_2(SetupParams params) {
        OooO00o = 14;
    }

    public OooO_2(int defaultValue) {
        this.OooO00o = defaultValue;
    }

    public static int OooOo0(String key, String version, boolean forWidget) {
        if (forWidget) {
            Locale ENGLISH = Locale.ENGLISH;
            return DownloadConstants.normalize(key + "p" + version + "@dir").hashCode();
        } else {
            Locale ENGLISH = Locale.ENGLISH;
            return DownloadConstants.normalize(key + "p" + version).hashCode();
        }
    }

    /**
     * Selector 6 wraps obj as a ByteBuffer in a ByteBufferDataSource; any other selector casts it
     * to ParcelFileDescriptor, so a mismatched type throws ClassCastException.
     */
    @Override
    public void OooO(MediaExtractor mediaExtractor, Object obj) throws IOException {
        switch (OooO00o) {
            case 6:
                {
                    ByteBuffer buffer = (ByteBuffer) obj;
                    mediaExtractor.setDataSource(new ByteBufferDataSource(buffer));
                    return;
                }
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    @Override
    public void OooO00o(byte[] bytes, Object value, MessageDigest messageDigest) {
    }

    @Override
    public Bitmap OooO0O0(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void OooO0OO(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public EncodeStrategy OooO0Oo(TrafficLogComponent options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean OooO0o(float f) {
        throw new IllegalStateException("not implemented");
    }

    /**
     * Expects a Resource wrapping a GifDrawable, writes a read-only view of its backing buffer to
     * file, and returns true on success or false after an IOException.
     */
    @Override
    public boolean OooO0o0(Object obj, File file, TrafficLogComponent options) {
        GifDrawable drawable = (GifDrawable) ((Resource) obj).get();
        boolean written;
        try {
            buffers.BufferFiles.writeToFile(drawable.OooO00o.OooO00o.OooO00o.OooO0Oo.asReadOnlyBuffer(), file);
            written = true;
        } catch (IOException e) {
            Log.isLoggable("GifEncoder", 5);
            written = false;
        }
        return written;
    }

    @Override
    public animation.Keyframe OooO0oO() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean OooO0oo(float f) {
        return false;
    }

    @Override
    public void OooOO0() {
    }

    @Override
    public void OooOO0O(Object obj) {
    }

    @Override
    public Bitmap OooOO0o(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public float OooOOO() {
        return 0.0f;
    }

    @Override
    public float OooOOO0() {
        return 1.0f;
    }

    @Override
    public void OooOOOO(bitmaps.BitmapPool pool, Bitmap bitmap) {
    }

    /**
     * Passes "0" as prefix to StringOps.appendInt for values below 10, negatives included, and ""
     * otherwise; a non-Integer obj throws ClassCastException and null throws NullPointerException
     * on unboxing.
     */
    @Override
    public String OooOOOo(Object obj) {
        int intValue = ((Integer) obj).intValue();
        return StringOps.appendInt(intValue, intValue < 10 ? "0" : "");
    }

    @Override
    public File OooOOo(IntentHandler type) {
        return null;
    }

    @Override
    public void OooOOo0(IntentHandler type, o0OOO0o_2 obj) {
    }

    /**
     * Same selector split as OooO, applied to a MediaMetadataRetriever instead of a
     * MediaExtractor.
     */
    @Override
    public void OooOOoo(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        switch (OooO00o) {
            case 6:
                {
                    ByteBuffer buffer = (ByteBuffer) obj;
                    mediaMetadataRetriever.setDataSource(new ByteBufferDataSource(buffer));
                    return;
                }
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    /**
     * Each call returns a new empty collection; an instance built with OooO_2(19) yields an
     * ArrayList, one built with 14 a LinkedHashMap.
     */
    @Override
    public Object OooOo00() {
        switch (OooO00o) {
            case 18:
                return new LinkedHashSet<>();
            case 19:
                return new ArrayList<>();
            case 20:
                return new ConcurrentHashMap<>();
            default:
                return new LinkedHashMap<>();
        }
    }

    /**
     * Copies the registrar's components into a new list in order; each named component is rebuilt
     * with its other fields kept but an OooO00o_2 made from 17, the name and the original, while
     * unnamed ones are added as they are.
     */
    public List OooOo0O(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component component : (List<Component>) componentRegistrar.getComponents()) {
            final String str = component.name;
            if (str != null) {
                component = new Component(str,
                    component.providedTypes,
                    component.dependencies,
                    component.instantiationKind,
                    component.componentKind,
                    new androidx.media3.exoplayer.analytics.OooO00o_2(17, str, component),
                    component.eventTypes);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void trimMemory(int i) {
    }
}
