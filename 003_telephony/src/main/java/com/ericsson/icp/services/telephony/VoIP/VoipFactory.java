package com.ericsson.icp.services.telephony.VoIP;

import com.ericsson.icp.IProfile;

/**
 * VOIP object factory. All the other VOIP objects can only be created using
 * this factory.
 * 
 */

public class VoipFactory {

	/**
	 * create a VOIP Phone object.
	 * 
	 * @param voipProfile
	 *            Profile to be used.
	 * @param fileName
	 *            log file name.
	 * @return IVoipPhone_t
	 */
	public static IVoipPhone createVoipPhone(IProfile voipProfile,
			String fileName) throws Exception {
		// Returns the native phone address, or 0 if creation failed.
		int p = createVoipPhone0(voipProfile, fileName);

		if (p == 0) {
			throw new Exception("creat object error");
		}

		return new VoipPhone(p);
	}

	/**
	 * No instances; the class offers only the static factory method.
	 */
	private VoipFactory() {
	};

	/**
	 * to have a static method to create and return a instance of "VoipPhone"
	 * 
	 * @param voipProfile
	 * 			IProfile instance
	 * 
	 * @param fileName
	 * 			String instance
	 * @return c++ dynamic address
	 */
	private static native int createVoipPhone0(IProfile voipProfile, String fileName);

	static {
		// The same library as the other VoIP classes, named in the messages bundle and loaded when
		// this class initialises.
		System.loadLibrary(Messages.getString("VoipJNILibrary0"));
	}

}
