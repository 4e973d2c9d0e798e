/*
 * One-shot pre-draw step that undoes a fragment transition's temporary setup once the scene is
 * about to draw. Each non-null transition loses the views it was given as targets, and each view
 * in namedViews takes its map key back as its transition name. The overlap transition then stops
 * excluding the overlap views and targetsView. overlapTransition, namedViews and overlapViews are
 * used without null checks, so all three must be non-null.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Map;

/**
 * Before the next frame: takes the targets off the transitions, gives the named views back their
 * names and lets the overlap transition see the views it excluded.
 */
class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final View sceneRoot;
    private final Transition enterTransition;
    private final View targetsView;
    private final ArrayList<View> enterViews;
    private final Transition exitTransition;
    private final ArrayList<View> exitViews;
    private final Transition sharedElementTransition;
    private final ArrayList<View> sharedElementViews;
    private final Map<String, View> namedViews;
    private final ArrayList<View> overlapViews;
    private final Transition overlapTransition;

    TransitionPreDrawListener(View sceneRoot, Transition enterTransition, View targetsView, ArrayList<View> enterViews,
                              Transition exitTransition, ArrayList<View> exitViews, Transition sharedElementTransition,
                              ArrayList<View> sharedElementViews, Map<String, View> namedViews,
                              ArrayList<View> overlapViews, Transition overlapTransition) {
        this.sceneRoot = sceneRoot;
        this.enterTransition = enterTransition;
        this.targetsView = targetsView;
        this.enterViews = enterViews;
        this.exitTransition = exitTransition;
        this.exitViews = exitViews;
        this.sharedElementTransition = sharedElementTransition;
        this.sharedElementViews = sharedElementViews;
        this.namedViews = namedViews;
        this.overlapViews = overlapViews;
        this.overlapTransition = overlapTransition;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first keeps this cleanup to a single frame.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        if (enterTransition != null) {
            TransitionUtils.removeTargets(enterTransition, enterViews);
        }
        if (exitTransition != null) {
            TransitionUtils.removeTargets(exitTransition, exitViews);
        }
        if (sharedElementTransition != null) {
            TransitionUtils.removeTargets(sharedElementTransition, sharedElementViews);
        }
        // Sets each view's transition name to its key, so names changed for the transition are set
        // back before anything draws.
        for (Map.Entry<String, View> entry : namedViews.entrySet()) {
            entry.getValue().setTransitionName(entry.getKey());
        }
        for (View view : overlapViews) {
            // excludeTarget with false lifts an earlier exclusion, letting the overlap transition
            // animate this view again.
            overlapTransition.excludeTarget(view, false);
        }
        // targetsView gets the same lifted exclusion as the overlap views.
        overlapTransition.excludeTarget(targetsView, false);
        // Returning true lets the frame draw.
        return true;
    }
}
