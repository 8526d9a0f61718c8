/*
 * Static sound control for three raw tracks. The spin sound plays once. The two background tracks
 * repeat: their completion listener releases the finished player and creates a new one. Callers
 * start a track with playSound and query or stop it through the matching is/Stop method. All calls
 * share the three static fields, so a call from any Activity acts on the same players.
 */
package com.beldevex.freediamondsandelitepass;

import android.app.Activity;
import android.media.MediaPlayer;

/**
 * Keeps one static player per Key. Each playSound call releases and replaces the stored player for
 * its key, so the is/Stop methods only reach the latest player.
 */
public class SoundUtility {
    public enum Key {
        SpinSound,
        SpinBackSound,
        AppBackSound
    }

    private static MediaPlayer mPlayerSpin = null;
    private static MediaPlayer mPlayerSpinBg = null;
    private static MediaPlayer mPlayerAppBg = null;

    public static void playSound(final Activity context, Key key) {
        switch (key) {
            case SpinSound:
                if (mPlayerSpin != null) {
                    mPlayerSpin.release();
                }
                // No completion listener is set, so this plays once; after it ends, the finished
                // player stays in mPlayerSpin until the next call releases it.
                mPlayerSpin = MediaPlayer.create(context, R.raw.spinnr_sound);
                mPlayerSpin.start();
                break;
            case AppBackSound:
                if (mPlayerAppBg != null) {
                    mPlayerAppBg.release();
                }
                mPlayerAppBg = MediaPlayer.create(context, R.raw.back_song);
                mPlayerAppBg.start();
                // Restart the background track when it finishes
                mPlayerAppBg.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        mPlayerAppBg = MediaPlayer.create(context, R.raw.back_song);
                        mPlayerAppBg.start();
                        mPlayerAppBg.setOnCompletionListener(this);
                    }
                });
                break;
            case SpinBackSound:
                if (mPlayerSpinBg != null) {
                    mPlayerSpinBg.release();
                }
                mPlayerSpinBg = MediaPlayer.create(context, R.raw.spin_back_sound);
                mPlayerSpinBg.start();
                mPlayerSpinBg.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        mPlayerSpinBg = MediaPlayer.create(context, R.raw.spin_back_sound);
                        mPlayerSpinBg.start();
                        mPlayerSpinBg.setOnCompletionListener(this);
                    }
                });
                break;
        }
    }

    public static boolean isPlayAppBGSound() {
        return mPlayerAppBg != null && mPlayerAppBg.isPlaying();
    }

    /**
     * Toggles the track, then forces a pause if isInitInstance is true. Playing with true pauses
     * and then does nothing more. Paused with true starts and then pauses. So true always ends
     * paused, while false simply flips the state. With no player yet, it starts playback through
     * playSound whatever the flag.
     */
    public static void StopPlayAppBGSound(Activity context, boolean isInitInstance) {
        if (mPlayerAppBg != null) {
            if (mPlayerAppBg.isPlaying()) {
                mPlayerAppBg.pause();
            } else {
                mPlayerAppBg.start();
            }

            if (isInitInstance) {
                if (mPlayerAppBg.isPlaying()) {
                    mPlayerAppBg.pause();
                }
            }
        } else {
            playSound(context, Key.AppBackSound);
        }
    }


    public static boolean isPlaySpinBGSound() {
        return mPlayerSpinBg != null && mPlayerSpinBg.isPlaying();
    }

    public static void StopPlaySpinBGSound() {
        // Acts only while the player is playing; a paused or finished player is neither stopped
        // nor released. The reference is dropped after release.
        if (mPlayerSpinBg != null && mPlayerSpinBg.isPlaying()) {
            mPlayerSpinBg.stop();
            mPlayerSpinBg.release();
            mPlayerSpinBg = null;
        }
    }

    public static boolean isPlaySpinSound() {
        return mPlayerSpin != null && mPlayerSpin.isPlaying();
    }

    public static void StopPlaySpinSound() {
        // The spin sound does not repeat, so once it has ended isPlaying is false and this call
        // stops and releases nothing.
        if (mPlayerSpin != null && mPlayerSpin.isPlaying()) {
            mPlayerSpin.stop();
            mPlayerSpin.release();
            mPlayerSpin = null;
        }
    }
}
