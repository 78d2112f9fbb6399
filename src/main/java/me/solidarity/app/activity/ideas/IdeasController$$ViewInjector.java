/*
 * Fills the ideas tab's listView and fab from the inflated layout and clears them again. Each view
 * must exist under its id and is cast to RecyclerView or FloatingActionButton. reset nulls both
 * fields.
 */
package me.solidarity.app.activity.ideas;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import me.solidarity.app.R;

public class IdeasController$$ViewInjector<T extends IdeasController> extends Object implements ButterKnife.Injector<T> {
	/**
	 * The finder searches source, which here is the view that IdeasController.onCreateView
	 * inflates.
	 */
	@Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
		target.listView = (RecyclerView) finder.castView(
			(View) finder.findRequiredView(source, R.id.ideas_listview, "field 'listView'"),
			R.id.ideas_listview,
			"field 'listView'"
		);
		target.fab = (FloatingActionButton) finder.castView(
			(View) finder.findRequiredView(source, R.id.ideas_fab, "field 'fab'"),
			R.id.ideas_fab,
			"field 'fab'"
		);
	}

	@Override public void reset(T target) {
		target.listView = null;
		target.fab = null;
	}
}
