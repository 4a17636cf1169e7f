// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV): a key-value store kept as one properties file per id under the root dir;
// each value is kept under its key and its type (boolean, string, or Parcelable class).
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static String rootDir;

    // Values carry their type as a prefix, so reading a key as another type gives the default.
    private static final String BOOL = "b:";
    /**
     * A key written as a boolean and then as a string keeps both values in this stub, because each
     * type has its own entry; in MMKV a key holds one value, and the later write replaces the
     * earlier one.
     */
    private static final String STRING = "s:";
    private static final String PARCELABLE = "p:";

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                values.clear();
            }
        }
    }

    public static String initialize(Context context, String dir, MMKVLogLevel logLevel) {
        synchronized (instances) {
            rootDir = dir;
            instances.clear();
        }
        new File(dir).mkdirs();
        return dir;
    }

    public static MMKV defaultMMKV() {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(DEFAULT_ID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, DEFAULT_ID + ".properties"));
                instances.put(DEFAULT_ID, kv);
            }
            return kv;
        }
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean encode(String key, boolean value) {
        return put(BOOL + key, String.valueOf(value));
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(STRING + key, defaultValue);
    }

    // null removes the key
    public boolean encode(String key, String value) {
        if (value == null) {
            synchronized (this) {
                values.remove(STRING + key);
                return save();
            }
        }
        return put(STRING + key, value);
    }

    // The parcel's bytes in base64, under the class name and key; null removes the key
    public boolean encode(String key, Parcelable value) {
        if (value == null) return remove(key);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            String data = Base64.getEncoder().encodeToString(parcel.marshall());
            return put(PARCELABLE + value.getClass().getName() + ":" + key, data);
        } finally {
            parcel.recycle();
        }
    }

    // Read back through the class's CREATOR; null when absent
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> clazz) {
        String raw;
        synchronized (this) {
            // The class name is part of the entry here, so reading with a class other than the one
            // written gives null; MMKV keeps only the bytes under the key and hands them to the
            // given class's CREATOR.
            raw = values.getProperty(PARCELABLE + clazz.getName() + ":" + key);
        }
        if (raw == null) return null;
        byte[] bytes = Base64.getDecoder().decode(raw);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) clazz.getField("CREATOR").get(null);
            return clazz.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public synchronized boolean remove(String key) {
        values.keySet().removeIf(name -> name.equals(BOOL + key) || name.equals(STRING + key)
                || ((String) name).startsWith(PARCELABLE) && ((String) name).endsWith(":" + key));
        return save();
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String raw = values.getProperty(BOOL + key);
        return raw != null ? Boolean.parseBoolean(raw) : defaultValue;
    }

    private synchronized boolean put(String key, String raw) {
        values.setProperty(key, raw);
        return save();
    }

    // Written to a temporary file first, then renamed over the old one.
    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
