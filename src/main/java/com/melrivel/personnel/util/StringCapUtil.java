package com.melrivel.personnel.util;

/**
 * Capitalises names for display.
 */
public class StringCapUtil {

    /**
     * Upper-cases the first letter of each word and lower-cases the rest, so "JOHN SMITH" and
     * "john smith" both become "John Smith". Words are split on whitespace. The result has the same
     * length as the input, so character ranges found in the raw text still fit it. Null and empty
     * strings are returned as they are.
     */
    public static String CapWords(String text) {
        if (text == null || text.isEmpty()) return text;
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // A word starts at index 0 or after whitespace. Hyphens and apostrophes do not start a
            // word, so "anne-marie" becomes "Anne-marie".
            boolean wordStart = i == 0 || Character.isWhitespace(chars[i - 1]);
            // Converting char by char keeps one char per char, which keeps the length.
            chars[i] = wordStart ? Character.toUpperCase(chars[i]) : Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }
}
