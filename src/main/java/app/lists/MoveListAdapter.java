/*
 * Shows move messages as rows on the left or the right. getItemViewType turns each message into
 * one of two resource ids, onCreateViewHolder maps that id to the move_left or move_right layout,
 * and onBindViewHolder writes the text. The superclass is given MoveMessage.DIFF_CALLBACK, and
 * messages are read by position from d.f.
 */
package app.lists;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import d.t.c.w;

import de.slova.R;

import app.data.MoveMessage;

public class MoveListAdapter extends w<MoveMessage, RecyclerView.ViewHolder> {
    public MoveListAdapter() {
        super(MoveMessage.DIFF_CALLBACK);
    }

    @Override
    public int getItemViewType(int position) {
        final MoveMessage msg = d.f.get(position);
        // A mine value of 1 selects the left layout; every other value, 0 included, selects the
        // right one.
        return (msg.mine == 1) ? R.id.left_move_item_id : R.id.right_move_item_id;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MoveViewHolder h = (MoveViewHolder) holder;
        MoveMessage msg = d.f.get(position);
        // Null or empty letters show only the words. Otherwise the letters follow on a second
        // line, so the words CAT with letters [A, B] give CAT, a newline, then A, B.
        if ((msg.letters != null) && (! msg.letters.isEmpty())) {
            h.text.setText(msg.words + "\n" + TextUtils.join(", ", msg.letters));
        } else {
            h.text.setText(msg.words);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the left id gets the move_right layout.
        int layout = (viewType == R.id.left_move_item_id) ?
                R.layout.move_left : R.layout.move_right;
        final View item = LayoutInflater.from(parent.getContext()).
                inflate(layout, parent, false);
        return new MoveViewHolder(item);
    }

    public static class MoveViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public MoveViewHolder(View view) {
            super(view);
            this.text = view.findViewById(R.id.text1);
        }
    }
}
