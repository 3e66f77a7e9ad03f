/*
 * Stateless helpers the screens call around requests: check vets a reply's status and shows its
 * message, isExpired reads a server time, isPhoneNumber vets input, and hideKeyboard closes the
 * soft keyboard for a field.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ApiResponseChecker {
    /** How the API writes times, endTime among them. */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** A reply with httpStatus 200 passes; any other shows its message and fails. */
    public static boolean check(Context context, String code, String msg, int httpStatus) {
        if (httpStatus == 200) {
            return true;
        }
        // Example: status 500 with an empty msg and code "E1" shows 请求失败(E1); any non-empty msg is
        // shown as it is.
        ToastUtils.show(context, TextUtils.isEmpty(msg) ? "请求失败(" + code + ")" : msg);
        return false;
    }

    /** An end time that has passed, or that can't be read, is expired. */
    public static boolean isExpired(String endTime) {
        try {
            // SimpleDateFormat keeps state while parsing, so each call builds its own. The time is
            // read in the device's default time zone.
            Date end = new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).parse(endTime);
            // An end time exactly equal to now is not yet expired.
            return end == null || end.getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return true;
        }
    }

    /** A mainland mobile number: 11 digits, starting 13 to 19. */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string to fit the pattern, so ten digits, or a number starting
        // with 12, fails; null returns false.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the field must be attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
