/*
 * Runs the validation helpers that TestActivity exposes against real Material and AppCompat
 * widgets attached to the activity, checking both the returned flag and the error shown on the
 * widget.
 */
package com.selbenor.cittalibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppValidationTest {
    private final TestActivity activity = Robolectric.setupActivity(TestActivity.class);

    /**
     * Adding the edit text as a child makes it the layout's edit text, so getEditText() finds it;
     * attaching to the activity content puts the field in a window.
     */
    private TextInputLayout field(String text) {
        TextInputLayout layout = new TextInputLayout(activity);
        // Takes the layout's context so the edit text gets the same themed context as its parent.
        TextInputEditText editText = new TextInputEditText(layout.getContext());
        editText.setText(text);
        layout.addView(editText);
        activity.content.addView(layout);
        return layout;
    }

    @Test
    public void validateStringShowsAndClearsRequiredError() {
        // A lone space counts as empty, so the check fails and shows the required error.
        TextInputLayout layout = field(" ");
        assertFalse(activity.appValidation.validateString(layout));
        assertEquals("Required field.", layout.getError().toString());

        layout.getEditText().setText("Ann");
        assertTrue(activity.appValidation.validateString(layout));
        // A passing check is expected to clear the earlier error back to null.
        assertNull(layout.getError());
    }

    @Test
    public void validateMobileChecksLengthBounds() {
        // Empty text fails; the cases below set the bounds at 6 to 13 digits, with 5 and 14
        // failing.
        assertFalse(activity.appValidation.validateMobile(field("")));
        TextInputLayout tooShort = field("12345");
        assertFalse(activity.appValidation.validateMobile(tooShort));
        assertEquals("Enter valid contact no.", tooShort.getError().toString());
        assertTrue(activity.appValidation.validateMobile(field("123456")));
        assertTrue(activity.appValidation.validateMobile(field("1234567890123")));
        assertFalse(activity.appValidation.validateMobile(field("12345678901234")));
    }

    @Test
    public void validateSpinnerRejectsThePlaceholder() {
        AppCompatSpinner spinner = new AppCompatSpinner(activity);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, new String[]{"Select", "Blue"}));
        activity.content.addView(spinner);
        // Idling the main looper lets the spinner settle its selection before the check reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0, the placeholder Select, fails the check.
        assertFalse(activity.appValidation.validateSpinner(spinner));
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.appValidation.validateSpinner(spinner));
        TextView selected = (TextView) spinner.getSelectedView();
        assertEquals("Blue", selected.getText().toString());
        // Once a real choice passes, the selected item view carries no error.
        assertNull(selected.getError());
    }
}
