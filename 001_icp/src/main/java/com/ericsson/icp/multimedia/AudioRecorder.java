/*
 * Wraps a native audio recorder, reached through the int handle in mJniPointer, behind the
 * IAudioRecorder interface. Each public method except isValid refuses to run while the handle is
 * zero and then delegates to the matching private native method. Calls whose native counterpart
 * returns a long are checked: 0 is success, anything else becomes an Exception worded by
 * HResult.getErrorMessage. Recorder listeners and device listeners are gathered into one list
 * object per kind, and only those lists are registered natively, on the first add. release
 * unregisters the recorder list and then the device list before freeing the native object.
 */
package com.ericsson.icp.multimedia;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;
import com.ericsson.icp.media.IOutputStream;
import com.ericsson.icp.util.HResult;

class AudioRecorder implements IAudioRecorder {

	public long getSupportedFormat() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		// Returned straight from the native side with no result-code check, like the other getters
		// here.
		return getSupportedFormat0();
	}

	public void setFormat(long format) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		// A nonzero result rejects the format with an exception; returning normally means the
		// native side accepted it.
		long hResult = setFormat0(format);
		if (hResult != 0) {
			throw new Exception(HResult.getErrorMessage(hResult));
		}
	}

	public String getSupportedBitrateList(long format) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		// The format is passed through unchecked, and the bitrates come back as one String built
		// by the native side.
		return getSupportedBitrateList0(format);
	}

	public String getClockrate() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		return getClockrate0();
	}

	public int getState() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		return getState0();
	}

	public void record(String target) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		// A null or empty target is rejected with "Bad paramenter!" and nothing is recorded.
		if (!(target == null || target.length() == 0)) {
			long hResult = record0(target);
			if (hResult != 0) {
				throw new Exception(HResult.getErrorMessage(hResult));
			}
		} else {
			throw new Exception("Bad paramenter!");
		}
	}

	public void record(IOutputStream os) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		if (os != null) {
			// A null stream gets the same "Bad paramenter!" exception as an empty target, so
			// record0 never receives null.
			long hResult = record0(os);
			if (hResult != 0) {
				throw new Exception(HResult.getErrorMessage(hResult));
			}
		} else {
			throw new Exception("Bad paramenter!");
		}
	}

	public void addRecorderListener(IRecorderListener listener)
			throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		if (listener == null) {
			throw new Exception("invalid argument");
		}
		// The first recorder listener creates the shared list, registers it once through
		// addRecorderListener0 and stores the returned int via setAddress. Later listeners are
		// only appended, so the native side holds a single registration.
		if (rlistenerList == null) {
			rlistenerList = new RecorderListenerList();
			rlistenerList.add(listener);
			int p = addRecorderListener0(rlistenerList);
			rlistenerList.setAddress(p);
		} else {
			rlistenerList.add(listener);
		}
	}

	public void removeRecorderListener(IRecorderListener listener)
			throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		// Null listeners, or removal while no list exists, are ignored silently.
		if (listener != null && rlistenerList != null) {
			rlistenerList.remove(listener);
			// Emptying the list unregisters it and clears the field, so the next
			// addRecorderListener starts over with a new registration.
			if (rlistenerList.isEmpty()) {
				removeRecorderListener0(rlistenerList);
				rlistenerList = null;
			}
		}
	}

	public void resume() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		long hResult = resume0();
		if (hResult != 0) {
			throw new Exception(HResult.getErrorMessage(hResult));
		}
	}

	public void stop() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		long hResult = stop0();
		if (hResult != 0) {
			throw new Exception(HResult.getErrorMessage(hResult));
		}
	}

	public void pause() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		long hResult = pause0();
		if (hResult != 0) {
			throw new Exception(HResult.getErrorMessage(hResult));
		}
	}

	public void setBitrate(int bitrate) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		// The bitrate is not checked against getSupportedBitrateList; only the native result
		// decides whether it is accepted.
		long hResult = setBitrate0(bitrate);
		if (hResult != 0) {
			throw new Exception(HResult.getErrorMessage(hResult));
		}
	}

	public int getBitrate() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		return getBitrate0();
	}

	public void addDeviceListener(IDeviceListener listener) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		if (listener == null) {
			throw new Exception("invalid argument");
		}
		// Device listeners use the same scheme: one DeviceListenerList is registered on first add
		// and later listeners only join it.
		if (dlistenerList == null) {
			dlistenerList = new DeviceListenerList();
			dlistenerList.add(listener);
			int p = addDeviceListener0(dlistenerList);
			dlistenerList.setAddress(p);
		} else {
			dlistenerList.add(listener);
		}
	}

	public void removeDeviceListener(IDeviceListener listener) throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		if (listener != null && dlistenerList != null) {
			// DeviceListenerList.remove throws for a listener that was never added, so the native
			// registration stays in place.
			dlistenerList.remove(listener);
			if (dlistenerList.isEmpty()) {
				removeDeviceListener0(dlistenerList);
				dlistenerList = null;
			}
		}
	}

	public int getSourceCount() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		return getSourceCount0();
	}

	public void switchToNextSource() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		// A nonzero result from switching to the next source is thrown as an exception.
		long hResult = switchToNextSource0();
		if (hResult != 0) {
			throw new Exception(HResult.getErrorMessage(hResult));
		}
	}

	public String getObjectName() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		// The fixed name is returned only while the handle is nonzero.
		return "IAudioRecorder";
	}

	public void release() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		// The recorder list is unregistered first, then the device list, and only then release0
		// runs. A failed unregistration throws, leaving that field set and skipping release0.
		if (null != rlistenerList) {
			long hResult = removeRecorderListener0(rlistenerList);
			if (0 != hResult) {
				throw new Exception(HResult.getErrorMessage(hResult));
			}
			rlistenerList = null;
		}
		if (null != dlistenerList) {
			long hResult = removeDeviceListener0(dlistenerList);
			if (0 != hResult) {
				throw new Exception(HResult.getErrorMessage(hResult));
			}
			dlistenerList = null;
		}
		release0();
	}

	public IBase duplicate() throws Exception {
		if (!isValid()) {
			throw new Exception("This instance is invalid");
		}
		// clone0 gives a second native handle, with 0 meaning failure. The new AudioRecorder
		// starts with no listener lists, so listeners registered on this instance are not copied
		// by this method.
		int p = clone0();
		if (p == 0) {
			throw new Exception("Can not duplicate this intance");
		}
		return new AudioRecorder(p);
	}

	public boolean isValid() {
		// A zero handle means no native recorder object. Volatile makes every check read the
		// latest value written to the field.
		if (mJniPointer == 0)
			return false;
		return true;
	}

	/**
	 * No check on the handle; an instance built with 0 throws from every method except isValid.
	 */
	public AudioRecorder(int mJniPointer) {
		this.mJniPointer = mJniPointer;
	}

	static {
		// Loads the native library named under the JNILibrary0 key, which must be in place before
		// any native method is called.
		System.loadLibrary(Messages.getString("JNILibrary0"));
	}

	private native long getSupportedFormat0();

	private native long setFormat0(long format);

	private native String getSupportedBitrateList0(long format);

	private native String getClockrate0();

	private native int getState0();

	private native long record0(String target);

	private native long record0(IOutputStream os);

	/**
	 * The returned int becomes the list's address, and the same list object is passed back when
	 * unregistering.
	 */
	private native int addRecorderListener0(IRecorderListener listener);

	private native long removeRecorderListener0(IRecorderListener listener);

	private native long resume0();

	private native long stop0();

	private native long pause0();

	private native long setBitrate0(int bitrate);

	private native int getBitrate0();

	private native int addDeviceListener0(IDeviceListener listener);

	private native long removeDeviceListener0(IDeviceListener listener);

	private native int getSourceCount0();

	private native long switchToNextSource0();

	private native void release0();

	private native int clone0();

	private volatile int mJniPointer = 0;
	/**
	 * Null whenever no recorder listener is registered; non-null means the list is registered
	 * natively.
	 */
	private RecorderListenerList rlistenerList = null;
	private DeviceListenerList dlistenerList = null;

}
