// Stand-in for com.google.android.gms.tasks.Task: an already finished task with a result or a failure.
package e.d.a.c.i;

public class h_2<T> {
    private final T result;
    private final Exception failure;

    public h_2(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    // isSuccessful
    public boolean m() {
        return failure == null;
    }

    // getResult
    public T i() {
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    // addOnSuccessListener
    public h_2<T> d(e_2 listener) {
        if (failure == null) {
            listener.d(result);
        }
        return this;
    }
}
