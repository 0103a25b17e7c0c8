package com.selbenor.cittalibrary.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selbenor.cittalibrary.customview.CustomAlertDialog;
import com.selbenor.cittalibrary.customview.CustomSnackBar;
import com.selbenor.cittalibrary.customview.CustomToast;
import com.selbenor.cittalibrary.model.CustomDialogModel;
import com.selbenor.cittalibrary.model.CustomSnackBarModel;
import com.selbenor.cittalibrary.model.CustomToastModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class AppUtils {

    /**
     * Only constructs the CustomAlertDialog and calls its setView; nothing is returned, so the
     * caller keeps no reference to the dialog.
     */
    public static void setCustomAlertDialog(Context context, CustomDialogModel customDialogModel, String dialogEndPoint) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, customDialogModel, dialogEndPoint);
        customAlertDialog.setView();
    }

    /**
     * Returns the dialog without showing it, so the caller must call show; the one flag controls
     * both back-button and outside-touch cancelling.
     */
    public static Dialog getCustomDialog(Context context, View view, boolean isCancelable) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        // Window features must be requested before setContentView adds the content, which is why
        // this comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Set after the content so the window spans the full width while its height follows the
        // content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    private static final String TAG = AppUtils.class.getSimpleName();

    /**
     * Estimates the physical diagonal from pixel counts and dpi: 1080 by 1920 pixels at 400 dpi on
     * both axes gives 2.7 by 4.8 inches, a diagonal of about 5.5, so false. The context must be an
     * Activity or the cast throws.
     */
    public static boolean checkIsTablet(Context context) {
        boolean isTablet = false;

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float widthInches = metrics.widthPixels / metrics.xdpi;
        float heightInches = metrics.heightPixels / metrics.ydpi;
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
        if (diagonalInches >= 6.5) {
            isTablet = true;
        }

        return isTablet;
    }

    /**
     * All four log helpers work the same way: an Exception is logged by its localized message and
     * anything else by toString. requireNonNull throws when that message is null, and a null
     * argument throws at toString.
     */
    public static void errorLog(Object data) {
        String output;
        if (data instanceof Exception) {
            output = ((Exception) data).getLocalizedMessage();
        } else {
            output = data.toString();
        }
        Log.e(TAG, Objects.requireNonNull(output));
    }

    public static void debugLog(Object data) {
        String output;
        if (data instanceof Exception) {
            output = ((Exception) data).getLocalizedMessage();
        } else {
            output = data.toString();
        }
        Log.d(TAG, Objects.requireNonNull(output));
    }

    public static void warningLog(Object data) {
        String output;
        if (data instanceof Exception) {
            output = ((Exception) data).getLocalizedMessage();
        } else {
            output = data.toString();
        }
        Log.w(TAG, Objects.requireNonNull(output));
    }

    public static void infoLog(Object data) {
        String output;
        if (data instanceof Exception) {
            output = ((Exception) data).getLocalizedMessage();
        } else {
            output = data.toString();
        }
        Log.i(TAG, Objects.requireNonNull(output));
    }

    public static boolean isDigitOnly(String value) {
        if (value.matches("[0-9.]+")) {
            return true;
        }

        return false;
    }

    public static boolean isValidString(String value) {
        // Null, empty text and the word null in any letter case count as invalid; text made only
        // of spaces counts as valid.
        return (value != null && !TextUtils.isEmpty(value) && !value.equalsIgnoreCase("null"));
    }

    public static String formatDouble(Object value, int maxDecimalPlace) {
        maxDecimalPlace = 0 <= maxDecimalPlace ? maxDecimalPlace : 0; //validate it to 0 decimal place in-case input is negative.
        // With maxDecimalPlace 2 the pattern is "%.2f", so 1234.567 becomes "1234.57", which is
        // parsed back and passed to formatDouble(double) for grouping.
        String formatPattern = "%." + maxDecimalPlace + "f";
        // Locale.ENGLISH keeps the dot as the decimal separator, so Double.parseDouble can read
        // the text back.
        String formattedIntoString = String.format(Locale.ENGLISH, formatPattern, AppUtils.toDouble(value));
        return AppUtils.formatDouble(Double.parseDouble(formattedIntoString));
    }

    public static String formatDouble(double value) {
        NumberFormat localeBasedCurrencyFormat = NumberFormat.getNumberInstance();
        localeBasedCurrencyFormat.setCurrency(Currency.getInstance(Locale.getDefault()));
        localeBasedCurrencyFormat.setMaximumFractionDigits(3);
        localeBasedCurrencyFormat.setRoundingMode(RoundingMode.HALF_UP);
        // DecimalFormat takes the grouping size from the last group, so this pattern groups by
        // three and keeps at most two fraction digits: 1234567.891 becomes "1,234,567.89" in an
        // English default locale. Separators follow the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#,##,###.##");

        return decimalFormat.format(value);
    }

    /**
     * Returns the trimmed text, or "" for null input, for text that isValidString rejects, or when
     * any exception occurs; objects that are not widgets go through toString.
     */
    public static String toStr(Object value) {
        try {
            if (value == null) {
                return "";
            } else {
                if (value instanceof TextInputLayout) {
                    value = ((TextInputLayout) value).getEditText().getText().toString();
                } else if (value instanceof TextInputEditText) {
                    value = ((TextInputEditText) value).getText().toString();
                } else if (value instanceof androidx.appcompat.widget.AppCompatEditText) {
                    value = ((androidx.appcompat.widget.AppCompatEditText) value).getText().toString();
                } else if (value instanceof EditText) {
                    value = ((EditText) value).getText().toString();
                } else if (value instanceof androidx.appcompat.widget.AppCompatTextView) {
                    value = ((androidx.appcompat.widget.AppCompatTextView) value).getText().toString();
                } else if (value instanceof TextView) {
                    value = ((TextView) value).getText().toString();
                }

                // Validity is checked before trimming, so text of only spaces passes and then
                // trims to "".
                return (isValidString(value.toString())) ? value.toString().trim() : "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getLocalizedMessage();

            errorLog(e);
            return "";
        }
    }

    public static boolean isPositiveInteger(int value) {
        return (value > 0);
    }

    /**
     * Widget text and strings are parsed after removing commas, so "1,234" becomes 1234, and
     * invalid or non-digit text gives 0. Decimal text and a Double are truncated toward zero, so
     * "12.5" becomes 12 and 3.9 becomes 3. Any other type is parsed from toString, which throws
     * NumberFormatException for non-integer text.
     */
    public static int toInt(Object data) {
        Object value;
        if (data == null) {
            return 0;
        } else {
            if (data instanceof TextInputLayout) {
                value = ((TextInputLayout) data).getEditText().getText().toString();
            } else if (data instanceof TextInputEditText) {
                value = ((TextInputEditText) data).getText().toString();
            } else if (data instanceof androidx.appcompat.widget.AppCompatEditText) {
                value = ((androidx.appcompat.widget.AppCompatEditText) data).getText().toString();
            } else if (data instanceof EditText) {
                value = ((EditText) data).getText().toString();
            } else if (data instanceof androidx.appcompat.widget.AppCompatTextView) {
                value = ((androidx.appcompat.widget.AppCompatTextView) data).getText().toString();
            } else if (data instanceof TextView) {
                value = ((TextView) data).getText().toString();
            } else {
                value = data;
            }

            if (value instanceof String) {
                if (isValidString(value.toString())) {
                    String tempValue = value.toString();
                    // Both branches run the same digit check and parse; they differ only in
                    // removing the commas first.
                    if (tempValue.contains(",")) {
                        tempValue = tempValue.replace(",", "");
                        if (isDigitOnly(tempValue)) {
                            return (int) Double.parseDouble(tempValue);
                        } else {
                            return 0;
                        }
                    } else {
                        if (isDigitOnly(tempValue)) {
                            return (int) Double.parseDouble(tempValue);
                        } else {
                            return 0;
                        }
                    }
                } else {
                    return 0;
                }
            } else if (value instanceof Double) {
                return ((isValidString(value.toString())) ? ((Double) value).intValue() : 0);
            } else {
                // For example, an Integer 7 or a Long 7 gives 7 here, while a Float 2.5 has the
                // text "2.5" and throws.
                return Integer.parseInt(value.toString());
            }
        }
    }

    /**
     * Uses the same unwrapping and string rules as toInt but keeps the fraction, so "1,234.5"
     * gives 1234.5 and "-3" gives 0. Other objects, such as an Integer, are parsed from toString.
     */
    public static double toDouble(Object data) {
        Object value;
        if (data == null) {
            return 0;
        } else {
            if (data instanceof TextInputLayout) {
                // requireNonNull turns a layout without an EditText into a NullPointerException,
                // which, unlike in toStr, is not caught here.
                value = Objects.requireNonNull(((TextInputLayout) data).getEditText()).getText().toString();
            } else if (data instanceof TextInputEditText) {
                value = Objects.requireNonNull(((TextInputEditText) data).getText()).toString();
            } else if (data instanceof androidx.appcompat.widget.AppCompatEditText) {
                value = Objects.requireNonNull(((androidx.appcompat.widget.AppCompatEditText) data).getText()).toString();
            } else if (data instanceof EditText) {
                value = Objects.requireNonNull(((EditText) data).getText()).toString();
            } else if (data instanceof androidx.appcompat.widget.AppCompatTextView) {
                value = Objects.requireNonNull(((androidx.appcompat.widget.AppCompatTextView) data).getText().toString());
            } else if (data instanceof TextView) {
                value = ((TextView) data).getText().toString();
            } else {
                value = data;
            }

            if (value instanceof String) {
                if (isValidString(value.toString())) {
                    String tempValue = value.toString();
                    if (tempValue.contains(",")) {
                        tempValue = tempValue.replace(",", "");
                        if (isDigitOnly(tempValue)) {
                            return Double.parseDouble(tempValue);
                        } else {
                            return 0;
                        }
                    } else {
                        if (isDigitOnly(tempValue)) {
                            return Double.parseDouble(tempValue);
                        } else {
                            return 0;
                        }
                    }
                } else {
                    return 0;
                }
            } else {
                return Double.parseDouble(value.toString());
            }
        }
    }

    /**
     * On API 26 and above, formatPattern is ignored and the ISO-8601 local date-time text is
     * returned, with fractional seconds; older versions format with the pattern in the default
     * locale and time zone.
     */
    public static String getCurrentDateTime(String formatPattern) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return LocalDateTime.now().toString();
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getDefault());
            SimpleDateFormat sdf = new SimpleDateFormat(formatPattern);
            return sdf.format(cal.getTime());
        }
    }

    /**
     * Both branches give UTC ISO-8601 text, but the API 26 path can add fractional seconds and
     * always ends with Z, while the older path stops at whole seconds with no zone marker, so a
     * caller parsing the result must accept both forms.
     */
    public static String getUTCDateTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Instant.now().toString();
        } else {
            try {
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                return sdf.format(date);
            } catch (Exception e) {
                errorLog(e.getLocalizedMessage());
                return null;
            }
        }
    }

    /**
     * Both formats use the US locale, so month and day names are English; text that isValidString
     * rejects, or any parse failure, gives "". SimpleDateFormat parses leniently by default, so a
     * day such as 32 rolls into the next month instead of failing.
     */
    public static String convertDateFormat(String currentDateFormat, String convertedDateFormat, String dateInString) {
        try {
            if (!isValidString(dateInString)) {
                return "";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(currentDateFormat, Locale.US);
            SimpleDateFormat output = new SimpleDateFormat(convertedDateFormat, Locale.US);
            Date d = sdf.parse(dateInString);
            return output.format(Objects.requireNonNull(d));
        } catch (Exception e) {
            errorLog(e.getLocalizedMessage());
            return "";
        }
    }

    /**
     * On API 23 and above, connected means the active network has the VALIDATED capability, which
     * the system sets after confirming internet access; older versions also accept a network that
     * is only connecting. Any exception gives false.
     */
    public static boolean isConnected(Context context) {
        boolean connected;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities networkCapabilities = Objects.requireNonNull(cm).getNetworkCapabilities(cm.getActiveNetwork());
                connected = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            } else {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                connected = (networkInfo != null && (networkInfo.isConnectedOrConnecting() || networkInfo.isConnected()));
            }
        } catch (Exception e) {
            errorLog(e);
            connected = false;
        }

        return connected;
    }

    public static void showSimpleToast(Context context, String message, boolean isLongDuration) {
        CustomToastModel customToastModel = new CustomToastModel();
        customToastModel.setToastMessage(message);
        customToastModel.setLong(isLongDuration);
        customToastModel.setToastLayout(0);

        CustomToast customToast = new CustomToast(context, customToastModel);
        customToast.showToast();
    }

    public static void showCustomToast(Context context, CustomToastModel customToastModel) {
        CustomToast customToast = new CustomToast(context, customToastModel);
        customToast.showToast();
    }

    public static void showSnackBar(Context context, CustomSnackBarModel customSnackBarModel) {
        CustomSnackBar.showSnackBar(context, customSnackBarModel);
    }
}
