/*
 * Holds the requested, acceptable and negotiated uplink and downlink bit rates plus a traffic
 * class, and converts them to and from a flat 13-element long array. format and parse share one
 * index layout: 0–3 requested, 4–7 acceptable, 8–11 negotiated, each group ordered uplink GBR,
 * uplink MBR, downlink GBR, downlink MBR, and index 12 the traffic class.
 */
package com.ericsson.icp.media;

/**
 * Quality of Service Parameters class.
 *
 */
public class QoSParameters {

    /**
     * All three Links are created here, so format and parse can dereference them without null
     * checks unless a caller replaces a field.
     */
    public QoSParameters(){
        mRequested = new Links();
        mAcceptable = new Links();
        mNegotiated = new Links();
    }

    public Links mRequested;
    public Links mAcceptable;
    public Links mNegotiated;
    public int mTrafficClass;

    public static final class TrafficClass {
    	public static final int EUnSpecified = 0; 
        public static final int EBackground = 1; 
        public static final int EInteractive = 2; 
        public static final int EStreaming = 3; 
        public static final int EConversational = 4; 
    }

    public class Links {
        public Links(){
            mUplink = new BitRates();
            mDownlink = new BitRates();
        }
        
        public BitRates mUplink;
        public BitRates mDownlink;
    }

    public class BitRates {
        public long mGBR;
        public long mMBR;
    }

    /**
     * For example, a negotiated downlink MBR of 512 lands at index 11.
     */
    public long[] format(){
        long[] data = new long[13];
        data[0] = mRequested.mUplink.mGBR;
        data[1] = mRequested.mUplink.mMBR;
        data[2] = mRequested.mDownlink.mGBR;
        data[3] = mRequested.mDownlink.mMBR;
        
        data[4] = mAcceptable.mUplink.mGBR;
        data[5] = mAcceptable.mUplink.mMBR;
        data[6] = mAcceptable.mDownlink.mGBR;
        data[7] = mAcceptable.mDownlink.mMBR;
        
        data[8] = mNegotiated.mUplink.mGBR;
        data[9] = mNegotiated.mUplink.mMBR;
        data[10] = mNegotiated.mDownlink.mGBR;
        data[11] = mNegotiated.mDownlink.mMBR;
        data[12] = mTrafficClass;
        return data;
    }
    
    /**
     * The array needs at least 13 elements or an ArrayIndexOutOfBoundsException is thrown;
     * elements past index 12 are ignored.
     */
    public void parse(long[] data){
        mRequested.mUplink.mGBR = data[0];
        mRequested.mUplink.mMBR = data[1];
        mRequested.mDownlink.mGBR = data[2];
        mRequested.mDownlink.mMBR = data[3];
        
        mAcceptable.mUplink.mGBR = data[4];
        mAcceptable.mUplink.mMBR = data[5];
        mAcceptable.mDownlink.mGBR = data[6];
        mAcceptable.mDownlink.mMBR = data[7];
        
        mNegotiated.mUplink.mGBR = data[8];
        mNegotiated.mUplink.mMBR = data[9];
        mNegotiated.mDownlink.mGBR = data[10];
        mNegotiated.mDownlink.mMBR = data[11];
        // The cast keeps only the low 32 bits of the stored long.
        mTrafficClass = (int) data[12];
    }
}
