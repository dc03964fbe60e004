/*
 * Grid adapter that draws one thumbnail per theme held in the owning ThemesView's themes array,
 * reading each item by position with valueAt. Plain-color and custom themes paint the cell color,
 * and image themes decode a downsampled bitmap. Only the custom theme shows a text label.
 */
package pirate.reader.read.settings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pirate.reader.R;

/**
 * GridView的适配器<br>
 * 选择主题时的主要内容
 */
final class ThemeAdapter extends BaseAdapter{
	final ThemesView owner;
	
	ThemeAdapter(ThemesView owner) {
		this.owner = owner;
	}

	@Override
	public final int getCount() {
		// Zero until ThemesView.bind has filled themes.
		return owner.themes != null ? owner.themes.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		// Items are looked up by position in owner.themes, both here and in
		// ThemesView.onItemClick, so no item or id is exposed.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ThemeViewHolder holder;
		// Holder reuse: a new cell is inflated once and its views are cached in the tag, while
		// recycled cells read the holder back.
		if (convertView == null) {
			convertView = owner.inflater.inflate(R.layout.read_settings_theme_item, null);
			holder = new ThemeViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.theme_item_icon);
			holder.label = (TextView) convertView.findViewById(R.id.theme_item_label);
			convertView.setTag(holder);
		} else {
			holder = (ThemeViewHolder) convertView.getTag();
		}
		
		ThemeItem theme = (ThemeItem) owner.themes.valueAt(position);
		if (theme.type == 3301) {
			holder.icon.setBackgroundColor(theme.backgroundColor);
			// Cleared because a recycled cell may still hold the custom theme's label.
			holder.label.setText("");
		} else if (theme.type == 3302 || theme.type == 3303) {
			//按缩略图大小解码背景图片
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(owner.getResources(), theme.backgroundColor, opts);
			// For example, a 900x600 image gives max(10, 10) = 10, which decodes to about 90x60
			// pixels; images smaller than 90x60 give 0, which the decoder treats as 1.
			opts.inSampleSize = Math.max(opts.outWidth / 90, opts.outHeight / 60);
			opts.inJustDecodeBounds = false;
			Bitmap image = BitmapFactory.decodeResource(owner.getResources(), theme.backgroundColor, opts);
			holder.icon.setBackgroundDrawable(new BitmapDrawable(owner.getResources(), image));
			holder.label.setText("");
		} else if (theme.type == 3304) {
			holder.icon.setBackgroundColor(theme.backgroundColor);
			holder.label.setTextColor(theme.textColor);
			holder.label.setText(R.string.read_settings_custom_theme);
		}
		return convertView;
	}
}
