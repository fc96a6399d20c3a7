/*
 * Builds a dialog holding a four-column grid of cells, one per GameUtils.WILDCARD_LETTERS entry
 * after the first. Tapping a cell with a non-empty letter passes it to the GameViewModel's
 * wildcardLetter through k, then calls r0(false, false). Cancel and the Back key are wired to
 * ClearWildcardListener and WildcardKeyListener, built with that same view model.
 */
package app.games.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import d.p.a0;

import app.game.GameUtils;
import de.evlera.slova.viewmodel.GameViewModel;
import de.slova.R;

/**
 * Lets the player pick a wildcard letter. The choice is posted to the game's wildcardLetter, and
 * Cancel or Back post null instead.
 */
public class WildcardDialogFragment extends d.b.c.w {
    public static final String TAG = WildcardDialogFragment.class.getName();

    /**
     * Each holder registers itself on its own view, so one object serves as both view holder and
     * click listener.
     */
    public class LetterViewHolder extends RecyclerView.b0 implements View.OnClickListener {
        public LetterViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The first entry of the letter list is not offered, so positions are shifted by one
            final String letter = GameUtils.WILDCARD_LETTERS[e() + 1];
            // A blank entry is not passed on, but r0 is still called below.
            if (!TextUtils.isEmpty(letter)) {
                final d.n.b.e_2 activity = WildcardDialogFragment.this.d0();
                final GameViewModel game = new a0(activity).a(GameViewModel.class);
                game.wildcardLetter.k(letter);
            }
            WildcardDialogFragment.this.r0(false, false);
        }
    }

    @Override
    public Dialog s0(Bundle savedInstanceState) {
        final IconicsDrawable icon = new IconicsDrawable(e0());
        icon.icon(FontAwesome.Icon.faw_asterisk);
        icon.color(Color.GRAY);
        icon.sizeDp(24);

        final d.n.b.e_2 activity = d0();
        final GameViewModel game = new a0(activity).a(GameViewModel.class);

        RecyclerView recycler = new RecyclerView(d0(), null);
        recycler.setLayoutManager(new GridLayoutManager(d0(), 4));
        recycler.setAdapter(new RecyclerView.e_2() {

            @Override
            public int a() {
                // One less than the table length, matching the +1 shift: a table of 27 entries
                // gives 26 cells, positions 0 to 25 showing entries 1 to 26.
                return GameUtils.WILDCARD_LETTERS.length - 1;
            }

            @Override
            public RecyclerView.b0 g(ViewGroup parent, int viewType) {
                // The platform's simple_list_item_1 layout is a single TextView, which the bind
                // step relies on when it casts the holder's b to TextView.
                final View cv = LayoutInflater.from(parent.getContext()).inflate(
                        android.R.layout.simple_list_item_1, parent, false);
                return new LetterViewHolder(cv);
            }

            @Override
            public void e(RecyclerView.b0 holder, int position) {
                final TextView tv = (TextView) ((LetterViewHolder) holder).b;
                // Uses the same +1 shift as the click handler, so the text shown and the letter
                // sent come from the same entry.
                tv.setText(String.valueOf(GameUtils.WILDCARD_LETTERS[position + 1]));
            }
        });

        final d.b.c.l.a builder = new d.b.c.l.a(d0());
        builder.a.c = icon;
        builder.c(R.string.choose_wildcard_letter);
        builder.a.n = recycler;
        // Cancel and the key listener receive the view model obtained above, the same one the
        // letter cells fetch.
        builder.b(R.string.cancel, new ClearWildcardListener(game));
        builder.a.j = new WildcardKeyListener(game);
        return builder.a();
    }
}
