/*
 * Drives the AudioPlayer module against Robolectric's ShadowMediaPlayer, which gets a 185-second
 * track at a fixed URL before MainActivity starts. Playback time passes only when play idles the
 * main looper for the given milliseconds, so positions and the end and error events follow from
 * those calls. playInfo reads the position through the module's callback and returns null when the
 * module never calls back, which the tests expect while paused or stopped.
 */
package com.drarotro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.facebook.react.bridge.ReadableArray;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

public class AudioPlayerTest extends RunningApp {
    private static final String URL = "http://localhost/track.mp3";
    private ShadowMediaPlayer player;
    /**
     * Duration 185000 ms and no preparation delay, so getCurPlayInfo should report 185.0 seconds;
     * the error test also schedules its error on this same info.
     */
    private ShadowMediaPlayer.MediaInfo track = new ShadowMediaPlayer.MediaInfo(185000, 0);
    private AudioPlayer audio;

    @Before
    public void startWithATrack() {
        // Captures the shadow of each MediaPlayer the module creates, so player is the most
        // recently created one.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), track);
        start(null);
        audio = module(AudioPlayer.class);
    }

    private void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private double[] playInfo() {
        // Cleared first so only this call's answer is read; the answer array holds the duration
        // and then the position, both in seconds.
        calls.clear();
        audio.getCurPlayInfo(callback);
        if (calls.isEmpty()) {
            return null;
        }
        assertNull(calls.get(0)[0]);
        ReadableArray info = (ReadableArray) calls.get(0)[1];
        return new double[] {info.getDouble(0), info.getDouble(1)};
    }

    @Test
    public void playsPausesResumesSeeksAndStops() {
        assertNull(playInfo());
        audio.playAudio(URL, "album", "cover", "title", "artist", false);
        play(42500);
        // Idling 42500 ms puts playback at 42.5 s of the 185 s track.
        assertArrayEquals(new double[] {185.0, 42.5}, playInfo(), 0.001);
        audio.pauseAudio();
        assertNull(playInfo());
        audio.resumeAudio();
        assertTrue(player.isReallyPlaying());
        // seekTo takes seconds; play(0) runs pending main-looper work without advancing time, so
        // the seek to 12.5 s is in place before the position is read.
        audio.seekTo(12.5f);
        play(0);
        assertArrayEquals(new double[] {185.0, 12.5}, playInfo(), 0.001);
        audio.stopAudio();
        assertNull(playInfo());
    }

    @Test
    public void theEndAndAnErrorAreSentToJavaScript() {
        audio.playAudio(URL, "album", "cover", "title", "artist", false);
        play(185000);
        assertEquals("AudioEnd", lastEvent()[0]);
        // Makes the next playback of this track fail 1000 ms in, so after 2000 ms the module must
        // have sent AudioError and left the player stopped.
        track.scheduleErrorAtOffset(1000, 1, 0);
        audio.playAudio(URL, "album", "cover", "title", "artist", false);
        play(2000);
        assertEquals("AudioError", lastEvent()[0]);
        assertFalse(player.isReallyPlaying());
    }

    @Test
    public void ducksWhileFocusIsLostAndRestoresOnGain() {
        audio.playAudio(URL, "album", "cover", "title", "artist", false);
        play(1000);
        audio.pauseAudio();
        audio.resumeAudio();
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The focus listener is taken from the last audio focus request the module made.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audioManager).getLastAudioFocusRequest().listener;
        // Expected volumes: a duckable loss drops to 0.1, a full loss keeps the ducked 0.1, and
        // regaining focus restores 1.0.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.1f, player.getLeftVolume(), 0.001f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(0.1f, player.getLeftVolume(), 0.001f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1.0f, player.getLeftVolume(), 0.001f);
    }
}
