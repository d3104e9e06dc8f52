package com.ericsson.icp.media;

import com.ericsson.icp.IListener;
import com.ericsson.icp.util.ErrorReason;

/**
 * <p>
 * Handles QoS events.
 * </p>
 */
public interface IQosControllerListener extends IListener {

	/**
	 * <p>
	 * Triggers this event after reserving an interface.
	 * </p>
	 * 
	 * @param parameters - Additional information about media data channel.
	 */
	public void processChannelReserved(QoSParameters parameters);

	/**
	 * <p>
	 * Triggers this event after releasing an interface.
	 * </p>
	 */
	public void processChannelReleased();

	/**
	 * <p>
	 * This event triggers after Bearer resources not available upon resource reservation.
	 * </p>
	 * 
	 * @param errReason - The reservation result.
	 */
	public void processChannelReserveFailed(ErrorReason errReason);

	/**
	 * <p>
	 * This event triggers after service flow switching.
	 * </p>
	 */
	public void processChannelSwitched();
}
