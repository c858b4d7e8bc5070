package com.android.neusoft.rmfy.util;

import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 编号与输入校验工具类
 */
public class IdUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    /**
     * 8 to 16 characters, only digits and letters, at least one of each.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[\\dA-Za-z]{8,16}$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static String generateId() {
        // Gives 32 hex characters: a random UUID with its four hyphens removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * An 18-character resident ID number whose last character is its check code.
     */
    public static boolean isIdCard(String id) {
        if (id == null || !ID_CARD.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The pattern has already ensured that the first 17 characters are digits, so each
            // char minus '0' is 0 to 9.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The remainder 0 to 10 indexes the 11 check characters, so remainder 2 needs 'X'. A
        // lowercase x is accepted as well.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    public static boolean isValid(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isPasswordValid(String password) {
        return isValid(password);
    }
}
