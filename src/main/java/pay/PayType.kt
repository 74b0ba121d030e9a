/*
 * Maps each pay method to its server key, a display name and an icon. serialize writes the key,
 * and deserialize finds the entry whose key matches. A missing, null or unknown key becomes
 * UNKNOWN.
 */
package pay

import androidx.annotation.DrawableRes
import app.gson.GsonEnum
import com.control.yun.R
import com.google.gson.JsonElement

/**
 * A pay method: [type] is its key in the server's JSON ("payTypeKey", "payType") and in requests.
 */
enum class PayType(val type: String, val displayName: String) : GsonEnum<PayType> {
    WECHAT("wechat", "微信支付"),
    ALIPAY("alipay", "支付宝"),
    LIANLIAN("lianlian", "连连支付"),
    STRIPE("stripe", "Stripe"),
    PAYPAL("paypal", "PayPal"),
    APPLE_PAY("apple_pay", "Apple Pay"),
    UNKNOWN("unknown", "未知");

    @DrawableRes
    fun iconRes(): Int = when (this) {
        WECHAT -> R.drawable.ic_pay_wechat
        ALIPAY -> R.drawable.ic_pay_alipay
        LIANLIAN -> R.drawable.ic_pay_lianlian
        STRIPE -> R.drawable.ic_pay_stripe
        PAYPAL -> R.drawable.ic_pay_paypal
        APPLE_PAY -> R.drawable.ic_pay_apple_pay
        UNKNOWN -> R.drawable.ic_pay_unknown
    }

    override fun serialize(): Any = type

    /**
     * The match is exact and case-sensitive: "alipay" gives ALIPAY, while "Alipay" gives UNKNOWN.
     */
    override fun deserialize(jsonElement: JsonElement?): PayType =
        entries.firstOrNull { jsonElement != null && !jsonElement.isJsonNull && it.type == jsonElement.asString } ?: UNKNOWN
}
