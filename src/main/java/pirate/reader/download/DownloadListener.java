package pirate.reader.download;

/**
 * 下载监听器
 */
public interface DownloadListener
{
	/**
	 * 状态改变.
	 * 
	 * @param updated
	 *            任务是否有更新
	 */
	void onStatusChanged(boolean updated);
}
