// Stand-in for okhttp3.Request: a URL and an optional form body.
package i;

public class z {
    final String url;
    final q body;

    z(String url, q body) {
        this.url = url;
        this.body = body;
    }

    // Request.Builder (e = url, d = post, a = build)
    public static class a {
        private String url;
        private q body;

        public a e(String url) {
            this.url = url;
            return this;
        }

        public a d(q body) {
            this.body = body;
            return this;
        }

        public z a() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new z(url, body);
        }
    }
}
