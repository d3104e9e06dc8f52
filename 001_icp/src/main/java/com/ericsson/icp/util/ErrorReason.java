/*
 * Pairs a numeric reason code with readable text, either looked up from a fixed table of names or
 * supplied by the caller. The (type, code) constructor picks a table row by type and a name in
 * that row by code, falling back to UnknownError; the (int, String) constructor takes both values
 * as given. Both fields are private and set only in the constructors, and the class is final, so
 * an instance never changes once built.
 */
package com.ericsson.icp.util;

public final class ErrorReason
{

    /**
     * Holds the code as passed in, even when the table lookup fell back to UnknownError.
     */
    private int reasoncode;
    /**
     * Either a table name, UnknownError or the caller's own text; the (int, String) constructor
     * stores a null description as given.
     */
    private String reasonString;

    /**
     * type selects a row of reasonStringTable and code selects a position in that row. A type past
     * the table's last row, or a code past the row's end, gives UnknownError. Both must be non-negative, or the
     * indexing throws. Example: (3, 4) gives PEBufferOverFlow, while (3, 6) gives UnknownError
     * because row 3 has six names.
     */
    public ErrorReason(int type, int code)
    {
        // The code is recorded before the lookup, so getReasonCode returns it even for an unknown
        // pair.
        reasoncode = code;
        // The || stops at the row check, so a type of 8 or more never indexes the table; for
        // example, (9, 0) gives UnknownError instead of an exception.
        if (type >= reasonStringTable.length || code >= reasonStringTable[type].length)
            reasonString = "UnknownError";
        else
            reasonString = reasonStringTable[type][code];
    }

    /**
     * The listener lists' processError methods call this with HResult text, where val is the code
     * narrowed to int; nothing here checks val or desc.
     */
    public ErrorReason(int val, String desc)
    {
        reasoncode = val;
        reasonString = desc;
    }

    /**
     * This is never null after the (type, code) constructor, since every path there assigns a
     * table literal or UnknownError.
     */
    public String getReasonString()
    {
        return reasonString;
    }

    public int getReasonCode()
    {
        return reasoncode;
    }

    /**
     * Returns the same text as getReasonString, so string concatenation and printing show the
     * reason name.
     */
    public String toString()
    {
        return reasonString;
    }

