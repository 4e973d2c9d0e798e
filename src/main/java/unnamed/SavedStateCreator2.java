package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentTabHost;

/** Create a new SavedState instance. */
public final class SavedStateCreator2 implements Parcelable.Creator
{
    public final FragmentTabHost.SavedState createState(Parcel in)
    {
        return (new FragmentTabHost.SavedState(in));
    }

    /**
     * Builds an empty array of the given size for Parcelable array unmarshalling.
     */
    public final FragmentTabHost.SavedState[] createStateArray(int size)
    {
        return (new FragmentTabHost.SavedState[size]);
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createState(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return createStateArray(i);
    }
}
