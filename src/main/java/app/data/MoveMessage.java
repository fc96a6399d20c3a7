/*
 * Holds one move entry of a game parsed from a three-element JSON array. Its DiffUtil callback
 * matches entries by messageId and rebinds when the mine value, the words text or the letter list
 * changes.
 */
package app.data;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import app.drawer.DrawerUtils;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class MoveMessage {
    public int messageId;
    public int gameId;
    public int mine;
    public String words = "";
    /**
     * Built by DrawerUtils from array slot 2; a slot 2 that is absent or JSON null passes null to
     * it.
     */
    public List<String> letters;

    public MoveMessage() {
    }

    /**
     * messageId and gameId come from the caller; slot 0 through optInt gives 0 when absent, and a
     * slot 1 that is absent or null gives an empty words string.
     */
    public MoveMessage(int messageId, int gameId, JSONArray array) throws JSONException {
        this.mine = array.optInt(0);
        this.words = array.isNull(1) ? "" : array.getString(1);
        this.letters = DrawerUtils.stringToCharList(array.isNull(2) ? null : array.getString(2));
        this.gameId = gameId;
        this.messageId = messageId;
    }

    public static final DiffUtil.ItemCallback<MoveMessage> DIFF_CALLBACK = new DiffUtil.ItemCallback<MoveMessage>() {
        @Override
        public boolean areContentsTheSame(MoveMessage oldItem, MoveMessage newItem) {
            return oldItem.equals(newItem) && oldItem.mine == newItem.mine
                    && TextUtils.equals(oldItem.words, newItem.words)
                    && Objects.equals(oldItem.letters, newItem.letters);
        }

        @Override
        public boolean areItemsTheSame(MoveMessage oldItem, MoveMessage newItem) {
            return oldItem.messageId == newItem.messageId;
        }
    };

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof MoveMessage) {
            final MoveMessage other = (MoveMessage)obj;
            // equals looks at messageId only; the other fields matter only in areContentsTheSame.
            result = this.messageId == other.messageId;
        }
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder()
                .append(MoveMessage.class.getSimpleName())
                .append(": mid = ").append(this.messageId)
                .append(": gid = ").append(this.gameId)
                .append(", mine = ").append(this.mine)
                .append(", words = ").append(this.words)
                .append(", letters = ").append(this.letters == null ? null : TextUtils.join("", this.letters));
        return builder.toString();
    }
}
