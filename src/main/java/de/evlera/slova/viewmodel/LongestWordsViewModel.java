package de.evlera.slova.viewmodel;

import androidx.lifecycle.LiveData;

import d.p.q;
import d.p.z;

import app.data.MoveRecord;

import java.util.List;

/**
 * Provides the longest words of the player set in selectedPlayerId
 */
public class LongestWordsViewModel extends z {
    /**
     * Set this to pick the player; LongestWordsMapper turns each id into that player's query.
     */
    public final q<Integer> selectedPlayerId = new q<>();
    public LiveData<List<MoveRecord>> longestWords = d.i.b.f_2.l0(selectedPlayerId, LongestWordsMapper.INSTANCE);
}
