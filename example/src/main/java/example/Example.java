/*
 * Every callback arrives through a dynamic proxy built by listener, which prints it and puts its
 * name and arguments on the queue of the side it belongs to. main drives the exchange step by
 * step: after each action it calls await on that side's queue and fails unless the next callback
 * there is the one named within five seconds. Each side's service and session share one queue, so
 * callbacks are taken from it in the order they arrive. Objects are released in reverse order of
 * creation, sessions first and the platform last.
 */
package example;

import com.ericsson.icp.ICPFactory;
import com.ericsson.icp.IPlatform;
import com.ericsson.icp.IProfile;
import com.ericsson.icp.IService;
import com.ericsson.icp.IServiceListener;
import com.ericsson.icp.ISession;
import com.ericsson.icp.ISessionListener;
import com.ericsson.icp.util.IMSContentContainer;
import com.ericsson.icp.util.ISessionDescription;
import com.ericsson.icp.util.SdpFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The README's example: opens the platform, lists the configured profiles, opens each and prints
 * its identity, contacts and registration state. Then alice's service sends a message to bob's
 * service and invites it to a session with an SDP offer, which bob accepts with an answer; each
 * side prints the callbacks it receives.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        IPlatform platform = ICPFactory.createPlatform();
        IPlatform.Version version = platform.getVersion();
        System.out.println("platform " + version.majorVersion + "." + version.minorVersion + ", home " + platform.getICPHome());

        // queryAvailableProfiles fills a raw List with profile names, and each profile is opened
        // only to print it and then released.
        List names = new ArrayList();
        platform.queryAvailableProfiles(names);
        for (Object name : names) {
            IProfile profile = platform.createProfile((String) name);
            IProfile.State state = profile.getState();
            System.out.println("profile " + name + ": " + profile.getIdentity());
            System.out.println("  contacts " + Arrays.toString(profile.getAlternativeContacts()));
            System.out.println("  registration state " + state.registrationState + ", services " + state.availableServiceCount);
            profile.release();
        }

        IProfile alice = platform.createProfile("alice");
        IProfile bob = platform.createProfile("bob");
        // Both sides create a service with the same id, "chat", so the message and the invitation
        // sent to bob's identity arrive at bobChat.
        IService aliceChat = alice.createService("chat", "Chat");
        IService bobChat = bob.createService("chat", "Chat");
        BlockingQueue<Object[]> toAlice = new LinkedBlockingQueue<>();
        BlockingQueue<Object[]> toBob = new LinkedBlockingQueue<>();
        aliceChat.addListener(listener(IServiceListener.class, "alice", toAlice));
        bobChat.addListener(listener(IServiceListener.class, "bob", toBob));

        byte[] text = "Lunch at noon?".getBytes();
        aliceChat.sendMessage(bob.getIdentity(), "text/plain", null, text, text.length);
        // Each queue is checked on its own, so the two sides' callbacks are not ordered against
        // each other.
        await(toBob, "processMessage");
        await(toAlice, "processSendMessageResult");

        ISession call = aliceChat.createSession();
        call.addListener(listener(ISessionListener.class, "alice", toAlice));
        // The offer is audio on port 49170 with payload types 0 and 8; bob's answer below keeps
        // only 8.
        ISessionDescription offer = SdpFactory.createSessionDescription("v=0\r\no=alice 1 1 IN IP4 desk.example.org\r\n"
                + "s=lunch\r\nc=IN IP4 desk.example.org\r\nt=0 0\r\nm=audio 49170 RTP/AVP 0 8\r\n");
        IMSContentContainer content = SdpFactory.createIMSContentContainer();
        content.addContent(SdpFactory.createIMSContent("render", "text/plain", 0));
        call.start(bob.getIdentity(), offer, "lunch", content);
        content.release();
        // The first callback on bob's queue is processIncomingSession, and its first argument is
        // the new session. bob's listener is added to that session so its callbacks also reach
        // bob's queue.
        ISession incoming = (ISession) await(toBob, "processIncomingSession")[0];
        incoming.addListener(listener(ISessionListener.class, "bob", toBob));
        await(toBob, "processSessionInvitation");
        incoming.alert();
        await(toAlice, "processSessionAlerting");
        incoming.acceptInvitation(SdpFactory.createSessionDescription("v=0\r\no=bob 2 1 IN IP4 laptop.example.org\r\n"
                + "s=lunch\r\nc=IN IP4 laptop.example.org\r\nt=0 0\r\nm=audio 51372 RTP/AVP 8\r\n"));
        await(toAlice, "processSessionStarted");
        System.out.println("session states: alice " + call.getState() + ", bob " + incoming.getState() + " (1 = Active)");

        // alice ends the call, and the test waits for processSessionEnded on bob's side before
        // anything is released.
        call.end();
        await(toBob, "processSessionEnded");
        incoming.release();
        call.release();
        aliceChat.release();
        bobChat.release();
        alice.release();
        bob.release();
        platform.release();
    }

    /**
     * A listener that prints each callback with its arguments (SDP as its text, bodies as text)
     * and hands the arguments to the queue.
     */
    static <T> T listener(Class<T> type, String who, BlockingQueue<Object[]> received) {
        // Methods declared by Object are answered without printing or queuing: equals compares
        // identity, hashCode uses the identity hash, and toString gives the side's name.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : who;
            }
            StringBuilder line = new StringBuilder(who + " received " + method.getName());
            // A callback with no parameters gets null args, which the loop replaces with an empty
            // array; the queue still receives the null.
            for (Object arg : args == null ? new Object[0] : args) {
                // Byte arrays are printed as text in the default charset, sessions as their state,
                // and SDP and content as their formatted text, indented.
                Object shown = arg instanceof byte[] ? "\"" + new String((byte[]) arg) + "\""
                        : arg instanceof ISessionDescription ? indent("SDP", ((ISessionDescription) arg).format())
                        : arg instanceof ISession ? "a session in state " + ((ISession) arg).getState()
                        : arg instanceof IMSContentContainer ? indent("content", ((IMSContentContainer) arg).format())
                        : arg;
                line.append("\n  ").append(shown);
            }
            System.out.println(line);
            received.add(new Object[] {method.getName(), args});
            return null;
        }));
    }

    static String indent(String what, String text) {
        // For example, indent("SDP", "v=0\r\ns=x\r\n") gives "SDP", then "    v=0" and "    s=x"
        // on lines of their own.
        return what + "\n    " + text.trim().replace("\r\n", "\n    ");
    }

    /** The arguments of the next callback, which must be the one named. */
    static Object[] await(BlockingQueue<Object[]> received, String callback) throws InterruptedException {
        // Waits at most five seconds. A timeout, or any other callback arriving first, throws and
        // names what came, and the callback that did come is consumed by the check.
        Object[] next = received.poll(5, TimeUnit.SECONDS);
        if (next == null || !next[0].equals(callback)) {
            throw new IllegalStateException("expected " + callback + ", got " + (next == null ? "nothing" : next[0]));
        }
        return (Object[]) next[1];
    }
}
