/*
 * Holds a conference status code given at construction and returns it unchanged, with no range
 * check.
 */
package com.ericsson.icp.services.telephony.PoC;

public class ConferenceStatus implements IPoCCallListener.IConferenceStatus {
	public ConferenceStatus(int status) {
		this.status = status;
	}
	public int getStatus() {
		return this.status;
	}
	private int status;
}
