/*
 * Recycler adapter for finished games that keeps its items in a differ built from
 * GameRecord.DIFF_CALLBACK and reads them through the differ's f list. Each bind fills one
 * FinishedGameHolder with the game number, scores, names, rating text with a colored change, board
 * letters, finished text and both avatars. Rating text is built in span builders owned by the
 * holder, and each bind clears them first. Avatars with https links are requested through the
 * application's picasso instance using the holder's placeholder; any other value shows the
 * placeholder directly.
 */
package app.lists;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import app.game.GameUtils;
import app.data.GameRecord;
import app.data.StampComparator;

import de.evlera.BoardView;
import de.evlera.MainActivity;
import de.evlera.SlovaApplication;
import de.slova.R;

import e.g.a.x;

import java.util.Comparator;

public class FinishedGamesAdapter extends RecyclerView.Adapter {
    public final MainActivity activity;
    public final Drawable smileIcon, frownIcon, mehIcon;
    /**
     * Dark green marks rating gains; losses use Color.RED, and a zero change adds no change text
     * at all.
     */
    public static final int POSITIVE_COLOR = Color.rgb(0, 102, 0);
    public Comparator<GameRecord> comparator = StampComparator.INSTANCE;
    /**
     * The differ gets this adapter and the diff callback; getItemCount and onBindViewHolder both
     * read its f list, so count and positions come from the same list.
     */
    public final d.t.c.e_2<GameRecord> differ =
        new d.t.c.e_2<>(this, GameRecord.DIFF_CALLBACK);

    public FinishedGamesAdapter(MainActivity activity) {
        this.activity = activity;
        this.smileIcon = new IconicsDrawable(activity).icon(FontAwesome.Icon.faw_smile).color(Color.GRAY).sizeDp(48);
        this.frownIcon = new IconicsDrawable(activity).icon(FontAwesome.Icon.faw_frown1).color(Color.GRAY).sizeDp(48);
        this.mehIcon = new IconicsDrawable(activity).icon(FontAwesome.Icon.faw_meh_rolling_eyes).color(Color.GRAY).sizeDp(48);
    }

    @Override
    public int getItemCount() {
        // Reports the size of the differ's current list, the same list that onBindViewHolder
        // indexes.
        return this.differ.f.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int i) {
        final FinishedGameHolder holder = (FinishedGameHolder) holder0;
        final GameRecord game = this.differ.f.get(i);
        final Resources res = holder.gameNumberView.getResources();

        // A new listener is set on every bind, so a recycled holder never opens the previous
        // game's opponent.
        holder.photo2View.setOnClickListener(new FinishedGameClickListener(this, game));

        // Clearing is required because the builder is reused on every bind of this holder; without
        // it old ratings would pile up. Example: elo1 1500 with diff1 12 gives gray "1500" then
        // green " +12"; with diff1 -8 it gives red " -8"; with diff1 0 it gives just "1500".
        holder.scoreDelta1.clear();
        GameUtils.appendSpan(holder.scoreDelta1, String.valueOf(game.elo1), new ForegroundColorSpan(Color.GRAY));

        if (game.diff1 > 0) {
            GameUtils.appendSpan(holder.scoreDelta1, " +" + game.diff1, new ForegroundColorSpan(FinishedGamesAdapter.POSITIVE_COLOR));
        } else if (game.diff1 < 0) {
            GameUtils.appendSpan(holder.scoreDelta1, " " + game.diff1, new ForegroundColorSpan(Color.RED));
        }

        // The second player's text is built the same way from elo2 and diff2.
        holder.scoreDelta2.clear();
        GameUtils.appendSpan(holder.scoreDelta2, String.valueOf(game.elo2), new ForegroundColorSpan(Color.GRAY));

        if (game.diff2 > 0) {
            GameUtils.appendSpan(holder.scoreDelta2, " +" + game.diff2, new ForegroundColorSpan(FinishedGamesAdapter.POSITIVE_COLOR));
        } else if (game.diff2 < 0) {
            GameUtils.appendSpan(holder.scoreDelta2, " " + game.diff2, new ForegroundColorSpan(Color.RED));
        }

        // game_number and score_number are format strings filled with gameId and with each
        // player's score.
        holder.gameNumberView.setText(res.getString(R.string.game_number, game.gameId));
        holder.score1View.setText(res.getString(R.string.score_number, game.score1));
        holder.score2View.setText(res.getString(R.string.score_number, game.score2));
        holder.given1View.setText(game.given1);
        holder.given2View.setText(game.given2);
        holder.elo1View.setText(holder.scoreDelta1);
        holder.elo2View.setText(holder.scoreDelta2);
        holder.boardView.setBid(game.boardId);
        holder.boardView.setLetters(game.letters, game.values);
        holder.infoView.setText(game.finished);

        // Only https links are fetched; null, empty or http values set the placeholder, which also
        // replaces any image left on a recycled view.
        if (URLUtil.isHttpsUrl(game.photo1)) {
            x request = SlovaApplication.instance.
                picasso.
                e(game.photo1);
            request.e_4 = holder.avatarPlaceholder;
            request.d = true;
            request.a();
            request.c = true;
            request.b(holder.photo1View, null);
        } else {
            holder.photo1View.setImageDrawable(holder.avatarPlaceholder);
        }

        // The photo2 request sets the same fields as the photo1 request but assigns e_4 last, then
        // loads into photo2View.
        if (URLUtil.isHttpsUrl(game.photo2)) {
            x request = SlovaApplication.instance.
                picasso.
                e(game.photo2);
            request.d = true;
            request.a();
            request.c = true;
            request.e_4 = holder.avatarPlaceholder;
            request.b(holder.photo2View, null);
        } else {
            holder.photo2View.setImageDrawable(holder.avatarPlaceholder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_finished_game; viewType is not used.
        final View view = LayoutInflater.
            from(parent.getContext()).
            inflate(R.layout.item_finished_game, parent, false);
        return new FinishedGameHolder(view);
    }

    /**
     * Holds the looked-up row views, a gray 48dp faw_user1 placeholder and two span builders
     * reused by every bind of this holder.
     */
    public static class FinishedGameHolder extends RecyclerView.ViewHolder {
        public final SpannableStringBuilder scoreDelta1 = new SpannableStringBuilder(),
            scoreDelta2 = new SpannableStringBuilder();
        public final TextView gameNumberView, infoView, score1View, score2View, given1View,
            given2View, elo1View, elo2View;
        public final ImageView photo1View, photo2View;
        public final BoardView boardView;
        public final Drawable avatarPlaceholder;

        public FinishedGameHolder(View itemView) {
            super(itemView);
            // The placeholder is built per holder from the row's context, so each row has its own
            // drawable instance.
            this.avatarPlaceholder = new IconicsDrawable(itemView.getContext()).icon(FontAwesome.Icon.faw_user1).color(Color.GRAY).sizeDp(48);
            this.gameNumberView = itemView.findViewById(R.id.gid);
            this.infoView = itemView.findViewById(R.id.info);
            this.score1View = itemView.findViewById(R.id.score1);
            this.score2View = itemView.findViewById(R.id.score2);
            this.given1View = itemView.findViewById(R.id.given1);
            this.given2View = itemView.findViewById(R.id.given2);
            this.elo1View = itemView.findViewById(R.id.elo1);
            this.elo2View = itemView.findViewById(R.id.elo2);
            this.photo1View = itemView.findViewById(R.id.photo1);
            this.photo2View = itemView.findViewById(R.id.photo2);
            this.boardView = itemView.findViewById(R.id.board);
        }
    }
}
