/*
 * Callbacks that FileSearcher delivers through SearchHandler: first each listed directory, then
 * the result list.
 */
package pirate.reader.scan;

import java.util.List;

public interface FileSearchListener {
	public void onProgress(String processedPath);

	public void onFilesFound(List files);
}
