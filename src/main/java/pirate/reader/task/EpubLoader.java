/*
 * Converts an EPUB to plain text with Tika's EpubParser and records the text file as a format-4
 * book, so it opens in the text reader. A cached conversion is reused while the record's stored
 * timestamps still match both files; otherwise the text is rebuilt and the record refreshed or
 * created with size, character count and timestamps. Loads run through the base class's dialog and
 * worker thread.
 */
package pirate.reader.task;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.epub.EpubParser;
import org.apache.tika.sax.BodyContentHandler;

import pirate.reader.BookItem;
import pirate.reader.model.BookRecord;
import pirate.reader.prefs.StoragePaths;

public final class EpubLoader extends BaseLoader {
   public EpubLoader(Activity activity) {
      super(activity);
      this.loaderType = 4;
   }

   @Override
   protected final String load(Object... args) {
      if (args != null && args.length != 0) {
         String sourcePath = toPath(args[0]);
         File sourceFile = toFile(args[0]);
         // The text file takes the EPUB's base name, e.g. "/sdcard/b/story.epub" becomes story.txt
         // in the text temp directory, so EPUBs with the same base name share one cache file.
         String txtPath = StoragePaths.getTxtTempDir() + stripExtension(sourcePath) + ".txt";
         this.entry = this.database.findByPath(txtPath);
         if (this.entry != null) {
            File txtFile = new File(txtPath);
            // reuse the converted text while both files are unchanged
            if (txtFile.exists() && this.entry.modified == sourceFile.lastModified() && this.entry.tempModified == txtFile.lastModified()) {
               return txtPath;
            }
         }

         FileInputStream input = null;
         FileOutputStream output = null;

         try {
            input = new FileInputStream(sourcePath);
            output = new FileOutputStream(txtPath);
            Metadata metadata = new Metadata();
            // BodyContentHandler streams the body text straight into the output file.
            BodyContentHandler handler = new BodyContentHandler(output);
            EpubParser parser = new EpubParser();
            parser.parse(input, handler, metadata);
            output.close();
            // a file that is no EPUB parses to no text at all
            if ((new File(txtPath)).length() == 0) {
               throw new IOException("no text in " + sourcePath);
            }
            // Copies extracted from an archive are deleted once converted; the directory delete
            // succeeds only if it is now empty.
            if (isTempCompressionPath(sourcePath)) {
               (new File(sourcePath)).delete();
               String extractedDir = StoragePaths.getCompressionTempDir() + sourceFile.getName();
               (new File(extractedDir)).delete();
            }

            File txtFile = new File(txtPath);
            // An existing record keeps its name and encode; only size, character count and
            // timestamps are refreshed, counting with the stored encode.
            if (this.entry != null) {
               this.entry.size = (int)txtFile.length();
               this.entry.wordNumber = countChars(txtFile, this.entry.encode);
               this.entry.modified = sourceFile.lastModified();
               this.entry.tempModified = txtFile.lastModified();
               this.database.updateProgress(this.entry);
            } else {
               this.entry = new BookRecord();
               this.entry.name = StoragePaths.getBookName(stripExtension(txtPath));
               this.entry.format = 4;
               // Encoding is detected before countChars, which decodes with it.
               this.entry.encode = detectEncoding(txtFile);
               this.entry.path = txtPath;
               this.entry.size = (int)txtFile.length();
               this.entry.wordNumber = countChars(txtFile, this.entry.encode);
               this.entry.modified = sourceFile.lastModified();
               this.entry.tempModified = txtFile.lastModified();
               this.database.insertRecord(this.entry);
            }
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         } catch (Error e) {
            e.printStackTrace();
            return null;
         } finally {
            try {
               input.close();
               output.close();
            } catch (Exception e) {
               e.printStackTrace();
            }

         }

         return txtPath;
      }

      return null;
   }

   @Override
   public final void loadPath(String path) {
      super.loadPath(path);
   }

   @Override
   public final void loadItem(BookItem item) {
      super.loadItem(item);
   }
}
