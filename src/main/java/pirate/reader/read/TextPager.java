/*
 * Splits a memory-mapped text file into display lines that fit pageWidth and keeps a sliding
 * window of them in two parallel lists: lineTexts holds each line's characters, and lineOffsets
 * holds the byte offset in the file where that line starts. startLine indexes the top line of the
 * current page within that window. seekTo fills the window around a byte offset, and preloadNext
 * and preloadPrevious extend it by appending or prepending decoded blocks. Both ends are trimmed
 * to about maxCachedLines, with startLine shifted so it keeps pointing at the same line.
 */
package pirate.reader.read;

import android.content.Context;
import android.graphics.Paint;
import android.widget.Toast;

import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pirate.reader.R;

/**
 * 此类是一个文本解析类，作用是把文件中的文字解析成文本，并用于页面显示
 * 1.根据当前页面宽度，字体大小等因素把文字进行分页
 * 2.获取上一页，当前页，下一页的文本
 */
public final class TextPager {
    /**
     * 从文件中转换而来的行文字
     * 1. 列表化
     */
    List lineTexts = new LinkedList();
    /**
     * 从文件中转换而来的行偏移量
     * 1.列表化
     * 2.从整个文件的起始到此行的偏移量
     */
    List lineOffsets = new LinkedList();
    /**
     * 整个文件的长度（字节数）
     */
    int fileLength = 0;
    /**
     * 每行的宽度和每页的行数
     */
    int pageWidth, linesPerPage;
    /**
     * 一次预加载对应的估计字节数（此值与页面宽度和字体大小有关）
     */
    int bytesPerPage;
    /**
     * 当前页面首行在行列表中的索引
     */
    int startLine;
    /**
     * 上一页或下一页
     */
    List pageResult;
    /**
     * 当前页面
     */
    List currentPage;
    /**
     * 默认的字符集
     */
    String charset = "utf-8";
    /**
     * 文件
     */
    RandomAccessFile file;
    /**
     * 文件通道
     */
    FileChannel fileChannel;
    /**
     * 内存映射文件
     */
    MappedByteBuffer mappedBuffer;
    /**
     * 画笔
     */
    Paint paint;
    /**
     * Used only for the toast hints shown by canGoNext and canGoPrevious.
     */
    Context context;
    /**
     * 内存最大保存行数
     */
    int maxCachedLines = 800;
    /**
     * 预加载行数
     */
    int preloadLines = 200;
    /**
     *是否在文件开始和末尾的记录
     */
    boolean atEnd, atStart;


    public TextPager(Context ctx, Paint paint, int maxWidth, int maxHeight) {
        context = ctx;
        // paint is assigned before setLayout because setLayout measures text with it.
        this.paint = paint;
        setLayout(maxWidth, maxHeight);
    }


    private List subPages(int offset) {
        int pageHeight = linesPerPage;
        if (offset < 0) {
            pageHeight = linesPerPage + offset;
            offset = 0;
        } else if (offset + linesPerPage > lineTexts.size()) {
            pageHeight = lineTexts.size() - offset;
        }
        return pageHeight <= 0 ? new ArrayList() : lineTexts.subList(offset, offset + pageHeight);
    }

