/*
 * Receives WeChat Pay results through the WeChat Open SDK. Each intent, whether the one that
 * started the activity or a later one, is handed to an IWXAPI built from the configured app id,
 * and the SDK then calls onResp. onResp shows a toast and, only on success, posts a WxPayEntity on
 * the default EventBus before the activity finishes.
 */
package com.bridavan.baoyumy.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilano.base.BaseActivity;
import com.brilano.base.Constant;
import com.brilano.common.entity.WxPayEntity;
import com.brilano.utils.ToastUtils;
import com.brilano.xiaoxlh.databinding.ActivityWxPayBinding;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收微信支付结果回调
 */
public class WXPayEntryActivity extends BaseActivity<ActivityWxPayBinding> implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
     * first.
     */
    private IWXAPI wxApi;

    @NonNull
    @Override
    public ActivityWxPayBinding createView(@NonNull LayoutInflater layoutInflater) {
        return ActivityWxPayBinding.inflate(layoutInflater);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initActivity(@Nullable Bundle bundle) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, Constant.INSTANCE.getWX_APPID());
        // handleIntent reads the SDK data in the intent and dispatches it to onReq or onResp on
        // this handler.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest result, not the
        // one that started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    protected boolean isShouldRegisterEventBus() {
        return true;
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 表示支付成功
        if (resp.errCode == 0) {

            ToastUtils.INSTANCE.toast("支付成功", 1, this);

            //通知支付成功
            EventBus.getDefault().post(new WxPayEntity(true));
        } else {
            // Any nonzero errCode comes here and posts no event, so EventBus subscribers only ever
            // hear of a successful payment.
            ToastUtils.INSTANCE.toast("支付失败", 1, this);
        }
        // Runs on both branches, so the activity closes after every result.
        finish();
    }

    @Nullable
    @Override
    public String getClassName() {
        return null;
    }
}
