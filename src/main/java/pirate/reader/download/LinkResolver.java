/*
 * Holds a single listener, a bounded queue of DownloadLink items, a QueueWorker thread and a
 * ResultHandler, and both of those are built with this instance. Callers first call init to get
 * the instance and set the listener, then start the worker once, then enqueue lists. reset and
 * init empty the queue but leave the worker as it is.
 */
package pirate.reader.download;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import pirate.reader.shupeng.model.DownloadLink;

/**
 * Process-wide singleton; queued DownloadLink items are resolved one at a time by the worker thread.
 */
public final class LinkResolver {
   /**
    * Created by the first init and never cleared, so the queue, worker and handler are built once
    * per process.
    */
   private static LinkResolver instance;
   LinkResolvedListener listener;
   /**
    * Holds at most 50 pending items; enqueue uses offer, so items beyond that are dropped.
    */
   ArrayBlockingQueue queue = new ArrayBlockingQueue(50);
   /**
    * Uses the implicit looper, so the first init must run on a thread that has one.
    */
   ResultHandler resultHandler = new ResultHandler(this);
   /**
    * The worker is started by start(); a thread can be started only once, so one worker serves
    * this instance for its whole life.
    */
   QueueWorker worker = new QueueWorker(this);

   private LinkResolver() {
   }

   /**
    * Each call replaces the listener and drops any items still pending.
    */
   public static LinkResolver init(LinkResolvedListener listener) {
      if (instance == null) {
         instance = new LinkResolver();
      }

      instance.listener = listener;
      instance.queue.clear();
      return instance;
   }

   public static void reset() {
      if (instance != null) {
         instance.queue.clear();
      }

   }

   /**
    * A second start throws IllegalThreadStateException, which is caught and printed.
    */
   public final void start() {
      try {
         this.worker.start();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Items are offered in list order. The list must not be null, and an element that is not a
    * DownloadLink fails the cast with a ClassCastException.
    */
   public final void enqueue(List list) {
      int size = list.size();

      for(int i = 0; i < size; ++i) {
         DownloadLink info = (DownloadLink)list.get(i);
         // Null entries are skipped because ArrayBlockingQueue rejects null.
         if (info != null) {
            this.queue.offer(info);
         }
      }

   }
}
