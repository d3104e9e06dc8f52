/*
 * Creates native audio players and recorders for an IProfile and wraps the handles the native side
 * returns. A zero handle becomes an exception, so no instance is ever built around 0. The static
 * block loads the library before either native call, and the private constructor keeps the class
 * static-only.
 */
package com.ericsson.icp.multimedia;

import com.ericsson.icp.IProfile;
import com.ericsson.icp.Messages;

public class MultimediaFactory {
	
	public static IAudioPlayer createAudioPlayer( IProfile profile ) throws Exception {
		int p = createAudioPlayer0(profile);
		if( p == 0 ) throw new Exception("creat object error");
		return new AudioPlayer(p);
	}
	
	public static IAudioRecorder createAudioRecorder( IProfile profile ) throws Exception {
		int p = createAudioRecorder0(profile);
		if( p == 0 ) throw new Exception("creat object error");
		return new AudioRecorder(p);
	}
	
	static {
		System.loadLibrary( Messages.getString("JNILibrary0") );
	}

	private MultimediaFactory() {
		
	}
	
	private native static int createAudioPlayer0(IProfile profile);
	private native static int createAudioRecorder0(IProfile profile);

}
