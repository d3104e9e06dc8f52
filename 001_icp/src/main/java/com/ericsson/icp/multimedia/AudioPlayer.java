/*
 * Wraps a native audio player, reached through the int handle in mJniPointer, behind the
 * IAudioPlayer interface. Every public method except isValid first refuses to run when the handle
 * is zero, then forwards to a private native method of the same name with a 0 suffix. Commands
 * whose native method returns a long treat any nonzero value as failure and throw an Exception
 * whose message comes from HResult.getErrorMessage. Player and device listeners are not registered
 * with the native side one by one: each kind is kept in one list object, and only that list is
 * registered, on first add. release unregisters both lists before it frees the native object.
 */
package com.ericsson.icp.multimedia;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;
import com.ericsson.icp.media.IInputStream;
import com.ericsson.icp.util.HResult;

class AudioPlayer implements IAudioPlayer{

	/**
	 * The value from getSupportedFormat0 is returned as is, with no result-code check; getVolume,
	 * getVolumeMaxSteps, getState and getSourceCount follow the same pattern.
	 */
	public long getSupportedFormat() throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		return getSupportedFormat0();
	}
	
	public void setFormat(long format) throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		// A result of 0 means success; any other value is turned into an exception, so a caller
		// that returns normally knows the native side accepted the format.
		long hResult = setFormat0( format );
		if( hResult != 0 ){
			throw new Exception( HResult.getErrorMessage(hResult) );
		}
	}

	public void setVolume(int volume) throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		// The volume is not range-checked here; the native side alone decides whether it fits the
		// current maximum steps.
		long hResult = setVolume0( volume );
		if( hResult != 0 ){
			throw new Exception( HResult.getErrorMessage(hResult) );
		}
	}

	public int getVolume() throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		return getVolume0();
	}
	
	public void setVolumeMaxSteps(int maxSteps) throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		long hResult = setVolumeMaxSteps0( maxSteps );
		if( hResult != 0 ){
			throw new Exception( HResult.getErrorMessage(hResult) );
		}
	}

	public int getVolumeMaxSteps() throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		return getVolumeMaxSteps0();
	}
	
	public int getState() throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		return getState0();
	}
	
	public void play(String medialist) throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		// A null or empty list is rejected with "Bad paramenter!" before anything reaches the native side.
		if( !(medialist == null || medialist.length() == 0) ) {
			long hResult = play0( medialist );
			if( hResult != 0 ){
				throw new Exception( HResult.getErrorMessage(hResult) );
			}
		} else {
			throw new Exception("Bad paramenter!");
		}
	}
	
	public void play(IInputStream is) throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		// A null stream is rejected the same way as an empty media list, so play0 never receives
		// null.
		if( is != null ) {
			long hResult = play0( is );
			if( hResult != 0 ){
				throw new Exception( HResult.getErrorMessage(hResult) );
			}
		} else {
			throw new Exception("Bad paramenter!");
		}
	}
	
	public void addPlayerListener(IPlayerListener listener) throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		if( listener == null ) {
			throw new Exception("invalid argument");
		}
		// The first listener creates the shared list, registers it once through addPlayerListener0
		// and keeps the int the native side returns as the list's address. Later listeners are
		// only appended to the Java list, so the native side keeps one registration however many
		// listeners there are.
		if( plistenerList == null ) {
			plistenerList = new PlayerListenerList();
			plistenerList.add(listener);
			int p = addPlayerListener0(plistenerList);
			plistenerList.setAddress(p);
		} else {
			plistenerList.add(listener);
		}
	}
	
	public void removePlayerListener(IPlayerListener listener) throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		// A null listener, or a call made while no list exists, does nothing and throws nothing.
		if( listener != null && plistenerList != null ) {
			plistenerList.remove(listener);
			// When the last listener leaves, the list is unregistered and the field cleared, so
			// the next addPlayerListener builds and registers a fresh list.
			if( plistenerList.isEmpty() ) {
				removePlayerListener0(plistenerList);		
				plistenerList = null;
			}
		}
	}
	
	public void resume() throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		long hResult = resume0();
		if( hResult != 0 ){
			throw new Exception( HResult.getErrorMessage(hResult) );
		}
	}
	
	public void stop() throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		long hResult = stop0();
		if( hResult != 0 ){
			throw new Exception( HResult.getErrorMessage(hResult) );
		}
	}
	
	public void pause() throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		long hResult = pause0();
		if( hResult != 0 ){
			throw new Exception( HResult.getErrorMessage(hResult) );
		}
	}
	
	public void addDeviceListener(IDeviceListener listener) throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		if( listener == null ) {
			throw new Exception("invalid argument");
		}
		// Same scheme as player listeners: one DeviceListenerList is registered natively on first
		// add, and later listeners only join that Java list.
		if( dlistenerList == null ) {
			dlistenerList = new DeviceListenerList();
			dlistenerList.add(listener);
			int p = addDeviceListener0(dlistenerList);
			dlistenerList.setAddress(p);
		} else {
			dlistenerList.add(listener);
		}
	}
	
	public void removeDeviceListener(IDeviceListener listener) throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		if( listener != null && dlistenerList != null ) {
			dlistenerList.remove(listener);
			if( dlistenerList.isEmpty() ) {
				removeDeviceListener0(dlistenerList);		
				dlistenerList = null;
			}
		}
	}
	
	public int getSourceCount() throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		return getSourceCount0();
	}
	
	public void switchToNextSource() throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		// A nonzero result from switching sources becomes an exception; the source count itself
		// comes from getSourceCount0.
		long hResult = switchToNextSource0();
		if( hResult != 0 ){
			throw new Exception( HResult.getErrorMessage(hResult) );
		}
	}

	public String getObjectName() throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		// The name is fixed, but an instance with a zero handle still throws instead of returning
		// it.
		return "IAudioPlayer";
	}
	
	public void release() throws Exception{
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		// Listener lists are unregistered before release0. If either unregistration returns
		// nonzero, the exception leaves that field set and release0 is not reached.
		if( null != plistenerList ) {
			long hResult = removePlayerListener0(plistenerList);
			if( 0 != hResult ){
				throw new Exception( HResult.getErrorMessage(hResult) );
			}
			plistenerList = null;
		}
		if( null != dlistenerList ) {
			long hResult = removeDeviceListener0(dlistenerList);
			if( 0 != hResult ){
				throw new Exception( HResult.getErrorMessage(hResult) );
			}
			dlistenerList = null;
		}
		release0();
	}

	public IBase duplicate() throws Exception {
		if( !isValid() ) {
			throw new Exception("This instance is invalid");
		}
		// clone0 yields a second native handle, and 0 means the copy failed. The new AudioPlayer
		// starts with both listener fields null, so listeners added through this instance are not
		// carried over by this method.
		int p = clone0();
		if( p == 0 ){
			throw new Exception("Can not duplicate this intance");
		}
		return new AudioPlayer( p );
	}

	public boolean isValid() {
		// A handle of 0 marks an instance with no native object. The field is volatile, so each
		// check reads the latest written value.
		if( mJniPointer == 0 ) return false;
		return true;
	}
	
	/**
	 * The handle is stored without a check; an instance built with 0 rejects every call except
	 * isValid.
	 */
	public AudioPlayer( int mJniPointer ) {
		this.mJniPointer = mJniPointer;
	}

	static {
		// The native library named by the JNILibrary0 message key must be loaded before any native
		// method here runs. Repeated loads of the same library name, as in the other classes, are
		// ignored by System.loadLibrary.
		System.loadLibrary( Messages.getString("JNILibrary0") );
	}

	private native long getSupportedFormat0();
	private native long setFormat0( long format );
	private native long setVolume0( int volume );
	private native int getVolume0();
	private native long setVolumeMaxSteps0( int maxSteps );
	private native int getVolumeMaxSteps0();
	
	private native int getState0();
	private native long play0( String medialist );
	private native long play0( IInputStream is );
	/**
	 * The int returned here is what setAddress stores in the list, and the same list object is
	 * later passed to removePlayerListener0.
	 */
	private native int addPlayerListener0(IPlayerListener listener);
	private native long removePlayerListener0(IPlayerListener listener);
	private native long resume0();
	private native long stop0();
	private native long pause0();
	private native int addDeviceListener0(IDeviceListener listener);
	private native long removeDeviceListener0(IDeviceListener listener);
	private native int getSourceCount0();
	private native long switchToNextSource0();

	private native void release0();
	private native int clone0();
	
	private volatile int mJniPointer = 0;
	/**
	 * Null while no player listener is registered; non-null means this list is registered with the
	 * native side.
	 */
	private PlayerListenerList plistenerList = null;
	private DeviceListenerList dlistenerList = null;
	
}
