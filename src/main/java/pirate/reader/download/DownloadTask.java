/*
 * Performs one book download on the thread that runs it. Each status change goes to
 * TaskStatusHandler as a message whose what is the status and whose obj is the shared BookEntry. A
 * first run resolves the real address and file path; a later run resumes from the bytes already in
 * the file with a Range request. The finally block posts one last message with whatever status the
 * task holds at that point.
 */
package pirate.reader.download;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

import pirate.reader.net.Downloader;
import pirate.reader.net.HttpClientFactory;
import pirate.reader.prefs.StoragePaths;

final class DownloadTask implements Runnable {

	DownloadTask(Context pContext, TaskStatusHandler pCallback, BookEntry taskItem) {
		this.context = pContext;
		this.handler = pCallback;
		this.task = taskItem;
	}

	/**
	 * Only sets flags. The copy loop checks them after each read returns, so a blocked read delays
	 * the stop.
	 */
	public final void cancel(boolean deleteFile) {
		cancelled = true;
		this.deleteFile = deleteFile;
	}

	@Override
	public final void run() {
		task.status = 1;
		handler.obtainMessage(task.status, task).sendToTarget();
		// The address and path are resolved only on the first run. A resumed task keeps filePath
		// and originalUrl.
		if (TextUtils.isEmpty(task.filePath)) {
			DownloadUrl downloadUrl = Downloader.getDownloadUrl(task.url);
			task.originalUrl = downloadUrl.url;
			task.filePath = StoragePaths.buildBookPath(task.name,
					task.format, task.originalUrl);
			task.fileSize = downloadUrl.length;
			task.status = 2;
			// Saved at once: by the time the handler reads the task its status may have moved on,
			// and only status 2 stores the path and address.
			handler.service.saveTask(task);
			handler.obtainMessage(task.status, task).sendToTarget();
		}

		try {
			HttpClient httpClient = null;
			try {
				File pFile = new File(task.filePath);
				int offset;
				if (pFile.exists()) {
					offset = (int) pFile.length();
				} else {
					pFile.createNewFile();
					offset = 0;
				}
				task.doneBytes = offset;
				HttpGet httpGet = new HttpGet(task.originalUrl);
				// resume from the bytes already on disk
				if (offset > 0) {
					httpGet.setHeader("Range", "bytes=" + offset + "-");
				}
				httpClient = HttpClientFactory.create(context);
				HttpResponse httpResponse = httpClient.execute(httpGet);
				HttpEntity httpEntity = httpResponse.getEntity();
				int statusCode = httpResponse.getStatusLine().getStatusCode();
				// Accepts 200 or 206 Partial Content. Anything else, or a missing body, becomes
				// status 6 through the catch.
				if (httpEntity == null || statusCode != HttpStatus.SC_OK
						&& statusCode != 206) {
					throw new Exception("request data failure!");
				}
				// A server that ignores Range sends the whole file with 200: start the file over.
				if (offset > 0 && statusCode == HttpStatus.SC_OK) {
					pFile.delete();
					offset = 0;
					task.doneBytes = 0;
				}

				InputStream inputStream = httpEntity.getContent();
				// From zero, the size comes from Content-Length. A resumed 206 body covers only
				// the remainder, so the size found earlier is kept.
				if (offset == 0)
					task.fileSize = (int) httpEntity.getContentLength();
				task.status = 3;
				handler.obtainMessage(task.status, task).sendToTarget();

				byte buffer[] = new byte[8192];
				// lasttime starts at 0, so the first chunk always triggers a report, with a speed
				// near zero.
				long lasttime = 0L;
				int lastCount = task.doneBytes;

				RandomAccessFile randomaccessfile = new RandomAccessFile(
						task.filePath, "rw");
				if (offset > 0) {
					randomaccessfile.seek(offset);
				}

				while (true) {
					int count = inputStream.read(buffer, 0, buffer.length);
					if (count == -1) {
						break;
					}
					if (!cancelled) {
						randomaccessfile.write(buffer, 0, count);
						task.doneBytes = task.doneBytes + count;
						long now = System.currentTimeMillis();
						// For example, 524288 bytes in 1024 ms gives 524288 × 1000 / 1024 / 1024 =
						// 500 KB/s.
						if (now - lasttime > 1000L) {
							// speed in KB/s
							task.speed = (int) ((task.doneBytes - lastCount)
									* 1000L / (now - lasttime) / 1024L);
							handler.obtainMessage(task.status, task)
									.sendToTarget();
							lastCount = task.doneBytes;
							lasttime = now;
						}
						continue;
					}
					// On cancel the connection is shut down. With deleteFile, the partial file is
					// removed and the method returns with status still 3. Otherwise the loop exits
					// and the task ends as status 4.
					httpClient.getConnectionManager().shutdown();
					if (deleteFile) {
						if (pFile.exists())
							pFile.delete();
						randomaccessfile.close();
						return;
					}
					break;
				}
				randomaccessfile.close();
				if (cancelled) {
					task.status = 4;
					return;
				}
				// On success, status becomes 5 and the bytes counted become the recorded size.
				task.status = 5;
				task.fileSize = task.doneBytes;
				return;
			} catch (Exception e) {
				e.printStackTrace();
				if (httpClient != null)
					httpClient.getConnectionManager().shutdown();
				// Any failure, including the status check above, ends as status 6, which the
				// finally block reports.
				task.status = 6;
				return;
			}
		} finally {
			handler.obtainMessage(task.status, task).sendToTarget();
		}
	}

	Context context;
	TaskStatusHandler handler;
	BookEntry task;
	/**
	 * Set by cancel and read by the copy loop in run.
	 */
	boolean cancelled;
	boolean deleteFile;
}
