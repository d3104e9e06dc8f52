/*
 * Declares one part of message content. Its type, charset, length and data can be read, while its
 * charset, description, transfer encoding and ID can be set. Only the charset appears among both
 * the readable and the settable values.
 */
package com.ericsson.icp.util;

public interface IMSContent
{
   public String getContentType()    throws Exception;
   public String getContentCharset() throws Exception;
   public int    getContentLength()  throws Exception;
   public String getData()           throws Exception;
   public void   release()           throws Exception;
   
   public void 	 setContentCharset(String value)            throws Exception;
   public void   setContentDescription(String value)        throws Exception;
   public void   setContentTransferEncoding(String value)   throws Exception;
   public void 	 setContentID(String value)                 throws Exception;
}
