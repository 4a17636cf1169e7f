/*
 * A multi-purpose holder whose int kind, fixed by the constructor, decides what its three Object
 * slots hold and which methods apply. The kinds cover type-variable identity (kind 0), mask
 * animations (1), image sources for header sniffing and bitmap decoding (2 to 4), plugin
 * registration (16), a named value-list printer (12, with kind 11 nodes), a file writer (15),
 * event logging (8) and several plain holders. Each method casts the slots to the types it expects
 * without checking the kind, so an instance supports only the methods that match the constructor
 * that built it. Only equals, hashCode, toString, OooO0o0 and OooO0oo branch on the kind, and any
 * other kind falls through to Object behaviour or to the default branch.
 */
package com.google.common.reflect;

import load.ImageHeaderParser;
import load.Options;

import bitmap.BitmapResource;

import api.Encoding;
import api.Event;

import runtime.EncodedPayload;
import runtime.LogEvent;
import runtime.LogEventBuilder;
import runtime.ScheduleCallback;
import runtime.TransportContext;
import runtime.TransportContextBuilder;
import runtime.TransportContexts;
import runtime.TransportRuntime;

import backend.RequestBody;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.datatransport.Priority;
import com.google.common.collect.ImmutableList;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.installations.remote.TokenResult$ResponseCode;

import animation.KeyframeAnimation;
import core.CorePlugin;
import drawable.BitmapDrawableTranscoder;
import encoder.Encoder;
import encoder.ObjectEncoder;
import encoders.EncoderContext;
import app.messaging.event.ClientEventHolder;
import fallback.FallbackEncoder;
import app.parcel.creators.DownloadHelper;
import model.Mask;
import parser.EncodeCallback;
import plugins.Plugin;
import plugins.PluginRegistry;
import pool.ArrayPool;
import pool.BitmapPool;
import requests.PendingRequestTracker;
import transport.worker.UploadTask;
import app.tasks.OnCompleteListener;
import app.tasks.Task;
import tokens.TokenResultValue;
import transcode.GifDrawableTranscoder;
import transcode.ResourceTranscoder;
import transports.WebSocketTransport;
import util.ByteBufferInputStream;
import util.ByteBufferUtil;
import util.Preconditions;
import util.SourceInputStream;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import okio.ByteString;

public class o0OOO0o_2 implements ResourceTranscoder, PluginRegistry, EncodeCallback, OnCompleteListener {
    /**
     * Slot meanings per kind are set by the constructors. The reads in each method are unchecked
     * casts, so a mismatched kind fails with ClassCastException, or with NullPointerException when
     * the slot is still null.
     */
    public Object OooO0O0;
    public Object OooO0OO;
    public Object OooO0Oo;
    /**
     * Kind selector; it is final, so an instance never changes role after construction.
     */
    public final int OooO00o;

    /**
     * Sets only the kind and leaves all three slots null; instances of kind 11 made this way serve
     * as list nodes for the kind 12 printer.
     */
    public o0OOO0o_2(int kind) {
        this.OooO00o = kind;
    }

    /**
     * General form: the first argument goes to OooO0O0 and the last two go to OooO0OO and OooO0Oo,
     * with no kind-specific checks.
     */
    public o0OOO0o_2(Object value1, int kind, Object value2, Object value3) {
        this.OooO00o = kind;
        this.OooO0O0 = value1;
        this.OooO0OO = value2;
        this.OooO0Oo = value3;
    }

    /**
     * Formats with Locale.US and discards the string, so the only observable effect is an
     * IllegalFormatException when the format and arguments do not match.
     */
    public static void OooOO0O(String format, Object... args) {
        String.format(Locale.US, format, args);
    }

