// Stand-in for androidx.lifecycle.MediatorLiveData (l = addSource): follows its sources while it
// is observed itself.
package d.p;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.LinkedHashMap;
import java.util.Map;

public class o<T> extends q<T> {
    private final Map<LiveData<?>, Observer<Object>> sources = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <S> void l(LiveData<S> source, Observer<? super S> onChanged) {
        // Adding a source again is ignored even with another observer, where androidx throws
        // IllegalArgumentException if the observer differs.
        if (sources.containsKey(source)) return;
        Observer<Object> observer = value -> onChanged.onChanged((S) value);
        sources.put(source, observer);
        if (hasActiveObservers()) source.observeForever(observer);
    }

    public void removeSource(LiveData<?> source) {
        Observer<Object> observer = sources.remove(source);
        if (observer != null) source.removeObserver(observer);
    }

    @Override
    protected void onActive() {
        for (Map.Entry<LiveData<?>, Observer<Object>> e : sources.entrySet()) e.getKey().observeForever(e.getValue());
    }

    @Override
    protected void onInactive() {
        for (Map.Entry<LiveData<?>, Observer<Object>> e : sources.entrySet()) e.getKey().removeObserver(e.getValue());
    }
}
