/*
 * Carries what ImageTask hands to ImageHandler: the target view, the decoded bitmap, the item
 * position and the owning loader. It is Serializable so that it can be placed in a Bundle with
 * putSerializable under the "ivs" key.
 */
package pirate.reader.image;

import android.graphics.Bitmap;
import android.view.View;

import java.io.Serializable;

final class ImageMessage implements Serializable {
	private static final long serialVersionUID = 6782219468601065024L;
	final CoverLoader loader;
	public View view;
	public Bitmap bitmap;
	public int position;
	
	public ImageMessage(CoverLoader loader, View view, Bitmap bitmap, int position) {
		this.loader = loader;
		this.view = view;
		this.bitmap = bitmap;
		this.position = position;
	}
}
