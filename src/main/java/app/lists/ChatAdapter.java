/*
 * Recycler adapter for chat messages that chooses one of two layouts per message from its mine
 * flag and binds only the message text. getItemViewType returns a resource id as the view type,
 * and onCreateViewHolder maps that id back to a layout, so both methods must use the same ids.
 * Messages are read by position from d.f of the w base class.
 */
package app.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.ChatMessage;

import d.t.c.w;

import de.slova.R;

public class ChatAdapter extends w {
    public ChatAdapter() {
        super(ChatMessage.DIFF_CALLBACK);
    }

    @Override
    public int getItemViewType(int position) {
        final ChatMessage message = (ChatMessage) d.f.get(position);
        // Only mine equal to 1 picks the left layout; 0 or any other value picks the right one.
        return (message.mine == 1) ? R.id.left_chat_item_id : R.id.right_chat_item_id;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        final MessageHolder holder = (MessageHolder) holder0;
        final ChatMessage message = (ChatMessage) d.f.get(position);
        holder.textView.setText(message.message);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final int layout = (viewType == R.id.left_chat_item_id) ? R.layout.chat_left : R.layout.chat_right;
        View view = inflater.inflate(layout, parent, false);
        return new MessageHolder(view);
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public MessageHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.text1);
        }
    }
}
