/*
 * Converts the source file to an HTML page with XlsConverter and records the page as a format-31
 * book, which openReader shows in the HTML viewer. The page goes into a per-file directory under
 * the HTML temp directory, and a cached page is reused while the stored timestamps match both the
 * source and the page. Loads run through the base class's dialog and worker thread.
 */
package pirate.reader.task;

import android.app.Activity;

import java.io.File;

import pirate.reader.BookItem;
import pirate.reader.model.BookRecord;
import pirate.reader.format.xls.XlsConverter;
import pirate.reader.prefs.StoragePaths;

public final class HtmlLoader extends BaseLoader {
   public HtmlLoader(Activity activity) {
      super(activity);
      this.loaderType = 31;
   }

   @Override
   protected final String load(Object... args) {
      String htmlPath;
      if (args != null && args.length != 0) {
         String sourcePath = toPath(args[0]);
         File sourceFile = toFile(args[0]);
         // E.g. "/sdcard/report.xls" gives directory report.xls under the HTML temp directory, and
         // the page below becomes report.xls/report.html inside it.
         String outputDir = StoragePaths.getHtmlTempDir() + stripExtension(sourcePath) + ".xls";
         File dir = new File(outputDir);
         if (!dir.exists()) {
            // mkdir creates only the last level, so the HTML temp directory itself must already
            // exist.
            dir.mkdir();
         }

         htmlPath = outputDir + "/" + stripExtension(sourcePath) + ".html";
         this.entry = this.database.findByPath(htmlPath);
         if (this.entry != null) {
            File htmlFile = new File(htmlPath);
            // reuse the converted page while both files are unchanged
            if (htmlFile.exists() && this.entry.modified == sourceFile.lastModified() && this.entry.tempModified == htmlFile.lastModified()) {
               return htmlPath;
            }
         }

         try {
            XlsConverter.convertToHtml(sourcePath, htmlPath);
            // Copies extracted from an archive are removed after conversion; the directory goes
            // only if it is now empty.
            if (isTempCompressionPath(sourcePath)) {
               (new File(sourcePath)).delete();
               String extractedDir = StoragePaths.getCompressionTempDir() + sourceFile.getName();
               (new File(extractedDir)).delete();
            }

            File htmlFile = new File(htmlPath);
            // An existing record gets fresh timestamps only; its size keeps the earlier value.
            if (this.entry != null) {
               this.entry.modified = sourceFile.lastModified();
               this.entry.tempModified = htmlFile.lastModified();
               this.database.updateProgress(this.entry);
            } else {
               // A new record stores the page's byte size and both timestamps for the cache check
               // above.
               this.entry = new BookRecord();
               this.entry.name = StoragePaths.getBookName(stripExtension(htmlPath));
               this.entry.format = 31;
               this.entry.path = htmlPath;
               this.entry.size = (int)htmlFile.length();
               this.entry.modified = sourceFile.lastModified();
               this.entry.tempModified = htmlFile.lastModified();
               this.database.insertRecord(this.entry);
            }
         } catch (Exception e) {
            e.printStackTrace();
            htmlPath = null;
         } catch (Error e) {
            e.printStackTrace();
            htmlPath = null;
         }
      } else {
         htmlPath = null;
      }

      return htmlPath;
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
