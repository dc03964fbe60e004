/*
 * Background thread that resolves queued download links one by one: it takes a DownloadLink from
 * the LinkResolver's queue, resolves its URL with Downloader, then posts the link and the resolved
 * URL to the resolver's result handler. Setting stopped ends the loop, and any exception ends the
 * thread.
 */
package pirate.reader.download;

import android.os.Bundle;
import android.os.Message;

import pirate.reader.net.Downloader;
import pirate.reader.shupeng.model.DownloadLink;

final class QueueWorker extends Thread {
   public boolean stopped;
   final LinkResolver manager;

   QueueWorker(LinkResolver manager) {
      this.manager = manager;
   }

   @Override
   public final void run() {
      try {
         while(!this.stopped) {
            DownloadLink info = (DownloadLink)this.manager.queue.take();
            String originUrl = Downloader.resolveUrl(info.url);
            // Checked again after resolving, so a stop set during resolution drops that result.
            if (this.stopped) {
               break;
            }

            Message message = this.manager.resultHandler.obtainMessage();
            Bundle data = new Bundle();
            data.putSerializable("link", info);
            data.putString("origin_url", originUrl);
            message.setData(data);
            this.manager.resultHandler.sendMessage(message);
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
