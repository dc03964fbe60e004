package pirate.reader.task;

import android.app.Activity;

import pirate.reader.BookItem;
import pirate.reader.model.BookRecord;

/**
 * loadPath and loadItem call load directly on the calling thread.
 */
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
         if (this.database.findByPath(path) == null) {
            new BookRecord().path = path;
         }
      } else {
         path = null;
      }

      return path;
   }

   @Override
   public final void loadPath(String path) {
      // Shows no progress dialog and opens no reader from here.
      this.load(path);
   }

   @Override
   public final void loadItem(BookItem item) {
      this.load(item);
   }
}
