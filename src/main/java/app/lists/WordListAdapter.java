/*
 * Shows words with their explanations in two-line rows, filtered by typed letters and re-sortable.
 * allItems is the full set. Both the filter and sort build a new list and pass it to items.b,
 * while getItemCount and onBindViewHolder read items.f. The comparator field is shared, so an
 * order chosen through sort also applies to every later filter result.
 */
package app.lists;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import d.t.c.e_2;

import app.game.GameUtils;
import app.data.WordAscComparator;
import app.data.WordEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final e_2<WordEntry> items;

    public Comparator<WordEntry> comparator = WordAscComparator.INSTANCE;
    public List<WordEntry> allItems = Collections.emptyList();

    public WordListAdapter() {
        this.items = new e_2<>(this, WordEntry.DIFF_CALLBACK);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View item = LayoutInflater.from(parent.getContext()).
                inflate(android.R.layout.simple_list_item_2, parent, false);
        return new PairViewHolder(item);
    }

    public Comparator<WordEntry> getComparator() {
        return comparator;
    }

    /** Orders the shown words by the given comparator, which later filtering keeps. */
    public void sort(Comparator<WordEntry> comparator) {
        this.comparator = comparator;
        // items.f is copied first so the list the adapter counts and binds from is not reordered
        // in place. Only the words currently shown are sorted, not allItems.
        final List<WordEntry> sorted = new ArrayList<>(items.f);
        Collections.sort(sorted, comparator);
        items.b(sorted);
    }

    @Override
    public int getItemCount() { return this.items.f.size(); }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PairViewHolder h = (PairViewHolder) holder;
        final WordEntry item = this.items.f.get(position);
        h.title.setText(item.word);
        h.subtitle.setText(item.explanation);
    }

    public static class PairViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView subtitle;

        public PairViewHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            subtitle = view.findViewById(android.R.id.text2);
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            final List<WordEntry> filteredList = new ArrayList<>();
            if (TextUtils.isEmpty(constraint)) {
                filteredList.addAll(allItems);
            } else {
                // keep only words that contain every typed letter
                final String[] chars = constraint.toString().toUpperCase().split("(?!^)");
                // The split yields one string per character, so AO becomes A and O. A word is kept
                // only if it contains each letter: a word spelled BOAT stays, while BAT is
                // dropped. A repeated letter, as in AA, needs only one A in the word.
                nextItem: for (WordEntry row : allItems) {
                    for (String c : chars) {
                        // Characters the pattern does not match are skipped, so they never drop a
                        // word.
                        if ((c != null) && GameUtils.LETTER_PATTERN.matcher(c).matches()
                                && (! row.word.contains(c))) {
                            // The labelled continue rejects the word as soon as one letter is
                            // missing.
                            continue nextItem;
                        }
                    }
                    filteredList.add(row);
                }
            }
            // The list is sorted after filtering with the current comparator, the same one sort()
            // last set.
            Collections.sort(filteredList, comparator);

            final FilterResults results = new FilterResults();
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            items.b((List<WordEntry>) results.values);
        }
    };
}
