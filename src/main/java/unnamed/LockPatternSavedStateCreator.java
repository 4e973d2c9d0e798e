/*
 * Parcelable creator that rebuilds LockPatternView.SavedState objects from a Parcel. The untyped
 * createFromParcel and newArray methods forward to the typed helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmero.lender.ui.widget.lockPatternView.LockPatternView;

public final class LockPatternSavedStateCreator implements Parcelable.Creator {
    public LockPatternView.SavedState newSavedState(Parcel in) {
        return new LockPatternView.SavedState(in, null);
    }

    public LockPatternView.SavedState[] newSavedStateArray(int size) {
        return new LockPatternView.SavedState[size];
    }
    @Override public Object createFromParcel(Parcel source) { return newSavedState(source); }
    @Override public Object[] newArray(int size) { return newSavedStateArray(size); }
}
