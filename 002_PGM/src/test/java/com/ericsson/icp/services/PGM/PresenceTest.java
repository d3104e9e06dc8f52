/*
 * Exercises presence clients on the fixture's platform. One test builds a presence document
 * locally and reads every part back. The others let one profile publish or block and another
 * subscribe, reading results and notifications from each profile's Events queue. Every request
 * waits for its asynchronous result before the next one, because Events.next checks the exact
 * order of events.
 */
package com.ericsson.icp.services.PGM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ericsson.icp.util.IBuddy;
import com.ericsson.icp.util.IIterator;
import com.ericsson.icp.util.IPdmDevice;
import com.ericsson.icp.util.IPdmPerson;
import com.ericsson.icp.util.IPresentity;
import com.ericsson.icp.util.ITuple;
import com.ericsson.icp.util.IUri;
import org.junit.Test;

/** Presence documents, publishing, watching a buddy, watchers; and a blocked watcher. */
public class PresenceTest extends PresenceFixture {

    @Test
    public void buildAPresenceDocument() throws Exception {
        IPresentity doc = PGMFactory.createPresentity();
        doc.addAttribute("version", "1");
        // Replaces the value that addAttribute set; the read-back below expects "2".
        doc.modifyAttribute("version", "2");
        ITuple tuple = PGMFactory.createTuple();
        tuple.setBasic(ITuple.Basic.Close);
        tuple.addStatusExtension("phone", "busy");
        tuple.addServiceDescription("org.example.chat", "1.0", "chat");
        IPdmPerson person = PGMFactory.createPdmPerson();
        person.addMood("happy");
        person.addGeopriv("home", "no-share", "no", "2030-01-01", "<gml/>", "rs", "rd");
        IPdmDevice device = PGMFactory.createPdmDevice();
        device.addNetworks("wlan");
        device.addGeopriv("desk", "share", "yes", "2031-01-01", "<gml/>");
        doc.addTuple(tuple);
        doc.addPdmPerson(person);
        doc.addPdmDevice(device);
        // Ids are assigned when the parts are created and must differ between a tuple and a
        // person.
        assertNotEquals(tuple.getTupleId(), person.getPdmPersonId());

        assertEquals("2", doc.getAttribute("version"));
        // A fresh iterator's getElement gives its first element without next, here the only tuple.
        ITuple stored = (ITuple) doc.getTupleIterator().getElement();
        assertEquals(tuple.getTupleId(), stored.getTupleId());
        assertEquals(ITuple.Basic.Close, stored.getBasic());
        assertEquals("busy", stored.getStatusExtension("phone"));
        // Getters fill buffers supplied by the caller instead of returning values.
        StringBuffer id = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer text = new StringBuffer();
        stored.getServiceDescription(id, version, text);
        assertEquals("org.example.chat 1.0 chat", id + " " + version + " " + text);
        StringBuffer mood = new StringBuffer();
        ((IPdmPerson) doc.getPdmPersonIterator().getElement()).getMood(mood);
        assertEquals("happy", mood.toString());
        // Five buffers in argument order; only the first and the last are checked.
        StringBuffer[] geopriv = {new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer(),
            new StringBuffer()};
        ((IPdmDevice) doc.getPdmDeviceIterator().getElement()).getGeopriv(geopriv[0], geopriv[1], geopriv[2],
                geopriv[3], geopriv[4]);
        assertEquals("desk", geopriv[0].toString());
        assertEquals("<gml/>", geopriv[4].toString());

        tuple.setBasic(ITuple.Basic.Open);
        // The local tuple is changed and passed back through modifyTuple; the next read must show
        // Open.
        doc.modifyTuple(tuple);
        assertEquals(ITuple.Basic.Open, ((ITuple) doc.getTupleIterator().getElement()).getBasic());
        doc.removeTuple(tuple);
        // Removing the only tuple leaves the tuple iterator empty.
        assertFalse(doc.getTupleIterator().hasNext());
    }

    @Test
    public void publishOwnPresence() throws Exception {
        IPresence alicePresence = presence(alice, aliceEvents);
        IPresence bobPresence = presence(bob, bobEvents);
        publish(alicePresence, aliceEvents, "at home");
        // Subscribing after the first publish means bob's first notification carries "at home".
        bobPresence.subscribeToPresentity(PGMFactory.createBuddy(ALICE), 3600);
        bobEvents.next("subscribe");
        assertEquals("at home", note(bobEvents.next("notify")));

        IPresentity doc = PGMFactory.createPresentity();
        doc.addNote("en", "in a meeting");
        ITuple tuple = PGMFactory.createTuple();
        tuple.setContact("sip:alice@desk.example.org", "0.8");
        doc.addTuple(tuple);
        IPdmPerson person = PGMFactory.createPdmPerson();
        person.addActivity("meeting");
        doc.addPdmPerson(person);
        alicePresence.updatePresentity(doc);
        assertEquals(true, aliceEvents.next("update")[1]);
        assertEquals("in a meeting", alicePresence.getPresentity().getNote("en"));

        // The second notification follows alice's update. It carries the new note, and an entity
        // attribute equal to alice's identity that the document never set itself.
        IPresentity got = (IPresentity) bobEvents.next("notify")[2];
        assertEquals("in a meeting", got.getNote("en"));
        assertEquals(ALICE, got.getAttribute("entity"));
        StringBuffer contact = new StringBuffer();
        StringBuffer priority = new StringBuffer();
        ((ITuple) got.getTupleIterator().getElement()).getContact(contact, priority);
        assertEquals("sip:alice@desk.example.org 0.8", contact + " " + priority);
        StringBuffer activity = new StringBuffer();
        ((IPdmPerson) got.getPdmPersonIterator().getElement()).getActivity(activity);
        assertEquals("meeting", activity.toString());
    }

