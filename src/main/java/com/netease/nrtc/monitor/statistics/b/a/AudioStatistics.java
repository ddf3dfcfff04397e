/*
 * Declares chainable setters for per-user receive-side audio values, and every method returns
 * AudioStatistics so calls can be strung together. Each setter carries one annotation whose a
 * element is a short string key and whose b element is zero. Int-annotated setters take an int and
 * Long-annotated ones take a long, so the annotation kind always matches the parameter type.
 */
package com.netease.nrtc.monitor.statistics.b.a;

import com.netease.nrtc.monitor.statistics.anno.StatisticDefineInt;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineLong;

/**
 * Per-user receive-side audio statistic fields.
 */
public interface AudioStatistics {
    /**
     * The key "u" is also declared for the uid in RecorderStatistics and VideoStatistics, so all
     * three per-user interfaces name the user id the same way.
     */
    @StatisticDefineLong(a = "u", b = 0) AudioStatistics setUid(
            long uid);

    @StatisticDefineInt(a = "aad", b = 0) AudioStatistics audio_arq_delay(
            int pkts);

    @StatisticDefineInt(a = "jbD", b = 0) AudioStatistics audiojbDelay(
            int pkts);

    @StatisticDefineInt(a = "jbB", b = 0) AudioStatistics audiojbBlank(
            int pkts);

    @StatisticDefineInt(a = "jbN", b = 0) AudioStatistics audiojbNormal(
            int pkts);

    @StatisticDefineInt(a = "jbP", b = 0) AudioStatistics audiojbPlc(
            int pkts);

    @StatisticDefineInt(a = "c", b = 0) AudioStatistics voiceCount(
            int pkts);

    @StatisticDefineInt(a = "g", b = 0) AudioStatistics voiceGap(
            int pkts);

    @StatisticDefineInt(a = "alr", b = 0) AudioStatistics audioLostRate(
            int pkts);

    @StatisticDefineInt(a = "astuck", b = 0) AudioStatistics audioStuck(
            int pkts);

    @StatisticDefineInt(a = "arfc", b = 0) AudioStatistics audio_retransmit_failed_count(
            int pkts);

    @StatisticDefineInt(a = "asyncan", b = 0) AudioStatistics asyncAudioAccelerateNum(
            int pkts);

    @StatisticDefineInt(a = "asyncdn", b = 0) AudioStatistics asyncAudioDecelerateNum(
            int pkts);

    @StatisticDefineInt(a = "asyncmtd", b = 0) AudioStatistics asyncMaxAudioVideoTimestampDiff(
            int pkts);

    @StatisticDefineInt(a = "asyncjpd", b = 0) AudioStatistics asyncAudioJitterbufferExtraDelay(
            int pkts);

    /**
     * The keys "bn" and "bc" repeat with the same long type in VideoStatistics, so renaming one
     * here does not rename its video counterpart.
     */
    @StatisticDefineLong(a = "bn", b = 0) AudioStatistics audioBitrate(
            long kbps);

    @StatisticDefineLong(a = "bc", b = 0) AudioStatistics audioDecoderBitrate(
            long kbps);
}
