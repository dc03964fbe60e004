/*
 * Adapts a read-only RandomAccessFile to the InputStream API, so stream-based readers can consume
 * it while callers can still seek to an offset and ask the total size. Closing the stream closes
 * the underlying file.
 */
package pirate.reader.format.jude.chm.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * A contents (.hhc) file taken out of a book, read as a stream that can jump to any offset.
 */
public class ChmFile extends InputStream {
	private RandomAccessFile file;

	public ChmFile(String path) throws IOException {
		// Opening in "r" mode throws an IOException (FileNotFoundException) if the path cannot be
		// opened for reading.
		file = new RandomAccessFile(path, "r");
	}

	@Override
	public int read() throws IOException {
		return file.read();
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		// Like InputStream, this returns -1 once the file position is at or past the end.
		return file.read(buffer, offset, length);
	}

	public void seek(long offset) throws IOException {
		file.seek(offset);
	}

	public long length() throws IOException {
		return file.length();
	}

	@Override
	public void close() throws IOException {
		file.close();
	}
}
