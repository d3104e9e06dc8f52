/*
 * Exercises the SDP classes made by SdpFactory: building a description field by field and
 * formatting it, parsing one and reading its fields, editing attributes and media descriptions,
 * refusing text that is not SDP, and reading past the end of a list. OFFER is the shared input. It
 * has two session-level attributes, an audio media with a title and an rtpmap attribute, and a
 * video media without attributes.
 */
package com.ericsson.icp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ericsson.icp.util.ISessionDescription.FieldType;
import org.junit.Test;

public class SessionDescriptionTest {

    private static final String OFFER = "v=0\r\n"
            + "o=alice 2890844526 2890842807 IN IP4 desk.example.org\r\n"
            + "s=Talk\r\n"
            + "e=alice@example.org\r\n"
            + "c=IN IP4 desk.example.org\r\n"
            + "t=0 0\r\n"
            + "a=recvonly\r\n"
            + "a=tool:icp\r\n"
            + "m=audio 49170 RTP/AVP 0\r\n"
            + "i=voice\r\n"
            + "a=rtpmap:0 PCMU/8000\r\n"
            + "m=video 51372 RTP/AVP 31\r\n";

    @Test
    public void builtDescriptionFormatsToSdpThatParsesBack() throws Exception {
        // An empty string gives an empty description to fill.
        ISessionDescription sdp = SdpFactory.createSessionDescription("");
        sdp.setField(FieldType.ProtocolVersion, "0");
        sdp.setField(FieldType.Owner, "bob 1 1 IN IP4 laptop.example.org");
        sdp.setField(FieldType.SessionName, "Call");
        sdp.setField(FieldType.Bandwidth, "AS:64");
        ITimeDescription time = SdpFactory.createTimeDescription();
        time.setSessionActiveTime("2873397496 2873404696");
        // The repeat time belongs to the time description, which formats it as an r= line after
        // its t= line.
        time.addSessionRepeatTimes("7d 1h 0 25h");
        sdp.addTimeDescription(time);
        sdp.appendAttribute(SdpFactory.createAttribute("sendrecv", null));
        IMediaDescription audio = SdpFactory.createMediaDescription();
        audio.setField(IMediaDescription.FieldType.Name, "audio 49170 RTP/AVP 0");
        audio.setField(IMediaDescription.FieldType.Connection, "IN IP4 laptop.example.org");
        audio.appendAttribute(SdpFactory.createAttribute("rtpmap", "0 PCMU/8000"));
        sdp.addMediaDescription(audio);

        String text = sdp.format();
        assertTrue(text, text.startsWith("v=0\r\no=bob 1 1 IN IP4 laptop.example.org\r\ns=Call\r\n"));
        // Parsing the formatted text and formatting again must give exactly the same text, so the
        // round trip keeps every field, the time description, the attribute and the media.
        ISessionDescription back = SdpFactory.createSessionDescription(text);
        assertEquals(text, back.format());
        assertEquals("AS:64", back.getField(FieldType.Bandwidth));
        assertTrue(back.getTimeDescription(0).format().startsWith("t=2873397496 2873404696\r\nr=7d 1h 0"));
        assertEquals("sendrecv", back.getAttribute(0).format());
        IMediaDescription media = back.getMediaDescription(0);
        assertEquals("IN IP4 laptop.example.org", media.getField(IMediaDescription.FieldType.Connection));
        assertEquals("rtpmap:0 PCMU/8000", media.getAttribute(0).format());
        sdp.release();
        back.release();
    }

    @Test
    public void parsedDescriptionGivesItsFields() throws Exception {
        ISessionDescription sdp = SdpFactory.createSessionDescription(OFFER);
        assertEquals("alice 2890844526 2890842807 IN IP4 desk.example.org", sdp.getField(FieldType.Owner));
        assertEquals("alice@example.org", sdp.getField(FieldType.Email));
        // A field missing from the text reads as empty rather than failing.
        assertEquals("", sdp.getField(FieldType.SessionInfo));
        assertEquals(1, sdp.getTimeDescriptionCount());
        // Only session-level attributes count here; the rtpmap under the audio media is not
        // included, which is also why searching for rtpmap at session level gives -1.
        assertEquals(2, sdp.getAttribCount());
        assertEquals("icp", sdp.getAttribute(sdp.findAttribute("tool", 0)).getValue());
        // The second argument is the index to start searching from; tool sits at index 1, so a
        // search from 2 finds nothing.
        assertEquals(-1, sdp.findAttribute("tool", 2));
        assertEquals(-1, sdp.findAttribute("rtpmap", 0));
        assertEquals(2, sdp.getMediaDescriptionCount());
        IMediaDescription audio = sdp.getMediaDescription(0);
        assertEquals("voice", audio.getField(IMediaDescription.FieldType.Title));
        assertEquals("rtpmap", audio.getAttribute(0).getName());
        assertEquals("video 51372 RTP/AVP 31", sdp.getMediaDescription(1).getField(IMediaDescription.FieldType.Name));
        assertEquals(-1, sdp.getMediaDescription(1).findAttribute("rtpmap", 0));

        // Parsing replaces the whole description, so both media descriptions from OFFER are gone
        // afterwards.
        assertTrue(sdp.parse("v=0\r\ns=Other\r\n"));
        assertEquals("Other", sdp.getField(FieldType.SessionName));
        assertEquals(0, sdp.getMediaDescriptionCount());
        sdp.release();
    }

