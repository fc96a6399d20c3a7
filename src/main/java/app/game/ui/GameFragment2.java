/*
 * Shows a word list for the letter condition passed in the fragment arguments, with search and
 * sort actions in the options menu. onCreateView builds the three menu icons and stores the
 * condition in a RareLettersViewModel. It also sets the activity title, registers a
 * LetterListObserver on the model's rareLetterWords, and installs a WordListAdapter in a vertical
 * RecyclerView. The menu callbacks then act on that adapter: a submitted query filters it, and the
 * sort items re-sort it and invalidate the menu. onPrepareOptionsMenu then uses isAscending to
 * show only the item for the opposite order.
 */
package app.game.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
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

import app.data.WordAscComparator;
import app.data.WordDescComparator;
import app.lists.WordListAdapter;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import de.evlera.slova.viewmodel.RareLettersViewModel;
import de.slova.R;

public class GameFragment2 extends Fragment {

    public RecyclerView recyclerView;
    /**
     * These icons are built in onCreateView and applied in onCreateOptionsMenu, so the menu has to
     * be created after the view.
     */
    public Drawable searchIcon;
    public Drawable sortAscIcon;
    public Drawable sortDescIcon;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_words, menu);
        menu.findItem(R.id.search).setIcon(searchIcon);
        menu.findItem(R.id.item_sort_asc).setIcon(sortAscIcon);
        menu.findItem(R.id.item_sort_desc).setIcon(sortDescIcon);

        // The query hint, capitalised input and submit listener are set only when the action view
        // really is a SearchView; otherwise the search item does nothing.
        View actionView = menu.findItem(R.id.search).getActionView();
        if (actionView instanceof SearchView) {
            SearchView searchView = (SearchView) actionView;
            searchView.setQueryHint(A(R.string.enter_letters));
            searchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    ((WordListAdapter) recyclerView.getAdapter()).getFilter().filter(query);
                    return true;
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected are not called.
        setHasOptionsMenu(true);

        Context ctx = requireContext();
        Drawable d = new IconicsDrawable(ctx).icon(FontAwesome.Icon.faw_search).color(Color.WHITE).sizeDp(24);
        searchIcon = d;

        ctx = requireContext();
        d = new IconicsDrawable(ctx).icon(FontAwesome.Icon.faw_sort_alpha_up).color(Color.WHITE).sizeDp(24);
        sortAscIcon = d;

        ctx = requireContext();
        d = new IconicsDrawable(ctx).icon(FontAwesome.Icon.faw_sort_alpha_down).color(Color.WHITE).sizeDp(24);
        sortDescIcon = d;

        Bundle arguments = getArguments();
        // Without arguments the condition is -1, which matches no drawer id, so the title falls
        // through to letters_2.
        int condition = arguments != null ? arguments.getInt("condition") : -1;

        RareLettersViewModel model = new d.p.a0(this).a(RareLettersViewModel.class);
        model.selectedItemId.k(condition);
        if (k() != null) {
            if (condition == R.id.navi_drawer_letters_3) {
                k().setTitle(R.string.letters_3);
            } else if (condition == R.id.navi_drawer_rare_letter_1) {
                k().setTitle(R.string.rare_letter_1);
            } else if (condition == R.id.navi_drawer_rare_letter_2) {
                k().setTitle(R.string.rare_letter_2);
            } else {
                k().setTitle(R.string.letters_2);
            }
        }

        // The observer is registered before the RecyclerView and its WordListAdapter are created
        // below.
        model.rareLetterWords.observe(C(), new LetterListObserver(this));

        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(d0(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new WordListAdapter());

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d("googleRu", "onOptionsItemSelected asc=" + isAscending());
        switch (item.getItemId()) {
            case R.id.item_sort_asc:
                ((WordListAdapter) recyclerView.getAdapter()).sort(WordAscComparator.INSTANCE);
                // Invalidating makes the menu be prepared again, so onPrepareOptionsMenu swaps
                // which sort item is visible.
                if (k() != null) {
                    k().invalidateOptionsMenu();
                }
                return true;
            case R.id.item_sort_desc:
                ((WordListAdapter) recyclerView.getAdapter()).sort(WordDescComparator.INSTANCE);
                if (k() != null) {
                    k().invalidateOptionsMenu();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Log.d("googleRu", "onPrepareOptionsMenu asc=" + isAscending());
        MenuItem itemAsc = menu.findItem(R.id.item_sort_asc);
        MenuItem itemDesc = menu.findItem(R.id.item_sort_desc);
        // If either item is missing, visibility is left as it was. Example: after choosing
        // ascending, isAscending is true, so the ascending item hides and the descending item
        // shows.
        if (itemAsc != null && itemDesc != null) {
            itemAsc.setVisible(!isAscending());
            itemDesc.setVisible(isAscending());
        }
    }

    /**
     * Compares by identity with the shared WordAscComparator.INSTANCE. Any other comparator,
     * including WordDescComparator, or a null adapter counts as not ascending.
     */
    public final boolean isAscending() {
        WordListAdapter adapter = (WordListAdapter) recyclerView.getAdapter();
        return adapter != null && adapter.getComparator() == WordAscComparator.INSTANCE;
    }
}
