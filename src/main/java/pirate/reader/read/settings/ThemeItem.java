package pirate.reader.read.settings;

/**
 * 主题信息bean类
 */
public final class ThemeItem {
	//背景颜色，图片主题时为背景图片的资源id
	public int backgroundColor;
	
	//字的颜色
	public int textColor;
	
	//主题id
	public int themeId;
	
	//主题类型：3301 纯色，3302 平铺图片，3303 单张图片，3304 自定义
	public int type;
	
	public ThemeItem() {
	}
	
	/**
	 * Arguments are id, background, text color, type. For types 3302 and 3303, the background
	 * holds a drawable resource id.
	 */
	public ThemeItem(int id, int bgColor, int txtColor, int type) { 
		themeId = id;
		backgroundColor = bgColor;
		textColor = txtColor;
		this.type = type;
	}
}
