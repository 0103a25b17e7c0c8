/*
 * Shows CustomAlertDialog from a CustomDialogModel, either directly with a listener or through
 * AppUtils.setCustomAlertDialog without one, and checks the title, message, buttons and where
 * clicks are reported. The endpoint name given at creation comes back with every click; without a
 * listener the activity receives the clicks.
 */
package com.selbenor.cittalibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selbenor.cittalibrary.customview.CustomAlertDialog;
import com.selbenor.cittalibrary.listener.CustomDialogClickListener;
import com.selbenor.cittalibrary.model.CustomDialogModel;
import com.selbenor.cittalibrary.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomAlertDialogTest {
    private final TestActivity activity = Robolectric.setupActivity(TestActivity.class);

    /**
     * Fixed title, message and cancelable true; only the three button texts vary between tests.
     */
    private CustomDialogModel model(String positive, String negative, String neutral) {
        CustomDialogModel model = new CustomDialogModel();
        model.setDialogTitle("Title");
        model.setDialogDescription("Message");
        model.setDialogPositiveButtonText(positive);
        model.setDialogNegativeButtonText(negative);
        model.setDialogNeutralButtonText(neutral);
        model.setDialogCancelable(true);
        return model;
    }

    /**
     * Clicks a button of the latest dialog, then idles the main looper so any posted click
     * handling runs before the assertions.
     */
    private AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsModelAndReportsClicksToGivenListener() {
        List<String> clicks = new ArrayList<>();
        // setView builds and shows the dialog, which the test then finds through ShadowDialog.
        new CustomAlertDialog(activity, model("Yes", "No", "Later"), "save", new CustomDialogClickListener() {
            public void onPositiveButtonClick(String endPointName) { clicks.add("positive " + endPointName); }
            public void onNegativeButtonClick(String endPointName) { clicks.add("negative " + endPointName); }
            public void onNeutralButtonClick(String endPointName) { clicks.add("neutral " + endPointName); }
        }).setView();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Title", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Message", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

        // Each click reports the same endpoint name, so the recorded list follows the click order.
        click(DialogInterface.BUTTON_POSITIVE);
        click(DialogInterface.BUTTON_NEGATIVE);
        click(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("[positive save, negative save, neutral save]", clicks.toString());
    }

    @Test
    public void withoutListenerClicksReachTheContextAndEmptyTextGivesNoButton() {
        // Null positive text and empty negative text both give a hidden button; with no listener,
        // TestActivity records the click.
        AppUtils.setCustomAlertDialog(activity, model(null, "", "Later"), "info");
        AlertDialog dialog = click(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("[neutral info]", activity.calls.toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void layoutIdShowsThatLayout() {
        CustomDialogModel model = model("Ok", null, null);
        // A nonzero layout id makes the dialog show that layout, so its plain_text view is found
        // inside.
        model.setDialogLayoutId(R.layout.test_plain);
        // Overrides the helper's true so the check below sees a dialog that cannot be cancelled.
        model.setDialogCancelable(false);
        AppUtils.setCustomAlertDialog(activity, model, "custom");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.plain_text));
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
