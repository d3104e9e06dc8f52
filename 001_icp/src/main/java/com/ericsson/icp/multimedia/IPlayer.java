/*
 * Playback contract on top of IDevice: play from a string list or an IInputStream, pause, resume,
 * stop, and player listeners. State holds the int codes 0 to 3, matching the int getState returns.
 */
package com.ericsson.icp.multimedia;

import com.ericsson.icp.media.IInputStream;

public interface IPlayer extends IDevice {

	public static class State {
		public final static int NotReady   = 0;
		public final static int Ready      = 1;
		public final static int Playing    = 2;
		public final static int Paused     = 3;
	}
	
	int getState() throws Exception;

	void play(String filelist) throws Exception;

	void play(IInputStream is) throws Exception;

	void addPlayerListener(IPlayerListener listener) throws Exception;

	void removePlayerListener(IPlayerListener listener) throws Exception;

	void resume() throws Exception;

	void stop() throws Exception;

	void pause() throws Exception;
}
