/*
 * Applies a resolved link on the handler's thread: it reads the DownloadLink and URL that
 * QueueWorker stored under "link" and "origin_url", then hands the link to the resolver's
 * listener. Errors are printed and the message is dropped.
 */
package pirate.reader.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import pirate.reader.shupeng.model.DownloadLink;

final class ResultHandler extends Handler {
   final LinkResolver manager;

   ResultHandler(LinkResolver manager) {
      this.manager = manager;
   }

   @Override
   public final void handleMessage(Message message) {
      try {
         Bundle data = message.getData();
         DownloadLink info = (DownloadLink)data.getSerializable("link");
         // originUrl receives the resolved origin URL, replacing its earlier value.
         info.originUrl = data.getString("origin_url");
         this.manager.listener.onLinkResolved(info);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
