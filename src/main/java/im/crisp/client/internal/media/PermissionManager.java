/*
 * Runs runtime permission requests for each Fragment. A fragment must first be registered with
 * addRequest, whose PermissionRequest registers an ActivityResultLauncher on it; every
 * requestPermissions variant funnels into requestPermissionsFull, which does nothing for an
 * unregistered fragment. That method stores the permissions and callback on the request, then
 * reports at once when all are granted, shows a rationale dialog or reports current states when a
 * rationale is due, and otherwise launches the system prompt. Results end in
 * PermissionRequest.onPermissionResult, which calls the callback and clears the pending state.
 */
package im.crisp.client.internal.media;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.ArrayMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Manages the standard Android permissions request flow.
 */
public final class PermissionManager {
    
    /**
     * START_SETTINGS opens this app's details screen in system settings; LAUNCH_PERMISSION shows
     * the system prompt again.
     */
    public enum RationaleAction {
        
        START_SETTINGS,
        LAUNCH_PERMISSION
    }
    
    /**
     * Receives a map from each requested permission to whether it is granted.
     */
    public interface PermissionCallback {
        
        void onPermissionsResult(@NonNull Map<String, Boolean> result);
    }
    
    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static PermissionManager instance = null;
    
    /**
     * Iterating a synchronized list still needs its lock, which is why removeRequest and
     * findRequest lock it by hand.
     */
    @NonNull
    private final List<PermissionRequest> requests = Collections.synchronizedList(new ArrayList<>());
    
