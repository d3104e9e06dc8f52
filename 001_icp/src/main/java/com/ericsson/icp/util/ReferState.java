/*
 * Plain int constants from 0 to 5 name the states a refer can be in; EXDclined is 5.
 */
package com.ericsson.icp.util;

public class ReferState {
	
	    public static final int EXPending = 0;
	    public static final int EXRinging = 1;
	    public static final int EXProcessing = 2;
	    public static final int EXSuccessful = 3;
	    public static final int EXFailed = 4;
	    public static final int EXDclined = 5;
}
