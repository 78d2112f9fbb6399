package me.solidarity.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Process;

import com.google.protobuf.ByteString;

import de.greenrobot.event.EventBus;

import io.mesh.link.Link;
import io.mesh.link.Transport;
import io.mesh.link.TransportKind;
import io.mesh.link.TransportListener;
import io.mesh.util.task.TaskRunner;
import io.realm.PhotoRealmProxy;
import io.realm.Realm;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import me.solidarity.app.Wait;
import me.solidarity.app.boot.Bootstrap;
import me.solidarity.app.db.entity.Idea;
import me.solidarity.app.db.entity.Message;
import me.solidarity.app.db.entity.MessageFactory;
import me.solidarity.app.db.entity.ObjectInfo;
import me.solidarity.app.db.entity.Photo;
import me.solidarity.app.db.entity.PhotoData;
import me.solidarity.app.db.repository.RepositoryListener;
import me.solidarity.app.router.RealmSignalStore;
import me.solidarity.app.signal.IdGenerator;
import me.solidarity.app.util.Config;
import me.solidarity.proto.SignalProto;
import me.solidarity.proto.SignalProto.Signal;
import me.solidarity.proto.SignalProto.Signal.SignalKind;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's jobs on its links: each test's app listens on its own port of 127.0.0.1 (the mesh.port setting,
 * chosen before Robolectric creates the app), and peers made of the transport stand-in dial it.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshTest {

    private static final int APP_ID = 432954;
    /**
     * Written by choosePort and read by every Peer constructor, so peers always dial the port the
     * current test's app was given.
     */
    private static int appPort;

    @BeforeClass
    public static void choosePort() throws IOException {
        // Apps of earlier tests keep their ports: each test's app gets a new one.
        try (ServerSocket socket = new ServerSocket(0)) {
            appPort = socket.getLocalPort();
        }
        System.setProperty("mesh.port", Integer.toString(appPort));
    }

    @After
    public void nextPort() throws IOException {
        // Reset here as well as in the test that turns it off, so a test failing between its two
        // switches does not leave forwarding off for later tests.
        Config.forwardSignals = true;
        // The default bus is one shared instance, so sticky events would otherwise outlive this
        // test's app and reach the next one.
        EventBus.getDefault().removeAllStickyEvents();
        choosePort();
    }

    @AfterClass
    public static void listenNoMore() {
        // Cleared so that tests in other classes do not start apps on this class's last port.
        System.clearProperty("mesh.port");
    }

    /** A node that dials the app; it keeps the signals it receives. */
    static class Peer implements TransportListener {
        /**
         * A positive random id (SignalRulesTest checks randomId over many samples); from stamps it
         * on signals so the app sees them as sent by this peer.
         */
        final long id = IdGenerator.randomId();
        /**
         * Filled by onFrameReceived on whatever thread the transport calls back on and drained by
         * the test thread, so it is a blocking queue; poll with a timeout lets tests wait for
         * frames.
         */
        final BlockingQueue<Signal> received = new LinkedBlockingQueue<>();
        /**
         * Set from a transport callback and read by the test thread, hence volatile; it is null
         * until onLinkConnected runs.
         */
        volatile Link link;

        Peer() throws Exception {
            // Runnable::run runs each callback directly on the calling transport thread; only TCP
            // is asked for, the port argument is null, and the one address to dial is the app's
            // port.
            Transport transport = new Transport(APP_ID, id, this, Runnable::run, EnumSet.of(TransportKind.TCP), null,
                    Collections.singletonList(InetSocketAddress.createUnresolved("127.0.0.1", appPort)));
            transport.start();
            transport.discover();
            // The app greets a link once its router holds it.
            Wait.until(() -> !received.isEmpty());
        }

        void send(Signal signal) {
            // Sends the signal's protobuf encoding as a single frame.
            link.send(signal.toByteArray());
        }

        /** The next signal but the node's own greetings; null when none comes. */
        Signal next() throws InterruptedException {
            // Each poll waits up to 10 seconds, so a run of the app's greetings lengthens the
            // wait; for a queue of [app GREETING, MESSAGE] the MESSAGE is returned, while a
            // greeting from another node id would be returned as it is.
            Signal signal;
            do {
                signal = received.poll(10, TimeUnit.SECONDS);
            } while (signal != null && signal.getKind() == SignalKind.GREETING
                    && signal.getNodeId() == Bootstrap.INSTANCE.nodeId);
            return signal;
        }

        @Override
        public void onLinkConnected(Transport transport, Link link) {
            this.link = link;
        }

        @Override
        public void onFrameReceived(Transport transport, Link link, byte[] frame) {
            try {
                // A frame that does not parse as a Signal raises AssertionError inside the
                // transport callback, not on the test thread.
                received.add(Signal.parseFrom(frame));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void onActivityNeeded(Transport transport, ActivityCallback callback) {
        }

        @Override
        public void onLinkDisconnected(Transport transport, Link link) {
        }
    }

    private static Signal from(Peer peer, Signal signal) {
        // IdGenerator stamps the app's own node id; swapping in the peer's matters because the
        // validator rejects a greeting with the app's id and next skips such greetings.
        return signal.toBuilder().setNodeId(peer.id).build();
    }

    @Test
    public void aPeerThatLinksIsGreetedWithTheIdsOfTheSignalsHeld() throws Exception {
        Signal held = IdGenerator.textSignal("held");
        // Stored before the peer links, so the greeting sent on linking must list it.
        new RealmSignalStore().saveIfNew(held);

        Peer peer = new Peer();
        // Polled directly rather than through next, which would skip this very greeting.
        Signal greeting = peer.received.poll(10, TimeUnit.SECONDS);
        assertEquals(SignalKind.GREETING, greeting.getKind());
        assertEquals(Bootstrap.INSTANCE.nodeId, greeting.getNodeId());
        // The list must be exactly this one id, so the store is expected to hold nothing else at
        // this point.
        assertEquals(List.of(held.getSignalId()), greeting.getGreeting().getSignalIdsList());
    }
    @Test
    public void aGreetingIsAnsweredWithTheMessagesAndPhotosAfterTheCutoffThatThePeerLacks() throws Exception {
        Message known = MessageFactory.fromSignal(IdGenerator.textSignal("known"));
        Message knownToo = MessageFactory.fromSignal(IdGenerator.textSignal("known too"));
        Message lacking = MessageFactory.fromSignal(IdGenerator.textSignal("lacking"));
        Message old = MessageFactory.fromSignal(IdGenerator.textSignal("old"));
        // Dated far in the past, so it falls before the cutoff and is left out of the answer
        // although the peer lacks it.
        old.setDate(Long.MIN_VALUE / 2);
        for (Message message : List.of(known, knownToo, lacking, old)) {
            Bootstrap.INSTANCE.database.messages.save(message);
        }
        Signal photo = IdGenerator.photoSignal(new byte[] {1, 2}).toBuilder().setAgems(1000).build();
        Signal knownPhoto = IdGenerator.photoSignal(new byte[] {3});
        Bootstrap.INSTANCE.database.photos.storePhoto(photo);
        Bootstrap.INSTANCE.database.photos.storePhoto(knownPhoto);
        // Makes sure both photos are in Realm before the peer greets, so the answer is built from
        // the full store.
        Wait.until(() -> Wait.rows(Photo.class, photo.getSignalId()) + Wait.rows(Photo.class, knownPhoto.getSignalId()) == 2);

        Peer peer = new Peer();
        // The greeting names two of the four messages and one of the two photos, so only lacking
        // and photo are owed; old is before the cutoff.
        peer.send(from(peer, IdGenerator.greetingSignal(List.of(known.getSignalId(), knownToo.getSignalId(), knownPhoto.getSignalId()))));
        // Photos are sent after the messages, newest first.
        List<Signal> answer = new ArrayList<>();
        // If a frame never comes, next gives null and getKind throws, failing the test instead of
        // looping forever.
        do {
            answer.add(peer.next());
        } while (answer.get(answer.size() - 1).getKind() != SignalKind.PHOTO);
        // Exactly two frames: the lacking message, then the one photo, with nothing known or old
        // between them.
        assertEquals(2, answer.size());
        assertEquals("lacking", answer.get(0).getMessage().getText());
        assertEquals(lacking.getSignalId(), answer.get(0).getSignalId());
        assertEquals(ByteString.copyFrom(new byte[] {1, 2}), answer.get(1).getPhoto().getImageData());
    }

    @Test
    public void aFrameIsCheckedStoredOnceHandedOnAndForwardedToTheOtherLinksOnly() throws Exception {
        Peer a = new Peer();
        Peer b = new Peer();
        Signal message = from(a, IdGenerator.textSignal("m"));
        Signal invalid = from(a, IdGenerator.textSignal("i").toBuilder().clearMessage().build());
        Signal stop = from(a, IdGenerator.textSignal("stop"));
        Signal marker = from(a, IdGenerator.textSignal("marker"));

        // Bytes that do not parse as a Signal; later frames still being handled shows the link
        // survives them.
        a.link.send(new byte[] {(byte) 0xff, 1});
        // A MESSAGE without its media fails validation, so it must leave no ObjectInfo row.
        a.send(invalid);
        a.send(message);
        // Sent twice: it must be stored once and reach b once.
        a.send(message);
        a.send(from(a, IdGenerator.textSignal("local").toBuilder().setLocal(true).build()));
        a.send(from(a, IdGenerator.textSignal("e").toBuilder().clearMessage().setKind(SignalKind.ENVELOPE)
                .setEnvelope(SignalProto.SignalList.newBuilder().addSignals(message).build()).build()));
        // Not local, so only its kind keeps it from being forwarded.
        Signal greeting = from(a, IdGenerator.greetingSignal(List.of(message.getSignalId())).toBuilder().setLocal(false).build());
        a.send(greeting);
        // The switch goes on the node's thread, between the frames before and after it.
        Wait.until(() -> Wait.rows(ObjectInfo.class, greeting.getSignalId()) == 1);
        Bootstrap.INSTANCE.node.looper.post(() -> Config.forwardSignals = false);
        a.send(from(a, IdGenerator.textSignal("not forwarded")));
        a.send(stop);
        // Waiting for stop's row keeps forwarding off until both frames sent after the switch are
        // handled.
        Wait.until(() -> Wait.rows(ObjectInfo.class, stop.getSignalId()) == 1);
        Bootstrap.INSTANCE.node.looper.post(() -> Config.forwardSignals = true);
        a.send(marker);

        // b must get message and then marker: every frame between them was invalid, a duplicate,
        // local, an envelope, a greeting or sent while forwarding was off.
        assertEquals(message.getSignalId(), b.next().getSignalId());
        assertEquals(marker.getSignalId(), b.next().getSignalId());
        assertEquals(1, Wait.rows(ObjectInfo.class, message.getSignalId()));
        assertEquals(1, Wait.rows(Message.class, message.getSignalId()));
        assertEquals(0, Wait.rows(ObjectInfo.class, invalid.getSignalId()));
        // Apart from greetings, nothing a receives carries message's id, so the app did not send
        // it back to its sender.
        for (Signal back : a.received) {
            assertTrue(back.getSignalId() != message.getSignalId() || back.getKind() == SignalKind.GREETING);
        }
    }

    @Test
    public void aTextMessageIsStoredAndShown() throws Exception {
        Peer peer = new Peer();
        Signal text = from(peer, IdGenerator.textSignal("hello"));
        peer.send(text);

        // ShadowToast records the latest toast, so polling its text shows the message was shown to
        // the user with its prefix.
        Wait.until(() -> "Solidarity: hello".equals(ShadowToast.getTextOfLatestToast()));
        Realm realm = Bootstrap.INSTANCE.database.getRealm();
        // Each Realm from getRealm is closed after use, here and in the later tests.
        assertEquals("hello", realm.where(Message.class).equalTo("signalId", text.getSignalId()).findFirst().getText());
        realm.close();

        // A location message keeps the coordinates of its media.
        Signal located = from(peer, text.toBuilder().setSignalId(IdGenerator.randomId()).setMessage(SignalProto.Media.newBuilder()
                .setKind(SignalProto.MediaKind.LOCATION).setLocation(SignalProto.Position.newBuilder().setLatitude(52.5).setLongitude(13.4))).build());
        // The copy gets a fresh signal id so it is not dropped as a duplicate of text, and its
        // media is swapped for a LOCATION one.
        peer.send(located);
        Wait.until(() -> Wait.rows(Message.class, located.getSignalId()) == 1);
        realm = Bootstrap.INSTANCE.database.getRealm();
        // A delta of 0 demands the exact double that was sent.
        assertEquals(52.5, realm.where(Message.class).equalTo("signalId", located.getSignalId()).findFirst().getLatitude(), 0);
        realm.close();
    }

    @Test
    public void aPhotoIsStoredThroughItsProxyAndListenersHearOnTheirExecutors() throws Exception {
        final TaskRunner executor = new TaskRunner();
        final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
        RepositoryListener<Photo> listener = new RepositoryListener<Photo>() {
            @Override
            public void onSignalAdded(long signalId) {
                // The suffix marks a call on any thread but the executor's looper, so the later
                // equality checks both that the listener fired once and that it ran on its
                // executor.
                heard.add(signalId + (Looper.myLooper() == executor.getHandler().getLooper() ? "" : " elsewhere"));
            }

            @Override
            public TaskRunner getExecutor() {
                return executor;
            }
        };
        // The repository gets only a weak reference; the local listener, used again in
        // removeListener at the end, keeps it reachable through the test.
        Bootstrap.INSTANCE.database.photos.addListener(new java.lang.ref.WeakReference<>(listener));
        Peer peer = new Peer();
        Signal photo = from(peer, IdGenerator.photoSignal(new byte[] {1, 2, 3}));
        peer.send(photo);

        Wait.until(() -> heard.size() == 1);
        assertEquals(List.of(Long.toString(photo.getSignalId())), heard);
        Realm realm = Bootstrap.INSTANCE.database.getRealm();
        Photo stored = realm.where(Photo.class).equalTo("signalId", photo.getSignalId()).findFirst();
        // Realm returns managed objects as its generated proxy class, so this shows the row was
        // read back through Realm.
        assertTrue(stored instanceof PhotoRealmProxy);
        assertEquals(peer.id, stored.getNodeId());
        // The image bytes live in a separate PhotoData row under the same signal id.
        assertEquals(3, realm.where(PhotoData.class).equalTo("signalId", photo.getSignalId()).findFirst().getData().length);
        realm.close();
        Bootstrap.INSTANCE.database.photos.removeListener(listener);
    }

    @Test
    public void anIdeaIsStoredWithItsTextAndCoordinates() throws Exception {
        Peer peer = new Peer();
        Signal idea = from(peer, IdGenerator.ideaSignal("plant trees", 52.5, 13.4));
        peer.send(idea);

        Wait.until(() -> Wait.rows(Idea.class, idea.getSignalId()) == 1);
        Realm realm = Bootstrap.INSTANCE.database.getRealm();
        Idea stored = realm.where(Idea.class).equalTo("signalId", idea.getSignalId()).findFirst();
        // Text and both coordinates must come back unchanged; delta 0 demands exact doubles.
        assertEquals("plant trees", stored.getText());
        assertEquals(52.5, stored.getLatitude(), 0);
        assertEquals(13.4, stored.getLongitude(), 0);
        realm.close();
    }

    @Test
    public void broadcastStoresAsLocalHandlesAndSendsToEveryLink() throws Exception {
        Peer a = new Peer();
        Peer b = new Peer();
        Signal signal = IdGenerator.textSignal("to all");
        // The signal starts on the app itself and still carries the app's node id.
        Bootstrap.INSTANCE.node.broadcast(signal);

        // Whole signals are compared, so each peer must get it with every field unchanged.
        assertEquals(signal, a.next());
        assertEquals(signal, b.next());
        // Stored exactly once, as both an ObjectInfo row and a Message row.
        assertEquals(1, Wait.rows(ObjectInfo.class, signal.getSignalId()));
        assertEquals(1, Wait.rows(Message.class, signal.getSignalId()));
    }
}
