/*
 * A full-screen tab that shows one bitmap handed to it before its view is laid out.
 * PhotosController calls setBitmap and then pushes this tab. onViewCreated registers a one-shot
 * global layout listener that copies the stored bitmap into imageView. The constructor stores
 * photoId.
 */
package me.solidarity.app.activity.photos;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import io.navigation.screens.Tab;
import io.navigation.screens.LockableLayout;

import me.solidarity.app.R;
import me.solidarity.app.boot.Bootstrap;

public class GalleryController extends Tab {

	@InjectView(R.id.gallery_imageView)
	public ImageView imageView;

	private long photoId;
	private Bitmap bitmap;
	private boolean bitmapLoaded = false;

	public GalleryController(AppCompatActivity activity, long photoId) {
		super(activity);
		this.photoId = photoId;
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, LockableLayout container) {
		View view = inflater.inflate(R.layout.gallery_controller, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	/**
	 * Must be called before the first layout pass, because the layout listener reads this field
	 * only once.
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	protected void onViewCreated() {
		super.onViewCreated();

		ViewTreeObserver observer = imageView.getViewTreeObserver();
		// If the view tree observer is already dead, no listener is added and the image is never
		// set.
		if(!observer.isAlive()) return;
		observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				// The listener is removed on its first callback, so the bitmap is applied once per
				// view creation. The observer is fetched again because the one captured earlier
				// may have been replaced.
				ViewTreeObserver observer = imageView.getViewTreeObserver();
				if(observer.isAlive())
					observer.removeOnGlobalLayoutListener(this);

				imageView.setImageBitmap(bitmap);
			}

		});
	}

	@Override
	protected void onDestroyView() {
		super.onDestroyView();
		// The tab is handed to Bootstrap's refWatcher only after the base teardown has finished.
		Bootstrap.INSTANCE.refWatcher.watch(this);
	}

}
