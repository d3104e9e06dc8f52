package example;

import com.ericsson.icp.ICPFactory;
import com.ericsson.icp.IPlatform;
import com.ericsson.icp.IProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The README's example: opens the platform, lists the configured profiles, opens each and prints
 * its identity, contacts and registration state.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        IPlatform platform = ICPFactory.createPlatform();
        IPlatform.Version version = platform.getVersion();
        System.out.println("platform " + version.majorVersion + "." + version.minorVersion + ", home " + platform.getICPHome());

        List names = new ArrayList();
        platform.queryAvailableProfiles(names);
        for (Object name : names) {
            IProfile profile = platform.createProfile((String) name);
            IProfile.State state = profile.getState();
            System.out.println("profile " + name + ": " + profile.getIdentity());
            System.out.println("  contacts " + Arrays.toString(profile.getAlternativeContacts()));
            System.out.println("  registration state " + state.registrationState + ", services " + state.availableServiceCount);
            profile.release();
        }
        platform.release();
    }
}
