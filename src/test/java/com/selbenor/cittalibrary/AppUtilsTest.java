/*
 * Pins down AppUtils helpers under Robolectric: the custom dialog wrapper, lenient number and text
 * parsing, grouped rounded formatting, date conversion, the tablet check and log tagging. Bad
 * input to the parsers is expected to give zero or empty values rather than exceptions.
 */
package com.selbenor.cittalibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.selbenor.cittalibrary.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Instant;
import java.time.LocalDateTime;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void customDialogShowsViewAndHonoursCancelable() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        TextView view = new TextView(activity);
        Dialog dialog = AppUtils.getCustomDialog(activity, view, false);
        dialog.show();
        assertTrue(dialog.isShowing());
        // The view's root being the dialog's decor view shows it became the dialog content.
        assertSame(dialog.getWindow().getDecorView(), view.getRootView());
        assertFalse(shadowOf(dialog).isCancelable());
        // Passing false is expected to block both back-press cancel and cancel on an outside
        // touch.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
    }

    @Test
    public void numbersAndTextComeFromWidgetsAndValues() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText("1,234");
        // Grouping commas are accepted, so the text 1,234 gives 1234 both as int and as double.
        assertEquals(1234, AppUtils.toInt(editText));
        assertEquals(1234.0, AppUtils.toDouble(editText), 0);
        assertEquals(1234.5, AppUtils.toDouble("1,234.50"), 0);
        // Text that is not a number gives 0 instead of throwing.
        assertEquals(0, AppUtils.toInt("12a"));
        assertEquals(12, AppUtils.toInt("12.5"));
        // A negative amount is expected to come back as 0.0.
        assertEquals(0.0, AppUtils.toDouble("-1"), 0);
        // A double argument is cut to its integer part, 3.9 giving 3, and the text 12.5 gives 12.
        assertEquals(3, AppUtils.toInt(3.9));
        assertEquals("hi", AppUtils.toStr("  hi "));
        // The literal text NULL is treated like a null reference and gives an empty string.
        assertEquals("", AppUtils.toStr("NULL"));
        assertEquals("", AppUtils.toStr(null));
    }

    @Test
    public void formatDoubleRoundsAndGroups() {
        // The expected strings show grouping commas and rounding: 1234567.456 becomes 1,234,567.46
        // even with 3 passed, and 12.345 with 0 loses its fraction.
        assertEquals("1,234,567.46", AppUtils.formatDouble(1234567.456, 3));
        assertEquals("12", AppUtils.formatDouble(12.345, 0));
        assertEquals("-1,234.5", AppUtils.formatDouble(-1234.5, 1));
        assertEquals("1,234.5", AppUtils.formatDouble(1234.5));
    }

    @Test
    public void datesConvertAndBadInputGivesEmpty() {
        // The text is parsed with the first pattern and written with the second; text that does
        // not match, or null, is expected to give an empty string.
        assertEquals("05/03/2024", AppUtils.convertDateFormat("yyyy-MM-dd", "dd/MM/yyyy", "2024-03-05"));
        assertEquals("", AppUtils.convertDateFormat("yyyy-MM-dd", "dd/MM/yyyy", "March"));
        assertEquals("", AppUtils.convertDateFormat("yyyy-MM-dd", "dd/MM/yyyy", null));
        // Both parse calls throw on malformed text, so these lines pass only if the results read
        // as an ISO instant and an ISO local date-time.
        Instant.parse(AppUtils.getUTCDateTime());
        LocalDateTime.parse(AppUtils.getCurrentDateTime("yyyy"));
    }

    @Test
    public void checkIsTabletMeasuresTheDiagonal() {
        // A new activity is set up after changing qualifiers so it reads the new screen size.
        assertFalse(AppUtils.checkIsTablet(Robolectric.setupActivity(TestActivity.class)));
        // At mdpi, 160 dots per inch, 800 by 1280 dp is 5 by 8 inches, a diagonal of about 9.4
        // inches, which the check is expected to count as a tablet.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp-mdpi");
        assertTrue(AppUtils.checkIsTablet(Robolectric.setupActivity(TestActivity.class)));
    }

    @Test
    public void logHelpersWriteTheMessage() {
        // Both helpers log under the tag AppUtils; errorLog writes the exception's message, and
        // the entries appear in call order.
        AppUtils.errorLog(new Exception("boom"));
        AppUtils.infoLog("ready");
        assertEquals("boom", ShadowLog.getLogsForTag("AppUtils").get(0).msg);
        assertEquals("ready", ShadowLog.getLogsForTag("AppUtils").get(1).msg);
    }
}
