/*
 * Holds one multipart part's type, disposition and optional headers, which the static natives read
 * and set through Handles; copy() duplicates every field, and format() writes each non-empty
 * header line ending in CRLF, then a blank line.
 */
package standin;

/**
 * Stand-in for the native platform: a part of a multipart body and the natives of
 * util.CIMSContent. The Java code sets no body for a part, so its data is empty.
 */
public final class CIMSContent {

    final String disposition;
    final String type;
    String charset = "";
    String id = "";
    String description = "";
    String transferEncoding = "";

    CIMSContent(String disposition, String type) {
        this.disposition = disposition;
        this.type = type;
    }

    CIMSContent copy() {
        CIMSContent copy = new CIMSContent(disposition, type);
        copy.charset = charset;
        copy.id = id;
        copy.description = description;
        copy.transferEncoding = transferEncoding;
        return copy;
    }

    /** The part's MIME headers, each that is set, and its (empty) body. */
    String format() {
        StringBuilder part = new StringBuilder();
        header(part, "Content-Type", type == null || charset == null || charset.isEmpty() ? type : type + ";charset=" + charset);
        header(part, "Content-ID", id);
        header(part, "Content-Description", description);
        header(part, "Content-Transfer-Encoding", transferEncoding);
        header(part, "Content-Disposition", disposition);
        return part.append("\r\n").toString();
    }

    private static void header(StringBuilder part, String name, String value) {
        if (value != null && !value.isEmpty()) {
            part.append(name).append(": ").append(value).append("\r\n");
        }
    }

    public static String getContentType0(Object self) {
        return Handles.<CIMSContent>of(self).type;
    }

    public static String getContentCharset0(Object self) {
        return Handles.<CIMSContent>of(self).charset;
    }

    public static int getContentLength0(Object self) {
        return 0;
    }

    public static String getData0(Object self) {
        return "";
    }

    public static void release0(Object self) {
        Handles.release(self);
    }

    public static void setContentCharset0(Object self, String value) {
        Handles.<CIMSContent>of(self).charset = value;
    }

    public static void setContentID0(Object self, String value) {
        Handles.<CIMSContent>of(self).id = value;
    }

    public static void setContentDescription0(Object self, String value) {
        Handles.<CIMSContent>of(self).description = value;
    }

    public static void setContentTransferEncoding0(Object self, String value) {
        Handles.<CIMSContent>of(self).transferEncoding = value;
    }
}
