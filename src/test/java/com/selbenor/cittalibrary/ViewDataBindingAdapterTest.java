/*
 * Checks that setImageToView eventually puts a bitmap into an ImageView attached to the test
 * activity.
 */
package com.selbenor.cittalibrary;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.selbenor.cittalibrary.adapter.ViewDataBindingAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingAdapterTest {

    @Test
    public void bindImageLoadsBitmapIntoView() throws InterruptedException {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        ImageView imageView = new ImageView(activity);
        activity.content.addView(imageView, 40, 40);
        ViewDataBindingAdapter.setImageToView(imageView, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // The image arrives asynchronously, so this polls up to 100 times at 20 ms, about two
        // seconds, idling the main looper each round so a posted result can land, and stops as
        // soon as a drawable is set.
        for (int i = 0; i < 100 && imageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(imageView.getDrawable());
    }
}
