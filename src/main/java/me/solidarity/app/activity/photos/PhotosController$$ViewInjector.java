/*
 * Fills the photos tab's listView and fab from the inflated layout, requiring each id and casting
 * to RecyclerView or FloatingActionButton. reset nulls both fields.
 */
package me.solidarity.app.activity.photos;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import me.solidarity.app.R;

public class PhotosController$$ViewInjector<T extends PhotosController> extends Object implements ButterKnife.Injector<T> {
	/**
	 * source is the view inflated by PhotosController.onCreateView.
	 */
	@Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
		target.listView = (RecyclerView) finder.castView(
			(View) finder.findRequiredView(source, R.id.photos_listview, "field 'listView'"),
			R.id.photos_listview,
			"field 'listView'"
		);
		target.fab = (FloatingActionButton) finder.castView(
			(View) finder.findRequiredView(source, R.id.photos_fab, "field 'fab'"),
			R.id.photos_fab,
			"field 'fab'"
		);
	}

	@Override public void reset(T target) {
		target.listView = null;
		target.fab = null;
	}
}
