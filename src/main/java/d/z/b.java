package d.z;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * {@link Parcel} based implementation of {@link a}.
 * <p>
 * Every field is written as a section made of its length, its id and its data. Fields are only
 * found again when they are read in the order they were written.
 */
public class b extends a {
    // field id -> parcel position of the section of that field
    public final SparseIntArray d = new SparseIntArray();
    // id of the section currently being written
    public int i = -1;
    // parcel position of the next section to read
    public int j = 0;
    // id of the section read last
    public int k = -1;
    public final Parcel e;
    public final int f;
    public final int g;
    public final String h;

    /**
     * Reads from the parcel's current position up to its data size, with an empty prefix and fresh
     * caches.
     */
    public b(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public b(Parcel parcel, int start, int end, String prefix,
             ArrayMap<String, Method> readCache,
             ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        e = parcel;
        f = start;
        g = end;
        // Reading starts at the first section of this range.
        j = f;
        h = prefix;
    }

    // writes the length of the current section into its header
    @Override
    public void a() {
        // Until p() has started a section, i is -1 and there is no header to patch.
        if (i >= 0) {
            int start = d.get(i);
            int pos = e.dataPosition();
            e.setDataPosition(start);
            // The length counts from the section start, header included, so adding it to a section
            // start gives the next one.
            e.writeInt(pos - start);
            e.setDataPosition(pos);
        }
    }

    @Override
    public a b() {
        // The child starts at the current position and ends at the next unread section (j), or at
        // g if none has been read yet. It shares this reader's caches.
        return new b(e, e.dataPosition(),
                j == f ? g : j, h + "  ", a,
                b, c);
    }

    @Override
    public boolean f() {
        return e.readInt() != 0;
    }

    @Override
    public byte[] g() {
        int size = e.readInt();
        // A length of -1 stands for null, so an empty array (length 0) stays distinct from null.
        if (size < 0) return null;
        byte[] toRet = new byte[size];
        e.readByteArray(toRet);
        return toRet;
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    // skips forward over sections until the one with the given id is found
    @Override
    public boolean i(int fieldId) {
        while (j < g) {
            if (k == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings. If the last id read already sorts after the
            // wanted one, the search stops without reading on. For example, last 5 and wanted 3
            // gives false.
            if (String.valueOf(k).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            e.setDataPosition(j);
            int size = e.readInt();
            k = e.readInt();
            j += size;
        }
        // The loop can end right after reading the wanted section's header, so the last id is
        // checked once more.
        return k == fieldId;
    }

    @Override
    public int j() {
        return e.readInt();
    }

    @Override
    public <T extends Parcelable> T l() {
        return e.readParcelable(b.class.getClassLoader());
    }

    @Override
    public String n() {
        return e.readString();
    }

    // starts the section of the given field
    @Override
    public void p(int fieldId) {
        // Closes the previous section first, so each header gets its length before the next one
        // begins.
        a();
        i = fieldId;
        d.put(fieldId, e.dataPosition());
        // dummy; will be replaced by fragment length
        e.writeInt(0);
        e.writeInt(fieldId);
    }

    @Override
    public void q(boolean v) {
        e.writeInt(v ? 1 : 0);
    }

    @Override
    public void r(byte[] bytes) {
        if (bytes != null) {
            e.writeInt(bytes.length);
            e.writeByteArray(bytes);
        } else {
            e.writeInt(-1);
        }

    }

    @Override
    public void s(CharSequence s) {
        TextUtils.writeToParcel(s, e, 0);
    }

    @Override
    public void t(int value) {
        e.writeInt(value);
    }

    @Override
    public void u(Parcelable p) {
        e.writeParcelable(p, 0);
    }

    @Override
    public void v(String s) {
        e.writeString(s);
    }
}
