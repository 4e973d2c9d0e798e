/*
 * Parcelable.Creator that rebuilds FragmentTabHost saved state by handing each call to the support
 * library's own SavedState creator, which it finds by reflection. createFromParcel and newArray go
 * through createState and createStateArray, and these look the creator up again on every call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentTabHost;

import java.lang.reflect.Field;

/** Create a new SavedState instance. */
public final class FragmentTabHostSavedStateCreator implements Parcelable.Creator
{
    public final Object createState(Parcel in)
    {
        return tabHostCreator().createFromParcel(in);
    }

    /**
     * FragmentTabHost.SavedState is package-private in the support library, so its creator is
     * reached through reflection.
     */
    private static Parcelable.Creator<?> tabHostCreator()
    {
        try {
            Field creator = Class.forName(FragmentTabHost.class.getName() + "$SavedState").getField("CREATOR");
            creator.setAccessible(true);
            // CREATOR is a static field, so it is read with a null receiver.
            return (Parcelable.Creator<?>) creator.get(null);
        } catch (ReflectiveOperationException e) {
            // Lookup failures are rethrown unchecked because the Creator methods cannot declare
            // checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    public final Object[] createStateArray(int size)
    {
        return tabHostCreator().newArray(size);
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createState(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return createStateArray(size);
    }
}
