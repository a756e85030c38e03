package com.google.protobuf;

import java.io.IOException;
import java.util.Arrays;

// Stores the unknown fields of a message as parallel arrays of tags and values.
public final class l1 {

    /**
     * Shared empty set handed out by c(). It is immutable and its arrays have length zero, so m()
     * must reject writes before b() would try to grow it.
     */
    private static final l1 f =
            new l1(0, new int[0], new Object[0], false);
    // Memoized serialized size, -1 until it has been computed.
    private int d = -1;
    // The tags of the stored fields.
    private int[] b;
    // The values, indexed like their respective tags.
    private Object[] c;
    // Field values will be mutable until this object is marked for immutability.
    private boolean e;
    // The number of field values stored.
    private int a_4;

    // Creates a new, mutable instance.
    private l1() {
        this(0, new int[8], new Object[8], true);
    }

    // Construct a new object with explicit values.
    private l1(final int count, final int[] tags, final Object[] values, final boolean mutable) {
        this.a_4 = count;
        this.b = tags;
        this.c = values;
        this.e = mutable;
    }

    // Expand arrays of this object by at least one element, if needed.
    private void b() {
        if (a_4 == b.length) {
            // Small sets grow by 8 and larger ones by half their count, so a capacity of 8 becomes
            // 12, then 18, then 27.
            final int increment = (a_4 < 4 ? 8 : a_4 >> 1);
            final int newCapacity = a_4 + increment;
            b = Arrays.copyOf(b, newCapacity);
            c = Arrays.copyOf(c, newCapacity);
        }
    }

    public static l1 c() {
        return f;
    }

    private static int f(final int[] tags, final int size) {
        int hash = 17;
        for (int k = 0; k < size; k++) {
            hash = (hash * 31) + tags[k];
        }
        return hash;
    }

    private static int g(final Object[] values, final int size) {
        int hash = 17;
        for (int k = 0; k < size; k++) {
            hash = (hash * 31) + values[k].hashCode();
        }
        return hash;
    }

    // Concatenate two objects, returning a new mutable set of fields.
    static l1 i(final l1 first, final l1 second) {
        // Both copies are padded to count with zeros and nulls before the second set is appended.
        // Neither input is changed, and the result is mutable whatever the inputs were.
        final int count = first.a_4 + second.a_4;
        final int[] tags = Arrays.copyOf(first.b, count);
        System.arraycopy(second.b, 0, tags, first.a_4, second.a_4);
        final Object[] values = Arrays.copyOf(first.c, count);
        System.arraycopy(second.c, 0, values, first.a_4, second.a_4);
        return new l1(count, tags, values, true);
    }

    static l1 j() {
        return new l1();
    }

