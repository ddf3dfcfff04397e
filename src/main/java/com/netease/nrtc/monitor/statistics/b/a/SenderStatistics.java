/*
 * Declares chainable setters for send-side audio and video values, and every method returns
 * SenderStatistics so one expression can fill many fields. Each annotated setter pairs a string
 * key (a) with a b value, and the annotation kind follows the parameter type: long, int, String or
 * int array. Most b values are zero. The exceptions are avg_qp, bwm, stm and nqmt at -1,
 * real_v_res at an empty string, and ld at 1.
 */
package com.netease.nrtc.monitor.statistics.b.a;

import com.netease.nrtc.monitor.statistics.anno.StatisticDefineInt;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineInts;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineLong;
import com.netease.nrtc.monitor.statistics.anno.StatisticDefineString;

/**
 * Send-side audio and video statistic fields; setters without an annotation carry no reported key.
 */
public interface SenderStatistics {
    /**
     * The four measured rates, for audio and video network and encoder, take long values under
     * keys prefixed real_. The requested rates set_v_kbps and qos_v_kbps further down are also
     * long, while vrl_kbps, vd_kbps and pad_kbps take int.
     */
    @StatisticDefineLong(a = "real_a_kbps_n", b = 0) SenderStatistics audioNetworkRate(
            long bandwidth_n);

    @StatisticDefineLong(a = "real_v_kbps_n", b = 0) SenderStatistics videoNetworkRate(
            long bandwidth_n);

    @StatisticDefineLong(a = "real_a_kbps", b = 0) SenderStatistics audioEncoderRate(
            long encoderRate);

    @StatisticDefineLong(a = "real_v_kbps", b = 0) SenderStatistics videoEncoderRate(
            long encoderRate);

    /**
     * audioK/audioN and videoPFrameK/videoPFrameN form two long pairs whose keys differ only in
     * the trailing k or n.
     */
    @StatisticDefineLong(a = "a_k", b = 0) SenderStatistics audioK(
            long k);

    @StatisticDefineLong(a = "v_p_k", b = 0) SenderStatistics videoPFrameK(
            long k);

    @StatisticDefineLong(a = "a_n", b = 0) SenderStatistics audioN(
            long n);

    @StatisticDefineLong(a = "v_p_n", b = 0) SenderStatistics videoPFrameN(
            long n);

    /**
     * The six setTx setters each take one int. setTxJitter and setTxRtt both name their parameter
     * rtt but report under the separate keys rtt_mdev and rtt.
     */
    @StatisticDefineInt(a = "v_lost", b = 0) SenderStatistics setTxVideoLostRate(int p);

    @StatisticDefineInt(a = "rtt_mdev", b = 0) SenderStatistics setTxJitter(int rtt);

    @StatisticDefineInt(a = "rtt", b = 0) SenderStatistics setTxRtt(int rtt);

    @StatisticDefineInt(a = "a_lost", b = 0) SenderStatistics setTxAudioLostRate(int p);

    @StatisticDefineInt(a = "v_fps", b = 0) SenderStatistics setTxVideoPacketsPerSecond(int p);

    @StatisticDefineInt(a = "a_fps", b = 0) SenderStatistics setTxAudioPacketsPerSecond(int p);

    /**
     * This is the only String field in the interface, so its b value is an empty string rather
     * than a number.
     */
    @StatisticDefineString(a = "real_v_res", b = "") SenderStatistics videoSenderResolution(
            String p);

    @StatisticDefineInt(a = "v_cap_fps", b = 0) SenderStatistics videoCaptureFps(
            int vcf);

    @StatisticDefineInt(a = "set_v_fps", b = 0) SenderStatistics videoClientSetFps(
            int vcf);

    @StatisticDefineLong(a = "set_v_kbps", b = 0) SenderStatistics videoClientSetRate(
            long bandwidth);

    @StatisticDefineInt(a = "set_v_quality", b = 0) SenderStatistics videoClientSetQuality(
            int quality);

