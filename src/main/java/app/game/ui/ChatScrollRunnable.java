/*
 * Runnable that takes the chat RecyclerView of a GameFragment and, only when the adapter's a() is
 * above 3, passes a() minus 1 to the list's l0.
 */
package app.game.ui;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.lists.ChatAdapter;

public final class ChatScrollRunnable implements Runnable
{
    public final GameFragment fragment;

    public ChatScrollRunnable(GameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        try
        {
            RecyclerView recyclerView = fragment.chatRecyclerView;
            ChatAdapter adapter = (ChatAdapter) recyclerView.getAdapter();
            if (adapter.a() > 3)
            {
                recyclerView.l0(adapter.a() - 1);
            }
        }
        catch (Exception e)
        {
            // Any failure here, such as the adapter cast failing or the adapter being null, is
            // only logged as a warning, so running this never throws.
            Log.w("googleRu", "failed to scroll chat down", e);
        }

    }
}
