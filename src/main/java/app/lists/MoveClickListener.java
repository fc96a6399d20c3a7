package app.lists;

import android.view.View;

import app.data.PlayerRating;

public final class MoveClickListener implements View.OnClickListener {
    public final TopPlayersAdapter adapter;
    public final PlayerRating game;

    public MoveClickListener(TopPlayersAdapter ref, PlayerRating _game) {
        this.adapter = ref;
        this.game = _game;
    }

    @Override
    public final void onClick(View view) {
        final TopPlayersAdapter ad = this.adapter;
        final PlayerRating game = this.game;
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
