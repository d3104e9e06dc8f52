package standin;

/** Stand-in for the native platform: a contact list (natives of util.List in Group and Entry). */
public final class List extends Group {

    List(String name) {
        super(name);
    }

    @Override
    Group blank() {
        return new List(name);
    }

    @Override
    String wrapper() {
        return "com.ericsson.icp.util.List";
    }
}
