/*
 * Records from a microphone that is a WAV file written into the platform's devices folder before
 * the profile and recorder are created, then checks the produced file with javax.sound. One test
 * converts the 16 kHz input to mu-law at 8 kHz through pause and resume and then stops a second
 * recording early. The other switches to a source with no file behind it.
 */
package com.ericsson.icp.multimedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ericsson.icp.ICPFactory;
import com.ericsson.icp.IPlatform;
import com.ericsson.icp.IProfile;
import com.ericsson.icp.media.Calls;
import com.ericsson.icp.util.ErrorReason;
import java.io.File;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AudioRecorderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private IPlatform platform;
    private IProfile profile;
    private IAudioRecorder recorder;
    private final Calls calls = new Calls();

    @Before
    public void open() throws Exception {
        platform = ICPFactory.createPlatform();
        // One second of input, 16000 samples at 16000 Hz, so the 8 kHz output below should have
        // about 8000 frames.
        Calls.wav(new File(platform.getICPHome(), "devices/microphone.wav"), 16000, 16000, 3000);
        profile = platform.createProfile("alice");
        recorder = MultimediaFactory.createAudioRecorder(profile);
        recorder.addRecorderListener(calls.of(IRecorderListener.class));
    }

    @After
    public void close() throws Exception {
        recorder.release();
        profile.release();
        platform.release();
    }

    /** The microphone (16 kHz) into a file in mu-law at 8 kHz; pause, resume, stop. */
    @Test
    public void recordsTheMicrophoneInTheChosenFormat() throws Exception {
        recorder.addDeviceListener(calls.of(IDeviceListener.class));
        calls.next("processDeviceReady");
        // Unlike the player, the recorder is Ready as soon as its device is.
        assertEquals(IRecorder.State.Ready, recorder.getState());
        recorder.setFormat(IAudioRecorder.Format.MuLAW);
        assertEquals("64000,88200,128000", recorder.getSupportedBitrateList(IAudioRecorder.Format.MuLAW));
        // Mu-law stores 8 bits per sample, so 64000 bit/s matches the 8000 Hz clock rate checked
        // next.
        recorder.setBitrate(64000);
        assertEquals(64000, recorder.getBitrate());
        assertEquals("8000", recorder.getClockrate());
        File target = tmp.newFile();
        recorder.record(target.getPath());
        calls.next("processRecorderStarted");
        recorder.pause();
        calls.next("processRecorderPaused");
        assertEquals(IRecorder.State.Paused, recorder.getState());
        recorder.resume();
        calls.next("processRecorderResumed");
        // No stop is called; the recording ends by itself once the microphone file is used up.
        calls.next("processRecorderStopped");
        AudioFileFormat file = AudioSystem.getAudioFileFormat(target);
        assertEquals(AudioFormat.Encoding.ULAW, file.getFormat().getEncoding());
        assertEquals(8000, file.getFormat().getSampleRate(), 0);
        // The delta of 2 allows for a frame or two gained or lost in the 16 kHz to 8 kHz
        // conversion.
        assertEquals(8000, file.getFrameLength(), 2);

        recorder.record(target.getPath());
        calls.next("processRecorderStarted");
        // Stopping before the input runs out must leave fewer than 8000 frames.
        recorder.stop();
        calls.next("processRecorderStopped");
        assertTrue(AudioSystem.getAudioFileFormat(target).getFrameLength() < 8000);
    }

    /** The second microphone (headset) is missing: the error reaches processRecorderError. */
    @Test
    public void reportsAMissingMicrophone() throws Exception {
        assertEquals(2, recorder.getSourceCount());
        // The second source has no microphone file behind it, so the recorder becomes NotReady.
        recorder.switchToNextSource();
        assertEquals(IRecorder.State.NotReady, recorder.getState());
        // Recording in that state does not throw; the failure arrives as REDeviceNotReady through
        // the listener.
        recorder.record(tmp.newFile().getPath());
        assertEquals("REDeviceNotReady", ((ErrorReason) calls.next("processRecorderError")[1]).getReasonString());
    }
}
