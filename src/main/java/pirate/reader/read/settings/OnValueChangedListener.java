/*
 * Callback that receives a single integer value whenever it changes.
 */
package pirate.reader.read.settings;

/**
 * 值改变监听器
 */
public interface OnValueChangedListener {
	void onValueChanged(int value);
}