    /**
     * Eight rows, indexed 0 to 7, holding 1, 51, 4, 6, 7, 52, 24 and 2 names. Rows 1, 5 and 6 list
     * the same session names in the same order, so a code names the same reason in each row that
     * reaches it. Row 5 adds ESessionRemoteCancelled at 51, and row 6 ends with ESessionOtherError
     * at 23, so (6, 24) gives UnknownError. Row 2 holds UnknownError at index 3, so that text
     * alone doesn't show the lookup failed. PlayerListenerList passes row 3 and
     * RecorderListenerList row 4.
     */
    private static final String reasonStringTable[][] =
    {
        {
            "Reserved"
        },

        {
            "ESessionNoError",
            "ESessionRemoteRejected",
            "ESessionRemoteNoAnswer",
            "ESessionNetworkError",
            "ESessionMissingKeys",

            "ESessionForbidden",
            "ESessionBadUri",
            "ESessionBadExtension",
            "ESessionNotFound",
            "ESessionServerUnavailable",

            "ESessionOperationTimeout",
            "ESessionOperationBadUri",
            "ESessionOperationNeedCredentials",
            "ESessionOperationBadRequest",
            "ESessionOperationMissingKeys",
            "ESessionOperationForbidden",
            "ESessionOperationTooManyTransactions",
            "ESessionOperationUnknownTransaction",
            "ESessionOperationResponseUnconfirmed",
            "ESessionOperationUnsupportedFeature",

            "ESessionOperationUnknownDialog",
            "ESessionOperationInviteProceedingTimeout",
            "ESessionOperationTemproryUnavailable",
            "ESessionOtherError",
            "ESessionUnauthorized",

            "ESessionPaymentRequired",
            "ESessionMethodNotAllowed",
            "ESessionNotAcceptable",
            "ESessionGone",
            "ESessionRequestEntityTooLarge",

            "ESessionRequestURITooLong",
            "ESessionUnsupportedMediaType",
            "ESessionExtensionRequired",
            "ESessionCallTransactionDoesNotExist",
            "ESessionLoopDetected",

            "ESessionTooManyHops",
            "ESessionAddressIncomplete",
            "ESessionAmbiguous",
            "ESessionBusyHere",
            "ESessionRequestTerminated",

            "ESessionNotAcceptableHere",
            "ESessionBadEvent",
            "ESessionRequestPending",
            "ESessionServerInternalError",
            "ESessionNotImplemented",

            "ESessionBadGateway",
            "ESessionServerTimeout",
            "ESessionVersionNotSupported",
            "ESessionMessageTooLarge",
            "ESessionBusyEveryWhere",

            "ESessionDoesNotExistAnyWhere",
        },

        {
            "FormatUnsupported",
            "InsufficientMemory",
            "DeviceNotReady",
            "UnknownError"
        },

        {
            "PEFormatUnsupported",
            "PEInsufficientMemory",
            "PEDeviceNotReady",
            "PEUnknownError",
            "PEBufferOverFlow",
            "PEErrorLast"
        },

        {
            "REFormatNotSupported",
            "REInsufficientMemory",
            "REDeviceNotReady",
            "REUnknownError",
            "REInsufficientDiskSpace",
            "REHardwareNotAvailable",
            "REErrorLast"
        },

        {
            "ESessionNoError",
            "ESessionRemoteRejected",
            "ESessionRemoteNoAnswer",
            "ESessionNetworkError",
            "ESessionMissingKeys",

            "ESessionForbidden",
            "ESessionBadUri",
            "ESessionBadExtension",
            "ESessionNotFound",
            "ESessionServerUnavailable",

            "ESessionOperationTimeout",
            "ESessionOperationBadUri",
            "ESessionOperationNeedCredentials",
            "ESessionOperationBadRequest",
            "ESessionOperationMissingKeys",

            "ESessionOperationForbidden",
            "ESessionOperationTooManyTransactions",
            "ESessionOperationUnknownTransaction",
            "ESessionOperationResponseUnconfirmed",
            "ESessionOperationUnsupportedFeature",

            "ESessionOperationUnknownDialog",
            "ESessionOperationInviteProceedingTimeout",
            "ESessionOperationTemproryUnavailable",
            "ESessionOtherError",
            "ESessionUnauthorized",

            "ESessionPaymentRequired",
            "ESessionMethodNotAllowed",
            "ESessionNotAcceptable",
            "ESessionGone",
            "ESessionRequestEntityTooLarge",

            "ESessionRequestURITooLong",
            "ESessionUnsupportedMediaType",
            "ESessionExtensionRequired",
            "ESessionCallTransactionDoesNotExist",
            "ESessionLoopDetected",

            "ESessionTooManyHops",
            "ESessionAddressIncomplete",
            "ESessionAmbiguous",
            "ESessionBusyHere",
            "ESessionRequestTerminated",

            "ESessionNotAcceptableHere",
            "ESessionBadEvent",
            "ESessionRequestPending",
            "ESessionServerInternalError",
            "ESessionNotImplemented",

            "ESessionBadGateway",
            "ESessionServerTimeout",
            "ESessionVersionNotSupported",
            "ESessionMessageTooLarge",
            "ESessionBusyEveryWhere",

            "ESessionDoesNotExistAnyWhere",
            "ESessionRemoteCancelled"
        },

        {
            "ESessionNoError",
            "ESessionRemoteRejected",
            "ESessionRemoteNoAnswer",
            "ESessionNetworkError",
            "ESessionMissingKeys",

            "ESessionForbidden",
            "ESessionBadUri",
            "ESessionBadExtension",
            "ESessionNotFound",
            "ESessionServerUnavailable",

            "ESessionOperationTimeout",
            "ESessionOperationBadUri",
            "ESessionOperationNeedCredentials",
            "ESessionOperationBadRequest",
            "ESessionOperationMissingKeys",

            "ESessionOperationForbidden",
            "ESessionOperationTooManyTransactions",
            "ESessionOperationUnknownTransaction",
            "ESessionOperationResponseUnconfirmed",
            "ESessionOperationUnsupportedFeature",

            "ESessionOperationUnknownDialog",
            "ESessionOperationInviteProceedingTimeout",
            "ESessionOperationTemproryUnavailable",
            "ESessionOtherError",
        },

        {
            "EFailed",
            "ENoCapability"
        }
    };
}
