/*
 * Fans out PoC phone events from one registered object to many listeners. PoCPhone registers a
 * single instance with native code as its IPoCPhoneListener. Each callback copies the Vector and
 * forwards its arguments, in order of addition, to every listener in the copy. Because of the
 * copy, a listener may add or remove listeners during dispatch without disturbing the loop. The
 * change applies from the next event. Duplicates are allowed, so a listener added twice hears each
 * event twice.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IListener;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

class PoCPhoneListenerList implements IPoCPhoneListener {

	public PoCPhoneListenerList() {
		// Instance field initializers run before the constructor body regardless of textual order,
		// so the null initializer below does not undo this assignment.
		listeners = new Vector();
	}

	private Vector listeners = null;

	private int mJniPointer = 0;

	public void setAddress( int ptr ){
		mJniPointer = ptr;
	}
	
	public void add(IPoCPhoneListener listener) throws Exception {
		if (listeners == null)
			return;
		// Vector accepts duplicates, so adding the same listener again stores a second entry.
		if (!listeners.add(listener))
			throw new Exception("add listener error");
	}

	public void remove(IPoCPhoneListener listener) throws Exception {
		if (listeners == null)
			return;
		// Vector.remove(Object) drops only the first equal entry and returns false when none
		// matches, which is what makes PoCPhone.removeListener throw for an unknown listener.
		if (!listeners.remove(listener))
			throw new Exception("remove listener error");
	}

	public boolean isEmpty() {
		// Reports false, not true, when there is no vector.
		if (listeners == null)
			return false;
		return listeners.isEmpty();
	}

	/**
	 * Takes a raw native error code and builds an ErrorReason for each listener. The long is cast
	 * to int, so only its low 32 bits survive; for example, 0x100000005L becomes 5. The message
	 * comes from the full long value.
	 */
	public void processError(long err) {
		// Iterating a copy keeps the loop stable if a listener changes the list while being
		// called.
		Iterator it = (new Vector(listeners)).iterator();
		while (it.hasNext()) {
			IListener listener = (IListener) it.next();
			ErrorReason err_reason = new ErrorReason((int)err, HResult
					.getErrorMessage(err));
			listener.processError(err_reason);
		}
	}
	
	/**
	 * The interface's ErrorReason overload does nothing here; errors reach listeners only through
	 * the long overload above.
	 */
	public void processError(com.ericsson.icp.util.ErrorReason reason){
	}

	public void processInstantPersonalAlert(String to, String from,int personal_alert_ID){
		
		Iterator it = (new Vector(listeners)).iterator();
		while (it.hasNext()) {
			IPoCPhoneListener listener = (IPoCPhoneListener) it.next();
			listener.processInstantPersonalAlert(to, from, personal_alert_ID );
		}
	}
	
	/**
	 * This and the remaining callbacks repeat the copy-and-forward loop, passing their arguments
	 * through unchanged.
	 */
	public void processGroupAdvertisement(String to, String groupUri, String displayName, String inviteMessage){
		Iterator it = (new Vector(listeners)).iterator();
		while (it.hasNext()) {
			IPoCPhoneListener listener = (IPoCPhoneListener) it.next();
			listener.processGroupAdvertisement( to, groupUri, displayName, inviteMessage );
		}
	}
	
	public void processInstantPersonalAlertSuccessful(){
		Iterator it = (new Vector(listeners)).iterator();
		while (it.hasNext()) {
			IPoCPhoneListener listener = (IPoCPhoneListener) it.next();
			listener.processInstantPersonalAlertSuccessful();
		}
	}
	
	public void processInstantPersonalAlertFailed(){
		Iterator it = (new Vector(listeners)).iterator();
		while (it.hasNext()) {
			IPoCPhoneListener listener = (IPoCPhoneListener) it.next();
			listener.processInstantPersonalAlertFailed();
		}
	}
	
	public void processGroupAdvertisementFailed(){
		Iterator it = (new Vector(listeners)).iterator();
		while (it.hasNext()) {
			IPoCPhoneListener listener = (IPoCPhoneListener) it.next();
			listener.processGroupAdvertisementFailed();
		}
	}
	
	public void processGroupAdvertisementSuccessful(){
		Iterator it = (new Vector(listeners)).iterator();
		while (it.hasNext()) {
			IPoCPhoneListener listener = (IPoCPhoneListener) it.next();
			listener.processGroupAdvertisementSuccessful();
		}
	}
	
	public void processPublishServiceSettingSuccessful(String etag, String expires){
		Iterator it = (new Vector(listeners)).iterator();
		while (it.hasNext()) {
			IPoCPhoneListener listener = (IPoCPhoneListener) it.next();
			listener.processPublishServiceSettingSuccessful( etag, expires );
		}
	}
	
	public void processPublishServiceSettingFailed(String responseCode, String reason){
		Iterator it = (new Vector(listeners)).iterator();
		while (it.hasNext()) {
			IPoCPhoneListener listener = (IPoCPhoneListener) it.next();
			listener.processPublishServiceSettingFailed( responseCode, reason );
		}
	}
	
	

}
