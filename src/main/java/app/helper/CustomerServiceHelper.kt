/*
 * Fetches support-contact settings and opens the matching support channel. requestService runs the
 * dictionary and login-type requests in parallel with Single.zip. DictLoginCombiner merges them
 * into one response whose data map holds the dictionary list under dict and an Int under
 * loginType, and handleDictResponse picks a channel from that map. Login type 0 opens a WeChat
 * customer-service chat using the service_url and corp_id entries; any other value shows a bottom
 * sheet offering the email entry.
 */
package app.helper

import android.content.Context
import android.util.TypedValue.COMPLEX_UNIT_PX
import androidx.lifecycle.LifecycleOwner
import app.network.NetworkManager
import request.execute
import com.control.yun.R
import bottomsheet.BottomSheetMenuDialog
import com.control.yun.bean.SystemDictBean
import com.control.yun.network.BaseResponse
import com.control.yun.ui.web.WebViewActivity
import com.sellavan.baseblock.util.ClipboardUtils
import com.sellavan.baseblock.util.ThemeUtils
import com.sellavan.baseblock.util.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import network.rx.autoDisposeSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

// 客服信息合并器
object DictLoginCombiner : BiFunction<
    BaseResponse<List<SystemDictBean>>,
    BaseResponse<Int>,
    BaseResponse<Map<String, Any?>>> {

    override fun apply(
        dictResponse: BaseResponse<List<SystemDictBean>>,
        loginResponse: BaseResponse<Int>
    ): BaseResponse<Map<String, Any?>> {
        // Code and message come only from the dictionary response, so a failed login-type request
        // does not fail the merge. In that case the type falls back to 0, as it also does for a
        // successful response with null data.
        return BaseResponse<Map<String, Any?>>().apply {
            code = dictResponse.code
            msg = dictResponse.msg
            data = mapOf(
                "dict" to dictResponse.data,
                "loginType" to (loginResponse.takeIf { it.isSuccess }?.data ?: 0)
            )
        }
    }
}

// 客服核心处理类
object CustomerServiceHelper {
    // 拉取服务账号信息
    fun requestService(context: Context, lifecycleOwner: LifecycleOwner) {
        // 合并接口请求
        Single.zip(
            NetworkManager.INSTANCE.authApi.getSystemDicts("app_weixin_kefu"),
            NetworkManager.INSTANCE.settingsApi.getLoginType(),
            DictLoginCombiner
        ).let {
            // If either request errors, zip emits an error instead of a value, so onSuccess is not
            // reached and no channel is shown.
            it.autoDisposeSingle(lifecycleOwner).execute(onSuccess = { response ->
                handleDictResponse(context, response)
            })
        }
    }

    private fun handleDictResponse(
        context: Context,
        response: BaseResponse<Map<String, Any?>>
    ) {
        val data = response.data
        val dictList = data?.get("dict") as? List<SystemDictBean>
        // This cast relies on the combiner always putting a non-null Int under loginType in a
        // non-null map. The dict entry can still be null when the dictionary response had no data.
        val loginType = data?.get("loginType") as Int

        // 根据登录方式选择服务入口
        if (loginType == 0) {
            // A missing list or entry yields null here, and openWeChatService then shows a failure
            // toast instead of opening a chat.
            val serviceUrl = dictList?.firstOrNull { it.label == "service_url" }?.value
            val corpId = dictList?.firstOrNull { it.label == "corp_id" }?.value
            openWeChatService(context, serviceUrl, corpId)
        } else {
            // 显示邮件反馈
            showEmailFeedback(context, dictList?.firstOrNull { it.label == "email" }?.value)
        }
    }

    fun showEmailFeedback(context: Context, email: String?) {
        BottomSheetMenuDialog.Builder<String>(context)
            .setMessage("您可以通过Email:${email}进行反馈")
            .setMessageTextSize(
                ThemeUtils.resolveThemeDimensionPixelSize(context, R.attr.dialogMessageTextSize), COMPLEX_UNIT_PX
            )
            .setMessageColor(
                ThemeUtils.resolveThemeAttrValue(
                    context,
                    android.R.attr.textColorSecondary
                )
            )
            .setItemsAction(listOf("复制Email", "通过Email反馈")) { dialog, index ->
                when (index) {
                    // Index 0 copies the address and any other index opens a mailto link; the
                    // sheet is dismissed in both cases.
                    0 -> {
                        ClipboardUtils.copyText(email)
                        ToastUtils.showMessage("复制成功")
                    }

                    else -> {
                        WebViewActivity.openInBrowser(context, "mailto:$email")
                    }
                }
                dialog.dismiss()
            }
            .show()
    }

    fun openWeChatService(context: Context, path: String?, corpId: String?) {
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")

        // 验证必要参数
        if (path.isNullOrEmpty() || corpId.isNullOrEmpty()) {
            ToastUtils.showMessage("客服信息获取失败")
            return
        }

        // 检查微信版本支持
        if (api.wxAppSupportAPI >= 671090490) {
            WXOpenCustomerServiceChat.Req().apply {
                this.corpId = corpId
                this.url = path
            }.also { api.sendReq(it) }
        } else {
            ToastUtils.showMessage("请先更新最新版本微信")
        }
    }
}
