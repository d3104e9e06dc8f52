package standin;

/**
 * Stand-in for the native platform: its HRESULT-style status codes and their texts
 * (HResult.getErrorMessage0). 0 is success.
 */
public final class Status {

    public static final long OK = 0L;
    public static final long FAIL = 0x80004005L;
    public static final long INVALID_ARGUMENT = 0x80070057L;
    public static final long NOT_FOUND = 0x80070490L;
    public static final long WRONG_STATE = 0x8000000EL;
    public static final long OUT_OF_RANGE = 0x8000000BL;
    public static final long DENIED = 0x80070005L;
    public static final long ABORTED = 0x80004004L;

    private Status() {
    }

    /** The text of a code; an int status that the Java code widened to long is read as its 32 bits. */
    public static String text(long code) {
        code &= 0xFFFFFFFFL;
        if (code == OK) {
            return "The operation completed successfully";
        }
        if (code == FAIL) {
            return "Unspecified failure";
        }
        if (code == INVALID_ARGUMENT) {
            return "One or more arguments are invalid";
        }
        if (code == NOT_FOUND) {
            return "Element not found";
        }
        if (code == WRONG_STATE) {
            return "The call is not valid in the object's current state";
        }
        if (code == OUT_OF_RANGE) {
            return "Index out of range";
        }
        if (code == DENIED) {
            return "Access is denied";
        }
        if (code == ABORTED) {
            return "Operation aborted";
        }
        return "Unknown status 0x" + Long.toHexString(code);
    }
}
