/*
 * A tab that hosts the ideas list and a floating button for creating an idea. onCreateView
 * inflates the layout and injects listView and fab. onViewCreated then builds an IdeasAdapter over
 * listView and makes the fab push a StackScreen wrapping an IdeaCreateLocationController. onResult
 * shows a success snackbar, and onDestroyView unhooks the adapter before the base teardown runs.
 */
package me.solidarity.app.activity.ideas;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import io.navigation.screens.Tab;
import io.navigation.screens.LockableLayout;
import io.navigation.screens.StackScreen;

import me.solidarity.app.R;
import me.solidarity.app.activity.ToolbarLayout;
import me.solidarity.app.boot.Bootstrap;

public class IdeasController extends Tab implements AdapterView.OnItemClickListener {

	@InjectView(R.id.ideas_fab)
	public FloatingActionButton fab;
	@InjectView(R.id.ideas_listview)
	public RecyclerView listView;

	private IdeasAdapter adapter;

	public IdeasController(AppCompatActivity activity) {
		super(activity);
	}

	/**
	 * The pushed screen pairs the creation controller with the main toolbar layout and
	 * ToolbarLayout's navigation icon.
	 */
	private void showCreateIdea() {
		final IdeaCreateLocationController controller = new IdeaCreateLocationController(getActivity());
		StackScreen tab = new StackScreen(
			getActivity(),
			controller,
			R.layout.toolbar_main,
			ToolbarLayout.navigationIcon
		);

		push(tab, true, null);
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, LockableLayout container) {
		View view = inflater.inflate(R.layout.ideas_controller, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onResult(Object result, boolean success) {
		// Only result decides this, not the success flag. A null result or Boolean false shows
		// nothing. Boolean true or any other object shows the success snackbar.
		if (result == null || result instanceof Boolean && !(Boolean) result)
			return;

		Snackbar.make(fab, R.string.idea_create_success, Snackbar.LENGTH_LONG).show();
	}

	/**
	 * Row taps arrive here through adapter.itemClickListener and have no effect.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
	}

	@Override
	protected void onViewCreated() {
		super.onViewCreated();
		// Runs after onCreateView has injected listView, which the adapter needs in order to
		// attach itself.
		adapter = new IdeasAdapter(getActivity(), listView);
		adapter.itemClickListener = this;

		fab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps are ignored unless isActive() reports true.
				if (isActive())
					showCreateIdea();
			}

		});
	}

	@Override
	protected void onDestroyView() {
		// Clearing the listener and detaching the adapter first makes the RecyclerView call
		// onDetachedFromRecyclerView, which releases the ideas results before base teardown.
		adapter.itemClickListener = null;
		listView.setAdapter(null);
		super.onDestroyView();
		Bootstrap.INSTANCE.refWatcher.watch(this);
	}

}
