/*
 * Shows stored ideas as a vertical RecyclerView list, one inflated ideas_idea row per idea. The
 * constructor sets the layout manager, animator and itself as adapter on the given RecyclerView,
 * then creates and loads the DbResultsController. That controller's size drives getItemCount, and
 * its getObjectAt feeds bindIdea. Row clicks travel from ViewHolder.onClick through
 * handleItemClick to itemClickListener. The controller is released once the adapter is detached
 * from its RecyclerView.
 */
package me.solidarity.app.activity.ideas;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import io.realm.Realm;
import io.realm.RealmObject;

import me.solidarity.app.R;
import me.solidarity.app.boot.Bootstrap;
import me.solidarity.app.db.results.DbResultsController;
import me.solidarity.app.db.results.PositionListener;
import me.solidarity.app.db.entity.Idea;

/**
 * Adapter over ideas from a DbResultsController sorted on "date"; it also acts as that
 * controller's PositionListener, so data changes arrive in onInserted.
 */
public class IdeasAdapter extends RecyclerView.Adapter implements PositionListener {

	/**
	 * Kept so onInserted can scroll the list back to the top.
	 */
	public RecyclerView recyclerView;
	public AdapterView.OnItemClickListener itemClickListener;
	public LinearLayoutManager layoutManager;

	public DbResultsController<Idea> ideas;

	public IdeasAdapter(Context context, RecyclerView recyclerView) {
		this.recyclerView = recyclerView;

		layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(this);

		ideas = new DbResultsController<>(Bootstrap.INSTANCE.database.ideas, null, this, "date", false);

		ideas.load();
	}

	/**
	 * Ignores the click when no listener is set or when the holder no longer maps to an adapter
	 * position. The AdapterView argument is passed as null because the list is a RecyclerView.
	 */
	private void handleItemClick(ViewHolder viewHolder) {
		if (itemClickListener == null) return;
		int position = viewHolder.getAdapterPosition();
		if (position == RecyclerView.NO_POSITION)
			return;

		itemClickListener.onItemClick(null, viewHolder.itemView, position, viewHolder.getItemId());
	}

	@Override
	public int getItemCount() {
		return ideas.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindIdea((ViewHolder) viewHolder, position);
	}

	@Override
	public void onInserted(RealmObject object, int position) {
		// Read before notifyItemInserted(position) so the value reflects the list as it was before this change.
		int firstVisibleCompletely = this.layoutManager.findFirstCompletelyVisibleItemPosition();
		notifyItemInserted(position);
		// Example: with item 0 fully shown and a new idea inserted at 0, the list scrolls to 0 so
		// the new row appears. If the first fully visible item is 3, or the insert lands at 2, the
		// scroll position is left alone.
		if (firstVisibleCompletely == 0 && position == 0) {
			recyclerView.scrollToPosition(0);
		}
	}

	/**
	 * Opens a Realm for each bind and closes it in finally, so the Idea is read only while that
	 * Realm is open and its text is copied into the view before it closes. The author text is
	 * blanked and the icon is not set. A null idea returns without touching the holder.
	 */
	public void bindIdea(final ViewHolder viewHolder, final int position) {
		Realm realm = Bootstrap.INSTANCE.database.getRealm();
		try {
			final Idea idea = ideas.getObjectAt(realm, position);
			if (idea == null)
				return;
			viewHolder.author.setText("");
			viewHolder.text.setText(idea.getText());
		} finally {
			realm.close();
		}
	}

	/**
	 * Runs when the RecyclerView drops this adapter, as setAdapter(null) in
	 * IdeasController.onDestroyView does, and releases the results controller.
	 */
	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		ideas.release();
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		// Passing parent with attachToRoot false gives the row the parent's layout params while
		// leaving the attaching to RecyclerView.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(
			R.layout.ideas_idea,
			parent,
			false
		);
		return new ViewHolder(this, itemView);
	}

	/**
	 * Row views are filled by ButterKnife in the constructor. The adapter reference lets a tap on
	 * the whole row reach handleItemClick.
	 */
	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@InjectView(R.id.ideas_idea_iconImageView)
		public ImageView icon;
		@InjectView(R.id.ideas_idea_authorTextView)
		public TextView author;
		@InjectView(R.id.ideas_idea_textView)
		public TextView text;

		private IdeasAdapter adapter;

		public ViewHolder(IdeasAdapter adapter, View itemView) {
			super(itemView);

			ButterKnife.inject(this, itemView);

			itemView.setOnClickListener(this);

			this.adapter = adapter;
		}

		@Override
		public void onClick(View v) {
			adapter.handleItemClick(this);
		}

	}

}
