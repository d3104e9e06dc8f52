package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native platform: a service of a profile and the natives of ImsService. A
 * request to a URI reaches the first service with the sender's application id on the opened
 * profile of that identity. Results that fail carry a code of ErrorReason's row 1 (8, NotFound,
 * for a URI that reaches no service; 1, RemoteRejected, for a refused refer). Arguments are read
 * in the order IService documents them.
 */
public final class ImsService extends Listened {

    static final long NOT_FOUND = 8;
    static final long REJECTED = 1;

    /** Subscriptions of services outside sessions. */
    private static final List<Subscription> SUBSCRIPTIONS = new ArrayList<>();
    /** The server's publications by identity and event. */
    private static final Map<String, Publication> PUBLICATIONS = new HashMap<>();
    /** Refers outside sessions, by id. */
    private static final Map<String, Refer> REFERS = new HashMap<>();
    private static long ids;

    final ImsClientProfile profile;
    final String appId;
    final String name;
    /** Options requests waiting for answerOptions0: requester identity -> {service, its identity argument}. */
    private final Map<String, Object[]> options = new HashMap<>();

    ImsService(ImsClientProfile profile, String appId, String name) {
        this.profile = profile;
        this.appId = appId;
        this.name = name;
    }

    /** A subscription of a service to an event of an identity. */
    private record Subscription(ImsService service, String uri, String identity, String event) {
    }

    private record Publication(String type, String etag, byte[] body) {
    }

    /** A refer from one party (service or session) to the other; accepted once answered yes. */
    static final class Refer {
        final Object from;
        final Object to;
        boolean accepted;

        Refer(Object from, Object to) {
            this.from = from;
            this.to = to;
        }

        /** The refer of that id that the party received, or null. */
        static Refer received(Map<String, Refer> refers, String id, Object party) {
            Refer r = refers.get(id);
            return r != null && r.to == party ? r : null;
        }
    }

