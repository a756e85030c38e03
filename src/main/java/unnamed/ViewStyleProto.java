/*
 * Protobuf-lite style message with preset values. A static block creates DEFAULT_INSTANCE and
 * registers it through m1.s. The instance initializer gives every new message its starting values:
 * width and height ratios of 0.25, a center ratio of 0.5, opacity 0.85, shape 1, an empty title
 * and r0.p for both colors. The two static color setters store a value and set a presence bit in
 * bitField0. t answers by integer code, returning the default instance, a fresh message or a fresh
 * builder.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0;

/**
 * Protobuf lite message with default style values.
 */
public final class ViewStyleProto
        extends m1<ViewStyleProto, ViewStyleBuilder>
        implements MessageOrBuilder {
    static final ViewStyleProto DEFAULT_INSTANCE;

    static {
        // The instance must be built before it is passed to m1.s on the next line.
        DEFAULT_INSTANCE = new ViewStyleProto();
        m1.s(ViewStyleProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Presence bits: setBackgroundColor sets 2 and setBorderColor sets 8.
     */
    int bitField0;
    private String tag = "";
    private String title;
    private float widthRatio;
    private float heightRatio;
    private float centerRatio;
    private float opacity;
    private int shape;
    r0 borderColor;
    r0 backgroundColor;
    {
        // Runs for every construction, including DEFAULT_INSTANCE and the instances made by case
        // 4.
        backgroundColor = r0.p;
        title = "";
        borderColor = r0.p;
        widthRatio = 0.25f;
        heightRatio = 0.25f;
        centerRatio = 0.5f;
        opacity = 0.85f;
        shape = 1;
    }

    private ViewStyleProto() {
    }

    static void setBorderColor(ViewStyleProto proto, r0 value) {
        // A null value throws NullPointerException here, before bitField0 or the field is changed.
        value.getClass();
        // OR keeps any other bits, so calling both setters on a fresh message leaves bitField0 at
        // 2 | 8 = 10.
        proto.bitField0 |= 8;
        proto.borderColor = value;
    }

    public static ViewStyleBuilder newBuilder() {
        // The result of d() is cast to ViewStyleBuilder; any other type would throw
        // ClassCastException.
        return (ViewStyleBuilder) DEFAULT_INSTANCE.d();
    }

    static void setBackgroundColor(ViewStyleProto proto, r0 value) {
        value.getClass();
        proto.bitField0 |= 2;
        proto.backgroundColor = value;
    }

    @Override
    protected final Object t(int method, Object object1, Object object2) {
        // Codes 1, 3, 4, 5 and 6 have cases. Any other code, such as 2 or 7, falls through to the
        // null return.
        switch (method) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
                return m1.r(DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return new ViewStyleProto();
            }
            case 5: {
                return new ViewStyleBuilder(null);
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
