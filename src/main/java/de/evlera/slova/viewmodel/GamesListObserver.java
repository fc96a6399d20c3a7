/*
 * Runs whenever the games list changes and picks the game whose id equals selectedGameId. A null
 * list or an unset id clears selectedGame, and so does a list without a matching game. An
 * unfinished game has extractWords called on it before it is published.
 */
package de.evlera.slova.viewmodel;

import app.data.GameState;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * When the games list changes,
 * finds the selected game in the new games list.
 */
public final class GamesListObserver implements Observer {

    public final GameViewModel viewModel;

    public GamesListObserver(final GameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object o1) {
        final List<GameState> games = (List<GameState>) o1;
        if ((games == null) || (viewModel.selectedGameId.getValue() == null)) {
            viewModel.selectedGame.k(null);
            return;
        }

        // The Integer from selectedGameId is unboxed for each comparison; the first match wins.
        for (final GameState game : games) {
            if (game.gameId == viewModel.selectedGameId.getValue()) {
                if (game.finished == 0)
                    game.extractWords();

                viewModel.selectedGame.k(game);
                return;
            }
        }
        viewModel.selectedGame.k(null);
    }
}
