/*
 * Wraps framework Transition calls behind Object-typed parameters, so callers pass transitions
 * without naming the Transition type. Its helpers clone and merge enter, exit and overlap
 * transitions, fill in view targets recursively through TransitionSets, collect the visible views
 * that should move, and register pre-draw listeners and epicenter callbacks on the scene. Each
 * Object argument has to be a Transition or null, as any other type fails with ClassCastException.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class TransitionUtils {
    /**
     * Returns a copy from Transition.clone so targets can be changed without altering the given
     * transition; null gives null.
     */
    public static Object cloneTransition(Object transition) {
        Transition clone = null;
        if (transition != null) {
            clone = ((Transition) transition).clone();
        }
        return clone;
    }

    /**
     * Collects the visible views under nonExistentView into transitioningViews, drops any that
     * appear in namedViews, and if any remain adds targetsView and makes the list the transition's
     * targets; otherwise returns null. Example: if the only collected view is also a named view,
     * the list ends empty and null comes back.
     */
    public static Object retainTargets(Object transitionObj, View nonExistentView,
                                       ArrayList<View> transitioningViews, Map<String, View> namedViews, View targetsView) {
        Transition transition = (Transition) transitionObj;

        if (transition != null) {
            collectTransitionViews(transitioningViews, nonExistentView);
            if (namedViews != null) {
                // removeAll drops every occurrence of each named view, keeping only views with no
                // named entry.
                transitioningViews.removeAll(namedViews.values());
            }
            if (transitioningViews.isEmpty()) {
                transition = null;
            } else {
                // targetsView is added after the emptiness check, so it alone never keeps the
                // transition.
                transitioningViews.add(targetsView);
                addTargets(transition, transitioningViews);
            }
        }
        return transition;
    }

    /**
     * Combines up to three transitions into one. They play together unless enter and overlap are
     * both present and sharedElementTransition is false; then overlap runs first, enter after it,
     * and exit alongside that pair. With all three null the result is an empty TransitionSet, not
     * null.
     */
    public static Object mergeTransitions(Object enterTransitionObj, Object overlapTransitionObj,
                                          Object exitTransitionObj, boolean sharedElementTransition) {
        Transition result = null;
        Transition enterTransition = (Transition) enterTransitionObj;
        Transition overlapTransition = (Transition) overlapTransitionObj;
        Transition exitTransition = (Transition) exitTransitionObj;

        // overlapping stays true when enter or overlap is missing, so the sequential path is taken
        // only with both present.
        boolean overlapping = true;
        if (enterTransition != null && overlapTransition != null) {
            overlapping = sharedElementTransition;
        }

        if (overlapping) {
            // Regular transition -- do it all together
            TransitionSet transitionSet = new TransitionSet();
            if (enterTransition != null) {
                transitionSet.addTransition(enterTransition);
            }
            if (overlapTransition != null) {
                transitionSet.addTransition(overlapTransition);
            }
            if (exitTransition != null) {
                transitionSet.addTransition(exitTransition);
            }
            result = transitionSet;
        } else {
            // Run the overlap transition before the enter transition,
            // with the exit transition alongside both.
            Transition previous = null;
            if (overlapTransition != null) {
                if (enterTransition != null) {
                    previous = new TransitionSet()
                            .addTransition(overlapTransition)
                            .addTransition(enterTransition)
                            .setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
                } else {
                    previous = overlapTransition;
                }
            } else if (enterTransition != null) {
                previous = enterTransition;
            }
            // Exit joins the pair in a set with default ordering, which plays its children
            // together.
            if (exitTransition != null) {
                TransitionSet transitionSet = new TransitionSet();
                if (previous != null) {
                    transitionSet.addTransition(previous);
                }
                transitionSet.addTransition(exitTransition);
                result = transitionSet;
            } else {
                result = previous;
            }
        }

        return result;
    }

    public static String getViewTransitionName(View sharedElement) {
        return sharedElement.getTransitionName();
    }

    /**
     * Wraps the shared-element callback so the transition asks it for its epicenter; a null
     * transition is skipped.
     */
    private static void setEpicenterCallback(Transition transition,
                                             final SharedElementCallback sharedElementCallback) {
        if (transition != null) {
            transition.setEpicenterCallback(new EpicenterCallbackWrapper(sharedElementCallback));
        }
    }

    /**
     * Does nothing unless an overlap transition is given; then it registers a
     * TransitionPreDrawListener on the scene root's view tree observer with every transition and
     * view list, and that listener does the rest before the next draw.
     */
    public static void setupSharedElements(View sceneRoot, final View targetsView,
                                           Object enterTransitionObj, final ArrayList<View> enterTransitioningViews,
                                           Object exitTransitionObj, final ArrayList<View> exitTransitioningViews,
                                           Object sharedElementTransitionObj, final ArrayList<View> sharedElementTransitioningViews,
                                           Object overlapTransitionObj, ArrayList<View> overlapViews,
                                           Map<String, View> inNamedViews) {
        final Transition enterTransition = (Transition) enterTransitionObj;
        final Transition exitTransition = (Transition) exitTransitionObj;
        final Transition sharedElementTransition = (Transition) sharedElementTransitionObj;
        final Transition overlapTransition = (Transition) overlapTransitionObj;

        if (overlapTransition != null) {
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(
                    new TransitionPreDrawListener(
                            sceneRoot, enterTransition, targetsView, enterTransitioningViews,
                            exitTransition, exitTransitioningViews, sharedElementTransition,
                            sharedElementTransitioningViews, inNamedViews, overlapViews,
                            overlapTransition));
        }
    }

    /**
     * Animates the scene root's next layout change; a null transition makes the framework use its
     * default.
     */
    public static void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transition);
    }

    /**
     * Fixes the epicenter to the view's on-screen bounds measured now, so later moves of the view
     * do not update it; the transition may not be null.
     */
    public static void setEpicenterToView(Object transitionObj, View epicenterView) {
        Transition transition = (Transition) transitionObj;
        final Rect epicenter = getViewRect(epicenterView);
        transition.setEpicenterCallback(new RectEpicenterCallback(epicenter));
    }

    public static void excludeTargetView(Object transitionObj, View view, boolean exclude) {
        Transition transition = (Transition) transitionObj;
        transition.excludeTarget(view, exclude);
    }

    /**
     * Acts only if at least one of the two transitions exists. The first argument serves as the
     * overlap transition and targets targetsView; the enter transition targets the entering views;
     * a given listener gets a SharedElementPreDrawListener on the scene root.
     */
    public static void setupEnterTransition(Object animationObj, Object transitionObj,
                                            View sceneRoot, SharedElementListener sharedElementListener,
                                            View targetsView,
                                            SharedElementCallback sharedElementCallback, Map<String, String> renamedViews,
                                            ArrayList<View> sharedElementTransitioningViews, Map<String, View> namedViews,
                                            ArrayList<View> enterTransitioningViews) {
        final Transition transition = (Transition) animationObj;
        final Transition enterTransition = (Transition) transitionObj;
        if (transition != null || enterTransition != null) {
            final Transition overlapTransition = transition;

            if (overlapTransition != null) {
                overlapTransition.addTarget(targetsView);
            }
            if (enterTransition != null) {
                addTargets(enterTransition, enterTransitioningViews);
            }
            if (sharedElementListener != null) {
                sceneRoot.getViewTreeObserver().addOnPreDrawListener(
                        new SharedElementPreDrawListener(sceneRoot, sharedElementListener, renamedViews, namedViews, overlapTransition, sharedElementTransitioningViews, targetsView));
            }

            // Also reached when only the enter transition exists; setEpicenterCallback then skips
            // the null overlap.
            setEpicenterCallback(overlapTransition, sharedElementCallback);
        }
    }

    /**
     * Recurses into TransitionSets; a leaf without ID, name or type targets loses the views only
     * when its target list matches transitioningViews in size and content, in any order. Example:
     * targets [a, b] and views [b, a] are removed; targets [a, b, c] stay.
     */
    public static void removeTargets(Object transitionObj, ArrayList<View> transitioningViews) {
        Transition transition = (Transition) transitionObj;
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            int numTransitions = set.getTransitionCount();
            for (int i = 0; i < numTransitions; i++) {
                Transition child = set.getTransitionAt(i);
                removeTargets(child, transitioningViews);
            }
        } else if (!hasAnyTarget(transition)) {
            final List<View> targets = transition.getTargets();
            if (targets != null && targets.size() == transitioningViews.size() &&
                    targets.containsAll(transitioningViews)) {
                // We have targeted all of the views. Remove them all
                for (int i = transitioningViews.size() - 1; i >= 0; i--) {
                    transition.removeTarget(transitioningViews.get(i));
                }
            }
        }
    }

    /**
     * Maps each visible view's transition name to the view, depth first; a view that is not
     * VISIBLE hides its whole subtree, and a later view with a name already mapped replaces the
     * earlier one.
     */
    public static void captureTransitionViews(
            Map<String, View> transitionViews, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            final String transitionName = view.getTransitionName();
            if (transitionName != null) {
                transitionViews.put(transitionName, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0, numChildren = viewGroup.getChildCount(); i < numChildren; i++) {
                    captureTransitionViews(transitionViews, viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * True when the transition already targets by ID, name or type; view targets are not counted
     * here.
     */
    private static boolean hasAnyTarget(Transition transition) {
        return !isNullOrEmpty(transition.getTargetIds()) ||
                !isNullOrEmpty(transition.getTargetNames()) ||
                !isNullOrEmpty(transition.getTargetTypes());
    }

    private static boolean isNullOrEmpty(List list) {
        return (list == null || list.isEmpty());
    }

    /**
     * Recurses into TransitionSets; a leaf gets every view as a target only when it has no ID,
     * name, type or view targets at all, so a transition with its own targets keeps them.
     */
    public static void addTargets(Object transitionObj, ArrayList<View> views) {
        Transition transition = (Transition) transitionObj;
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            int numTransitions = set.getTransitionCount();
            for (int i = 0; i < numTransitions; i++) {
                Transition child = set.getTransitionAt(i);
                addTargets(child, views);
            }
        } else if (!hasAnyTarget(transition)) {
            if (isNullOrEmpty(transition.getTargets())) {
                int numViews = views.size();
                for (int i = 0; i < numViews; i++) {
                    transition.addTarget(views.get(i));
                }
            }
        }
    }

    /**
     * Adds visible leaves and visible transition groups depth first; a transition group counts as
     * one unit and its children are skipped, while hidden views add nothing.
     */
    private static void collectTransitionViews(ArrayList<View> transitioningViews, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup && ((ViewGroup) view).isTransitionGroup()) {
                transitioningViews.add((ViewGroup) view);
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int count = viewGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = viewGroup.getChildAt(i);
                    collectTransitionViews(transitioningViews, child);
                }
            } else {
                transitioningViews.add(view);
            }
        }
    }

    /**
     * Builds screen bounds from getLocationOnScreen plus current size. Example: a view at (10, 20)
     * sized 100 by 50 gives Rect(10, 20, 110, 70).
     */
    static Rect getViewRect(View view) {
        Rect rect = new Rect();
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        rect.set(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
        return rect;
    }
}
