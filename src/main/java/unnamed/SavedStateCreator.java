/*
 * Untyped Parcelable.Creator for Fragment.SavedState. Reading delegates to the support library's
 * own SavedState.CREATOR, and newArray returns a Fragment.SavedState array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

public final class SavedStateCreator implements Parcelable.Creator {
    public Fragment.SavedState createSavedState(Parcel parcel) {
        return Fragment.SavedState.CREATOR.createFromParcel(parcel);
    }

    public Fragment.SavedState[] createSavedStateArray(int size) {
        return new Fragment.SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createSavedState(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createSavedStateArray(size);
    }
}
