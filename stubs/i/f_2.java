// Stand-in for okhttp3.Callback (a = onResponse, b = onFailure).
package i;

import java.io.IOException;

public interface f_2 {
    void a(e_2 call, b0 response) throws IOException;

    void b(e_2 call, IOException e);
}
