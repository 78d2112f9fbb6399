/*
 * Shows stored photos as a three-column grid of thumbnails. The constructor attaches a
 * GridLayoutManager and this adapter to the RecyclerView, then loads a DbResultsController of
 * photos that drives the item count and row lookup. bindPhoto records the photo's signalId on the
 * holder, waits for the cell to be measured, then calls loadThumbnail. That request is
 * asynchronous and applies its bitmap only if the holder still carries the same signalId. Clicks
 * go from ViewHolder.onClick through handleItemClick to itemClickListener.
 */
package me.solidarity.app.activity.photos;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import io.realm.Realm;
import io.realm.RealmObject;
import io.mesh.util.task.TaskRunner;

import me.solidarity.app.R;
import me.solidarity.app.boot.Bootstrap;
import me.solidarity.app.util.Callback;
import me.solidarity.app.db.results.DbResultsController;
import me.solidarity.app.db.results.PositionListener;
import me.solidarity.app.db.entity.Photo;

public class PhotosAdapter extends RecyclerView.Adapter implements PositionListener {

	public RecyclerView recyclerView;
	public AdapterView.OnItemClickListener itemClickListener;
	public GridLayoutManager layoutManager;

	public DbResultsController<Photo> photos;

	public PhotosAdapter(Context context, RecyclerView recyclerView) {
		this.recyclerView = recyclerView;

		// Three columns: position 7 lands in row 2, column 1, counting from 0.
		layoutManager = new GridLayoutManager(context, 3);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(this);

		photos = new DbResultsController<>(Bootstrap.INSTANCE.database.photos, null, this, "date", false);

		photos.load();
	}

	private void handleItemClick(ViewHolder viewHolder) {
		if (itemClickListener == null) return;
		int position = viewHolder.getAdapterPosition();
		if (position == RecyclerView.NO_POSITION)
			return;

		itemClickListener.onItemClick(null, viewHolder.itemView, position, viewHolder.getItemId());
	}

	/**
	 * Asks for a thumbnail sized to the cell's current measured width and height, so it must run
	 * after layout.
	 */
	private void loadThumbnail(final ViewHolder holder, final long photoId) {
		Bootstrap.INSTANCE.database.photos.loadThumbnail(
			photoId,
			holder.imageView.getWidth(),
			holder.imageView.getHeight(),
			new Callback<Bitmap>() {

				@Override
				public void onResult(Bitmap bitmap) {
					// Holders are recycled. If a holder bound to photo 10 is rebound to photo 42
					// before photo 10's thumbnail arrives, then 10 != 42 and the stale bitmap is
					// dropped. A null bitmap leaves the cell unchanged.
					if (bitmap != null && photoId == holder.signalId) {
						holder.imageView.setImageBitmap(bitmap);
					}
				}

			}
		);
	}

	@Override
	public int getItemCount() {
		return photos.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindPhoto((ViewHolder) viewHolder, position);
	}

	/**
	 * The first fully visible position is read before notifyItemInserted. If it was 0 and the
	 * insert is at 0, scrolling to 0 brings the new photo into view. Otherwise the user's position
	 * is kept.
	 */
	@Override
	public void onInserted(RealmObject object, int position) {
		int firstVisibleCompletely = this.layoutManager.findFirstCompletelyVisibleItemPosition();
		notifyItemInserted(position);
		if (firstVisibleCompletely == 0 && position == 0) {
			recyclerView.scrollToPosition(0);
		}
	}

	/**
	 * The Realm is closed on both paths before any asynchronous work, so the deferred steps use
	 * only the copied signalId and never the Photo object.
	 */
	public void bindPhoto(final ViewHolder holder, final int position) {
		Realm realm = Bootstrap.INSTANCE.database.getRealm();
		final Photo photo = photos.getObjectAt(realm, position);
		if (photo == null) {
			realm.close();
			return;
		}
		final long signalId = photo.getSignalId();
		// Stamping the holder here is what lets loadThumbnail's callback reject results meant for
		// an earlier binding.
		holder.signalId = photo.getSignalId();
		realm.close();

		// Wait for the image view to be measured before loading a thumbnail of its size
		TaskRunner.MAIN.post(new Runnable() {

			public void run() {
				ViewTreeObserver observer = holder.imageView.getViewTreeObserver();
				if (!observer.isAlive())
					return;
				// If the observer is dead, the thumbnail is not loaded for this binding.
				observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

					// Removes itself on the first pass so each binding loads one thumbnail.
					// Returning false cancels that draw pass.
					public boolean onPreDraw() {
						ViewTreeObserver observer = holder.imageView.getViewTreeObserver();
						if (observer.isAlive()) {
							observer.removeOnPreDrawListener(this);
						}
						loadThumbnail(holder, signalId);
						return false;
					}

				});
			}

		});
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		// Called when the RecyclerView drops this adapter, as PhotosController.onDestroyView does
		// with setAdapter(null), and releases the photo results.
		photos.release();
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(
			R.layout.photos_photo,
			parent,
			false
		);
		return new ViewHolder(this, itemView);
	}

	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@InjectView(R.id.photos_photo_imageView)
		public ImageView imageView;

		/**
		 * Id of the photo this holder was last bound to. It is compared against thumbnail results.
		 */
		public long signalId;
		public View itemView;

		private PhotosAdapter adapter;

		/**
		 * Besides ButterKnife injection, the constructor stores itemView in its own field and
		 * routes taps on the whole cell to the adapter.
		 */
		public ViewHolder(PhotosAdapter adapter, View itemView) {
			super(itemView);

			ButterKnife.inject(this, itemView);

			this.itemView = itemView;
			itemView.setOnClickListener(this);

			this.adapter = adapter;
		}

		@Override
		public void onClick(View v) {
			adapter.handleItemClick(this);
		}

	}

}
