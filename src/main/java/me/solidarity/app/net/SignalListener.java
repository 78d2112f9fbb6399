/*
 * Routes each incoming signal by kind: greetings answer the sender with the items it lacks,
 * messages are saved and shown as a toast, ideas are saved, and photos are stored through the
 * photo table. When a link connects it sends that peer a greeting.
 */
package me.solidarity.app.net;

import android.widget.Toast;

import io.mesh.link.Link;
import io.mesh.util.task.TaskRunner;

import me.solidarity.app.boot.Bootstrap;
import me.solidarity.app.db.entity.Idea;
import me.solidarity.app.db.entity.Message;
import me.solidarity.app.db.entity.MessageFactory;
import me.solidarity.app.log.Log;
import me.solidarity.app.router.Router;
import me.solidarity.app.router.RouterListener;
import me.solidarity.proto.SignalProto.Signal;

/**
 * Dispatches incoming signals by kind. router stays null until MeshNode calls
 * setRouter.
 */
public class SignalListener implements RouterListener {

    Router router;

    private void handleGreeting(Signal signal) {
        if (signal.getGreeting().getSignalIdsList() != null) {
            // Uses the same fixed since value as onLinkConnected.
            new GreetingHandler(router, signal.getNodeId(), 4611686018427387903L)
                    .onGreeting(signal.getGreeting().getSignalIdsList());
        }
    }

    private void handleMessage(Signal signal) {
        final Message message = MessageFactory.fromSignal(signal);

        if (message == null) {
            Log.warn("Message parsing failed.");
        } else {
            // Saved before the toast is queued; the toast runs on TaskRunner.MAIN because a Toast
            // must be shown from the main thread.
            Bootstrap.INSTANCE.database.messages.save(message);

            Log.info("signal message '{}'", message.getText());

            // Update user interface
            TaskRunner.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Bootstrap.INSTANCE.app,
                            "Solidarity: " + message.getText(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void handleIdea(Signal signal) {
        Idea idea = Idea.fromSignal(signal);

        Bootstrap.INSTANCE.database.ideas.save(idea);

        Log.info("signal idea '{}'", idea.getText());
    }

    private void handlePhoto(Signal signal) {
        // storePhoto returning false means the signal could not be stored as a photo; it is only
        // logged.
        if (!Bootstrap.INSTANCE.database.photos.storePhoto(signal)) {
            Log.warn("Photo parsing failed.");
        }
    }

    @Override
    public void onLinkConnected(Link link) {
        // Greets the newly linked peer, addressed by the link id.
        new GreetingHandler(router, link.getId(), 4611686018427387903L).sendGreeting();
    }

    @Override
    public void setRouter(Router router) {
        this.router = router;
    }

    @Override
    public boolean acceptsSignal(Signal signal) {
        // The kind checks are independent ifs; a signal of any other kind matches none.
        if (signal.getKind() == Signal.SignalKind.GREETING) {
            handleGreeting(signal);
        }
        if (signal.getKind() == Signal.SignalKind.MESSAGE) {
            handleMessage(signal);
        }
        if (signal.getKind() == Signal.SignalKind.IDEA) {
            handleIdea(signal);
        }
        if (signal.getKind() == Signal.SignalKind.PHOTO) {
            handlePhoto(signal);
        }

        // True is returned for every signal, including kinds handled by none of the branches.
        return true;
    }

    @Override
    public void onLinkDisconnected(Link link) {

    }
}
