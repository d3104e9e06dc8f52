/*
 * Gives each test two platforms with one profile each, alice's session to bob already started, and
 * an ordered record of every object created so all of it can be released afterwards. start plays
 * the invitation through: alice starts, bob's service listener receives the incoming session, bob
 * accepts, and alice waits for processSessionStarted. streams() then builds a matching pair of
 * stream media on that session.
 */
package com.ericsson.icp.media;

import com.ericsson.icp.IBase;
import com.ericsson.icp.ICPFactory;
import com.ericsson.icp.IPlatform;
import com.ericsson.icp.IProfile;
import com.ericsson.icp.ISession;
import com.ericsson.icp.ISessionListener;
import com.ericsson.icp.IServiceListener;
import com.ericsson.icp.util.IMediaDescription;
import com.ericsson.icp.util.SdpFactory;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;

/** Test base: an active session from alice to bob; each side's callbacks are recorded in its Calls. */
public abstract class Session {

    protected final Calls alice = new Calls();
    protected final Calls bob = new Calls();
    /** What plain listeners hear: an IMediaListener on alice's stream media while it activates, an IStreamListener. */
    protected final Calls plain = new Calls();
    /**
     * Index 0 belongs to alice and index 1 to bob in each of these arrays.
     */
    protected final IPlatform[] platforms = new IPlatform[2];
    protected final IProfile[] profiles = new IProfile[2];
    protected final ISession[] ends = new ISession[2];
    /**
     * Everything registered through keep, in creation order.
     */
    private final List<IBase> opened = new ArrayList<>();

    @Before
    public void start() throws Exception {
        platforms[0] = keep(ICPFactory.createPlatform());
        platforms[1] = keep(ICPFactory.createPlatform());
        profiles[0] = keep(platforms[0].createProfile("alice"));
        profiles[1] = keep(platforms[1].createProfile("bob"));
        // Bob's service gets its listener before alice starts, so the incoming session is
        // recorded.
        keep(profiles[1].createService("media", "Media")).addListener(bob.of(IServiceListener.class));
        ends[0] = keep(keep(profiles[0].createService("media", "Media")).createSession());
        ends[0].addListener(alice.of(ISessionListener.class));
        ends[0].start("sip:bob@ims.example.org", null, "media", null);
        // Index 1 of the recorded call is the session object bob must accept.
        ends[1] = keep((ISession) bob.next("processIncomingSession")[1]);
        ends[1].acceptInvitation(null);
        alice.next("processSessionStarted");
    }

    @After
    public void end() throws Exception {
        // Releasing in reverse creation order frees sessions and services before the profiles and
        // platforms that made them.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).release();
        }
    }

    /**
     * Registers an object for release after the test and returns it, so creation and registration
     * fit in one expression.
     */
    protected <T extends IBase> T keep(T object) {
        opened.add(object);
        return object;
    }

    /**
     * Prefixes "m=" so callers pass only the value of the media line, such as "audio 4000 RTP/AVP
     * 0".
     */
    protected static IMediaDescription media(String line) throws Exception {
        return SdpFactory.createMediaDescription("m=" + line);
    }

    /** Alice's and bob's stream media of the session, activated for PCMU (payload type 0). */
    protected IStreamMedia[] streams() throws Exception {
        IStreamMedia[] s = {keep(ends[0].createStreamMedia(1)), keep(ends[1].createStreamMedia(1))};
        s[0].addStreamMediaListener(alice.of(IStreamMediaListener.class));
        s[1].addStreamMediaListener(bob.of(IStreamMediaListener.class));
        IMediaListener media = plain.of(IMediaListener.class);
        s[0].addListener(media);
        // The two configurations mirror each other: alice gives port 4000 first and 5000 second,
        // bob the reverse.
        s[0].setConfiguration(media("audio 4000 RTP/AVP 0"), media("audio 5000 RTP/AVP 0"));
        s[1].setConfiguration(media("audio 5000 RTP/AVP 0"), media("audio 4000 RTP/AVP 0"));
        // Both sides and the plain listener must report activation before the streams are handed
        // out.
        alice.next("processMediaActivated");
        bob.next("processMediaActivated");
        plain.next("processMediaActivated");
        s[0].removeListener(media);
        return s;
    }
}
