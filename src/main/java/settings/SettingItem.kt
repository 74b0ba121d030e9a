package settings

import com.sellavan.baseblock.util.App

/**
 * The rows of the settings list, in the order they are shown (SettingAdapter takes every entry and
 * drops SWITCH_API outside debug builds). Each row shows its title and, where it has one, a
 * description on the right.
 */
enum class SettingItem(val title: CharSequence) {
    PRIVACY("隐私政策"),
    SERVICE_PROTOCOL("用户协议"),
    FEEDBACK("意见反馈"),
    ACCOUNT_DESTROY("注销账号"),
    FAQ("常见问题"),
    SWITCH_API("切换环境"),
    CHECK_VERSION("检查更新"),
    CLEAN_CACHE("清除缓存");

    /** Only the check-version row has a description: the installed version. */
    val description: CharSequence?
        get() = if (this == CHECK_VERSION) "v${App.versionName}" else null
}
