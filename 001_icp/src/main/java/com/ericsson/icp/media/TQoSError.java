package com.ericsson.icp.media;

/**
 * This explains the error details for the processChannelReserveFailed
 * callback in the class IQosControllerListener.
 *
 */
public final class TQoSError {

	/**
   	*  Information element is not present in the
   	*  traffic channel creation request.
   	*/
	public static final int EFailed        = 0;
	
   /**
   	*  Traffic channel does not have the capability to
   	*  process the requested CSM traffic parameters.
   	*/
	public static final int ENoCapability        = 1;


	
}
