/*
 * Fills a photo cell's imageView on a PhotosAdapter.ViewHolder, requiring the view under its id
 * and casting it to ImageView. reset nulls the field.
 */
package me.solidarity.app.activity.photos;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import me.solidarity.app.R;

public class PhotosAdapter$ViewHolder$$ViewInjector<T extends PhotosAdapter.ViewHolder> extends Object
	implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
		target.imageView = (ImageView) finder.castView(
			(View) finder.findRequiredView(source, R.id.photos_photo_imageView, "field 'imageView'"),
			R.id.photos_photo_imageView,
			"field 'imageView'"
		);
	}

	@Override public void reset(T target) {
		target.imageView = null;
	}
}
