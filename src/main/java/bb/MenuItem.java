/*
 * Each constant pairs a drawable with a string resource for one menu row, and defaultItems returns
 * all of them in declaration order, which is the order the rows appear.
 */
package bb;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.control.yun.R;

import java.util.Arrays;
import java.util.List;

/** The rows of the "mine" page's menu (MenuAdapter), in the order they are shown. */
public enum MenuItem {
    MENU_DRIVE_DETAIL(R.drawable.ic_menu_drive_detail, R.string.menu_drive_detail),
    MENU_CHARGE_DETAIL(R.drawable.ic_menu_charge_detail, R.string.menu_charge_detail),
    MENU_CUSTOMER_SERVICE(R.drawable.ic_menu_customer_service, R.string.menu_customer_service),
    MENU_SETTING(R.drawable.ic_menu_setting, R.string.menu_setting),
    MENU_GIFT_CODE(R.drawable.ic_menu_gift_code, R.string.menu_gift_code);

    private final int iconRes;
    private final int titleRes;

    MenuItem(@DrawableRes int iconRes, @StringRes int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    @DrawableRes
    public int iconRes() {
        return iconRes;
    }

    @StringRes
    public int titleRes() {
        return titleRes;
    }

    public static List<MenuItem> defaultItems() {
        // Arrays.asList wraps a fresh values() array, so each call builds a new fixed-size list on
        // which add or remove throws.
        return Arrays.asList(values());
    }
}
