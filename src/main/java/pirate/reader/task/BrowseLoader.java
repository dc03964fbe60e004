package pirate.reader.task;

import android.app.Activity;

import java.io.File;

import pirate.reader.BookItem;
import pirate.reader.model.BookRecord;
import pirate.reader.prefs.StoragePaths;

/**
 * Registers a file for the browser view; loadPath and loadItem run load directly on the calling
 * thread, with no dialog, then open the browser.
 */
public final class BrowseLoader extends BaseLoader {
   public BrowseLoader(Activity activity) {
      super(activity);
      this.loaderType = 9;
   }

   @Override
   protected final String load(Object... args) {
      String path;
      if (args != null && args.length != 0) {
         path = toPath(args[0]);
         File file = toFile(args[0]);
         this.entry = this.database.findByPath("file://" + path);
         // Only a new record gets name, format, path and modification time; an existing one is
         // reused unchanged.
         if (this.entry == null) {
            this.entry = new BookRecord();
            this.entry.name = StoragePaths.getBookName(stripExtension(path));
            this.entry.format = 9;
            this.entry.path = "file://" + path;
            this.entry.modified = file.lastModified();
            this.database.insertRecord(this.entry);
         }
      } else {
         // With no argument, entry keeps whatever value it held before.
         path = null;
      }

      return path;
   }

   @Override
   public final void loadPath(String path) {
      this.load(path);
      this.dismissAndOpen();
   }

   @Override
   public final void loadItem(BookItem item) {
      this.load(item);
      this.dismissAndOpen();
   }
}
