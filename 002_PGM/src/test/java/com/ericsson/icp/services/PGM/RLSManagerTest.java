/*
 * Tests the RLS manager that keeps group lists for alice's profile. All of its results arrive on
 * aliceEvents, the same queue that the presence client uses later in the first test. Each add,
 * edit, refresh or remove waits for its result event before the test goes on.
 */
package com.ericsson.icp.services.PGM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ericsson.icp.util.IBuddy;
import com.ericsson.icp.util.IIterator;
import org.junit.Test;

/** RLS groups kept per identity; a search that finds nothing, a group removed twice. */
public class RLSManagerTest extends PresenceFixture {

    private IRLSManager manager() throws Exception {
        IRLSManager rls = PGMFactory.createRLSManager(alice);
        rls.addListener(aliceEvents);
        return rls;
    }

    /**
     * Name, success and group are compared as one string, such as "add true family", so a failure
     * shows all three at once.
     */
    private static void expect(Events events, String name, boolean success, String group) throws Exception {
        Object[] e = events.next(name);
        assertEquals(name + " " + success + " " + group, name + " " + e[1] + " " + e[2]);
    }

    @Test
    public void keepAGroupAndWatchItsMembers() throws Exception {
        IRLSManager rls = manager();
        IRLSGroup group = PGMFactory.createGroup("family");
        IBuddy bobBuddy = PGMFactory.createBuddy(BOB);
        bobBuddy.setDisplayName("Bob");
        group.addMember(bobBuddy);
        rls.addGroup(group);
        expect(aliceEvents, "add", true, "family");
        // Once added, a group's URI is the owner's identity plus ";list=" and the group name.
        assertEquals(ALICE + ";list=family", group.getUri());
        assertEquals("family", ((IRLSGroup) rls.getGroupIterator().getElement()).getName());
        // searchBuddy finds a member by display name.
        assertEquals(BOB, rls.searchBuddy("Bob").getUri());
        assertEquals("family", rls.searchGroup(group.getUri()).getName());
        assertEquals("family", rls.getGroupByBuddy(bobBuddy).getName());
        IBuddy renamed = PGMFactory.createBuddy(BOB);
        renamed.setDisplayName("Bobby");
        // Replaces the member with bob's URI, changing only the display name; the manager sees it
        // only after modifyGroup.
        group.modifyMember(renamed);
        group.addMember(PGMFactory.createBuddy(CAROL));
        rls.modifyGroup(group);
        expect(aliceEvents, "edit", true, "family");
        assertEquals(BOB, rls.searchBuddy("Bobby").getUri());
        rls.refreshList();
        assertEquals(true, aliceEvents.next("refreshed")[1]);
        // searchGroup is given the group name here, not its URI.
        IIterator members = rls.searchGroup("family").getMembers();
        // The first member is bob; one step on is carol, who was added second.
        members.next();
        assertEquals(CAROL, ((IBuddy) members.getElement()).getUri());

        IPresence alicePresence = presence(alice, aliceEvents);
        // bob's client goes into opened through presence(), so close releases it.
        publish(presence(bob, bobEvents), bobEvents, "on the phone");
        alicePresence.subscribeToGroup(group, 60);
        Object[] subscribed = aliceEvents.next("subscribe");
        Object[] notification = aliceEvents.next("notify");
        assertEquals(subscribed[2], notification[1]);
        // The notification is bob's document, since bob is the only member who published.
        assertEquals(BOB, ((com.ericsson.icp.util.IPresentity) notification[2]).getAttribute("entity"));
        assertEquals("on the phone", note(notification));
        alicePresence.unSubscribeToGroup(group);
        assertEquals(true, aliceEvents.next("unsubscribe")[1]);
        rls.removeGroup(group);
        expect(aliceEvents, "delete", true, "family");
        rls.release();
    }

    @Test
    public void searchesFindNothingAndASecondRemovalFails() throws Exception {
        IRLSManager rls = manager();
        // Searches that match nothing return null rather than throwing.
        assertNull(rls.searchGroup("nothing"));
        assertNull(rls.searchBuddy("sip:nobody@ims.example.org"));
        IRLSGroup group = PGMFactory.createGroup("twice");
        rls.addGroup(group);
        expect(aliceEvents, "add", true, "twice");
        rls.removeGroup(group);
        expect(aliceEvents, "delete", true, "twice");
        // A second removal of the same group reports failure through the event, not through an
        // exception.
        rls.removeGroup(group);
        expect(aliceEvents, "delete", false, "twice");
        rls.release();
    }
}
