// Stand-in for androidx.collection.ArrayMap.
package d.f;

import java.util.HashMap;

public class a<K, V> extends HashMap<K, V> {
}
