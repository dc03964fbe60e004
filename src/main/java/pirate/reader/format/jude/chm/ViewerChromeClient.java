/*
 * Forwards WebView load progress to the activity's window progress bar, and copies each page title
 * into the activity's title field and window title.
 */
package pirate.reader.format.jude.chm;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ViewerChromeClient
  extends WebChromeClient
{
  
  final CHMViewerActivity activity;
  
  ViewerChromeClient(CHMViewerActivity activity)
  {
     this.activity=activity;
  }
  
  @Override
  public final void onProgressChanged(WebView view, int newProgress)
  {
	  this.activity.setProgress(newProgress * 100);
  }
  
  @Override
  public final void onReceivedTitle(WebView view, String title)
  {
    this.activity.title = title;
    this.activity.setTitle(title);
  }
}
