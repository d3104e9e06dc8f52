/*
 * Exercises a fresh platform per test, created in `open` and released in `close` unless the test
 * has already released it. The cases cover version, home, name and release; the configured
 * profiles with their identity, contacts and state; profile-name checks; state listeners;
 * application data between two platforms; services on a profile with a failing capability query;
 * and the texts that HResult and ErrorReason give for codes. The assertions compare exact
 * exception messages and error texts, so those strings are fixed by these tests.
 */
package com.ericsson.icp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The platform, its profiles and their services, through ICPFactory (queryAllServices
 * is walked in util.ImsIteratorTest, getListManager used in util.ContactListTest).
 */
public class PlatformTest {

    private IPlatform platform;

    @Before
    public void open() throws Exception {
        // Each test gets its own platform.
        platform = ICPFactory.createPlatform();
    }

    @After
    public void close() throws Exception {
        // A test that released the platform itself leaves it invalid, and releasing it again is
        // skipped.
        if (platform.isValid()) {
            platform.release();
        }
    }

    @Test
    public void platformStartsAndReleases() throws Exception {
        // The version is read from its fields and joined as major.minor, here "3.2".
        IPlatform.Version version = platform.getVersion();
        assertEquals("3.2", version.majorVersion + "." + version.minorVersion);
        assertTrue(platform.getICPHome().endsWith("icphome"));
        platform.registerClient("platform test");
        assertEquals("IPlatform", platform.getObjectName());

        platform.release();
        assertFalse(platform.isValid());
        try {
            platform.getVersion();
            fail();
        } catch (Exception e) {
            // Any call on a released platform throws with this message.
            assertEquals("This instance is invalid", e.getMessage());
        }
    }

    @Test
    public void profilesOpenFromTheConfiguration() throws Exception {
        List names = new ArrayList();
        // The query fills the list that is passed in.
        platform.queryAvailableProfiles(names);
        assertEquals(Arrays.asList("alice", "bob", "carol"), names);

        IProfile alice = platform.createProfile("alice");
        assertEquals("sip:alice@ims.example.org", alice.getIdentity());
        assertArrayEquals(new String[] {"sip:alice@desk.example.org", "sip:alice@mobile.example.org"},
                alice.getAlternativeContacts());
        IProfile.State state = alice.getState();
        // A freshly created profile already reports successful registration, and has no services
        // yet.
        assertEquals(IProfile.REGISTRATION_SUCCESSFUL, state.registrationState);
        assertEquals(0, state.availableServiceCount);
        alice.release();

        // a single contact is the last one, not dropped
        IProfile bob = platform.createProfile("bob");
        assertArrayEquals(new String[] {"sip:bob@laptop.example.org"}, bob.getAlternativeContacts());
        bob.release();
        assertFalse(bob.isValid());
    }

    @Test
    public void profileNamesAreChecked() throws Exception {
        try {
            // An empty name fails with its own message. An unknown name such as "mallory" passes
            // this check but fails when the object is created.
            platform.createProfile("");
            fail();
        } catch (Exception e) {
            assertEquals("This aProfileName is invalid", e.getMessage());
        }
        try {
            platform.createProfile("mallory");
            fail();
        } catch (Exception e) {
            assertEquals("creat object error", e.getMessage());
        }
    }

    @Test
    public void profileListenersHearStateChanges() throws Exception {
        IProfile alice = platform.createProfile("alice");
        BlockingQueue<IProfile.State> states = new LinkedBlockingQueue<IProfile.State>();
        IProfileListener listener = new IProfileListener() {
            public void processEvent(String aIdentity, String aEvent, ErrorReason aReason) {
            }

            public void processStateChanged(IProfile.State aState) {
                states.add(aState);
            }

            public void processError(ErrorReason aReason) {
            }
        };
        alice.addListener(listener);
        // Adding a listener brings an initial state report before anything changes, so the first
        // poll sees successful registration.
        assertEquals(IProfile.REGISTRATION_SUCCESSFUL, states.poll(5, TimeUnit.SECONDS).registrationState);

        IService service = alice.createService("app.chat", "chat");
        // Creating a service sends another state report, now with a count of 1.
        assertEquals(1, states.poll(5, TimeUnit.SECONDS).availableServiceCount);

        // After the listener is removed, releasing the service brings no report within 300 ms.
        alice.removeListener(listener);
        service.release();
        assertNull(states.poll(300, TimeUnit.MILLISECONDS));
        alice.release();
    }

