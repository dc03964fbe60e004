/*
 * Loads an EPUB off the UI thread and reports which page to open first. It unzips the book into
 * the temp dir, reads container.xml for the OPF path, reads the OPF for the NCX and catalog hrefs,
 * and reads the NCX into the activity's book. The only result is one message on activity.handler:
 * 103 carries the start url, and 104 makes the activity close.
 */
package pirate.reader.format.epub;

import android.os.Bundle;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.SAXException;

import pirate.reader.prefs.ReaderUtils;
import pirate.reader.prefs.StoragePaths;
import pirate.reader.prefs.ZipExtractor;

final class BookLoaderThread extends Thread {

	final EpubReadActivity activity;
	BookLoaderThread(EpubReadActivity activity) {
		this.activity = activity;
	}
	
	/*
	* @see java.lang.Thread#run()
	*/
	@Override
	public final void run() {
		String catalogfile = null;
		Message msg = activity.handler.obtainMessage();
		
		if (!ZipExtractor.extract(activity.progress.path)) {
			msg.what = 104;
			activity.handler.sendMessage(msg);
			return;
		}
		
		String containerfile = StoragePaths.getEpubTempDir() + "META-INF/container.xml";
		
		String opfpath = null;
		try {
			InputStream is = new FileInputStream(containerfile);
			ContainerParser parser = new ContainerParser();
			ReaderUtils.parseXml(is, parser);
			opfpath = parser.getRootPath();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Each path taken from the book is checked to stay inside the temp dir before it is
		// opened. A missing or escaping path leaves book null, so the thread ends by sending 104.
		if (opfpath != null && isInsideTempDir(opfpath)) {
			// Example: full-path OEBPS/content.opf makes basePath OEBPS/. A path with no slash
			// gives an empty basePath, because lastIndexOf returns -1.
			File opffile = new File(StoragePaths.getEpubTempDir() + opfpath);
			// the OPF's hrefs are relative to its own folder
			activity.basePath = opfpath.substring(0, opfpath.lastIndexOf('/') + 1);
			
			String ncxfile = null;
			
			try {
				InputStream is = new FileInputStream(opffile);
				OpfParser parser = new OpfParser();
				ReaderUtils.parseXml(is, parser);
				
				ncxfile = parser.getNcxHref();
				catalogfile = parser.getCatalogHref();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			if (ncxfile != null && isInsideTempDir(activity.basePath + ncxfile)) {
				File ncxFile = new File(StoragePaths.getEpubTempDir() + activity.basePath + ncxfile);
				
				try {
					InputStream is = new FileInputStream(ncxFile);
					NcxParser parser = new NcxParser();
					ReaderUtils.parseXml(is, parser);
					
					activity.book = parser.getBookInfo();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			if (activity.book != null) {
				activity.book.catalogPath = catalogfile;
				activity.title = activity.book.title + " -- " + activity.book.author + " | " + activity.progress.offset + "/" + activity.book.chapterPaths.size();
				
				String url;
				// A saved offset above 0 reopens that chapter. Offset 0 opens the catalog, or the
				// first chapter when the OPF names no catalog. Example: offset 3 opens index 2.
				// Offset 0 with no catalog and no chapters gives a null url, so 104 is sent.
				if (activity.progress.offset > 0 || activity.book.catalogPath == null) {
					// a contents file without chapters gives no url
					int chapter = Math.max(activity.progress.offset - 1, 0);
					url = chapter < activity.book.chapterPaths.size() ? (String) activity.book.chapterPaths.get(chapter) : null;
				} else {
					url = activity.book.catalogPath;
				}
				
				if (url == null || !isInsideTempDir(activity.basePath + url)) {
					msg.what = 104;
					activity.handler.sendMessage(msg);
				} else {
					msg.what = 103;
					Bundle bundle = new Bundle();
					bundle.putString("url", url);
					msg.setData(bundle);
					activity.handler.sendMessage(msg);
				}
			}
		}
		// no book could be read: tell the activity, which closes
		if (activity.book == null) {
			msg.what = 104;
			activity.handler.sendMessage(msg);
		}
	}
	
	/**
	 * True when relative, canonicalized against the temp dir, is that dir or lies under it. The
	 * added separator stops a sibling folder such as epub2 from matching epub. An IOException
	 * counts as outside.
	 */
	private static boolean isInsideTempDir(String relative) {
		try {
			String base = new File(StoragePaths.getEpubTempDir()).getCanonicalPath();
			String target = new File(StoragePaths.getEpubTempDir() + relative).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.equals(base) || target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}
	
}
