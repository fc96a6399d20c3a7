/*
 * Binds game records to list rows showing both players' photos, Elo with its signed change, scores
 * and a board preview. Records are read by position from items.f, which is built with this adapter
 * and MoveRecord.DIFF_CALLBACK, so getItemCount and onBindViewHolder always see the same list.
 * onCreateViewHolder inflates item_longest_word and GameViewHolder looks up its views once.
 * onBindViewHolder then rewrites every view for the record at each position, because holders are
 * recycled between rows.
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

import d.t.c.e_2;

import de.evlera.BoardView;
import de.evlera.MainActivity;
import de.evlera.SlovaApplication;
import de.slova.R;

import app.game.GameUtils;
import app.data.MoveRecord;

import e.g.a.x;

import java.util.Comparator;

public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Dark green marks a positive rating change. A negative change is shown in red, and a zero
     * change adds nothing.
     */
    public static final int POSITIVE_COLOR = Color.rgb(0, 102, 0);

    public final MainActivity activity;
    public final e_2<MoveRecord> items;

    public Comparator<MoveRecord> comparator = MoveRecord::compareByWordLength;

    public GameListAdapter(MainActivity activity) {
        this.items = new e_2<>(this, MoveRecord.DIFF_CALLBACK);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View item = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_longest_word, parent, false);
        return new GameViewHolder(item);
    }

    @Override
    public int getItemCount() { return this.items.f.size(); }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GameViewHolder h = (GameViewHolder) holder;
        final MoveRecord g = this.items.f.get(position);
        final Resources res = h.gameId.getResources();
        // A new listener is made on every bind so it refers to this position's record, not to
        // whichever record the recycled holder showed before.
        h.photo2.setOnClickListener(new ActiveGameClickListener(this, g));

        // The builders live in the holder and are reused, so they are cleared first. For example,
        // elo1 1500 with diff1 12 gives 1500 in gray, then +12 in green. With diff1 -8 it gives
        // 1500 -8 in red, the minus sign coming from the number itself. With diff1 0 it gives just
        // 1500.
        h.leftEloText.clear();
        GameUtils.appendSpan(h.leftEloText, String.valueOf(g.elo1), new ForegroundColorSpan(Color.GRAY));
        if (g.diff1 > 0) {
            GameUtils.appendSpan(h.leftEloText, " +" + g.diff1, new ForegroundColorSpan(POSITIVE_COLOR));
        } else if (g.diff1 < 0) {
            GameUtils.appendSpan(h.leftEloText, " " + g.diff1, new ForegroundColorSpan(Color.RED));
        }

        // The right player's text is built the same way from elo2 and diff2.
        h.rightEloText.clear();
        GameUtils.appendSpan(h.rightEloText, String.valueOf(g.elo2), new ForegroundColorSpan(Color.GRAY));
        if (g.diff2 > 0) {
            GameUtils.appendSpan(h.rightEloText, " +" + g.diff2, new ForegroundColorSpan(POSITIVE_COLOR));
        } else if (g.diff2 < 0) {
            GameUtils.appendSpan(h.rightEloText, " " + g.diff2, new ForegroundColorSpan(Color.RED));
        }

        h.gameId.setText(res.getString(R.string.game_number, g.gameId));
        h.score1.setText(res.getString(R.string.score_number, g.score1));
        h.score2.setText(res.getString(R.string.score_number, g.score2));

        h.given1.setText(g.given1);
        h.given2.setText(g.given2);

        h.elo1.setText(h.leftEloText);
        h.elo2.setText(h.rightEloText);

        // setBid is applied for every record. The letter, score and tile arrays below are replaced
        // only when both outer arrays have 15 rows; otherwise the board keeps the arrays it
        // already held.
        h.board.setBid(g.boardId);
        final BoardView board = h.board;
        // the board only takes a complete 15x15 grid
        if (g.letters.length == 15 && g.values.length == 15) {
            board.letters = g.letters;
            board.letterScores = g.values;
            board.pendingTiles = g.tiles;
            // The fields are assigned directly, so invalidate() is what makes the view redraw with
            // them.
            board.invalidate();
        }

        h.info.setText(g.played);
        final SlovaApplication app = SlovaApplication.instance;

        // Only https addresses are handed to app.picasso, with the holder's placeholder set on the
        // request. Any other value, including null, shows the placeholder at once. Both photos
        // follow this path.
        if (URLUtil.isHttpsUrl(g.photo1)) {
            final x creator = app.picasso.e(g.photo1);
            creator.e_4 = h.placeholder;
            creator.d = true;
            creator.a();
            creator.c = true;
            creator.b(h.photo1, null);
        } else {
            h.photo1.setImageDrawable(h.placeholder);
        }

        if (URLUtil.isHttpsUrl(g.photo2)) {
            final x creator = app.picasso.e(g.photo2);
            creator.d = true;
            creator.a();
            creator.c = true;
            creator.e_4 = h.placeholder;
            creator.b(h.photo2, null);
        } else {
            h.photo2.setImageDrawable(h.placeholder);
        }
    }

    /**
     * Holds one row's views plus per-row state: the two Elo builders and the placeholder. All of
     * these are created once when the view is inflated and reused on every later bind.
     */
    public static class GameViewHolder extends RecyclerView.ViewHolder {
        public final TextView gameId;
        public final TextView info;
        public final TextView score1;
        public final TextView score2;
        public final TextView given1;
        public final TextView given2;
        public final TextView elo1;
        public final TextView elo2;

        public final ImageView photo1;
        public final ImageView photo2;

        public final SpannableStringBuilder leftEloText = new SpannableStringBuilder();
        public final SpannableStringBuilder rightEloText = new SpannableStringBuilder();

        public final Drawable placeholder;
        public final BoardView board;

        public GameViewHolder(View view) {
            super(view);
            // A gray 48dp user icon, built once per holder and shared by both photo views.
            placeholder = new IconicsDrawable(itemView.getContext()).
                    icon(FontAwesome.Icon.faw_user1).color(Color.GRAY).sizeDp(48);

            gameId = view.findViewById(R.id.gid);
            info = view.findViewById(R.id.info);
            score1 = view.findViewById(R.id.score1);
            score2 = view.findViewById(R.id.score2);

            given1 = view.findViewById(R.id.given1);
            given2 = view.findViewById(R.id.given2);

            elo1 = view.findViewById(R.id.elo1);
            elo2 = view.findViewById(R.id.elo2);

            photo1 = view.findViewById(R.id.photo1);
            photo2 = view.findViewById(R.id.photo2);

            board = view.findViewById(R.id.board);
        }
    }
}
