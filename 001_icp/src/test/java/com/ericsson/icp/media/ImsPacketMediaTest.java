/*
 * Tests packet media created from Session's two ends: data and file transfer between activated
 * media, a transfer cancelled by either side, settings read back, and refusals before activation
 * or for a missing file. `packets()` gives both media the same MSRP description and waits for both
 * activation callbacks, so the sends that follow go over active media. The listeners are Calls
 * proxies, and `next(name)` passes over other calls until that name arrives.
 */
package com.ericsson.icp.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.IMediaDescription;
import com.ericsson.icp.util.SdpFactory;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImsPacketMediaTest extends Session {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Alice's and bob's packet media, activated. */
    private IPacketMedia[] packets() throws Exception {
        // Both media go through `keep`, so they are released after each test.
        IPacketMedia[] m = {keep(ends[0].createPacketMedia()), keep(ends[1].createPacketMedia())};
        m[0].addPacketMediaListener(alice.of(IPacketMediaListener.class));
        m[1].addPacketMediaListener(bob.of(IPacketMediaListener.class));
        IMediaDescription msrp = media("message 7394 TCP/MSRP *");
        // A configuration with both a local and a remote description activates the media without
        // an `activate()` call. The activation callbacks are awaited below.
        m[0].setConfiguration(msrp, msrp);
        m[1].setConfiguration(msrp, msrp);
        alice.next("processMediaActivated");
        bob.next("processMediaActivated");
        return m;
    }

    /** Data sent on one activated packet media reaches the other; deactivation is reported. */
    @Test
    public void sendsDataBetweenActivatedMedia() throws Exception {
        IPacketMedia[] m = packets();
        // Of "hello, bob", only the first 5 bytes reach bob.
        m[0].sendData("note", "hello, bob".getBytes(), 5);
        // The recorded call holds the name, the id, the body, the length and true.
        // assertArrayEquals compares the nested byte array by content.
        assertArrayEquals(new Object[] {"processReceivedData", "note", "hello".getBytes(), 5, true},
                bob.next("processReceivedData"));
        m[1].deactivate();
        bob.next("processMediaDeactivated");
    }

    /** A file in chunks, saved equal; then cancelled by the receiver, and by the sender. */
    @Test
    public void sendsAFileInChunks() throws Exception {
        IPacketMedia[] m = packets();
        // With chunks of 4, the 10-byte file arrives as 4, 4 and 2 bytes.
        m[0].setChunkSize(4);
        m[1].setProgressiveDownload(true);
        File file = tmp.newFile("note.txt");
        Files.writeString(file.toPath(), "ten bytes!");
        m[0].sendFile(file.getPath(), "text/plain");
        assertArrayEquals(new Object[] {"processReceivingStarted", "note.txt", "text/plain"},
                bob.next("processReceivingStarted"));
        // Index 3 of each received-data call is the chunk length.
        assertEquals(4, bob.next("processReceivedData")[3]);
        assertEquals(4, bob.next("processReceivedData")[3]);
        // The third chunk, the last 2 bytes, has true at index 4.
        assertEquals(true, bob.next("processReceivedData")[4]);
        // The path where bob saved the file is at index 2 of processFileReceived, and its bytes
        // must equal the original's.
        Path saved = Path.of((String) bob.next("processFileReceived")[2]);
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(saved));
        alice.next("processSendingSucceed");

        // The hook runs on the event thread, so bob cancels the moment the transfer begins. Alice
        // then gets processError with "Operation aborted".
        bob.hook = name -> {
            if (name.equals("processReceivingStarted")) {
                m[1].cancelReceiving();
            }
        };
        m[0].sendFile(file.getPath(), "text/plain");
        assertEquals("Operation aborted", ((ErrorReason) alice.next("processError")[1]).getReasonString());
        // After a cancelled receive, no file exists at the path the first transfer saved to.
        assertFalse(saved.toFile().exists());
        // This time the sender cancels as the transfer begins, and bob is the one who gets the
        // error.
        bob.hook = name -> {
            if (name.equals("processReceivingStarted")) {
                m[0].cancelSending();
            }
        };
        m[0].sendFile(file.getPath(), "text/plain");
        assertEquals("Operation aborted", ((ErrorReason) bob.next("processError")[1]).getReasonString());
    }

    /** MIME, supported MIME, direction, chunk size, progressive download and configuration read back. */
    @Test
    public void keepsItsSettings() throws Exception {
        // The settings are read back from media that were never activated.
        IPacketMedia m = keep(ends[0].createPacketMedia());
        m.setMIME("text/plain");
        m.setSupportedMIME("text/plain, image/png");
        m.setDirection(Direction.SendOnly);
        m.setChunkSize(512);
        m.setProgressiveDownload(true);
        IMediaDescription local = media("message 7394 TCP/MSRP *");
        IMediaDescription remote = media("message 8000 TCP/MSRP *");
        m.setConfiguration(local, remote);
        // `getConfiguration` fills the two blank descriptions passed to it, which are then
        // compared with the originals as text.
        IMediaDescription[] read = {SdpFactory.createMediaDescription(), SdpFactory.createMediaDescription()};
        m.getConfiguration(read[0], read[1]);
        assertEquals("text/plain", m.getMIME());
        assertEquals("text/plain, image/png", m.getSupportedMIME());
        assertEquals(Direction.SendOnly, m.getDirection());
        assertEquals(512, m.getChunkSize());
        assertTrue(m.getProgressiveDownload());
        assertEquals(local.format(), read[0].format());
        assertEquals(remote.format(), read[1].format());
    }

    /** Sending before activation; a missing file. */
    @Test
    public void refusesToSendBeforeActivationOrAMissingFile() throws Exception {
        // Fresh media with no configuration refuse to send, with the state error.
        IPacketMedia m = keep(ends[0].createPacketMedia());
        try {
            m.sendData("note", new byte[1], 1);
            throw new AssertionError();
        } catch (Exception e) {
            assertEquals("The call is not valid in the object's current state", e.getMessage());
        }
        // Only a local description is given, so the media are activated explicitly.
        m.setConfiguration(media("message 7394 TCP/MSRP *"), null);
        m.activate();
        try {
            // A missing file is refused when `sendFile` is called, with "Element not found", and
            // not through a listener callback.
            m.sendFile(new File(tmp.getRoot(), "missing.txt").getPath(), "text/plain");
            throw new AssertionError();
        } catch (Exception e) {
            assertEquals("Element not found", e.getMessage());
        }
    }
}