    private void prependLines(int screenCount) throws UnsupportedEncodingException {
        // An empty window, or one that already starts at byte 0, has nothing before it to load.
        if (lineOffsets.size() == 0)
            return;
        int offset = (Integer) lineOffsets.get(0);
        if (offset <= 0) //已在文件开头
            return;


        //结尾处偏移
        int endOfLast = offset;
        //预计本段开始处偏移
        offset -= bytesPerPage * screenCount;
        //向前定位到换行点之后
        int pos = offset;
        // The scan starts bytesPerPage * screenCount bytes before the first cached line and walks
        // back to just after the nearest line break. If it finds none it stops at 0, and a
        // negative start is clamped to 0 below.
        while (pos > 0) {
            byte b = mappedBuffer.get(pos);
            if (b == (byte) '\n' || b == (byte) '\r') {
                pos++;
                break;
            }
            pos--;
        }
        if (pos < 0)
            pos = 0;
        //从mmap中取出字节码
        int bufferSize = endOfLast - pos;
        char[] buffer = null;
        if (bufferSize > 0) {
            byte[] e = new byte[bufferSize];
            ((Buffer) mappedBuffer).position(pos);
            mappedBuffer.get(e, 0, bufferSize);
            String es = new String(e, charset);
            buffer = es.toCharArray();
        }

        if (buffer == null || buffer.length == 0)
            return;


        int drawFrom = 0;
        int length = buffer.length;
        //生成行
        float wordWidth;
        float theWidth;
        // This local list shadows the field of the same name. Lines are collected here first and
        // moved into the field only after the whole block is split.
        LinkedList lineTexts = new LinkedList(); //文本存放
        LinkedList lineLengths = new LinkedList();//每行字节数
        float[] widths = new float[length]; //文本宽度
        // Every decoded character is measured once, so the wrapping loop only sums widths.
        paint.getTextWidths(buffer, 0, length, widths);
        float scaleX = ReaderOverlay.charSpacing;
        for (int i = 0; i < buffer.length; ) {
            theWidth = 0;
            //遍历寻找断点
            int wordCount = 0;//字节长度
            int wordChars = 0;
            // Finds the end of one display line starting at drawFrom: either at a line break or at
            // the first character that would not fit.
            while (true) { //一行内循环
                if (i == length) {
                    wordCount = wordChars = i - drawFrom;
                    break;
                }
                //如果遇到换行，则完成
                char currentChar = buffer[i];
                if (currentChar == '\r' || currentChar == '\n') {
                    wordCount = wordChars = i + 1 - drawFrom;
                    //检查换行是\n\r,还是\r\n的情况
                    if (i + 1 < length && (buffer[i + 1] == '\n' || buffer[i + 1] == '\r')) {
                        // Two consecutive break characters in any combination, such as \r\n or
                        // \n\n, end a single line. The second one counts toward the byte length
                        // but not toward the text.
                        i++;
                        wordCount = i + 1 - drawFrom;
                    }
                    i++;
                    break;
                }
                //计算文字宽度
                wordWidth = widths[i];
                theWidth += wordWidth + scaleX;

                //超出view宽度
                if (theWidth > pageWidth + scaleX) {//由于有最后一个字词之间没有X坐标偏移，所以这里需要加上它
                    // Each character adds its width plus the spacing, and the last character needs
                    // no trailing gap, hence the extra scaleX. With pageWidth 100, spacing 2 and
                    // widths of 10, the ninth character reaches 108 > 102, so the line keeps eight
                    // characters drawn 94 wide.
                    wordCount = wordChars = i - drawFrom;
                    break;
                }
                i++;
            }//一行内循环
            //添加行
            if (wordChars > 0) {
                String theWord = new String(buffer, drawFrom, wordChars);
                //由于最大行高限制，\r在很多字体下渲染成框框，导致行帐环境变化
                if (theWord.length() < 3)
                    theWord = theWord.replace('\r', ' ').replace('\n', ' ');
                //移除表头数据
                if (lineTexts.size() == preloadLines * screenCount) {
                    // Only the last preloadLines * screenCount lines of the block are kept, which
                    // are the ones directly before the cached window.
                    lineTexts.remove(0);
                    lineLengths.remove(0);
                }
                lineTexts.add(theWord);
                //记录本行的字节数
                byte[] es = new String(buffer, drawFrom, wordCount).getBytes(charset);
                // The byte count includes every break character, because it is used to step
                // offsets back from endOfLast.
                lineLengths.add(es.length);
            }

            if (i == length) { //行循环完成
                //修正物理行偏移量 与 物理行数
                for (int j = lineTexts.size() - 1; j >= 0; j--) {
                    //插入行
                    String theWord = (String) lineTexts.get(j);
                    // Lines are inserted from last to first, and each offset is found by
                    // subtracting its byte count from the running end. This keeps offsets exact
                    // even after head lines were dropped.
                    endOfLast -= ((Integer) lineLengths.get(j));
                    this.lineTexts.add(0, theWord);
                    this.lineOffsets.add(0, endOfLast);
                    // startLine moves with each inserted line, so the current page keeps its
                    // content.
                    startLine++;

                    //删除尾行(如果有)
                    if (this.lineTexts.size() > maxCachedLines) {
                        // Past maxCachedLines, the bottom line of the window is evicted.
                        this.lineTexts.remove(this.lineTexts.size() - 1);
                        this.lineOffsets.remove(this.lineOffsets.size() - 1);
                    }
                }
                break;
            }//最后一行
            drawFrom = i;
        }//一个大段循环

    }

