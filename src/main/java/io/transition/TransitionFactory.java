/*
 * Creates Transitions from a target tab, or from parent, source and target tabs.
 */
package io.transition;

import io.navigation.screens.Tab;

public interface TransitionFactory {
    Transition createTransition(Tab toTab);
    Transition createTransition(Tab parent, Tab fromTab, Tab toTab);
}
