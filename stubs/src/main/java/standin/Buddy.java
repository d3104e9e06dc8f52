package standin;

/** Stand-in for the native platform: a buddy, an entry named by its URI (natives of util.Buddy in Entry). */
public final class Buddy extends Entry {

    Buddy(String uri) {
        this.uri = uri;
    }

    @Override
    Entry copy() {
        return fill(new Buddy(uri));
    }

    @Override
    String wrapper() {
        return "com.ericsson.icp.util.Buddy";
    }
}
