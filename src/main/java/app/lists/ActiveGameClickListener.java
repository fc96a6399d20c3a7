/*
 * Click listener for an active game row that opens the opponent's details, passing every
 * second-player field of its MoveRecord to the adapter's activity.
 */
package app.lists;

import android.text.TextUtils;
import android.view.View;

import app.data.MoveRecord;

public final class ActiveGameClickListener implements View.OnClickListener {
    public final GameListAdapter adapter;
    public final MoveRecord game;

    public ActiveGameClickListener(GameListAdapter adapter, MoveRecord game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        // The call is skipped when given2 is null or empty.
        if (!TextUtils.isEmpty(game.given2)) {
            adapter.activity.showGameInfo(game.player2, game.given2, game.motto2, game.photo2, game.elo2, game.lat2, game.lng2, game.avgScore2, game.avgTime2);
        }
    }
}
