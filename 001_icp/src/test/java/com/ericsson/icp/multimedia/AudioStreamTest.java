/*
 * Joins the multimedia classes to an RTP session from the Session base: alice's recorder writes
 * her microphone file into her output stream, and bob's player plays his input stream into the
 * speaker file.
 */
package com.ericsson.icp.multimedia;

import static org.junit.Assert.assertEquals;

import com.ericsson.icp.media.Calls;
import com.ericsson.icp.media.IStreamMedia;
import com.ericsson.icp.media.Session;
import java.io.File;
import org.junit.Test;

public class AudioStreamTest extends Session {

    /** Alice's microphone recorded into the session (PCMU), bob's player plays what arrives. */
    @Test
    public void recordsIntoASessionAndPlaysWhatArrives() throws Exception {
        IStreamMedia[] s = streams();
        File home = new File(platforms[0].getICPHome());
        // Written after the profiles exist but before the recorder is created: 4000 samples at
        // level 3000.
        Calls.wav(new File(home, "devices/microphone.wav"), 8000, 4000, 3000);
        IAudioRecorder recorder = keep(MultimediaFactory.createAudioRecorder(profiles[0]));
        IAudioPlayer player = keep(MultimediaFactory.createAudioPlayer(profiles[1]));
        recorder.addRecorderListener(alice.of(IRecorderListener.class));
        player.addPlayerListener(bob.of(IPlayerListener.class));
        player.setFormat(IAudioPlayer.Format.PCM16);
        // The player starts first so it is listening before any packet is sent.
        player.play(s[1].getInputStream());
        bob.next("processPlayerStarted");
        recorder.record(s[0].getOutputStream());
        alice.next("processRecorderStarted");
        alice.next("processRecorderStopped");
        // The recorder stops when its input runs out, but bob's player stops only once the sender
        // is stopped.
        s[0].getOutputStream().stopSending();
        bob.next("processPlayerStopped");
        short[] heard = Calls.samples(new File(home, "devices/speaker.wav"));
        assertEquals(4000, heard.length);
        // Mu-law coding is lossy, so the middle sample may differ from 3000 by up to 100.
        assertEquals(3000, heard[2000], 100);
    }
}
