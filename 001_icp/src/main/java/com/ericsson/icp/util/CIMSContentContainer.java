/*
 * Keeps a Java Vector of contents alongside a native container reached by an int handle.
 * addContent and removeContent change both lists in the same order, so an index means the same
 * item in each. getContent and getContents read only the Vector, while getBoundary and format ask
 * the native side.
 */
package com.ericsson.icp.util;

import java.util.Vector;

class CIMSContentContainer implements IMSContentContainer
{
	private int mJniPointer = 0;
	private Vector container;

	public CIMSContentContainer(int pointer)
	{
		mJniPointer = pointer;
		// The Vector starts empty whatever the native container holds, so getContent sees only
		// contents added through this instance.
		container   = new Vector();
	}

	public IMSContent getContent(int index) throws Exception
	{
		if(!isValid()) {
			throw new Exception("This instance is invalid");
		}

		return (IMSContent)container.elementAt(index);
	}

	public void addContent(IMSContent content) throws Exception
	{
		if(!isValid()) {
			throw new Exception("This instance is invalid");
		}

		container.add(content); 
		// The cast requires a CIMSContent, since the native call takes that class.
		addContent0((CIMSContent)content);
	}

	public void removeContent(int index) throws Exception
	{
		// Bounds are checked against the Vector before anything else; for example, index 2 with
		// two items throws IndexOutOfBoundsException before either list changes.
		if (index >= container.size() || index < 0) {
			throw new IndexOutOfBoundsException();
		}

		if(!isValid()) {
			throw new Exception("This instance is invalid");
		}

		container.removeElementAt(index);
		removeContent0(index);
	}

	public String getBoundary() throws Exception
	{
		if(!isValid()) {
			throw new Exception("This instance is invalid");
		}

		return getBoundary0();
	}

	public Vector getContents()
	{
		// Returns the Vector itself, so changes made through it skip the native container.
		return container;
	}

	public String format() throws Exception
	{
		if(!isValid()) {
			throw new Exception("This instance is invalid");
		}

		return format0();
	}

	public void release() throws Exception
	{
		if(!isValid()) {
			throw new Exception("This instance is invalid");
		}

		release0();
	}

	private boolean isValid()
	{
		if(mJniPointer == 0) {
			return false;
		}

		return true;
	}

	private native String getBoundary0();
	private native void   addContent0(CIMSContent content);
	private native void   removeContent0(int index);
	private native String format0();
	private native void   release0();
}
