/*
 * Replaces backslash-u escapes followed by four hex digits with the characters they encode. The
 * text is scanned once, left to right, and every other character is copied as it is. A null input
 * returns null.
 */
package com.zalterix.tenet.yxtlibrary.utils;

public class UnicodeUtil {

    private UnicodeUtil() {
    }

    /**
     * 把文本里的 \\uXXXX 转义换成对应的字符，其余内容原样保留
     */
    public static String decodeUnicode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        int length = text.length();
        while (i < length) {
            char c = text.charAt(i);
            // i + 5 < length makes sure all four digits exist before they are read. For example, a
            // trailing backslash-u-0-4 with only two digits is copied as it is.
            if (c == '\\' && i + 5 < length && text.charAt(i + 1) == 'u' && isHex(text, i + 2)) {
                // The digits are parsed in base 16 and the value is cast to char. For example,
                // 0041 becomes 'A', and the scan resumes after all six characters.
                sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static boolean isHex(String text, int start) {
        for (int j = start; j < start + 4; j++) {
            // Character.digit returns -1 for anything that is not a digit in base 16. One such
            // character makes the escape be copied literally.
            if (Character.digit(text.charAt(j), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
