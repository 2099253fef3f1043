/*
 * Drives countdowns with one repeating main-thread Runnable. startCountdown posts tick once, and
 * each tick notifies the observers through Observable, then posts itself again after interval
 * milliseconds. The loop stops itself at the first tick that finds no observers, or at once
 * through deleteObservers. Each notification carries a PostionFL worked out at that moment from
 * the bound list. holders mirrors Observable's own observer set so that containHolder can answer.
 */
package com.velnora.lewaimai.deliveryman.utils.countdown;

import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Ticks on the main thread every interval milliseconds while it has observers, and passes each
 * observer a PostionFL with the range of adapter positions to redraw.
 */
public class CountdownTimer extends Observable implements ICountDownTimer {

    /**
     * An inclusive range of adapter positions, from frist to last.
     */
    public static class PostionFL {
        public int frist;
        public int last;

        public PostionFL(int frist, int last) {
            this.frist = frist;
            this.last = last;
        }
    }

    private final long interval;
    /** When true, only the rows visible in the bound list are in the range of a tick. */
    private final boolean onlyVisible;
    /**
     * Bound to the main looper, so ticks and the observer calls they make run on the UI thread
     * whatever thread calls startCountdown.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Observable has no public way to ask whether it holds a given observer, so this list is kept
     * next to it.
     */
    private final List<Observer> holders = new ArrayList<>();
    private PullToRefreshListView listView;
    /**
     * Stops a second loop from being posted while one is already running.
     */
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With no observers left, the loop ends and a later startCountdown can post it again.
            if (countObservers() == 0) {
                running = false;
                return;
            }
            notifyHolders();
            // The delay is counted from the end of the notification, so the time each tick takes
            // adds to the period.
            handler.postDelayed(this, interval);
        }
    };

    public CountdownTimer(long interval, boolean onlyVisible) {
        this.interval = interval;
        this.onlyVisible = onlyVisible;
    }

    @Override
    public synchronized void addObserver(Observer holder) {
        // Observable ignores an observer that is already added and throws on null; the contains
        // check keeps holders free of duplicates too.
        super.addObserver(holder);
        if (!holders.contains(holder)) {
            holders.add(holder);
        }
    }

    @Override
    public synchronized boolean containHolder(Observer holder) {
        return holders.contains(holder);
    }

    @Override
    public void startCountdown() {
        // A second call while running would post a second tick and double the rate, so it returns
        // instead.
        if (running) {
            return;
        }
        running = true;
        // The first tick comes after one interval, not immediately.
        handler.postDelayed(tick, interval);
    }

    @Override
    public void notifyAdapter() {
        // Notifies at once on the caller's thread, apart from the tick loop.
        notifyHolders();
    }

    @Override
    public void bindListView(PullToRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public synchronized void deleteObservers() {
        super.deleteObservers();
        holders.clear();
        // The pending tick is removed so that a later startCountdown begins one clean loop.
        handler.removeCallbacks(tick);
        running = false;
    }

    private void notifyHolders() {
        // Without setChanged, Observable.notifyObservers does nothing.
        setChanged();
        notifyObservers(getRange());
    }

    /**
     * The visible rows of the bound list as adapter positions (header rows left out), or every
     * position when there is no list or onlyVisible is off.
     */
    private PostionFL getRange() {
        if (!onlyVisible || listView == null) {
            // Integer.MAX_VALUE serves as an open upper end, so every position falls inside the
            // range.
            return new PostionFL(0, Integer.MAX_VALUE);
        }
        ListView list = listView.getRefreshableView();
        int headers = list.getHeaderViewsCount();
        // List positions count header rows, so they are shifted. For example, with one header and
        // positions 1 to 6 visible, the range is 0 to 5. While the header row shows, frist is -1.
        return new PostionFL(list.getFirstVisiblePosition() - headers,
                list.getLastVisiblePosition() - headers);
    }
}
