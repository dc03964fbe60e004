/*
 * Handles link clicks in the viewer: links in the archive form are sent to the local server, and
 * all others get the default WebViewClient handling.
 */
package pirate.reader.format.jude.chm;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ViewerWebViewClient extends WebViewClient{
  
  final CHMViewerActivity activity;
  
  ViewerWebViewClient(CHMViewerActivity activity){
     this.activity=activity;
  }
  
  @Override
  public final void onLoadResource(WebView view,String url)
  {
    super.onLoadResource(view, url);
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    boolean handled = true;
    // The separator must come after at least one character, so a url that begins with "::" gets
    // the default handling; "book.chm::/a.htm" loads baseUrl plus "/a.htm".
    int separator = url.indexOf("::");
    if (separator > 0)
    {
      // links of the form "<archive>::<path>", "ms-its:" ones too, are redirected to the local server
      String path = url.substring(separator + 2);
      view.loadUrl(this.activity.baseUrl + path);
    }else{
    	 handled = super.shouldOverrideUrlLoading(view, url);
    }
    return handled;
  }
}
