/*
 * A read-only view of packet header values that native code holds under the handle in mJniPointer.
 * Each getter throws when the handle is zero; otherwise it returns whatever the matching native
 * method gives, with no status code and no caching.
 */
package com.ericsson.icp.media;

class PacketDescriptor implements IPacketDescriptor {
    
    /**
     * The handle is set once here, and nothing in this class changes it afterwards.
     */
    public PacketDescriptor(int pointer) {
        mJniPointer = pointer;
    }

    public int getTimestamp() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }

        return getTimestamp0();
    }

    public int getSequenceNumber() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }

        return getSequenceNumber0();
    }

    public byte getMBit() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }

        return getMBit0();
    }

    public byte getPayloadType() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }

        return getPayloadType0();
    }

    /**
     * The byte array comes straight from native code and is returned to the caller without any
     * copy being made in Java.
     */
    public byte[] getHeaderExtension() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }

        return getHeaderExtension0();
    }

    public int getExtensionProfileSpecificPart() throws Exception {
        if (!isValid()) {
            throw new Exception("This instance is invalid"); //$NON-NLS-1$
        }

        return getExtensionProfileSpecificPart0();
    }

    /**
     * This is protected, unlike isValid in the media wrappers, so only code in the package and
     * subclasses can test the handle.
     */
    protected boolean isValid() {
        if (mJniPointer == 0) {
            return false;
        }
        return true;
    }

    // These fields are used by JNI, please don't change them
    private int mJniPointer;

    // These native methods would be implemented by JNI

    private native int getTimestamp0();

    private native int getSequenceNumber0();

    private native byte getMBit0();

    private native byte getPayloadType0();

    private native byte[] getHeaderExtension0();

    private native int getExtensionProfileSpecificPart0();
}
