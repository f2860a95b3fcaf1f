package com.app.chiry.CustomView;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

/**
 * Shared-element transition for fragment changes: moves, resizes and re-scales the shared views
 * together. A framework transition, like the Fade it is used beside.
 */
public class SharedFragTransition extends TransitionSet {
    public SharedFragTransition() {
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds());
        addTransition(new ChangeTransform());
        addTransition(new ChangeImageTransform());
    }
}
