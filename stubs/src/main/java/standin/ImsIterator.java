package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for the native platform: an iterator over a native collection (natives of
 * util.ImsIterator, which PoC's PoCIterator inherits). It stands on the first element; hasNext tells whether there is a current
 * element, getElement wraps it in the wrapper of the collection's element type, next moves on.
 */
public class ImsIterator {

    final List<Object> elements;
    final Function<Object, Object> wrap;
    int cursor;

    public ImsIterator(List<?> elements, Function<Object, Object> wrap) {
        this.elements = new ArrayList<>(elements);
        this.wrap = wrap;
    }

    public static void reset0(Object self) {
        Handles.<ImsIterator>of(self).cursor = 0;
    }

    public static void next0(Object self) {
        ImsIterator it = Handles.of(self);
        if (it.cursor < it.elements.size()) {
            it.cursor++;
        }
    }

    public static boolean hasNext0(Object self) {
        ImsIterator it = Handles.of(self);
        return it.cursor < it.elements.size();
    }

    public static Object getElement0(Object self) throws Exception {
        ImsIterator it = Handles.of(self);
        if (it.cursor >= it.elements.size()) {
            throw new Exception("no element at the iterator's position");
        }
        return it.wrap.apply(it.elements.get(it.cursor));
    }

    public static void release0(Object self) {
        Handles.release(self);
    }

    /** A separate iterator over the same elements, at the same position. */
    public static int clone0(Object self) {
        ImsIterator it = Handles.of(self);
        ImsIterator copy = new ImsIterator(it.elements, it.wrap);
        copy.cursor = it.cursor;
        return Handles.put(copy);
    }
}
