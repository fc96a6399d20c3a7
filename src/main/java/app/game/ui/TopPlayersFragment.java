/*
 * Shows a list of player ratings in a RecyclerView backed by TopPlayersAdapter, with a search box
 * that filters it and two menu entries that re-sort it ascending or descending. Only one sort
 * entry is visible at a time: V hides the one matching the current comparator, which
 * isSortAscending detects by reference against PlayerRating.ASCENDING. jsonCallback is an OkHttp
 * callback that parses a JSON response into PlayerRating rows and writes them to the database in
 * one transaction; it never touches the adapter. topPlayers is observed by WordListObserver and
 * the game config by RatingSubmitObserver.
 */
package app.game.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import app.data.PlayerRating;
import app.data.WordDaoImpl;
import app.lists.TopPlayersAdapter;
import de.evlera.slova.viewmodel.GameViewModel;
import de.evlera.slova.viewmodel.TopPlayersViewModel;
import de.evlera.MainActivity;
import de.evlera.database.WordsDatabase;
import de.slova.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopPlayersFragment extends Fragment {
    public RecyclerView recyclerView;
    public Drawable sortAscIcon;
    public Drawable sortDescIcon;
    public Drawable searchIcon;

    @Override
    public void I(Bundle savedInstanceState) {
        super.I(savedInstanceState);
        TopPlayersViewModel topPlayersViewModel = new d.p.a0(this).a(TopPlayersViewModel.class);
        topPlayersViewModel.topPlayers.observe(C(), new WordListObserver(this));

        GameViewModel gameViewModel = new d.p.a0(d0()).a(GameViewModel.class);
        gameViewModel.config.observe(C(), new RatingSubmitObserver(this));
    }

    @Override
    public void M(Menu menu, MenuInflater inflater) {
        Log.d("googleRu", "onCreateOptionsMenu asc=" + isSortAscending());
        inflater.inflate(R.menu.menu_top, menu);
        menu.findItem(R.id.search).setIcon(searchIcon);
        menu.findItem(R.id.item_sort_asc).setIcon(sortAscIcon);
        menu.findItem(R.id.item_sort_desc).setIcon(sortDescIcon);
        View actionView = menu.findItem(R.id.search).getActionView();
        if (actionView instanceof SearchView) {
            SearchView search = (SearchView) actionView;
            search.setQueryHint(A(R.string.enter_player));
            // Filtering happens only on submit, because onQueryTextChange does nothing. Returning
            // true from both methods marks the event handled, so SearchView takes no default
            // action such as launching a search intent.
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    ((TopPlayersAdapter) recyclerView.getAdapter()).filter.filter(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return true;
                }
            });
        }
    }

    @Override
    public View N(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        k0(true);
        IconicsDrawable searchDrawable = new IconicsDrawable(e0());
        e.a.c.a.a.g(searchDrawable, FontAwesome.Icon.faw_search, android.graphics.Color.WHITE, 24);
        searchIcon = searchDrawable;
        IconicsDrawable sortAscDrawable = new IconicsDrawable(e0());
        e.a.c.a.a.g(sortAscDrawable, FontAwesome.Icon.faw_sort_numeric_up, android.graphics.Color.WHITE, 24);
        sortAscIcon = sortAscDrawable;
        IconicsDrawable sortDescDrawable = new IconicsDrawable(e0());
        e.a.c.a.a.g(sortDescDrawable, FontAwesome.Icon.faw_sort_numeric_down, android.graphics.Color.WHITE, 24);
        sortDescIcon = sortDescDrawable;
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(d0(), RecyclerView.VERTICAL, false));
        // The adapter is built with d0() cast to MainActivity, and the cast fails for any other
        // type.
        recyclerView.setAdapter(new TopPlayersAdapter((MainActivity) d0()));
        return view;
    }

    /**
     * Non-success responses and null bodies are dropped without a log entry. The whole data array
     * is parsed into a list before the transaction starts, so one malformed item means nothing is
     * inserted.
     */
    public final Callback jsonCallback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    // string() reads the whole body and closes it, so the body can be consumed
                    // only once.
                    String jsonStr = body.string();
                    Log.d("googleRu", "onResponse jsonStr=" + jsonStr);
                    try {
                        ArrayList<PlayerRating> list = new ArrayList<>();
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        // Example: {"data":[{...},{...}]} yields two PlayerRating objects written
                        // in one transaction, and "data":[] writes an empty list. A missing "data"
                        // key throws JSONException, which the catch below logs.
                        JSONArray data = jsonObject.getJSONArray("data");
                        for (int index = 0; index < data.length(); index++) {
                            JSONObject itemJsonObject = data.getJSONObject(index);
                            list.add(new PlayerRating(itemJsonObject));
                        }
                        WordDaoImpl wordDao = (WordDaoImpl) WordsDatabase.getDao();
                        // Room throws here if a suspending transaction is active on this thread.
                        wordDao.__db.assertNotSuspendingTransaction();
                        // endTransaction() sits in finally, so it runs even if the insert throws.
                        // setTransactionSuccessful() is reached only after a successful insert.
                        wordDao.__db.beginTransaction();
                        try {
                            wordDao.__insertionAdapterOfPlayerRating.f(list);
                            wordDao.__db.setTransactionSuccessful();
                        } finally {
                            wordDao.__db.endTransaction();
                        }
                    } catch (Exception e) {
                        // JSON errors and database errors both end here: they are logged as a
                        // warning and dropped, with no retry.
                        Log.w("googleRu", "parsing top failed", e);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Network-level failures are only logged.
            Log.w("googleRu", "onFailure", e);
        }
    };

    /**
     * Both cases copy items.f, sort the copy with the chosen comparator and pass the copy to
     * items.b; items.f itself is not sorted here.
     */
    @Override
    public boolean T(MenuItem item) {
        Log.d("googleRu", "onOptionsItemSelected asc=" + isSortAscending());
        switch (item.getItemId()) {
            case R.id.item_sort_asc: {
                TopPlayersAdapter adapter = (TopPlayersAdapter) recyclerView.getAdapter();
                adapter.comparator = PlayerRating.ASCENDING;
                // re-sort the shown list with the new order
                ArrayList list = new ArrayList<>(adapter.items.f);
                Collections.sort(list, adapter.comparator);
                adapter.items.b(list);
                // Invalidating the host's options menu lets the sort entries' visibility be
                // recomputed for the new comparator; without a host the menu is left as it is.
                if (k() != null) {
                    k().invalidateOptionsMenu();
                }
                return true;
            }
            case R.id.item_sort_desc: {
                TopPlayersAdapter adapter = (TopPlayersAdapter) recyclerView.getAdapter();
                // A method reference creates a comparator distinct from PlayerRating.ASCENDING, so
                // isSortAscending reads this case as descending.
                adapter.comparator = PlayerRating::compareDescending;
                ArrayList list = new ArrayList<>(adapter.items.f);
                Collections.sort(list, adapter.comparator);
                adapter.items.b(list);
                if (k() != null) {
                    k().invalidateOptionsMenu();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the entry for the order not in effect. Example: after ascending is chosen,
     * isSortAscending is true, so item_sort_asc is hidden and item_sort_desc is shown; after
     * descending, the reverse. Nothing changes unless both items are in the menu.
     */
    @Override
    public void V(Menu menu) {
        Log.d("googleRu", "onPrepareOptionsMenu asc=" + isSortAscending());
        MenuItem asc = menu.findItem(R.id.item_sort_asc);
        MenuItem desc = menu.findItem(R.id.item_sort_desc);
        if (asc != null && desc != null) {
            asc.setVisible(!isSortAscending());
            desc.setVisible(isSortAscending());
        }
    }

    /**
     * Compares by reference: only the PlayerRating.ASCENDING instance counts, so any other
     * comparator gives false, even one with the same ordering. A missing adapter also gives false.
     */
    public final boolean isSortAscending() {
        TopPlayersAdapter adapter = (TopPlayersAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            Comparator comparator = adapter.comparator;
            if (comparator == PlayerRating.ASCENDING) {
                return true;
            }
        }
        return false;
    }
}