    @Test
    public void applicationDataReachesTheOtherPlatforms() throws Exception {
        // A second platform, created only for this test and released at its end.
        IPlatform other = ICPFactory.createPlatform();
        BlockingQueue<String> received = new LinkedBlockingQueue<String>();
        other.addListener(new IPlatformListener() {
            public void processPlatformTerminated(ErrorReason result) {
            }

            public void processApplicationData(String aKey, byte[] aData, int aTtl) {
                received.add(aKey + "=" + new String(aData) + "/" + aTtl);
            }

            public void processIncomingProfile(String profileName) {
            }

            public void processError(ErrorReason aReason) {
            }
        });
        BlockingQueue<String> own = new LinkedBlockingQueue<String>();
        platform.addListener(new IPlatformListener() {
            public void processPlatformTerminated(ErrorReason result) {
            }

            public void processApplicationData(String aKey, byte[] aData, int aTtl) {
                own.add(aKey);
            }

            public void processIncomingProfile(String profileName) {
            }

            public void processError(ErrorReason aReason) {
            }
        });

        // The data reaches the other platform as key, bytes and TTL, recorded as
        // "greeting=hello/30".
        platform.sendApplicationData("greeting", "hello".getBytes(), 30);
        assertEquals("greeting=hello/30", received.poll(5, TimeUnit.SECONDS));
        // The sending platform's own listener receives nothing within 300 ms.
        assertNull(own.poll(300, TimeUnit.MILLISECONDS));
        other.release();
    }

    @Test
    public void servicesOfAProfile() throws Exception {
        IProfile alice = platform.createProfile("alice");
        IProfile bob = platform.createProfile("bob");
        IService chat = alice.createService("app.chat", "chat");
        IService game = alice.createService("app.game", "game");
        assertEquals("app.chat", chat.getServiceId());
        assertEquals(2, alice.getState().availableServiceCount);

        // A query for bob's identity succeeds. Its buffer is not checked.
        alice.queryAvailableServices(bob.getIdentity(), new StringBuffer());
        StringBuffer failure = new StringBuffer();
        try {
            // An unknown identity throws with the text that HResult gives for this code, and the
            // failure buffer starts with the queried identity.
            alice.queryAvailableServices("sip:nobody@ims.example.org", failure);
            fail();
        } catch (Exception e) {
            assertEquals(HResult.getErrorMessage(0x80070490L), e.getMessage());
        }
        assertTrue(failure.toString().startsWith("sip:nobody@ims.example.org"));

        chat.release();
        game.release();
        alice.release();
        bob.release();
    }

    @Test
    public void errorTexts() {
        assertEquals("The operation completed successfully", HResult.getErrorMessage(0));
        assertEquals("One or more arguments are invalid", HResult.getErrorMessage(0x80070057L));
        assertEquals("Unspecified failure", HResult.getErrorMessage(0x80004005L));
        assertEquals("Index out of range", HResult.getErrorMessage(0x8000000BL));
        // An unknown code is printed as "Unknown status 0x" followed by its hex digits, as in
        // 0x1234.
        assertEquals("Unknown status 0x1234", HResult.getErrorMessage(0x1234));

        // ErrorReason maps a pair of numbers to a name, for example (1, 8) to ESessionNotFound and
        // (7, 1) to ENoCapability.
        assertEquals("ESessionNotFound", new ErrorReason(1, 8).getReasonString());
        assertEquals("ENoCapability", new ErrorReason(7, 1).getReasonString());
        // Pairs without a name, such as (8, 0) and (1, 999), fall back to "UnknownError".
        assertEquals("UnknownError", new ErrorReason(8, 0).getReasonString());
        assertEquals("UnknownError", new ErrorReason(1, 999).getReasonString());
    }
}
