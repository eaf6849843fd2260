/*
 * Launch screen that makes the window fullscreen, extending into display cutouts on Android 9 and
 * above. If SDKConfig already holds an activity, it forwards straight to the game through an
 * implicit SPLASH action intent and finishes. Otherwise it initialises the SDK modules, then
 * either gates on a stored privacy consent for apps that Utils.isNationalReview flags, or requests
 * runtime permissions. Both routes end in showLogoActivity, which loads the logo config and shows
 * the "begin_logo" entry when present.
 */
package com.obtalor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.SharePreSaver;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.base.event.GEventsDispatcher;
import com.obtalor.sdk.base.utils.PermissionUtils;
import com.obtalor.sdk.base.utils.Utils;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.splashlogo.AbsLogo;
import com.obtalor.sdk.splashlogo.LogoConfig;
import com.obtalor.sdk.splashlogo.LogoManager;

import org.json.JSONObject;

public class SplashActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback
{
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Window features must be requested before any content view is attached, so this comes
        // straight after super.onCreate.
        mActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // A non-null SDKConfig activity is treated as an already running session, so the consent
        // and logo steps are skipped and the launch extras are passed on.
        if (SDKConfig.getActivity() != null) {
            gotoGame();
            return;
        }

        // Runs before GameBaseConfig is read for the app id and channel id below.
        SDKConfig.doModuleInit(this);
        String gameid = GameBaseConfig.getInstance().getAppId();
        if (Utils.isNationalReview(gameid)) {

            // The stored flag defaults to 0 when never set; only the value 1 counts as accepted,
            // so any other stored number still shows the dialog.
            int isAllowPrivacy = SharePreSaver.get(this, "__allow_privacy__", 0);
            boolean hasAllowPri = false;
            if (isAllowPrivacy == 1) {
                hasAllowPri = true;
            }
            GLog.i("channel=" + GameBaseConfig.getInstance().getChannelId());
            // this channel skips the privacy dialog
            if ("0000843".equals(GameBaseConfig.getInstance().getChannelId())) {
                hasAllowPri = true;
            }

            if (hasAllowPri) {
                showLogoActivity();
            } else {
                // On accept, the flag is saved first so later launches skip the dialog, then logos
                // are shown and an "__allow_privacy__" event carrying an empty JSON object is
                // dispatched. On refusal the process exits with status 0.
                PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(this, new GAction<Boolean>() {
                    @Override
                    public void onResult(Boolean ok) {
                        if (ok) {
                            SharePreSaver.set(SplashActivity.this, "__allow_privacy__", 1);

                            showLogoActivity();

                            JSONObject object = new JSONObject();
                            GEventsDispatcher.dispatherEvent("__allow_privacy__", object);
                        } else {
                            System.exit(0);
                        }
                    }
                });
                dialog.show();
            }
        } else {
            // Apps outside the review check skip consent and go straight to the permission
            // request.
            checkReqPermission();
        }
    }

    private void checkReqPermission() {
        // showLogoActivity is reached here on a grant and also from onRequestPermissionsResult.
        PermissionUtils.requestMultiPermissions(mActivity, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                GLog.i("onPermissionGranted requestCode=" + requestCode);
                showLogoActivity();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showLogoActivity() {
        // Loads joy_logo.chg before LogoManager builds its logos, so initLogos and the map lookup
        // that follows see this file's settings.
        LogoConfig.getIntance().loadConfigFile("joy_logo.chg", mActivity);

        LogoManager.initLogos();
        // With no "begin_logo" entry, the method returns without showing anything.
        if (LogoManager.getInstance().getLogoMap().containsKey("begin_logo")) {
            try {
                AbsLogo logo = LogoManager.getInstance().getLogoMap().get("begin_logo");
                logo.showLoge(mActivity);
            } catch (Throwable ee) {
                ee.printStackTrace();
            }
        }
    }

    private void gotoGame() {

        Intent intent = new Intent();
        // The implicit action is limited to this app's package by setPackage; the copied extras
        // carry the original launch data to the receiving activity.
        intent.setAction("joym.intent.action.SPLASH");
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        Bundle b = mActivity.getIntent().getExtras();
        if (null != b) {
            intent.putExtras(b);
        }
        intent.setPackage(mActivity.getPackageName());
        mActivity.startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the game does not return
        // here.
        mActivity.finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        GLog.i("onRequestPermissionsResult requestCode=" + requestCode + ",permissions=" + permissions.toString());
        // Every permission result, granted or not, continues to the logo screen.
        showLogoActivity();
    }
}
