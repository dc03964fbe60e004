/*
 * Finds or creates the record for a path with format 30, which openReader shows in the PDF view
 * after the base class's dialog-and-thread load.
 */
package pirate.reader.task;

import android.app.Activity;

import java.io.File;

import pirate.reader.BookItem;
import pirate.reader.model.BookRecord;
import pirate.reader.prefs.StoragePaths;

public final class PdfLoader extends BaseLoader {
   public PdfLoader(Activity activity) {
      super(activity);
      this.loaderType = 30;
   }

   @Override
   protected final String load(Object... args) {
      String path;
      if (args != null && args.length != 0) {
         path = toPath(args[0]);
         File file = toFile(args[0]);
         // Keyed by the plain path; an existing record is reused unchanged.
         this.entry = this.database.findByPath(path);
         if (this.entry == null) {
            this.entry = new BookRecord();
            this.entry.format = 30;
            this.entry.path = path;
            this.entry.size = 1;
            // file comes from toFile on the same argument, so its timestamp belongs to the same
            // source as path.
            this.entry.modified = file.lastModified();
            this.entry.name = StoragePaths.getBookName(stripExtension(path));
            this.database.insertRecord(this.entry);
         }
      } else {
         path = null;
      }

      return path;
   }

   /**
    * These overrides only delegate, so loads keep the progress dialog, which labels type 30 as
    * Txt.
    */
   @Override
   public final void loadPath(String path) {
      super.loadPath(path);
   }

   @Override
   public final void loadItem(BookItem item) {
      super.loadItem(item);
   }
}
