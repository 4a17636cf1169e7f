/*
 * Creates an empty JPEG file in app-private storage, exposes it as a FileProvider content URI, and
 * launches the camera to write a photo there. createIntent stores its input URI in pendingUri, and
 * parseResult hands back that stored URI on success, because the photo sits at the output location
 * rather than in the result intent.
 */
package im.crisp.client.internal.attachment;

import app.text.StringOps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import im.crisp.client.external.Crisp;
import im.crisp.client.internal.util.SdkUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CameraCaptureContract extends ActivityResultContract<Uri, Uri> {
    public static final String STATE_URI_KEY = "im.crisp.client.intent.AttachmentTakeIntent.STATE_URI";

    private static final String ATTACHMENTS_DIR = "im.crisp.client/attachments";
    private static final String IMAGE_FILE_PREFIX = "IMG_";
    private static final String JPG_SUFFIX = ".jpg";
    /**
     * The pattern yields a 15-character stamp: eight date digits, an underscore, then six time
     * digits.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss");

    @Nullable
    public static Uri createImageUri(@NonNull final Context context) {
        final File rootDir = context.getFilesDir();
        final String attachmentsFolderPath = StringOps.appendTwoStrings(
                new StringBuilder(rootDir.getAbsolutePath()),
                File.separator,
                ATTACHMENTS_DIR
        );
        final File attachmentsFolder = new File(attachmentsFolderPath);
        // If the folder already exists, mkdirs is never called; if creating it fails, no file is
        // made and null is returned without logging.
        if (attachmentsFolder.exists() || attachmentsFolder.mkdirs()) {
            try {
                // Create an image file name
                final String timeStamp = TIMESTAMP_FORMAT.format(new Date());
                final String imageFileName = IMAGE_FILE_PREFIX + timeStamp;
                // createTempFile inserts a generated part between prefix and suffix, so two
                // captures in the same second still get distinct files, named IMG_ plus the stamp,
                // the generated part and .jpg.
                final File imageFile =
                        File.createTempFile(imageFileName, JPG_SUFFIX, attachmentsFolder);
                return FileProvider.getUriForFile(
                        context, SdkUtils.getFileProviderAuthority(context), imageFile);
            } catch (final IOException exception) {
                // Only IOException is caught here; it is logged and the method falls through to
                // return null.
                Crisp.log("Crisp", exception);
            }
        }

        return null;
    }
    /**
     * Set by createIntent or the second constructor and read by parseResult; a cancelled capture
     * leaves it set, and a successful one clears it.
     */
    @Nullable
    private Uri pendingUri;

    public CameraCaptureContract() {}

    public CameraCaptureContract(@Nullable Uri uri) {
        pendingUri = uri;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull Uri input) {
        pendingUri = input;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingUri);
        // Grants the camera app temporary read and write access to the content URI so it can write
        // the photo.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        return intent;
    }

    @Nullable
    @Override
    public Uri parseResult(int resultCode, @Nullable Intent intent) {
        // A non-OK result, such as a cancel, yields Uri.EMPTY rather than null.
        if (resultCode != Activity.RESULT_OK){
            return Uri.EMPTY;
        }

        // The intent argument is ignored; a copy of the stored URI is returned and the field is
        // cleared.
        final Uri uri = pendingUri.buildUpon().build();
        pendingUri = null;
        return uri;
    }

    public Uri getPendingUri() {
        return pendingUri;
    }

}
