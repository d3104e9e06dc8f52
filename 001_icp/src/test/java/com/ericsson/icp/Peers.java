/*
 * Base class for the service and session tests. Before each test it opens two platforms through
 * ICPFactory, a profile on each ("alice" and "bob"), a "chat" service on each, and attaches a
 * Recorder proxy to each service. Every object goes through `keep`, and `close` releases the ones
 * still valid in reverse order of opening, so sessions and services are released before the
 * profiles and platforms that made them. Tests drive one side and read lines from the other side's
 * Recorder. `call` builds an invited session pair and can answer it.
 */
package com.ericsson.icp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.IMSContentContainer;
import com.ericsson.icp.util.ISessionDescription;
import com.ericsson.icp.util.SdpFactory;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;

/**
 * Alice (platform one) and bob (platform two), each with a service of application id "chat" whose
 * listener, like the listeners of their sessions, records every callback as a line of text.
 */
public abstract class Peers {

    static final String ALICE = "sip:alice@ims.example.org";
    static final String BOB = "sip:bob@ims.example.org";

    /**
     * Every object passed to `keep`, in the order it was opened.
     */
    final List<IBase> opened = new ArrayList<>();
    IPlatform platform;
    IService a;
    IService b;
    final Recorder ra = new Recorder();
    final Recorder rb = new Recorder();

    @Before
    public void open() throws Exception {
        // The first platform is kept in a field so that tests can add listeners to it. The second
        // is reached only through bob's profile and service.
        platform = keep(ICPFactory.createPlatform());
        IPlatform other = keep(ICPFactory.createPlatform());
        // Both the profile and its service go through `keep`, so each is released after the test.
        a = keep(keep(platform.createProfile("alice")).createService("chat", "Chat"));
        b = keep(keep(other.createProfile("bob")).createService("chat", "Chat"));
        a.addListener(ra.listener);
        b.addListener(rb.listener);
    }

    @After
    public void close() throws Exception {
        // Walking backwards releases the later objects first, such as sessions, then services,
        // profiles and platforms.
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Skips objects that the test has already released itself.
            if (opened.get(i).isValid()) {
                opened.get(i).release();
            }
        }
    }

    <T extends IBase> T keep(T object) {
        // Returns its argument, so creation calls can be wrapped inline.
        opened.add(object);
        return object;
    }

    static ISessionDescription sdp(String media) throws Exception {
        // A minimal SDP with CRLF line ends and a single media line taken from the argument. For
        // example, sdp("audio 4000 RTP/AVP 0") ends with "m=audio 4000 RTP/AVP 0".
        return SdpFactory.createSessionDescription("v=0\r\no=- 1 1 IN IP4 host.example.org\r\ns=-\r\n"
                + "c=IN IP4 host.example.org\r\nt=0 0\r\nm=" + media + "\r\n");
    }

    /** Alice's session to bob, started with that offer and a text part, and answered where answer is given; {alice's, bob's}. */
    ISession[] call(ISessionDescription offer, ISessionDescription answer) throws Exception {
        ISession out = keep(a.createSession());
        assertEquals(ISession.State.Idle, out.getState());
        out.addListener(ra.listener);
        IMSContentContainer content = SdpFactory.createIMSContentContainer();
        content.addContent(SdpFactory.createIMSContent("render", "text/plain", 0));
        // The session starts with the subject "lunch" and a container that holds one "render"
        // text/plain part.
        out.start(BOB, offer, "lunch", content);
        // Waits for the session that bob's service listener received. `session()` also drops one
        // recorded line, so the next line read is the invitation.
        ISession in = keep(rb.session());
        in.addListener(rb.listener);
        // The expected line holds "false", then the offer's text or the word null, then the
        // container's text.
        rb.expect("processSessionInvitation lunch false " + (offer == null ? null : offer.format()) + " " + content.format());
        // The container is not passed to `keep`, so it is released here, after its text has been
        // used.
        content.release();
        // Without an answer, both sessions are returned still pending.
        if (answer != null) {
            in.acceptInvitation(answer);
            ra.expect("processSessionStarted " + answer.format());
        }
        return new ISession[] {out, in};
    }

    /**
     * Combines three listener interfaces, so one proxy can be added to services, sessions and
     * platforms alike.
     */
    interface Listener extends IServiceListener, ISessionListener, IPlatformListener {
    }

    /**
     * Unlike Runnable, a hook may throw checked exceptions.
     */
    interface Hook {
        void run() throws Exception;
    }

    /** Records each callback as "method arg arg ..."; SDP as its text, bodies as strings, reasons as code and name. */
    static final class Recorder implements InvocationHandler {
        /**
         * `events` holds the recorded lines. `sessions` holds every ISession argument, in arrival
         * order, for `session()`.
         */
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();
        final BlockingQueue<ISession> sessions = new LinkedBlockingQueue<>();
        /** Runs on the event thread before each callback is recorded. */
        volatile Hook hook = () -> { };
        /**
         * Every call on this proxy goes to `invoke` below.
         */
        final Listener listener = (Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Listener.class}, this);

        public Object invoke(Object proxy, Method m, Object[] args) throws Exception {
            // equals and hashCode are answered by identity, without running the hook or recording
            // a line.
            if (m.getName().equals("equals")) {
                return proxy == args[0];
            }
            if (m.getName().equals("hashCode")) {
                return System.identityHashCode(proxy);
            }
            // Running the hook before the line is queued lets a test observe state at the moment
            // of the callback, before its `expect` returns.
            hook.run();
            StringBuilder line = new StringBuilder(m.getName());
            // A call without arguments records just the method name.
            for (Object arg : args == null ? new Object[0] : args) {
                // Sessions are queued for `session()` and are still appended to the line as text.
                if (arg instanceof ISession) {
                    sessions.add((ISession) arg);
                } else if (arg instanceof ISessionDescription) {
                    arg = ((ISessionDescription) arg).format();
                } else if (arg instanceof IMSContentContainer) {
                    arg = ((IMSContentContainer) arg).format();
                } else if (arg instanceof byte[]) {
                    // Bodies are decoded with the default charset.
                    arg = new String((byte[]) arg);
                } else if (arg instanceof ErrorReason) {
                    // A reason is written as its code, a colon and its text. For example:
                    // "8:ESessionNotFound".
                    arg = ((ErrorReason) arg).getReasonCode() + ":" + arg;
                }
                line.append(' ').append(arg);
            }
            events.add(line.toString());
            return null;
        }

        String next() throws InterruptedException {
            // Waits up to 5 seconds, so a callback that never arrives fails as "no callback"
            // instead of hanging.
            String e = events.poll(5, TimeUnit.SECONDS);
            assertNotNull("no callback", e);
            return e;
        }

        /**
         * Compares each given line with the next recorded one, so an extra or reordered callback
         * fails.
         */
        void expect(String... lines) throws InterruptedException {
            for (String line : lines) {
                assertEquals(line, next());
            }
        }

        ISession session() throws InterruptedException {
            ISession s = sessions.poll(5, TimeUnit.SECONDS);
            assertNotNull("no incoming session", s);
            // Drops the next recorded line, which is expected to be the callback that carried the
            // session. Later `expect` calls then start after it.
            next();
            return s;
        }
    }
}
