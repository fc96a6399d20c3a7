// Stand-in for androidx.lifecycle.AndroidViewModel.
package d.p;

import android.app.Application;

public class a extends z {
    public final Application application;

    public a(Application application) {
        this.application = application;
    }
}
