/*
 * Wraps a native PoC phone object, identified by an int handle, and exposes it through IPoCPhone.
 * Most public methods first check that the handle is nonzero, then delegate to a private native
 * method. They turn a zero handle or a nonzero status code into an Exception. Phone listeners and
 * PoC phone listeners each live in a Java-side list. That list object, not each listener, is
 * registered with native code on the first add. It is unregistered when the last listener is
 * removed or when release runs.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IBase;
import com.ericsson.icp.services.telephony.ICall;
import com.ericsson.icp.services.telephony.IPhoneListener;
import com.ericsson.icp.util.HResult;

class PoCPhone implements IPoCPhone {

	/**
	 * Handle to the native phone object, set only by the constructor; zero marks an instance on
	 * which every guarded method throws.
	 */
	private int mJniPointer = 0;

	/**
	 * Null until the first phone listener is added; while non-null, this list is the object
	 * registered with native code for phone events.
	 */
	private PhoneListenerList phoneListenerList = null;

	/**
	 * Same lifecycle as phoneListenerList, but for PoC-specific events.
	 */
	private PoCPhoneListenerList pocPhoneListenerList = null;

	static {
	   // Runs once when the class is initialised, so the native methods below are bound before any
	   // instance can call them.
	   System.loadLibrary("POCJNI_0X200012C2");
	}

	/**
	 * A zero pointer is accepted here and only caught later by isValid.
	 */
	public PoCPhone(int pointer) {
		mJniPointer = pointer;
	}

	public ICall createCall() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		// A zero return means native creation failed; any other value becomes the handle of the
		// new PoCCall wrapper.
		int pointer = createPoCCall0();
		if (pointer == 0)
			throw new Exception("creat object error");
		return new PoCCall(pointer);

	}

	public void addListener(IPhoneListener listener) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		// Null is rejected on add, whereas removeListener silently ignores null.
		if (listener == null)
			throw new IllegalArgumentException();
		// On the first add the list is created and filled before it is passed to native code, so
		// it already holds a listener when registered. The returned long is cast to int and stored
		// in the list.
		if (phoneListenerList == null) {
			phoneListenerList = new PhoneListenerList();
			phoneListenerList.add(listener);
			int address = (int) addListener0(phoneListenerList);
			phoneListenerList.setAddress( address );
		} else {
			// Later adds only change the Java list; native code keeps calling the same list
			// object, which sees the new listener.
			phoneListenerList.add(listener);
		}
	}

	public void removeListener(IPhoneListener listener) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		if (listener == null)
			return;
		if (phoneListenerList == null)
			return;
		// remove throws if the listener was never added, so an unknown listener ends here with an
		// exception.
		phoneListenerList.remove(listener);
		// Once the last listener is gone, the list is unregistered and dropped, so the next add
		// builds and registers a fresh one.
		if (phoneListenerList.isEmpty()) {
			removeListener0(phoneListenerList);
			phoneListenerList = null;
		}
	}

	public void addPoCPhoneListener(IPoCPhoneListener listener)
			throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		if (listener == null)
			throw new IllegalArgumentException();
		// Same register-on-first-add pattern as addListener, applied to the PoC listener list.
		if (pocPhoneListenerList == null) {
			pocPhoneListenerList = new PoCPhoneListenerList();
			pocPhoneListenerList.add(listener);
			int address = (int) addPoCPhoneListener0(pocPhoneListenerList);
			pocPhoneListenerList.setAddress( address );
		} else {
			pocPhoneListenerList.add(listener);
		}
	}

	public void removePoCPhoneListener(IPoCPhoneListener listener)
			throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		if (listener == null)
			return;
		if (pocPhoneListenerList == null)
			return;
		pocPhoneListenerList.remove(listener);
		if (pocPhoneListenerList.isEmpty()) {
			removePoCPhoneListener0(pocPhoneListenerList);
			pocPhoneListenerList = null;
		}
	}

	public void publishServiceSetting( boolean personalAlertBarred, boolean sessionRequestBarred,
			boolean autoMode, boolean simultaneousSessionSupport ) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		long result = publishServiceSetting0(personalAlertBarred, sessionRequestBarred,
				autoMode, simultaneousSessionSupport);
		// Zero means success; any other status is turned into a message through
		// HResult.getErrorMessage.
		if (result != 0)
			throw new Exception(HResult.getErrorMessage(result));
	}

	/**
	 * These getters ask native code each time; no Java-side copy of the published settings is
	 * kept.
	 */
	public boolean isPersonalAlertBarred() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		return isPersonalAlertBarred0();
	}

	public boolean isSessionRequestBarred() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		return isSessionRequestBarred0();
	}

	public boolean isAutoMode() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		return isAutoMode0();
	}

	public boolean isSimultaneousSessionSupport() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		return isSimultaneousSessionSupport0();
	}

	public int sendInstantPersonalAlert(String recipientUri, String sender) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		if (recipientUri == null || sender == null)
			throw new IllegalArgumentException();
		// The native int result is returned unchanged.
		return sendInstantPersonalAlert0(recipientUri, sender);
	}

	public int sendGroupAdvertisement(String recipientUri, String groupUri,
			String displayName, String inviteMessage) throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		// Only recipientUri and groupUri are required. displayName and inviteMessage may be null.
		if (recipientUri == null || groupUri == null)
			throw new IllegalArgumentException();
		return sendGroupAdvertisement0(recipientUri, groupUri, displayName, inviteMessage);
	}

	public boolean isValid() {
		return (mJniPointer != 0);
	}

	/**
	 * Both listener lists are unregistered while the handle is still valid, and only then is
	 * release0 called.
	 */
	public void release() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		if (phoneListenerList != null) {
			removeListener0(phoneListenerList);
			phoneListenerList = null;
		}
		if (pocPhoneListenerList != null) {
			removePoCPhoneListener0(pocPhoneListenerList);
			pocPhoneListenerList = null;
		}
		release0();
	}

	/**
	 * No validity check, so this also answers on an invalid instance.
	 */
	public String getObjectName() throws Exception {
		return "PoCPhone";
	}

	public IBase duplicate() throws Exception {
		if (!isValid())
			throw new Exception("This instance is invalid");
		int pointer = clone0();
		if (pointer == 0)
			throw new Exception("Can not duplicate this intance");
		// The new wrapper starts with no listener lists, so listeners added to this instance are
		// not carried over to the duplicate.
		return new PoCPhone(pointer);
	}
	
	private native int createPoCCall0();

	/**
	 * The list objects themselves are passed here, since each list implements the listener
	 * interface it stands in for.
	 */
	private native long addListener0(IPhoneListener listener);

	private native long removeListener0(IPhoneListener listener);

	private native long addPoCPhoneListener0(IPoCPhoneListener listener);

	private native long removePoCPhoneListener0(IPoCPhoneListener listener);

	private native long publishServiceSetting0( boolean personalAlertBarred, boolean sessionRequestBarred,
			boolean autoMode, boolean simultaneousSessionSupport );

	private native boolean isPersonalAlertBarred0();

	private native boolean isSessionRequestBarred0();

	private native boolean isSimultaneousSessionSupport0();

	private native boolean isAutoMode0();

	private native int sendInstantPersonalAlert0(String recipientUri, String sender);

	private native int sendGroupAdvertisement0(String recipientUri, String groupUri,
			String displayName, String inviteMessage);

	private native int clone0();
	
	private native void release0();
	
}
