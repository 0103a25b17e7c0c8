/*
 * Builds a ViewPager on a SliderAdapter inside the test activity and checks that each SliderModel
 * becomes a page inflated from its own layout, that a page survives activity recreation, and that
 * a null model list yields an empty adapter.
 */
package com.selbenor.cittalibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.selbenor.cittalibrary.adapter.SliderAdapter;
import com.selbenor.cittalibrary.model.SliderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SliderAdapterTest {
    /**
     * Keeping the controller, not just the activity, lets a test recreate the activity later.
     */
    private final ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
    private final TestActivity activity = controller.get();

    private ViewPager pager(ArrayList<SliderModel> models) {
        ViewPager viewPager = new ViewPager(activity);
        // Gives the pager a unique view id and attaches it to the content so it is laid out and
        // builds its pages.
        viewPager.setId(View.generateViewId());
        activity.content.addView(viewPager);
        viewPager.setAdapter(new SliderAdapter(activity.getSupportFragmentManager(), activity, models));
        // Idling runs the pending fragment transactions and layout, so the pages exist before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return viewPager;
    }

    @Test
    public void eachModelGetsAPageFromItsLayout() {
        ArrayList<SliderModel> models = new ArrayList<>();
        for (int layout : new int[]{R.layout.test_card, R.layout.test_plain}) {
            SliderModel model = new SliderModel();
            model.setSliderLayoutId(layout);
            models.add(model);
        }
        ViewPager viewPager = pager(models);
        assertEquals(2, viewPager.getChildCount());
        assertTrue(viewPager.getChildAt(0) instanceof MaterialCardView);
        assertTrue(viewPager.getChildAt(1).findViewById(R.id.plain_text) != null);

        // After recreation the new activity sets up no pager or adapter, so the restored card page
        // has to rebuild its layout from what the fragment itself kept.
        controller.recreate();
        Fragment restored = controller.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(restored.getView() instanceof MaterialCardView);
    }

    @Test
    public void nullListGivesNoPages() {
        ViewPager viewPager = pager(null);
        assertEquals(0, viewPager.getAdapter().getCount());
        assertEquals(0, viewPager.getChildCount());
    }
}
