/*
 * Offers one static entry point that does nothing. The private constructor keeps the class from
 * being instantiated.
 */
package io.navigation.util;

/**
 * One-time setup of the navigation library, called by StackScreen as it is made, builds its view
 * and lets it go. The screens keep no global state and need no static configuration (the activity's
 * AppCompat theme is all they rely on), so there is nothing to set up and the call may repeat.
 */
public final class Initializer {

    private Initializer() {
    }

    public static void initialize() {
    }
}
