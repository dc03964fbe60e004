/*
 * Scans a text file in fixed-size character blocks and records each chapter heading it finds as a
 * ChapterEntry holding the heading line's text and the byte offset, in the given charset, where
 * that line starts. Each block is cut after its last newline so only complete lines are matched,
 * and the tail is carried into the next block. chapterOffset counts the bytes of all text already
 * scanned.
 */
package pirate.reader.read;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 章节解析器
 */
public final class ChapterParser {
    public static int bufferSize = 8192;
    public static List parseChapters(String filePath, String charset) {
        List list = new ArrayList();
        BufferedReader bis=null;
        try {
            bis =new BufferedReader(new InputStreamReader(new FileInputStream(filePath), charset));
            char buffer[] = new char[bufferSize];
            // A heading is a fixed leading character, up to six whitespace characters, one to nine
            // numeral characters (ASCII, full-width or from a listed set), up to six whitespace
            // characters, and one of five fixed suffix characters.
            Pattern pattern = Pattern.compile("\u7B2C\\s{0,6}([\u4E00\u4E8C\u4E09\u56DB\u4E94\u516D\u4E03\u516B\u4E5D\u5341\u96F6\u767E\u5343\u4E07\u58F9\u8D30\u53C1\u8086\u4F0D\u9646\u67D2\u634C\u62FE\u84260-9\uFF11\uFF12\uFF13\uFF14\uFF15\uFF16\uFF17\uFF18\uFF19\uFF10]{1,9})\\s{0,6}[\u7AE0\u8282\u56DE\u5377\u7BC7]");
            int chapterOffset = 0;
            String prevData = "";
            String data = "";
            int count = 0;
            //按缓存大小读取
            while ((count = bis.read(buffer)) != -1) {
                prevData = "";
                for (int i = count - 1; i >= 0; i--) {
                    if (buffer[i] == '\n') {
                        //拼接文字数据
                        prevData = data + new String(buffer, 0, i + 1);
                        data = new String(buffer, i + 1, count - i - 1);
                        break;
                    }
                }
                // A block with no newline is only accumulated, and nothing is matched until a
                // later block contains one.
                if (prevData.length() == 0) {
                    data += new String(buffer, 0, count);
                }

                int totalCount = prevData.length();
                int prevChapterEnd = 0;
                Matcher matcher = pattern.matcher(prevData);
                //循环多次匹配
                labelMatch:
                while (matcher.find()) {
                    int i = matcher.start();
                    // Matches that start inside the previous title are skipped.
                    if (i < prevChapterEnd) {
                        continue;
                    }
                    int pos = i;

                    //定位章节名称的开始偏移
                    while (--pos >= 0) {
                        //章节名称到前一个换行符，不允许大于20字符
                        if (i - pos > 20) {
                            // The heading must start within 20 characters of the preceding newline
                            // or of the start of prevData, so a newline 21 characters before the
                            // match drops it.
                            continue labelMatch;
                        }
                        if (prevData.charAt(pos) == '\n') {
                            break;
                        }
                    }
                    //正向定位一下行尾，章节名称最多取到匹配处之后40字符
                    int end = i;
                    do {
                        end++;
                        if (end > totalCount - 1) {
                            end = totalCount;
                            break;
                        }
                    } while (end - i <= 40 && prevData.charAt(end) != '\n');
                    //章节名称与章节内容的分界偏移
                    prevChapterEnd = end;

                    ChapterEntry chapterEntry = new ChapterEntry();
                    // The title runs from just after that newline to the next newline (excluded),
                    // to i + 41, or to the end of prevData, whichever comes first.
                    chapterEntry.title = prevData.substring(pos + 1, end);
                    //计算章节在文件中的字节偏移
                    chapterEntry.offset = prevData.substring(0, pos + 1).getBytes(charset).length + chapterOffset;
                    list.add(chapterEntry);
                }
                chapterOffset += prevData.getBytes(charset).length;
            }
        } catch (IOException e) {
            // On a read or encoding error, the chapters found so far are returned.
            e.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return list;
    }
}
