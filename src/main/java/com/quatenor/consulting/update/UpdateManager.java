package com.quatenor.consulting.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.VersionInfo;
import com.quatenor.consulting.utils.PrefNormalUtils;
import com.quatenor.consulting.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;

public final class UpdateManager {
    private static Context mContext;
    private ProgressBar mProgress;
    private TextView mCancel;
    private TextView mTVSudu;
    private TextView mTVSize;
    private static AlertDialog myDialog;
    private static AlertDialog mUpdateDialog;
    private static String mUpdateMessage;
    private static final int DOWNLOAD = 1;// 1.开始更新
    private static final int DOWNLOAD_FINISH = 2;// 2.安装APK文件
    private static final int DOWNLOAD_MESSAGE = 3;// 3.更新异常
    private static final int DOWNLOAD_INTMESSAGE = 4;// 4.提示信息

    private static final int DOWNLOAD_SPEEDMESSAGE = 5;//速度
    private HashMap<String, String> mHashMap = new HashMap<String, String>();
    private String mSavePath;
    private int progress;
    private boolean cancelUpdate = false;// 是否取消更新
    private static final int update_progress = R.id.update_progress;
    private int mDownloadFileSize = 0;// 当前下载的值
    int mDownloadFileTotalSize = 0;// 文件总大小
    int mCurrentVersionCode = 0;
    int mNewVersionCode = 0;
    private Handler mHandler;

    /**
     * 设置文件显示速度单位
     *
     * @param mSize（字节单位）
     */
    private final static String _getShowSpeedText(int mSize) {
        float mFSize = 0;
        String mUnit = "";
        // Values under 1 KB print as whole bytes; larger ones get two decimals, e.g. 1536 gives
        // "1.50KB".
        if (mSize < 1024) {
            return mSize + "B";
        } else if (mSize < 1024 * 1024) {
            mFSize = mSize / 1024f;
            mUnit = "KB";
        } else if (mSize < 1024 * 1024 * 1024) {
            mFSize = mSize / (1024f * 1024f);
            mUnit = "MB";
        } else {
            mFSize = mSize / (1024f * 1024f * 1024f);
            mUnit = "GB";
        }

        DecimalFormat df_show = new DecimalFormat("0.00");
        return df_show.format(mFSize) + mUnit;

    }

