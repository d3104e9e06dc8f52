package com.ericsson.icp.media;

import com.ericsson.icp.IBase;
import com.ericsson.icp.Messages;

/**
 * Source Description Item.
 * 
 */
public class SDes implements ISDes {

    /**
     * Package-private, so instances are created only inside this package around a native handle. A
     * zero handle makes every method except isValid() throw.
     */
    SDes(int aHandle){
        mJniPonter = aHandle;
    }

    /**
     * Get the SSRC of the associated source.
     * 
     */
    public int getSsrc() throws Exception {
        if (!isValid())
            throw new Exception("This instance is invalid");    	
        return getSsrc0();
    }

    /** Set SDes.
     * @param aSdes   SDes item to be set.
     */
    public void set(ISDes aSdes) throws Exception {
        if (!isValid())
        	throw new Exception("This instance is invalid");
        set0(aSdes);
    }
    
    /** Get SDes item. 
     * 
     *  @param aSdesItemType the SDes item type.Valid SDES item: 
     *  CNAME=1,NAME=2,EMAIL=3,PHONE=4,LOC=5,TOOL=6,NOTIE=7,PRIV=8.
     *  @return  the value of the SDes item.
     */
    public String getSdesItem(int aSdesItemType) throws Exception {
        if (!isValid())
        	throw new Exception("This instance is invalid");
        // aSdesItemType is passed through as given. The 1..8 range in the doc comment is not
        // enforced here.
        return getSdesItem0(aSdesItemType);
    }
    
    /** Set SDes Item
     * @param aSdesItemType  the SDes item type to be set.Valid SDES item: 
     * CNAME=1,NAME=2,EMAIL=3,PHONE=4,LOC=5,TOOL=6,NOTIE=7,PRIV=8.
     * @param aSdesItem  The data to be set
     */
    public void setSdesItem(int aSdesItemType,String aSdesItem) throws Exception {
        if (!isValid())
        	throw new Exception("This instance is invalid");
        setSdesItem0(aSdesItemType, aSdesItem);
    }
    
    /** Release SDes
     */
    public void release() throws Exception {
        if (!isValid())
        	throw new Exception("This instance is invalid");
        release0();
    }
    
    /** Duplicate SDes
     */
    public IBase duplicate() throws Exception {
        if (!isValid())
        	throw new Exception("This instance is invalid");
        // The returned handle is wrapped as is, so a zero handle yields an instance whose
        // isValid() is false.
        int ptr = duplicate0();
        return new SDes(ptr);
    }
    
    /** Get object Name
     */
    public String getObjectName() throws Exception {
        if (!isValid())
        	throw new Exception("This instance is invalid");    	
        return "ISDecs";
    }

    /** Checks whether this object is still valid
     */
    public boolean isValid() {
        // Validity rests only on the handle being nonzero.
        if (mJniPonter == 0)
            return false;
        return true;
    }

    // ////////////////////////////////////////////////
    // private methods
    // ///////////////////////////////////////////////
    private native int getSsrc0();
    private native void set0(ISDes aSdes);
    private native String getSdesItem0(int aSdesItemType);
    private native void setSdesItem0(int aSdesItemType, String aSdesItem);
    private native void release0();
    private native int duplicate0();

    // ////////////////////////////////////////////////
    // private variables
    // ///////////////////////////////////////////////
    private int mJniPonter = 0;

    static {
		// Runs once on class load, loading the same library as the other classes in this package.
		System.loadLibrary(Messages.getString("JNILibrary0")); //$NON-NLS-1$
    }
}
