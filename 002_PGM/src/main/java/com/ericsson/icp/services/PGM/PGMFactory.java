package com.ericsson.icp.services.PGM;

import com.ericsson.icp.IProfile;
import com.ericsson.icp.util.Buddy;
import com.ericsson.icp.util.IBuddy;
import com.ericsson.icp.util.IPdmDevice;
import com.ericsson.icp.util.IPdmPerson;
import com.ericsson.icp.util.IPresentity;
import com.ericsson.icp.util.ITuple;
import com.ericsson.icp.util.PdmDevice;
import com.ericsson.icp.util.PdmPerson;
import com.ericsson.icp.util.Presentity;
import com.ericsson.icp.util.Tuple;

/**
 * PGMFactory class.
 *
 * <p> The PGMFactory class is used to create PGM services objects.
 */
public class PGMFactory {

    /**
     * creates buddy.
     *
     * @param buddyStr The buddy uri
     * @return IBuddy handler
     * @throws Exception create failed
     */
    public static IBuddy createBuddy(java.lang.String buddyStr) throws Exception {

        // The native side returns an int handle where 0 means creation failed. A wrapper is only
        // ever built around a non-zero handle.
        int ptr = createBuddy0(buddyStr);

        if (0 == ptr) {
            throw new Exception("creat object error");
        } else {
            return new Buddy(ptr);
        }
    }

    /**
     * creates group.
     *
     * @param groupStr name of the group
     * @return IRLSGroup handler
     * @throws Exception creation failure
     */
    public static IRLSGroup createGroup(java.lang.String groupStr) throws Exception {

        int ptr = createGroup0(groupStr);

        if (0 == ptr) {
            throw new Exception("creat object error");
        } else {
            return new RLSGroup(ptr);
        }
    }

    /**
     * creates tuple.
     *
     * @return ITuple handler
     * @throws Exception creation failure
     */
    public static ITuple createTuple() throws Exception {

        int ptr = createTuple0();

        if (0 == ptr) {
            throw new Exception("creat object error");
        } else {
            return new Tuple(ptr);
        }

    }

    /**
     * creates pdm person.
     *
     * @return IPdmPerson handler
     * @throws Exception creation failure
     */
    public static IPdmPerson createPdmPerson() throws Exception {

        int ptr = createPdmPerson0();

        if (0 == ptr) {
            throw new Exception("creat object error");
        } else {
            return new PdmPerson(ptr);
        }

    }

    /**
     * creates pdm device.
     *
     * @return IPdmDevice handler
     * @throws Exception creation failure
     */
    public static IPdmDevice createPdmDevice() throws Exception {

        int ptr = createPdmDevice0();

        if (0 == ptr) {
            throw new Exception("creat object error");
        } else {
            return new PdmDevice(ptr);
        }
    }

    /**
     * creates presentity.
     *
     * @return IPresentity handler
     * @throws Exception creation failure
     */
    public static IPresentity createPresentity() throws Exception {

        int ptr = createPresentity0();

        if (0 == ptr) {
            throw new Exception("creat object error");
        } else {
            return new Presentity(ptr);
        }
    }

    /**
     * creates presence.
     *
     * @param profile IProfile handler
     * @return IPresence handler
     * @throws Exception creation failure
     */
    public static IPresence createPresence(IProfile profile) throws Exception {
        // A null profile is rejected here, so the native call never receives it.
        if (null == profile) {
            throw new Exception("invalid argument");
        }
        int ptr = createPresence0(profile);

        if (0 == ptr) {
            throw new Exception("creat object error");
        } else {
            return new Presence(ptr);
        }
    }

    /**
     * creates RLS manager.
     *
     * @param profile IProfile handler
     * @return IRLSManager handler
     * @throws Exception creation failure
     */
    public static IRLSManager createRLSManager(IProfile profile) throws Exception {
        // Same null-profile guard as createPresence, applied before any native work.
        if (null == profile) {
            throw new Exception("invalid argument");
        }
        int ptr = createRLSManager0(profile);

        if (0 == ptr) {
            throw new Exception("creat object error");
        } else {
            return new RLSManager(ptr);
        }

    }

    /**
     * Only the static factory methods are used; no instances.
     */
    private PGMFactory() {
    }

    private native static int createBuddy0(java.lang.String buddyStr);

    private native static int createGroup0(java.lang.String groupStr);

    private native static int createTuple0();

    private native static int createPdmPerson0();

    private native static int createPdmDevice0();

    private native static int createPresentity0();

    private native static int createPresence0(IProfile profile);

    private native static int createRLSManager0(IProfile profile);

    static {
        // Loaded in the static initializer so the native methods resolve before first use.
        // Presence and RLSGroup load the same library; a repeat load in the same class loader has
        // no effect.
        System.loadLibrary("PGMJNI_0x200012BB");
    }
}
