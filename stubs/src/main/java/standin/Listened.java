package standin;

/**
 * Stand-in for the native platform: an object whose wrapper hands it listener lists, and the
 * natives addListener0 and removeListener0 of all such wrappers. The lists hear the object's
 * events until removeListener0 gets them back.
 */
public abstract class Listened {

    /** The listener lists that addListener0 received. */
    final Listeners lists = new Listeners();

    /** What the object does for a list just added (tell it the state it is in, say); nothing here. */
    void added(Object list) {
    }

    public static int addListener0(Object self, Object list) {
        Listened o = Handles.of(self);
        int handle = o.lists.register(list);
        o.added(list);
        return handle;
    }

    public static long removeListener0(Object self, Object list) {
        return Handles.<Listened>of(self).lists.unregister(list);
    }
}
