/*
 * Shows an update prompt for a record of type T and drives install or download from it, while
 * subclasses supply texts, colors, file paths, permission checks and skip-version storage through
 * the abstract hooks. The tv_msg text view both shows status and acts as the action button. A
 * click installs a ready APK, asks the bound DownloadService to fetch it, or reports missing
 * permission. Binding starts during construction and again in onStart when nothing is tracked, and
 * onStop unbinds every tracked connection and drops the service. Download progress returns through
 * a ProgressCallback, is posted to the UI thread and rewrites that same text view.
 */
package app.update2;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.control.yun.R;
import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ApkUpdateDialog<T> extends Dialog {
    public static final String TAG = "BaseApkUpdateDialog";
    /**
     * Context for inflation, string lookups, starting and binding the service, launching the
     * installer and posting work to the UI thread.
     */
    public Activity activity;
    public CheckBox checkBox;
    public T data;
    public UpdateCallback<T> listener;
    /**
     * Set when a bind from bindDownloadService connects; null before that and after onStop, in
     * which case startDownload opens its own connection instead.
     */
    public UpdateServiceApi service;
    /**
     * When null, no service is started or bound, so a download click does nothing after the
     * permission check passes.
     */
    public Class<? extends DownloadService> serviceClass;
    public boolean showCheckBox;
    /**
     * The tv_msg view: it shows content, percentages and errors and is the download/install click
     * target. It is disabled while an already running download is resumed, and re-enabled on error
     * or on completion.
     */
    public TextView progressText;
    /**
     * Holds every connection bound through track; onStart checks it to avoid a second bind and
     * onStop unbinds each entry.
     */
    private final List<ServiceConnection> connections = new ArrayList<>();

    /**
     * Lets a caller take over either button: returning true consumes the click and skips the
     * default handling. onCancelClick receives the dialog's cancelable flag as its third argument.
     */
    public interface UpdateCallback<T> {
        boolean onCancelClick(@NonNull ApkUpdateDialog<T> apkUpdateDialog, @NonNull T t, boolean z);

        boolean onDownloadClick(@NonNull ApkUpdateDialog<T> apkUpdateDialog, @NonNull T t);
    }

    /**
     * initView runs inside this constructor, so every hook it calls (colors, texts, isForceUpdate,
     * isApkReady) runs before the subclass's own fields are assigned and must not depend on them.
     */
    public ApkUpdateDialog(@NonNull Activity activity, boolean z, T t, UpdateCallback<T> updateCallback, Class<? extends DownloadService> cls) {
        super(activity, R.style.UpdateDialogTheme);
        this.activity = activity;
        this.serviceClass = cls;
        this.listener = updateCallback;
        this.data = t;
        this.showCheckBox = z;
        initView();
    }

    public final int dpToPx(float f) {
        // Rounds to nearest by adding 0.5 before truncating: at density 2.75, 5dp gives 13.75 +
        // 0.5 = 14.25, so 14 px.
        return (int) ((f * this.activity.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @NonNull
    public abstract Uri getInstallUri(T t);

    /**
     * Null until a bind from bindDownloadService connects, and again after onStop.
     */
    public UpdateServiceApi getBoundService() {
        return this.service;
    }

    private ServiceConnection track(ServiceConnection connection) {
        // Recorded so onStop can unbind it and onStart can see that a bind already exists.
        this.connections.add(connection);
        return connection;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView already binds when the APK is not ready, so the first onStart finds a tracked
        // connection and skips; after onStop clears the list, the next onStart binds again.
        if (this.connections.isEmpty() && !isApkReady(this.data)) {
            bindDownloadService();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinds every connection, including those opened by startDownload; clearing the service
        // makes a later click bind afresh.
        for (ServiceConnection connection : this.connections) {
            this.activity.unbindService(connection);
        }
        this.connections.clear();
        this.service = null;
    }

    /**
     * Checked in the click handler and again at the top of startDownload.
     */
    public abstract boolean canInstall(@NonNull Activity activity, @NonNull T t);

    public abstract String getButtonText();

    @ColorInt
    public abstract int getBgColor();

    @ColorInt
    public abstract int getTextColor();

    public abstract String getCheckBoxText();

    @Nullable
    public abstract String getTitle(@NonNull T t);

    public abstract void onCancelled();

    public abstract void onNoPermission(@NonNull Activity activity, @NonNull T t);

    public abstract void saveSkipVersion(@NonNull T t);

    @NonNull
    public abstract File getApkFile(@NonNull T t);

    @NonNull
    public abstract String getContent(@NonNull T t);

    @NonNull
    public abstract String getDownloadUrl(@NonNull T t);

    /**
     * When true the dialog cannot be closed by the back key or an outside touch, and the cancel
     * button calls onCancelled instead of dismissing.
     */
    public abstract boolean isForceUpdate(@NonNull T t);

    public abstract boolean isApkReady(@NonNull T t);

    public final void initView() {
        final ApkUpdateDialog<T> apkUpdateDialog = this;
        View inflate = LayoutInflater.from(apkUpdateDialog.activity).inflate(R.layout.dialog_apk_update, null);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // This radius fills the x/y pairs for top-left and top-right in the array below; the four
        // zeros are bottom-right and bottom-left.
        float dpToPx = dpToPx(5.0f);
        // only the top corners are rounded
        gradientDrawable.setCornerRadii(new float[]{dpToPx, dpToPx, dpToPx, dpToPx, 0.0f, 0.0f, 0.0f, 0.0f});
        gradientDrawable.setColor(apkUpdateDialog.getBgColor());
        // tv_header gets the colored background, the text color and, further down, the button
        // text.
        inflate.findViewById(R.id.tv_header).setBackground(gradientDrawable);
        ((TextView) inflate.findViewById(R.id.tv_header)).setTextColor(apkUpdateDialog.getTextColor());
        boolean forceUpdate = apkUpdateDialog.isForceUpdate(apkUpdateDialog.data);
        final boolean cancelable = !forceUpdate;
        apkUpdateDialog.setCancelable(cancelable);
        apkUpdateDialog.setCanceledOnTouchOutside(cancelable);
        TextView textView = (TextView) inflate.findViewById(R.id.title);
        // progressText starts with the content text and later shows percentages or errors in its
        // place.
        apkUpdateDialog.progressText = (TextView) inflate.findViewById(R.id.tv_msg);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_cancel);
        CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.cb);
        apkUpdateDialog.checkBox = checkBox;
        checkBox.setVisibility(apkUpdateDialog.showCheckBox ? View.VISIBLE : View.GONE);
        apkUpdateDialog.checkBox.setText(apkUpdateDialog.getCheckBoxText());
        String title = apkUpdateDialog.getTitle(apkUpdateDialog.data);
        String content = apkUpdateDialog.getContent(apkUpdateDialog.data);
        textView.setText(title);
        apkUpdateDialog.progressText.setText(content);
        ((TextView) inflate.findViewById(R.id.tv_header)).setText(apkUpdateDialog.getButtonText());
        if (forceUpdate) {
            // A forced update keeps the cancel button but relabels it with the exit string, since
            // it then calls onCancelled rather than closing.
            textView2.setText(apkUpdateDialog.activity.getString(R.string.exit));
        }
        // Main action order: a listener returning true ends here. Otherwise a ready APK opens the
        // system installer, a missing APK starts a download if canInstall allows, and anything
        // else goes to onNoPermission.
        apkUpdateDialog.progressText.setOnClickListener(view -> {
            UpdateCallback<T> updateCallback = apkUpdateDialog.listener;
            if (updateCallback != null && updateCallback.onDownloadClick(apkUpdateDialog, apkUpdateDialog.data)) {
                return;
            }
            if (apkUpdateDialog.isApkReady(apkUpdateDialog.data)) {
                Uri installUri = apkUpdateDialog.getInstallUri(apkUpdateDialog.data);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(installUri, "application/vnd.android.package-archive");
                // NEW_TASK is needed when starting from a non-task context. The grants give write
                // and read access to the Uri, so the installer can open a content Uri.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                apkUpdateDialog.activity.startActivity(intent);
            } else if (apkUpdateDialog.canInstall(apkUpdateDialog.activity, apkUpdateDialog.data)) {
                // The service may still be null if the bind has not connected yet; startDownload
                // then binds on its own.
                apkUpdateDialog.startDownload(apkUpdateDialog.activity, apkUpdateDialog.data, apkUpdateDialog.service);
            } else {
                apkUpdateDialog.onNoPermission(apkUpdateDialog.activity, apkUpdateDialog.data);
            }
        });
        // A cancelable dialog is dismissed, which also fires the skip-version check below; a
        // forced one stays open and only calls onCancelled.
        textView2.setOnClickListener(view -> {
            UpdateCallback<T> updateCallback = apkUpdateDialog.listener;
            if (updateCallback != null && updateCallback.onCancelClick(apkUpdateDialog, apkUpdateDialog.data, cancelable)) {
                return;
            }
            if (cancelable) {
                apkUpdateDialog.dismiss();
            } else {
                apkUpdateDialog.onCancelled();
            }
        });
        apkUpdateDialog.setContentView(inflate);
        // Runs on every dismissal, whether from the cancel button, the back key or an outside
        // touch, and stores a skip only when the box is ticked.
        apkUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (ApkUpdateDialog.this.checkBox.isChecked()) {
                    ApkUpdateDialog.this.saveSkipVersion(ApkUpdateDialog.this.data);
                }
            }
        });
        // A service is needed only to download or to resume showing progress, so a ready APK skips
        // binding.
        if (apkUpdateDialog.isApkReady(apkUpdateDialog.data)) {
            return;
        }
        apkUpdateDialog.bindDownloadService();
    }

    /**
     * With a bound service the request goes straight to it; otherwise the service is started and
     * bound here and the request is sent once it connects. Either way the callback forwards
     * progress to onProgress, and on error it shows the message and deletes the file at
     * getApkFile.
     */
    public void startDownload(final Activity activity, final T t, UpdateServiceApi updateServiceApi) {
        if (!canInstall(activity, t)) {
            // Repeats the click handler's permission check because this method is also reached
            // from bindDownloadService.
            showError(activity.getString(R.string.rc_storage_permission_denied));
            return;
        }
        final ProgressCallback.Stub callback = new ProgressCallback.Stub() {
            @Override
            public void onProgress(double progress) {
                ApkUpdateDialog.this.onProgress(progress);
            }

            @Override
            public void onError(String message) {
                ApkUpdateDialog.this.showError(message);
                ApkUpdateDialog.this.getApkFile(t).delete();
            }
        };
        if (updateServiceApi != null) {
            try {
                updateServiceApi.startDownload(getDownloadUrl(t), getApkFile(t).getAbsolutePath(), callback);
                return;
            } catch (RemoteException e) {
                e.printStackTrace();
                // A fixed message is shown here, while the bind path below uses the
                // rc_unknown_error string resource.
                showError("未知错误");
                return;
            }
        }
        Class<? extends DownloadService> cls = this.serviceClass;
        // Without a service class nothing is started and no message is shown.
        if (cls == null) {
            return;
        }
        activity.startService(new Intent(activity, cls));
        // startService before bindService keeps the service running after the dialog unbinds.
        activity.bindService(new Intent(activity, this.serviceClass), track(new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Losing the service shows the unavailable message in the status view.
                ApkUpdateDialog.this.showError(activity.getString(R.string.rc_update_client_unavailable));
            }

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                UpdateServiceApi asInterface = UpdateServiceApi.Stub.asInterface(iBinder);
                try {
                    asInterface.startDownload(ApkUpdateDialog.this.getDownloadUrl(t), ApkUpdateDialog.this.getApkFile(t).getAbsolutePath(), callback);
                } catch (RemoteException e2) {
                    e2.printStackTrace();
                    ApkUpdateDialog.this.showError(activity.getString(R.string.rc_unknown_error));
                }
            }
        }), Context.BIND_AUTO_CREATE);
    }

    /**
     * Multiplies by 100 and keeps two decimals: 0.375 gives 37.50%, 0.0042 gives .42 which becomes
     * 0.42%, and -0.005 gives -.50 which becomes -0.50%.
     */
    public String formatPercent(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        decimalFormat.setGroupingUsed(false);
        String format = decimalFormat.format(d * 100);
        // "#.00" drops the leading zero, so put it back
        if (format.startsWith(".")) {
            format = "0" + format;
        } else if (format.startsWith("-.")) {
            String substring = format.substring(1, format.length());
            format = "-0" + substring;
        }
        return format + '%';
    }

    /**
     * Does nothing once the dialog is hidden. Callbacks can arrive off the main thread, so the
     * update is posted, and re-enabling the button lets the user retry.
     */
    @CallSuper
    public void showError(final String str) {
        if (isShowing()) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ApkUpdateDialog.this.progressText.setEnabled(true);
                    ApkUpdateDialog.this.updateStatus(str);
                }
            });
        }
    }

    /**
     * Exactly 1.0 means finished, since DownloadService sends it only from onSuccess and caps
     * earlier progress at 0.9999. The content text then comes back and the button is enabled, so
     * the next click installs. Any other value shows a percent, such as 0.5 as 50.00%.
     */
    @CallSuper
    public void onProgress(double d) {
        if (isShowing()) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (d == 1.0d) {
                        ApkUpdateDialog.this.progressText.setEnabled(true);
                        ApkUpdateDialog<T> apkUpdateDialog = ApkUpdateDialog.this;
                        apkUpdateDialog.updateStatus(apkUpdateDialog.getContent(apkUpdateDialog.data));
                        return;
                    }
                    ApkUpdateDialog.this.updateStatus(ApkUpdateDialog.this.formatPercent(d));
                }
            });
        }
    }

    public void updateStatus(String str) {
        TextView textView = this.progressText;
        if (textView != null) {
            textView.setText(str);
        }
    }

    /**
     * After connecting, it asks the service for progress on this dialog's URL. A non-empty answer
     * means a download is already running, so the dialog shows it, disables the button and
     * re-registers its callback through startDownload. The service calls downloadApk only for a
     * URL it has no progress entry for, so this attaches to the running download rather than
     * starting another.
     */
    public void bindDownloadService() {
        Class<? extends DownloadService> cls = this.serviceClass;
        if (cls == null) {
            return;
        }
        this.activity.startService(new Intent(this.activity, cls));
        this.activity.bindService(new Intent(this.activity, this.serviceClass), track(new ServiceConnection() {
            // A lost connection leaves service set and shows nothing.
            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                ApkUpdateDialog.this.service = UpdateServiceApi.Stub.asInterface(iBinder);
                try {
                    UpdateServiceApi service = ApkUpdateDialog.this.getBoundService();
                    String progressText = service.getProgressText(ApkUpdateDialog.this.getDownloadUrl(ApkUpdateDialog.this.data));
                    // getProgressText returns null for an unknown URL; the literal text null is
                    // treated the same way.
                    if (TextUtils.isEmpty(progressText) || "null".equals(progressText)) {
                        return;
                    }
                    // a download for this url is already running, so listen to it again
                    ApkUpdateDialog.this.updateStatus(progressText);
                    ApkUpdateDialog.this.progressText.setEnabled(false);
                    ApkUpdateDialog<T> apkUpdateDialog = ApkUpdateDialog.this;
                    Activity activity = apkUpdateDialog.activity;
                    T t = apkUpdateDialog.data;
                    UpdateServiceApi service2 = ApkUpdateDialog.this.getBoundService();
                    apkUpdateDialog.startDownload(activity, t, service2);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }), Context.BIND_AUTO_CREATE);
    }
}
