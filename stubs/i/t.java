// Stand-in for okhttp3.HttpUrl (f = encodedPath, h = encodedQuery).
package i;

import java.net.URI;

public final class t {
    private final URI uri;

    public t(String url) {
        this.uri = URI.create(url);
    }

    public String f() {
        return uri.getRawPath();
    }

    public String h() {
        return uri.getRawQuery();
    }
}
