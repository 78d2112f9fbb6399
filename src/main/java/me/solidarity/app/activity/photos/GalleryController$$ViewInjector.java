/*
 * Fills GalleryController's imageView from the gallery layout, requiring the view and casting it
 * to ImageView. reset nulls the field.
 */
package me.solidarity.app.activity.photos;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import me.solidarity.app.R;

public class GalleryController$$ViewInjector<T extends GalleryController> extends Object implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
		target.imageView = (ImageView) finder.castView(
			(View) finder.findRequiredView(source, R.id.gallery_imageView, "field 'imageView'"),
			R.id.gallery_imageView,
			"field 'imageView'"
		);
	}

	@Override public void reset(T target) {
		target.imageView = null;
	}
}
