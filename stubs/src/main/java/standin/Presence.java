package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native platform: a presence client of a profile (natives of PGM.Presence) and
 * the presence server, which keeps each identity's published presence, watchers and access policy
 * in memory. The published document is stored with its attribute entity set to the publisher's
 * identity; every watcher that the publisher has not blocked gets a copy of it on subscribing, on
 * each update and when it is allowed again. Subscriptions are to configured identities; to a group,
 * they go to the members of the subscriber's stored RLS group of that name. They last until they
 * are ended or the client is released (the time to live is not kept).
 */
public final class Presence extends Client {

    /** The presence server's data, by identity. */
    private static final Map<String, Server> SERVER = new HashMap<>();
    private static int requests;

    Presence(String identity) {
        super(identity);
    }

    /** What the presence server keeps of one identity. */
    private static final class Server {
        Presentity published;
        final java.util.List<Sub> watchers = new ArrayList<>();
        final java.util.List<Sub> watcherInfo = new ArrayList<>();
        final java.util.List<String> allowed = new ArrayList<>();
        final java.util.List<String> blocked = new ArrayList<>();
    }

    /** A client's subscription, by request id, keyed by the URI of the buddy or group it named. */
    private record Sub(Presence client, String id, String key) {
    }

    private static Server server(String uri) {
        for (Map.Entry<String, Server> e : SERVER.entrySet()) {
            if (Network.same(e.getKey(), uri)) {
                return e.getValue();
            }
        }
        Server s = new Server();
        SERVER.put(uri, s);
        return s;
    }

    private static String id(String requestId) {
        return requestId != null ? requestId : "presence-" + ++requests;
    }

    private static boolean listed(java.util.List<String> uris, String uri) {
        return uris.stream().anyMatch(u -> Network.same(u, uri));
    }

    private void result(String event, boolean success, String id, String failure) {
        lists.fire(event, success, id, success ? null : failure);
    }

    /** Sends the watcher a copy of the published presence, unless it is blocked. */
    private static void send(Server s, Sub w) {
        if (s.published != null && !listed(s.blocked, w.client.identity)) {
            w.client.lists.fire("processSubscribeNotification", w.id,
                    Reflect.wrap("com.ericsson.icp.util.Presentity", s.published.copy()));
        }
    }

    /** Sends the watcher-info subscriber the identity's watchers. */
    private static void info(Server s, Sub to) {
        java.util.List<Watcher> list = new ArrayList<>();
        for (Sub w : s.watchers) {
            String status = listed(s.blocked, w.client.identity) ? "terminated" : "active";
            list.add(new Watcher(w.id, "presence", status, w.client.identity));
        }
        to.client.lists.fire("processWatcherInfo", to.id, Reflect.wrap("com.ericsson.icp.util.ImsIterator",
                new ImsIterator(list, o -> Reflect.wrap("com.ericsson.icp.util.Watcher", o))));
    }

    private static void changed(Server s) {
        s.watcherInfo.forEach(to -> info(s, to));
    }

    private static void watch(Presence me, String id, String key, String uri) {
        Server s = server(uri);
        s.watchers.removeIf(w -> w.client == me && Network.same(w.key, key));
        Sub w = new Sub(me, id, key);
        s.watchers.add(w);
        changed(s);
        send(s, w);
    }

    /** Ends the client's subscriptions with that key; the request id they had, or null. */
    private static String unwatch(Presence me, String key) {
        String id = null;
        for (Server s : SERVER.values()) {
            for (Sub w : new ArrayList<>(s.watchers)) {
                if (w.client == me && Network.same(w.key, key)) {
                    s.watchers.remove(w);
                    id = w.id;
                    changed(s);
                }
            }
        }
        return id;
    }

    public static synchronized int getPresentity0(Object self) {
        Presentity published = server(Handles.<Presence>of(self).identity).published;
        return Handles.put(published == null ? new Presentity() : published.copy());
    }

    public static synchronized long updatePresentity0(Object self, Object presentity) {
        Presence me = Handles.of(self);
        Presentity doc = Handles.of(presentity);
        if (doc == null) {
            return Status.INVALID_ARGUMENT;
        }
        Server s = server(me.identity);
        s.published = doc.copy();
        s.published.values.put("attribute:entity", new String[] {me.identity});
        me.lists.fire("processUpdatePresentityResult", true);
        s.watchers.forEach(w -> send(s, w));
        return Status.OK;
    }

    public static synchronized long subscribeToPresentity0(Object self, String requestId, Object buddy, int ttl) {
        Entry b = Handles.of(buddy);
        if (b == null) {
            return Status.INVALID_ARGUMENT;
        }
        subscribe(self, requestId, ListManager.profile(b.uri) != null, b.uri, b.uri, java.util.List.of(b.uri));
        return Status.OK;
    }

