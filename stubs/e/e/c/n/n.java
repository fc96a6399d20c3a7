// Stand-in for com.mikepenz.materialdrawer.model.SwitchDrawerItem: a primary row with a switch (s = checked, t = its change listener).
package e.e.c.n;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class n extends j_2 {
    public boolean s;
    // The app hands over an object that implements no listener type; it is called when it is a
    // CompoundButton.OnCheckedChangeListener.
    public CompoundButton.OnCheckedChangeListener t;

    @Override
    protected View newView(Context context) {
        LinearLayout row = (LinearLayout) super.newView(context);
        row.addView(new Switch(context));
        return row;
    }

    @Override
    public void n(RecyclerView.b0 holder, List payloads) {
        super.n(holder, payloads);
        Switch checkedSwitch = (Switch) ((LinearLayout) holder.b).getChildAt(3);
        checkedSwitch.setOnCheckedChangeListener(null);
        checkedSwitch.setChecked(s);
        checkedSwitch.setEnabled(c);
        checkedSwitch.setOnCheckedChangeListener((button, checked) -> {
            s = checked;
            if (t != null) {
                t.onCheckedChanged(button, checked);
            }
        });
    }
}
