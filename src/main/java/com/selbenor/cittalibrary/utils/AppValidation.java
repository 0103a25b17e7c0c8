/*
 * Checks form fields and shows the result on the field itself: text in a TextInputLayout through
 * toStr, a spinner's selection, and a mobile number by its length. Each validate method returns
 * whether the field passed. It then calls setError, which either shows a message and takes focus
 * or clears the error. The messages are optional varargs that fall back to fixed defaults. The
 * singleton keeps the last context given to getInstance, which setError needs to convert the
 * cleared height from dp.
 */
package com.selbenor.cittalibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.textfield.TextInputLayout;

public class AppValidation {

    private static final String TAG = AppValidation.class.getSimpleName();
    @SuppressLint("StaticFieldLeak")
    private static AppValidation appValidation;
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    /**
     * Each call replaces the stored context, so the instance uses whichever context was passed
     * most recently.
     */
    public static AppValidation getInstance(Context context) {
        if (appValidation == null) {
            appValidation = new AppValidation();
        }
        mContext = context;

        return appValidation;
    }

    public boolean validateString(TextInputLayout textInputLayout, String... validationMessage) {
        boolean isValid;
        if (AppUtils.isValidString(AppUtils.toStr(textInputLayout))) {
            isValid = true;
            setError(textInputLayout, null, false);
        } else {
            isValid = false;
            setError(textInputLayout, (validationMessage != null && validationMessage.length > 0) ? validationMessage[0] : "Required field.", true);
        }
        return isValid;
    }

    public boolean validateSpinner(AppCompatSpinner spinner, String... validationMessage) {
        boolean isValid;
        // Position 0 counts as no choice, so the adapter's first item must be a placeholder; an
        // empty spinner reports -1 and also fails.
        if (spinner.getSelectedItemPosition() > 0) {
            isValid = true;
            setError(spinner, null, false);
        } else {
            isValid = false;
            setError(spinner, (validationMessage != null && validationMessage.length > 0) ? validationMessage[0] : "Required field.", true);
        }
        return isValid;
    }

    /**
     * Checks only the length of the trimmed text, 6 to 13 characters inclusive, not which
     * characters it holds: "12345" fails with the second message and "1234567890" passes.
     */
    public boolean validateMobile(TextInputLayout textInputLayout, String... validationMessages) {
        boolean isValid;
        String value = AppUtils.toStr(textInputLayout);
        String emptyValidationMessage = "Required field.";
        String inValidCharactersValidationMessage = "Enter valid contact no.";
        if (validationMessages != null && validationMessages.length > 0) {
            // One message changes only the empty-field text; the length message keeps its default
            // unless a second message is given.
            emptyValidationMessage = AppUtils.toStr(validationMessages[0]);
            inValidCharactersValidationMessage = (validationMessages.length > 1) ? AppUtils.toStr(validationMessages[1]) : "Enter valid contact no.";
        }

        if (value.length() == 0) {
            isValid = false;
            setError(textInputLayout, emptyValidationMessage, true);
        } else if (value.length() < 6 || value.length() > 13) {
            isValid = false;
            setError(textInputLayout, inValidCharactersValidationMessage, true);
        } else {
            isValid = true;
            setError(textInputLayout, null, false);
        }

        return isValid;
    }

    private void setError(Object object, String errorMessage, boolean isError) {
        try {
            if (object instanceof TextInputLayout) {
                TextInputLayout layout = (TextInputLayout) object;
                ViewGroup.LayoutParams lp = layout.getLayoutParams();
                if (isError) {
                    layout.setErrorEnabled(true);
                    layout.setError(errorMessage);
                    // An error lets the layout grow so the message fits below the field.
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layout.setLayoutParams(lp);
                    // A failure takes focus from any field that failed before it, so when a caller
                    // checks several fields in order, the last failing one ends up focused.
                    layout.requestFocus();
                } else {
                    layout.setErrorEnabled(false);
                    layout.setError(null);
                    // Clearing fixes the height at 60 dp whatever it was before: at density 2.0
                    // the layout becomes 120 pixels tall.
                    lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, mContext.getResources().getDisplayMetrics());
                    layout.setLayoutParams(lp);
                    layout.clearFocus();
                }
            } else if (object instanceof AppCompatSpinner) {
                // Spinner errors are drawn on the selected row's view, and only when that view is
                // a TextView. A valid choice leaves the row as it is.
                AppCompatSpinner spinner = (AppCompatSpinner) object;
                View view = spinner.getSelectedView();
                if (view instanceof TextView && isError) {
                    spinner.requestFocus();
                    TextView selectedTextView = (TextView) view;
                    // The popup shows the fixed text "Required:", while the custom message
                    // replaces the row's displayed text.
                    selectedTextView.setError("Required:");
                    selectedTextView.setTextColor(Color.RED);
                    selectedTextView.setText(errorMessage);
                }
            }
        } catch (Exception e) {
            // Exceptions, such as a null context when getInstance was never called, are logged,
            // and the field stays as far as the update got.
            AppUtils.errorLog(e.getLocalizedMessage());
        }
    }

}