    /** Answers a subscription (found: to what exists) and watches the configured identities among the URIs. */
    private static void subscribe(Object self, String requestId, boolean found, String what, String key,
            java.util.List<String> uris) {
        Presence me = Handles.of(self);
        String id = id(requestId);
        me.result("processSubscribeResult", found, id, what + ": " + Status.text(Status.NOT_FOUND));
        for (String uri : uris) {
            if (ListManager.profile(uri) != null) {
                watch(me, id, key, uri);
            }
        }
    }

    public static synchronized long unSubscribeToPresentity0(Object self, String requestId, Object buddy) {
        Entry b = Handles.of(buddy);
        return b == null ? Status.INVALID_ARGUMENT : unsubscribe(self, requestId, b.uri);
    }

    private static long unsubscribe(Object self, String requestId, String key) {
        Presence me = Handles.of(self);
        String id = unwatch(me, key);
        me.result("processUnsubscribeResult", id != null, id != null ? id : id(requestId), key + ": not subscribed");
        return Status.OK;
    }

    public static synchronized long subscribeToGroup0(Object self, String requestId, Object group, int ttl) {
        Group g = Handles.of(group);
        if (g == null) {
            return Status.INVALID_ARGUMENT;
        }
        Group stored = Group.find(RLSManager.store(Handles.<Presence>of(self).identity), g.name);
        java.util.List<String> uris = new ArrayList<>();
        if (stored != null) {
            stored.uris(uris);
        }
        subscribe(self, requestId, stored != null, g.name, stored == null ? null : stored.uri, uris);
        return Status.OK;
    }

    public static synchronized long unSubscribeToGroup0(Object self, String requestId, Object group) {
        Group g = Handles.of(group);
        return g == null ? Status.INVALID_ARGUMENT
                : unsubscribe(self, requestId, Group.uri(Handles.<Presence>of(self).identity, g.name));
    }

    public static synchronized long subscribeWatcherInfo0(Object self, String requestId, int ttl) {
        Presence me = Handles.of(self);
        Server s = server(me.identity);
        s.watcherInfo.removeIf(w -> w.client == me);
        Sub to = new Sub(me, id(requestId), null);
        s.watcherInfo.add(to);
        me.result("processSubscribeResult", true, to.id, null);
        info(s, to);
        return Status.OK;
    }

    public static synchronized long unSubscribeWatcherInfo0(Object self, String requestId) {
        Presence me = Handles.of(self);
        Sub to = server(me.identity).watcherInfo.stream().filter(w -> w.client == me).findFirst().orElse(null);
        server(me.identity).watcherInfo.remove(to);
        me.result("processUnsubscribeResult", to != null, to != null ? to.id : id(requestId), "not subscribed");
        return Status.OK;
    }

    private static int uris(java.util.List<String> list) {
        java.util.List<Uri> uris = new ArrayList<>();
        list.forEach(u -> uris.add(new Uri(u)));
        return Handles.put(new ImsIterator(uris, o -> Reflect.wrap("com.ericsson.icp.util.Uri", o)));
    }

    public static synchronized int getAllowedWatcherList0(Object self) {
        return uris(server(Handles.<Presence>of(self).identity).allowed);
    }

    public static synchronized int getBlockedWatcherList0(Object self) {
        return uris(server(Handles.<Presence>of(self).identity).blocked);
    }

    public static synchronized long allowWatcher0(Object self, Object buddy) {
        return policy(self, buddy, true);
    }

    public static synchronized long blockWatcher0(Object self, Object buddy) {
        return policy(self, buddy, false);
    }

    /** Moves the buddy to the allowed or the blocked list; an allowed watcher that was blocked is sent the presence. */
    private static long policy(Object self, Object buddy, boolean allow) {
        Presence me = Handles.of(self);
        Entry b = Handles.of(buddy);
        if (b == null) {
            return Status.INVALID_ARGUMENT;
        }
        Server s = server(me.identity);
        boolean wasBlocked = listed(s.blocked, b.uri);
        (allow ? s.blocked : s.allowed).removeIf(u -> Network.same(u, b.uri));
        java.util.List<String> to = allow ? s.allowed : s.blocked;
        if (!listed(to, b.uri)) {
            to.add(b.uri);
        }
        me.lists.fire(allow ? "processAllowWatcherResult" : "processBlockWatcherResult", true);
        changed(s);
        for (Sub w : s.watchers) {
            if (allow && wasBlocked && Network.same(w.client.identity, b.uri)) {
                send(s, w);
            }
        }
        return Status.OK;
    }

    /** When the last handle goes, the client's subscriptions end. */
    public static synchronized void release0(Object self) {
        Presence me = Handles.releaseLast(self);
        if (me != null) {
            for (Server s : SERVER.values()) {
                s.watcherInfo.removeIf(w -> w.client == me);
                if (s.watchers.removeIf(w -> w.client == me)) {
                    changed(s);
                }
            }
        }
    }
}
