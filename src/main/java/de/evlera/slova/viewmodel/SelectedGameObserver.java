/*
 * Runs whenever selectedGameId changes and searches the current value of the games list for that
 * id. It clears selectedGame when the id is null, when the list has no value yet, or when no game
 * matches. An unfinished match has extractWords called on it before it is published.
 */
package de.evlera.slova.viewmodel;

import app.data.GameState;

import androidx.lifecycle.Observer;

/**
 * When the selected game id changes,
 * finds the selected game in the current games list.
 */
public final class SelectedGameObserver implements Observer {

    public final GameViewModel viewModel;

    public SelectedGameObserver(final GameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o1) {
        final Integer gameId = (Integer) o1;
        if ((null == gameId) || (viewModel.games.getValue() == null)) {
            viewModel.selectedGame.k(null);
            return;
        }

        for (final GameState game : viewModel.games.getValue()) {
            // The first game whose id matches wins; later duplicates are ignored.
            if (gameId == game.gameId) {
                if (game.finished == 0)
                    game.extractWords();

                viewModel.selectedGame.k(game);
                return;
            }
        }
        viewModel.selectedGame.k(null);
    }
}
