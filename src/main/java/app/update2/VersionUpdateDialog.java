/*
 * Supplies ApkUpdateDialog with what is specific to a VersionBean: the texts and colours, where
 * the apk lives and whether it is already there, the download URL and the force flag. The apk path
 * comes from the version code, so getApkFile, canInstall, isApkReady and getInstallUri all refer
 * to the same cache file.
 */
package app.update2;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.io.File;

import com.control.yun.R;
import com.control.yun.bean.VersionBean;
import com.sellavan.baseblock.util.FileUriProvider;

/**
 * The update dialog for the server's VersionBean: downloads the apk into the cache through
 * ApkDownloadService, shows the progress on its button and then hands the file to the installer.
 */
public class VersionUpdateDialog extends ApkUpdateDialog<VersionBean> {

    public VersionUpdateDialog(@NonNull Activity activity, VersionBean version) {
        // ApkDownloadService.class names the service that fetches the apk for this dialog.
        super(activity, false, version, null, ApkDownloadService.class);
    }

    @NonNull
    @Override
    public Uri getInstallUri(VersionBean version) {
        // The installer receives a Uri for the file from FileUriProvider rather than its raw path.
        return FileUriProvider.INSTANCE.getUriForFile(activity, getApkFile(version));
    }

    @Override
    public boolean canInstall(@NonNull Activity activity, @NonNull VersionBean version) {
        File dir = getApkFile(version).getParentFile();
        // True when the cache folder exists or can be created; false if the file has no parent or
        // mkdirs fails.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    @Override
    public String getButtonText() {
        return "版本更新";
    }

    @Override
    public int getBgColor() {
        return ContextCompat.getColor(activity, R.color.colorPrimary);
    }

    @Override
    public int getTextColor() {
        return Color.WHITE;
    }

    @Override
    public String getCheckBoxText() {
        return "忽略此版本";
    }

    @Override
    public String getTitle(@NonNull VersionBean version) {
        return "发现新版本：" + version.getVersionName();
    }

    /**
     * The exit button of a forced update closes the app.
     */
    @Override
    public void onCancelled() {
        // finishAffinity closes this activity and the ones below it in the same task.
        activity.finishAffinity();
    }

    @Override
    public void onNoPermission(@NonNull Activity activity, @NonNull VersionBean version) {
        showError(activity.getString(R.string.rc_storage_permission_denied));
    }

    /**
     * The check box is hidden (showCheckBox is false), so no version is ever skipped.
     */
    @Override
    public void saveSkipVersion(@NonNull VersionBean version) {
    }

    @NonNull
    @Override
    public File getApkFile(@NonNull VersionBean version) {
        // There is one file per version code; for example, code 42 gives "update_42.apk" in the
        // cache directory.
        return new File(activity.getCacheDir(), "update_" + version.getVersionCode() + ".apk");
    }

    @NonNull
    @Override
    public String getContent(@NonNull VersionBean version) {
        // Without an upgrade description, a fixed default text is shown.
        return version.getUpgradeDesc() != null ? version.getUpgradeDesc() : "有新版本，请更新体验";
    }

    @NonNull
    @Override
    public String getDownloadUrl(@NonNull VersionBean version) {
        return String.valueOf(version.getDownloadUrl());
    }

    @Override
    public boolean isForceUpdate(@NonNull VersionBean version) {
        return version.getForceUpgrade();
    }

    @Override
    public boolean isApkReady(@NonNull VersionBean version) {
        return getApkFile(version).isFile();
    }
}
