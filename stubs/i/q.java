// Stand-in for okhttp3.FormBody: encoded names and values, sent as application/x-www-form-urlencoded.
package i;

import java.util.ArrayList;
import java.util.List;

public class q {
    private static final String FORM_ENCODE_SET = " \"':;<=>@[]^`{}|/\\?#&!$(),~";
    private final List<String> names;
    private final List<String> values;

    public q(List<String> encodedNames, List<String> encodedValues) {
        names = new ArrayList<>(encodedNames);
        values = new ArrayList<>(encodedValues);
    }

    String encoded() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            out.append(i > 0 ? "&" : "").append(names.get(i)).append('=').append(values.get(i));
        }
        return out.toString();
    }

    // FormBody.Builder (a = add, b = build)
    public static final class a {
        private final List<String> names = new ArrayList<>();
        private final List<String> values = new ArrayList<>();

        public a a(String name, String value) {
            names.add(t.c(name, FORM_ENCODE_SET, false, false, true, true, null));
            values.add(t.c(value, FORM_ENCODE_SET, false, false, true, true, null));
            return this;
        }

        public q b() {
            return new q(names, values);
        }
    }
}