    /**
     * Packs the string in OooO0OO, the Long in OooO0O0 and the response code in OooO0Oo into a
     * TokenResultValue; the missing-properties string starts empty, so the value is returned
     * directly.
     */
    public TokenResultValue OooO00o() {
        String str = "";
        if (str.isEmpty()) {
            return new TokenResultValue((String) this.OooO0OO, (Long) this.OooO0O0, (TokenResult$ResponseCode) this.OooO0Oo);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    /**
     * Kind 6: stores a loader and a download helper built with fixed arguments, and starts OooO0O0
     * as an empty HashSet.
     */
    public o0OOO0o_2() {
        this.OooO00o = 6;
        com.google.firebase.heartbeatinfo.OooO_2 loader = new com.google.firebase.heartbeatinfo.OooO_2(13);
        DownloadHelper downloadHelper = new DownloadHelper(12);
        this.OooO0OO = loader;
        this.OooO0Oo = downloadHelper;
        this.OooO0O0 = new HashSet();
    }

    /**
     * Resolves the native gif library file inside the app's private lib directory, which
     * Context.getDir creates when it is absent. System.mapLibraryName turns the base name into the
     * platform file name, for example libpl_droidsonroids_gif.so on Android. The getClass call
     * only throws NullPointerException when OooO0OO is unset.
     */
    public File OooO(Context context) {
        this.OooO0OO.getClass();
        return new File(context.getDir("lib", 0), System.mapLibraryName("pl_droidsonroids_gif"));
    }

    public o0OOO0o_2(TransportContext backendResponse, Encoding kindHolder, androidx.media3.extractor.mp3.OooO00o_2 multiTypeCallback, TransportRuntime clientHolder) {
        this.OooO00o = 8;
        this.OooO0O0 = backendResponse;
        this.OooO0OO = kindHolder;
        this.OooO0Oo = clientHolder;
    }

    /**
     * Kind 7: the request body goes to OooO0Oo and the string to OooO0OO, which is not the order
     * the arguments arrive in.
     */
    public o0OOO0o_2(URL url, RequestBody requestBody, String value) {
        this.OooO00o = 7;
        this.OooO0O0 = url;
        this.OooO0Oo = requestBody;
        this.OooO0OO = value;
    }

    /**
     * Writes one message to the WebSocket held in OooO0O0: strings go as text frames, byte arrays
     * go as binary frames via ByteString, and any other type is dropped. A closed socket throws
     * IllegalStateException, which is only logged. The shared one-element int[] counter in OooO0OO
     * is then decremented even if the send failed, and the runnable in OooO0Oo runs when the
     * counter reaches exactly zero; for example, three callbacks sharing {3} run it on the third
     * call.
     */
    @Override 
    public void call(Object message) {
        try {
            WebSocketTransport transport = (WebSocketTransport) this.OooO0O0;
            if (message instanceof String) {
                transport.webSocket.send((String) message);
            } else if ((message instanceof byte[])) {
                transport.webSocket.send(ByteString.of((byte[]) message));
            }
        } catch (IllegalStateException unused) {
            WebSocketTransport.logger.fine("websocket closed before we could write");
        }
        int[] arr = (int[]) this.OooO0OO;
        int i = arr[0] - 1;
        arr[0] = i;
        if (i == 0) {
            ((com.bumptech.glide.OooOOOO_2) this.OooO0Oo).run();
        }
    }

    /**
     * Kind 16 registry: OooO0O0 is the list of available plugins, OooO0OO holds the configured
     * plugins in final order (presized to the same length), and OooO0Oo holds the plugins
     * currently being configured, which is used to detect cycles.
     */
    public o0OOO0o_2(ArrayList arrayList) {
        this.OooO00o = 16;
        this.OooO0O0 = arrayList;
        this.OooO0OO = new ArrayList(arrayList.size());
        this.OooO0Oo = new HashSet(3);
    }

    /**
     * Kind 12 printer: a fresh kind 11 node is both the head (OooO0O0) and the tail (OooO0Oo) of a
     * linked list. toString starts from the head's OooO0Oo link, so the head itself is never
     * printed, and with no linked nodes the result is name{}.
     */
    public o0OOO0o_2(String name) {
        this.OooO00o = 12;
        o0OOO0o_2 holder = new o0OOO0o_2(11);
        this.OooO0O0 = holder;
        this.OooO0Oo = holder;
        this.OooO0OO = name;
    }

    /**
     * Closes the buffered stream first so that its pending bytes are flushed through the shared
     * file descriptor; if the RandomAccessFile were closed first, that descriptor would be closed
     * and the flush would fail.
     */
    public void OooO0OO() throws IOException {
        BufferedOutputStream bufferedOutputStream = (BufferedOutputStream) this.OooO0O0;
        bufferedOutputStream.close();
        RandomAccessFile randomAccessFile = (RandomAccessFile) this.OooO0Oo;
        randomAccessFile.close();
    }

    /**
     * Configures a plugin depth first: configure receives this registry and may register its own
     * dependencies through this method, so they land in the ordered list before the plugin itself.
     * The in-progress set catches cycles; for example, A requiring B, which requires A, throws and
     * lists A and B. The list is checked again after configure because configure may already have
     * added the plugin. CorePlugin subclasses go to the front, others go to the end, and plugins
     * already in the list are skipped.
     */
    public void OooO0Oo(Plugin plugin) {
        ArrayList<Plugin> list1 = (ArrayList<Plugin>) this.OooO0OO;
        if (!list1.contains(plugin)) {
            HashSet hashSet2 = (HashSet) this.OooO0Oo;
            if (hashSet2.contains(plugin)) {
                throw new IllegalStateException("Cyclic dependency chain found: " + hashSet2);
            }
            hashSet2.add(plugin);
            plugin.configure(this);
            hashSet2.remove(plugin);
            if (list1.contains(plugin)) {
                return;
            } else if (CorePlugin.class.isAssignableFrom(plugin.getClass())) {
                list1.add(0, plugin);
            } else {
                list1.add(plugin);
            }
        }
    }

    /**
     * Serializes obj into out using the ObjectEncoder registered for its exact runtime class in
     * OooO0O0. Superclasses and interfaces are not searched, so a subclass without its own entry
     * throws EncodingException. The context is given the object encoders, the value encoders from
     * OooO0OO and the fallback from OooO0Oo.
     */
    public void OooO0o(Object obj, ByteArrayOutputStream out) throws IOException {
        Object defaultMarker = EncoderContext.DEFAULT;
        HashMap valueEncoders = (HashMap) this.OooO0OO;
        HashMap objectEncoders = (HashMap) this.OooO0O0;
        FallbackEncoder fallbackEncoder = (FallbackEncoder) this.OooO0Oo;
        EncoderContext context = new EncoderContext(out, objectEncoders, valueEncoders, fallbackEncoder);
        Encoder encoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(obj.getClass()));
        }
        encoder.encode(obj, context);
    }

