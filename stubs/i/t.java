// Stand-in for okhttp3.HttpUrl (f = encodedPath, h = encodedQuery, static c = canonicalize); nothing here makes one, so f and h stay abstract.
package i;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class t {
    public abstract String f();

    public abstract String h();

    // canonicalize: percent-encodes the code points of encodeSet, controls and (asciiOnly) non-ASCII.
    public static String c(String input, String encodeSet, boolean alreadyEncoded, boolean strict,
            boolean plusIsSpace, boolean asciiOnly, Charset charset) {
        StringBuilder out = new StringBuilder();
        for (int i = 0, cp; i < input.length(); i += Character.charCount(cp)) {
            cp = input.codePointAt(i);
            if (alreadyEncoded && (cp == '\t' || cp == '\n' || cp == '\f' || cp == '\r')) {
                continue;
            }
            if (cp == '+' && plusIsSpace) {
                out.append(alreadyEncoded ? "+" : "%2B");
            } else if (cp < 0x20 || cp == 0x7f || (cp >= 0x80 && asciiOnly)
                    || encodeSet.indexOf(cp) != -1
                    || (cp == '%' && (!alreadyEncoded || (strict && !percentEncoded(input, i))))) {
                for (byte b : new String(Character.toChars(cp))
                        .getBytes(charset != null ? charset : StandardCharsets.UTF_8)) {
                    out.append(String.format("%%%02X", b & 0xff));
                }
            } else {
                out.appendCodePoint(cp);
            }
        }
        return out.toString();
    }

    private static boolean percentEncoded(String s, int pos) {
        return pos + 2 < s.length() && Character.digit(s.charAt(pos + 1), 16) != -1
                && Character.digit(s.charAt(pos + 2), 16) != -1;
    }
}
