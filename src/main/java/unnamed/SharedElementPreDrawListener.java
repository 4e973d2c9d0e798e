/*
 * Runs once, just before the scene root's next frame. It unregisters itself and takes targetsView
 * off the transition. Then, if the entering view exists, it collects that view's named views into
 * namedViews, keeps only those named in renamedViews' values, and gives each the matching key as
 * its new transition name. Last, it narrows the transition's targets to the entering views.
 * Callers must register it on sceneRoot's view tree observer, and namedViews is changed in place.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Map;

/**
 * Before the entering view is first drawn: gives the shared elements their new names and aims the
 * transition at the entering views.
 */
class SharedElementPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final View sceneRoot;
    private final SharedElementListener listener;
    private final Map<String, String> renamedViews;
    private final Map<String, View> namedViews;
    private final Transition transition;
    private final ArrayList<View> transitioningViews;
    private final View targetsView;

    SharedElementPreDrawListener(View sceneRoot, SharedElementListener listener, Map<String, String> renamedViews,
                                 Map<String, View> namedViews, Transition transition,
                                 ArrayList<View> transitioningViews, View targetsView) {
        this.sceneRoot = sceneRoot;
        this.listener = listener;
        this.renamedViews = renamedViews;
        this.namedViews = namedViews;
        this.transition = transition;
        this.transitioningViews = transitioningViews;
        this.targetsView = targetsView;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this a one-shot step; left registered, it would rename and
        // retarget on every frame.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        if (transition != null) {
            transition.removeTarget(targetsView);
        }
        View view = listener.getView();
        if (view != null) {
            if (!renamedViews.isEmpty()) {
                TransitionUtils.captureTransitionViews(namedViews, view);
                // retainAll on the key set removes entries from the map itself. For example,
                // captured {a, b, c} with renamedViews {x→a, y→c} leaves {a, c}.
                namedViews.keySet().retainAll(renamedViews.values());
                // Each key is the new name and each value is the name the view has now; a value
                // with no captured view is skipped.
                for (Map.Entry<String, String> entry : renamedViews.entrySet()) {
                    View named = namedViews.get(entry.getValue());
                    if (named != null) {
                        named.setTransitionName(entry.getKey());
                    }
                }
            }
            if (transition != null) {
                TransitionUtils.retainTargets(transition, view, transitioningViews, namedViews, targetsView);
            }
        }
        // Returning true lets this frame draw.
        return true;
    }
}
