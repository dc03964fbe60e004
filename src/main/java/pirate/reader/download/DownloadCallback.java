/*
 * Receives download start and stop, and each BookEntry's added, running, done and failed events.
 */
package pirate.reader.download;

public interface DownloadCallback {

    void onDownloadStart();

    void onDownloadStop();

    void onTaskAdded(BookEntry entry);

    void onTaskRunning(BookEntry entry);

    void onTaskDone(BookEntry entry);

    void onTaskFailed(BookEntry entry);

}
