/*
 * Converts a string to lowercase pinyin one character at a time with the Pinyin helper library,
 * and tests whether a string contains only ASCII letters.
 */
package cn.calvafen.indexlist.index;

import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * 返回输入字符串中，汉字对应的拼音（小写）
     * @param str 输入字符串
     */
    public static String toPinyin(String str){
        char[] charArray = str.trim().toCharArray();
        String pinyin = "";
        for (int i = 0; i < charArray.length; i++) {
            // Syllables are joined with no separator, and the input is trimmed first.
            pinyin += com.github.promeg.pinyinhelper.Pinyin.toPinyin(charArray[i]);
        }
        return pinyin.toLowerCase();
    }

    /**
     * 判断字符串是否都为英文
     * @param str 需要判断的字符串
     */
    public static boolean isLetters(String str){
        String reg = "^[a-zA-Z]+$";
        // An empty string returns false, because + needs at least one letter.
        return Pattern.matches(reg, str);
    }
}
