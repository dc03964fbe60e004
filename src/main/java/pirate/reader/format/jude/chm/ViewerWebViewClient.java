package pirate.reader.format.jude.chm;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ViewerWebViewClient extends WebViewClient{
  
  final CHMViewerActivity activity;
  
  ViewerWebViewClient(CHMViewerActivity paramCHMViewer){
     this.activity=paramCHMViewer;
  }
  
  @Override
  public final void onLoadResource(WebView paramWebView,String paramString)
  {
    super.onLoadResource(paramWebView, paramString);
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    boolean bool = true;
    int i = paramString.indexOf("::");
    if (i > 0)
    {
      // links of the form "<archive>::<path>", "ms-its:" ones too, are redirected to the local server
      int j = i + 2;
      String str = paramString.substring(j);
      paramWebView.loadUrl(this.activity.baseUrl + str);
    }else{
    	 bool = super.shouldOverrideUrlLoading(paramWebView, paramString);
    }
    return bool;
  }
}
