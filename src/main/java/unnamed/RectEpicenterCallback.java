/*
 * Gives an Android transition a fixed epicenter rectangle, returning the same Rect object for
 * every transition that asks.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

final class RectEpicenterCallback extends Transition.EpicenterCallback {
    
    final Rect epicenter;
    
    RectEpicenterCallback(Rect epicenter) {
        this.epicenter = epicenter;
    }
    
    @Override public android.graphics.Rect onGetEpicenter(Transition transition) {
        return epicenter;
    }
}
