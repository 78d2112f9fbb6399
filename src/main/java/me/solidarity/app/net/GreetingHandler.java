/*
 * Exchanges stored items with one peer so each side can fill in what it lacks. sendGreeting, run
 * when a link connects, sends the peer the ids of local signals after since; onGreeting, run when
 * such a list arrives, opens one database transaction and queues every local message and photo
 * that is in the window but absent from the list. Sends go through the router's executor, and both
 * entry points do nothing unless Config.greetingEnabled is set.
 */
package me.solidarity.app.net;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.solidarity.app.boot.Bootstrap;
import me.solidarity.app.db.Database;
import me.solidarity.app.db.entity.Message;
import me.solidarity.app.db.entity.MessageFactory;
import me.solidarity.app.db.entity.Photo;
import me.solidarity.app.db.entity.PhotoData;
import me.solidarity.app.db.entity.PhotoFactory;
import me.solidarity.app.log.Log;
import me.solidarity.app.router.Router;
import me.solidarity.app.signal.IdGenerator;
import me.solidarity.app.util.Config;
import me.solidarity.app.time.TimeConverter;
import me.solidarity.proto.SignalProto.Signal;

/**
 * Works for one peer, peerId. Queries include only items dated after TimeConverter.ageToDate(since).
 */
public class GreetingHandler {

    private Router router;
    private long peerId;
    private long since;

    public GreetingHandler(Router router, long peerId, long since) {
        this.router = router;
        this.peerId = peerId;
        this.since = since;
    }

    public void sendGreeting() {
        if (Config.greetingEnabled) {
            // An empty list still produces and sends a greeting.
            List<Long> signalIds = this.router.getStore().listSignalIdsAfter(since);

            StringBuilder line = new StringBuilder("Greeting peer with signalIds");
            for (Long signalId : signalIds) {
                line.append(" ").append(signalId);
            }

            Log.info(line.toString());

            Signal signal = IdGenerator.greetingSignal(signalIds);

            this.router.sendToLink(signal, this.peerId);
        }
    }

    public void sendMessages(Realm realm, Set<Long> signalIds) {
        // Items newer than this instant are candidates; an empty signalIds set adds no exclusions,
        // so all of them are sent.
        long millis = TimeConverter.ageToDate(this.since);

        RealmQuery<Message> query = realm.where(Message.class).greaterThan("date", millis);
        // The id conditions are AND-ed with the date filter: every id the peer holds is left out.
        for (Long signalId : signalIds) {
            query.notEqualTo("signalId", signalId.longValue());
        }

        // false sorts descending, so the newest messages are queued first.
        RealmResults<Message> results = query.findAllSorted("date", false);

        for (final Message entry : results) {
            // The Signal is built here, inside the transaction, so the queued task holds only it
            // and not the Realm-managed entry.
            final Signal signal = MessageFactory.toSignal(entry);

            this.router.executor.post(new Runnable() {
                @Override
                public void run() {
                    GreetingHandler.this.router.sendToLink(signal, peerId);
                }
            });
        }
    }

    public void onGreeting(List<Long> signalIds) {
        if (Config.greetingEnabled) {
            StringBuilder line = new StringBuilder("Received greeting with signalIds");
            for (Long signalId : signalIds) {
                line.append(" ").append(signalId);
            }

            Log.info(line.toString());

            // The set drops duplicate ids and is captured by the transaction below.
            final Set<Long> ids = new HashSet<>();
            ids.addAll(signalIds);

            // All four senders share one Realm transaction; the message and photo senders post
            // their sends to the executor rather than sending inline.
            Bootstrap.INSTANCE.database.execute(new Database.Transaction() {
                @Override
                public void execute(Realm realm) {
                    sendMessages(realm, ids);
                    sendPings(realm, ids);
                    sendReceipts(realm, ids);
                    sendPhotos(realm, ids);
                }
            });
        }
    }

    public void sendPings(Realm realm, Set<Long> signalIds) {
    }

    public void sendReceipts(Realm realm, Set<Long> signalIds) {
    }

    public void sendPhotos(Realm realm, Set<Long> signalIds) {
        long millis = TimeConverter.ageToDate(this.since);

        // Example: with the peer holding {5, 9}, the query keeps photos newer than the cutoff
        // whose signalId is neither 5 nor 9.
        RealmQuery<Photo> query = realm.where(Photo.class).greaterThan("date", millis);
        for (Long signalId : signalIds) {
            query.notEqualTo("signalId", signalId.longValue());
        }

        RealmResults<Photo> results = query.findAllSorted("date", false);

        for (final Photo entry : results) {
            Log.info("Enveloping signalId {}", entry.getSignalId());

            PhotoData data = realm.where(PhotoData.class)
                    .equalTo("signalId", entry.getSignalId())
                    .findFirst();

            // A photo without a matching PhotoData row is skipped and not sent.
            if (data != null) {
                final Signal signal = PhotoFactory.toSignal(entry, data);

                this.router.executor.post(new Runnable() {
                    @Override
                    public void run() {
                        GreetingHandler.this.router.sendToLink(signal, peerId);
                    }
                });
            }
        }
    }
}
