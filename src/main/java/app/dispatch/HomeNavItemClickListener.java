/*
 * Adapts one stored target object to many callback interfaces, so a single class can stand in for
 * many small listener objects. Each interface method casts the target to the type it expects and
 * hands the call to a static helper or a method on that target. Some methods also switch on the
 * stored type code to choose between two or more targets. Two methods carry their own logic: one
 * posts a gzipped JSON payload over HTTP and reports the status, a redirect or a next-request
 * delay, and the other turns a finished task's bundle into an id string or an IOException.
 */
package app.dispatch;

import config.RequestConfig;

import listener.ItemClickListener;

import service.ServiceHolder;

import payload.PayloadHolder;
import payload.JsonParser;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import coil.EventListener;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.bumptech.glide.OooO0OO_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.base.Oooo0_2;
import com.google.common.collect.o0000O_2;
import com.google.common.reflect.o0OOO0o_2;
import com.google.common.util.concurrent.o0OoOo0;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.o000000_2;
import com.google.firebase.messaging.o0O0O00;
import com.pelmelio.base.BaseDialog;
import com.pelmelio.base.BaseFragment;
import com.pelmelio.ui.MainActivity;
import com.pelmelio.ui.home.HomeFragment;
import com.pelmelio.ui.home.HomeNavDialog;
import com.pelmelio.ui.home.NoticeActivity;
import com.pelmelio.ui.node.NodeActivity;
import com.youth.banner.listener.OnBannerListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import app.tasks.Continuation2;
import app.tasks.OnCompleteListener;
import tasks.Task;
import app.tasks.TaskImpl;

import json.EncoderConfig;
import json.JsonEncoder;

