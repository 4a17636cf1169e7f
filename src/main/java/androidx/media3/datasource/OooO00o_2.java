package androidx.media3.datasource;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

/** Helper class to set fields on {@link UrlRequest.Builder}. */
public abstract class OooO00o_2 {

  /** Calls {@link UrlRequest.Builder#setDirectExecutorAllowed(boolean)}. */
  public static UrlRequest.Builder OooO0oo(UrlRequest.Builder builder) {
    // Lets the request run its callbacks on the thread that delivers them instead of handing them
    // to the executor.
    return builder.setDirectExecutorAllowed(true);
  }

  /** Calls {@link UrlRequest.Builder#setUploadDataProvider(UploadDataProvider, Executor)}. */
  public static void OooOOo(
      UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
    builder.setUploadDataProvider(uploadDataProvider, executor);
  }

  /** Calls {@link UploadDataSink#onReadSucceeded(boolean)}. */
  public static void OooOOo0(UploadDataSink sink) {
    // Passing false tells the sink this read is not a final chunk, so the upload is not ended
    // here.
    sink.onReadSucceeded(false);
  }

  /** Adds User-Agent header to {@link UrlRequest.Builder builder}. */
  public static void OooOOoo(UrlRequest.Builder builder, String userAgent) {
    // Goes through the generic header helper, so the header is appended, not replacing an earlier
    // one.
    OooOo00(builder, "User-Agent", userAgent);
  }

  /** Adds specified {@code header} with the provided value. */
  public static void OooOo00(UrlRequest.Builder builder, String header, String value) {
    builder.addHeader(header, value);
  }

  /** Sets request method. */
  public static void OooOoOO(UrlRequest.Builder builder, String method) {
    builder.setHttpMethod(method);
  }

  /** Adds the Range header with the provided value. */
  public static void OooOoo(UrlRequest.Builder builder, String value) {
    // The value is passed through as given; the caller formats the byte range.
    OooOo00(builder, "Range", value);
  }
}
