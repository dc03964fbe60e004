/*
 * Applies a downloaded bitmap to a view on the handler's thread, taking the ImageMessage that
 * ImageTask puts under the "ivs" key. An ImageView receives the bitmap directly. A TextView gets
 * it as its left compound drawable and is then passed to CoverLoader.showBitmap with the item
 * position. Any failure is printed and the view is left as it was.
 */
package pirate.reader.image;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

final class ImageHandler extends Handler {
	final CoverLoader loader;
	
	ImageHandler(CoverLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			ImageMessage message = (ImageMessage) msg.getData().getSerializable("ivs");
			if(message.view instanceof ImageView) {
				ImageView imageView = (ImageView) message.view;
				imageView.setImageBitmap(message.bitmap);
			} else if(message.view instanceof TextView) {
				TextView textView = (TextView) message.view;
				textView.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(
						message.bitmap), null, null, null);
				CoverLoader.showBitmap(textView, message.bitmap, message.position);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
