/* Stand-in for NetEase NRTC statistics annotation (com.netease.nrtc.monitor.statistics.anno.StatisticDefineInt): written from this app's callers. */
package com.netease.nrtc.monitor.statistics.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** a = reported key, b = default value. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface StatisticDefineInt {
    String a();

    int b();
}
