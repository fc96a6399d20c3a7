// Stand-in for androidx.lifecycle.ViewModel.
package d.p;

public abstract class z {
}
