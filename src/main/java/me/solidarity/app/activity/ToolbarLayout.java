/*
 * Exposes one drawable resource id as a constant that MainActivity passes to its StackScreen.
 */
package me.solidarity.app.activity;

import me.solidarity.app.R;

/**
 * What the toolbar layout (R.layout.toolbar_main) shows beside a screen that can go back: the
 * navigation icon that a StackScreen shows once something is pushed on it.
 */
public class ToolbarLayout {

	public static final int navigationIcon = R.drawable.toolbar_back;

}
