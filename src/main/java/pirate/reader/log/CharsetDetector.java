/*
 * Guesses a file's text encoding by decoding its first bytes with each name in charsetNames in
 * turn, and the first that decodes without error wins. detectCharset marks the buffered stream at
 * the start and resets it after each failed try, so every candidate sees the same bytes. GB18030
 * is returned when no name matches or an exception escapes the loop.
 */
package pirate.reader.log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

/**
 * 检查文件的编码格式
 */
public final class CharsetDetector
{
	/**
	 * 依次尝试的编码列表
	 */
    private static String[] charsetNames ={"GBK", "HZ-GB-2312", "Big5","ISO-2022-CN", "GB18030", "Unicode", "ASCII", "UTF-8","UTF-16LE", "UTF-16BE", "UTF-16"};
	
	/** 
	 * 检查流开头的数据是否符合某种编码
 	 *
	 * @param in
	 * @param c
	 * @return
	 */
	private static boolean matchesCharset(InputStream in, Charset c) 
	{
		ReadableByteChannel bin = Channels.newChannel(in);
		CharsetDecoder dec = c.newDecoder();
		ByteBuffer bb = ByteBuffer.allocate(4096);
		CharBuffer cb = CharBuffer.allocate(2048);
		int read = 0;
		try
		{
			read = bin.read(bb);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		((Buffer) bb).flip();
		boolean endOfInput = false;
		// Left false after a successful read, so a multi-byte sequence cut off at the 4096-byte
		// boundary counts as underflow rather than malformed. For an empty file read is -1, the
		// empty buffer decodes with no error, and GBK is reported.
		if (read == -1)
		{
			endOfInput = true;
		} else
		{
			endOfInput = false;
		}
		CoderResult result = dec.decode(bb, cb, endOfInput);
		((Buffer) cb).clear();
		if (result == CoderResult.OVERFLOW) 
		{
			while (result == CoderResult.OVERFLOW) 
			{
				result = dec.decode(bb, cb, endOfInput);
				((Buffer) cb).clear();
			}
		}
		if (result.isError() || result.isMalformed() || result.isUnmappable())
		{
			return false;
		} 
		else
		{
			bb.compact();
			return true;
		}
	}

	/**
	 * 获得文件的编码格式
	 *
     * @param file
	 * @return
	 */
	public static String detectCharset(File file) 
	{
		String charset = "GB18030";// 默认编码
		int size = charsetNames.length;
		int i = 0;
		FileInputStream in = null;
		try 
		{
			in = new FileInputStream(file);
			BufferedInputStream bis = new BufferedInputStream(in);
			// The read limit lets reset rewind to the start after each trial read of up to 4096
			// bytes.
			bis.mark(bis.available());

			// The first name that decodes the sample wins, so list order decides between charsets
			// that both accept the same bytes.
			while (i < size) 
			{
				// forName throws for a name the platform lacks, and that catch sits outside the
				// loop, so later names are never tried.
				boolean matched = matchesCharset(bis,Charset.forName(charsetNames[i]));
				if (matched) 
				{
					Logger.error("charset detected",charsetNames[i]);
					charset = charsetNames[i];
					break;
				}
				bis.reset();
				i++;
			}
			bis.close();
			in.close();
		} catch (IllegalCharsetNameException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return  charset;
	}
}
