/*
 * Builds a multipart container from two content parts and checks its text form against the
 * expected boundary layout, then removes a part and formats it again.
 */
package com.ericsson.icp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CIMSContentContainerTest {

    @Test
    public void containerFormatsItsPartsAsMultipart() throws Exception {
        IMSContent sdp = SdpFactory.createIMSContent("session", "application/sdp", 0);
        IMSContent note = SdpFactory.createIMSContent("render", "text/plain", 0);
        note.setContentCharset("utf-8");
        note.setContentID("<note@desk.example.org>");
        note.setContentDescription("greeting");
        note.setContentTransferEncoding("8bit");
        IMSContentContainer container = SdpFactory.createIMSContentContainer();
        container.addContent(sdp);
        container.addContent(note);
        // Parts are indexed in the order they were added.
        assertEquals("utf-8", container.getContent(1).getContentCharset());

        String boundary = container.getBoundary();
        assertTrue(boundary.length() > 0);
        // Each part opens with "--" and the boundary, lists Content-Type with its charset
        // parameter first and Content-Disposition last, and ends with an empty body and CRLF; the
        // closing line adds "--" after the boundary.
        assertEquals("--" + boundary + "\r\nContent-Type: application/sdp\r\nContent-Disposition: session\r\n\r\n\r\n"
                + "--" + boundary + "\r\nContent-Type: text/plain;charset=utf-8\r\nContent-ID: <note@desk.example.org>\r\n"
                + "Content-Description: greeting\r\nContent-Transfer-Encoding: 8bit\r\nContent-Disposition: render\r\n\r\n\r\n"
                + "--" + boundary + "--\r\n", container.format());

        // Removing index 0 moves the text part to index 0, and the boundary stays the same.
        container.removeContent(0);
        assertEquals(1, container.getContents().size());
        assertEquals("text/plain", container.getContent(0).getContentType());
        assertTrue(container.format().startsWith("--" + boundary + "\r\nContent-Type: text/plain;"));
        container.release();
    }
}
