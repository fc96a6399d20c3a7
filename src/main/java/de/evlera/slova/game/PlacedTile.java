package de.evlera.slova.game;

import app.game.GameUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tile on the 15x15 board with its letter, points and position.
 */
public class PlacedTile {
    public String letter;    // Single letter of the tile
    public final int value;  // Points for this letter
    public int col;          // Column from 0 to 14
    public int row;          // Row from 0 to 14

    public PlacedTile(String letter, int value, int col, int row) {
        this.letter = letter;
        this.value = value;
        this.col = col;
        this.row = row;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PlacedTile)) {
            return false;
        }

        final PlacedTile other = (PlacedTile)obj;

        // Equal only when position, value and letter all match.
        return (other.col == col) && (other.row == row) &&
                (other.value == value) && other.letter.equals(letter);
    }

    /**
     * Creates a PlacedTile from its JSON form
     * @param json JSON object with the keys col, row, value and letter
     * @throws JSONException - could not parse JSON
     * @throws IllegalArgumentException - the values are out of range
     */
    public PlacedTile(JSONObject json) throws JSONException {
        col = json.getInt("col");
        row = json.getInt("row");
        value = json.getInt("value");
        letter = GameUtils.optString(json, "letter");

        // Columns and rows must lie in 0..14, value must not be negative, and letter must be
        // exactly one character; e.g. col 15 throws.
        final boolean hasValidValues = (0 <= col) && (col < 15) && (0 <= row) && (row < 15) &&
                (0 <= value) && (letter != null) && (letter.length() == 1);

        if (!hasValidValues) {
            throw new IllegalArgumentException();
        }
    }
}
