/*
 * Public holder for the views of one download row, from name, icons and dates to progress, speed
 * and error text; fields stay null until the row's builder sets them.
 */
package pirate.reader.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pirate.reader.widget.ProgressView;

public final class DownloadViewHolder {
   public ImageView actionIcon;
   public View actionRow;
   public TextView dateText;
   public TextView errorText;
   public ImageView iconImage;
   public TextView nameText;
   public TextView pageCountText;
   public TextView percentText;
   public ProgressView progressBar;
   public View rootView;
   public TextView sizeText;
   public TextView speedText;
   public TextView statusText;
}
