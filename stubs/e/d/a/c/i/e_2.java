// Stand-in for com.google.android.gms.tasks.OnSuccessListener (d = onSuccess).
package e.d.a.c.i;

public interface e_2 {
    void d(Object result);
}
