/*
 * Fetches the player rating query from the DAO once, at construction; it has no selection input,
 * unlike the other view models here.
 */
package de.evlera.slova.viewmodel;

import androidx.lifecycle.LiveData;

import d.p.z;

import de.evlera.database.WordsDatabase;

import app.data.AppDao;
import app.data.PlayerRating;

import java.util.List;

/**
 * Provides the LiveData of the top players table
 */
public class TopPlayersViewModel extends z {

    public LiveData<List<PlayerRating>> topPlayers;

    public TopPlayersViewModel() {
        AppDao database = WordsDatabase.getDao();
        topPlayers = database.getPlayerRating();
    }
}
