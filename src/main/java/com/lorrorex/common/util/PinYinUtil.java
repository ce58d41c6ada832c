/*
 * Converts Chinese text to Hanyu Pinyin with pinyin4j, either as the first letter of each syllable
 * or as full syllables. Both methods use an uppercase, toneless format with ü written as v. They
 * pass characters with codes up to 128 through unchanged and take the first reading of a character
 * that has several.
 */
package com.lorrorex.common.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音工具
 *
 */
public class PinYinUtil {
	
	/**
	 * 汉字转拼音首字母，英文字符串不变，去除非法字符
	 *
	 */
	public static String getFirstSpell(String chinese) {   
        StringBuffer pybf = new StringBuffer();   
        char[] arr = chinese.toCharArray();   
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();   
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);   
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);   
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);   
        for (int i = 0; i < arr.length; i++) {   
            // Characters above 128 go to pinyin4j; one with no pinyin reading gives null and adds
            // nothing, so non-Chinese symbols outside ASCII vanish.
            if (arr[i] > 128) {   
                try {   
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat);   
                    if (temp != null) {   
                        pybf.append(temp[0].charAt(0));   
                    }   
                } catch (BadHanyuPinyinOutputFormatCombination e) {   
                    e.printStackTrace();   
                }   
            } else {   
                pybf.append(arr[i]);   
            }   
        }   
        // \W strips everything but ASCII letters, digits and underscore, so "中国abc!" becomes
        // "ZGabc".
        return pybf.toString().replaceAll("\\W", "").trim();   
    }   
    
    
    /**
     * 汉字转拼音全拼，英文字符串不变
     *
     */
    public static String getFullSpell(String chinese) {   
        StringBuffer pybf = new StringBuffer();   
        char[] arr = chinese.toCharArray();   
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();   
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);   
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);   
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);   
        for (int i = 0; i < arr.length; i++) {   
            if (arr[i] > 128) {   
                try {   
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat);   
                    if (temp != null) {   
                        pybf.append(temp[0]);   
                    }   
                } catch (BadHanyuPinyinOutputFormatCombination e) {   
                    e.printStackTrace();   
                }   
            } else {   
                pybf.append(arr[i]);   
            }   
        }   
        // Nothing is stripped here: "中国abc!" becomes "ZHONGGUOabc!", with syllables joined without
        // separators.
        return pybf.toString();   
    }   
    
    
}
