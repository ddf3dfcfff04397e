/*
 * Uploads local files through the upload manager in MyApp: either one file, reported as a remote
 * URL, or a list of license images sent one after another. The list upload keeps its progress in
 * static fields. uploadMultiply1 uploads the item at currentPos; upCompletionHandler writes the
 * resulting URL back into that item, advances the index and calls uploadMultiply1 again, and after
 * the last item it reports the updated list. Because every call shares these fields, a second list
 * upload started mid-way would overwrite the first one's state.
 */
package com.quatenor.consulting.utils;

import com.quatenor.consulting.MyApp;
import com.quatenor.consulting.entity.LicensesBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class QiNiuUtils {
    public static void uploadSingle(String urlLocal, final String url, String token, final QiniuListener listener) {
        // The key is the current time in milliseconds. On success the listener gets url plus that
        // key; on any error it gets the string "500".
        MyApp.sUploadManager.put(urlLocal, System.currentTimeMillis() + "", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
                if (info.error == null) {
                    String s = url + key;
                    listener.request(s);
                } else {
                    listener.request("500");
                }
            }
        }, null);
    }

    private static List<LicensesBean> oldLicens = new ArrayList<>();
    private static String mBaseUrl;
    private static String mToken;
    private static CompleteListener mLlistener;

    /**
     * With isReset true the upload restarts at item 0. With false it resumes at currentPos, which
     * after a failure still points at the failed item. An empty list throws
     * IndexOutOfBoundsException at get.
     */
    public static void uploadMultiply1(List<LicensesBean> license, String baseUrl, String token, boolean isReset, CompleteListener llistener) {
        if (isReset) {
            currentPos = 0;
        }
        mBaseUrl = baseUrl;
        mToken = token;
        oldLicens = license;
        mLlistener = llistener;
        String localUrl = license.get(currentPos).getLicense_pic();
        Random random = new Random();
        int i = random.nextInt(100000);
        // The key is the license name plus a random number below 100000, so name "a" with 42 gives
        // "a42".
        MyApp.sUploadManager.put(localUrl, license.get(currentPos).getLicense_name() + i, token, upCompletionHandler, null);
    }

    private static int currentPos = 0;
    public static UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
            if (info.error == null) {
                String targeUrl = mBaseUrl + key;
                oldLicens.get(currentPos).setLicense_pic(targeUrl);
                // With three items, the completions for items 0 and 1 each start the next upload,
                // and the one for item 2 calls result.
                if (currentPos < oldLicens.size() - 1) {
                    currentPos = currentPos + 1;
                    uploadMultiply1(oldLicens, mBaseUrl, mToken, false, mLlistener);
                } else {
                    mLlistener.result(oldLicens);
                }
            } else {
                mLlistener.faild(info.error);
            }
        }
    };

    public interface CompleteListener {
        void result(List<LicensesBean> license);

        void faild(String msg);
    }


    public interface QiniuListener {
        void request(String localUrl);
    }
}
