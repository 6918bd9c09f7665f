/*
 * Builds TLS settings for an HTTP client. getSSLSocketFactory creates a TLS context that trusts
 * the platform's default certificate store. getHostnameVerifier returns OkHttp's verifier, which
 * matches the server's certificate against the requested host name. The two are used together when
 * configuring a client.
 */
package com.zalterix.tenet.yuantenet.user.util;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * SSL 配置：系统信任的证书，证书须与主机名相符
 */
public class SSLSocketClient {

    /**
     * Any checked failure from the security providers is rethrown unchecked, so callers need no
     * try block.
     */
    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Passing null key managers means no client certificate is offered.
            sslContext.init(null, getTrustManager(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static TrustManager[] getTrustManager() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Initialising with a null KeyStore makes the factory use the platform's default trusted
        // certificates.
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }

    public static HostnameVerifier getHostnameVerifier() {
        // OkHttp's verifier compares the host against the certificate's subject alternative names.
        return OkHostnameVerifier.INSTANCE;
    }
}
