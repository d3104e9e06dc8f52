/*
 * Exercises PoC calls among alice, bob and carol on one platform: a one-to-one call and its
 * rejection, a prearranged group call with floor control and hold, a chat call with joins and
 * invited users under the group's limits, and a call refused by bob's access rule. Before each
 * test, alice's group list manager is opened from her profile, and the test waits for GlmReady
 * before any group is added. The group helper registers a group and waits for the server's
 * confirmation before returning its URI. After each test, every group on alice's list is deleted,
 * then everything is released and the platform goes last.
 */
package com.ericsson.icp.services.telephony.PoC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ericsson.icp.ICPFactory;
import com.ericsson.icp.IPlatform;
import com.ericsson.icp.util.IIterator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PoCCallTest {

    /**
     * The reason text the tests expect whenever something is refused: a rejected call, a denied
     * floor request, an add or join past the group's limits, or a caller blocked by an access
     * rule.
     */
    private static final String DENIED = "Access is denied";

    private IPlatform platform;
    private Party alice;
    private Party bob;
    private Party carol;
    private IPoCGroupListManager glm;

    @Before
    public void open() throws Exception {
        platform = ICPFactory.createPlatform();
        alice = new Party(platform, "alice");
        bob = new Party(platform, "bob");
        carol = new Party(platform, "carol");
        glm = PoCFactory.createPoCGLM(alice.profile);
        glm.addListener(alice);
        alice.expect("GlmReady");
    }

    @After
    public void close() throws Exception {
        // it.next() runs in the loop's update clause, so getElement reads the current group before
        // the iterator moves on; this empties alice's list for the next test.
        for (IIterator it = glm.getGroupIterator(); it.hasNext(); it.next()) {
            glm.removeGroup((IPoCGroup) it.getElement());
        }
        // The manager is released before alice, whose profile it was created from, and the
        // platform is released after every party.
        glm.release();
        alice.release();
        bob.release();
        carol.release();
        platform.release();
    }

    /** Adds alice's group with those members to the server and gives its URI. */
    private String group(String name, Party... members) throws Exception {
        IPoCGroup group = PoCFactory.createGroup(name);
        for (Party p : members) {
            group.addMember(PoCFactory.createEntry(p.uri));
        }
        glm.addGroup(group);
        String uri = "sip:alice-" + name + "@ims.example.org";
        alice.expect("GroupAdded true " + uri + " " + name);
        return uri;
    }

    /** A one-to-one call is answered and ended; a rejected one fails. */
    @Test
    public void oneToOneCall() throws Exception {
        IPoCCall a = alice.call();
        a.startCall(bob.uri);
        IPoCCall b = bob.incoming();
        bob.expect("Invitation " + alice.uri);
        b.alert();
        alice.expect("RemoteAlerting");
        b.acceptCall();
        bob.expect("CallConnected " + alice.uri);
        alice.expect("CallConnected " + bob.uri);
        b.endCall();
        // When bob hangs up, alice gets a conference event for bob with 2 (in these tests 1 goes
        // with a join and 2 with a leave), then CallEnded 0.
        alice.expect("Conference " + bob.uri + " 2", "CallEnded 0");

        // A rejected call reaches alice as three failure events, each carrying DENIED.
        alice.call().startCall(bob.uri);
        bob.incoming().rejectCall();
        alice.expect("CallFailed " + DENIED + " " + DENIED, "CallEnded " + DENIED, "Error " + DENIED);
    }

    /** A prearranged group call, its floor (a second talker is denied), hold, leaves. */
    @Test
    public void prearrangedCallAndFloor() throws Exception {
        String team = group("team", bob, carol);
        IPoCCall a = alice.call();
        // Calling the group URI sends an incoming call to each member of the group.
        a.startPrearrangedCall(team);
        IPoCCall b = bob.incoming();
        IPoCCall c = carol.incoming();
        b.acceptCall();
        // bob sees the invitation from alice, but he is connected to the group URI, not to alice.
        bob.expect("Invitation " + alice.uri, "CallConnected " + team);
        alice.expect("CallConnected " + team);
        c.acceptCall();
        carol.expect("Invitation " + alice.uri, "CallConnected " + team);
        // carol's arrival is announced to both parties already in the call.
        alice.expect("Conference " + carol.uri + " 1");
        bob.expect("Conference " + carol.uri + " 1");

        a.startTalking();
        alice.expect("StartTalking");
        bob.expect("StartListening " + alice.uri);
        carol.expect("StartListening " + alice.uri);
        // While alice holds the floor, bob's request is denied, and the event names alice as the
        // one talking.
        b.startTalking();
        bob.expect("TalkingDenied " + DENIED + " " + alice.uri);
        a.stopTalking();
        // The end of alice's talk reaches all three parties, alice included, with 0 and her URI,
        // followed by TalkIdle.
        for (Party p : new Party[] {alice, bob, carol}) {
            p.expect("StopTalking 0 " + alice.uri, "TalkIdle");
        }

        c.placeMediaOnHold();
        c.placeMediaOffHold();
        carol.expect("MediaOnHold", "MediaOffHold");
        c.endCall();
        bob.expect("Conference " + carol.uri + " 2");
        b.endCall();
        // alice never ends the call herself; her call ends with CallEnded 0 once both members have
        // left.
        alice.expect("Conference " + carol.uri + " 2", "Conference " + bob.uri + " 2", "CallEnded 0");
    }

    /**
     * A chat call, a join, added users once the group allows inviting, joins and adds
     * past the group's maximum of three refused; session id and type, volume.
     */
    @Test
    public void chatJoinAndAddUsers() throws Exception {
        String chat = group("chat", alice, bob);
        IPoCCall a = alice.call();
        a.startChatCall(chat);
        alice.expect("CallConnected " + chat);
        IPoCCall b = bob.call();
        // bob joins by the group URI and the session type "chat"; the server accepts the join
        // before it connects him.
        b.join(chat, "chat");
        bob.expect("JoinAccepted", "CallConnected " + chat);
        alice.expect("Conference " + bob.uri + " 1");

        a.getSessionID(chat);
        a.getSessionType("chat");
        // The lookups succeed only for this call's group URI and type; an unknown type or a
        // participant's URI fails with "Element not found".
        assertEquals("Element not found", assertThrows(Exception.class, () -> a.getSessionType("1-1")).getMessage());
        assertEquals("Element not found", assertThrows(Exception.class, () -> a.getSessionID(bob.uri)).getMessage());
        assertEquals(50, a.getVolume());
        a.setVolume(7);
        assertEquals(7, a.getVolume());

        // addUsers takes a ';'-separated list, and the blank entry raises no event. Before the
        // group allows inviting, entry 3 is refused with DENIED.
        a.addUsers(" ;3;");
        alice.expect("AddUserRejected 3 " + DENIED);
        // The group is edited on the server (inviting on, at most three participants), and the
        // test waits for GroupEdited before it adds users again.
        IPoCGroup settings = glm.searchGroup("chat");
        settings.setInviteMembers(true);
        settings.setMaxParticipantCount(3);
        glm.modifyGroup(settings);
        alice.expect("GroupEdited true " + chat + " chat");
        a.addUsers(" ;sip:nobody@ims.example.org;3;");
        // Results come in the list's order: the unknown URI is refused, then entry 3 is accepted
        // and carol gets an incoming call.
        alice.expect("AddUserRejected sip:nobody@ims.example.org Element not found", "AddUserAccepted 3");
        carol.incoming().acceptCall();
        carol.expect("Invitation " + alice.uri, "CallConnected " + chat);
        alice.expect("Conference " + carol.uri + " 1");
        bob.expect("Conference " + carol.uri + " 1");
        // With alice, bob and carol connected, the maximum of three is reached, so both an added
        // user and carol's second join are refused with DENIED.
        a.addUsers(" ;2;");
        alice.expect("AddUserRejected 2 " + DENIED);
        carol.call().join(chat, "chat");
        carol.expect("JoinRejected " + DENIED);

        // Joining a group URI that was never added is refused with "Element not found", not with
        // DENIED.
        carol.call().join("sip:alice-none@ims.example.org", "chat");
        carol.expect("JoinRejected Element not found");
    }

    /** A user access rule of bob's that rejects alice refuses her call; carol's goes through. */
    @Test
    public void callerRefusedByAccessPolicy() throws Exception {
        IPoCGroupListManager bobs = PoCFactory.createPoCGLM(bob.profile);
        bobs.addListener(bob);
        // Rule 1 with an identity condition listing alice's URI and REJECT for invites, placed in
        // a policy on bob's own manager.
        IPoCUserAccessRule rule = (IPoCUserAccessRule) PoCFactory.createRule(1, IOmaCondition.IDENTITY);
        rule.setAllowInvite(IPoCUserAccessRule.REJECT);
        rule.getCondition().addMember(PoCFactory.createEntry(alice.uri));
        IPoCUserAccessPolicy policy = PoCFactory.createUserAccesspolicy();
        policy.addRule(rule);
        bobs.setUserAccessPolicy(policy);
        try {
            // Both bob's GlmReady and PolicySet are awaited before alice calls, so the rule is in
            // place when her call arrives.
            bob.expect("GlmReady", "PolicySet true");
            alice.call().startCall(bob.uri);
            alice.expect("CallFailed " + DENIED + " " + DENIED, "CallEnded " + DENIED, "Error " + DENIED);
            // alice's refused call gives bob no event, yet carol's call still reaches him.
            assertTrue(bob.quiet());
            carol.call().startCall(bob.uri);
            bob.incoming();
        } finally {
            // Setting an empty policy in finally replaces the rejecting rule even when an
            // assertion fails.
            bobs.setUserAccessPolicy(PoCFactory.createUserAccesspolicy());
            bobs.release();
        }
    }
}