    @StatisticDefineInt(a = "a_cap_volume", b = 0) SenderStatistics audioCaptureVolume(
            int quality);

    @StatisticDefineInt(a = "a_volume", b = 0) SenderStatistics audioVolume(
            int quality);

    @StatisticDefineInt(a = "bndmax", b = 0) SenderStatistics bweNetDelayMax(
            int quality);

    @StatisticDefineInt(a = "bndmin", b = 0) SenderStatistics bweNetDelayMin(
            int quality);

    @StatisticDefineInt(a = "qos_v_fps", b = 0) SenderStatistics videoQosSetFps(
            int quality);

    @StatisticDefineLong(a = "qos_v_kbps", b = 0) SenderStatistics videoQosSetRate(
            long quality);

    @StatisticDefineInt(a = "vrl_kbps", b = 0) SenderStatistics videoRttAndLostNewBitrate(
            int kbps);

    @StatisticDefineInt(a = "vd_kbps", b = 0) SenderStatistics videoDelayNewBitrate(
            int kbps);

    @StatisticDefineInt(a = "arr", b = 0) SenderStatistics audioRedRate(
            int rate);

    /**
     * These four are the only setters with no annotation, and setFactor is the only method in the
     * interface that takes a float.
     */
    SenderStatistics setIndex(int index);

    SenderStatistics setCount(int count);

    SenderStatistics setFactor(float factor);

    SenderStatistics setLevel(int level);

    /**
     * avg_qp, bwm, stm and nqmt use -1 as their b value, where every other int and long key here
     * uses 0.
     */
    @StatisticDefineInt(a = "avg_qp", b = -1) SenderStatistics setAvgQP(int avgQP);

    @StatisticDefineInt(a = "bwm", b = -1) SenderStatistics setBwMaxKbps(
            int maxKbps);

    @StatisticDefineInt(a = "stm", b = -1) SenderStatistics setSendBufferTime(
            int buffertime);

    @StatisticDefineInt(a = "nqmt", b = -1) SenderStatistics setNewQosMintRtt(
            int buffertime);

    @StatisticDefineInt(a = "vdfn", b = 0) SenderStatistics videoDropFrameNum(
            int index);

    @StatisticDefineInt(a = "pad_kbps", b = 0) SenderStatistics paddingSendBitrate(
            int index);

    @StatisticDefineInt(a = "vin", b = 0) SenderStatistics videoIframeNum(
            int index);

    /**
     * The key vrr is also declared with the same int type in VideoStatistics, on the receive side.
     */
    @StatisticDefineInt(a = "vrr", b = 0) SenderStatistics videoRedundancyRate(
            int index);

    @StatisticDefineInt(a = "vljf", b = 0) SenderStatistics longJumpFrameFlag(
            int index);

    /**
     * This is the only array field here, and its annotation sets b to 1, as recorderDistribution
     * does for rd in RecorderStatistics.
     */
    @StatisticDefineInts(a = "ld", b = 1) SenderStatistics lostDistribution(
            int[] drange);

    @StatisticDefineInt(a = "ov", b = 0) SenderStatistics otherNetLibVersion(
            int index);

    /**
     * Six int counters follow, three for audio (aap, amrp, atp) and three for video (vap, vmrp,
     * vtp), with keys built the same way.
     */
    @StatisticDefineInt(a = "aap", b = 0) SenderStatistics audio_arq_pkts(
            int pkts);

    @StatisticDefineInt(a = "amrp", b = 0) SenderStatistics audio_max_respond_pkts(
            int pkts);

    @StatisticDefineInt(a = "atp", b = 0) SenderStatistics audio_total_ptks(
            int pkts);

    @StatisticDefineInt(a = "vap", b = 0) SenderStatistics video_arq_pkts(
            int pkts);

    @StatisticDefineInt(a = "vmrp", b = 0) SenderStatistics video_max_respond_pkts(
            int pkts);

    @StatisticDefineInt(a = "vtp", b = 0) SenderStatistics video_total_ptks(
            int pkts);
}
