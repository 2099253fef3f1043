/*
 * Lets list rows register as observers of one shared ticking timer and lets the caller start it,
 * bind the list whose visible rows are reported, and tear it down.
 */
package com.velnora.lewaimai.deliveryman.utils.countdown;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Observer;

/**
 * A shared ticking timer that list rows (view holders) observe to redraw their countdowns.
 */
public interface ICountDownTimer {

    /**
     * Registering starts nothing; startCountdown has to be called for ticks to come.
     */
    void addObserver(Observer holder);

    /**
     * Whether the holder is already observing, so a recycled holder is not added twice.
     */
    boolean containHolder(Observer holder);

    /**
     * Starts ticking; does nothing while the timer is already running.
     */
    void startCountdown();

    /**
     * Tells every observer at once, without waiting for the next tick, e.g. after the adapter's
     * data changed.
     */
    void notifyAdapter();

    /**
     * The list whose visible rows are reported with each tick.
     */
    void bindListView(PullToRefreshListView listView);

    /**
     * Removes all observers, which also stops the ticking.
     */
    void deleteObservers();
}
