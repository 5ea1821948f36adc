/*
 * X509TrustManager that forwards every check to the platform's default trust manager, which each
 * instance looks up when its field is initialized. A rejected chain throws CertificateException
 * out of the check methods unchanged.
 */
package carmodel.presenter;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks certificates against the platform's trusted CAs, through the default X509TrustManager.
 */
public class TrustAllManager implements X509TrustManager {

	private final X509TrustManager platform = platformTrustManager();

	/**
	 * A null KeyStore makes the factory use the system's default trust store. The first
	 * X509TrustManager it offers is used. Finding none, or any security error, throws
	 * IllegalStateException, so constructing this class fails.
	 */
	private static X509TrustManager platformTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
			throw new IllegalStateException("no X509TrustManager");
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platform.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platform.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		
		return platform.getAcceptedIssuers();
	}

}
