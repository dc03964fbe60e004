/*
 * Single no-argument callback for signalling that some work has finished.
 */
package pirate.reader.shupeng;

public interface OnFinishedListener {
	public void onFinished();
}