    @Test
    public void editsChangeTheDescription() throws Exception {
        ISessionDescription sdp = SdpFactory.createSessionDescription(OFFER);
        // A description created from null can take another's content through copy and then formats
        // exactly like it.
        ISessionDescription copy = SdpFactory.createSessionDescription(null);
        copy.copy(sdp);
        assertEquals(OFFER, copy.format());

        // Inserting at index 1 puts type between recvonly and tool; removing recvonly then moves
        // it to index 0.
        copy.insertAttribute(SdpFactory.createAttribute("type", "meeting"), 1);
        assertEquals(1, copy.findAttribute("type", 0));
        copy.removeAttribute(0);
        assertEquals(0, copy.findAttribute("type", 0));
        // Media are removed by object, not by index; the audio description stays at index 0.
        copy.removeMediaDescription(copy.getMediaDescription(1));
        IMediaDescription audio = copy.getMediaDescription(0);
        audio.removeAttribute(0);
        // A media description formats its m= line, then its other fields, then its attributes in
        // index order.
        audio.insertAttribute(SdpFactory.createAttribute("ptime", "20"), 0);
        assertEquals("m=audio 49170 RTP/AVP 0\r\ni=voice\r\na=ptime:20\r\n", audio.format());
        assertEquals(1, copy.getMediaDescriptionCount());
        // The copy lost its video media while the original still has both, so editing the copy
        // leaves its source unchanged.
        assertEquals(2, sdp.getMediaDescriptionCount());

        IMediaDescription text = SdpFactory.createMediaDescription(audio.format());
        // One media description is parsed from text and one built from the object; both must still
        // format alike after that object is emptied.
        IMediaDescription source = SdpFactory.createMediaDescription(audio);
        // getMediaDescription returns the element held inside copy, so emptying it empties copy's
        // media, as the next line shows.
        audio.empty();
        assertEquals("", copy.getMediaDescription(0).format());
        assertEquals(text.format(), source.format());
        assertTrue(text.parse("m=message 2855 TCP/MSRP *\r\n"));
        assertEquals("message 2855 TCP/MSRP *", text.getField(IMediaDescription.FieldType.Name));

        // Attributes are also returned as elements held inside the description: parse and setName
        // on this object change what copy formats.
        IAttribute attribute = copy.getAttribute(0);
        // Parsing a whole attribute line replaces both the name and the value.
        assertTrue(attribute.parse("fmtp:0 annexb=no"));
        assertEquals("0 annexb=no", attribute.getValue());
        attribute.setName("fmtp2");
        assertEquals("fmtp2:0 annexb=no", copy.getAttribute(0).format());
        // The duplicate outlives the released copy, and emptying it leaves nothing to format.
        ISessionDescription duplicate = (ISessionDescription) copy.duplicate();
        copy.release();
        duplicate.empty();
        assertEquals("", duplicate.format());
        duplicate.release();
        sdp.release();
    }

    @Test
    public void textThatIsNotSdpIsRefused() throws Exception {
        try {
            // Text that does not parse makes the factory throw "creat object error".
            SdpFactory.createSessionDescription("hello world");
            fail();
        } catch (Exception e) {
            assertEquals("creat object error", e.getMessage());
        }
        ISessionDescription sdp = SdpFactory.createSessionDescription(OFFER);
        // A failed parse returns false and leaves the description as it was, so OFFER still
        // formats unchanged.
        assertFalse(sdp.parse("not sdp"));
        assertEquals(OFFER, sdp.format());
        IMediaDescription audio = sdp.getMediaDescription(0);
        // A media description refuses a session-level line, and an attribute refuses empty text.
        assertFalse(audio.parse("v=0\r\n"));
        assertFalse(SdpFactory.createAttribute("rtpmap", null).parse(""));
        sdp.release();
    }

    @Test
    public void indexPastTheEndGivesNoElement() throws Exception {
        ISessionDescription sdp = SdpFactory.createSessionDescription(OFFER);
        // Reading past the end gives an element whose isValid is false instead of throwing: index
        // 2 is one past the two attributes and the two media, and index 1 one past the single time
        // description.
        assertFalse(sdp.getAttribute(2).isValid());
        assertFalse(sdp.getMediaDescription(2).isValid());
        assertFalse(sdp.getTimeDescription(1).isValid());
        try {
            // The audio media holds only its rtpmap at index 0, so removing index 1 throws, with
            // the message HResult gives for that code.
            sdp.getMediaDescription(0).removeAttribute(1);
            fail();
        } catch (Exception e) {
            assertEquals(HResult.getErrorMessage(0x8000000BL), e.getMessage());
        }
        sdp.release();
    }
}
