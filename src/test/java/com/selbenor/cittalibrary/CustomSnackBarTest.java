/*
 * Shows snackbars through AppUtils.showSnackBar with and without a custom layout, inside
 * FrameLayout, LinearLayout and CoordinatorLayout hosts, and checks the message, the background
 * colour picked by type and the bar's gravity.
 */
package com.selbenor.cittalibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.selbenor.cittalibrary.model.CustomSnackBarModel;
import com.selbenor.cittalibrary.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomSnackBarTest {
    private final TestActivity activity = Robolectric.setupActivity(TestActivity.class);

    /**
     * Builds the model and shows it at once; only the success and warning colours are set, so
     * types 1 and 3 are the ones that get a colour, and idling lets the show run before the caller
     * asserts.
     */
    private CustomSnackBarModel model(int layout, int type, View parent) {
        CustomSnackBarModel model = new CustomSnackBarModel();
        model.setSnackBarLayout(layout);
        model.setSnackBarType(type);
        model.setSnackBarParentView(parent);
        model.setSnackBarMessage("Sent");
        model.setSnackBarLength(Snackbar.LENGTH_LONG);
        model.setSnackBarSuccessBackgroundColor(Color.GREEN);
        model.setSnackBarWarningBackgroundColor(Color.YELLOW);
        AppUtils.showSnackBar(activity, model);
        shadowOf(Looper.getMainLooper()).idle();
        return model;
    }

    @Test
    public void plainSnackBarShowsMessage() {
        // Layout 0 and type 0 give the stock Material snackbar, found by its snackbar_text id.
        model(0, 0, activity.content);
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Sent", text.getText().toString());
    }

    @Test
    public void customLayoutInFrameLayoutTakesTypeColourAtTheBottom() {
        model(R.layout.test_plain, 1, activity.content);
        View plain = activity.content.findViewById(R.id.plain_text);
        // The inflated layout sits one level below the bar, so the text's parent's parent is the
        // snackbar view.
        ViewGroup bar = (ViewGroup) plain.getParent().getParent();
        // Type 1 gives the success colour, GREEN, to the layout's root as a ColorDrawable.
        assertEquals(Color.GREEN, ((ColorDrawable) ((View) plain.getParent()).getBackground()).getColor());
        // In a FrameLayout host the bar's params carry BOTTOM gravity.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) bar.getLayoutParams()).gravity);
    }

    @Test
    public void customLayoutInLinearLayoutLeavesTheHostsParams() {
        LinearLayout linear = new LinearLayout(activity);
        // The host has fixed 100 by 100 params so any change made while showing the bar would be
        // visible.
        activity.content.addView(linear, new FrameLayout.LayoutParams(100, 100));
        model(R.layout.test_plain, 1, linear);
        // The height is still 100, so showing the bar left the host's params in place.
        assertEquals(100, linear.getLayoutParams().height);
        // Three parents up from the text is the LinearLayout, so the bar was added inside that
        // host.
        assertEquals(linear, linear.findViewById(R.id.plain_text).getParent().getParent().getParent());
    }

    @Test
    public void customCardInCoordinatorLayoutTakesTypeColour() {
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        activity.content.addView(coordinator);
        // Type 3 picks the warning colour, YELLOW, applied as the card's background colour rather
        // than as a drawable.
        model(R.layout.test_card, 3, coordinator);
        MaterialCardView card = (MaterialCardView) coordinator.findViewById(R.id.card_text).getParent();
        assertNotNull(card);
        assertEquals(Color.YELLOW, card.getCardBackgroundColor().getDefaultColor());
        // The card's parent is the bar, and in a CoordinatorLayout its params also carry BOTTOM
        // gravity.
        assertEquals(Gravity.BOTTOM, ((CoordinatorLayout.LayoutParams) ((View) card.getParent()).getLayoutParams()).gravity);
    }
}
