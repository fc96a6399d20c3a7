/*
 * Click listener for a finished game row that opens the second player's details, passing every
 * second-player field of its GameRecord to the adapter's activity.
 */
package app.lists;

import android.text.TextUtils;
import android.view.View;

import app.data.GameRecord;

public final class FinishedGameClickListener implements View.OnClickListener {
    public final FinishedGamesAdapter adapter;
    public final GameRecord game;

    public FinishedGameClickListener(FinishedGamesAdapter adapter, GameRecord game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        // When given2 is null or empty, a tap on the row does nothing.
        if (!TextUtils.isEmpty(game.given2)) {
                adapter.activity.showGameInfo(game.player2, game.given2, game.motto2, game.photo2, game.elo2, game.lat2, game.lng2, game.avgScore2, game.avgTime2);
            }
    }
}
