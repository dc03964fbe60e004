package pirate.reader.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Every check is delegated to the verifier that was the default when this class was first loaded.
 */
final class SystemHostnameVerifier implements HostnameVerifier
{

	// System verifier, captured before this class is installed as the default.
	private static final HostnameVerifier SYSTEM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

	/**
	 * Verifies the given host name.
	 * 
	 * @param hostname
	 *            host name.
	 * @param session
	 *            ssl session.
	 */
	@Override
	public final boolean verify(String hostname, SSLSession session)
	{
		// Returns exactly the captured verifier's answer for this host and session.
		return SYSTEM_VERIFIER.verify(hostname, session);
	}
}