public final class HomeNavItemClickListener implements InputConnectionCompat.OnCommitContentListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, o0OoOo0, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, BinarySearchSeeker.SeekTimestampConverter, Oooo0_2, Consumer, EventListener.Factory, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Continuation2, OnCompleteListener, SwipeRefreshLayout.OnRefreshListener, NavigationBarView.OnItemSelectedListener, OnBannerListener, ItemClickListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Type code read only by the methods that switch on it: onItemClick, accept, invoke(Object),
     * onComplete, onRefresh and run; any value not matched in a switch takes that method's final
     * branch.
     */
    public final int type;
    /**
     * Each method casts this to its own expected type, so an instance must only be used through
     * the interface that matches its target, or the call fails with ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values with no checks; nothing else sets them afterwards.
     */
    public HomeNavItemClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public void OnBannerClick(Object obj, int i) {
        // Passes the clicked banner item and its position straight to the fragment helper.
        HomeFragment.handleBannerClick((HomeFragment) this.target, obj, i);
    }

    @Override // listener.ItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Code 26 routes to the navigation dialog; every other code, including any unexpected one,
        // routes to the notice screen.
        switch (this.type) {
            case 26:
                HomeNavDialog.handleItemClick((HomeNavDialog) this.target, baseQuickAdapter, view, i);
                break;
            default:
                NoticeActivity.handleItemClick((NoticeActivity) this.target, baseQuickAdapter, view, i);
                break;
        }
    }

    /**
     * Builds a POST connection, streams the payload as gzipped JSON, then reads the status; the
     * result holds the status code, a redirect URL for 301, 302 and 307, and a next-request delay
     * parsed only from a 200 body, with 0 otherwise.
     */
    public HttpResponse OooO0OO(o0OOO0o_2 request) throws IOException {
        RequestSettings settings = (RequestSettings) this.target;
        boolean loggable = Log.isLoggable(OooO0OO_2.OooO0o0("CctTransportBackend"), 4);
        URL url = (URL) request.OooO0O0;
        if (loggable) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms, that is 30 seconds, while the read timeout
        // comes from the caller's settings.
        urlConnection.setConnectTimeout(30000);
        urlConnection.setReadTimeout(settings.readTimeout);
        urlConnection.setDoOutput(true);
        // Redirects are not followed here, so a 301, 302 or 307 reaches the status check below and
        // its Location is handed back to the caller.
        urlConnection.setInstanceFollowRedirects(false);
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // Declares the body as gzip to match the GZIPOutputStream that wraps the connection's
        // output stream below.
        urlConnection.setRequestProperty("Content-Encoding", "gzip");
        urlConnection.setRequestProperty("Content-Type", "application/json");
        urlConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.OooO0OO;
        // The key header is sent only when the request carries a key; a null key leaves it out.
        if (apiKey != null) {
            urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Network failures answer 500, encoding or write failures answer 400
        try (OutputStream outputStream = urlConnection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            RequestConfig requestConfig = settings.requestConfig;
            PayloadHolder payload = (PayloadHolder) request.OooO0Oo;
            // Writer sits on the gzip stream; the flush pushes buffered JSON into it, and closing
            // the resources in reverse order finishes the gzip stream before the connection
            // stream, so the body is complete before the response is read.
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipStream));
            EncoderConfig encoderConfig = (EncoderConfig) requestConfig.encoderConfig;
            // A fresh encoder is built for each call from the settings' encoder tables, fallback
            // and null-handling flag.
            JsonEncoder jsonEncoder = new JsonEncoder(bufferedWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
            jsonEncoder.add(payload);
            jsonEncoder.endNesting();
            jsonEncoder.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            Log.isLoggable(OooO0OO_2.OooO0o0("CctTransportBackend"), 6);
            return new HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Log.isLoggable(OooO0OO_2.OooO0o0("CctTransportBackend"), 6);
            return new HttpResponse(400, null, 0L);
        }
        // Asked only after the body stream has been written and closed inside the try block above.
        int responseCode = urlConnection.getResponseCode();
        Integer code = responseCode;
        if (Log.isLoggable(OooO0OO_2.OooO0o0("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", code);
        }
        OooO0OO_2.OooO0O0(urlConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        OooO0OO_2.OooO0O0(urlConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // Only these three codes count as redirects; a 303 or 308, for example, falls to the next
        // check and comes back as that code with no URL and a delay of 0.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String nextLocation = urlConnection.getHeaderField("Location");
            // With no Location header the URL constructor throws MalformedURLException, which
            // leaves this method as an IOException.
            return new HttpResponse(responseCode, new URL(nextLocation), 0L);
        }
        if (responseCode != 200) {
            return new HttpResponse(responseCode, null, 0L);
        }
        // The body is unzipped only when the response's Content-Encoding header is exactly "gzip";
        // any other value is read as plain text.
        try (InputStream inputStream = urlConnection.getInputStream();
             InputStream bodyStream = "gzip".equals(urlConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            // Only the parsed nextRequestMillis is kept; the rest of the parsed response is
            // dropped.
            long nextRequestMillis = JsonParser.parse(new BufferedReader(new InputStreamReader(bodyStream))).nextRequestMillis;
            return new HttpResponse(responseCode, null, nextRequestMillis);
        }
    }

    /**
     * Continuation that reads a finished task's Bundle and returns a registration id string, or
     * throws IOException with a reason text.
     */
    @Override
    public Object then(Task task) throws IOException {
        ((ServiceHolder) this.target).getClass();
        TaskImpl taskImpl = (TaskImpl) task;
        Object result;
        // Reads the finished task's result, rethrowing its IOException as is
        synchronized (taskImpl.lock) {
            // Precondition: the task must already be complete; an unfinished task throws
            // IllegalStateException and a canceled one throws CancellationException.
            if (!taskImpl.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (taskImpl.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (IOException.class.isInstance(taskImpl.exception)) {
                throw IOException.class.cast(taskImpl.exception);
            }
            // A stored failure that is not an IOException is wrapped in the unchecked
            // RuntimeExecutionException.
            Exception exception = taskImpl.exception;
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            result = taskImpl.result;
        }
        // The result must be a Bundle; a null result is reported as SERVICE_NOT_AVAILABLE.
        BaseBundle bundle = (Bundle) result;
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Lookup order is registration_id, then unregistered; for example, a bundle holding only
        // unregistered="x" returns "x".
        String id = bundle.getString("registration_id");
        if (id == null) {
            id = bundle.getString("unregistered");
            if (id == null) {
                String error = bundle.getString("error");
                // The reset code "RST" is renamed to INSTANCE_ID_RESET, other error text becomes
                // the message as is, and a bundle with none of the three keys ends as
                // SERVICE_NOT_AVAILABLE.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                bundle.toString();
                new Throwable();
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return id;
    }

    @Override
    public void accept(Object object) {
        // Code 11 hands the cues to the subtitle extractor helper; every other code passes them to
        // the target's own method.
        switch (this.type) {
            case 11:
                SubtitleExtractor.OooO00o((SubtitleExtractor) this.target, (CuesWithTiming) object);
                return;
        }
        CuesWithTiming cuesWithTiming = (CuesWithTiming) object;
        ((o0000O_2) this.target).Oooo00o(cuesWithTiming);
    }

    @Override
    public Object apply(Object object) {
        // The function's result is the track as returned by the extractor's modifyTrack.
        return ((FragmentedMp4Extractor) this.target).modifyTrack((Track) object);
    }

    @Override
    public EventListener create(ImageRequest imageRequest) {
        // Each image request gets a listener built by the builder helper from the stored listener
        // and that request.
        return ImageLoader.Builder.OooO0Oo((EventListener) this.target, imageRequest);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Adaptive selections are produced through the random selection factory stored as the
        // target.
        return RandomTrackSelection.Factory.OooO00o((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public void invoke(Object object) {
        // Code 2 notifies a player listener with the stored Tracks; any other code notifies it
        // with the stored MediaMetadata.
        switch (this.type) {
            case 2:
                SimpleBasePlayer.OooO0Oo((Tracks) this.target, (Player.Listener) object);
                return;
        }
        SimpleBasePlayer.Oooo00O((MediaMetadata) this.target, (Player.Listener) object);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int n, Bundle bundle) {
        // The result of the helper, called with the stored view, is returned as the commit result.
        return InputConnectionCompat.OooO00o((View) this.target, inputContentInfoCompat, n, bundle);
    }

    @Override
    public void onComplete(Task task) {
        // Code 19 passes the stored Intent to a helper, code 20 calls a method on the target's
        // field with null, code 21 cancels a scheduled future, and every other code settles the
        // stored deferred from the finished task.
        switch (this.type) {
            case 19:
                o0O0O00.OooO0O0((Intent) this.target);
                return;
            case 20:
                ((o000000_2) this.target).OooO0O0.OooO0OO(null);
                return;
            case 21:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
        TasksKt.OooO0O0((CompletableDeferred) this.target, task);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int n) {
        // Tab setup for each position is handled by the node screen's helper.
        NodeActivity.configureTab((NodeActivity) this.target, tab, n);
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        // Display changes are forwarded to the frame release helper together with the new display.
        VideoFrameReleaseHelper.OooO00o((VideoFrameReleaseHelper) this.target, display);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The activity helper's boolean is returned as is; by the navigation bar contract, true
        // marks the item as selected.
        return MainActivity.handleNavigationItemSelected((MainActivity) this.target, menuItem);
    }

    @Override
    public void onRefresh() {
        // Code 22 refreshes the dialog; any other code refreshes the fragment.
        switch (this.type) {
            case 22:
                BaseDialog.handleRefresh((BaseDialog) this.target);
                return;
        }
        BaseFragment.handleRefresh((BaseFragment) this.target);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // The drag handle helper's boolean becomes the command's result.
        return BottomSheetDragHandleView.OooO00o((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override
    public void run(Canvas canvas) {
        // Code 16 draws through the maskable layout helper; any other code draws through the
        // navigation view helper.
        switch (this.type) {
            case 16:
                MaskableFrameLayout.OooO0O0((MaskableFrameLayout) this.target, canvas);
                return;
        }
        NavigationView.OooO00o((NavigationView) this.target, canvas);
    }

    @Override
    public long timeUsToTargetTime(long l) {
        // For the binary search, the target value for a time in microseconds is the FLAC sample
        // number at that time, taken from the stored stream metadata.
        return ((FlacStreamMetadata) this.target).getSampleNumber(l);
    }

    @Override
    public List create(int n, TrackGroup trackGroup, int[] nArray) {
        // Track infos for a renderer and group come from the track selector helper, using the
        // stored parameters.
        return DefaultTrackSelector.OooO0OO((DefaultTrackSelector.Parameters) this.target, n, trackGroup, nArray);
    }

    @Override
    public void invoke(Object object, FlagSet flagSet) {
        // The listener, its flag set and the stored player go together to the player helper.
        SimpleBasePlayer.OooOo00((SimpleBasePlayer) this.target, (Player.Listener) object, flagSet);
    }
}
