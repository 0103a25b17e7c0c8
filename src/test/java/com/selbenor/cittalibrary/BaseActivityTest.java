/*
 * Exercises the shared activity base through TestActivity: what onCreate sets up, which
 * permissions PermissionManager requests, and how onRequestPermissionsResult routes granted,
 * re-askable, permanently denied and unrelated results. Each test gets a freshly created activity,
 * and requests, dialogs and started intents are read back from Robolectric shadows rather than
 * from a system prompt.
 */
package com.selbenor.cittalibrary;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.selbenor.cittalibrary.customview.PermissionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private TestActivity activity;

    @Before
    public void setUp() {
        // A new activity per test keeps requests, dialogs and recorded calls from carrying over
        // between tests.
        activity = Robolectric.setupActivity(TestActivity.class);
    }

    @Test
    public void onCreateSetsValidationAndPreference() {
        assertNotNull(activity.appValidation);
        assertNotNull(activity.appPreference);
        assertEquals(activity, activity.currentActivity);
    }

    @Test
    public void onlyUngrantedPermissionsAreRequested() {
        PermissionManager permissionManager = new PermissionManager(activity);
        // Granted before the check, so CAMERA needs no request and nothing is recorded.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        permissionManager.checkSinglePermission(CAMERA);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // An ungranted permission goes out under request code 100, the single-permission code.
        permissionManager.checkSinglePermission(ACCESS_FINE_LOCATION);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, request.requestedPermissions);

        // Of the two, only the ungranted one is requested, under code 200.
        permissionManager.checkMultiplePermission(new String[]{CAMERA, ACCESS_FINE_LOCATION});
        request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, request.requestedPermissions);
    }

    @Test
    public void grantedResultsReachTheListener() {
        // Results are fed straight in with no prior request, so routing depends only on the code
        // and the grant array.
        activity.onRequestPermissionsResult(100, new String[]{CAMERA}, new int[]{PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(200, new String[]{CAMERA, ACCESS_FINE_LOCATION}, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        // Both listener methods are reached, in call order, with the permission names passed
        // through.
        assertEquals("[single " + CAMERA + ", multiple [" + CAMERA + ", " + ACCESS_FINE_LOCATION + "]]", activity.calls.toString());
    }

    @Test
    public void deniedPermissionThatMayBeAskedAgainIsRequestedAgain() {
        // Making the rationale flag true marks CAMERA as denied but still askable.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        // Only the denied entry is asked for again; the granted one is dropped, no dialog appears
        // and the listener is not told.
        activity.onRequestPermissionsResult(100, new String[]{CAMERA, ACCESS_FINE_LOCATION}, new int[]{PERMISSION_DENIED, PERMISSION_GRANTED});
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.calls.isEmpty());
    }

    @Test
    public void otherRequestsReachTheirOwnLauncher() {
        List<Boolean> results = new ArrayList<>();
        // A registry launcher uses its own request code, so passing that code back must reach the
        // launcher's callback, here with false, and not the settings dialog.
        activity.getActivityResultRegistry().register("camera", new ActivityResultContracts.RequestPermission(), results::add).launch(CAMERA);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_DENIED});
        assertEquals("[false]", results.toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void permanentDenialShowsSettingsDialog() {
        // Denied with the rationale flag left false, the permission counts as permanently denied
        // and a settings dialog appears.
        activity.onRequestPermissionsResult(100, new String[]{CAMERA}, new int[]{PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Attention required!", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Go to Settings", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // The positive button opens this app's details screen in system settings, named by a
        // package URI.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click handling before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());

        // The negative button is expected to finish the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
