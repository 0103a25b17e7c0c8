/*
 * Base activity that sets up shared helpers and handles runtime-permission results for the request
 * codes PermissionManager uses. Subclasses supply the current activity through setCurrentActivity,
 * which onCreate stores before it creates the validation and preference singletons. A result with
 * no denials goes to a PermissionManagerListener. Denials are either requested again or, when none
 * can be requested again, reported in a custom alert dialog tagged
 * RuntimePermissionPermanentlyDenied. That dialog's buttons come back to this class: positive
 * opens the app's settings page, and negative finishes the task's activities.
 */
package com.selbenor.cittalibrary.baseclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.selbenor.cittalibrary.customview.PermissionManager;
import com.selbenor.cittalibrary.listener.CustomDialogClickListener;
import com.selbenor.cittalibrary.listener.PermissionManagerListener;
import com.selbenor.cittalibrary.model.CustomDialogModel;
import com.selbenor.cittalibrary.utils.AppPreference;
import com.selbenor.cittalibrary.utils.AppUtils;
import com.selbenor.cittalibrary.utils.AppValidation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements CustomDialogClickListener {
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * The activity itself, kept as a Context for the helpers and dialogs created below.
     */
    private final Context mContext = this;
    public Activity currentActivity;
    public PermissionManagerListener permissionManagerListener;
    public AppValidation appValidation;
    public AppPreference appPreference;

    /**
     * Called once in onCreate. The returned activity also serves as the default permission
     * listener, so it should implement PermissionManagerListener unless permissionManagerListener
     * is set directly.
     */
    public abstract Activity setCurrentActivity();
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = setCurrentActivity();
        appValidation = AppValidation.getInstance(mContext);
        // The helpers are created only after currentActivity is set. Subclasses that read these
        // fields must do so after calling super.onCreate.
        appPreference = AppPreference.getInstance(mContext, "PREF_CITTA_LIBRARY");
    }

    /**
     * Request codes 100 and 200 match PermissionManager's single and multiple requests. Only
     * denied permissions are collected. An empty result, such as an interrupted request, does
     * nothing. Every result, such as a fragment's or a registered launcher's, first goes to the
     * superclass, and only codes 100 and 200 are handled here.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 100 && requestCode != 200) {
            return;
        }
        // Falls back to casting the current activity. The cast throws if that activity does not
        // implement PermissionManagerListener and no listener was assigned.
        if(permissionManagerListener == null) {
            permissionManagerListener = ((PermissionManagerListener) currentActivity);
        }
        if(grantResults.length > 0) {
            // Only denied entries are kept, keyed by permission name. A name that appears twice in
            // the request is kept once.
            HashMap<String, Integer> permissionResults = new HashMap<>();
            int totalPermissionDenied = 0;
            for (int permissionIndex = 0; permissionIndex < grantResults.length; permissionIndex++) {
                if (grantResults[permissionIndex] == PackageManager.PERMISSION_DENIED) {
                    permissionResults.put(permissions[permissionIndex], grantResults[permissionIndex]);
                    totalPermissionDenied++;
                }
            }
            if (totalPermissionDenied == 0) {
                switch (requestCode) {
                    case 100:
                        // Code 100 always carries one permission, so index 0 is the granted one.
                        permissionManagerListener.onSinglePermissionGranted(permissions[0]);
                        break;
                    case 200:
                        // All requested names are passed on, because none was denied. Example:
                        // CAMERA and RECORD_AUDIO both granted under code 200 gives a list of
                        // both.
                        permissionManagerListener.onMultiplePermissionGranted(new ArrayList<>(Arrays.asList(permissions)));
                        break;
                }
            } else {
                // Ask again for permissions that can still be requested, otherwise point the user to the app settings
                ArrayList<String> temporaryDeniedPermissionsName = new ArrayList<>();
                ArrayList<String> permanentDeniedPermissionsName = new ArrayList<>();
                for (Map.Entry<String, Integer> entry : permissionResults.entrySet()) {
                    String permissionName = entry.getKey();
                    int permissionStatus = entry.getValue();
                    // True when the system will still show its permission prompt for this name.
                    // False means a further request would be refused without a prompt, so the user
                    // has to change it in settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName)) {
                        temporaryDeniedPermissionsName.add(permissionName);
                    } else {
                        permanentDeniedPermissionsName.add(permissionName);
                    }
                }
                // Permissions that can be asked again take priority. When any exist, only they are
                // requested, and the ones that cannot are left for a later result. Example: CAMERA
                // askable and LOCATION not gives a new request for CAMERA alone.
                if (temporaryDeniedPermissionsName.size() > 0) {
                    PermissionManager permissionManager = new PermissionManager(mContext);
                    // The new request uses code 200, so its result comes back through this same
                    // method. This repeats until everything is granted or only unaskable denials
                    // remain.
                    permissionManager.checkMultiplePermission(temporaryDeniedPermissionsName.toArray(new String[0]));
                } else if (permanentDeniedPermissionsName.size() > 0) {
                    CustomDialogModel customDialogModel = new CustomDialogModel();
                    customDialogModel.setDialogTitle("Attention required!");
                    customDialogModel.setDialogDescription("You have denied some permissions. Allow all permissions at [Setting] > [Permissions]");
                    customDialogModel.setDialogPositiveButtonText("Go to Settings");
                    customDialogModel.setDialogNegativeButtonText("Cancel");
                    customDialogModel.setDialogCancelable(false);
                    // The tag string passed here is matched in the button callbacks below, to tell
                    // this dialog apart from others.
                    AppUtils.setCustomAlertDialog(mContext,customDialogModel,"RuntimePermissionPermanentlyDenied");
                }
            }
        }
    }

    @Override
    public void onPositiveButtonClick(String endPointName) {
        // Tags other than the permission dialog's are ignored.
        switch (endPointName) {
            case "RuntimePermissionPermanentlyDenied":
                // Opens the system details screen for this app's package, where the user can grant
                // the denied permissions.
                Intent configuration = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.getPackageName(), null));
                configuration.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(configuration);
                break;
        }
    }

    @Override
    public void onNegativeButtonClick(String endPointName) {
        switch (endPointName) {
            case "RuntimePermissionPermanentlyDenied":
                // Finishes this activity and any activities below it in the task with the same
                // affinity, since the app cannot go on without the permissions.
                finishAffinity();
                break;
        }
    }

    /**
     * The permission dialog has no neutral button, so there is nothing to handle.
     */
    @Override
    public void onNeutralButtonClick(String endPointName) {

    }
}
