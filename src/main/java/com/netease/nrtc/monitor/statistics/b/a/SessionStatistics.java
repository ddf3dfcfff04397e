/*
 * Declares chainable setters for one session's identity, mode flags, network endpoints and
 * audio-processing settings, each returning SessionStatistics so fields can be set in sequence.
 * The annotation kind tracks the parameter type across five kinds: long, boolean, String, float
 * and int.
 */
package com.netease.nrtc.monitor.statistics.b.a;

import com.netease.nrtc.monitor.statistics.anno.StatisticDefineBoolean;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineFloat;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineInt;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineLong;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineString;

/**
 * Session-level statistic fields; each setter's annotation gives the reported key and its default.
 */
public interface SessionStatistics {

  /**
   * The key here is "uid", not the "u" used by the per-user interfaces, so session and per-user
   * records name the user id differently.
   */
  @StatisticDefineLong(a = "uid", b = 0) SessionStatistics setUid(
      long uid);

  @StatisticDefineLong(a = "cid", b = 0) SessionStatistics setChannelId(
      long cid);

  /**
   * meeting, p2p and live are three independent flags with b false, and nothing in this interface
   * stops more than one of them from being set true.
   */
  @StatisticDefineBoolean(a = "meeting", b = false) SessionStatistics setMeeting(
      boolean isMeeting);

  @StatisticDefineBoolean(a = "p2p", b = false) SessionStatistics setPeerToPeer(
      boolean isPeerToPeer);

  @StatisticDefineBoolean(a = "live", b = false) SessionStatistics setLive(
      boolean isLive);

  @StatisticDefineString(a = "proxy_ip", b = "") SessionStatistics setProxyIp(
      String proxyip);

  /**
   * turn_ip is the only String key in this interface whose b value is not an empty string.
   */
  @StatisticDefineString(a = "turn_ip", b = "0.0.0.0") SessionStatistics setTurnIp(
      String turnip);

  @StatisticDefineString(a = "push_url", b = "") SessionStatistics setPushUrl(
      String pushUrl);

  /**
   * This is the only float field, and its b is 0.
   */
  @StatisticDefineFloat(a = "apm_aec_nonlinear", b = 0) SessionStatistics setApmAecNonlinear(
      float n);

  /**
   * compress level, ns level, ns type and agc type use -1 as b, while aec delay and aec type use
   * 0.
   */
  @StatisticDefineInt(a = "apm_aec_compress_level", b = -1) SessionStatistics setApmAecCompressLevel(
      int level);

  @StatisticDefineInt(a = "apm_aec_delay", b = 0) SessionStatistics setApmAecDelay(
      int delay);

  @StatisticDefineInt(a = "apm_aec_type", b = 0) SessionStatistics setApmAecType(
      int type);

  @StatisticDefineInt(a = "apm_ns_level", b = -1) SessionStatistics setApmNsLevel(
      int l);

  @StatisticDefineInt(a = "apm_ns_type", b = -1) SessionStatistics setApmNsType(
      int t);

  @StatisticDefineInt(a = "apm_agc_type", b = -1) SessionStatistics setApmAgcType(
      int t);

  @StatisticDefineInt(a = "audio_JB_strategy", b = 0) SessionStatistics setAudioJBStrategy(
      int s);

  /**
   * connect_state uses 200 as its b value, the largest in this interface.
   */
  @StatisticDefineInt(a = "connect_state", b = 200) SessionStatistics setConnectState(
      int result);

  /**
   * Each of the four qos_grayscale keys has its own nonzero b value: 1, 2, 1 and 3 in turn.
   */
  @StatisticDefineInt(a = "qos_grayscale_type1", b = 1) SessionStatistics setQosGrayScaleType1(
      int value);

  @StatisticDefineInt(a = "qos_grayscale_type2", b = 2) SessionStatistics setQosGrayScaleType2(
      int value);

  @StatisticDefineInt(a = "qos_grayscale_type3", b = 1) SessionStatistics setQosGrayScaleType3(
      int value);

  @StatisticDefineInt(a = "qos_grayscale_type4", b = 3) SessionStatistics setQosGrayScaleType4(
      int value);
}