    /**
     * Decodes about bytesPerPage * screenCount bytes after the last cached line, extended to the
     * next line break, and appends at most preloadLines * screenCount lines. The start is the last
     * line's offset plus that line's text re-encoded in charset. Does nothing when the cache is empty.
     */
    private void appendLines(int screenCount) throws UnsupportedEncodingException {
        if (lineOffsets.size() == 0)
            return;
        int offset = (Integer) lineOffsets.get(lineOffsets.size() - 1) + ((String) lineTexts.get(lineTexts.size() - 1)).getBytes(charset).length;
        //从mmap中取出字节码
        if (lineOffsets.size() != 0 && offset < fileLength) {
            // endOffset is a length in bytes, not a position. The target is that far past the
            // start and is then pushed past the next line break.
            int endOffset = bytesPerPage * screenCount;
            int maxLines = preloadLines * screenCount;
            int pos = endOffset + offset;

            //向后定位到换行点之后
            while (pos < fileLength - 1) {
                // Either break character ends the scan, and a following opposite break character
                // (\r\n or \n\r) is skipped as well.
                byte b = mappedBuffer.get(pos++);
                if (b == (byte) '\n') {
                    if (mappedBuffer.get(pos++) != (byte) '\r')
                        pos--;
                    break;
                } else if (b == (byte) '\r') {
                    if (mappedBuffer.get(pos++) != (byte) '\n')
                        pos--;
                    break;
                }
            }
            // Reaching the last byte or beyond reads through to the end of the file.
            if (pos > fileLength || pos == fileLength - 1) { //循环到了文件末尾,或者到了文件最后一个字节
                pos = fileLength;
            }
            //从mmap中取出字节码
            int bufferSize = pos - offset;
            char[] buffer = null;
            if (bufferSize > 0) {
                byte[] e = new byte[bufferSize];
                ((Buffer) mappedBuffer).position(offset);
                mappedBuffer.get(e, 0, bufferSize);
                String es = new String(e, charset);
                buffer = es.toCharArray();
            }

            if (buffer == null || buffer.length == 0)
                return;


            int drawFrom = 0;

            int length = buffer.length;
            //生成行
            float wordWidth;
            float theWidth;
            float[] widths = new float[length]; //文本宽度
            paint.getTextWidths(buffer, 0, length, widths);
            float scaleX = ReaderOverlay.charSpacing;
            int i = 0;
            // At most preloadLines * screenCount lines are added. Decoded text beyond them is
            // dropped and read again by the next call, starting from the new last line.
            for (int lineCount = 0; lineCount < maxLines; lineCount++) {
                theWidth = 0;
                //遍历寻找断点
                int wordCount = 0;//字节长度
                int wordChars = 0;
                while (true) { //一行内循环
                    if (i == length) {
                        wordCount = wordChars = i - drawFrom;
                        break;
                    }
                    //如果遇到换行，则完成
                    char currentChar = buffer[i];
                    if (currentChar == '\r' || currentChar == '\n') {
                        wordCount = wordChars = i + 1 - drawFrom;
                        //检查换行是\n\r,还是\r\n的情况
                        if (i + 1 < length && (buffer[i + 1] == '\n' || buffer[i + 1] == '\r')) {
                            i++;
                            wordCount = i + 1 - drawFrom;
                        }
                        i++;
                        break;
                    }
                    //计算文字宽度
                    wordWidth = widths[i];
                    theWidth += wordWidth + scaleX;

                    //超出view宽度
                    if (theWidth > pageWidth + scaleX) {//由于有最后一个字词之间没有X坐标偏移，所以这里需要加上它
                        wordCount = wordChars = i - drawFrom;
                        break;
                    }
                    i++;
                }//一行内循环
                //添加行
                if (wordChars > 0) {
                    String theWord = new String(buffer, drawFrom, wordChars);
                    //由于最大行高限制，\r在很多字体下渲染成框框，导致行帐环境变化
                    if (theWord.length() < 3)
                        theWord = theWord.replace('\r', ' ').replace('\n', ' ');
                    // The check runs before adding, so the window can hold maxCachedLines + 1
                    // lines. Evicting the top line lowers startLine so it still points at the same
                    // line.
                    if (this.lineTexts.size() > maxCachedLines) {
                        this.lineTexts.remove(0);
                        this.lineOffsets.remove(0);
                        startLine--;
                    }
                    this.lineTexts.add(theWord);
                    this.lineOffsets.add(offset);
                    byte[] es = new String(buffer, drawFrom, wordCount).getBytes(charset);
                    // The next line's offset advances by the byte length of this line's text,
                    // including all its break characters.
                    offset += es.length;
                }

                if (i == length) { //行循环完成
                    break;
                }//最后一行
                drawFrom = i;
            }//一个大段循环
        }
    }

