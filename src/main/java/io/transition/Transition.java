/*
 * Contract for an animation between two views described by a TransitionContext.
 */
package io.transition;

public interface Transition {

    void setFinished(boolean finished);

    void performTransition(TransitionContext transitionContext);
}
