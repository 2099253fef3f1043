/*
 * Keeps a transfer request's start time and works out its remaining seconds from the device clock
 * each time it is asked.
 */
package com.velnora.lewaimai.deliveryman.utils.countdown;

/**
 * The time left of a transfer request, which stays open for 200 seconds from the moment it was
 * made.
 */
public class TimeBean {

    /** How long a transfer request stays open, in seconds. */
    private static final long TRANSFER_SECONDS = 200;

    /** When the transfer was requested, in milliseconds since the epoch. */
    private final long startTime;

    public TimeBean(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Seconds left before the request runs out; zero or less once it has passed.
     */
    public long getRainTime() {
        // The division rounds elapsed time down, e.g. 2,500 ms elapsed counts as 2 s and gives
        // 198. The result keeps falling below zero after expiry.
        return TRANSFER_SECONDS - (System.currentTimeMillis() - startTime) / 1000;
    }
}