    @Test
    public void watchABuddy() throws Exception {
        IPresence alicePresence = presence(alice, aliceEvents);
        IPresence bobPresence = presence(bob, bobEvents);
        publish(bobPresence, bobEvents, "out");
        IBuddy buddy = PGMFactory.createBuddy(BOB);
        alicePresence.subscribeToPresentity(buddy, 60);
        Object[] subscribed = aliceEvents.next("subscribe");
        assertEquals(true, subscribed[1]);
        Object[] notification = aliceEvents.next("notify");
        // The notification carries the subscription id that the subscribe result gave at index 2.
        assertEquals(subscribed[2], notification[1]);
        assertEquals("out", note(notification));

        alicePresence.unSubscribeToPresentity(buddy);
        assertEquals(true, aliceEvents.next("unsubscribe")[1]);
        // Once alice has unsubscribed, bob's new publish must not notify her; her next event has
        // to be the subscribe result below.
        publish(bobPresence, bobEvents, "back");
        alicePresence.subscribeToPresentity(PGMFactory.createBuddy("sip:nobody@ims.example.org"), 60);
        // An unknown target still gives a subscribe result, with success false.
        assertEquals(false, aliceEvents.next("subscribe")[1]);
    }

    @Test
    public void listAndAllowWatchers() throws Exception {
        IPresence bobPresence = presence(bob, bobEvents);
        IPresence carolPresence = presence(carol, carolEvents);
        bobPresence.subscribeWatcherInfo(60);
        Object[] info = bobEvents.next("subscribe");
        // A first watcher-info event follows the subscription straight away, with the same id.
        assertEquals(info[2], bobEvents.next("watchers")[1]);
        carolPresence.subscribeToPresentity(PGMFactory.createBuddy(BOB), 60);
        // Expected text in Events' watcher format, built from carol's own subscription id.
        String watcher = carolEvents.next("subscribe")[2] + " presence active " + CAROL + ";";
        // Carol appears as an active presence watcher even before bob allows her.
        assertEquals(watcher, bobEvents.next("watchers")[2]);

        bobPresence.allowWatcher(PGMFactory.createBuddy(CAROL));
        assertEquals(true, bobEvents.next("allow")[1]);
        // Allowing triggers another watcher-info event with the same content.
        assertEquals(watcher, bobEvents.next("watchers")[2]);
        assertEquals(CAROL, ((IUri) bobPresence.getAllowedWatcherList().getElement()).getUri());
        bobPresence.unSubscribeWatcherInfo();
        // The unsubscribe result names the watcher-info subscription.
        assertEquals(info[2], bobEvents.next("unsubscribe")[2]);
    }

    @Test
    public void aBlockedWatcherGetsNothing() throws Exception {
        IPresence alicePresence = presence(alice, aliceEvents);
        IPresence carolPresence = presence(carol, carolEvents);
        publish(alicePresence, aliceEvents, "busy");
        IBuddy carolBuddy = PGMFactory.createBuddy(CAROL);
        // Carol is blocked before she subscribes.
        alicePresence.blockWatcher(carolBuddy);
        assertEquals(true, aliceEvents.next("block")[1]);
        IIterator blocked = alicePresence.getBlockedWatcherList();
        assertEquals(CAROL, ((IUri) blocked.getElement()).getUri());
        IBuddy aliceBuddy = PGMFactory.createBuddy(ALICE);
        carolPresence.subscribeToPresentity(aliceBuddy, 60);
        // The subscribe result is consumed without checking its success flag.
        carolEvents.next("subscribe");
        // This publish happens while carol is still blocked.
        publish(alicePresence, aliceEvents, "free");

        alicePresence.allowWatcher(carolBuddy);
        aliceEvents.next("allow");
        // Carol's first notification comes only after allow, and it carries the latest note
        // "free", not "busy".
        assertEquals("free", note(carolEvents.next("notify")));
        carolPresence.unSubscribeToPresentity(aliceBuddy);
        carolEvents.next("unsubscribe");
        // Allowing carol moved her from the blocked list to the allowed list.
        assertTrue(alicePresence.getAllowedWatcherList().hasNext());
        assertFalse(alicePresence.getBlockedWatcherList().hasNext());
    }
}
