/*
 * Tests the PoC phone of two parties on a fresh platform: service settings published and read
 * back, with a barred alert refused, then an alert and a group advertisement delivered, with the
 * sender told the result.
 */
package com.ericsson.icp.services.telephony.PoC;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ericsson.icp.ICPFactory;
import com.ericsson.icp.IPlatform;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PoCPhoneTest {

    private IPlatform platform;
    private Party alice;
    private Party bob;

    @Before
    public void open() throws Exception {
        platform = ICPFactory.createPlatform();
        alice = new Party(platform, "alice");
        bob = new Party(platform, "bob");
    }

    @After
    public void close() throws Exception {
        alice.release();
        bob.release();
        platform.release();
    }

    /** The published settings are read back, and a barred personal alert is refused. */
    @Test
    public void publishServiceSetting() throws Exception {
        // The four flags come back from the four getters below in the same order: personal alert
        // barred, session request not barred, auto mode on, no simultaneous sessions.
        bob.phone.publishServiceSetting(true, false, true, false);
        bob.expect("Published false 3600");
        assertTrue(bob.phone.isPersonalAlertBarred());
        assertFalse(bob.phone.isSessionRequestBarred());
        assertTrue(bob.phone.isAutoMode());
        assertFalse(bob.phone.isSimultaneousSessionSupport());

        // Because bob barred personal alerts, alice's alert fails and bob receives no event at
        // all.
        alice.phone.sendInstantPersonalAlert(bob.uri, "Alice");
        alice.expect("AlertFailed");
        assertTrue(bob.quiet());
    }

    /** An alert and a group advertisement reach the recipient; the sender gets its result. */
    @Test
    public void alertAndGroupAdvertisement() throws Exception {
        int id = alice.phone.sendInstantPersonalAlert(bob.uri, "Alice");
        // bob's event carries the recipient URI, alice's text and the same id that
        // sendInstantPersonalAlert returned.
        bob.expect("Alert " + bob.uri + " Alice " + id);
        alice.expect("AlertSuccessful");

        alice.phone.sendGroupAdvertisement(bob.uri, "sip:alice-team@ims.example.org", "Team", "Talk at ten");
        bob.expect("Advertisement " + bob.uri + " sip:alice-team@ims.example.org Team Talk at ten");
        alice.expect("AdvertisementSuccessful");

        // An advertisement to an unknown URI, with null name and text, fails on the sender's side.
        alice.phone.sendGroupAdvertisement("sip:nobody@ims.example.org", "sip:alice-team@ims.example.org", null, null);
        alice.expect("AdvertisementFailed");
    }
}
