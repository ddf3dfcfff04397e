/*
 * Pair of long start and end times, fixed at construction; nothing checks that the start comes
 * before the end.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;

public class TimeDate implements Serializable {

    private long startTime;
    private long endTime;

    public TimeDate(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
