// Stand-in for androidx.lifecycle.LiveData: keeps a value and tells its active observers of each
// change on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private final Map<Object, Binding> bindings = new LinkedHashMap<>();
    private Object value = NOT_SET;
    private int version;
    private int activeCount;

    private final class Binding implements LifecycleEventObserver {
        final Observer<? super T> observer;
        final LifecycleOwner owner;
        boolean active;
        int lastVersion;

        Binding(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        void setActive(boolean newActive) {
            if (newActive == active) return;
            active = newActive;
            activeCount += active ? 1 : -1;
            if (active && activeCount == 1) onActive();
            if (!active && activeCount == 0) onInactive();
            if (active) dispatch(this);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(observer);
            } else {
                setActive(owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
            }
        }
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        bind(owner, observer);
    }

    public void observeForever(Observer<? super T> observer) {
        bind(null, observer);
    }

    private void bind(LifecycleOwner owner, Observer<? super T> observer) {
        // Ignores a repeat observer whatever its owner, while the library throws
        // IllegalArgumentException when the owner differs.
        if (bindings.containsKey(observer)) return;
        if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        Binding binding = new Binding(owner, observer);
        bindings.put(observer, binding);
        if (owner == null) {
            binding.setActive(true);
        } else {
            owner.getLifecycle().addObserver(binding);
        }
    }

    public void removeObserver(Object observer) {
        Binding binding = bindings.remove(observer);
        if (binding == null) return;
        if (binding.owner != null) binding.owner.getLifecycle().removeObserver(binding);
        binding.setActive(false);
    }

    private void dispatch(Binding binding) {
        if (!binding.active || value == NOT_SET || binding.lastVersion >= version) return;
        binding.lastVersion = version;
        binding.observer.onChanged(getValue());
    }

    /**
     * Unlike the library, this does not throw when called off the main thread.
     */
    protected void setValue(T newValue) {
        value = newValue;
        version++;
        for (Binding binding : new ArrayList<>(bindings.values())) dispatch(binding);
    }

    /**
     * Posts one task per call, so each value is set in turn, while the library keeps only the
     * latest pending value and posts once.
     */
    protected void postValue(T newValue) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(newValue));
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return value == NOT_SET ? null : (T) value;
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
