/*
 * Splits a PermissionInfo protection level into its base protection and its extra flags. On API 28
 * and later both values come from framework getters, reached through a nested class that is only
 * touched after the SDK check. On older releases they are read by masking protectionLevel
 * directly.
 */
package permission;

import android.annotation.SuppressLint;
import android.content.pm.PermissionInfo;
import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

public final class PermissionProtection {
    @SuppressLint({"WrongConstant"})
    public static int getBaseProtection(PermissionInfo permissionInfo) {
        if (Build.VERSION.SDK_INT >= 28) {
            return PermissionApi28.getProtection(permissionInfo);
        }
        // Before API 28 the base protection level is kept in the low four bits.
        return permissionInfo.protectionLevel & 0xf;
    }

    @SuppressLint({"WrongConstant"})
    public static int getProtectionFlags(PermissionInfo permissionInfo) {
        if (Build.VERSION.SDK_INT >= 28) {
            return PermissionApi28.getProtectionFlags(permissionInfo);
        }
        // -16 covers every bit except the low four, so it is the complement of the base mask. For
        // example, protectionLevel 0x12 gives flags 0x10 here and base 0x2 above.
        return permissionInfo.protectionLevel & -16;
    }

    @RequiresApi(28)
    public static class PermissionApi28 {
        public static int getProtection(PermissionInfo permissionInfo) {
            return permissionInfo.getProtection();
        }

        public static int getProtectionFlags(PermissionInfo permissionInfo) {
            return permissionInfo.getProtectionFlags();
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @SuppressLint({"UniqueConstants"})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProtectionFlags {
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProtectionLevel {
    }
}
