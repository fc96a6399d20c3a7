// Stand-in for androidx.lifecycle.Transformations (l0 = switchMap).
package d.i.b;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import d.p.o;

public final class f_2 {
    @SuppressWarnings("unchecked")
    public static <X, Y> LiveData<Y> l0(LiveData<X> source, Function function) {
        final o<Y> result = new o<>();
        final LiveData<Y>[] current = new LiveData[1];
        result.l(source, value -> {
            LiveData<Y> next = (LiveData<Y>) function.apply(value);
            if (current[0] == next) return;
            if (current[0] != null) result.removeSource(current[0]);
            current[0] = next;
            if (next != null) result.l(next, result::k);
        });
        return result;
    }
}
