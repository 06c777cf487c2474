package com.hc360.pss.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * @description 汉字转拼音
 */
public class PinyinUtil {

	/**
	 * 取每个汉字拼音的首字母，非汉字原样保留，例如 "中国A1" 得到 "zgA1"。Letters are lower case, as
	 * pinyin4j gives them. Null gives null.
	 */
	public static String getPinYinHeadChar(String str) {
		if (str == null) {
			return null;
		}
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			// null for a character that is not Chinese; a polyphone takes its first reading.
			String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
			if (pinyin != null && pinyin.length > 0 && pinyin[0] != null && pinyin[0].length() > 0) {
				buffer.append(pinyin[0].charAt(0));
			} else {
				buffer.append(c);
			}
		}
		return buffer.toString();
	}
}
