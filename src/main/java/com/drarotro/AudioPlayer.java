/*
 * Wraps one MediaPlayer as a React Native module: JS calls playAudio, which resets the player and
 * prepares the URL in the background, and onPrepared then requests audio focus and starts
 * playback. Pause, resume, stop and seek all act on that same player, and seekTo pauses first so
 * that onSeekComplete restarts playback at the new position. The end of playback and player errors
 * reach JS as the device events AudioEnd and AudioError, and getCurPlayInfo reports the duration
 * and position through a callback. Audio focus is requested before each start and given up on
 * pause and stop, and focus changes adjust the volume for ducking.
 */
package com.drarotro;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * 音频播放类
 */
public class AudioPlayer extends ReactContextBaseJavaModule implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        AudioManager.OnAudioFocusChangeListener {

    /**
     * Single player shared by every JS call and every listener callback; it is released when the
     * React instance is destroyed.
     */
    private MediaPlayer _mediaPlayer;
    private AudioManager _audioManager;
    /**
     * Track length in milliseconds, cached in onPrepared and reported by getCurPlayInfo.
     */
    private int curDuration;

    @Override
    public String getName() {
        // JS reaches this module under the name AudioPlayer.
        return "AudioPlayer";
    }

    public AudioPlayer(ReactApplicationContext reactContext) {
        super(reactContext);
        if (_mediaPlayer == null) {
            _mediaPlayer = new MediaPlayer();
            _mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            _mediaPlayer.setOnPreparedListener(this);
            _mediaPlayer.setOnSeekCompleteListener(this);
            _mediaPlayer.setOnCompletionListener(this);
            _mediaPlayer.setOnErrorListener(this);
            // A partial wake lock keeps the CPU running while audio plays with the screen off.
            _mediaPlayer.setWakeMode(getReactApplicationContext().getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        }
        if (_audioManager == null) {
            _audioManager = (AudioManager) getReactApplicationContext().getApplicationContext().getSystemService(
                    Context.AUDIO_SERVICE);
        }
    }

    /**
     * 监听音频焦点变化，自动调整音量大小实现闪避音频效果
     */
    @Override
    public synchronized void onAudioFocusChange(int focusChange) {
        // Only ducking and regaining focus are handled: ducking drops both channels to 10% volume
        // and a gain restores full volume, while other focus changes leave the player as it is.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                _mediaPlayer.setVolume(0.1f, 0.1f);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                _mediaPlayer.setVolume(1.0f, 1.0f);
                break;
        }
    }

    /**
     *准备完成自动开始播放
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // The duration is cached before playback starts so that getCurPlayInfo can report it, and
        // focus is requested first so that this object receives the ducking callbacks.
        curDuration = _mediaPlayer.getDuration();
        if (!mp.isPlaying()) {
            _audioManager.requestAudioFocus(AudioPlayer.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            mp.start();
        }
    }

    /**
     * 跳转指定时间点后的操作，开始播放
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Reached after seekTo, which pauses first, so playback resumes from the new position.
        if (!mp.isPlaying()) {
            _audioManager.requestAudioFocus(AudioPlayer.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            mp.start();
        }
    }

    /**
     * 音频播放完成时通知js
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        WritableMap params = Arguments.createMap();
        ReactContext reactContext = getReactApplicationContext();
        // The event carries an empty map, so JS only learns that the track ended.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("AudioEnd", params);
    }

    /**
     * 播放出错时通知js
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        WritableMap params = Arguments.createMap();
        ReactContext reactContext = getReactApplicationContext();
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("AudioError", params);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion; JS gets AudioError but not AudioEnd.
        return true;
    }

    /**
     *获取当前播放音频的总时长和当前位置（秒），用于计算播放进度
     */
    @ReactMethod
    public void getCurPlayInfo(Callback callback) {
        // The callback is invoked only while playing, so when the player is paused or stopped no
        // reply is sent. Values are in seconds: for example, a 245000 ms track at position 61500
        // ms gives [245.0, 61.5].
        if (_mediaPlayer.isPlaying()) {
            int curOffset = _mediaPlayer.getCurrentPosition();
            WritableArray param = new WritableNativeArray();
            param.pushDouble(curDuration / 1000.);
            param.pushDouble(curOffset / 1000.);
            callback.invoke(null, param);
        }
    }

    /**
     * 播放音频url < 在线播放或本地播放 >
     */
    @ReactMethod
    public void playAudio( String url ,  String albumTitle ,  String albumImageUrl ,  String musicTitle ,  String artist ,  Boolean exist ) {
        try {
            // reset returns the player to idle so a new source can be set from any state. Any
            // exception reaches JS as AudioError.
            _mediaPlayer.reset();
            _mediaPlayer.setDataSource(url);
            _mediaPlayer.setVolume(1.0f, 1.0f);
            // Preparation runs in the background, and playback starts from onPrepared rather than
            // here.
            _mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Setup failures take the same path as player errors, so JS receives AudioError.
            onError(_mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * React实例销毁时释放播放器
     */
    @Override
    public void onCatalystInstanceDestroy() {
        // After release, the player can no longer be used by any method of this module.
        _mediaPlayer.release();
    }

    @ReactMethod
    public void pauseAudio() {
        if (_mediaPlayer.isPlaying()) {
            // Focus is given up before pausing so that other apps can play, and resumeAudio asks
            // for it again.
            _audioManager.abandonAudioFocus(AudioPlayer.this);
            _mediaPlayer.pause();
        }
    }

    @ReactMethod
    public void seekTo(float inseconds) {
        // For example, 12.5 seconds becomes 12500 milliseconds.
        int milliseconds = (int)(inseconds * 1000);
        try {
            // Pausing first makes onSeekComplete find a stopped player and call start, so a seek
            // ends in playback.
            _mediaPlayer.pause();
            _mediaPlayer.seekTo(milliseconds);
        } catch (Exception e) {
        }
    }

    @ReactMethod
    public void resumeAudio() {
        if (!_mediaPlayer.isPlaying()) {
            _audioManager.requestAudioFocus(AudioPlayer.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            // Restores full volume in case a duck left it at 10%.
            _mediaPlayer.setVolume(1.0f, 1.0f);
            _mediaPlayer.start();
        }
    }

    @ReactMethod
    public void stopAudio() {
        if (_mediaPlayer.isPlaying()) {
            _audioManager.abandonAudioFocus(AudioPlayer.this);
            // After stop, the player has to be prepared again, which playAudio does through reset
            // and prepareAsync.
            _mediaPlayer.stop();
        }
    }
}
