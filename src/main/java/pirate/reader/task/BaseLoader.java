/*
 * Base for format loaders that turn a path, File or BookItem into a BookRecord in the record
 * database and then start the matching reader activity. loadPath and loadItem show a spinner
 * dialog labeled by loaderType, then run the subclass's load on a new thread through
 * LoaderRunnable, which posts a message to this loader's TaskHandler. dismissAndOpen closes the
 * dialog and opens the reader only if load left entry non-null. Static helpers resolve sources to
 * files and paths, extract archive entries, detect a text file's charset and count its characters.
 */
package pirate.reader.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.github.junrar.Archive;
import com.github.junrar.rarfile.FileHeader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.mozilla.universalchardet.UniversalDetector;

import pirate.reader.BookItem;
import pirate.reader.BrowseActivity;
import pirate.reader.HtmlViewerActivity;
import pirate.reader.PDFViewActivity;
import pirate.reader.R;
import pirate.reader.WRApplication;
import pirate.reader.model.BookRecord;
import pirate.reader.comic.ui.ComicViewActivity;
import pirate.reader.db.RecordDao;
import pirate.reader.format.jude.chm.CHMViewerActivity;
import pirate.reader.log.CharsetDetector;
import pirate.reader.log.FileEncodingDetector;
import pirate.reader.log.Logger;
import pirate.reader.prefs.ApacheZipExtractor;
import pirate.reader.prefs.ReaderUtils;
import pirate.reader.prefs.StoragePaths;
import pirate.reader.read.TxtReadActivity;

public abstract class BaseLoader {
   protected Activity activity;
   /**
    * Record that load finds or creates; dismissAndOpen opens it, and null there means the load
    * failed.
    */
   protected BookRecord entry;
   /**
    * Set by each subclass constructor; selects both the dialog label in showProgress and the
    * reader activity in openReader.
    */
   protected int loaderType;
   private ProgressDialog progressDialog;
   protected RecordDao database;
   TaskHandler handler;

   public BaseLoader(Activity activity) {
      this.activity = activity;
      // The activity's application must be a WRApplication, or this cast throws
      // ClassCastException.
      this.database = ((WRApplication)activity.getApplication()).getRecordDao();
      this.handler = new TaskHandler(this);
   }

   /**
    * Counts the characters of file as decoded with charset, one block at a time so the text is
    * never held whole. Example: 450000 chars take two full rounds of 200001 each and a last read
    * of 49998, total 450000. Any exception or Error is printed.
    */
   protected static int countChars(File file, String charset) {
      int skippedBlocks = 0;
      int count = 0;

      try {
         FileInputStream input = new FileInputStream(file);
         InputStreamReader streamReader = new InputStreamReader(input, charset);
         BufferedReader reader = new BufferedReader(streamReader);
         char[] buffer = new char[200000];
         // The remaining byte count becomes the read-ahead limit for each mark.
         int available = input.available();
         count = 0;

         // counts whole blocks of 200001 chars, then reads the last partial block
         while(true) {
            reader.mark(available);
            reader.skip(200000L);
            // -1 means at most 200000 chars remained past the mark, so this is the last block.
            if (reader.read() == -1) {
               try {
                  reader.reset();
               } catch (IOException e) {
                  // the mark was lost: reopen the file and skip the counted blocks again
                  reader.close();
                  FileInputStream reopened = new FileInputStream(file);
                  InputStreamReader reopenedReader = new InputStreamReader(reopened, charset);
                  reader = new BufferedReader(reopenedReader);

                  // count / 200001 is the number of full blocks counted so far, e.g. 400002 gives
                  // 2, so skipping them puts the new reader at the start of the last block.
                  for(int blocks = count / 200001; skippedBlocks < blocks; ++skippedBlocks) {
                     reader.skip(200001L);
                     reader.mark(available);
                  }
               }

               // read gives -1 when nothing is left, as for an empty file, and max turns that into
               // 0.
               count = Math.max(reader.read(buffer), 0) + count;
               reader.close();
               return count;
            }

            count += 200001;
         }
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      } catch (Error e) {
         e.printStackTrace();
      }

      // Reached only through an exception, with the partial count.
      return count;
   }