    /**
     * Shows the notice only when external storage is mounted and the network is reachable; returns
     * true once the dialog is scheduled, false otherwise or on any exception.
     */
    public boolean checkUpdate() {
        try {
            if (Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED)) {
                // 检查软件更新
                if (NetworkUtils.isConnectInternet(mContext)) {
                    showNoticeDialog();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public UpdateManager(Context context, String newVersion,
                         String updateLink, int iForceUpdate) {
        mContext = context;
        mHashMap.put("version", newVersion);
        mHashMap.put("name", "XinliAsk.apk");
        mHashMap.put("url", updateLink);
        // The flag is kept as the string "true" or "false" and read back with Boolean.valueOf.
        mHashMap.put("update", iForceUpdate==1?"true":"false");


        // new Handler() binds to the looper of the thread running the constructor, so callers must
        // construct this on the UI thread; every dialog and view update below is routed through it
        // because the download and the check run on worker threads.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case DOWNLOAD:
                        mProgress.setProgress(progress);
                        mTVSize.setText(_getShowSpeedText(mDownloadFileSize) + "/" + _getShowSpeedText(mDownloadFileTotalSize));
                        break;
                    case DOWNLOAD_FINISH:
                        installApk();
                        break;
                    case DOWNLOAD_MESSAGE:
                        ToastUtil.showShortToast(mContext, "更新异常" + msg.obj);
                        // When the update is forced, a failed download ends the process instead of
                        // letting the user continue on the old version.
                        if (Boolean.valueOf(mHashMap.get("update"))) {
                            System.exit(0);
                        }
                        break;

                    case DOWNLOAD_INTMESSAGE:
                        // arg1 carries a string resource id, which this Toast overload resolves.
                        Toast.makeText(mContext, msg.arg1, Toast.LENGTH_LONG).show();
                        break;
                    case DOWNLOAD_SPEEDMESSAGE:
                        mTVSudu.setText(_getShowSpeedText(msg.arg1));
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public static boolean runCheckUpdate(final Context context, final VersionInfo obj) {
        if (context == null)
            return false;
        if (obj == null)
            return false;

        final String updateLink = obj.getUpdateLink();
        // Only the exact string "1" marks a forced update; null or any other value means optional.
        int iForceUpdate = "1".equals(obj.getIsForceUpdate()) ? 1 : 0;
        final String newVersion = obj.getVersionNum();
        // Static, so the last call overwrites the message shown by any later notice dialog.
        mUpdateMessage = obj.getComment();
        final UpdateManager update = new UpdateManager(context, newVersion, updateLink, iForceUpdate);
        new Thread(new Runnable() {
            @Override
            public void run() {
                update.checkUpdate();
            }
        }).start();
        // True only means the check thread started, not that an update dialog will appear.
        return true;
    }

    private boolean isUpdate() {
        mCurrentVersionCode = PackageUtils.getCurrentPackageVersionCode(mContext);
        if (mHashMap != null) {
            // Versions compare as integer codes; a non-numeric version string throws
            // NumberFormatException.
            mNewVersionCode = Integer.valueOf(mHashMap.get("version"));
            if (mNewVersionCode > mCurrentVersionCode) {
                return true;
            }
        }
        return false;
    }

    private void showNoticeDialog() {
        // checkUpdate runs on a background thread, so the notice dialog is posted back through
        // mHandler to be built on the handler's thread, after a 100 ms delay.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showUINoticeDialog();
            }
        }, 100);

    }

    public void showUINoticeDialog() {
        mUpdateDialog = new AlertDialog.Builder(mContext, R.style.MyDialog).create();
        mUpdateDialog.show();
        // The content view is set after show() because AlertDialog installs its own layout when it
        // is first shown, which would replace a view set earlier.
        mUpdateDialog.getWindow().setContentView(R.layout.softupdate_promt);
        ((TextView) mUpdateDialog.getWindow().findViewById(R.id.choice_one_text)).setText(mUpdateMessage);
        //根据是否强制更新
        final ImageView right_btn = (ImageView) mUpdateDialog.getWindow().findViewById(R.id.right_btn);
        right_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mUpdateDialog.dismiss();
            }
        });
        mUpdateDialog.getWindow().findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUpdateDialog.dismiss();
                // 显示下载对话框
                showDownloadDialog();
            }
        });
        // A forced update cannot be declined: back and outside taps are ignored and the close
        // button is hidden.
        if (Boolean.valueOf(mHashMap.get("update"))) {
            mUpdateDialog.setCancelable(false); // 不可以用“返回键”取消
            mUpdateDialog.setCanceledOnTouchOutside(false);
            right_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so it dismisses whichever dialogs were created most recently.
     */
    public static void removeDialog() {
        if (mUpdateDialog != null)
            mUpdateDialog.dismiss();

        if (myDialog != null)
            myDialog.dismiss();
    }

    private void showDownloadDialog() {
        myDialog = new AlertDialog.Builder(mContext).create();
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);
        myDialog.show();
        myDialog.getWindow().setContentView(R.layout.softupdate_progress);
        mProgress = (ProgressBar) myDialog.getWindow().findViewById(
                R.id.update_progress);
        mTVSudu = (TextView) myDialog.getWindow().findViewById(R.id.sudu);
        mTVSize = (TextView) myDialog.getWindow().findViewById(R.id.size);
        mCancel = (TextView) myDialog.getWindow().findViewById(R.id.dialog_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                cancelUpdate = true;

            }
        });
        myDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        myDialog.show();

        if (Boolean.valueOf(mHashMap.get("update"))) {
            myDialog.setCancelable(false); // 不可以用“返回键”取消
            myDialog.setCanceledOnTouchOutside(false);
            mCancel.setVisibility(View.GONE);
        }
        downloadApk();
    }

    private void downloadApk() {
        new downloadApkThread().start();
    }

    void sendMessage(String msg) {
        mHandler.sendMessage(mHandler.obtainMessage(DOWNLOAD_MESSAGE, msg));
    }

    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                mSavePath = FileUtils.getDownloadCacheRoot();
                URL url = new URL(mHashMap.get("url"));
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.connect();

                mDownloadFileTotalSize = con.getContentLength();
                InputStream is = con.getInputStream();
                File file = new File(mSavePath, mHashMap.get("name"));
                Log.e("downloadFile1", "" + file);
                // Any earlier download with the same name is removed so the new bytes never append
                // to stale content.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);

                mDownloadFileSize = 0;
                byte buf[] = new byte[1024];
                Long curTime = System.currentTimeMillis();
                int mSpeedTime = 0;
                int read = 0;
                do {
                    // At end of stream read() returns -1; clamping it to 0 keeps the byte count
                    // from shrinking and makes the read <= 0 branch below the single exit that
                    // triggers installation.
                    read = Math.max(is.read(buf), 0);// 一次stream读取的大小就是read，读完时为0
                    mDownloadFileSize += read;
                    // Percentage of the Content-Length, e.g. 512000 of 1024000 bytes gives 50.
                    progress = (int) ((mDownloadFileSize / (float) mDownloadFileTotalSize) * 100);// 计算出下载进度
                    //度量下载速度
                    mSpeedTime += read;
                    Long mTime = System.currentTimeMillis();
                    // Bytes are summed over a window of just over one second and then reset, so
                    // the reported speed is roughly bytes per second, e.g. 262144 bytes in the
                    // window shows "256.00KB".
                    if (mTime - curTime > 1000) {
                        mHandler.sendMessage(mHandler.obtainMessage(DOWNLOAD_SPEEDMESSAGE, mSpeedTime, 0));
                        curTime = mTime;
                        mSpeedTime = 0;
                    }

                    mHandler.sendEmptyMessage(DOWNLOAD);

                    if (read <= 0) {
                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH);// 下载完毕，开始安装
                        break;
                    }
                    fos.write(buf, 0, read);
                } while (!cancelUpdate);

                fos.close();
                is.close();
            } catch (Exception e) {
                sendMessage(e.toString());
            }
            myDialog.dismiss();
        }
    }

    private void installApk() {
        File file = new File(mSavePath, mHashMap.get("name"));
        if (!file.exists()) {
            return;
        }
        Log.e("download_file", "" + file);
        Intent intent;
        if (file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Log.e("download_file", "安装apk");
                // The flag is only recorded on the FileProvider path, before the installer is
                // launched.
                PrefNormalUtils.getInstance(mContext).putBoolean("isInstall", true);
                Uri fileUri = FileProvider.getUriForFile(mContext, "com.quatenor.consulting.fileprovider", file);
                intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is required because mContext may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                mContext.startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } else {
            ToastUtil.showShortToast(mContext, mContext.getString(R.string.install_fail_file_not_exist));
        }
    }
}
