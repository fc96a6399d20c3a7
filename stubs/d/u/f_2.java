// Stand-in for androidx.room.InvalidationTracker: b(tables, inTransaction, query) gives LiveData
// that runs the query off the main thread while observed, and again after each transaction that
// wrote one of those tables.
package d.u;

import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class f_2 {
    public static final ExecutorService QUERY_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Pattern TABLE = Pattern.compile("\\btable_\\w+");
    private final Set<String> written = new HashSet<>();
    private final Map<Tracked<?>, Boolean> tracked = new WeakHashMap<>();

    /**
     * All arguments are ignored; tracked tables come only from each b call, and b ignores
     * inTransaction.
     */
    public f_2(g_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables,
               String... tableNames) {
    }

    /** Notes the tables that a statement about to run writes. */
    public synchronized void a(String sql) {
        // Written tables are guessed from names starting with table_ in the SQL text, where
        // androidx records changes with SQLite triggers, so writes to other tables refresh
        // nothing.
        Matcher matcher = TABLE.matcher(sql);
        while (matcher.find()) written.add(matcher.group());
    }

    /** Re-runs the observed queries over the tables written since the last call. */
    public void c() {
        Set<String> changed;
        Tracked<?>[] all;
        synchronized (this) {
            changed = new HashSet<>(written);
            written.clear();
            all = tracked.keySet().toArray(new Tracked<?>[0]);
        }
        for (Tracked<?> liveData : all) {
            for (String table : liveData.tables) {
                if (changed.contains(table)) {
                    liveData.refresh();
                    break;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> LiveData<T> b(String[] tableNames, boolean inTransaction, Callable<?> computeFunction) {
        Tracked<T> liveData = new Tracked<>(new HashSet<>(Arrays.asList(tableNames)), (Callable<T>) computeFunction);
        synchronized (this) {
            tracked.put(liveData, Boolean.TRUE);
        }
        return liveData;
    }

    private static final class Tracked<T> extends LiveData<T> {
        final Set<String> tables;
        final Callable<T> compute;
        volatile boolean stale = true;

        Tracked(Set<String> tables, Callable<T> compute) {
            this.tables = tables;
            this.compute = compute;
        }

        @Override
        protected void onActive() {
            if (stale) refresh();
        }

        void refresh() {
            if (!hasActiveObservers()) {
                stale = true;
                return;
            }
            stale = false;
            QUERY_EXECUTOR.execute(() -> {
                try {
                    postValue(compute.call());
                } catch (Exception e) {
                    throw new RuntimeException("Cannot run the query of " + tables, e);
                }
            });
        }
    }
}
