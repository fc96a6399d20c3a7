// Stand-in for com.facebook.internal.CallbackManagerImpl: per-instance (a) and static (b) maps of request code to callback.
package e.b.j0;

import java.util.HashMap;
import java.util.Map;

public class d_2 implements e.b.f_2 {
    public final Map<Integer, a> a = new HashMap<>();
    public static final b b = new b();

    // Callback (a = onActivityResult)
    public interface a {
        boolean a(int resultCode, android.content.Intent data);
    }

    // The static callback map; the code reaches RequestCodeOffset.Login through it as b.Login.
    public static final class b extends HashMap<Integer, a> {
        public static final RequestCodeOffset Login = RequestCodeOffset.Login;
    }

    public enum RequestCodeOffset {
        Login;

        // toRequestCode
        public int a() {
            return e.b.m.j + ordinal();
        }
    }
}
