/*
 * Launches a single-selection ACTION_GET_CONTENT chooser whose MIME filter and title depend on the
 * request code passed as input, and returns the picked content URI.
 */
package im.crisp.client.internal.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.R;

public final class ImagePickerContract extends ActivityResultContract<Integer, Uri> {
    public static final int PHOTO_REQUEST_CODE = 30105;
    public static final int FILE_REQUEST_CODE = 29155;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Integer input) {
        final Resources resources = context.getResources();
        // The file title is the default; only PHOTO_REQUEST_CODE replaces it.
        String chooserTitle = resources.getString(R.string.crisp_sdk_chat_chat_attachment_select_file);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);

        switch (input) {
            case FILE_REQUEST_CODE:
                intent.setType("*/*");
                break;

            case PHOTO_REQUEST_CODE:
                intent.setType("image/*");
                chooserTitle = resources.getString(R.string.crisp_sdk_chat_chat_attachment_select_photo);
                break;
        }

        return Intent.createChooser(intent, chooserTitle);
    }

    @Nullable
    @Override
    public Uri parseResult(int resultCode, @Nullable Intent intent) {
        // A cancel gives Uri.EMPTY, while an OK result with no intent gives null.
        if (resultCode != Activity.RESULT_OK){
            return Uri.EMPTY;
        }

        return intent != null ? intent.getData() : null;
    }
}
