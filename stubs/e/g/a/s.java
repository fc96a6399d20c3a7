// Stand-in for com.squareup.picasso.OkHttp3Downloader.
package e.g.a;

public class s {
    public s(okhttp3.OkHttpClient client) {
    }
}
