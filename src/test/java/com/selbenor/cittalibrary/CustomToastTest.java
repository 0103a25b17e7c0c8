/*
 * Drives the AppUtils toast helpers under Robolectric and reads back what they showed through
 * ShadowToast, which keeps the most recent toast, so each assertion checks the call just before
 * it. Simple toasts are checked for their text and for the long or short duration flag, and custom
 * toasts for the background colour their view takes from the model's type.
 */
package com.selbenor.cittalibrary;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Toast;

import com.google.android.material.card.MaterialCardView;
import com.selbenor.cittalibrary.model.CustomToastModel;
import com.selbenor.cittalibrary.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomToastTest {
    private final TestActivity activity = Robolectric.setupActivity(TestActivity.class);

    /**
     * Gives each type colour a distinct value so an assertion can tell which one was applied; a
     * type whose colour is not set here gets none from this helper.
     */
    private CustomToastModel model(int layout, int type) {
        CustomToastModel model = new CustomToastModel();
        model.setToastLayout(layout);
        model.setToastType(type);
        model.setToastSuccessBackgroundColor(Color.GREEN);
        model.setToastInfoBackgroundColor(Color.BLUE);
        model.setToastErrorBackgroundColor(Color.RED);
        return model;
    }

    @Test
    public void simpleToastShowsTextWithItsDuration() {
        AppUtils.showSimpleToast(activity, "Saved", true);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        AppUtils.showSimpleToast(activity, "Short", false);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void customLayoutTakesItsTypeColour() {
        AppUtils.showCustomToast(activity, model(R.layout.test_card, 4));
        // With a card layout the colour goes to the card's background colour; with the plain
        // layout below it becomes the view's background drawable instead.
        MaterialCardView card = (MaterialCardView) ShadowToast.getLatestToast().getView();
        assertEquals(Color.RED, card.getCardBackgroundColor().getDefaultColor());

        AppUtils.showCustomToast(activity, model(R.layout.test_plain, 2));
        assertEquals(Color.BLUE, ((ColorDrawable) ShadowToast.getLatestToast().getView().getBackground()).getColor());
    }

    @Test
    public void nullColourKeepsTheLayoutsOwn() {
        // Type 3 gets no colour from the model, so the background the layout itself declares is
        // expected to stay.
        AppUtils.showCustomToast(activity, model(R.layout.test_plain, 3));
        assertEquals(0xFF808080, ((ColorDrawable) ShadowToast.getLatestToast().getView().getBackground()).getColor());
    }
}