    /** The service a request of this one to the URI reaches, or null. */
    ImsService reach(String uri) {
        ImsClientProfile target = Network.route(uri);
        List<ImsService> found = target == null ? List.of() : target.services(appId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first len bytes of body (none for null and 0), or null where they are not there. */
    static byte[] bytes(byte[] body, int len) {
        if (body == null) {
            return len == 0 ? new byte[0] : null;
        }
        return len < 0 || len > body.length ? null : Arrays.copyOf(body, len);
    }

    /** An SDP's text as the bytes of a body, or null for no SDP. */
    static byte[] sdpBody(Object description) {
        return description == null ? null : ((String) Reflect.call(description, "format")).getBytes();
    }

    public static int createSession0(Object self) {
        return Handles.put(new ImsSession(Handles.of(self)));
    }

    /** IService.subscribe(requestUri, event, contentType, content, contentLength, identity). */
    public static synchronized long subscribe0(Object self, String uri, String event, String type, String content,
            int length, String identity) {
        ImsService s = Handles.of(self);
        ImsService to = s.reach(uri);
        s.lists.fire("processSubscribeResult", to != null, uri, identity, to != null ? 0L : NOT_FOUND);
        if (to != null) {
            Subscription sub = new Subscription(s, uri, to.profile.identity, event);
            SUBSCRIPTIONS.add(sub);
            Publication p = PUBLICATIONS.get(to.profile.identity + '\n' + event);
            if (p != null) {
                notify(sub, p);
            }
        }
        return Status.OK;
    }

    private static void notify(Subscription sub, Publication p) {
        sub.service.lists.fire("processSubscribeNotification", sub.uri, sub.event, p.type, p.etag,
                p.body.clone(), p.body.length);
    }

    public static synchronized long unSubscribe0(Object self, String uri, String event, String identity) {
        ImsService s = Handles.of(self);
        boolean found = SUBSCRIPTIONS.removeIf(
                sub -> sub.service == s && sub.event.equals(event) && Network.same(sub.identity, uri));
        s.lists.fire("processUnsubscribeResult", found, uri, identity, found ? 0L : NOT_FOUND);
        if (found) {
            s.lists.fire("processSubscribeEnded", uri, event, "terminated");
        }
        return Status.OK;
    }

    /** IService.publish(requestUri, event, contentType, eTag, content, length, expires). */
    public static synchronized long publish0(Object self, String uri, String event, String type, String etag,
            byte[] body, int length, int expires) {
        byte[] data = bytes(body, length);
        if (data == null) {
            return Status.INVALID_ARGUMENT;
        }
        ImsService s = Handles.of(self);
        ImsClientProfile target = Network.route(uri);
        s.lists.fire("processPublishResult", target != null, uri, etag, target != null ? 0L : NOT_FOUND);
        if (target != null) {
            Publication p = new Publication(type, etag, data);
            PUBLICATIONS.put(target.identity + '\n' + event, p);
            for (Subscription sub : SUBSCRIPTIONS) {
                if (sub.identity.equals(target.identity) && sub.event.equals(event)) {
                    notify(sub, p);
                }
            }
        }
        return Status.OK;
    }

    public static synchronized long unPublish0(Object self, String uri, String event, String identity) {
        ImsService s = Handles.of(self);
        ImsClientProfile target = Network.route(uri);
        boolean found = target != null && PUBLICATIONS.remove(target.identity + '\n' + event) != null;
        s.lists.fire("processPublishResult", found, uri, identity, found ? 0L : NOT_FOUND);
        return Status.OK;
    }

    /** The receiver gets processRefer(sender, id, referredBy, referTo, body, length); returns the id. */
    public static synchronized String refer0(Object self, String uri, String referTo, String referredBy, String type,
            byte[] body, int length) throws Exception {
        byte[] data = bytes(body, length);
        if (data == null) {
            throw new Exception(Status.text(Status.INVALID_ARGUMENT));
        }
        ImsService s = Handles.of(self);
        ImsService to = s.reach(uri);
        String id = "refer-" + ++ids;
        if (to == null) {
            s.lists.fire("processReferResult", false, id, NOT_FOUND);
        } else {
            REFERS.put(id, new Refer(s, to));
            to.lists.fire("processRefer", s.profile.identity, id, referredBy, referTo, data, length);
        }
        return id;
    }

    public static synchronized long answerRefer0(Object self, boolean accept, String id) {
        Refer r = Refer.received(REFERS, id, Handles.of(self));
        if (r == null) {
            return Status.NOT_FOUND;
        }
        if (accept) {
            r.accepted = true;
        } else {
            REFERS.remove(id);
        }
        ((ImsService) r.from).lists.fire("processReferResult", accept, id, accept ? 0L : REJECTED);
        return Status.OK;
    }

    /** The receiver of an accepted refer tells the sender; before it is accepted the result is false, -7. */
    public static synchronized long sendReferNotify0(Object self, String id, int code) {
        ImsService s = Handles.of(self);
        Refer r = Refer.received(REFERS, id, s);
        if (r == null) {
            return Status.NOT_FOUND;
        }
        if (r.accepted) {
            ((ImsService) r.from).lists.fire("processReferNotification", id, code);
        }
        s.lists.fire("processReferNotifyResult", r.accepted, id, r.accepted ? 200L : -7L);
        return Status.OK;
    }

    /** Either party ends the refer; both are told. */
    public static synchronized long endrefer0(Object self, String id) {
        Refer r = REFERS.get(id);
        Object s = Handles.of(self);
        if (r == null || r.from != s && r.to != s) {
            return Status.NOT_FOUND;
        }
        REFERS.remove(id);
        ((ImsService) r.from).lists.fire("processReferEnded", id);
        ((ImsService) r.to).lists.fire("processReferEnded", id);
        return Status.OK;
    }

    /** IService.sendMessage(requestUri, contentType, identity, content, length). */
    public static synchronized long sendMessage0(Object self, String uri, String type, String identity, byte[] body,
            int length) {
        byte[] data = bytes(body, length);
        if (data == null) {
            return Status.INVALID_ARGUMENT;
        }
        ImsService s = Handles.of(self);
        ImsService to = s.reach(uri);
        if (to != null) {
            to.lists.fire("processMessage", s.profile.identity, type, data, length);
        }
        s.lists.fire("processSendMessageResult", to != null, ++ids);
        return Status.OK;
    }

    public static synchronized long sendOptions0(Object self, String uri, String identity, Object sdp) {
        ImsService s = Handles.of(self);
        ImsService to = s.reach(uri);
        byte[] body = sdpBody(sdp);
        if (to == null) {
            s.lists.fire("processSendOptionsResult", false, uri, identity, null, null, 0, NOT_FOUND);
            return Status.OK;
        }
        to.options.put(s.profile.identity, new Object[] {s, identity});
        to.lists.fire("processOptions", s.profile.identity, identity, body == null ? null : "application/sdp",
                body, body == null ? 0 : body.length);
        return Status.OK;
    }

    /** Answers the options request of the identity uri. */
    public static synchronized long answerOptions0(Object self, String uri, String identity, Object sdp) {
        ImsService s = Handles.of(self);
        for (Iterator<Map.Entry<String, Object[]>> it = s.options.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object[]> e = it.next();
            if (Network.same(e.getKey(), uri)) {
                it.remove();
                byte[] body = sdpBody(sdp);
                ((ImsService) e.getValue()[0]).lists.fire("processSendOptionsResult", true,
                        s.profile.identity, e.getValue()[1], body == null ? null : "application/sdp", body,
                        body == null ? 0 : body.length, 0L);
                return Status.OK;
            }
        }
        return Status.NOT_FOUND;
    }

    public static int clone0(Object self) {
        return Handles.copy(self);
    }

    /** The service leaves its profile, and its subscriptions end, when its last handle is released. */
    public static void release0(Object self) {
        ImsService service = Handles.releaseLast(self);
        if (service != null) {
            synchronized (service.profile) {
                service.profile.services.remove(service);
            }
            synchronized (ImsService.class) {
                SUBSCRIPTIONS.removeIf(sub -> sub.service == service);
            }
            service.profile.stateChanged();
        }
    }
}
