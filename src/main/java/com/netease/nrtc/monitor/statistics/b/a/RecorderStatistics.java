/*
 * Declares two chainable setters for a per-user record: a long uid under key "u" and an int array
 * under key "rd", whose annotation sets b to 1 rather than 0.
 */
package com.netease.nrtc.monitor.statistics.b.a;

import com.netease.nrtc.monitor.statistics.anno.StatisticDefineInts;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineLong;

/**
 * Per-user recorder distribution statistic fields.
 */
public interface RecorderStatistics {
  @StatisticDefineLong(a = "u", b = 0) RecorderStatistics setUid(
      long uid);

  @StatisticDefineInts(a = "rd", b = 1) RecorderStatistics recorderDistribution(
      int[] drange);
}
