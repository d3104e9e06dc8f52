package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the native platform: a multipart body (its boundary and parts) and the natives of
 * util.CIMSContentContainer.
 */
public final class CIMSContentContainer {

    final String boundary;
    final List<CIMSContent> parts = new ArrayList<>();

    /** A new body gets a boundary of its own; a delivered one keeps the sender's. */
    CIMSContentContainer(String boundary) {
        this.boundary = boundary == null ? "boundary-" + UUID.randomUUID() : boundary;
    }

    /**
     * What the peer receives of a sent container: a new container wrapper with copies of its
     * parts, filled through the wrapper's own addContent so its Java list and native list agree;
     * null for null.
     */
    public static Object deliver(Object containerWrapper) {
        CIMSContentContainer sent = Handles.of(containerWrapper);
        if (sent == null) {
            return null;
        }
        Object received = Reflect.wrap("com.ericsson.icp.util.CIMSContentContainer",
                new CIMSContentContainer(sent.boundary));
        for (CIMSContent part : new ArrayList<>(sent.parts)) {
            Reflect.call(received, "addContent", Reflect.wrap("com.ericsson.icp.util.CIMSContent", part.copy()));
        }
        return received;
    }

    public static String getBoundary0(Object self) {
        return Handles.<CIMSContentContainer>of(self).boundary;
    }

    public static void addContent0(Object self, Object content) throws Exception {
        Handles.<CIMSContentContainer>of(self).parts.add(SdpFactory.arg(content));
    }

    public static void removeContent0(Object self, int index) throws Exception {
        SdpFactory.removeAt(Handles.<CIMSContentContainer>of(self).parts, index);
    }

    /** The multipart body: each part after a boundary line, then the closing boundary. */
    public static String format0(Object self) {
        CIMSContentContainer container = Handles.of(self);
        StringBuilder body = new StringBuilder();
        for (CIMSContent part : container.parts) {
            body.append("--").append(container.boundary).append("\r\n").append(part.format()).append("\r\n");
        }
        return body.append("--").append(container.boundary).append("--\r\n").toString();
    }

    public static void release0(Object self) {
        Handles.release(self);
    }
}
