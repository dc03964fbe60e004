/*
 * Finds or creates the record for a comic file with format 25; loadPath and loadItem call load and
 * dismissAndOpen directly on the calling thread, and openReader starts the comic view with
 * entry.path as its data.
 */
package pirate.reader.task;

import android.app.Activity;

import pirate.reader.BookItem;
import pirate.reader.model.BookRecord;
import pirate.reader.prefs.StoragePaths;

public final class ComicLoader extends BaseLoader {
   public ComicLoader(Activity activity) {
      super(activity);
      this.loaderType = 25;
   }

   @Override
   protected final String load(Object... args) {
      String path;
      if (args != null && args.length != 0) {
         path = toPath(args[0]);
         // Keyed by the plain path; an existing record is reused without refreshing any field.
         this.entry = this.database.findByPath(path);
         if (this.entry == null) {
            this.entry = new BookRecord();
            this.entry.name = StoragePaths.getBookName(stripExtension(path));
            this.entry.format = 25;
            this.entry.path = path;
            this.database.insertRecord(this.entry);
         }
      } else {
         path = null;
      }

      return path;
   }

   @Override
   public final void loadPath(String path) {
      // Shows no progress dialog.
      this.load(path);
      this.dismissAndOpen();
   }

   @Override
   public final void loadItem(BookItem item) {
      this.load(item);
      this.dismissAndOpen();
   }
}
