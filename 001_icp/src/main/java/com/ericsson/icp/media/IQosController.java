package com.ericsson.icp.media;

import com.ericsson.icp.IBase;

/**
 * <p>
 * Represents a QoS controller of a session. Application can reserve, release or switch QoS channels.
 * </p>
 * @see UdpChannel#setQosController
 * 
 */
public interface IQosController extends IBase{
	
	/**
	 * <p>
	 * Adds {@linkplain IQosControllerListener} listener to the controller.
	 * </p>
	 * 
	 * @param listener - The listener to be added.
	 * @throws Exception
	 */
	public void addListener(IQosControllerListener listener) throws Exception;
	
	/**
	 * <p>
	 * Removes {@linkplain IQosControllerListener} listener from the controller.
	 * </p>
	 * 
	 * @param listener - The listener to be removed.
	 * @throws Exception
	 */
	public void removeListener(IQosControllerListener listener) throws Exception;
	
	/**
	 * <p>
	 * Reserves an interface for the media data. Service flows have limited lifetime, so after a certain time the service flow must be released and disappears.
	 * In order to keep the service flow alive, the service flow must be switched periodically.
	 * <p>
	 * 
	 * @param qosParameters - Specific parameters for the service flow. Application needs to know the specific parameters to use them in reserveChannel call.
	 * @throws Exception
	 */
	public void reserveChannel(QoSParameters qosParameters) throws Exception;
	
	/**
	 * <p>
	 * Releases reserved interface when media data is not needed.
	 * <p>
	 * 
	 * @throws Exception
	 */
	public void releaseChannel() throws Exception;	

	/**
	 * <p>
	 * Switches the service flow to maintain the connection.
	 * </p>
	 * 
	 * @throws Exception
	 */
	public void switchChannel() throws Exception;
	
}
