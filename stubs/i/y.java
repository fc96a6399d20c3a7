// Stand-in for okhttp3.RealCall: a = enqueue; sends the request with HttpURLConnection on the client's thread.
package i;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class y implements e_2 {
    private final w client;
    private final z request;

    y(w client, z request) {
        this.client = client;
        this.request = request;
    }

    public void a(f_2 callback) {
        client.executor.execute(() -> {
            b0 response;
            try {
                response = execute();
            } catch (IOException e) {
                callback.b(this, e);
                return;
            }
            try {
                callback.a(this, response);
            } catch (IOException e) {
                Log.i("OkHttp", "Callback failure for " + request.url, e);
            }
        });
    }

    private b0 execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            if (request.body != null) {
                byte[] bytes = request.body.encoded().getBytes(StandardCharsets.UTF_8);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = connection.getResponseCode();
            InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = "";
            if (stream != null) {
                try (InputStream in = stream) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            return new b0(code, new d0(text));
        } finally {
            connection.disconnect();
        }
    }
}
