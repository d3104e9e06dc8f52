package standin;

import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for the native platform: natives of PoC's PoCIterator, over an ImsIterator (groups,
 * members, rules, attributes, parents).
 */
public final class PoCIterator {

    private PoCIterator() {
    }

    /** A handle to a new iterator over the elements, each wrapped by wrap. */
    static int over(List<?> elements, Function<Object, Object> wrap) {
        return Handles.put(new ImsIterator(elements, wrap));
    }

    /** Wraps an element in a new wrapper of that PoC class. */
    static Function<Object, Object> as(String pocClass) {
        return o -> Reflect.wrap(PoCFactory.PACKAGE + pocClass, o);
    }

    public static void reset0(Object self) {
        ImsIterator.reset0(self);
    }

    public static void next0(Object self) {
        ImsIterator.next0(self);
    }

    public static boolean hasNext0(Object self) {
        return ImsIterator.hasNext0(self);
    }

    public static Object getElement0(Object self) throws Exception {
        return ImsIterator.getElement0(self);
    }

    public static void release0(Object self) {
        ImsIterator.release0(self);
    }

    public static int clone0(Object self) {
        return ImsIterator.clone0(self);
    }
}
