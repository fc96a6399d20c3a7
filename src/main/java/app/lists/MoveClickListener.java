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
        final TopPlayersAdapter ad = this.adapter;
        final PlayerRating game = this.player;
        // There is no name check here. Every rating row opens the info, passing the player's own
        // fields.
        ad.activity.showGameInfo(
            game.userId,
            game.given,
            game.motto,
            game.photo,
            game.elo,
            game.lat,
            game.lng,
            game.avgScore,
            game.avgTime);
    }
}
