// Stand-in for com.facebook.internal.Validate (c = notNull, e = sdkInitialized).
package e.b.j0;

public final class b0 {
    public static void c(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }

    public static void e() {
        if (e.b.m.i == null) {
            // Facebook's SDK throws FacebookSdkNotInitializedException, a subclass, here.
            throw new e.b.i_2("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }
}