    private static boolean k(final Object[] a, final Object[] b, final int length) {
        for (int i = 0; i < length; i++) {
            if (!a[i].equals(b[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean n(final int[] a, final int[] b, final int length) {
        for (int i = 0; i < length; ++i) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    private static void p(final int tag, final Object object, final Writer writer) throws IOException {
        final int fieldNumber = WireFormat.a(tag);
        switch (WireFormat.b(tag)) {
            case 0: // varint
                writer.q(fieldNumber, (Long) object);
                break;
            case 1: // fixed64
                writer.k(fieldNumber, (Long) object);
                break;
            case 5: // fixed32
                writer.f(fieldNumber, (Integer) object);
                break;
            case 2: // length-delimited
                writer.v(fieldNumber, (ByteString) object);
                break;
            case 3: // start group
                // For an ascending writer the start marker, nested fields and end marker are
                // written in that order. For a descending writer the sequence is mirrored.
                if (writer.l() == Writer.FieldOrder.ASCENDING) {
                    writer.u(fieldNumber);
                    ((l1) object).q(writer);
                    writer.H(fieldNumber);
                } else {
                    writer.H(fieldNumber);
                    ((l1) object).q(writer);
                    writer.u(fieldNumber);
                }
                break;
            default:
                // Any wire type other than varint, fixed64, length-delimited, start group and
                // fixed32 is rejected.
                throw new RuntimeException(b0.e());
        }
    }

    // If the set is marked as immutable, throws UnsupportedOperationException. Otherwise, does nothing.
    void a() {
        if (!e) {
            throw new UnsupportedOperationException();
        }
    }

    // Get serialized size which gets determined by calculating sizes of all child fields of each field value.
    public int d() {
        // Return memoized size if available.
        if (d != -1) {
            // m() does not reset the cached size, so a size taken before more fields are added
            // stays as it was.
            return d;
        }

        int serialized = 0;
        for (int i = 0; i < a_4; i++) {
            final int tag = b[i];
            final int tagNo = WireFormat.a(tag);
            switch (WireFormat.b(tag)) {
                case 0: // varint
                    serialized += CodedOutputStream.Y(tagNo, (Long) c[i]);
                    break;
                case 1: // fixed64
                    serialized += CodedOutputStream.o(tagNo, (Long) c[i]);
                    break;
                case 2: // length-delimited
                    serialized += CodedOutputStream.g(tagNo, (ByteString) c[i]);
                    break;
                case 5: // fixed32
                    serialized += CodedOutputStream.m(tagNo, (Integer) c[i]);
                    break;
                case 3: // start group, counted with its end group tag
                    // A group has a start tag and an end tag with the same field number, so the
                    // tag size is counted twice on top of the nested fields.
                    serialized += (CodedOutputStream.V(tagNo) * 2)
                            + ((l1) c[i]).d();
                    break;
                default:
                    throw new IllegalStateException(b0.e());
            }
        }
        d = serialized;
        return serialized;
    }

    // Serialized size when every value is treated as a length-delimited field.
    public int e() {
        // Return memoized size if available.
        if (d != -1) {
            return d;
        }

        int serialized = 0;
        for (int index = 0; index < a_4; index++) {
            final int tag = b[index];
            final int number = WireFormat.a(tag);
            serialized += CodedOutputStream.J(number, (ByteString) c[index]);
        }
        d = serialized;
        return serialized;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof l1)) {
            return false;
        }

        final l1 other = (l1) obj;

        // Only the first a_4 entries take part and spare array capacity is ignored, so sets with
        // different array lengths can still be equal.
        return a_4 == other.a_4
                && n(b, other.b, a_4)
                && k(c, other.c, a_4);
    }

    // Marks this set as immutable. Any subsequent attempt to modify it results in UnsupportedOperationException.
    public void h() {
        // This is one-way, since nothing here sets the flag back.
        e = false;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        // Built over the same a_4 entries that equals() compares, which keeps the two consistent.
        hash = (hash * 31) + a_4;
        hash = (hash * 31) + f(b, a_4);
        hash = (hash * 31) + g(c, a_4);
        return hash;
    }

    final void l(final StringBuilder buffer, final int level) {
        for (int i = 0; i < a_4; i++) {
            // Each entry is printed under its field number only, and the wire type is dropped.
            r0.c(buffer, level, String.valueOf(WireFormat.a(b[i])), c[i]);
        }
    }

    // Adds a new value referenced by the tag.
    void m(final int tag, final Object value) {
        // The mutability check comes before growth, so an immutable set, including the shared
        // empty one, is never resized or written.
        a();
        b();
        b[a_4] = tag;
        c[a_4] = value;
        a_4++;
    }

    // Write fields to a given writer, each by its field number.
    void o(final Writer writer) throws IOException {
        // This follows the same order rule as q(), but each value is passed whole to the writer
        // without a wire-type switch.
        if (writer.l() == Writer.FieldOrder.DESCENDING) {
            for (int i = a_4 - 1; i >= 0; i--) {
                writer.e(WireFormat.a(b[i]), c[i]);
            }
        } else {
            for (int i = 0; i < a_4; i++) {
                writer.e(WireFormat.a(b[i]), c[i]);
            }
        }
    }

    // Write the stored fields in the order requested by the writer.
    public void q(final Writer writer) throws IOException {
        // An empty set writes nothing.
        if (a_4 == 0) {
            return;
        }

        if (writer.l() == Writer.FieldOrder.ASCENDING) {
            for (int i = 0; i < a_4; i++) {
                p(b[i], c[i], writer);
            }
        } else {
            for (int i = a_4 - 1; i >= 0; i--) {
                p(b[i], c[i], writer);
            }
        }
    }
}