   /**
    * Maps a BookItem to its file field, a File to itself and a String to a new File; any other
    * argument, null included, gives null.
    */
   protected static File toFile(Object source) {
      if (source instanceof BookItem) {
         return ((BookItem)source).file;
      } else if (source instanceof File) {
         return (File)source;
      } else {
         return source instanceof String ? new File((String)source) : null;
      }
   }

   /**
    * Returns a charset name for file: UniversalDetector first, then FileEncodingDetector, then
    * CharsetDetector if that gives null or "OTHER". A null, empty or "OTHER" outcome, or any
    * exception, yields "GBK".
    */
   protected static String detectEncoding(File file) {
      String charset = null;
      FileInputStream input = null;

      try {
         String path = file.getAbsolutePath();
         long start = SystemClock.uptimeMillis();
         byte[] buffer = new byte[20480];
         input = new FileInputStream(path);
         UniversalDetector detector = new UniversalDetector(null);
         int totalRead = 0;

         while(true) {
            int read = input.read(buffer);
            // Stops at end of file, once the detector is sure, or after 1024000 bytes, which with
            // 20480-byte reads means at most 50 chunks fed.
            if (read <= 0 || detector.isDone() || totalRead >= 1024000) {
               break;
            }

            detector.handleData(buffer, 0, read);
            totalRead += read;
         }

         detector.dataEnd();
         charset = detector.getDetectedCharset();
         if (charset != null) {
            Logger.debug("EncodingDetector", "totalRead:" + totalRead + ", Detected encoding = " + charset);
         } else {
            Logger.debug("EncodingDetector", "No encoding detected.  totalRead:" + totalRead);
         }

         detector.reset();
         Logger.debug("EncodingDetector", "detect encoding time use : " + (SystemClock.uptimeMillis() - start));

         // fall back to the other detectors when nothing was recognized
         if (charset == null) {
            charset = new FileEncodingDetector().detect(file);
            if (charset == null || charset.equals("OTHER")) {
               charset = CharsetDetector.detectCharset(file);
            }
         }
      } catch (FileNotFoundException e) {
         charset = null;
         e.printStackTrace();
      } catch (IOException e) {
         charset = null;
         e.printStackTrace();
      } catch (Exception e) {
         charset = null;
         e.printStackTrace();
      } finally {
         try {
            if (input != null) {
               input.close();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      if (!TextUtils.isEmpty(charset) && !charset.equals("OTHER")) {
         return charset;
      }
      return "GBK";
   }

   /**
    * Gives the path a loader reads; a BookItem inside a zip or rar is extracted first, so this can
    * do file I/O, and any other argument type gives null.
    */
   protected static String toPath(Object source) {
      if (source instanceof BookItem) {
         return buildCachedFile((BookItem)source);
      } else if (source instanceof String) {
         return (String)source;
      } else {
         return source instanceof File ? ((File)source).getAbsolutePath() : null;
      }
   }

   /**
    * Returns the name after the last '/' without its last extension, e.g. "/sdcard/a/book.v2.epub"
    * gives "book.v2". A '/' or '.' at index 0 is kept, so ".txt" stays ".txt"; null gives null.
    */
   protected static String stripExtension(String path) {
      String name = path;
      if (path != null) {
         if (path.lastIndexOf("/") > 0) {
            name = path.substring(path.lastIndexOf("/") + 1);
         }

         if (name.lastIndexOf(".") > 0) {
            name = name.substring(0, name.lastIndexOf("."));
         }
      }

      return name;
   }

   /**
    * Zip and rar entries are extracted into a directory named after the archive file under the
    * compression temp directory, and the extracted file's path is returned; other items give their
    * own path. A rar extraction exception is only printed, and the path is returned either way.
    */
   private static String buildCachedFile(BookItem item) {
      String path;
      if (item.isZipEntry()) {
         path = StoragePaths.getCompressionTempDir() + item.file.getName();
         (new File(path)).mkdirs();
         path = path + File.separator + ReaderUtils.toSafeFileName(item.entry.getName());
         ApacheZipExtractor.extractEntry(item.zipFile, item.entry, path);
      } else if (item.isRarEntry()) {
         path = StoragePaths.getCompressionTempDir() + item.file.getName();
         (new File(path)).mkdirs();
         path = path + File.separator + ReaderUtils.getRarFileName(item.fileHeader);
         Archive archive = item.archive;
         FileHeader header = item.fileHeader;
         FileOutputStream output = null;

         try {
            File target = new File(path);
            target.createNewFile();
            output = new FileOutputStream(path);
            archive.extractFile(header, output);
            output.close();
         } catch (Exception e) {
            e.printStackTrace();

            try {
               output.close();
            } catch (Exception closeError) {
               closeError.printStackTrace();
            }
         }
      } else {
         path = item.getPath();
      }

      return path;
   }

   /**
    * args reaches load unchanged on a new thread; the dialog is shown before that thread starts,
    * so it stays up for the whole load. Types 3 to 7 get their own name in the parsing_file text,
    * any other type shows Txt.
    */
   private void showProgress(Object... args) {
      this.progressDialog = new ProgressDialog(this.activity);
      this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      String message = this.activity.getText(R.string.parsing_file).toString();
      if (this.loaderType == 4) {
         this.progressDialog.setMessage(String.format(message, "Epub"));
      } else if (this.loaderType == 3) {
         this.progressDialog.setMessage(String.format(message, "Word"));
      } else if (this.loaderType == 5) {
         this.progressDialog.setMessage(String.format(message, "Umd"));
      } else if (this.loaderType == 6) {
         this.progressDialog.setMessage(String.format(message, "Zip"));
      } else if (this.loaderType == 7) {
         this.progressDialog.setMessage(String.format(message, "Rar"));
      } else {
         this.progressDialog.setMessage(String.format(message, "Txt"));
      }

      this.progressDialog.show();
      (new Thread(new LoaderRunnable(this, args))).start();
   }

   /**
    * True when the path contains the fixed compression temp fragment; the converting loaders then
    * delete such a source and its directory after converting.
    */
   protected static boolean isTempCompressionPath(String path) {
      boolean result;
      if (path != null && path.contains("/winkreader/.temp/compression/")) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Runs on a worker thread when started by this class's loadPath or loadItem; it sets entry on
    * success and returns the path to read, or null.
    */
   protected abstract String load(Object... args);

   protected final void dismissAndOpen() {
      if (this.progressDialog != null) {
         this.progressDialog.dismiss();
         this.progressDialog = null;
      }

      if (this.entry != null) {
         this.openReader();
      } else {
         Toast.makeText(this.activity, R.string.toast_open_file_failure, Toast.LENGTH_SHORT).show();
      }
   }

   /**
    * Wraps path so load receives it as args[0].
    */
   public void loadPath(String path) {
      this.showProgress(new Object[]{path});
   }

   public void loadItem(BookItem item) {
      this.showProgress(new Object[]{item});
   }

   /**
    * Picks the activity by loaderType: 30 the PDF view, 9 the browser, 3 and 31 the HTML viewer
    * with entry.path as data, 25 the comic view as ACTION_VIEW with the same data, 2 the CHM
    * viewer, any other type the text reader. Every intent carries the record as "item" and clears
    * activities above an existing instance.
    */
   protected void openReader() {
      Intent intent = new Intent(this.activity, TxtReadActivity.class);
      if (this.loaderType == 30) {
         intent = new Intent(this.activity, PDFViewActivity.class);
      } else if (this.loaderType == 9) {
         intent = new Intent(this.activity, BrowseActivity.class);
      } else if (this.loaderType != 3 && this.loaderType != 31) {
         if (this.loaderType == 25) {
            intent = new Intent(this.activity, ComicViewActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(this.entry.path));
         } else if (this.loaderType == 2) {
            intent = new Intent(this.activity, CHMViewerActivity.class);
         }
      } else {
         intent = new Intent(this.activity, HtmlViewerActivity.class);
         intent.setData(Uri.parse(this.entry.path));
      }

      intent.putExtra("item", this.entry);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.activity.startActivity(intent);
   }
}
