/*
 * Builds an Apache HttpClient for a context with 30-second connect and read timeouts and a 1 MiB
 * socket buffer. On mobile networks it also routes through the proxy that android.net.Proxy
 * reports. Each call installs a SystemHostnameVerifier as the process-wide default for
 * HttpsURLConnection. With no active network it throws ApiException instead of returning a client.
 */
package pirate.reader.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import pirate.reader.shupeng.ApiException;

public final class HttpClientFactory {

	/**
	 * Static settings read on every create call, so a change affects only clients built
	 * afterwards.
	 */
	private static int timeout = 30000;
	
	private static int bufferSize = 1048576;

	// Creates a HttpClient.
	public static HttpClient create(Context ctx) throws ApiException {

		HttpClient client = null;
		// Creates http params.
		HttpParams params = new BasicHttpParams();

		// Sets timeout.
		HttpConnectionParams.setConnectionTimeout(params, timeout);
		HttpConnectionParams.setSoTimeout(params, timeout);
		HttpConnectionParams.setSocketBufferSize(params, bufferSize);

		// Sets host name verifier.
		HostnameVerifier verifier = new SystemHostnameVerifier();
		// Replaces the default verifier for every HttpsURLConnection in the process, and does so
		// again on each call.
		HttpsURLConnection.setDefaultHostnameVerifier(verifier);

		// Find proxy.
		HttpHost proxy = null;
		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// A null NetworkInfo means there is no active network, which is the only case that throws.
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Tries the context's proxy settings first, then the system defaults. Non-mobile
				// networks never get a proxy here.
				String proxyHost = Proxy.getHost(ctx);
				int proxyPort = Proxy.getPort(ctx);

				if (proxyHost == null) {
					proxyHost = Proxy.getDefaultHost();
				}
				if (proxyPort == -1) {
					proxyPort = Proxy.getDefaultPort();
				}

				// A mobile network with no usable host or port gets a direct client with no proxy.
				if ((proxyHost != null) && (proxyPort != -1)) {
					proxy = new HttpHost(proxyHost, proxyPort);
				}
			}
		} else {
			throw new ApiException(
					"Please check your network connection!");
		}
		// Sets proxy.
		if (proxy != null) {
			params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		client = new DefaultHttpClient(params);

		return client;
	}
}
