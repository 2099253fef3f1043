/*
 * Plays one notification sound for an order event a set number of times through a single shared
 * MediaPlayer. initMediaPlayer releases any old player, then picks the sound resource and a play
 * count from the event type and stored settings. startPlay begins playback. Each completion
 * callback lowers the count and either restarts the sound or releases the player, so calls must go
 * initMediaPlayer and then startPlay.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.velnora.lewaimai.deliveryman.R;

public class VideoPlayManager implements MediaPlayer.OnCompletionListener {
    /**
     * Null when no sound is loaded; stopPlay releases it and sets it back to null.
     */
    private MediaPlayer mMediaPlayer;
    private static VideoPlayManager manager;

    /**
     * Plays still left for the current sound; while it is zero, startPlay does nothing.
     */
    private int playTime = 0;

    private VideoPlayManager() {

    }

    /**
     * Creates the one shared instance on first use, checking a second time under the class lock.
     */
    public static VideoPlayManager getInstance() {
        if (manager == null) {
            synchronized (VideoPlayManager.class) {
                if (manager == null) {
                    manager = new VideoPlayManager();
                }
            }
        }
        return manager;
    }

    /**
     * Maps a stored setting to a play count, for example "2" gives 3 plays and "3" gives 200; any
     * value not listed gives 0, so nothing plays.
     */
    private int getTime(String setting) {

        int playTime = 0;

        switch (setting) {

            case "0":

                playTime = 0;

                break;
            case "1":

                playTime = 1;

                break;

            case "2":

                playTime = 3;

                break;
            case "3":

                playTime = 200;

                break;
        }

        return playTime;

    }

    public void initMediaPlayer(Context context, String playType) {
        // Reset first so that a null or unknown type leaves the count at zero and a later
        // startPlay stays silent.
        playTime = 0;

        // Release the previous player so that only one sound is held at a time.
        if (mMediaPlayer != null) {
            stopPlay();
        }

        MyLogUtils.printf(2, "VideoPlayManager", " playType == " + playType);
        if (playType == null) {
            return;
        }
        if (playType.equals(Const.WAIMAI_ORDER) || playType.equals(Const.WAIMAI_NEW)) {
            //自己抢的单
            mMediaPlayer = MediaPlayer.create(context, R.raw.new_held_order);
            // The order sounds all read the new-order setting, while cancel, transfer and
            // transfer-fail each read their own setting.
            playTime = getTime(SharePreferenceUtils.getNewOrder());

        } else if (playType.equals(Const.WAIMAI_DISTRIBUTE)) {

            mMediaPlayer = MediaPlayer.create(context, R.raw.new_order);

            playTime = getTime(SharePreferenceUtils.getNewOrder());

        } else if (playType.equals(Const.PAOTUI_ORDER) || playType.equals(Const.PAOTUI_NEW)) {

            //自己抢的单
            mMediaPlayer = MediaPlayer.create(context, R.raw.errand);

            playTime = getTime(SharePreferenceUtils.getNewOrder());


        } else if (playType.equals(Const.PAOTUI_DISTRIBUTE)) { //跑腿分配的单

            mMediaPlayer = MediaPlayer.create(context, R.raw.new_errand);


            playTime = getTime(SharePreferenceUtils.getNewOrder());


        } else if (playType.equals(Const.WAIMAI_CANCEL)) {

            mMediaPlayer = MediaPlayer.create(context, R.raw.cancel_order);

            playTime = getTime(SharePreferenceUtils.getCancelOrder());

        } else if (playType.equals(Const.PAOTUI_CANCEL)) {
            mMediaPlayer = MediaPlayer.create(context, R.raw.cancel_errand);


            playTime = getTime(SharePreferenceUtils.getCancelOrder());

        } else if (playType.equals(Const.WAIMAI_TRANSFER)) {

            mMediaPlayer = MediaPlayer.create(context, R.raw.transfer_order);

            playTime = getTime(SharePreferenceUtils.getTransferOrder());

        } else if (playType.equals(Const.WAIMAI_TRANSFER_FAIL)) {

            mMediaPlayer = MediaPlayer.create(context, R.raw.transfer_order_fail);

            playTime = getTime(SharePreferenceUtils.getTransferOrderFail());

        } else if (playType.equals(Const.WAIMAI_CHUCAN)) {

            mMediaPlayer = MediaPlayer.create(context, R.raw.waimai_chucan);

            // These result sounds ignore settings and always play once.
            playTime = 1;

        } else if (playType.equals(Const.QIANG_FAIL)) {

            mMediaPlayer = MediaPlayer.create(context, R.raw.order_qiang_fail);

            playTime = 1;

        } else if (playType.equals(Const.QIANG_SUC)) {

            mMediaPlayer = MediaPlayer.create(context, R.raw.order_qiang_suc);

            playTime = 1;

        } else {

            return;
        }

        // Registering this instance drives the repeat loop in onCompletion.
        mMediaPlayer.setOnCompletionListener(this);

        MyLogUtils.printf(2, "VideoPlayManager", " initMediaPlayer == " + playTime);

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // For example, a count of 3 plays once, restarts as it drops to 2 and then 1, and releases
        // the player at 0, which gives three plays.
        --playTime;
        if (playTime > 0) {
            startPlay();
        } else {
            stopPlay();
        }

        MyLogUtils.printf(2, "VideoPlayManager", " onCompletion == " + playTime);


    }

    public void startPlay() {

        // Skip when the count is zero, for example after an unknown type or a zero setting.
        if (playTime == 0)
            return;


        if (mMediaPlayer == null) {
            return;
        }

        MyLogUtils.printf(2, "VideoPlayManager", " startPlay == ");

        mMediaPlayer.start();

    }

    public void stopPlay() {

        // Any exception from stop or release is caught and ignored; in that case the field keeps
        // the old player.
        try {

            MyLogUtils.printf(2, "VideoPlayManager", " stopPlay == ");


            if (mMediaPlayer == null) {
                return;
            }
            mMediaPlayer.stop();

            mMediaPlayer.release();

            mMediaPlayer = null;
        } catch (Exception e) {

        }


    }
}
