/*
 * Drives an audio player on one profile, with files written by Calls.wav into a temporary folder,
 * and reads back what the player wrote to the speaker file under the platform's home. open builds
 * the platform, profile and player in that order, and close releases them in reverse. One test
 * walks the player through its states and events; the other checks the ways an unplayable request
 * is refused.
 */
package com.ericsson.icp.multimedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ericsson.icp.ICPFactory;
import com.ericsson.icp.IPlatform;
import com.ericsson.icp.IProfile;
import com.ericsson.icp.media.Calls;
import com.ericsson.icp.util.ErrorReason;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AudioPlayerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private IPlatform platform;
    private IProfile profile;
    private IAudioPlayer player;
    private final Calls calls = new Calls();
    private File a;
    private File b;

    @Before
    public void open() throws Exception {
        platform = ICPFactory.createPlatform();
        profile = platform.createProfile("alice");
        player = MultimediaFactory.createAudioPlayer(profile);
        player.addPlayerListener(calls.of(IPlayerListener.class));
        // a and b differ in sample count and level (8000 samples of 1000 against 4000 of 2000),
        // which lets the speaker file show which source was playing.
        a = Calls.wav(tmp.newFile(), 8000, 8000, 1000);
        b = Calls.wav(tmp.newFile(), 8000, 4000, 2000);
    }

    @After
    public void close() throws Exception {
        player.release();
        profile.release();
        platform.release();
    }

    /** Device ready, volume and format; play a list, pause, resume, switch sources, stop. */
    @Test
    public void playsFilesIntoTheSpeaker() throws Exception {
        player.addDeviceListener(calls.of(IDeviceListener.class));
        // The device is ready before anything is played, yet the player stays NotReady until it is
        // given sources.
        calls.next("processDeviceReady");
        assertEquals(IPlayer.State.NotReady, player.getState());
        assertTrue((player.getSupportedFormat() & IAudioPlayer.Format.PCM16) != 0);
        player.setFormat(IAudioPlayer.Format.PCM16);
        player.setVolume(player.getVolumeMaxSteps() / 2);
        // Sources are joined with ";" into one string, and the player counts two of them.
        player.play(a + ";" + b);
        calls.next("processPlayerReady");
        calls.next("processPlayerStarted");
        assertEquals(2, player.getSourceCount());
        player.pause();
        assertEquals(IPlayer.State.Paused, player.getState());
        player.resume();
        assertEquals(IPlayer.State.Playing, player.getState());
        // Switching from here stops the player and leaves it Ready rather than starting b.
        player.switchToNextSource();
        calls.next("processPlayerStopped");
        assertEquals(IPlayer.State.Ready, player.getState());
        // The speaker file must end on a sample of 1000, a's level, and hold at least 4000 but
        // fewer than 12000 samples, which is a's 8000 plus b's 4000.
        short[] heard = Calls.samples(new File(platform.getICPHome(), "devices/speaker.wav"));
        assertEquals(1000, heard[heard.length - 1]);
        assertTrue(heard.length >= 4000 && heard.length < 12000);

        player.play(a.getPath());
        calls.next("processPlayerStarted");
        // Stopping early must cut the file short of a's 8000 samples.
        player.stop();
        calls.next("processPlayerStopped");
        assertTrue(Calls.samples(new File(platform.getICPHome(), "devices/speaker.wav")).length < 8000);
    }

    /** A missing file, a file that is no audio, a format the player lacks. */
    @Test
    public void refusesWhatItCannotPlay() throws Exception {
        // A missing file anywhere in the list makes play throw at once instead of reporting
        // through the listener.
        try {
            player.play(a + ";" + new File(a.getParent(), "missing.wav"));
            fail();
        } catch (Exception e) {
            assertEquals("Element not found", e.getMessage());
        }
        File text = tmp.newFile();
        Files.writeString(text.toPath(), "no audio here, only some text of no use to a player");
        // A file that exists but holds text is accepted by play and refused later through
        // processPlayerError.
        player.play(text.getPath());
        assertEquals("PEFormatUnsupported", ((ErrorReason) calls.next("processPlayerError")[1]).getReasonString());
        try {
            // setFormat rejects AMR by throwing rather than by an error event.
            player.setFormat(IAudioPlayer.Format.AMR);
            fail();
        } catch (Exception e) {
            assertEquals("One or more arguments are invalid", e.getMessage());
        }
    }
}
