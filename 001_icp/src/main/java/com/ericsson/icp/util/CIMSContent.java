/*
 * Exposes a native message-content object, reached through an int handle, as IMSContent. Each
 * public method throws when the handle is 0 and otherwise forwards to one native method. The
 * getters return the content type, charset, length and data, and the setters change the charset,
 * description, transfer encoding and ID. The native setters return void, so these methods report
 * no status of their own.
 */
package com.ericsson.icp.util;

class CIMSContent implements IMSContent
{
	private int mJniPointer = 0;

	/**
	 * The constructor is public, but the class is package-private, so only code in this package
	 * can build one.
	 */
	public CIMSContent(int pointer)
	{
		mJniPointer = pointer;
	}

	public String getContentType() throws Exception
	{
		if(!isValid()) {
			throw new Exception("This instance is invalid");
		}

		return getContentType0();
	}

	public String getContentCharset() throws Exception
	{
		if(!isValid()) {
			throw new Exception("This instance is invalid");
		}

		return getContentCharset0();
	}

	public int getContentLength() throws Exception
	{
		if(!isValid()) {
			throw new Exception("This instance is invalid");
		}

		// The length is read from the native side, not computed from the data string.
		return getContentLength0();
	}

	public String getData() throws Exception
	{
		if(!isValid()) {
			throw new Exception("This instance is invalid");
		}

		return getData0();
	}

	public void release() throws Exception
	{
		if(!isValid()) {
			throw new Exception("This instance is invalid");
		}

		release0();
	}

    public void setContentCharset(String value) throws Exception
    {
        if(!isValid()) {
            throw new Exception("This instance is invalid");
        }

        setContentCharset0(value);
    }
    
    public void setContentDescription(String value) throws  Exception
    {
        if(!isValid()) {
            throw new Exception("This instance is invalid");
        }

        setContentDescription0(value);
    }
    
    public void setContentTransferEncoding(String value) throws Exception
    {
        if(!isValid()) {
            throw new Exception("This instance is invalid");
        }

        setContentTransferEncoding0(value);
    }
    
    public void setContentID(String value) throws Exception
    {
        if(!isValid()) {
            throw new Exception("This instance is invalid");
        }

        setContentID0(value);
    }

	/**
	 * Only a 0 handle is rejected; no other check is made on the value.
	 */
	private boolean isValid()
	{
		if(mJniPointer == 0) {
			return false;
		}

		return true;
	}

	private native String getContentType0();	
	private native String getContentCharset0();	
	private native int    getContentLength0();
	private native String getData0();
	private native void   release0();
        private native void setContentCharset0(String value);    
	private native void setContentID0(String value);
	private native void setContentDescription0(String value);
	private native void setContentTransferEncoding0(String value);	
}
