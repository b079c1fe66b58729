/*
 * Shows a splash screen that picks the UI language from a saved preference, asks the server for
 * the app's intro profile, and then either fades into MainActivity or stops on a blocking dialog.
 * onCreate applies the locale, starts the request with this activity, and reads the installed
 * version name. The server result arrives in callBackData, which stores the first profile entry in
 * the GlobalData and GlobalApp singletons and in preferences, compares versions and picks the next
 * screen. currentVersion has to be filled before callBackData runs, because the comparison parses
 * it. Each dialog cannot be dismissed and has one button that restarts this activity or opens the
 * store.
 */
package kr.co.evvavel.ianchanlightstick;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Locale;

import kr.co.evvavel.ianchanlightstick.Global.GlobalApp;
import kr.co.evvavel.ianchanlightstick.Global.GlobalData;
import kr.co.evvavel.ianchanlightstick.Network.AppNetworkSplashLogoDataModel;
import kr.co.evvavel.ianchanlightstick.Network.GetNetworkDataTask;
import kr.co.evvavel.ianchanlightstick.Utils.PreferenceManager;
import kr.co.evvavel.ianchanlightstick.Utils.Version;

public class SplashLogoActivity extends AppCompatActivity {
    // ini dialog
    Dialog alertDialog_no_internet, alertDialog_server_error, alertDialog_new_version_update;

    /**
     * Application context, used for the resource configuration, the package lookup and preference
     * writes in callBackData.
     */
    Context mContext;
    ConstraintLayout splash_background;
    ImageView splash_logo;
    ImageView splash_text1;
    ImageView splash_text2;

    Locale locale;
    GlobalApp globalApp = GlobalApp.getInstance();
    GlobalData globalData = GlobalData.getInstance();
    /**
     * Milliseconds the Handler in splashLogoToMain waits before hiding the views and opening
     * MainActivity.
     */
    int splashLogoTime = 800;

    /**
     * Filled from GlobalApp in onCreate before check_network_state hands it to the request, so
     * that order must stay.
     */
    String url = "";
    /**
     * Passed to every request as its node name next to the url.
     */
    String nodeName = "intro";
    ArrayList<AppNetworkSplashLogoDataModel> appNetworkSplashLogoDataModelArrayList;
    /**
     * Starts as "0" and is replaced by the server's value in callBackData, which then copies it
     * into GlobalApp.
     */
    String app_version_control = "0";
    /**
     * Android version string from the server that the installed version is compared against.
     */
    String app_version;
    /**
     * Installed versionName, written by checkApplicationCurrentVersion and parsed into a Version
     * in callBackData.
     */
    String currentVersion = "";
    /**
     * Raw "appLang" preference value; an empty value selects the fallback locale below.
     */
    String currentLanguage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // get system language
        Locale.getDefault().getLanguage();
        Locale.getDefault().getCountry();
        mContext = this.getApplicationContext();

        // user localation setting
        currentLanguage = PreferenceManager.getString(this, "appLang");
        // A missing saved language gets the same Traditional Chinese locale as an unknown code in
        // the last else.
        if(currentLanguage.isEmpty() || currentLanguage.equals("")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            // Maps the stored code to a Locale; for example "zh_yue" and "zh_rtw" both give
            // Locale.TRADITIONAL_CHINESE, so Cantonese uses the Traditional Chinese resources.
            String currentAppLang = PreferenceManager.getString(this, "appLang");
            if (currentAppLang.equals("ko")) { // if app language is Korean
                locale = new Locale("ko");
            } else if (currentAppLang.equals("en")) { // if app language is English
                locale = new Locale("en");
            } else if (currentAppLang.equals("ja")) { // if app language is Japanese
                locale = new Locale("ja");
            } else if (currentAppLang.equals("zh_rtw")) { // if app language is Traditional Chinese
                locale = Locale.TRADITIONAL_CHINESE;
            } else if (currentAppLang.equals("zh")) { // if app language is Simplified Chinese
                locale = Locale.SIMPLIFIED_CHINESE;
            } else if (currentAppLang.equals("zh_yue")) { // if app language is Cantonese
                locale =  Locale.TRADITIONAL_CHINESE;
            } else if (currentAppLang.equals("th")) { // if app language is Thai
                locale =  new Locale("th");
            } else { // on default language Traditional Chinese will be used
                locale = Locale.TRADITIONAL_CHINESE;
            }
        }
        // The locale is chosen and applied to this activity's resources before super.onCreate
        // and before setContentView is called.
        Configuration configuration = mContext.getResources().getConfiguration();
        configuration.setLocale(locale);
        // setLocale changes the Configuration object taken from the application resources, and
        // updateConfiguration pushes it into this activity's Resources with the current display
        // metrics.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);

