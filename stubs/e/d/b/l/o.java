// Stand-in for com.google.firebase.iid.InstanceIdResult (b = getToken).
package e.d.b.l;

public interface o {
    String b();
}
