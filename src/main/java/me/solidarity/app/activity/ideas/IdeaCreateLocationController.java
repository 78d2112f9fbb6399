/*
 * Inflates ideas_create into the two public view fields and wires the send button in
 * onViewCreated. Sending asks Bootstrap's location service for a fix, broadcasts through
 * Bootstrap's node and then finishes this screen. Once its views are released, the screen is
 * handed to Bootstrap's leak watcher.
 */
package me.solidarity.app.activity.ideas;

import android.location.Location;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import io.navigation.screens.LockableLayout;
import io.navigation.screens.Tab;

import me.solidarity.app.R;
import me.solidarity.app.boot.Bootstrap;
import me.solidarity.app.signal.IdGenerator;
import me.solidarity.app.util.callback.LocationCallback;

/**
 * Screen to write an idea: a text field and a send button. Sending tags the text with the current
 * location, broadcasts it as an idea signal and finishes with true, so the presenting screen shows
 * its success message. Empty text sends nothing.
 */
public class IdeaCreateLocationController extends Tab {

	public EditText editText;
	public Button sendButton;

	public IdeaCreateLocationController(AppCompatActivity activity) {
		super(activity);
		setTitle(activity.getString(R.string.idea_create_title));
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, LockableLayout container) {
		View view = inflater.inflate(R.layout.ideas_create, container, false);
		// Both fields are set again each time onCreateView runs, so they follow the newest view.
		editText = (EditText) view.findViewById(R.id.ideas_create_editText);
		sendButton = (Button) view.findViewById(R.id.ideas_create_sendButton);
		return view;
	}

	@Override
	protected void onViewCreated() {
		super.onViewCreated();

		sendButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// As with the list's button, taps while the screen is not active are ignored.
				if (isActive())
					send(editText.getText().toString());
			}

		});
	}

	/**
	 * Without a location nothing is sent; the text stays so the user can try again.
	 */
	private void send(final String text) {
		// Text that is blank after trimming, such as "   ", sends nothing.
		if (text.trim().isEmpty())
			return;

		Bootstrap.INSTANCE.location.getLocation(new LocationCallback<Location>() {

			@Override
			public void onSuccess(Location location) {
				// Broadcast happens before finish, so the idea is out even if the user leaves
				// during the transition.
				Bootstrap.INSTANCE.node.broadcast(IdGenerator.ideaSignal(text, location.getLatitude(), location.getLongitude()));
				// The Boolean true result reaches the host as onResult(true, true).
				finish(true, true, null);
			}

			@Override
			public void onFailure() {
			}

		});
	}

	@Override
	protected void onDestroyView() {
		super.onDestroyView();
		// Runs after the views are released, so the watcher sees the screen only once it holds no
		// views.
		Bootstrap.INSTANCE.refWatcher.watch(this);
	}

}
