package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

/**
 * Epicenter at the screen rectangle of the callback's epicenter view, read once it is known.
 */
class EpicenterCallbackWrapper extends Transition.EpicenterCallback {
    private final SharedElementCallback callback;
    private Rect epicenter;

    EpicenterCallbackWrapper(SharedElementCallback callback) {
        this.callback = callback;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        // The rectangle is read once and kept. Until callback.epicenter is set, null is returned.
        if (epicenter == null && callback.epicenter != null) {
            epicenter = TransitionUtils.getViewRect(callback.epicenter);
        }
        return epicenter;
    }
}
