/*
 * Each native looks the document up by its handle and works on the fields it inherits from Doc or
 * on the three lists here. copy() copies every tuple, person and device as well, so a copied
 * document shares no element with its source. Adding an id that is already listed replaces that
 * element at its old position. Removing an id that is not listed, or passing an element whose
 * handle gives null, changes nothing.
 */
package standin;

import java.util.ArrayList;

/**
 * Stand-in for the native platform: a presence document (natives of util.Presentity). Attributes
 * and notes are kept by name and language; tuples, persons and devices are kept as copies of what
 * the caller adds, by id (adding or modifying replaces the element with that id), and listed in
 * the order they were added.
 */
public final class Presentity extends Doc {

    final java.util.List<Doc> tuples = new ArrayList<>();
    final java.util.List<Doc> persons = new ArrayList<>();
    final java.util.List<Doc> devices = new ArrayList<>();

    Presentity() {
        super((String) null);
    }

    private Presentity(Presentity source) {
        super(source);
        source.tuples.forEach(t -> tuples.add(t.copy()));
        source.persons.forEach(p -> persons.add(p.copy()));
        source.devices.forEach(d -> devices.add(d.copy()));
    }

    @Override
    Presentity copy() {
        return new Presentity(this);
    }

    /** Puts a copy of the element in place of the one with its id (keep), or drops that one. */
    private static void change(java.util.List<Doc> list, Object element, boolean keep) {
        Doc doc = Handles.of(element);
        if (doc == null) {
            return;
        }
        int i = 0;
        while (i < list.size() && !list.get(i).id.equals(doc.id)) {
            i++;
        }
        if (i < list.size()) {
            list.remove(i);
        }
        if (keep) {
            list.add(i, doc.copy());
        }
    }

    private static int iterate(java.util.List<Doc> list, String wrapper) {
        return Handles.put(new ImsIterator(list, o -> Reflect.wrap(wrapper, o)));
    }

    private static Presentity of(Object self) {
        return Handles.of(self);
    }

    public static String getAttribute0(Object self, String name) {
        return value(self, "attribute:" + name);
    }

    public static void addAttribute0(Object self, String name, String value) {
        put(self, "attribute:" + name, value);
    }

    public static void removeAttribute0(Object self, String name) {
        del(self, "attribute:" + name);
    }

    public static void modifyAttribute0(Object self, String name, String value) {
        put(self, "attribute:" + name, value);
    }

    public static String getNote0(Object self, String lang) {
        return value(self, "note:" + lang);
    }

    public static void addNote0(Object self, String lang, String note) {
        put(self, "note:" + lang, note);
    }

    public static void removeNote0(Object self, String lang) {
        del(self, "note:" + lang);
    }

    public static void modifyNote0(Object self, String lang, String note) {
        put(self, "note:" + lang, note);
    }

    public static int getTupleIterator0(Object self) {
        return iterate(of(self).tuples, "com.ericsson.icp.util.Tuple");
    }

    public static void addTuple0(Object self, Object tuple) {
        change(of(self).tuples, tuple, true);
    }

    public static void removeTuple0(Object self, Object tuple) {
        change(of(self).tuples, tuple, false);
    }

    public static void modifyTuple0(Object self, Object tuple) {
        change(of(self).tuples, tuple, true);
    }

    public static int getPdmPersonIterator0(Object self) {
        return iterate(of(self).persons, "com.ericsson.icp.util.PdmPerson");
    }

    public static void addPdmPerson0(Object self, Object person) {
        change(of(self).persons, person, true);
    }

    public static void removePdmPerson0(Object self, Object person) {
        change(of(self).persons, person, false);
    }

    public static void modifyPdmPerson0(Object self, Object person) {
        change(of(self).persons, person, true);
    }

    public static int getPdmDeviceIterator0(Object self) {
        return iterate(of(self).devices, "com.ericsson.icp.util.PdmDevice");
    }

    public static void addPdmDevice0(Object self, Object device) {
        change(of(self).devices, device, true);
    }

    public static void removePdmDevice0(Object self, Object device) {
        change(of(self).devices, device, false);
    }

    public static void modifyPdmDevice0(Object self, Object device) {
        change(of(self).devices, device, true);
    }
}
