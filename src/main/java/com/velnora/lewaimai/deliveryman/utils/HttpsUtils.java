/*
 * Builds a TLS SSLContext from optional certificates to trust and an optional client key store,
 * and returns its socket factory together with the X509 trust manager it was built with.
 * getSslSocketFactory runs the helpers in order: prepareTrustManager turns the certificates into
 * trust managers, chooseTrustManager picks the X509 one, and prepareKeyManager loads the client
 * keys. Any exception along the way is rethrown as an AssertionError, so a caller gets either a
 * filled SSLParams or an unchecked error.
 */
package com.velnora.lewaimai.deliveryman.utils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Makes the SSL socket factory and trust manager for an OkHttpClient.
 */
public class HttpsUtils {

    /**
     * Keeps the socket factory and its trust manager together, because a client set up with the
     * factory also needs the matching trust manager.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * @param certificates the certificates to trust (e.g. a server's self-signed one); null
     *                     trusts the system's default trust store
     * @param bksFile      a BKS key store holding a client certificate, or null for none
     * @param password     the password of bksFile
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        SSLParams sslParams = new SSLParams();
        try {
            // The same trust manager instance goes into the context and into sslParams, so both
            // fields describe the same trust.
            X509TrustManager trustManager = chooseTrustManager(prepareTrustManager(certificates));
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key manager array means the context presents no client certificate. A null
            // SecureRandom leaves the choice of random source to the provider.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static TrustManager[] prepareTrustManager(InputStream... certificates) throws Exception {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null array and an empty array both fall back to the default store.
        if (certificates == null || certificates.length <= 0) {
            // A null key store makes the factory use the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            return trustManagerFactory.getTrustManagers();
        }
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with a null stream creates an empty key store, which only the certificates below
        // fill.
        keyStore.load(null, null);
        int index = 0;
        for (InputStream certificate : certificates) {
            // Entries are aliased "0", "1", ... in array order. generateCertificate reads each
            // stream and throws on bytes that are not an X.509 certificate, which ends in the
            // AssertionError above.
            keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
        }
        trustManagerFactory.init(keyStore);
        return trustManagerFactory.getTrustManagers();
    }

    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) throws Exception {
        // If either the store or the password is missing, no key managers are made and no client
        // certificate is offered.
        if (bksFile == null || password == null) {
            return null;
        }
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        clientKeyStore.load(bksFile, password.toCharArray());
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The same password unlocks both the store and the private keys held in it.
        keyManagerFactory.init(clientKeyStore, password.toCharArray());
        return keyManagerFactory.getKeyManagers();
    }

    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        // Returns the first X509TrustManager found, because the factory may also return trust
        // managers of other kinds.
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new IllegalStateException("No X509TrustManager among the trust managers");
    }
}
