// Stand-in for androidx.multidex.MultiDexApplication (one dex here: a plain Application).
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
