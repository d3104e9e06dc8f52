package standin;

/** Stand-in for the native platform: an RLS group (natives of PGM.RLSGroup in Group and Entry). */
public final class RLSGroup extends Group {

    RLSGroup(String name) {
        super(name);
    }

    @Override
    Group blank() {
        return new RLSGroup(name);
    }

    @Override
    String wrapper() {
        return "com.ericsson.icp.services.PGM.RLSGroup";
    }
}
