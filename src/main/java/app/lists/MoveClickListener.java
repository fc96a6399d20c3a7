/*
 * Click listener for a top-players row that passes every listed field of its PlayerRating, from
 * userId through avgTime, to the adapter activity's showGameInfo on every click, with no checks.
 */
package app.lists;

import android.view.View;

import app.data.PlayerRating;

public final class MoveClickListener implements View.OnClickListener {
    public final TopPlayersAdapter adapter;
    public final PlayerRating player;

    public MoveClickListener(TopPlayersAdapter adapter, PlayerRating player) {
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        adapter.activity.showGameInfo(
            player.userId,
            player.given,
            player.motto,
            player.photo,
            player.elo,
            player.lat,
            player.lng,
            player.avgScore,
            player.avgTime);
    }
}
