/*
 * Wraps the app's default SharedPreferences. The typed getters return the caller's default when a
 * key is missing, and each putter writes one key per edit. Every put commits synchronously, so the
 * value is saved when the call returns, but the calling thread waits for the write.
 */
package pirate.reader.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 应用程序Preferences的读写工具
 *
 */
public final class Preferences {
	
	/**
	 * 系统的Preferences
	 */
	private SharedPreferences prefs;
	
	/**
	 * 以应用Context创建Preferences
	 * @param context Androd的应用Context
	 */
	public Preferences(Context context) {
		// The default preferences are shared by the whole package, so instances built from any
		// Context of the app see the same values.
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	/**
	 * 从Preferences读取Float型值
	 * @param key 保存键值
	 * @param defaultValue 缺省值
	 * @return Preferences中保存的值
	 */
	public final float getFloat(String key, float defaultValue) {
		// A key stored with another type makes SharedPreferences throw ClassCastException rather
		// than return the default.
		return this.prefs.getFloat(key, defaultValue);
	}
	
	/**
	 * 从Preferences读取整型值
	 * @param key 保存键值
	 * @param defaultValue 缺省值
	 * @return Preferences中保存的值
	 */
	public final int getInt(String key, int defaultValue) {
		return this.prefs.getInt(key, defaultValue);
	}
	
	/**
	 * 从Preferences读取字符串
	 * @param key 保存键值
	 * @param defaultValue 缺省值
	 * @return Preferences中保存的值
	 */
	public final String getString(String key, String defaultValue) {
		return this.prefs.getString(key, defaultValue);
	}
	
	/**
	 * 保存Boolean值到Preferences
	 * @param key 保存键值
	 * @param value 对应的Boolean值
	 */
	public final void putBoolean(String key, Boolean value) {
		// The Boolean is unboxed for the editor, so a null value throws NullPointerException
		// before anything is saved.
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	/**
	 * 保存Float值到Preferences
	 * @param key 保存键值
	 * @param value 对应的Float值
	 */
	public final void putFloat(String key, Float value) {
		// Like putBoolean, a null Float throws NullPointerException on unboxing.
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putFloat(key, value);
		editor.commit();
	}
	
	/**
	 * 从Preferences读取Boolean值
	 * @param key 保存键值
	 * @param defaultValue 缺省值
	 * @return Preferences中保存的值
	 */
	public final boolean getBoolean(String key, boolean defaultValue) {
		return this.prefs.getBoolean(key, defaultValue);
	}
	
	/**
	 * 保存整型值到Preferences
	 * @param key 保存键值
	 * @param value 对应的整型值
	 */
	public final void putInt(String key, int value) {
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	/**
	 * 将字符串保存到Preferences
	 * @param key 保存键值
	 * @param value 对应键的字符串值
	 */
	public final void putString(String key, String value) {
		SharedPreferences.Editor editor = this.prefs.edit();
		// A null value removes the key, and later reads then return their default.
		editor.putString(key, value);
		editor.commit();
	}
}
