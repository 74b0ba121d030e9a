/*
 * Receives the WeChat SDK's callback intents and passes them to the shared WxPayManager, which
 * decodes each one and calls back onReq or onResp here. Only pay responses are acted on: onResp
 * hands them to WxPayManager.handleResp and then closes this activity.
 */
package com.control.yun.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    // 接收到的intent传递给handleIntent方法，处理结果

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxPayManager.Companion.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it instead of the one that created
        // the activity.
        setIntent(intent);
        WxPayManager.Companion.getInstance().handleIntent(intent, this);
    }

    @Override
    public void onReq(@Nullable BaseReq req) {
    }

    @Override
    public void onResp(@Nullable BaseResp resp) {
        if (resp != null && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //微信支付的回调

            WxPayManager.Companion.getInstance().handleResp(resp);
            finish();
        }
    }
}
