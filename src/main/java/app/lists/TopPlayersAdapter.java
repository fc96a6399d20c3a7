/*
 * Lists player ratings with photo, name, Elo, average score and average time, and narrows them by
 * name prefix. allPlayers is the full set the filter reads. performFiltering builds a sorted
 * subset, publishResults hands it to items.b, and getItemCount and onBindViewHolder read items.f.
 * allPlayers starts as an empty list, so filtering before it is assigned yields no rows.
 */
package app.lists;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import d.t.c.e_2;

import de.evlera.MainActivity;
import de.evlera.SlovaApplication;
import de.slova.R;

import e.g.a.x;

import app.data.PlayerRating;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TopPlayersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public final MainActivity activity;
    public final e_2<PlayerRating> items;

    /**
     * The comparator is read only inside performFiltering, so a new comparator takes effect on the
     * next filter run.
     */
    public Comparator<PlayerRating> comparator = PlayerRating::compareByElo;
    public List<PlayerRating> allPlayers = Collections.emptyList();

    public TopPlayersAdapter(MainActivity activity) {
        this.items = new e_2<>(this, PlayerRating.DIFF_CALLBACK);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View item = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_top, parent, false);
        return new TopPlayerViewHolder(item);
    }

    @Override
    public int getItemCount() { return this.items.f.size(); }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TopPlayerViewHolder h = (TopPlayerViewHolder) holder;
        final PlayerRating g = this.items.f.get(position);
        // The listener is rebuilt on each bind so it carries the record now shown in the row, not
        // the one a recycled holder showed earlier.
        h.itemView.setOnClickListener(new MoveClickListener(this, g));
        final Resources res = h.elo.getResources();

        h.given.setText(g.given);
        h.elo.setText(String.valueOf(g.elo));
        h.avgScore.setText(res.getString(R.string.avg_score_number, g.avgScore));
        h.avgTime.setText(res.getString(R.string.avg_time_string, g.avgTime));

        // Only https photos go through app.picasso with the placeholder set; anything else shows
        // the placeholder directly.
        if (URLUtil.isHttpsUrl(g.photo)) {
            final x creator = SlovaApplication.instance.picasso.e(g.photo);
            creator.e_4 = h.placeholder;
            creator.d = true;
            creator.a();
            creator.c = true;
            creator.b(h.photo, null);
        } else {
            h.photo.setImageDrawable(h.placeholder);
        }
    }

    public static class TopPlayerViewHolder extends RecyclerView.ViewHolder {
        public TextView given;
        public TextView elo;
        public TextView avgScore;
        public TextView avgTime;

        public ImageView photo;
        public final Drawable placeholder;

        public TopPlayerViewHolder(View view) {
            super(view);
            placeholder = new IconicsDrawable(itemView.getContext()).
                    icon(FontAwesome.Icon.faw_user_circle1).color(Color.GRAY).sizeDp(48);

            elo = view.findViewById(R.id.elo);
            given = view.findViewById(R.id.given);
            avgScore = view.findViewById(R.id.avg_score);
            avgTime = view.findViewById(R.id.avg_time);
            photo = view.findViewById(R.id.photo);
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            final List<PlayerRating> filteredList = new ArrayList<>();
            // A null or empty query keeps every player.
            if (TextUtils.isEmpty(constraint)) {
                filteredList.addAll(allPlayers);
            } else {
                // Both sides are upper-cased, which makes the prefix test case-insensitive: "an"
                // matches Anna and ANDREW but not Joanna.
                final String prefix = constraint.toString().toUpperCase();
                for (PlayerRating row : allPlayers) {
                    if (row.given.toUpperCase().startsWith(prefix)) {
                        filteredList.add(row);
                    }
                }
            }
            // Sorting after filtering means the results follow the comparator, whatever order
            // allPlayers has.
            Collections.sort(filteredList, comparator);

            final FilterResults results = new FilterResults();
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering always stores a List<PlayerRating> in
            // values.
            items.b((List<PlayerRating>) results.values);
        }
    };
}