    /**
     * 返回文本
     *
     * @param y 用于判断翻页方向的值
     */
    public final List getPageLines(float y) {
        //进行越界检查
        atStart = false;
        atEnd = false;
        int offset = startLine;
        // One line more than a page is returned.
        int lineCount = linesPerPage + 1;
        // Near the end of the window, the page is pulled back to end on the last line, and a
        // negative y sets atEnd. With 50 lines, linesPerPage 20 and startLine 40, offset becomes
        // 30 and lineCount is then cut from 21 to 20.
        if (offset + lineCount > lineTexts.size()) {
            offset = lineTexts.size() - linesPerPage;
            if (y < 0)
                atEnd = true;
        }
        // offset is negative only when startLine is negative or the window holds fewer lines than
        // a page. It then starts at 0, and a positive y sets atStart.
        if (offset < 0) {
            if (y > 0)
                atStart = true;
            offset = 0;
        }

        int size = lineTexts.size();
        if (offset + lineCount > size)
            lineCount = size - offset;
        List arrayList = new ArrayList();
        for (int i = 0; i < lineCount; i++) {
            arrayList.add((String) lineTexts.get(offset + i));
        }
        return arrayList;

    }

    /**
     * 获取上一页记录
     *
     * @throws NoPreviousPageException 已在第一页
     */
    public final List getPrevPage() throws NoPreviousPageException {
        if (startLine <= 0) {
            throw new NoPreviousPageException();
        }
        pageResult = subPages(startLine - linesPerPage);
        return pageResult;
    }

    /**
     * 获取以startLine为顶部的一页
     */
    public final List getCurrentPage() {
        currentPage = subPages(startLine);
        return currentPage;
    }

    /**
     * 获取下一页记录
     *
     * @throws NoNextPageException 已在最后一页
     */
    public final List getNextPage() throws NoNextPageException {

        // The next page must start at or before the last cached line. With 40 lines and
        // linesPerPage 20, startLine 19 gives a one-line page and startLine 20 throws.
        if (startLine + linesPerPage > lineTexts.size() - 1) {
            throw new NoNextPageException();
        }
        pageResult = subPages(startLine + linesPerPage);
        return pageResult;
    }

