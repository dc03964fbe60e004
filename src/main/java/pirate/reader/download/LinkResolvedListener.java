/*
 * Callback that receives each DownloadLink that LinkResolver reports as resolved.
 */
package pirate.reader.download;

import pirate.reader.shupeng.model.DownloadLink;

public interface LinkResolvedListener {
   /**
    * Called on the ResultHandler's thread; originUrl holds the resolved origin URL.
    */
   void onLinkResolved(DownloadLink info);
}
