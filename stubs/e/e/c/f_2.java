// Stand-in for DrawerBuilder's toolbar navigation click listener: opens the builder's drawer, or closes it when open.
package e.e.c;

import android.view.View;

public class f_2 implements View.OnClickListener {
    private final i_2 builder;

    public f_2(i_2 builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (builder.i.o(builder.n)) {
            builder.i.closeDrawer(builder.n);
        } else {
            builder.i.u(builder.n);
        }
    }
}
