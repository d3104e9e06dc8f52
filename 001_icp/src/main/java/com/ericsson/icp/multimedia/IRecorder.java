/*
 * Recording contract on top of IDevice: record to a named target or an IOutputStream, pause,
 * resume, stop, bitrate control and recorder listeners. State holds the int codes 0 to 3, matching
 * the int getState returns.
 */
package com.ericsson.icp.multimedia;

import com.ericsson.icp.media.IOutputStream;

public interface IRecorder extends IDevice {

	public static class State {
		public final static int NotReady = 0;
		public final static int Ready = 1;
		public final static int Recording = 2;
		public final static int Paused = 3;
	}

	int getState() throws Exception;

	void record(String filename) throws Exception;

	void record(IOutputStream target) throws Exception;

	void addRecorderListener(IRecorderListener listener) throws Exception;

	void removeRecorderListener(IRecorderListener listener) throws Exception;

	void resume() throws Exception;

	void stop() throws Exception;

	void pause() throws Exception;

	void setBitrate(int bitrate) throws Exception;

	int getBitrate() throws Exception;

}
