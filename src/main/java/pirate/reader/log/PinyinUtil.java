/*
 * Builds an uppercase pinyin sort key from a title: listed punctuation is stripped, uppercase
 * ASCII letters are kept, every other character goes through pinyin4j, and a key not starting with
 * A to Z becomes "#".
 */
package pirate.reader.log;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * @说明:提供汉字转换为拼音
 */
public final class PinyinUtil {

	/**
	 * Set once in the static block: lowercase, no tone marks, u-umlaut written as v.
	 */
	static HanyuPinyinOutputFormat formatter = null;
	 private static String toPinyin(char ch) {
	        String h = "" + ch;
	        try {
	        	// A null array, as for characters with no pinyin, keeps the character itself; a
	        	// character with several readings takes the first.
	        	String[] arr = PinyinHelper.toHanyuPinyinStringArray(ch,formatter);
	            if(arr != null && arr.length > 0)
	               h = arr[0];
	        } catch (BadHanyuPinyinOutputFormatCombination e) {
	            e.printStackTrace();
	            h = "#";
	        }
	        return h;
	 }

	 static {
	        formatter = new HanyuPinyinOutputFormat();
	        formatter.setCaseType(HanyuPinyinCaseType.LOWERCASE);
	        formatter.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	        formatter.setVCharType(HanyuPinyinVCharType.WITH_V);
	 }
	 
    public static String toSortKey(String h) {
        h = h.replaceAll("[\\[\\]<>\\(\\)（）【】《》{}\"\'“‘：:_——-]","");
        char[] arr = h.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (char ch : arr) {
        	if(ch >= 'A' && ch <= 'Z'){
        		sb.append(ch);
        	}else{
        		String s = toPinyin(ch);
        		if (TextUtils.isEmpty(s))
        			continue;
        		sb.append(s);
        	}
        }
        	
        h = sb.toString().toUpperCase();
        boolean valid = !TextUtils.isEmpty(h);
        // Example: "《三体》" becomes "santi", then "SANTI", which is kept; "123" starts with '1' and
        // becomes "#".
        valid = valid && h.charAt(0) >= 'A' && h.charAt(0) <= 'Z';
        
        if(!valid)
        	h= "#";
        return h;
    }
}