    public boolean isPermissionGranted(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
    
    /**
     * Checks the manifest's requested permissions; a package lookup failure counts as not
     * declared.
     */
    public boolean isPermissionDeclared(@NonNull Context context, @NonNull String permissionName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            List<String> permissions = Arrays.asList(packageInfo.requestedPermissions);
            return permissions.contains(permissionName);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    
    /**
     * Removing first keeps at most one request per fragment. AndroidX accepts
     * registerForActivityResult only while the fragment is being initialised, attached or created,
     * so this has to be called that early.
     */
    public void addRequest(@NonNull Fragment fragment) {
        removeRequest(fragment);
        synchronized (requests) {
            requests.add(new PermissionRequest(fragment));
        }
    }
    
    /**
     * Stops at the first entry whose fragment equals the given one.
     */
    public void removeRequest(@NonNull Fragment fragment) {
        synchronized (requests) {
            Iterator<PermissionRequest> iterator = requests.iterator();
            boolean found = false;
            while (!found && iterator.hasNext()) {
                Fragment f = iterator.next().getFragment();
                if (fragment.equals(f)) {
                    iterator.remove();
                    found = true;
                }
            }
        }
    }

    @Nullable
    private PermissionRequest findRequest(@NonNull Fragment fragment) {
        PermissionRequest matchedRequest = null;
        synchronized (requests) {
            Iterator<PermissionRequest> iterator = requests.iterator();
            while (matchedRequest == null && iterator.hasNext()) {
                PermissionRequest request = iterator.next();
                Fragment f = request.getFragment();
                if (fragment.equals(f)) {
                    matchedRequest = request;
                }
            }
        }
        return matchedRequest;
    }

    /**
     * Rebuilds the grant map from the current states and reports it, but only while the request
     * still has permissions and a live callback, that is, after requestPermissionsFull and before
     * its result was delivered. Reporting clears both, so a second call does nothing.
     */
    public void reportCurrentStates(@NonNull Fragment fragment) {
        PermissionRequest request = findRequest(fragment);
        if (request != null) {
            String[] permissions = request.getPermissions();
            PermissionCallback callback = request.getCallback();
            if (permissions != null && callback != null) {
                FragmentActivity activity = fragment.requireActivity();
                Map<String, Boolean> result = new ArrayMap<>(permissions.length);
                for (String permission : permissions) {
                    boolean granted = isPermissionGranted(activity, permission);
                    result.put(permission, granted);
                }
                request.onPermissionResult(result);
            }
        }
    }
    
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }
    
    /**
     * Reports the grant map built before the dialog was shown; dialog and button are not used.
     */
    private static void handleDenialClick(
            PermissionRequest request,
            ArrayMap map,
            DialogInterface dialog,
            int button) {
        request.onPermissionResult(map);
    }

    /**
     * START_SETTINGS reports nothing, so the request stays pending; LAUNCH_PERMISSION's result
     * comes back through the launcher into onPermissionResult.
     */
    private static void handleRationaleClick(
            RationaleAction rationaleAction,
            Activity activity,
            PermissionRequest request,
            String[] permissions,
            DialogInterface dialog,
            int button) {
        if (rationaleAction == RationaleAction.START_SETTINGS) {
            String scheme = "package";
            // For package name a.b the URI is package:a.b.
            Uri uri = Uri.parse(scheme + ":" + activity.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            activity.startActivity(intent);
        } else {
            ActivityResultLauncher<String[]> launcher = request.getLauncher();
            launcher.launch(permissions);
        }
    }

    /**
     * Title and message are null, so no dialog is shown; when a rationale is due the current
     * states are reported instead.
     */
    public void requestPermissions(
            @NonNull Fragment fragment,
            @NonNull String[] permissions,
            @NonNull PermissionCallback callback) {
        requestPermissionsFull(fragment, permissions, null, null, 0, null, null, null, callback);
    }
    
    public void requestPermissionsWithRationale(
            @NonNull Fragment fragment,
            @NonNull String[] permissions,
            @Nullable String permissionRationaleTitle,
            @Nullable String permissionRationaleMsg,
            @ColorInt int permissionRationaleColor,
            @NonNull PermissionCallback callback) {
        requestPermissionsFull(fragment, permissions, permissionRationaleTitle, permissionRationaleMsg, permissionRationaleColor, null, null, null, callback);
    }

    public void requestPermissionsWithAction(
            @NonNull Fragment fragment,
            @NonNull String[] permissions,
            @Nullable String permissionRationaleTitle,
            @Nullable String permissionRationaleMsg,
            @ColorInt int permissionRationaleColor,
            @Nullable RationaleAction rationaleAction,
            @NonNull PermissionCallback callback) {
        requestPermissionsFull(fragment, permissions, permissionRationaleTitle, permissionRationaleMsg, permissionRationaleColor, null, null, rationaleAction, callback);
    }
    
    public void requestPermissionsWithButtons(
            @NonNull Fragment fragment,
            @NonNull String[] permissions,
            @Nullable String permissionRationaleTitle,
            @Nullable String permissionRationaleMsg,
            @ColorInt int permissionRationaleColor,
            @Nullable String permissionRationalePositiveLabel,
            @Nullable String permissionRationaleNegativeLabel,
            @NonNull PermissionCallback callback) {
        requestPermissionsFull(fragment, permissions, permissionRationaleTitle, permissionRationaleMsg, permissionRationaleColor, permissionRationalePositiveLabel, permissionRationaleNegativeLabel, null, callback);
    }

    public void requestPermissionsFull(
            @NonNull Fragment fragment,
            @NonNull String[] permissions,
            @Nullable String permissionRationaleTitle,
            @Nullable String permissionRationaleMsg,
            @ColorInt int permissionRationaleColor,
            @Nullable String permissionRationalePositiveLabel,
            @Nullable String permissionRationaleNegativeLabel,
            @Nullable RationaleAction rationaleAction,
            @NonNull PermissionCallback callback) {
        // For a fragment never passed to addRequest this returns and the callback is never called.
        PermissionRequest request = findRequest(fragment);

        if (request == null) {
            return;
        }

        // Overwrites any pending request. The callback is held weakly, so the caller must keep its
        // own reference or the result is dropped.
        request.setPermissions(permissions);
        request.setCallback(callback);

        FragmentActivity activity = fragment.requireActivity();
        // Snapshot of current states, reported unchanged when nothing is missing or the user
        // dismisses the rationale; with CAMERA granted and RECORD_AUDIO not, it is {CAMERA=true,
        // RECORD_AUDIO=false} and needsPermission becomes true.
        ArrayMap<String, Boolean> grantResults = new ArrayMap<>(permissions.length);

        boolean needsPermission = false;
        for (String permission : permissions) {
            boolean granted = isPermissionGranted(activity, permission);
            grantResults.put(permission, granted);
            if (!granted) {
                needsPermission = true;
            }
        }

        if (needsPermission) {
            // Stops at the first permission for which the system asks for a rationale.
            boolean showRationale = false;
            for (String permission : permissions) {
                showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        permission
                );
                if (showRationale) {
                    break;
                }
            }

            // The dialog is shown only when a rationale is due and at least a title or a message
            // is given.
            if (showRationale && (permissionRationaleTitle != null || permissionRationaleMsg != null)) {
                // Missing button labels fall back to string resources looked up by name.
                if (permissionRationalePositiveLabel == null) {
                    permissionRationalePositiveLabel = activity.getString(ResourceUtils.getStringResId(activity, "crisp_permission_button_settings"));
                }
                if (permissionRationaleNegativeLabel == null) {
                    permissionRationaleNegativeLabel = activity.getString(ResourceUtils.getStringResId(activity, "crisp_permission_button_ignore"));
                }
                // The positive button defaults to opening settings.
                final RationaleAction action = rationaleAction != null ? rationaleAction : RationaleAction.START_SETTINGS;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                        .setTitle(permissionRationaleTitle)
                        .setMessage(permissionRationaleMsg)
                        .setPositiveButton(
                                permissionRationalePositiveLabel,
                                (dialog, button) -> {
                                    handleRationaleClick(action, activity, request, permissions, dialog, button);
                                }
                        )
                        .setNegativeButton(
                                permissionRationaleNegativeLabel,
                                (dialog, button) -> {
                                    handleDenialClick(request, grantResults, dialog, button);
                                }
                        )
                        .setCancelable(false);
                // getButton is read after show because the buttons exist only once the dialog is
                // shown; the casts need the dialog's theme to inflate MaterialButton.
                AlertDialog alertDialog = dialogBuilder.show();
                MaterialButton positiveButton = (MaterialButton) alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(permissionRationaleColor);
                ButtonTintHelper.applyTint(positiveButton, permissionRationaleColor);

                MaterialButton negativeButton = (MaterialButton) alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setTextColor(permissionRationaleColor);
                ButtonTintHelper.applyTint(negativeButton, permissionRationaleColor);
            } else if (showRationale) {
                // No rationale text given: report the current states instead of asking again
                request.onPermissionResult(grantResults);
            } else {
                // No rationale is due, so the system prompt is launched and its result map arrives
                // in onPermissionResult.
                ActivityResultLauncher<String[]> launcher = request.getLauncher();
                launcher.launch(permissions);
            }
        } else {
            // Everything is already granted, so the result is reported without a prompt.
            request.onPermissionResult(grantResults);
        }
    }
    
    /**
     * Pending state for one fragment: the fragment held weakly, its launcher, and the permissions
     * and weakly held callback of the current request.
     */
    public static final class PermissionRequest {
        
        @NonNull
        private final WeakReference<Fragment> fragmentRef;

        @NonNull
        private final ActivityResultLauncher<String[]> launcher;

        @Nullable
        private WeakReference<PermissionCallback> callbackRef = null;

        @Nullable
        private String[] permissions = null;
        
        private PermissionRequest(@NonNull Fragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
            // The launcher's result goes straight to onPermissionResult, the same path the dialog
            // and immediate results use.
            launcher = fragment.registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onPermissionResult
            );
        }
        
        @NonNull
        private ActivityResultLauncher<String[]> getLauncher() {
            return launcher;
        }
        
        @Nullable
        private PermissionCallback getCallback() {
            PermissionCallback callback = null;
            if (callbackRef != null) {
                callback = callbackRef.get();
            }
            return callback;
        }
        
        private void setCallback(@Nullable PermissionCallback callback) {
            // A null callback is still wrapped, so getCallback returns null both before any
            // request and after a result.
            this.callbackRef = new WeakReference<>(callback);
        }
        
        @Nullable
        private String[] getPermissions() {
            return permissions;
        }

        private void setPermissions(@Nullable String[] permissions) {
            this.permissions = permissions;
        }

        /**
         * The callback runs at most once per request; clearing afterwards means a later result,
         * for example from the launcher after a denial click, finds no callback and is dropped.
         */
        private void onPermissionResult(@NonNull Map<String, Boolean> result) {
            PermissionCallback callback = getCallback();
            if (callback != null) {
                callback.onPermissionsResult(result);
            }
            setPermissions(null);
            setCallback(null);
        }

        @Nullable
        private Fragment getFragment() {
            return fragmentRef.get();
        }
    }
}
