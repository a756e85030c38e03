/*
 * Holds an attached picture as a parcelable metadata frame tagged "APIC": its bytes, type code,
 * MIME type and description. Both constructors pass that tag to the superclass. Equality and
 * hashing cover all four fields and compare the byte array by content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ApicFrame extends MetadataFrame {
    public static final Parcelable.Creator<ApicFrame> CREATOR = new ApicFrameCreator();
    public final byte[] pictureData;
    public final int pictureType;
    public final String mimeType;
    public final String description;

    /**
     * Reads the fields in the same order writeToParcel writes them: mimeType, description,
     * pictureType, then the bytes. Changing either order breaks the round trip.
     */
    ApicFrame(Parcel in) {
        super("APIC");
        this.mimeType = in.readString();
        this.description = in.readString();
        this.pictureType = in.readInt();
        this.pictureData = in.createByteArray();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Needs an exact class match, so a frame of any other class never compares equal.
            if (o != null && ApicFrame.class == o.getClass()) {
                ApicFrame b = (ApicFrame) o;
                if (this.pictureType == b.pictureType && EqualityUtils.areEqual(this.mimeType, b.mimeType) && EqualityUtils.areEqual(this.description, b.description)) {
                    return Arrays.equals(this.pictureData, b.pictureData);
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order, starting from 527 (17 times 31), and counts nulls as 0. For
        // example, type 3 with null strings and null data gives 530*31*31*31 = 15,789,230.
        String str = this.mimeType;
        String str2 = this.description;
        return (((((this.pictureType + 527) * 31) + (str != null ? str.hashCode() : 0)) * 31) + (str2 != null ? str2.hashCode() : 0)) * 31 + Arrays.hashCode(this.pictureData);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.mimeType);
        out.writeString(this.description);
        out.writeInt(this.pictureType);
        out.writeByteArray(this.pictureData);
    }

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }
}
