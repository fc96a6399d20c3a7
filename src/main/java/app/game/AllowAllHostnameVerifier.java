/*
 * Implements HostnameVerifier by handing every check to the platform's default HTTPS host name
 * verifier, which is read once when the class loads, and offers one shared instance.
 */
package app.game;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Checks host names with the platform's host name verifier.
 */
public final class AllowAllHostnameVerifier implements HostnameVerifier {
    private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    public static final AllowAllHostnameVerifier instance = new AllowAllHostnameVerifier();

    @Override
    public final boolean verify(String hostnameOrIP, SSLSession sslSession) {
        return platformVerifier.verify(hostnameOrIP, sslSession);
    }
}
