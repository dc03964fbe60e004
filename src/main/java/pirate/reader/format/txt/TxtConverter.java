/*
 * Reads a UMD file in one forward pass, appends the inflated text of every qualifying '$' block to
 * an in-memory buffer, and then decodes that buffer and writes it out. convert drives the loop,
 * readLittle assembles little-endian integers, and inflate appends one zlib block to the shared
 * buffer. The id of the latest '#' chunk is the only state carried between iterations, and it
 * decides whether the next '$' block counts as text.
 */
package pirate.reader.format.txt;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Turns a UMD book into a UTF-8 text file. A UMD file is the magic 89 9B 9A DE followed by
 * chunks: '#', a 16-bit id, a flag byte and a length byte (chunk size), then data; and '$'
 * blocks: '$', a 32-bit check number and a 32-bit length (block size), then data. The text is in
 * the zlib-compressed '$' blocks that don't belong to an index chunk (ids 0x81 and up), as
 * UTF-16LE with U+2029 between paragraphs.
 */
public class TxtConverter {

	public void convert(String src, String dstTxt) throws IOException {
		DataInputStream input = new DataInputStream(new BufferedInputStream(new FileInputStream(src)));
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		try {
			// readInt is big-endian, so the four magic bytes are compared in the order they appear
			// in the file.
			if (input.readInt() != 0x899B9ADE) {
				throw new IOException("not a umd file");
			}
			// Starts at 0, so a '$' block that comes before any chunk is treated as text.
			int lastId = 0;
			int tag;
			// A clean end between records returns -1 here, while an end inside a record surfaces
			// as EOFException from readByte or readFully.
			while ((tag = input.read()) != -1) {
				if (tag == '#') {
					int id = readLittle(input, 2);
					// The flag byte is read only to skip it.
					input.readByte();
					// The length byte covers the whole chunk, including its 5 header bytes ('#',
					// 2-byte id, flag, length), so a length of 9 leaves 4 data bytes.
					byte[] data = new byte[(input.readByte() & 0xFF) - 5];
					input.readFully(data);
					// Chunk 1 carries the book type, and only type 1 is accepted; an empty chunk 1
					// is let through.
					if (id == 1 && data.length > 0 && data[0] != 1) {
						throw new IOException("not a text umd");
					}
					lastId = id;
				} else if (tag == '$') {
					// The 32-bit check number is skipped without being verified.
					readLittle(input, 4);
					// The block length includes its 9 header bytes ('$', check, length), so a
					// length of 0x209 (521) leaves 512 data bytes.
					byte[] data = new byte[readLittle(input, 4) - 9];
					input.readFully(data);
					if (lastId < 0x81) {
						inflate(data, text);
					}
					// Reset after every block, so only the block directly following an index chunk
					// is skipped.
					lastId = 0;
				} else {
					throw new IOException("bad umd chunk");
				}
			}
		} catch (EOFException e) {
			// Any read that runs out inside a record ends up here, and nothing is written.
			throw new IOException("truncated umd file");
		} finally {
			input.close();
		}
		if (text.size() == 0) {
			throw new IOException("umd file without text");
		}
		// Paragraph separators become plain newlines in the UTF-8 output.
		String content = new String(text.toByteArray(), "UTF-16LE").replace('\u2029', '\n');
		File dst = new File(dstTxt);
		// Creates any missing folders above the destination before the file is opened.
		dst.getParentFile().mkdirs();
		OutputStream output = new FileOutputStream(dst);
		try {
			output.write(content.getBytes("UTF-8"));
		} finally {
			output.close();
		}
	}

	/**
	 * Reads count bytes with the lowest byte first: the bytes 01 02 give 0x0201 = 513.
	 */
	private static int readLittle(DataInputStream input, int count) throws IOException {
		int value = 0;
		for (int i = 0; i < count; ++i) {
			value |= (input.readByte() & 0xFF) << (8 * i);
		}
		return value;
	}

	private static void inflate(byte[] data, ByteArrayOutputStream out) throws IOException {
		// Each block is its own zlib stream, so every call gets a fresh Inflater.
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		byte[] buffer = new byte[8192];
		try {
			while (!inflater.finished()) {
				int count = inflater.inflate(buffer);
				// A zero-byte result while the inflater still needs input or a dictionary means
				// the block ended early; without this check the loop would spin forever.
				if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					throw new IOException("truncated umd block");
				}
				out.write(buffer, 0, count);
			}
		} catch (DataFormatException e) {
			throw new IOException(e);
		} finally {
			// end releases the inflater's native memory even when inflating fails.
			inflater.end();
		}
	}
}
