package com.lanravan.buildeapp.Utils;

/**
 * Phone number display helpers.
 */
public class MobileUtils {
    /** Masks the middle digits: "13812345678" -> "138****5678". Short or null input is returned as is. */
    public static String midleReplaceStar(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < phone.length() - 4; i++) sb.append('*');
        return sb.append(phone.substring(phone.length() - 4)).toString();
    }
}
