/*
 * Serializable font record; the File constructor fills in name, absolute path and size from the
 * file and leaves id at 0.
 */
package pirate.reader.model;

import java.io.File;
import java.io.Serializable;

/**
 * One row of tb_font_style: a font file found on the storage.
 */
public class FontInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
	public String filePath;
	public int fileSize;

	public FontInfo()
	{
	}

	public FontInfo(File file)
	{
		name = file.getName();
		filePath = file.getAbsolutePath();
		fileSize = (int) file.length();
	}
}
