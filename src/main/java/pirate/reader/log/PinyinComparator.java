/*
 * Orders book entries by pinyin key, putting "#" after every other key and using plain String
 * order otherwise. Any exception, such as a null key, gives 0.
 */
package pirate.reader.log;

import pirate.reader.download.BookEntry;

/**
 * 按拼音首字母升序比较，"#"排在最后
 */
public final class PinyinComparator {

	public static int compareEntries(BookEntry obj1, BookEntry obj2) {
		int result = 0;
		try {
			if(obj1.pinyin.equals("#") && !obj2.pinyin.equals("#")){
				 result = 1;
			}else if(! obj1.pinyin.equals("#") && obj2.pinyin.equals("#")){
				 result = -1;
			}else{
				 result = obj1.pinyin.compareTo(obj2.pinyin);
			}
		} catch (Exception e) {
		}
		return result;
	}
}
