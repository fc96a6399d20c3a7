// Stand-in for androidx.constraintlayout.widget.Guideline: an empty view; a horizontal guideline whose begin offset becomes its height, so it spaces what follows it.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Guideline extends View {
    public Guideline(Context context) {
        super(context);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGuidelineBegin(int margin) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = margin;
            setLayoutParams(lp);
        }
    }
}
