/*
 * Paints a view's background from a ThemeItem, choosing a color, a mirrored tiled bitmap or a
 * single drawable according to the theme's type.
 */
package pirate.reader.read.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import pirate.reader.prefs.Preferences;

/**
 * 根据主题类型给控件设置背景<br>
 * 可以程序里面设置背景为图片
 *
 */
public final class ThemeBackgroundPainter {
	Preferences prefs;
	static int THUMB_SIZE = 300;
	Context context;
	
	public ThemeBackgroundPainter(Context context) {
		this.context = context;
		prefs = new Preferences(context);
	}
	
	public final void applyBackground(View themeView, ThemeItem theme, int imageW, int imageH) {
		if (theme.type == 3301 || theme.type == 3304) {
			themeView.setBackgroundColor(theme.backgroundColor);
		} else if (theme.type == 3302) {
			// For image themes backgroundColor carries a drawable resource id, not a color.
			int imageResourceId = theme.backgroundColor;
			
			ShapeDrawable sd = new ShapeDrawable(new RectShape());
			// The shape is sized to the given image width and height, and the mirrored shader
			// repeats the bitmap across that area.
			sd.setBounds(0, 0, imageW, imageH);
			Bitmap b = BitmapFactory.decodeResource(context.getResources(), imageResourceId);
			BitmapShader bs = new BitmapShader(b, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
			sd.getPaint().setShader(bs);
			themeView.setBackgroundDrawable(sd);
		} else if (theme.type == 3303) {
			themeView.setBackgroundResource(theme.backgroundColor);
		} else {
			// Unknown types fall back to the first entry of BACKGROUND_COLORS.
			themeView.setBackgroundColor(ThemeColors.BACKGROUND_COLORS[0]);
		}
	}
	
	
}
