/*
 * Declares chainable setters for per-user receive-side video values, each returning
 * VideoStatistics. Fields fall into groups: a long uid, int delays and ratios, max/min pairs, long
 * bitrates, a String resolution and eight vsync values. The annotation kind matches each
 * parameter's type.
 */
package com.netease.nrtc.monitor.statistics.b.a;

import com.netease.nrtc.monitor.statistics.anno.StatisticDefineInt;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineLong;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineString;

/**
 * Per-user receive-side video statistic fields.
 */
public interface VideoStatistics {

  @StatisticDefineLong(a = "u", b = 0) VideoStatistics setUid(
      long uid);

  @StatisticDefineInt(a = "vad", b = 0) VideoStatistics video_arq_delay(
      int pkts);

  @StatisticDefineInt(a = "vstuck", b = 0) VideoStatistics video_stuck(
      int pkts);

  /**
   * vfndmax/vfndmin and, below, vJBbdmax/vJBbdmin are set by independent methods, and nothing here
   * checks that the max value is not below the min value.
   */
  @StatisticDefineInt(a = "vfndmax", b = 0) VideoStatistics videoFrameNetDelayMax(
      int pkts);

  @StatisticDefineInt(a = "vfndmin", b = 0) VideoStatistics videoFrameNetDelayMin(
      int pkts);

  @StatisticDefineInt(a = "vJBbdmax", b = 0) VideoStatistics videoJBBufferDelayMax(
      int pkts);

  @StatisticDefineInt(a = "vJBbdmin", b = 0) VideoStatistics videoJBBufferDelayMin(
      int pkts);

  @StatisticDefineInt(a = "vfrr", b = 0) VideoStatistics videoFrameRecoverRatio(
      int pkts);

  @StatisticDefineInt(a = "vrdolr", b = 0) VideoStatistics videoRenderDiftimeOverLowlevelRatio(
      int pkts);

  @StatisticDefineInt(a = "vrdohr", b = 0) VideoStatistics videoRenderDiftimeOverHighlevelRatio(
      int pkts);

  @StatisticDefineInt(a = "vlr", b = 0) VideoStatistics videoLostRate(
      int pkts);

  /**
   * vrr is also the key of videoRedundancyRate in SenderStatistics, with the same int type.
   */
  @StatisticDefineInt(a = "vrr", b = 0) VideoStatistics videoRedundancyRate(
      int pkts);

  @StatisticDefineInt(a = "vrfc", b = 0) VideoStatistics video_retransmit_failed_count(
      int pkts);

  /**
   * f, i and r are single-letter keys. They are distinct from the single-letter c and g used in
   * AudioStatistics.
   */
  @StatisticDefineInt(a = "f", b = 0) VideoStatistics videoFps(
      int fps);

  @StatisticDefineInt(a = "i", b = 0) VideoStatistics videoFrameInterval(
      int pkts);

  /**
   * bn and bc match the keys and long type of the bitrate pair in AudioStatistics.
   */
  @StatisticDefineLong(a = "bn", b = 0) VideoStatistics videoBitrate(
      long kbps);

  @StatisticDefineLong(a = "bc", b = 0) VideoStatistics videoDecoderBitrate(
      long kbps);

  @StatisticDefineString(a = "r", b = "") VideoStatistics videoResolution(
      String resolution);

  /**
   * vst is the only key in this interface with -1 as its b value.
   */
  @StatisticDefineInt(a = "vst", b = -1) VideoStatistics videoDecodeStuckTime(
      int ms);

  /**
   * The accelerate and decelerate counts are each split three ways, with keys ending fn, mn and
   * sn. vsyncdon and vsyncmtd complete the group, and vsyncmtd parallels asyncmtd in
   * AudioStatistics.
   */
  @StatisticDefineInt(a = "vsyncafn", b = 0) VideoStatistics vsyncVideoAccelerateFastNum(
      int num);

  @StatisticDefineInt(a = "vsyncamn", b = 0) VideoStatistics vsyncVideoAccelerateMediumNum(
      int num);

  @StatisticDefineInt(a = "vsyncasn", b = 0) VideoStatistics vsyncVideoAccelerateSlowNum(
      int num);

  @StatisticDefineInt(a = "vsyncdfn", b = 0) VideoStatistics vsyncVideoDecelerateFastNum(
      int num);

  @StatisticDefineInt(a = "vsyncdmn", b = 0) VideoStatistics vsyncVideoDecelerateMediumNum(
      int num);

  @StatisticDefineInt(a = "vsyncdsn", b = 0) VideoStatistics vsyncVideoDecelerateSlowNum(
      int num);

  @StatisticDefineInt(a = "vsyncdon", b = 0) VideoStatistics vsyncDecodeOnlyFrame(
      int num);

  @StatisticDefineInt(a = "vsyncmtd", b = 0) VideoStatistics vsyncMaxVideoAudioTimestampDiff(
      int num);
}
