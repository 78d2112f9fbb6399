/*
 * A tab showing the photo grid, a floating button for adding photos, and a gallery opened from
 * tapped cells. onViewCreated builds a PhotosAdapter over listView and makes the fab open an image
 * picker. A picked image is imported into the photos store, and a snackbar reports the outcome. A
 * tapped cell leads to a display-sized thumbnail load, and once that bitmap arrives a
 * GalleryController is pushed with shared-view transitions tied to that cell.
 */
package me.solidarity.app.activity.photos;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import io.navigation.screens.ImagePickerScreen;
import io.navigation.screens.Tab;
import io.navigation.screens.LockableLayout;
import io.transition.Transition;
import io.transition.TransitionFactory;
import io.realm.Realm;

import me.solidarity.app.R;
import me.solidarity.app.animation.SharedViewTransition;
import me.solidarity.app.boot.Bootstrap;
import me.solidarity.app.util.Callback;
import me.solidarity.app.util.callback.LocationCallback;

public class PhotosController extends Tab implements AdapterView.OnItemClickListener {

	@InjectView(R.id.photos_fab)
	public FloatingActionButton fab;
	@InjectView(R.id.photos_listview)
	public RecyclerView listView;

	private PhotosAdapter adapter;

	public PhotosController(AppCompatActivity activity) {
		super(activity);
	}

	/**
	 * On a pick, the chosen image's Uri is passed to importImage. Both callbacks close the picked
	 * image before showing the error or success snackbar, and cancelling does nothing.
	 */
	private void createPhoto() {
		ImagePickerScreen.Callback listener = new ImagePickerScreen.Callback() {

			@Override
			public void onImagePicked(final ImagePickerScreen.PickedImage result) {
				Bootstrap.INSTANCE.database.photos.importImage(
					result.getUri(),
					new LocationCallback() {

						@Override
						public void onFailure() {
							result.close();
							Snackbar.make(fab, R.string.photo_create_error, Snackbar.LENGTH_LONG).show();
						}

						@Override
						public void onSuccess(Object imported) {
							result.close();
							Snackbar.make(fab, R.string.photo_create_success, Snackbar.LENGTH_LONG).show();
						}

					}
				);
			}

			@Override
			public void onCancelled() {

			}

		};

		ImagePickerScreen picker = new ImagePickerScreen(getActivity(), listener);

		// The picker's title comes from the photo_create_source string.
		picker.setTitle(getActivity().getString(R.string.photo_create_source));

		push(picker, false, null);
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, LockableLayout container) {
		View view = inflater.inflate(R.layout.photos_controller, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	protected void onViewCreated() {
		super.onViewCreated();
		adapter = new PhotosAdapter(getActivity(), listView);
		adapter.itemClickListener = this;

		fab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ignored unless the tab is active.
				if (isActive())
					createPhoto();
			}

		});
	}

	@Override
	protected void onDestroyView() {
		// The listener is cleared and the adapter detached before super.onDestroyView, which lets
		// PhotosAdapter release its results while the view still exists.
		adapter.itemClickListener = null;
		listView.setAdapter(null);
		super.onDestroyView();
		Bootstrap.INSTANCE.refWatcher.watch(this);
	}

	/**
	 * pos comes from PhotosAdapter.handleItemClick, which already excludes NO_POSITION, so it
	 * indexes the same results the adapter displays.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int pos, long id) {
		Realm realm = Bootstrap.INSTANCE.database.getRealm();
		// Only the signalId is copied out, so the Realm can be closed at once, before any
		// asynchronous step.
		final long signalId = adapter.photos.getObjectAt(realm, pos).getSignalId();
		realm.close();

		final GalleryController gallery = new GalleryController(getActivity(), signalId);
		// Both transitions find the gallery image through gallery.getLayout(), so they depend on the
		// gallery view existing. The tapped cell is the shared view in both directions, and each
		// transition takes 300 ms.
		gallery.setTransitionFactory(new TransitionFactory() {

			@Override
			public Transition createTransition(Tab parent, Tab fromTab, Tab toTab) {
				return new SharedViewTransition(
					getActivity(),
					300L,
					false,
					view,
					gallery.getLayout().findViewById(R.id.gallery_imageView)
				);
			}

			@Override
			public Transition createTransition(Tab toTab) {
				return new SharedViewTransition(
					getActivity(),
					300L,
					true,
					gallery.getLayout().findViewById(R.id.gallery_imageView),
					view
				);
			}

		});

		// The thumbnail is requested at the display's full width and height in pixels, unlike the
		// grid cells, which are sized to their image view.
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		Bootstrap.INSTANCE.database.photos.loadThumbnail(
			signalId,
			size.x,
			size.y,
			new Callback<Bitmap>() {

				@Override
				public void onResult(Bitmap bitmap) {
					// The gallery is pushed only after a bitmap arrives, so setBitmap runs before
					// its layout listener reads the field. A null bitmap leaves the tap with no
					// visible effect.
					if (bitmap == null)
						return;
					gallery.setBitmap(bitmap);
					push(gallery, true, null);
				}

			}
		);
	}

}
