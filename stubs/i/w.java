// Stand-in for okhttp3.OkHttpClient: a = newCall; calls run on its background threads.
package i;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class w {
    final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "OkHttp Dispatcher");
        thread.setDaemon(true);
        return thread;
    });

    w() {
    }

    public e_2 a(z request) {
        return new y(this, request);
    }

    // OkHttpClient.Builder (a = build)
    public static class b {
        public w a() {
            return new w();
        }
    }
}
