package de.evlera.slova.viewmodel;

import androidx.lifecycle.LiveData;

import d.p.q;
import d.p.z;

import app.data.GameRecord;

import java.util.List;

/**
 * Provides the finished games of the player set in selectedPlayerId
 */
public class FinishedGamesViewModel extends z {
    /**
     * Set this to pick the player; FinishedGamesMapper turns each id into that player's query.
     */
    public final q<Integer> selectedPlayerId = new q<>();
    public LiveData<List<GameRecord>> games = d.i.b.f_2.l0(selectedPlayerId, FinishedGamesMapper.INSTANCE);
}
