/*
 * Declares an indexed collection of IMSContent parts with a boundary string and a single formatted
 * text form; getContents returns the parts as a Vector.
 */
package com.ericsson.icp.util;

import java.util.Vector;

public interface IMSContentContainer
{
	public String    getBoundary() throws Exception;
	public String    format()      throws Exception;
	public IMSContent getContent(int index) throws Exception;
	public Vector getContents();
	public void addContent(IMSContent content) throws Exception;
	public void removeContent(int index) throws Exception;
	public void release() throws Exception;
}
