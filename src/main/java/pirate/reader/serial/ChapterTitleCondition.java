/*
 * HtmlCleaner condition that picks chapter entries: an a, h1, h2 or h3 tag whose text contains 第,
 * then one to nine Chinese or Arabic digits, then a unit such as 章 or 回, with up to six spaces
 * between the parts, as in "第12章".
 */
package pirate.reader.serial;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.htmlcleaner.TagNode;
import org.htmlcleaner.conditional.TagAllCondition;

public final class ChapterTitleCondition extends TagAllCondition {

	Pattern pt = Pattern.compile("第\\s{0,6}([一二三四五六七八九十零百千万壹贰叁肆伍陆柒捌拾萬0-9１２３４５６７８９０]{1,9})\\s{0,6}[章节回卷篇]");

	@Override
	public final boolean satisfy(TagNode tagNode) {
		Matcher m = pt.matcher(tagNode.getText());
		String name = tagNode.getName();
		if (name != null
				&& (name.equals("a") || name.equals("h1") || name.equals("h2") || name.equals("h3"))
				&& m != null && m.find()) {
			return true;
		}
		return false;
	}
}
