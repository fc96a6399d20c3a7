/*
 * Binds one GameState to a drawer row whose six child views are looked up once by
 * RightDrawerViewHolder. A full bind fills the game number, opponent name, both scores, pile
 * length, photo and a countdown. A bind with payloads refreshes only the countdown. A null game or
 * an empty opponent name shows the search placeholder instead. The countdown is the game's expiry
 * time minus the current Unix seconds, formatted as hours, minutes and seconds into a
 * StringBuilder that is reused on every bind.
 */
package de.evlera.slova.drawer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.view.BezelImageView;

import de.evlera.SlovaApplication;
import de.slova.R;

import app.data.GameState;

import e.g.a.x;

import java.util.List;

/**
 * Item of the right drawer showing one game: opponent, photo, score, pile length and remaining time.
 */
public class RightDrawerItem extends e.e.c.n.b<RightDrawerItem, RightDrawerItem.RightDrawerViewHolder> {

    /**
     * Reused and cleared on every bind so formatting the countdown allocates no new builder; 8
     * characters fit the longest possible text, "59:59:59", because hours are taken modulo 60.
     */
    public final StringBuilder timeBuilder = new StringBuilder(8);
    /**
     * The game shown in this row; while it is null the row shows the placeholder and l() returns
     * 0.
     */
    public GameState game;

    /**
     * The identifier is the game id, or 0 when there is no game.
     */
    @Override
    public long l() {
        return (game == null) ? 0 : game.gameId;
    }

    @Override
    public void n(RecyclerView.b0 viewHolder, List payloads) {
        RightDrawerViewHolder holder = (RightDrawerViewHolder) viewHolder;
        // Stores this item as the view's tag under R.id.material_drawer_item, so it can be read
        // back from the view with getTag.
        holder.b.setTag(R.id.material_drawer_item, this);
        Context ctx = holder.b.getContext();

        // Without an opponent name the row shows the search placeholder; the time and photo are
        // cleared so a recycled row keeps neither.
        if ((game == null) || TextUtils.isEmpty(game.given2)) {
            holder.titleView.setText(null);
            holder.givenView.setText(ctx.getString(R.string.search_opponent));
            holder.scoreView.setText(null);
            holder.pileLenView.setText(null);
            holder.expireView.setText(null);
            holder.photoView.setImageDrawable(null);

            return;
        }

        // Seconds left: expire1 when it is positive, otherwise expire2, minus the current Unix
        // time in seconds; zero or less clears the time text.
        int expSeconds = ((game.expire1 > 0) ? game.expire1 : game.expire2) - (int)(System.currentTimeMillis() / 1000);

        // Example: 3725 seconds give 62 minutes, hours 62 / 60 % 60 = 1, minutes 62 % 60 = 2,
        // seconds 3725 % 60 = 5, shown as "1:02:05".
        if (expSeconds > 0) {
            int ex_minutes = expSeconds / 60;
            int ex_hours = ex_minutes / 60 % 60;

            ex_minutes = ex_minutes % 60;
            expSeconds = expSeconds % 60;

            // Without this reset, each bind would append to the previous row's time.
            timeBuilder.setLength(0);
            timeBuilder.append(ex_hours).
                    append((ex_minutes < 10) ? ":0" : ":").append(ex_minutes).
                    append((expSeconds < 10) ? ":0" : ":").append(expSeconds);

            holder.expireView.setText(timeBuilder.toString());
        }
        else {
            holder.expireView.setText(null);
        }

        // The countdown is set before this check, so payload binds update it while the title,
        // photo and texts keep what the last full bind set.
        if (0 < payloads.size()) { // payload updates only refresh the remaining time
            return;
        }

        // Fallback drawable: shown directly when photo2 is not an HTTPS URL, and otherwise
        // assigned to the request builder before the photo is loaded.
        IconicsDrawable userPic = new IconicsDrawable(ctx);
        e.a.c.a.a.g(userPic, FontAwesome.Icon.faw_user_circle1, Color.GRAY, 48);

        // Only HTTPS URLs go to the application's Picasso instance; a null, empty or plain HTTP
        // photo2 takes the else branch.
        if (URLUtil.isHttpsUrl(game.photo2)) {
            x requestBuilder = SlovaApplication.instance.picasso.e(game.photo2);

            requestBuilder.e_4 = userPic;
            requestBuilder.d = true;
            requestBuilder.a();
            requestBuilder.c = true;
            requestBuilder.b(holder.photoView, null);
        }
        else {
            holder.photoView.setImageDrawable(userPic);
        }

        // Title, score and pile texts are formatted from string resources with the game id, score1
        // and score2, and pileLength.
        holder.titleView.setText(ctx.getString(R.string.game_number, game.gameId));
        holder.givenView.setText(game.given2);
        holder.scoreView.setText(ctx.getString(R.string.score_number_number, game.score1, game.score2));
        holder.pileLenView.setText(ctx.getString(R.string.pilelen_number, game.pileLength));
    }

    @Override
    public RecyclerView.b0 v(View view) {
        return new RightDrawerViewHolder(view);
    }

    @Override
    public int d() {
        return R.layout.right_drawer_item;
    }

    @Override
    public int o() {
        return R.id.right_drawer_item_id;
    }

    public static class RightDrawerViewHolder extends RecyclerView.b0 {
        public TextView titleView;
        public BezelImageView photoView;
        public TextView givenView;
        public TextView scoreView;
        public TextView pileLenView;
        public TextView expireView;

        /**
         * Finds the six child views once per holder, so each bind only sets their content.
         */
        public RightDrawerViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            photoView = view.findViewById(R.id.photo);
            givenView = view.findViewById(R.id.given);
            scoreView = view.findViewById(R.id.score);
            pileLenView = view.findViewById(R.id.pilelen);
            expireView = view.findViewById(R.id.expire);
        }
    }
}
