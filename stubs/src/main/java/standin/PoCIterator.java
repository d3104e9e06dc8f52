package standin;

import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for the native platform: natives of PoC's PoCIterator, those of an ImsIterator (over
 * groups, members, rules, attributes, parents).
 */
public final class PoCIterator extends ImsIterator {

    private PoCIterator() {
        super(List.of(), null);
    }

    /** A handle to a new iterator over the elements, each wrapped by wrap. */
    static int over(List<?> elements, Function<Object, Object> wrap) {
        return Handles.put(new ImsIterator(elements, wrap));
    }

    /** Wraps an element in a new wrapper of that PoC class. */
    static Function<Object, Object> as(String pocClass) {
        return o -> Reflect.wrap(PoCFactory.PACKAGE + pocClass, o);
    }
}
