package com.ericsson.icp;

/**
 * this factory will create platform instance
 * 
 * 
 */
public class ICPFactory {
    /**
     * loader Jni library
     */
    static {
        // Every class with native methods loads the same library name, looked up through Messages.
        // A repeated load of an already loaded library is ignored.
        System.loadLibrary(Messages.getString("JNILibrary0")); //$NON-NLS-1$
    }
    
    /**
     * private constructor, can not create instance
     */
    private ICPFactory() {
    };

    /**
     * static method to return a IPlatform JNI pointer.
     * 
     * @return IPlatform return a instance to platform
     * @throws Exception
     *             IMS Exception
     */
    static public IPlatform createPlatform() throws Exception {
    	int aResult = 0;
        // Zero from the native side means the platform was not created.
        aResult = createPlatform0();
        if (aResult == 0)
            throw new Exception("creat object error"); //$NON-NLS-1$
        
        return new ImsClientPlatform(aResult);
    }

    /**
     * JNI method to create instance of IPlatform.
     * @return int JNI pointer.
     */
    private static native int createPlatform0();
}
