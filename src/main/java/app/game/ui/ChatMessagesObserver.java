/*
 * Observes the chat message list for a GameFragment. Each update is handed to the chat adapter
 * first. Then the trailing run of own messages is counted, and once that run reaches ten the send
 * button and message field are disabled and the hint asks the user to wait for a reply.
 */
package app.game.ui;

import de.slova.R;

import app.data.ChatMessage;
import app.lists.ChatAdapter;

import java.util.Iterator;
import java.util.List;

public final class ChatMessagesObserver implements androidx.lifecycle.Observer
{
    public final GameFragment fragment;

    public ChatMessagesObserver(GameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value)
    {
        List messages = (List) value;
        ((ChatAdapter) fragment.chatRecyclerView.getAdapter()).d.b(messages);
        Iterator iterator = messages.iterator();
        // count the own messages sent since the last message of the other side
        int count = 0;
        while (iterator.hasNext())
        {
            if (((ChatMessage) iterator.next()).mine == 1)
            {
                ++count;
            }
            else
            {
                count = 0;
            }
        }

        // For example, one message from the other side followed by ten own messages gives a count
        // of 10 and disables input. If the last message is from the other side, the count is back
        // at 0 and input is enabled.
        boolean canSend = count < 10;
        fragment.sendButton.setEnabled(canSend);
        fragment.messageEdit.setEnabled(canSend);
        fragment.messageEdit.setHint(canSend ? R.string.enter_chat_message : R.string.wait_for_chat_reply);
    }
}
