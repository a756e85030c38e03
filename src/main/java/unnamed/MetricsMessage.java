/*
 * Defines a message type with one int, one float and three long fields, plus a shared default
 * instance zzb that the static initializer hands to j8.y together with the class.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.j8;

public final class MetricsMessage extends j8<MetricsMessage, MetricsMessageBuilder> implements MetricsMessageOrBuilder {
    static final MetricsMessage zzb = new MetricsMessage();
    private int zze;
    private float zzf;
    private long zzg;
    private long zzh;
    private long zzi;

    static {
        j8.y(MetricsMessage.class, zzb);
    }

    private MetricsMessage() {}

    @Override
    protected final Object z(int method, Object argument, Object extra) {
        // Subtracting one shifts the cases: method 1 returns the byte 1, 3 builds the five-slot
        // array, 4 a fresh message, 5 a new builder and 6 the shared zzb, while 2 and any other
        // value give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = new Object[5];
                fieldInfo[0] = "";
                fieldInfo[1] = "";
                fieldInfo[2] = "";
                fieldInfo[3] = "";
                fieldInfo[4] = "";
                return j8.u(zzb, "", fieldInfo);
            case 3:
                return new MetricsMessage();
            case 4:
                return new MetricsMessageBuilder(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
