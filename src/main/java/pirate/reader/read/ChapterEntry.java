/*
 * Pairs a chapter title with the byte offset of its line in the file.
 */
package pirate.reader.read;

/***
 * 章节数据
 */
public final class ChapterEntry {
    public String title;
    public int offset;
}
