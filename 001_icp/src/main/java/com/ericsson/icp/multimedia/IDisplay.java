/*
 * Contract for placing, sizing, showing and hiding a display. Size holds the int codes 0 to 3,
 * matching the int that setDisplaySize takes and getDisplaySize returns.
 */
package com.ericsson.icp.multimedia;

public interface IDisplay {

	public static class Size {
		public final static int Small   = 0;
		public final static int Medium  = 1;
		public final static int Big     = 2;
		public final static int FullScreen = 3;
	}
	
	void setDisplayLocation( int x, int y ) throws Exception;
	
	int getDisplayX() throws Exception;
	
	int getDisplayY() throws Exception;
	
	void setDisplaySize( int value ) throws Exception;
	
	int getDisplaySize() throws Exception;
	
	void showDisplay() throws Exception;
	
	void hideDisplay() throws Exception;

}