    /**
     * Decodes a bitmap from the kind's source. Kind 2 rewinds the ByteBuffer and kind 3 resets its
     * buffered stream to its mark before decoding, so bytes consumed by an earlier read such as
     * OooO0oo are read again. Any other kind decodes from the descriptor in OooO0Oo.
     */
    public Bitmap OooO0o0(BitmapFactory.Options options) {
        switch (OooO00o) {
            case 2:
                return BitmapFactory.decodeStream(new ByteBufferInputStream(ByteBufferUtil.rewind((ByteBuffer) OooO0O0)), null, options);
            case 3:
                com.bumptech.glide.load.data.OooOOO0_2 fileDescriptor = (com.bumptech.glide.load.data.OooOOO0_2) OooO0O0;
                RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) fileDescriptor.OooO0O0;
                stream.reset();
                return BitmapFactory.decodeStream(stream, null, options);
            default:
                return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.OooOOO0_2) OooO0Oo).OooO0o0().getFileDescriptor(), null, options);
        }
    }

    /**
     * Returns the CorePlugin, looking first in the configured list and then in the available list.
     * A plugin found only in the available list is configured through OooO0Oo, which pulls in its
     * dependencies, before it is returned. When neither list has one, it throws
     * IllegalStateException naming CorePlugin and the available plugins.
     */
    public Plugin OooO0oO() {
        Iterator<Plugin> iter = ((ArrayList<Plugin>) this.OooO0OO).iterator();

        Plugin pluginRef = null;
        while (iter.hasNext()) {
            Class<?> cls = CorePlugin.class;
            Plugin attr = (Plugin) iter.next();
            if (cls.isAssignableFrom(attr.getClass())) {
                pluginRef = attr;
                break;
            }
        }
        if (pluginRef != null) {
            return pluginRef;
        }
        Iterator<Plugin> other = ((ArrayList<Plugin>) this.OooO0O0).iterator();
        while (other.hasNext()) {
            Plugin candidate = (Plugin) other.next();
            Class<?> cls2 = CorePlugin.class;
            if (cls2.isAssignableFrom(candidate.getClass())) {
                pluginRef = candidate;
                break;
            }
        }
        if (pluginRef != null) {
            OooO0Oo(pluginRef);
            return pluginRef;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Requested plugin is not added: ");
        sb.append(CorePlugin.class.getName());
        sb.append(", plugins: ");
        sb.append(this.OooO0O0);
        String string2 = sb.toString();
        IllegalStateException err = new IllegalStateException(string2);
        throw err;
    }

    /**
     * Detects the image type with the configured header parsers; kind 2 rewinds its buffer and
     * kind 3 resets its stream before handing the source to shared helpers.
     */
    public ImageHeaderParser$ImageType OooO0oo() throws IOException {
        switch (OooO00o) {
            case 2:
                return com.google.firebase.OooO0O0_2.OooO0oO((ArrayList) OooO0OO, ByteBufferUtil.rewind((ByteBuffer) OooO0O0));
            // Kind 3 keeps the parsers in OooO0Oo and the pool in OooO0OO, whereas kind 4 keeps
            // the pool in OooO0O0 and the parsers in OooO0OO.
            case 3: {
                com.bumptech.glide.load.data.OooOOO0_2 fileDescriptor = (com.bumptech.glide.load.data.OooOOO0_2) OooO0O0;
                RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) fileDescriptor.OooO0O0;
                stream.reset();
                return com.google.firebase.OooO0O0_2.OooO0o((ArrayList) this.OooO0Oo, stream, (ArrayPool) this.OooO0OO);
            }
            // Default (kind 4): tries each parser in list order and returns the first type that is
            // not UNKNOWN; an empty parser list, or UNKNOWN from every parser, yields UNKNOWN.
            default: {
                ArrayPool bufferPool = (ArrayPool) OooO0O0;
                ArrayList headers = (ArrayList) this.OooO0OO;
                com.bumptech.glide.load.data.OooOOO0_2 fileDescriptor2 = (com.bumptech.glide.load.data.OooOOO0_2) OooO0Oo;
                int size = headers.size();
                int i = 0;
                while (i < size) {
                    ImageHeaderParser$ImageType imageType;
                    ImageHeaderParser header = (ImageHeaderParser) headers.get(i);
                    RecyclableBufferedInputStream stream = null;
                    try {
                        // Each parser gets a new buffered stream with buffers taken from the pool;
                        // the finally block releases it and calls OooO0o0 on the descriptor even
                        // when getType throws.
                        stream = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptor2.OooO0o0().getFileDescriptor()), bufferPool);
                        imageType = header.getType(stream);
                    } finally {
                        if (stream != null) {
                            stream.OooO0O0();
                        }
                        fileDescriptor2.OooO0o0();
                    }
                    if (imageType != ImageHeaderParser$ImageType.UNKNOWN) {
                        return imageType;
                    }
                    i += 1;
                }
                return ImageHeaderParser$ImageType.UNKNOWN;
            }
        }
    }

    /**
     * Kind 4 image source: the pool goes in OooO0O0, the parsers in OooO0OO and the wrapped file
     * descriptor in OooO0Oo; a null pool or list throws during construction.
     */
    public o0OOO0o_2(ParcelFileDescriptor fd, ArrayList list, ArrayPool pool) {
        this.OooO00o = 4;
        Preconditions.checkNotNull(pool, "Argument must not be null");
        this.OooO0O0 = pool;
        Preconditions.checkNotNull(list, "Argument must not be null");
        this.OooO0OO = list;
        com.bumptech.glide.load.data.OooOOO0_2 descriptor = new com.bumptech.glide.load.data.OooOOO0_2(fd);
        this.OooO0Oo = descriptor;
    }

    /**
     * Kind 3 image source: the pool goes in OooO0OO, the parsers in OooO0Oo, and the wrapped input
     * stream, which shares the pool, in OooO0O0.
     */
    public o0OOO0o_2(SourceInputStream source, ArrayList arrayList, ArrayPool pool) {
        super();
        this.OooO00o = 3;
        Preconditions.checkNotNull(pool, "Argument must not be null");
        this.OooO0OO = pool;
        Preconditions.checkNotNull(arrayList, "Argument must not be null");
        this.OooO0Oo = arrayList;
        this.OooO0O0 = new com.bumptech.glide.load.data.OooOOO0_2(source, pool);
    }

    /**
     * Kind 15: opens the file read-write, creating it if it is absent, and writes through a
     * buffered stream on the same descriptor, which OooO0OO also keeps; the method OooO0OO()
     * closes both.
     */
    public o0OOO0o_2(File file) throws IOException {
        super();
        this.OooO00o = 15;
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
        this.OooO0Oo = randomAccessFile;
        this.OooO0OO = randomAccessFile.getFD();
        this.OooO0O0 = new BufferedOutputStream(new FileOutputStream(randomAccessFile.getFD()));
    }

    private final void OooOOO() {
    }

    private final void OooOOO0() {
    }

    /**
     * A BitmapDrawable is rewrapped as a BitmapResource backed by the pool in OooO0O0 and handed
     * to the bitmap transcoder. A GifDrawable passes the original resource to the gif transcoder,
     * and any other drawable gives null.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();
        if ((drawable instanceof BitmapDrawable)) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            BitmapResource bitmapResource = BitmapResource.obtain((BitmapPool) this.OooO0O0, bitmap);
            BitmapDrawableTranscoder bitmapTranscoder = (BitmapDrawableTranscoder) this.OooO0OO;
            return bitmapTranscoder.transcode(bitmapResource, options);
        }
        if ((drawable instanceof GifDrawable)) {
            GifDrawableTranscoder gifTranscoder = (GifDrawableTranscoder) this.OooO0Oo;
            return gifTranscoder.transcode(resource, options);
        }
        return null;
    }

    /**
     * Logs a client event through the transport runtime. It builds a context from the stored
     * backend name and extras plus the event's own priority, stamps the event and uptime clocks,
     * encodes the payload with the shared encoder and submits a scheduling task to the upload
     * executor. A null backend name or priority throws NullPointerException before anything is
     * submitted.
     */
    public void OooOO0o(Event event) {
        ScheduleCallback callback = new ScheduleCallback(0);
        TransportContext context = (TransportContext) this.OooO0O0;
        Encoding encoding = (Encoding) this.OooO0OO;
        TransportRuntime runtime = (TransportRuntime) this.OooO0Oo;
        TransportContextBuilder contextBuilder = TransportContexts.builder();
        String backendName = context.backendName;
        if (backendName != null) {
            contextBuilder.backendName = backendName;
            Priority priority = event.priority;
            if (priority != null) {
                contextBuilder.priority = priority;
                contextBuilder.extras = context.extras;
                TransportContext eventContext = contextBuilder.build();
                LogEventBuilder eventBuilder = new LogEventBuilder();
                eventBuilder.metadata = new HashMap();
                eventBuilder.eventMillis = runtime.eventClock.getTime();
                eventBuilder.uptimeMillis = runtime.uptimeClock.getTime();
                eventBuilder.transportName = "FCM_CLIENT_EVENT_LOGGING";
                ClientEventHolder clientEvent = event.payload;
                o0OOO0o_2 encoder = com.google.firebase.messaging.o000oOoO_2.OooO00o;
                encoder.getClass();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    // An IOException here is ignored, and the payload then carries whatever bytes
                    // had been written by that point.
                    encoder.OooO0o(clientEvent, out);
                } catch (IOException unused) {
                }
                eventBuilder.payload = new EncodedPayload(encoding, out.toByteArray());
                eventBuilder.code = null;
                LogEvent logEvent = eventBuilder.build();
                UploadTask uploadTask = (UploadTask) runtime.scheduler;
                androidx.media3.common.util.OooO0O0_2 scheduleRunnable = new androidx.media3.common.util.OooO0O0_2(uploadTask, eventContext, callback, logEvent);
                uploadTask.executor.execute(scheduleRunnable);
                return;
            }
            throw new NullPointerException("Null priority");
        }
        throw new NullPointerException("Null backendName");
    }

    /**
     * Kind 0 type variable: the name and declaration must be non-null (getClass throws otherwise),
     * and the bounds are copied into an ImmutableList, so later changes to the array do not reach
     * it.
     */
    public o0OOO0o_2(GenericDeclaration declaration, String name, Type[] bounds) {
        this.OooO00o = 0;
        o0OO00O_2.OooO0O0(bounds, "bound for type variable");
        declaration.getClass();
        this.OooO0O0 = declaration;
        name.getClass();
        this.OooO0OO = name;
        this.OooO0Oo = ImmutableList.copyOf(bounds);
    }

    public o0OOO0o_2(com.bumptech.glide.load.engine.o00oO0o job, com.bumptech.glide.request.OooOO0_2 callback,
            com.bumptech.glide.load.engine.o0OO00O_2 engine) {
        this.OooO00o = 10;
        this.OooO0Oo = job;
        this.OooO0OO = callback;
        this.OooO0O0 = engine;
    }

    /**
     * Kind 0: when the o00oO0o.OooO00o flag is set, only proxies backed by o0Oo0oo can be equal,
     * and the name, declaration and bounds must all match. Otherwise any TypeVariable with the
     * same name and declaration is equal, and bounds are ignored. Other kinds use identity.
     */
    @Override 
    public boolean equals(Object o) {
        switch (OooO00o) {
            case 0:
                boolean arrayOfTypes = o00oO0o.OooO00o;
                String typeName = (String) OooO0OO;
                GenericDeclaration record = (GenericDeclaration) OooO0O0;
                if (arrayOfTypes) {
                    if (o != null && Proxy.isProxyClass(o.getClass()) && Proxy.getInvocationHandler(o) instanceof o0Oo0oo) {
                        o0OOO0o_2 other = ((o0Oo0oo) Proxy.getInvocationHandler(o)).OooO00o;
                        boolean namesEqual = typeName.equals(other.OooO0OO);
                        boolean declsEqual = record.equals(other.OooO0O0);
                        return namesEqual && declsEqual && ((ImmutableList) OooO0Oo).equals((ImmutableList) other.OooO0Oo);
                    }
                    return false;
                }
                if (!(o instanceof TypeVariable)) return false;
                TypeVariable typeVar = (TypeVariable) o;
                return typeName.equals(typeVar.getName()) && record.equals(typeVar.getGenericDeclaration());
            default:
                return super.equals(o);
        }
    }

    /**
     * Uses only the name and declaration, so instances that are equal under either equals mode
     * hash alike.
     */
    @Override 
    public int hashCode() {
        switch (OooO00o) {
            case 0:
                return OooO0OO.hashCode() ^ OooO0O0.hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Kind 1: for each mask, builds a keyframe animation over its path keyframes and an animation
     * from its value source, keeping both lists index-aligned with the masks in OooO0Oo.
     */
    public o0OOO0o_2(List list) {
        this.OooO00o = 1;
        this.OooO0Oo = list;
        this.OooO0O0 = new ArrayList(list.size());
        this.OooO0OO = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            ((ArrayList)this.OooO0O0).add(new KeyframeAnimation((List) ((Mask) list.get(i)).pathValue.keyframes));
            ((ArrayList)this.OooO0OO).add(((Mask) list.get(i)).valueSource.createAnimation());
        }
    }

    /**
     * When the task finishes, removes its key from the shared pending map while holding that map's
     * lock, then cancels the scheduled future without interrupting it if it is already running.
     */
    @Override 
    public void onComplete(Task task) {
        PendingRequestTracker outerRef = (PendingRequestTracker) this.OooO0O0;
        String key = (String) this.OooO0OO;
        Future future = (ScheduledFuture) this.OooO0Oo;
        synchronized (outerRef.pending) {
            outerRef.pending.remove(key);
        }
        future.cancel(false);
    }

    /**
     * Kind 0 prints the variable's name. Kind 12 prints name{...} from the linked nodes, each as
     * key=value, or as the value alone when its key is null; for example, Foo{x=1, [1, 2]}. A null
     * value prints as null.
     */
    @Override 
    public String toString() {
        switch (OooO00o) {
            case 0:
                return (String) this.OooO0OO;
            case 12:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.OooO0OO);
                sb.append('{');
                String pfx = "";
                o0OOO0o_2 cursor = (o0OOO0o_2) ((o0OOO0o_2) this.OooO0O0).OooO0Oo;
                while (cursor != null) {
                    Object objVal = cursor.OooO0O0;
                    boolean isValue = cursor instanceof com.google.common.base.o00O0O_2;
                    sb.append(pfx);
                    pfx = ", ";
                    if ((String)cursor.OooO0OO != null) {
                        sb.append((String)cursor.OooO0OO);
                        sb.append('=');
                    }
                    // Arrays are wrapped in an Object[] so that deepToString handles primitive and
                    // nested arrays, and the outer brackets are then cut off; for example,
                    // int[]{1, 2} gives [[1, 2]] and is printed as [1, 2].
                    if (objVal != null && objVal.getClass().isArray()) {
                        String arrStr = Arrays.deepToString(new Object[] {objVal});
                        sb.append(arrStr, 1, arrStr.length() - 1);
                    } else {
                        sb.append(objVal);
                    }
                    cursor = (o0OOO0o_2) cursor.OooO0Oo;
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
