/*
 * Runs the app's plain HTTP calls as static helpers. They cover a ranged probe for new content,
 * byte and text GETs, a raw stream, and two calls that follow redirects to find the final address.
 * The Apache-client methods build a new client per call, either with createHttpClient or, in
 * hasUpdate, with HttpClientFactory. The HttpURLConnection methods send the same fixed headers and
 * disconnect in finally. Caught failures are printed or logged and become false, null, or a result
 * that still holds the input URL.
 */
package pirate.reader.net;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

import pirate.reader.download.DownloadUrl;
import pirate.reader.log.Logger;

public class Downloader {
	private static final String TAG = Downloader.class.getSimpleName();

    /**
     * Client with 15-second connect and read timeouts, the system proxy (http.proxyHost,
     * http.proxyPort) and no user agent.
     */
    private static HttpClient createHttpClient() {
        final int TIMEOUT = 15000;
        HttpParams params = new BasicHttpParams();

        // 设置连接超时和 Socket 超时
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT);
        DefaultHttpClient client = new DefaultHttpClient(params);
        client.setRoutePlanner(new ProxySelectorRoutePlanner(client.getConnectionManager().getSchemeRegistry(), null));
        return client;
    }

    /**
     * 从指定位置请求文件，根据返回内容的长度判断是否有更新
     * @param context
     * @param urlString
     * @param beginLen
     * @return
     */
	public static boolean hasUpdate(Context context, String urlString, int beginLen) {
		try {
			HttpGet request = new HttpGet(urlString);
			if (beginLen > 0) {
				// beginLen is the byte count already held. For example, 1000 asks for byte 1000
				// onward, and a server honoring ranges answers 206 only if the resource is longer
				// than that. With 0 or less no Range header is sent, the reply is a plain 200, and
				// it never counts as an update.
				request.setHeader("Range", "bytes=" + beginLen + "-");
			} 
			// The factory throws ApiException when there is no active network, and the catch below
			// turns that into false.
			HttpClient client = HttpClientFactory.create(context);
			HttpResponse httpResponse = client.execute(request);
			HttpEntity responseEntity = httpResponse.getEntity();
			// Only a 206 reply with a body counts as an update. An empty body or an unknown length
			// (-1) counts as none.
			if (httpResponse.getStatusLine().getStatusCode() == 206 && (null != responseEntity) && (responseEntity.getContentLength()>0)) {
				Logger.error("hasUpdate()","length:" + responseEntity.getContentLength());
				return true;
			}
		} catch(Exception e ) {
			e.printStackTrace();
		}
		return false;
	}

    public static byte[] getImageBytes(String url) {
        byte[] data = null;
        HttpClient httpClient = createHttpClient();
        try {
            HttpGet httpGet = new HttpGet(url);
            HttpResponse resp = httpClient.execute(httpGet);
            // Only a 200 reply yields the whole body. Any other status or exception leaves null,
            // which is logged below.
            if (resp != null && resp.getStatusLine().getStatusCode() == 200) {
                data = EntityUtils.toByteArray(resp.getEntity());
            }
        } catch (Exception e) {
        }
        if (data == null) {
            Logger.debug("get image", "Error when load image from " + url);
        }
        return data;
    }

    public static String resolveUrl(String url) {
        String realUrl = url;
        HttpURLConnection conn = null;
        try {
            // 设置连接超时和请求头
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Only a connect timeout is set, not a read timeout.
            conn.setConnectTimeout(14995);
            conn.setRequestProperty("User-Agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows 7)");
            conn.setRequestProperty("referer", "http://www.baidu.com");
            conn.setRequestProperty("Accept-Encoding", "identity");
            // setFollowRedirects is static, so it switches redirect following for every later
            // HttpURLConnection in the process, not just this one.
            HttpURLConnection.setFollowRedirects(true);
            // getResponseCode sends the request and follows redirects. Afterwards getURL reports
            // the address that finally answered, and on failure realUrl keeps the input.
            conn.getResponseCode();
            realUrl = conn.getURL().toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return realUrl;
    }

    public static DownloadUrl getDownloadUrl(String url) {
        DownloadUrl du = new DownloadUrl();
        du.url = url;
        HttpURLConnection conn = null;
        try {
            // 设置连接超时和请求头
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(14995);
            conn.setRequestProperty("User-Agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows 7)");
            conn.setRequestProperty("referer", "http://www.baidu.com");
            // Asking for identity encoding keeps the reported content length equal to the bytes
            // actually sent rather than a compressed size.
            conn.setRequestProperty("Accept-Encoding", "identity");
            HttpURLConnection.setFollowRedirects(true);
            conn.getResponseCode();
            // getContentLength gives -1 when the server sends no length. An exception before this
            // point leaves du as built above, holding the input url.
            du.length = conn.getContentLength();
            du.url = conn.getURL().toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return du;
    }
    
	/**
	 * 以 UTF-8 获取指定地址的文本
	 * 
	 * @param urlString
	 * @return 文本，失败时为 null
	 */
	public static String fetchText(String urlString) {
		Logger.debug(TAG, "url=====" + urlString);
		HttpGet request = new HttpGet(urlString);
		try {
			HttpClient client = createHttpClient();
			HttpResponse httpResponse = client.execute(request);
			if ((null != httpResponse)
					&& (httpResponse.getStatusLine().getStatusCode() == 200)) {
				HttpEntity responseEntity = httpResponse.getEntity();
				// UTF-8 is only the fallback: a charset named in the response's Content-Type takes
				// precedence.
				return EntityUtils.toString(responseEntity, "utf-8");
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 打开指定地址内容的输入流
	 * 
	 * @param urlString
	 * @return 输入流，失败时为 null
	 */
	public static InputStream openStream(String urlString) {
		Logger.debug(TAG, "url=====" + urlString);
		HttpGet request = new HttpGet(urlString);
		try {
			HttpClient client = createHttpClient();
			// Unlike the other helpers, this request carries a user agent string.
			HttpProtocolParams.setUserAgent(client.getParams(), "YOUR_APP_KEY");
			HttpResponse httpResponse = client.execute(request);
			if ((httpResponse != null)
					&& (httpResponse.getStatusLine().getStatusCode() == 200)) {
				// The stream reads from the live connection. The caller must consume and close it,
				// and the client is not shut down here.
				return httpResponse.getEntity().getContent();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
}
