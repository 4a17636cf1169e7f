/*
 * Packs many unrelated callback interfaces into one class so that a single int, fixed at
 * construction, selects behaviour. Only run, then, apply(Object) and create(ComponentRegistry2)
 * switch on that int. The other methods forward their argument to a static helper whatever its
 * value. The index is the only state, so an index meant for one switch lands in another method's
 * default branch.
 */
package androidx.media3.extractor.mp3;

import callbacks.OutputSink;

import android.text.Editable;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;

import coil.EventListener;
import coil.request.ImageRequest;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Function;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.pelmelio.ui.home.NoticeActivity;
import com.pelmelio.ui.mine.OrderListActivity;
import com.pelmelio.ui.mine.ReleaseRecordActivity;
import com.pelmelio.ui.mine.TicketActivity;
import com.pelmelio.ui.mine.TrafficLogActivity;

import im.crisp.client.internal.l.b;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;

import app.tasks.Continuation2;
import app.tasks.Task;

import components.ComponentRegistry2;
import components.ValueTransformer;
import components.ExecutorHolder;

import containers.ComponentContainer;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Shared callback implementation whose behaviour is selected by an index.
 */
public final class OooO00o_2 implements Id3Decoder.FramePredicate, Function, EventListener.Factory, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, ValueTransformer, Continuation2, OutputSink, HttpLoggingInterceptor.Logger {
    /**
     * Final selector shared by all four switching methods, each of which reads it again on every
     * call.
     */
    public final int OooO00o;

    public OooO00o_2(int kind) {
        this.OooO00o = kind;
    }

    /**
     * Calls one activity's static sink handler, with indices 22 to 25 picking a named activity.
     */
    @Override // callbacks.OutputSink
    public void run() {
        switch (OooO00o) {
            case 22:
                NoticeActivity.handleSinkCallback();
                return;
            case 23:
                OrderListActivity.handleSinkCallback();
                return;
            case 24:
                ReleaseRecordActivity.handleSinkCallback();
                return;
            case 25:
                TicketActivity.handleSinkCallback();
                return;
            // Any other index, including those that only the other methods list, ends up here.
            default:
                TrafficLogActivity.handleSinkCallback();
                return;
        }
    }

    /**
     * Returns a boxed Integer that depends only on the index: 403 when it is 18, and -1 for any
     * other value.
     */
    @Override // app.tasks.Continuation2
    public Object then(Task task) {
        switch (OooO00o) {
            case 18:
                return 403;
            default:
                return -1;
        }
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.OooO00o(cornerSize);
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public int countLength(Editable editable) {
        return TextInputLayout.OooO0O0(editable);
    }

    @Override // coil.EventListener.Factory
    public EventListener create(ImageRequest imageRequest) {
        return EventListener.Factory.OooO00o(imageRequest);
    }

    /**
     * Converts the argument according to the index. The cast in each branch throws
     * ClassCastException if obj has another type.
     */
    @Override // com.google.common.base.Function
    public Object apply(Object obj) {
        switch (OooO00o) {
            case 1:
                return Mp4Extractor.OooO00o((Track) obj);
            case 2:
                return ((Cue) obj).toSerializableBundle();
            case 3:
                return CuesWithTimingSubtitle.OooO00o((CuesWithTiming) obj);
            // Cases 7 and 8 return a Boolean for list membership. For example, a list of
            // [String.class, int.class] gives true here and false in case 8.
            case 7:
                return ((List) obj).contains(String.class);
            case 8:
                return ((List) obj).contains(Throwable.class);
            // Every index other than 1, 2, 3, 7 or 8 treats obj as a Constructor. Arrays.asList
            // wraps the parameter-type array in a fixed-size list, so add or remove on the result
            // throws UnsupportedOperationException.
            default:
                return Arrays.asList(((Constructor) obj).getParameterTypes());
        }
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Mp3Extractor.OooO0O0(i, i2, i3, i4, i5);
    }

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public void log(String str) {
        b.OooO0O0(str);
    }

    /**
     * Indices 14 to 16 return the value held by a registrar static field, read at call time rather
     * than at construction.
     */
    @Override // components.ValueTransformer
    public Object create(ComponentRegistry2 componentRegistry2) {
        switch (OooO00o) {
            case 14:
                return ExecutorsRegistrar.OooO00o.get();
            case 15:
                return ExecutorsRegistrar.OooO0OO.get();
            case 16:
                return ExecutorsRegistrar.OooO0O0.get();
            // Returns the UiExecutor singleton instead of a value read from a registrar field.
            case 17:
                ExecutorHolder executorHolder = ExecutorsRegistrar.OooO00o;
                return UiExecutor.INSTANCE;
            // Any other index casts the registry to ComponentContainer, so a registry of another
            // type makes this throw ClassCastException.
            default:
                return FirebaseInstallationsRegistrar.OooO00o((ComponentContainer) componentRegistry2);
        }
    }
}
