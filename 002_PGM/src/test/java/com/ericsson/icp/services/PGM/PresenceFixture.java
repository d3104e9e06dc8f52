/*
 * Gives each test one fresh platform with three profiles, and releases the profiles and the
 * platform after each test. Presence clients made through presence() report to an Events recorder.
 * They are kept in opened, so close can release them before the profiles. Events turns each
 * listener callback into an Object[] on a blocking queue. Tests read these arrays in order with
 * next, which waits up to five seconds and checks the callback's name. publish and note are built
 * on the same queue.
 */
package com.ericsson.icp.services.PGM;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ericsson.icp.IBase;
import com.ericsson.icp.ICPFactory;
import com.ericsson.icp.IPlatform;
import com.ericsson.icp.IProfile;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IPresentity;
import com.ericsson.icp.util.IWatcher;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.After;
import org.junit.Before;

/** Opens alice, bob and carol on one platform, and records the callbacks of their clients. */
public abstract class PresenceFixture {

    /**
     * Identity URIs that the tests expect to see for the three profiles in notifications, watcher
     * text, group URIs and blocked or allowed lists.
     */
    static final String ALICE = "sip:alice@ims.example.org";
    static final String BOB = "sip:bob@ims.example.org";
    static final String CAROL = "sip:carol@ims.example.org";

    IPlatform platform;
    IProfile alice;
    IProfile bob;
    IProfile carol;
    /**
     * One recorder per profile, so all callbacks from that profile's clients, presence and RLS
     * alike, land in one queue in arrival order.
     */
    final Events aliceEvents = new Events();
    final Events bobEvents = new Events();
    final Events carolEvents = new Events();
    /**
     * Clients opened by presence(); close releases them before the profiles and platform they were
     * made from.
     */
    private final List<IBase> opened = new ArrayList<>();

    @Before
    public void open() throws Exception {
        platform = ICPFactory.createPlatform();
        alice = platform.createProfile("alice");
        bob = platform.createProfile("bob");
        carol = platform.createProfile("carol");
    }

    @After
    public void close() throws Exception {
        // Release runs in reverse order of creation: clients, then profiles, then the platform.
        for (IBase b : opened) {
            b.release();
        }
        alice.release();
        bob.release();
        carol.release();
        platform.release();
    }

    /** A presence client of the profile that reports to events. */
    IPresence presence(IProfile profile, Events events) throws Exception {
        IPresence presence = PGMFactory.createPresence(profile);
        // The listener is attached before the client is returned, so the result of the first
        // request a test makes cannot be missed.
        presence.addListener(events);
        opened.add(presence);
        return presence;
    }

    /** Publishes a presentity with that English note. */
    static void publish(IPresence presence, Events events, String note) throws Exception {
        IPresentity doc = PGMFactory.createPresentity();
        doc.addNote("en", note);
        presence.updatePresentity(doc);
        // The update result arrives asynchronously, and index 1 holds its success flag. Waiting
        // for it means a later subscribe sees this document, and any other event arriving first
        // fails the test.
        assertEquals(true, events.next("update")[1]);
    }

    /** The English note of the presentity that a notification carried. */
    static String note(Object[] notification) throws Exception {
        // In a "notify" array, index 1 is the subscription id and index 2 is the presentity; any
        // other event kind makes the cast throw.
        return ((IPresentity) notification[2]).getNote("en");
    }

    /** Callbacks as arrays: their name, then their arguments (a watcher list as text). */
    static class Events implements IPresenceListener, IRLSMListener {
        /**
         * Unbounded queue, so callbacks from any thread add without blocking; next is its only
         * reader.
         */
        private final BlockingQueue<Object[]> queue = new LinkedBlockingQueue<>();

        /** The next callback, which must be the one named. */
        Object[] next(String name) throws InterruptedException {
            // poll gives null after five seconds of silence, which assertNotNull reports as, for
            // example, "no update".
            Object[] e = queue.poll(5, SECONDS);
            assertNotNull("no " + name, e);
            // The next event must be the named one; an unexpected kind is consumed and fails the
            // test.
            assertEquals(name, e[0]);
            return e;
        }

        public void processUpdatePresentityResult(boolean success) {
            queue.add(new Object[] {"update", success});
        }

        public void processSubscribeResult(boolean success, String id, String error) {
            // The error text is dropped; index 2 holds the subscription id that later notify and
            // watchers events repeat at index 1.
            queue.add(new Object[] {"subscribe", success, id});
        }

        public void processUnsubscribeResult(boolean success, String id, String error) {
            queue.add(new Object[] {"unsubscribe", success, id});
        }

        public void processSubscribeNotification(String id, IPresentity presentity) {
            queue.add(new Object[] {"notify", id, presentity});
        }

        public void processWatcherInfo(String id, IIterator watchers) {
            // One watcher becomes "<id> <event> <status> <uri>;", and several are concatenated; an
            // empty list yields "".
            StringBuilder text = new StringBuilder();
            try {
                // The current element is read before advancing, with hasNext checked first each
                // time.
                for (; watchers.hasNext(); watchers.next()) {
                    IWatcher w = (IWatcher) watchers.getElement();
                    text.append(w.getId()).append(' ').append(w.getEvent()).append(' ').append(w.getStatus())
                            .append(' ').append(w.getUri()).append(';');
                }
            } catch (Exception e) {
                // A failure while reading becomes text, so the event is still queued and a test's
                // comparison shows the exception instead of timing out.
                text.append(e);
            }
            queue.add(new Object[] {"watchers", id, text.toString()});
        }

        public void processAllowWatcherResult(boolean success) {
            queue.add(new Object[] {"allow", success});
        }

        public void processBlockWatcherResult(boolean success) {
            queue.add(new Object[] {"block", success});
        }

        public void processListRefreshed(boolean success) {
            queue.add(new Object[] {"refreshed", success});
        }

        public void processAddGroupResult(boolean success, String name) {
            queue.add(new Object[] {"add", success, name});
        }

        public void processDeleteGroupResult(boolean success, String name) {
            queue.add(new Object[] {"delete", success, name});
        }

        public void processEditGroupResult(boolean success, String name) {
            queue.add(new Object[] {"edit", success, name});
        }

        public void processError(ErrorReason reason) {
            queue.add(new Object[] {"error", reason});
        }
    }
}
