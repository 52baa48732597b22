package com.lanravan.buildeapp.Utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class RegexValidateUtil {
    private static final Pattern CELLPHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean checkCellphone(String phone) {
        return phone != null && CELLPHONE.matcher(phone.trim()).matches();
    }
}
