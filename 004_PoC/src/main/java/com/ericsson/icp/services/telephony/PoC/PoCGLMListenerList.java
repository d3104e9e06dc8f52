/*
 * Fans group-list-manager callbacks out to any number of registered IPoCGLMListener objects.
 * PoCGroupListManager registers a single instance of this list with native code through
 * addListener0, then adds and removes user listeners here, and unregisters the list once it
 * becomes empty. Each callback loops over a fresh copy of the listener Vector, so a listener that
 * adds or removes listeners during dispatch does not disturb the loop in progress.
 */
package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IListener;
import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

class PoCGLMListenerList implements IPoCGLMListener
{
	/**
	 * Builds a new ErrorReason for each listener and delivers it through IListener.processError;
	 * the message comes from the full long code, but the code stored in the reason is cast to int,
	 * keeping only its low 32 bits.
	 */
	public void processError(long err_code)
	{
		Iterator i = (new Vector(listeners)).iterator();
		while(i.hasNext())
		{
			IListener glmlistener = (IListener)i.next();
			ErrorReason reason = new ErrorReason((int)err_code, HResult.getErrorMessage(err_code));
			glmlistener.processError(reason);
		}
	}
	
	/**
	 * This overload does nothing; errors reach listeners only through the long-code overload
	 * above.
	 */
	public void processError(ErrorReason err_reason){}

	public void processPocGlmReady()
	{
		Iterator i = (new Vector(listeners)).iterator();
		while(i.hasNext())
		{
			IPoCGLMListener glmlistener = (IPoCGLMListener)i.next();
			glmlistener.processPocGlmReady();
		}
	}
	
	public void processPocListRefreshed(boolean status)
	{
		Iterator i = (new Vector(listeners)).iterator();
		while(i.hasNext())
		{
			IPoCGLMListener glmlistener = (IPoCGLMListener)i.next();
			glmlistener.processPocListRefreshed(status);
		}
	}
	
	public void processSetPocUserAccessPolicyResult(boolean status)
	{
		Iterator i = (new Vector(listeners)).iterator();
		while(i.hasNext())
		{
			IPoCGLMListener glmlistener = (IPoCGLMListener)i.next();
			glmlistener.processSetPocUserAccessPolicyResult(status);
		}
	}
	
	public void processAddPocGroupResult(boolean status, String group_uri, String list_name)
	{
		Iterator i = (new Vector(listeners)).iterator();
		while(i.hasNext())
		{
			IPoCGLMListener glmlistener = (IPoCGLMListener)i.next();
			glmlistener.processAddPocGroupResult(status, group_uri, list_name);
		}
	}
	
	public void processDeletePocGroupResult(boolean status)
	{
		Iterator i = (new Vector(listeners)).iterator();
		while(i.hasNext())
		{
			IPoCGLMListener glmlistener = (IPoCGLMListener)i.next();
			glmlistener.processDeletePocGroupResult(status);
		}
	}
	
	public void processEditPocGroupResult(boolean status, String group_uri, String list_name)
	{
		Iterator i = (new Vector(listeners)).iterator();
		while(i.hasNext())
		{
			IPoCGLMListener glmlistener = (IPoCGLMListener)i.next();
			glmlistener.processEditPocGroupResult(status, group_uri, list_name);
		}
	}
	

    public PoCGLMListenerList()
    {
        listeners = new Vector();
    }

    public void setAddress(int address)
    {
        mJniPointer = address;
    }

    /**
     * Vector.add always returns true, so the exception is never thrown here, and adding the same
     * listener twice stores it twice, so it gets every callback twice.
     */
    public void add(IPoCGLMListener glmlistener)
        throws Exception
    {
        if(listeners == null)
        {
            return;
        }
        if(!listeners.add(glmlistener))
        {
            throw new Exception("add listener error");
        }
        else
        {
            return;
        }
    }

    /**
     * Only the first matching entry is removed; a listener that is not in the list makes this
     * throw.
     */
    public void remove(IPoCGLMListener glmlistener)
        throws Exception
    {
        if(listeners == null)
        {
            return;
        }
        if(!listeners.remove(glmlistener))
        {
            throw new Exception("remove listener error");
        }
        else
        {
            return;
        }
    }

    /**
     * A null list reports false, so it is never treated as empty.
     */
    public boolean isEmpty()
    {
        if(listeners == null)
        {
            return false;
        } else
        {
            return listeners.isEmpty();
        }
    }

    private Vector listeners;
    private int mJniPointer;

    {
        // Instance initializers run before the constructor body, so the constructor's new Vector
        // replaces this null.
        listeners = null;
        mJniPointer = 0;
    }

}
