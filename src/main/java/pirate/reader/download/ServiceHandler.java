/*
 * Handler bound to a given Looper that passes each message's Intent to the service's handleIntent,
 * one at a time on that looper's thread.
 */
package pirate.reader.download;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ServiceHandler extends Handler {
   final IntentService service;

   public ServiceHandler(IntentService service, Looper looper) {
      super(looper);
      this.service = service;
   }

   @Override
   public final void handleMessage(Message message) {
      this.service.handleIntent((Intent)message.obj);
   }
}
