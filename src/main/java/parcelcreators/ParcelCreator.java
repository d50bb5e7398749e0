package parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;

import it.qualebex.qualebex.core.models.content.details.Author;

public class ParcelCreator implements Parcelable.Creator {
    private final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return type == 2 ? new Author(parcel) : null;
    }

    @Override
    public Object[] newArray(int size) {
        return type == 2 ? new Author[size] : null;
    }
}
