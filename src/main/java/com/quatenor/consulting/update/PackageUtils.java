/*
 * Reads the running app's own package name, integer version code and version name from the package
 * manager, with fixed fallbacks when the lookup fails.
 */
package com.quatenor.consulting.update;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils {

	/**
	 * 获取当前本地apk的版本
	 * 
	 */
	public static int getCurrentPackageVersionCode(Context ctx) {
		// Stays 0 if the lookup throws NameNotFoundException, since the exception is only printed,
		// not rethrown.
		int versionCode = 0;
		try {
			// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
			versionCode = ctx.getPackageManager().getPackageInfo(
					getCurrentPackageName(ctx), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 获取packageName
	 * 
	 */
	public static String getCurrentPackageName(Context ctx) {
		return ctx.getPackageName();
	}

	/**
	 * 获取版本名字
	 * 
	 */
	public static String getCurrentPackageVersionName(Context ctx) {
		// Returned only when the lookup throws; a successful lookup overwrites it with whatever
		// the manifest declares.
		String versionName = "1.0";
		try {
			versionName = ctx.getPackageManager().getPackageInfo(
					getCurrentPackageName(ctx), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
}
