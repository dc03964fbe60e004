/*
 * Reaches MotionEvent's multi-touch constants and per-pointer methods through reflection, looked
 * up once in the static initializer. Each accessor uses the reflected member when it was found and
 * otherwise falls back: coordinates of the first pointer, a pointer count of 1, ACTION_UP as the
 * mask, or -1 for the pointer up and down actions.
 */
package pirate.reader.log;

import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 在不同的Android版本下对MotionEvent的兼容，设备上的api不支持时使用默认值
 */
public final class MotionEventCompat 
{

	// 反射取得的字段与方法
	private static Field actionMaskField = null;
	private static Field actionPointerUpField = null;
	private static Field actionPointerDownField = null;
	private static Method getXMethod = null;
	private static Method getYMethod = null;
	private static Method getPointerCountMethod = null;
	private static int defaultActionMask = MotionEvent.ACTION_UP;

	// 静态初始化
	static 
	{
		// All lookups share one try, so the first missing member leaves it and every later
		// reference null; for example, a missing ACTION_POINTER_UP also leaves getX, getY and
		// getPointerCount unresolved.
		try 
		{
			actionMaskField = MotionEvent.class.getField("ACTION_MASK");
		    actionPointerUpField = MotionEvent.class.getField("ACTION_POINTER_UP");
			actionPointerDownField = MotionEvent.class.getField("ACTION_POINTER_DOWN");
			getXMethod = MotionEvent.class.getMethod("getX", int.class);
			getYMethod = MotionEvent.class.getMethod("getY", int.class);
			getPointerCountMethod = MotionEvent.class.getMethod("getPointerCount");
		} catch (SecurityException e) 
		{
		} catch (NoSuchFieldException e) 
		{
		} catch (NoSuchMethodException e) 
		{}
	}

	/**
	 * 获取某一個触点的X位置
	 * @param event
	 * @param pointerIndex
	 * @return
	 */
	public static float getX(MotionEvent event, int pointerIndex)
	{
		if (getXMethod != null)
		{
			try {
				// invoke boxes the float result; any failure, such as an invalid pointer index,
				// falls back to the primary pointer's X.
				return (Float) getXMethod.invoke(event, pointerIndex);
			} catch (Exception e) {}
		}
		return event.getX();
	}

    /**
     * 获取某一個触点的Y位置
     * @param event
     * @param pointerIndex
     * @return
     */
	public static float getY(MotionEvent event, int pointerIndex) 
	{
		if (getYMethod != null)
		{
			try {
				return (Float) getYMethod.invoke(event, pointerIndex);
			} catch (Exception e) {}
		}
		return event.getY();
	}

    /**
     * 获取触点的个数
     * 
     * @param event
     * @return
     */
	public static int getPointerCount(MotionEvent event) 
	{
		if (getPointerCountMethod != null)
		{
			try {
				return (Integer) getPointerCountMethod.invoke(event);
			} catch (Exception e) {
				// A failed call reports one pointer, the same as when the method was not found.
				return 1;
			}
		}
		return 1;
	}

	
    private static int readConstant(Field field, int defVal) 
	{
		int ret = defVal;
		if (field != null)
		{
			try {
				// A null receiver reads the static field; on failure ret keeps defVal.
				ret = (Integer) field.get(null);
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			}
		}
		return ret;
	}

	/**
	 * 获取Mask
	 *
	 * @return
	 */
	public static int getActionMask() 
	{
		return readConstant(actionMaskField, defaultActionMask);
	}

	/**
	 * 获取ActionPoint 的up
     *
	 * @return
	 */
	public static int getActionPointerUp() 
	{
		return readConstant(actionPointerUpField, -1);
	}

	/**
	 * 获取Action pointer 的down
     *
	 * @return
	 */
	public static int getActionPointerDown() 
	{
		return readConstant(actionPointerDownField, -1);
	}

}
