/*
 * Small string helpers: a null-or-empty check, a first-character JSON guess, and left zero
 * padding.
 */
package com.melrivel.android.utillibrary.utils;

@SuppressWarnings("WeakerAccess")
public class StringUtil {

    public static boolean isNullorEmpty(String string) {
        if (string == null) return true;
        return string.equals("");
    }

    public static boolean isJsonFormat(String json) {
        if (json == null) return false;
        if (json.equals("")) return false;
        // Only the first character is checked, so leading whitespace fails and a string such as
        // "{abc" passes.
        return json.startsWith("{") || json.startsWith("[");
    }

    /**
     * 字串前方補零
     * 若原本字串已經大於指定的長度，則回傳字串本身
     * @param number 原始字串
     * @param totalLength 最終字串總長度
     * @return 補零過後的字串
     */
    public static String fillZero(int number, int totalLength) {
        String newString = String.valueOf(number);
        int strLen = newString.length();
        // Adds one zero per pass until the length reaches totalLength: 7 with length 3 gives
        // "007", while 1234 with length 3 stays "1234".
        while (strLen < totalLength) {
            StringBuilder sb = new StringBuilder();
            sb.append("0").append(newString);// 左補0
            newString = sb.toString();
            strLen = newString.length();
        }
        return newString;
    }

}
