// Stand-in for androidx.lifecycle.LifecycleRegistry: moves its observers through the states that
// its owner reaches (the activity and fragment stand-ins drive it).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private static final Lifecycle.Event[] UP = {null, Event.ON_CREATE, Event.ON_START, Event.ON_RESUME};
    private static final Lifecycle.Event[] DOWN = {null, null, Event.ON_DESTROY, Event.ON_STOP, Event.ON_PAUSE};
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, Entry> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    private static final class Entry {
        final LifecycleEventObserver observer;
        State state;

        Entry(LifecycleEventObserver observer, State state) {
            this.observer = observer;
            this.state = state;
        }
    }

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        Entry entry = new Entry(Lifecycling.lifecycleEventObserver(observer),
                state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, entry);
        sync(entry);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    /**
     * Moves observers over a copy of the keys with no guard for calls made from inside a callback,
     * unlike the library, which defers a nested state change until the running sync ends.
     */
    public void setCurrentState(State target) {
        if (target == state) return;
        state = target;
        for (LifecycleObserver key : new ArrayList<>(observers.keySet())) {
            Entry entry = observers.get(key);
            if (entry != null) sync(entry);
        }
    }

    private void sync(Entry entry) {
        while (entry.state.compareTo(state) < 0 && entry.state != State.DESTROYED) {
            Event event = UP[entry.state.ordinal()];
            entry.state = event.getTargetState();
            entry.observer.onStateChanged(owner, event);
        }
        while (entry.state.compareTo(state) > 0) {
            Event event = DOWN[entry.state.ordinal()];
            if (event == null) {
                entry.state = state;
                break;
            }
            entry.state = event.getTargetState();
            entry.observer.onStateChanged(owner, event);
        }
    }
}
