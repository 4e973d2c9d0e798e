/*
 * X509TrustManager that hands every client and server chain check to the platform's default X509
 * trust manager, looked up afresh on each call.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class PlatformTrustManager implements X509TrustManager {
	final ImageLoaderProvider owner;

	PlatformTrustManager(ImageLoaderProvider owner) {
		super();

		this.owner = owner;
	}

	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		platformTrustManager().checkClientTrusted(chain, authType);
	}

	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		platformTrustManager().checkServerTrusted(chain, authType);
	}

	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}

	// Looks up the system's default trust manager so that certificate chains are really validated.
	private static X509TrustManager platformTrustManager() throws CertificateException {
		try {
			// Initialising with a null KeyStore makes the factory use the system's default trust
			// store; the first X509TrustManager among its managers is used.
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Lookup failures surface as CertificateException, so the check fails instead of
			// passing.
			throw new CertificateException(e);
		}
		throw new CertificateException("No default X509TrustManager available");
	}
}
