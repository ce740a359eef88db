/*
 * Launch screen that closes at once when it is not the root of its task. Otherwise it shows the
 * SDK privacy agreement dialog, and that dialog's completion callback drives the rest of the flow.
 * From there it configures and initializes the ad SDK, opens GameActivity and finishes itself, so
 * the game starts only after the dialog has completed.
 */
package com.telrovia.wlzz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.uu.sdk.open.UUGameApi;
import com.uu.sdk.open.UUSdkPrivacyAgreementTipsListener;

public class SplashActivity extends Activity {

    private RelativeLayout rlSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        rlSplash = findViewById(R.id.rl_splash);

        // An activity already sits below this one, so the splash closes rather than running the
        // startup flow a second time.
        if (!isTaskRoot()) {
            //非桌面打开
            finish();
        } else {
            // 展示隐私协议弹窗
            UUGameApi.getInstance().showPrivacyAgreementTips(SplashActivity.this, new UUSdkPrivacyAgreementTipsListener() {
                @Override
                public void complete(boolean is_can_apply_permission) {
                    // The permission flag is not consulted, so the flow continues either way.
                    jumpNextPage();
                }
            });
        }
    }

    /**
     * 展示开场动画
     */
    private void startAnim() {

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Fades the splash layout from transparent to opaque over 1500 ms, and setFillAfter keeps
        // it opaque once the fade ends.
        alphaAnimation.setDuration(1500);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                jumpNextPage();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rlSplash.startAnimation(alphaAnimation);
    }

    /**
     * 初始化广告SDK并跳转到下一页
     */
    private void jumpNextPage() {
        // This runs from the privacy dialog callback, so ad setup follows that dialog.
        TTAdConfig config = new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true) //使用TextureView控件播放视频
                .appName("美食大作战")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(true) //调试模式
                .directDownloadNetworkType(4) //允许直接下载的网络状态
                .supportMultiProcess(false)//是否支持多进程
                .asyncInit(true) //是否异步初始化
                .build();
        // Nothing waits on these callbacks, so the navigation below runs whether init succeeds,
        // fails or is still pending.
        TTAdSdk.init(this, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {

            }

            @Override
            public void fail(int code, String msg) {

            }
        });

        Intent intent = new Intent(this, GameActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the game does not return
        // here.
        finish();
    }
}
