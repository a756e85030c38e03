/*
 * Rebuilds a Sample from a Parcel by reading tagged fields until the end position given by the
 * object header, then calling ParcelReader.ensureAtEnd with that position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SampleCreator implements Parcelable.Creator {

    //region Creators
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // Fields absent from the parcel keep these zero defaults, and an id that is read twice
        // keeps its last value.
        long longValue = 0L;
        int firstValue = 0;
        int secondValue = 0;
        int thirdValue = 0;
        int lastValue = 0;

        int header;
        while(parcel.dataPosition() < end) {
            header = ParcelReader.readHeader(parcel);
            // Ids 1, 2, 3 and 5 hold ints and id 4 holds a long; any other id is skipped, so
            // unknown fields do not stop decoding.
            switch(ParcelReader.getFieldId(header)) {
                case 1:
                    firstValue = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondValue = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    thirdValue = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    lastValue = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        // Values go into the constructor in field id order from 1 to 5, so the long from id 4 sits
        // in fourth position.
        return new Sample(firstValue, secondValue, thirdValue, longValue, lastValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Sample[size];
    }
    //endregion
}
