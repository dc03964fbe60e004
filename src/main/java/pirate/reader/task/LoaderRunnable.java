/*
 * Worker-thread body for BaseLoader: runs load with the saved arguments, then posts message 25435
 * carrying the loader to its handler.
 */
package pirate.reader.task;

final class LoaderRunnable implements Runnable {
   final BaseLoader loader;
   private final Object[] args;

   LoaderRunnable(BaseLoader loader, Object[] args) {
      this.loader = loader;
      this.args = args;
   }

   @Override
   public final void run() {
      this.loader.load(this.args);
      this.loader.handler.obtainMessage(25435, this.loader).sendToTarget();
   }
}
