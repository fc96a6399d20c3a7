// Stand-in for androidx.lifecycle.ViewModelProvider (a = get): one view model of each class per
// owner, dropped when the owner is destroyed.
package d.p;

import android.app.ActivityThread;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class a0 {
    private static final Map<LifecycleOwner, Map<Class<?>, z>> STORES = new WeakHashMap<>();
    private final LifecycleOwner owner;

    public a0(LifecycleOwner owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    public <T extends z> T a(Class<T> modelClass) {
        Map<Class<?>, z> store = STORES.get(owner);
        if (store == null) {
            store = new HashMap<>();
            STORES.put(owner, store);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                // Every ON_DESTROY drops the owner's models without calling their onCleared, so
                // unlike androidx they do not outlive a configuration change.
                if (event == Lifecycle.Event.ON_DESTROY) STORES.remove(source);
            });
        }
        z model = store.get(modelClass);
        if (model == null) {
            try {
                if (a.class.isAssignableFrom(modelClass)) {
                    Application app = ActivityThread.currentApplication();
                    model = modelClass.getConstructor(Application.class).newInstance(app);
                } else {
                    model = modelClass.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(modelClass, model);
        }
        return (T) model;
    }
}
