package com.ericsson.icp;

/**
 * defines the methods your are allowed to do on class obtained from Factory
 * methods
 * 
 * 
 */
public interface IBase {
    /**
     * return the object-class-name of this interface
     * @return String the object-class-name
     * @throws Exception
     */
    String getObjectName() throws Exception;

    /**
     * the release() method will release the all resource related to this
     * instance.
     * 
     * @throws Exception
     */
    void release() throws Exception;

    /**
     * Duplicate method. return new java base instance. Reference counted and two instance JNI pointers will point to the same platform instance.
     * @return IBase
     * @throws Exception
     */
    IBase duplicate() throws Exception;
    
    /**
     * If it return false means that the jni pointer was null. There are two cases that JNI pointer will be 0: <br>
     * one) When create this instance the methods return 0, so the jni pointer will be 0 <br>
     * two) After the jni component create this instance, but after release it invoke the methods it will return 0, so the jni pointer will be 0. 
     * @return boolean.If it is valid return true. Otherwise it return false.
     */
    boolean isValid();
}
