package com.ericsson.icp.services.telephony.PoC;

import com.ericsson.icp.IProfile;
import com.ericsson.icp.util.IResourceEntry;

/**
 * @description Factory for creating PoCGroup, PoCGroupListManager,PoCUserAccessPolicy, PoCPhone instance.
*/
public class PoCFactory 
{
	/**
	 * Loads the native library when the class is first initialized, so every native create method
	 * below is bound before any of them can be called.
	 */
	static
	{
		System.loadLibrary("POCJNI_0X200012C2");
	}
	
	/**
	 * create a instance of PoCGroup
	 * @param poc_group_name
	 * @return IPoCGroup, a interface of PoCGroup
	 * @throws IllegalArgumentException if poc_group_name is null
	 * @exception Exception
	 */
	public static IPoCGroup createGroup(String poc_group_name) throws Exception
	{
		// Only null is rejected here. An empty name is passed to the native side unchanged.
		if(poc_group_name == null)
		{
			throw new IllegalArgumentException();
		}
		int address = 0;
		address = createGroup0(poc_group_name);
        // A zero address means the native side created nothing. It becomes an exception, so a
        // wrapper returned from here never holds a zero address, which isValid would reject on
        // every call.
        if(address == 0)
        {
            throw new Exception("creat object error");
        }
        return new PoCGroup(address);
	}
	private static native int createGroup0(String poc_group_name);

	/**
	 * create a instance of PoCUserAccessPolicy
	 * @param none
	 * @return IPoCUserAccessPolicy
	 * @exception Exception
	 */
	public static IPoCUserAccessPolicy createUserAccesspolicy() throws Exception
	{
		int address = 0;
		address = createUserAccessPolicy0();
        if(address == 0)
        {
            throw new Exception("creat object error");
        }
        return new PoCUserAccessPolicy(address);
	}
	private static native int createUserAccessPolicy0();
	
	/**
	 * create a instance of IOmaRule(PoCUserAccessRule or GroupAuthorizationRule)
	 * @param type, value
	 * @return IOmaRule
	 * @exception Exception
	 */
	public static IOmaRule createRule(int type, int value) throws Exception
	{
		// The native rule is created before the type is looked at. Type 1 gets a PoCUserAccessRule
		// wrapper, and every other value, unknown ones included, gets a GroupAuthorizationRule.
		int address = 0;
		address = createRule0(type, value);
        if(address == 0)
        {
            throw new Exception("creat object error");
        }
        IOmaRule rule = null;
        // type 1 is a member rule, anything else a group authorization rule
        if(1 == type )
        {
        	rule = new PoCUserAccessRule(address);
        }
        else
        {
        	rule = new GroupAuthorizationRule(address);
        }
        return rule;
	}
	private static native int createRule0(int type, int value);	

	/**
	 * create a instance of IPoCPhone
	 * @param profile, String
	 * @return IPoCPhone
	 * @exception Exception
	 */
	public static IPoCPhone createPhone(IProfile profile, String name) throws Exception
	{
		int address = 0;
		address = createPhone0(profile, name);
        if(address == 0)
        {
            throw new Exception("creat object error");
        }
        return new PoCPhone(address);
	}
	private static native int createPhone0(IProfile profile, String name);

	/**
	 * create a instance of ResouceEntry
	 * @param uri, String
	 * @return IResourceEntry
	 * @exception Exception
	 */
	public static IResourceEntry createEntry(String uri) throws Exception
	{
		int address = 0;
		address = createEntry0(uri);
        if(address == 0)
        {
            throw new Exception("creat object error");
        }
        return new PoCEntry(address);
	}
	private static native int createEntry0(String uri);

	/**
	 * create a instance of IPoCGroupListManager
	 * @param own_profile, IProfile
	 * @return IPoCGroupListManager
	 * @exception Exception
	 */
	public static IPoCGroupListManager createPoCGLM(IProfile own_profile) throws Exception
	{
		int address = 0;
		address = createPoCGLM0(own_profile);
        if(address == 0)
        {
            throw new Exception("creat object error");
        }
        return new PoCGroupListManager(address);
	}
	private static native int createPoCGLM0(IProfile own_profile);
}
