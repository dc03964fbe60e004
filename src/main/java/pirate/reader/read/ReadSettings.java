/*
 * Plain mutable holder shared by reference among the reader, the menu and the settings window, so
 * a field written in one place is read by all of them.
 */
package pirate.reader.read;

import pirate.reader.read.settings.ThemeItem;

/**
 * The reader's settings as loaded from the preferences in TxtReadActivity.onCreate and changed by
 * the settings window. Sizes are in dp, the text size in sp.
 */
public final class ReadSettings {
    /**
     * A fraction of full brightness, at least 0.01 when set by the settings window; a negative
     * value makes that window's bar start at 50.
     */
    public float brightness;
    public float textSize;
    public ThemeItem theme;
    public boolean fullscreen;
    /** Page mode 1 to 6 (PageReader.setMode), pref "flip_type". */
    public int pageMode;
    /** 99 keeps no wake lock. */
    public int wakeLockMinutes;
    public int screenOrientation;
    public boolean volumeKeyFlip;
    public boolean showBattery;
    public int ttsType;
    public int titleBarHeight;
    public int footBarHeight;
    public int xOffset;
    public int charSpacing;
    public float lineSpacingMultiplier;
}
