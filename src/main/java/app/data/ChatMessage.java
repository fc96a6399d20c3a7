/*
 * Holds one chat line of a game, parsed from a two-element JSON array, and supplies the DiffUtil
 * callback that lets a list adapter match lines by chatId and rebind only when the mine value or
 * the text changed.
 */
package app.data;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class ChatMessage {
    public int chatId;
    public int gameId;
    /**
     * Read from array slot 0 with optInt, so a missing or non-numeric value becomes 0.
     */
    public int mine;
    public String message = "";

    public ChatMessage() {
    }

    /**
     * The ids come from the caller, not from the array; a slot 1 that is absent or JSON null
     * yields an empty message rather than null.
     */
    public ChatMessage(int chatId, int gameId, JSONArray array) throws JSONException {
        this.mine = array.optInt(0);
        this.message = array.isNull(1) ? "" : array.getString(1);
        this.gameId = gameId;
        this.chatId = chatId;
    }

    public static final DiffUtil.ItemCallback<ChatMessage> DIFF_CALLBACK = new DiffUtil.ItemCallback<ChatMessage>() {
        @Override
        public boolean areContentsTheSame(ChatMessage oldItem, ChatMessage newItem) {
            // TextUtils.equals treats two null messages as equal, and the mine value must match as
            // well.
            return oldItem.equals(newItem) && oldItem.mine == newItem.mine
                    && TextUtils.equals(oldItem.message, newItem.message);
        }

        @Override
        public boolean areItemsTheSame(ChatMessage oldItem, ChatMessage newItem) {
            return oldItem.chatId == newItem.chatId;
        }
    };

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof ChatMessage) {
            final ChatMessage other = (ChatMessage)obj;
            // Equality is by chatId alone; areContentsTheSame also compares the text.
            result = this.chatId == other.chatId;
        }
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder()
                .append(ChatMessage.class.getSimpleName())
                .append(": cid = ").append(this.chatId)
                .append(": gid = ").append(this.gameId)
                .append(", mine = ").append(this.mine)
                .append(", msg = ").append(this.message);
        return builder.toString();
    }
}