        // set layout & UIBar
        setContentView(R.layout.activity_splash_logo);
        // Called after setContentView so the flags act on the decor view of the inflated layout.
        showCustomUI();

        Log.d("TEST_ETHAN", "SPLASH_ACTIVITY_CREATED");
        // The url must be set here, before check_network_state builds the request with it.
        url = globalApp.getUrl_url_app_intro_version();

        // get application profile from server
        check_network_state(); // request server application profile
        // Runs right after the request is started; callBackData relies on currentVersion having
        // been set by this call.
        checkApplicationCurrentVersion(); // get application current version
    }


    // full-screen layout with light status bar
    private void showCustomUI() {
        View v = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lays the content out behind the status bar with
        // stable insets, and LIGHT_STATUS_BAR asks for dark status bar icons.
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    // animation effect
    private void animation_effect() {
        // find layout
        splash_background = findViewById(R.id.splash_background);
        splash_logo = findViewById(R.id.splash_logo);
        splash_text1 = findViewById(R.id.splash_text1);
        splash_text2 = findViewById(R.id.splash_text2);

        // set animation_effect
        Animation mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_disappear_splash);
        splash_background.startAnimation(mAnimation);
        splash_logo.startAnimation(mAnimation);
        splash_text1.startAnimation(mAnimation);
        splash_text2.startAnimation(mAnimation);

    }

    private void check_network_state() {
        NetworkInfo activeNetwork = getNetworkInfo();
        // A null network means nothing is connected, so the no-internet dialog is shown. Wi-Fi,
        // mobile and any other connected type start the request.
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // The request gets this activity so its result can be handed back to callBackData.
                new GetNetworkDataTask(SplashLogoActivity.this, url, nodeName).execute();
            } else {
                new GetNetworkDataTask(SplashLogoActivity.this, url, nodeName).execute();
            }
        } else {
            showAlertDialog_alertDialog_no_internet(R.layout.dialog_no_internet);
        }
    }

    private NetworkInfo getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no default network is active, which check_network_state treats as
        // offline.
        return cm.getActiveNetworkInfo();
    }

    // 현재 어플리케이션의 버전 가져오기
    public void checkApplicationCurrentVersion() {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Looks up this app's own package with flag 0; only versionName is read from the
            // result.
            packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        currentVersion = packageInfo.versionName;
        Log.d("currentVersion", currentVersion);
    }

    // splash logo disappear & main activity
    void splashLogoToMain() {
        // A Handler built with no arguments posts to the looper of the calling thread, here the
        // main thread, after splashLogoTime (800 ms).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user left the splash during the delay: MainActivity is not opened.
                if (isFinishing()) {
                    return;
                }
                // hide layout
                splash_background.setVisibility(View.INVISIBLE);
                // The views are hidden before the switch so they do not show while the next
                // activity opens with no transition.
                splash_logo.setVisibility(View.INVISIBLE);
                splash_text1.setVisibility(View.INVISIBLE);
                splash_text2.setVisibility(View.INVISIBLE);

                // main activity start
                Intent intent = new Intent(SplashLogoActivity.this, MainActivity.class);
                // NO_ANIMATION together with overridePendingTransition(0, 0) turns off the enter
                // and exit transitions.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        }, splashLogoTime);
    }

    // get json server data back from backend
    public void callBackData(ArrayList<AppNetworkSplashLogoDataModel> appNetworkSplashLogoDataModelArrayList) {
        this.appNetworkSplashLogoDataModelArrayList = appNetworkSplashLogoDataModelArrayList;
        // Only the first entry's error code decides the outcome: 0 continues, any other value
        // opens the server error dialog with that code.
        if (appNetworkSplashLogoDataModelArrayList.get(0).getError_code() == 0) {
            for (int i = 0; i < appNetworkSplashLogoDataModelArrayList.size(); i++) {
            }

            if (appNetworkSplashLogoDataModelArrayList.size() == 0 || appNetworkSplashLogoDataModelArrayList.equals("null")) {
                // This branch only shows a short toast; nothing is scheduled, so the screen stays
                // on the splash.
                String result_no_data = getResources().getString(R.string.splash_toast_no_data);
                Toast.makeText(getApplicationContext(), result_no_data, Toast.LENGTH_SHORT).show();
            } else {
                // intent main logo set
                globalData.setSplashLogoDataModel(appNetworkSplashLogoDataModelArrayList.get(0));

                //#######version update check#######------------------------------------------------
                app_version_control = appNetworkSplashLogoDataModelArrayList.get(0).getApp_version_control();
                app_version = appNetworkSplashLogoDataModelArrayList.get(0).getApp_android_version();
                globalApp.setApp_version_control(app_version_control);
                globalApp.setApp_notice_concert_text(appNetworkSplashLogoDataModelArrayList.get(0).getApp_notice_concert_text());
                globalApp.setApp_notice_self_text(appNetworkSplashLogoDataModelArrayList.get(0).getApp_notice_self_text());
                globalApp.setApp_main_notice(appNetworkSplashLogoDataModelArrayList.get(0).getApp_main_notice());
                globalApp.setApp_liveStream_control(appNetworkSplashLogoDataModelArrayList.get(0).getApp_liveStream_control());
                globalApp.setApp_liveStream_concert_id(appNetworkSplashLogoDataModelArrayList.get(0).getApp_liveStream_concertId());
                globalApp.setApp_image_concertList_url(appNetworkSplashLogoDataModelArrayList.get(0).getApp_image_concertList_url());
                // global <liveStream> 설정을 preference에 저장
                PreferenceManager.setString(mContext,"liveStream", globalApp.getApp_liveStream_control());
                PreferenceManager.setString(mContext,"livePoster",globalApp.getApp_image_concertList_url());

                // VersionUpdate START ---------------------------------------------
                Version current_version = new Version(currentVersion);
                Version new_version = new Version(app_version);
                current_version.compareTo( new_version );

                current_version.equals( new_version );
                int compa = current_version.compareTo( new_version );
                boolean equal = current_version.equals( new_version );
                Log.d("Version", "current_ver : " + currentVersion + "/ new_ver : " + app_version + ":::::compare : " + compa + "/ equals : " + equal);
                // Follows the Comparable sign: zero or positive means the installed version is the
                // same or newer, so the app goes on; negative, for example an installed version
                // older than the server's, shows the update dialog and MainActivity is not opened
                // from here.
                if(current_version.compareTo( new_version ) >= 0) {
                    Log.d("version update", "NO version update current : " + currentVersion + "/new : " + app_version);
                    // splash logo disappear & go to mainActivity
                    splashLogoToMain();
                    animation_effect();// animation splash logo
                } else {
                    Log.d("version update", "version update current : " + currentVersion + "/new : " + app_version);
                    // VERSION UPDATE
                    // 구글 플레이 매장으로 이동
                    showAlertDialog_new_version_update(R.layout.dialog_new_ver_update);
                }
                //#######version update check#######------------------------------------------------
                // VersionUpdate END ---------------------------------------
            }
        } else {
            int errorCode = appNetworkSplashLogoDataModelArrayList.get(0).getError_code();
            showAlertDialog_alertDialog_server_error(R.layout.dialog_server_error, errorCode);

        }
    }

    //#########alert dialog no internet start#############-----------------------------------------------------------------------------------------
    private void showAlertDialog_alertDialog_no_internet(int layout) {
        // Full-screen dialog with a transparent background so the inflated layout draws its own
        // panel.
        alertDialog_no_internet = new Dialog(this);
        alertDialog_no_internet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog_no_internet.setContentView(layout);
        WindowManager.LayoutParams mWLP = alertDialog_no_internet.getWindow().getAttributes();
        // windowAnimations is set on the attributes object returned by the window.
        mWLP.windowAnimations = R.style.DialogAnimation;
        alertDialog_no_internet.setCanceledOnTouchOutside(false);
        // Neither Back nor a touch outside closes it, so the retry button is the only way out.
        alertDialog_no_internet.setCancelable(false);
        alertDialog_no_internet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog_no_internet.getWindow().setGravity(Gravity.CENTER);
        alertDialog_no_internet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog_no_internet.show();
        Button button_retry = alertDialog_no_internet.findViewById(R.id.no_internet_dialog_bt_retry);
        button_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog_no_internet.dismiss();
                // Retry starts a fresh SplashLogoActivity with CLEAR_TOP and finishes this one, so
                // onCreate runs again and checks the network anew.
                Intent intent = new Intent(getApplicationContext(), SplashLogoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
    //#########alert dialog no internet end#############-----------------------------------------------------------------------------------------

    //#########alert dialog server error start#############-----------------------------------------------------------------------------------------
    private void showAlertDialog_alertDialog_server_error(int layout, int errorCode) {
        // Same window setup as the no-internet dialog: no title, full screen, transparent, and not
        // cancelable.
        alertDialog_server_error = new Dialog(this);
        alertDialog_server_error.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog_server_error.setContentView(layout);
        WindowManager.LayoutParams mWLP = alertDialog_server_error.getWindow().getAttributes();
        mWLP.windowAnimations = R.style.DialogAnimation;
        alertDialog_server_error.setCanceledOnTouchOutside(false);
        alertDialog_server_error.setCancelable(false);
        alertDialog_server_error.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog_server_error.getWindow().setGravity(Gravity.CENTER);
        alertDialog_server_error.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog_server_error.show();
        // The confirm button, stored in a variable named button_retry, relaunches the splash,
        // which sends the request again.
        Button button_retry = alertDialog_server_error.findViewById(R.id.server_error_dialog_bt_confirm);
        button_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog_server_error.dismiss();
                // A new splash instance rebuilds the locale and requests the profile from scratch.
                Intent intent = new Intent(getApplicationContext(), SplashLogoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
    //#########alert dialog server error end#############-----------------------------------------------------------------------------------------

    //#########alert dialog new edition update start#############-----------------------------------------------------------------------------------------
    private void showAlertDialog_new_version_update(int layout) {
        // Built for a server version newer than the installed one, and made non-cancelable so the
        // user cannot skip past it.
        alertDialog_new_version_update = new Dialog(this);
        alertDialog_new_version_update.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams mWLP = alertDialog_new_version_update.getWindow().getAttributes();
        mWLP.windowAnimations = R.style.DialogAnimation;
        alertDialog_new_version_update.setContentView(layout);
        alertDialog_new_version_update.setCanceledOnTouchOutside(false);
        alertDialog_new_version_update.setCancelable(false);
        alertDialog_new_version_update.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog_new_version_update.getWindow().setGravity(Gravity.CENTER);
        alertDialog_new_version_update.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog_new_version_update.show();
        // The only button opens the store; there is no path from this dialog to MainActivity.
        Button button_retry = alertDialog_new_version_update.findViewById(R.id.new_version_dialog_bt_retry);
        button_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the store page for this package, then closes the splash so the app
                // does not continue on the old version. Without a store app the splash just closes.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
    }
    //#########alert dialog new edition update end#############-----------------------------------------------------------------------------------------
}
