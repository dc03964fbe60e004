/*
 * Finds or creates the record for a path with format 2, which openReader shows in the CHM viewer
 * after the base class's dialog-and-thread load.
 */
package pirate.reader.task;

import android.app.Activity;

import pirate.reader.BookItem;
import pirate.reader.model.BookRecord;
import pirate.reader.prefs.StoragePaths;

public final class ChmLoader extends BaseLoader {
   public ChmLoader(Activity activity) {
      super(activity);
      this.loaderType = 2;
   }

   @Override
   protected final String load(Object... args) {
      String path;
      if (args != null && args.length != 0) {
         path = toPath(args[0]);
         // Keyed by the plain path; an existing record is used as is.
         this.entry = this.database.findByPath(path);
         if (this.entry == null) {
            BookRecord record = new BookRecord();
            record.name = StoragePaths.getBookName(stripExtension(path));
            record.format = 2;
            record.path = path;
            this.database.insertRecord(record);
            // entry is set only after insertRecord returns.
            this.entry = record;
         }
      } else {
         path = null;
      }

      return path;
   }

   /**
    * These overrides only delegate, so loads keep the progress dialog, which labels type 2 as Txt.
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
