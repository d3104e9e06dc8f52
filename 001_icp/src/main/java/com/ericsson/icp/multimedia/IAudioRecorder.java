/*
 * Audio recorder contract on top of IRecorder that adds format choice, the bitrates for a format
 * and the clock rate, both as strings.
 */
package com.ericsson.icp.multimedia;

public interface IAudioRecorder extends IRecorder {
	
	/**
	 * Uses the same single-bit values as IAudioPlayer.Format, so a value such as PCM16 (0x20)
	 * means the same bit in both.
	 */
	public static class Format {
		public final static long AMR		= 0x00000001;
		public final static long WAMR		= 0x00000002;
		public final static long MP3		= 0x00000004;
		public final static long PCM8		= 0x00000008;
		public final static long PCMU8		= 0x00000010;
		public final static long PCM16		= 0x00000020;
		public final static long PCMU16		= 0x00000040;
		public final static long PCM16B		= 0x00000080;
		public final static long PCMU16B	= 0x00000100;
		public final static long IMAD		= 0x00000200;
		public final static long IMAS		= 0x00000400;
		public final static long ALAW		= 0x00000800;
		public final static long MuLAW		= 0x00001000;
		public final static long GSM610		= 0x00002000;
		public final static long Unknown	= 0x00004000;
		public final static long AAC		= 0x00008000;
		public final static long SBC 		= 0x00010000;
		public final static long WAVE 		= 0x00020000;

	}
	
	long getSupportedFormat() throws Exception;
	
	void setFormat( long format ) throws Exception;
	
	String getSupportedBitrateList( long format ) throws Exception;
	
	String getClockrate() throws Exception;
	
}
