/*
 * Hands each hostname check to HttpsURLConnection's default verifier, looked up at call time, and
 * returns its verdict unchanged, adding no rules of its own.
 */
package com.bralevo.xiaoyexb.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * <p>Description: 证书匹配策略 </p>
 */
public class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
