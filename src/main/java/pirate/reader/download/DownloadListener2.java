package pirate.reader.download;

import pirate.reader.shupeng.model.UpdateInfo;

public interface DownloadListener2 {
   /**
    * Called on the ResultHandler's thread; status holds the resolved origin URL.
    */
   void onDownloaded(UpdateInfo info);
}
