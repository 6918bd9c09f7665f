/*
 * Converts Chinese text to lowercase pinyin without tones using pinyin4j, either as full syllables
 * or as initials only. Both methods share getFormat. For a character with several readings, both
 * use the first reading returned.
 */
package com.zalterix.tenet.yuantenet.user.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class PinyinUtil {

    private static HanyuPinyinOutputFormat getFormat() {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as the letter 'v'.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        return format;
    }

    /**
     * 全拼（小写，不带声调），非汉字原样保留
     */
    public static String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = getFormat();
        StringBuilder output = new StringBuilder();
        for (char c : inputString.trim().toCharArray()) {
            String[] temp = null;
            // Only the CJK range U+4E00..U+9FA5 is looked up. Letters, digits, spaces and other
            // symbols are copied unchanged, so "Li明" gives "Liming".
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    temp = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            if (temp != null && temp.length > 0) {
                output.append(temp[0]);
            } else {
                output.append(c);
            }
        }
        return output.toString();
    }

    /**
     * 首字母（汉字取拼音首字母，其他字母数字原样保留）
     */
    public static String getFirstSpell(String chinese) {
        HanyuPinyinOutputFormat format = getFormat();
        StringBuilder output = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            // Any character above 128 is looked up. One with no pinyin, such as full-width
            // punctuation, is dropped rather than copied.
            if (c > 128) {
                String[] temp = null;
                try {
                    temp = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
                if (temp != null && temp.length > 0) {
                    output.append(temp[0].charAt(0));
                }
            } else {
                output.append(c);
            }
        }
        // Removing non-word characters strips spaces and punctuation but keeps letters, digits and
        // underscores, and case is not changed. For example, "张 三A" becomes "z sA" and then "zsA".
        return output.toString().replaceAll("\\W", "").trim();
    }
}