    public final void preloadNext() {
        // Appends one block once fewer than preloadLines lines remain below the current page. An
        // encoding error is printed and ignored.
        if (startLine + linesPerPage + preloadLines > lineTexts.size()) {
            try {
                appendLines(1);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public final void preloadPrevious() {
        // Prepends one block once fewer than preloadLines lines remain above startLine.
        if (startLine < preloadLines) {
            try {
                prependLines(1);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing until setLayout has produced a nonzero bytesPerPage. The cache is emptied, and
     * the empty line at offset makes appendLines start exactly at offset (offset plus zero bytes);
     * it is removed afterwards.
     */
    public final void seekTo(int offset) throws UnsupportedEncodingException {
        if (bytesPerPage == 0)
            return;
        /************************初始化页面*********************/
        lineTexts.clear();
        lineOffsets.clear();
        lineOffsets.add(offset);
        lineTexts.add("");
        startLine = 0;
        //先向后取两屏
        appendLines(2);
        // If nothing was appended, as when offset is at or past fileLength, removing the
        // placeholder leaves the window empty.
        if (lineOffsets.size() > 0) {
            lineOffsets.remove(0);
            lineTexts.remove(0);
        }
        //不在文件开头时,向前增加文本
        if (offset > 0) {
            // prependLines raises startLine by the number of lines it inserts, so the page still
            // opens at offset.
            prependLines(2);
        }

    }

    public final int getCurrentOffset() {
        if (lineOffsets.size() == 0)
            return 0;
        // startLine is clamped into the window, and an empty window reports 0.
        int page = startLine;
        if (page < 0)
            page = 0;
        if (page > lineOffsets.size() - 1)
            page = lineOffsets.size() - 1;

        return (Integer) lineOffsets.get(page);
    }


    /**
     * w is the line width in pixels and h the number of lines per page. With w 600, a measured "a"
     * width of 15 and h 20, preloadLines is 200, maxCachedLines is 800 and bytesPerPage is 200 *
     * 80 = 16000. The window is cleared but startLine is kept, so the window needs reloading, as
     * seekTo does.
     */
    public final void setLayout(int w, int h) {


        pageWidth = w;
        linesPerPage = h;
        //预加载参数
        preloadLines = linesPerPage * 10;
        //留四倍预加载行数的缓存空间。
        maxCachedLines = preloadLines * 4;
        //按每行字符数的两倍估算字节数
        bytesPerPage = preloadLines * (int) (w / paint.measureText("a") * 2);
        //清空数据
        lineTexts.clear();
        lineOffsets.clear();
    }

    public final boolean canGoNext() {
        // Uses the same bound as getNextPage, but shows a hint instead of throwing.
        if (startLine + linesPerPage > lineTexts.size() - 1) {
            Toast.makeText(context, R.string.hint_no_next_page, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public final boolean canGoPrevious() {
        // Uses the same bound as getPrevPage, with a hint in place of the exception.
        if (startLine <= 0) {
            Toast.makeText(context, R.string.hint_no_previous_page, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Moves forward past the next line break; offset 0 stays, and with no line after offset it moves
     * back to the last line's start. The pager reloads from there.
     */
    public final int alignToLineStart(int offset) throws UnsupportedEncodingException {
        //向后寻找换行点
        int pos = offset;
        // Offset 0 is taken as a line start and skips the scan.
        while (pos > 0 && pos < fileLength - 1) {
            byte b = mappedBuffer.get(pos++);
            if (b == (byte) '\n') {
                if (mappedBuffer.get(pos++) != (byte) '\r')
                    pos--;
                break;
            } else if (b == (byte) '\r') {
                if (mappedBuffer.get(pos++) != (byte) '\n')
                    pos--;
                break;
            }
        }
        // When the scan reaches the last byte, pos instead backs up to just after the nearest
        // break before min(offset, fileLength - 1).
        if (pos >= fileLength - 1) {
            pos = Math.min(offset, fileLength - 1);
            while (pos > 0 && mappedBuffer.get(pos - 1) != (byte) '\n' && mappedBuffer.get(pos - 1) != (byte) '\r')
                pos--;
        }
        pos = pos < 0 ? 0 : pos;
        offset = pos;
        //偏移参数必须在文字段首
        this.seekTo(offset);
        return offset;
    }
}
