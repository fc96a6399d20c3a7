// Stand-in for com.facebook.CallbackManager.
package e.b;

public interface f_2 {
}
