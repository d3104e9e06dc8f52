/*
 * Checks list management against the list server with two profiles on one platform: alice
 * refreshes and edits her lists, then bob adds and removes a copy. Every result arrives through
 * one ILMListener that appends a line to a shared queue. expect takes these lines in order, so the
 * events of both managers must arrive in the order the test awaits them.
 */
package com.ericsson.icp.util;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ericsson.icp.ICPFactory;
import com.ericsson.icp.IPlatform;
import com.ericsson.icp.IProfile;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.Test;

/** Contact lists on the list server, kept per identity. */
public class ContactListTest {

    /**
     * Filled by the listener from whatever thread delivers results; the blocking queue lets the
     * test wait for them.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    private final ILMListener listener = new ILMListener() {
        public void processListRefreshed(boolean success) {
            events.add("refreshed " + success);
        }

        public void processAddListResult(boolean success, String name) {
            events.add("add " + success + " " + name);
        }

        public void processDeleteListResult(boolean success, String name) {
            events.add("delete " + success + " " + name);
        }

        public void processEditListResult(boolean success, String name) {
            events.add("edit " + success + " " + name);
        }

        public void processError(ErrorReason reason) {
            events.add("error " + reason);
        }
    };

    /**
     * poll returns null after five seconds without an event, which fails the comparison.
     */
    private void expect(String event) throws InterruptedException {
        assertEquals(event, events.poll(5, SECONDS));
    }

    @Test
    public void editAListAndHandItToAnotherProfile() throws Exception {
        IPlatform platform = ICPFactory.createPlatform();
        IProfile alice = platform.createProfile("alice");
        IProfile bob = platform.createProfile("bob");
        IListManager aliceLists = alice.getListManager();
        aliceLists.addListener(listener);
        // The lists are read only after the refresh has reported success.
        aliceLists.refreshList();
        expect("refreshed true");

        // Alice's first list is friends, whose first member is bob and second carol.
        IList friends = (IList) aliceLists.getListIterator().getElement();
        assertEquals("friends", friends.getName());
        assertEquals("sip:alice@ims.example.org;list=friends", friends.getUri());
        IIterator members = friends.getMembers();
        IBuddy first = (IBuddy) members.getElement();
        members.next();
        assertEquals("sip:carol@ims.example.org", ((IBuddy) members.getElement()).getUri());
        // The buddy change goes back into the list with modifyMember, and the list into the
        // manager with modifyList; the read-back below checks both.
        first.setDisplayName("Bob");
        first.addAttribute(SdpFactory.createAttribute("ringtone", "bell"));
        friends.modifyMember(first);
        friends.setDisplayName("Friends");
        aliceLists.modifyList(friends);
        expect("edit true friends");
        IList stored = (IList) aliceLists.getListIterator().getElement();
        assertEquals("Friends", stored.getDisplayName());
        IBuddy storedBob = (IBuddy) stored.getMembers().getElement();
        assertEquals("sip:bob@ims.example.org", storedBob.getUri());
        assertEquals("Bob", storedBob.getDisplayName());
        IAttribute ringtone = (IAttribute) storedBob.getAttributes().getElement();
        // An attribute formats as its name, a colon and its value.
        assertEquals("ringtone:bell", ringtone.format());

        IListManager bobLists = bob.getListManager();
        bobLists.addListener(listener);
        // Adding alice's list under bob gives it a URI built on bob's identity with the same list
        // name.
        bobLists.addList(stored);
        expect("add true friends");
        assertEquals("sip:bob@ims.example.org;list=friends",
                ((IList) bobLists.getListIterator().getElement()).getUri());
        bobLists.removeList(stored);
        expect("delete true friends");
        // Removing a list that is already gone reports false instead of throwing.
        bobLists.removeList(stored);
        expect("delete false friends");
        assertFalse(bobLists.getListIterator().hasNext());

        // Managers are released before their profiles, and the platform last.
        aliceLists.release();
        bobLists.release();
        alice.release();
        bob.release();
        platform.release();
    }
}
