// Stand-in for com.mikepenz.materialdrawer.model.interfaces.IProfile (l = getIdentifier).
package e.e.c.n.o;

public interface b {
    long l();
}
