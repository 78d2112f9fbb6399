/*
 * Builds the screen tree once in onCreate: a TabScreen holding the two tab controllers, wrapped in
 * a StackScreen that owns the toolbar and fills main_container. Only after the tree exists does
 * the activity register for sticky bus events, so the handlers never see a null screen. Back
 * presses, activity results and destruction are forwarded to the StackScreen. The activity leaves
 * the bus before the screens are torn down.
 */
package me.solidarity.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import io.navigation.screens.StackScreen;
import io.navigation.screens.TabScreen;

import me.solidarity.app.R;
import me.solidarity.app.activity.ideas.IdeasController;
import me.solidarity.app.activity.photos.PhotosController;
import me.solidarity.app.net.MeshNode;

/**
 * The launcher: a toolbar over the Ideas and Photos tabs. It hands back presses and activity
 * results to its screens, its own Activity to the transport when asked, and shows the peer count
 * under the title.
 */
public class MainActivity extends AppCompatActivity {

	private StackScreen screen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		TabScreen tabs = new TabScreen(this, R.layout.tab_layout, R.layout.view_pager);
		// The toolbar shows the title of the screen at the top of the stack.
		tabs.setTitle(getString(R.string.app_name));
		tabs.addTab(getString(R.string.tab_ideas), new IdeasController(this));
		tabs.addTab(getString(R.string.tab_photos), new PhotosController(this));

		// The StackScreen inflates toolbar_main and shows the given icon once a screen is pushed
		// on it.
		screen = new StackScreen(this, tabs, R.layout.toolbar_main, ToolbarLayout.navigationIcon);
		ViewGroup container = (ViewGroup) findViewById(R.id.main_container);
		// screen.getLayout() builds the whole tree's views here, the first time the layout is
		// asked for.
		container.addView(screen.getLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Both events are posted sticky, so the latest of each arrives here at once.
		EventBus.getDefault().registerSticky(this);
	}

	public void onEventMainThread(MeshNode.PeerCountEvent event) {
		// Replaces the subtitle with each newer count, and the sticky event gives the latest count
		// right at registration.
		screen.getToolbar().setSubtitle(getString(R.string.peer_count, event.count));
	}

	/**
	 * A request is answered once: it is taken off the bus before the transport gets this Activity.
	 */
	public void onEventMainThread(MeshNode.ActivityRequest request) {
		EventBus.getDefault().removeStickyEvent(request);
		request.handleActivity(this);
	}

	@Override
	public void onBackPressed() {
		// When no screen consumes the press, the activity's default back handling runs.
		if (!screen.onBackPressed())
			super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The StackScreen is the topmost screen, so it holds the receiver that startForResult
		// recorded and forwards the result to it.
		screen.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Unregistered first, so no event arrives while the screens are being destroyed.
		EventBus.getDefault().unregister(this);
		screen.onDestroy();
		super.onDestroy();
	}

}
