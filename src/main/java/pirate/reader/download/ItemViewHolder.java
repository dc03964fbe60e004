/*
 * Plain holder for one list row's cover, title and arrow views.
 */
package pirate.reader.download;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
   public ImageView arrowImage;
   public ImageView coverImage;
   public TextView titleText;
}
