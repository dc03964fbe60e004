/*
 * Recreates a CHMIndex from a Parcel by reading name, then local, the order
 * CHMIndex.writeToParcel() writes them; children are not restored.
 */
package pirate.reader.format.jude.chm.index;

import android.os.Parcel;
import android.os.Parcelable;

final class CHMIndexCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel in) {
        CHMIndex result = new CHMIndex();
        result.name = in.readString();
        result.local = in.readString();

        return result;
    }
    public final Object[] newArray(int size) {
        return new CHMIndex[size];
    }
}
