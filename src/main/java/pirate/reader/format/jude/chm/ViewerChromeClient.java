package pirate.reader.format.jude.chm;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ViewerChromeClient
  extends WebChromeClient
{
  
  final CHMViewerActivity activity;
  
  ViewerChromeClient(CHMViewerActivity paramCHMViewer)
  {
     this.activity=paramCHMViewer;
  }
  
  @Override
  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
	  this.activity.setProgress(paramInt * 100);
  }
  
  @Override
  public final void onReceivedTitle(WebView paramWebView, String paramString)
  {
    this.activity.title = paramString;
    this.activity.setTitle(paramString);
  }
}
