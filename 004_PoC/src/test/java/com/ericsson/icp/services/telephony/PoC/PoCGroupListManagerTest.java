/*
 * Tests alice's group list manager against one group, "friends", with bob and carol as members,
 * which is added before each test and deleted after it once GroupDeleted arrives. One test edits
 * the group and checks that every lookup (by list name, by iterator, by buddy) shows the edit
 * after a refresh. The other test checks authorization rules on the local group object, a user
 * access policy stored and read back, and resource entries linking members to their group.
 */
package com.ericsson.icp.services.telephony.PoC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ericsson.icp.ICPFactory;
import com.ericsson.icp.IPlatform;
import com.ericsson.icp.util.IIterator;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PoCGroupListManagerTest {

    private static final String BOB = "sip:bob@ims.example.org";
    private static final String CAROL = "sip:carol@ims.example.org";
    /**
     * The URI the server gives alice's "friends" group; it keeps this URI after the group is
     * renamed.
     */
    private static final String FRIENDS = "sip:alice-friends@ims.example.org";

    private IPlatform platform;
    private Party alice;
    private IPoCGroupListManager glm;
    private IPoCGroup group;

    @Before
    public void open() throws Exception {
        platform = ICPFactory.createPlatform();
        alice = new Party(platform, "alice");
        glm = PoCFactory.createPoCGLM(alice.profile);
        glm.addListener(alice);
        alice.expect("GlmReady");
        // The group object is kept in a field because close deletes it and rulesAndAccessPolicy
        // adds a rule to it.
        group = PoCFactory.createGroup("friends");
        group.addMember(PoCFactory.createEntry(BOB));
        group.addMember(PoCFactory.createEntry(CAROL));
        glm.addGroup(group);
        alice.expect("GroupAdded true " + FRIENDS + " friends");
    }

    @After
    public void close() throws Exception {
        glm.removeGroup(group);
        alice.expect("GroupDeleted true");
        glm.release();
        alice.release();
        platform.release();
    }

    /** Groups are stored, changed, refreshed, listed and found; a search may find nothing. */
    @Test
    public void groupList() throws Exception {
        assertEquals(FRIENDS, glm.searchGroupUriByListName("friends"));
        IPoCGroup found = glm.searchGroup("friends");
        assertEquals(List.of(BOB, CAROL), Party.uris(found.getMembers()));
        // Carol is removed through a new entry built from her URI. The edits change only the local
        // copy until modifyGroup sends them, and GroupEdited reports the old URI with the new
        // name.
        found.removeMember(PoCFactory.createEntry(CAROL));
        found.setName("pals");
        found.setInviteMembers(true);
        found.setMaxParticipantCount(5);
        glm.modifyGroup(found);
        alice.expect("GroupEdited true " + FRIENDS + " pals");
        glm.refreshList();
        alice.expect("Refreshed true");

        IIterator it = glm.getGroupIterator();
        // The group is read from the iterator without calling next(); it is the only group on the
        // list, and it shows every edit.
        IPoCGroup listed = (IPoCGroup) it.getElement();
        assertEquals("pals", listed.getName());
        assertTrue(listed.allowInviteMembers());
        assertEquals(5, listed.getMaxParticipantCount());
        assertEquals(List.of(BOB), Party.uris(listed.getMembers()));
        assertEquals(FRIENDS, glm.getGroupByBuddy(PoCFactory.createEntry(BOB)).getUri());

        // Once the group is renamed and carol is removed, the searches by the old name give null.
        // The buddy lookup for carol still returns an object, but one whose isValid is false.
        assertNull(glm.searchGroup("friends"));
        assertNull(glm.searchGroupUriByListName("friends"));
        assertFalse(glm.getGroupByBuddy(PoCFactory.createEntry(CAROL)).isValid());
    }

    /** Group rules and their conditions, the access policy stored and read back, IResourceEntry0. */
    @Test
    public void rulesAndAccessPolicy() throws Exception {
        // createRule with 2 is cast to IGroupAuthorizationRule here, and with 1 to
        // IPoCUserAccessRule below. The condition type given to createRule is reported by both the
        // rule and its condition.
        IGroupAuthorizationRule auth =
                (IGroupAuthorizationRule) PoCFactory.createRule(2, IOmaCondition.IS_LIST_MEMBER);
        auth.setJoinHandling(true);
        auth.setKeyParticipant(true);
        auth.getCondition().addMember(PoCFactory.createEntry(BOB));
        group.addRule(auth);
        IGroupAuthorizationRule stored = (IGroupAuthorizationRule) group.getRules().getElement();
        assertTrue(stored.allowJoinHandling() && stored.isKeyParticipant());
        // The flags that were never set read back false.
        assertFalse(stored.allowAnonymity() || stored.allowConferenceState());
        assertEquals(IOmaCondition.IS_LIST_MEMBER, stored.getConditionType());
        assertEquals(IOmaCondition.IS_LIST_MEMBER, stored.getCondition().getConditionType());
        assertEquals(List.of(BOB), Party.uris(stored.getCondition().getMembers()));

        IPoCUserAccessRule rule = (IPoCUserAccessRule) PoCFactory.createRule(1, IOmaCondition.IDENTITY);
        rule.setAllowInvite(IPoCUserAccessRule.REJECT);
        rule.getCondition().addMember(PoCFactory.createEntry(CAROL));
        IPoCUserAccessPolicy policy = PoCFactory.createUserAccesspolicy();
        policy.addRule(rule);
        glm.setUserAccessPolicy(policy);
        alice.expect("PolicySet true");
        // The rule object is changed to ACCEPT after the policy is stored, yet the policy read
        // back from the manager still says REJECT.
        rule.setAllowInvite(IPoCUserAccessRule.ACCEPT);
        IPoCUserAccessRule back = (IPoCUserAccessRule) glm.getUserAccessPolicy().getUserAccessRules().getElement();
        assertEquals(IPoCUserAccessRule.REJECT, back.getAllowInvite());
        assertEquals(List.of(CAROL), Party.uris(back.getCondition().getMembers()));
        glm.setUserAccessPolicy(PoCFactory.createUserAccesspolicy());
        alice.expect("PolicySet true");

        // A member entry leads back through getParents to the group that holds it. isGroup is
        // false for a member and true for an entry built from a group's URI.
        IResourceEntry0 bob = (IResourceEntry0) group.getMembers().getElement();
        IPoCGroup parent = (IPoCGroup) bob.getParents().getElement();
        assertEquals(FRIENDS, parent.getUri());
        assertFalse(bob.isGroup());
        assertTrue(((IResourceEntry0) PoCFactory.createEntry(FRIENDS)).isGroup());
    }
}
