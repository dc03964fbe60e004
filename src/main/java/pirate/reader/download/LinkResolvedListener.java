package pirate.reader.download;

import pirate.reader.shupeng.model.UpdateInfo;

public interface LinkResolvedListener {
   /**
    * Called on the ResultHandler's thread; status holds the resolved origin URL.
    */
   void onLinkResolved(UpdateInfo info);
}
