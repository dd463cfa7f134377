/*
 * Checks user input against fixed formats; each check returns false for null and otherwise needs
 * the whole string to fit, since matches() allows no extra characters around the pattern.
 */
package library.tools.util;

import java.util.regex.Pattern;

public class StringValidator {
    // Mainland mobile number: 11 digits starting with 13-19.
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    // Taxpayer identification number: 15 to 20 letters or digits.
    private static final Pattern TAX_ID = Pattern.compile("[0-9A-Za-z]{15,20}");
    /**
     * A local part of word characters, dots, percent, plus or minus, then domain labels and a
     * final label of at least two letters.
     */
    private static final Pattern EMAIL = Pattern.compile("[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    // Passwords are 6 to 12 characters of any kind.
    public static boolean isMinLengthSix(String text) {
        return text != null && text.length() >= 6 && text.length() <= 12;
    }

    public static boolean isValidIdText(String text) {
        return text != null && TAX_ID.matcher(text).matches();
    }

    public static boolean isEmailAddress(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
