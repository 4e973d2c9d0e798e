/*
 * Runs under Robolectric with a plain Application and checks that fixed resource ids resolve to
 * the named drawable, dimension and style entries, and that one id still equals the generated R
 * field.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ids that the first commit's R tables give keep their values in the generated R. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePinsTest {
    @Test
    public void pinnedIdsNameTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Checks the generated constant itself, not only the name lookup, so a change in resource
        // numbering that moves girl1 fails here.
        assertEquals(0x7f0200a4, R.drawable.girl1);
        assertEquals("solmero.com:drawable/girl1", res.getResourceName(0x7f0200a4));
        assertEquals("solmero.com:drawable/lp_3", res.getResourceName(0x7f020141));
        assertEquals("solmero.com:dimen/drRadius", res.getResourceName(0x7f060088));
        assertEquals("solmero.com:style/dialog_common", res.getResourceName(0x7f0701d2));
    }
}
