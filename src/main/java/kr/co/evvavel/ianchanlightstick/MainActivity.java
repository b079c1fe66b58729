/*
 * Drives the app's home screen. Before the layout is inflated, it applies the language stored
 * under "appLang". It then wires the self-mode and concert-mode cards and the menu, live-stream
 * and notice-bell buttons, and shows blocking dialogs for missing permissions, disabled GPS, no
 * network, or a version-control value that rules a mode out. onCreate must run first, because it
 * sets the static context, app_version_control and btn_notice_bell that later click handlers and
 * the broadcast receiver read. A language chosen in the menu comes back through onActivityResult,
 * which recreates the screen so that onCreate applies the locale again.
 */
package kr.co.evvavel.ianchanlightstick;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.TextViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Locale;

import kr.co.evvavel.ianchanlightstick.BLE.BleSeatConnectionActivity;
import kr.co.evvavel.ianchanlightstick.Concert.ConcertItemListActivity;
import kr.co.evvavel.ianchanlightstick.Global.GlobalApp;
import kr.co.evvavel.ianchanlightstick.SideViews.EvvavelWebViewActivity;
import kr.co.evvavel.ianchanlightstick.SideViews.LiveStreamActivity;
import kr.co.evvavel.ianchanlightstick.Utils.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Request code that the menu button passes to startActivityForResult; onActivityResult never
     * checks it, so any returning result triggers the locale reload and recreate.
     */
    private static final int REQUEST_SELECT_LANGUAGE = 1;
    /**
     * Application context stored in onCreate; the bold-text methods load their font through it and
     * the bell click writes the preference with it, so both rely on onCreate having run.
     */
    public static Context context;
    /**
     * Shared singleton that supplies the version-control value, the main notice array and the
     * concert notice text, and that takes the selected mode before the next screen starts.
     */
    GlobalApp globalApp = GlobalApp.getInstance();
    Context mContext;
    Locale locale;
    ImageButton btn_menu;
    ImageView main_lightStick;
    ImageButton btn_stream;
    ConstraintLayout btn_scale;
    ConstraintLayout btn_self_scale;
    ConstraintLayout btn_concert_scale;
    TextView tv_main;
    LocationManager locationManager;
    /**
     * Rebuilt from app_main_notice each time mainNotice runs.
     */
    ArrayList<NoticeMain> noticeMainArrayList;
    JSONArray app_main_notice;
    //onMessageReceived 에 따라 실시간 알림 버튼 생성
    ImageButton btn_notice_bell;
    /**
     * Copy of the "onMessageReceived" preference: 1 makes the bell visible, and tapping the bell
     * writes 0 back to the preference.
     */
    int fcm_onMessageReceived = 0;
    /**
     * Window in milliseconds within which a second back press closes the screen; see
     * onBackPressed.
     */
    final long FINISH_INTERVAL_TIME = 2000;
    /**
     * Time of the last back press that only showed the toast; it starts at 0, so the first press
     * always falls outside the window.
     */
    long BACK_PRESSED_TIME = 0;
    private DrawerLayout mDrawerLayout;
    int language_check = 0;
    /**
     * Stored "appLang" read once in onCreate; an empty value selects Traditional Chinese wherever
     * it is mapped, and mainNotice matches it literally against each notice's countryCode.
     */
    String currentLanguage = "";
    /**
     * Value from globalApp that gates the modes: "0" enables both, "1" and "2" only self mode, "3"
     * only concert mode, and any other value blocks both.
     */
    String app_version_control = "";
    String app_current_language = "";
    String language_code = "";
    String current_language = "";
    String country_code = "";
    boolean GpsStatus;
    /**
     * Each dialog field holds the most recently built dialog of its kind so that its button
     * listener can dismiss it; check_network_state also treats a non-null alertDialog_no_internet
     * as a dialog already shown.
     */
    Dialog alertDialog_permission_check;
    Dialog alertDialog_gps_check;
    Dialog alertDialog_server_error;
    Dialog alertDialog_concert_ready;
    Dialog alertDialog_no_internet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The device's own locale parts are read before the app locale replaces them in the
        // configuration.
        country_code = Locale.getDefault().getCountry();
        current_language = Locale.getDefault().getLanguage(); //언어 +국가코드 구하는 코드
        mContext = getApplicationContext(); // 컨텍스트 생성
        language_check = PreferenceManager.getInt(MainActivity.this, "language");
        currentLanguage = PreferenceManager.getString(MainActivity.this, "appLang");

        // Empty, unrecognized, "zh_rtw" and "zh_yue" values all give Traditional Chinese, "zh"
        // gives Simplified Chinese, and ko, en, ja and th give a language-only Locale. Example:
        // "zh_yue" loads the Traditional Chinese resources.
        if (currentLanguage.isEmpty() || currentLanguage.equals("")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            //설정된 언어로 화면 보여주기
            String appLang = PreferenceManager.getString(this, "appLang");
            if (appLang.equals("ko")) {
                locale = new Locale(("ko"));
            } else if (appLang.equals("en")) {
                locale = new Locale(("en"));
            } else if (appLang.equals("ja")) {
                locale = new Locale(("ja"));
            } else if (appLang.equals("zh_rtw")) {
                locale = Locale.TRADITIONAL_CHINESE;
            } else if (appLang.equals("zh")) {
                locale = Locale.SIMPLIFIED_CHINESE;
            } else if (appLang.equals("zh_yue")) {
                locale = Locale.TRADITIONAL_CHINESE;
            } else if (appLang.equals("th")) {
                locale = new Locale(("th"));
            } else {
                locale = Locale.TRADITIONAL_CHINESE;
            }
        }

        // The configuration is changed and pushed into the resources before super.onCreate and
        // setContentView, so the inflated layout and every string it loads already come from the
        // chosen language.
        Configuration configuration = mContext.getResources().getConfiguration();
        configuration.setLocale(locale);

        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        showCustomUI();

        // These calls come after setContentView because each one looks up views in activity_main.
        animation_effect(); //main_lightStick animation effect
        get_text_size(); // concert button 의 크기 얻기위해
        // Set before fireBaseMessage, whose bell listener writes the preference through this
        // static context.
        context = getApplicationContext();
        // Read once here; the mode card listeners read this field again each time they are tapped.
        app_version_control = globalApp.getApp_version_control();


        //런타임 체크 메서드
        checkVerify();

        //GPS 사용가능한지 확인하는 method
        CheckGpsStatus();

        //메뉴 버튼 클릭 시
        btn_func();

        //live stream 버튼 클릭 시
        btn_liveStream_func();

        // Its listeners depend on app_version_control, which is assigned above.
        selected_mode_setup();

        //앱 메인 공지사항 요청
        mainNotice();

        //네트워크 상태 확인
        check_network_state();

        //클라이언트 단말의 해상도 체크
        getDisplay_value();

        //FCM 메세지 처리하는 메서드
        fireBaseMessage();

    }

    /**
     * Lets content draw behind the status bar with dark status-bar icons; LAYOUT_STABLE keeps the
     * insets the same when the system bars change visibility.
     */
    private void showCustomUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
    }

    /**
     * Switches the light-stick image to FIT_CENTER on displays at least 1536 px wide, such as a
     * 1600 px tablet; a 1080 px phone keeps the scale type set in the layout.
     */
    public void getDisplay_value() {
        Point point = new Point(); //width 와 height 를 담기위한 Point 객체
        getWindowManager().getDefaultDisplay().getSize(point);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        main_lightStick = findViewById(R.id.light_stick_main);

        //고해상도 태블릿 대응
        if (displayMetrics.widthPixels >= 1536) {
            //이미지 비율 조정
            main_lightStick.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }


    /**
     * Opens the menu for a result with REORDER_TO_FRONT, so an existing menu instance is brought
     * forward rather than stacked; the result returns through onActivityResult, which reloads the
     * language.
     */
    private void btn_func() {
        //menu 버튼 클릭시
        btn_menu = findViewById(R.id.btn_menu);
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), NavigationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(intent, REQUEST_SELECT_LANGUAGE);
                overridePendingTransition(R.anim.horizon_enter, R.anim.none);

            }
        });
    }

    /**
     * Plays the appear animation once on the light-stick image each time the screen is created.
     */
    private void animation_effect() {
        main_lightStick = findViewById(R.id.light_stick_main);

        //현재 스마트폰이나 태블릿의 화면 정보를 얻기 위해 사용하는 클래스
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);


        //animation_effect
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.appear);
        main_lightStick.startAnimation(animation);
    }


    /**
     * Picks the bold range by the system language, while text_bold_effect_by_app_lang picks it by
     * the stored "appLang". Both read the static context, which is only set in onCreate.
     */
    public void text_bold_effect() {
        tv_main = findViewById(R.id.tv_main);
        String str_main_text = tv_main.getText().toString();
        Typeface notosans_bold = Typeface.create(ResourcesCompat.getFont(context, R.font.notosans_bold), Typeface.BOLD);

        SpannableString spannableString = new SpannableString(str_main_text);
        // TypefaceSpan with a Typeface argument exists only from API 28, so older devices keep the
        // plain text. Ranges are character offsets into the tv_main string: ko and ja bold
        // characters 0 to 4, zh bolds 3 to 6, en and every other language except th bold 18 to 27,
        // and th gets no bold. The string must reach the end of its range, because setSpan rejects
        // an end past the text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (Locale.getDefault().getLanguage().equals("ko")) {
                spannableString.setSpan(new TypefaceSpan(notosans_bold), 0, 5, SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_main.setText(spannableString);

            } else if (Locale.getDefault().getLanguage().equals("ja")) {
                spannableString.setSpan(new TypefaceSpan(notosans_bold), 0, 5, SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_main.setText(spannableString);

            } else if (Locale.getDefault().getLanguage().equals("en")) {
                spannableString.setSpan(new TypefaceSpan(notosans_bold), 18, 28, SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_main.setText(spannableString);

            } else if (Locale.getDefault().getLanguage().equals("zh")) {
                spannableString.setSpan(new TypefaceSpan(notosans_bold), 3, 7, SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_main.setText(spannableString);

            } else if (!Locale.getDefault().getLanguage().equals("th")) {
                spannableString.setSpan(new TypefaceSpan(notosans_bold), 18, 28, SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_main.setText(spannableString);
            }
        }
    }

    /**
     * Uses the same spans as text_bold_effect but is keyed by the stored "appLang": "zh_rtw"
     * shares the zh range 3 to 6, while "zh_yue" and an empty value fall to the 18 to 27 range.
     */
    public void text_bold_effect_by_app_lang() {
        tv_main = findViewById(R.id.tv_main);
        String str_main_text = tv_main.getText().toString();
        Typeface notosans_bold = Typeface.create(ResourcesCompat.getFont(context, R.font.notosans_bold), Typeface.BOLD);

        SpannableString spannableString = new SpannableString(str_main_text);
        String appLang = PreferenceManager.getString(this, "appLang");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (appLang.equals("ko")) {
                spannableString.setSpan(new TypefaceSpan(notosans_bold), 0, 5, SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_main.setText(spannableString);

            } else if (appLang.equals("ja")) {
                spannableString.setSpan(new TypefaceSpan(notosans_bold), 0, 5, SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_main.setText(spannableString);

            } else if (appLang.equals("en")) {
                spannableString.setSpan(new TypefaceSpan(notosans_bold), 18, 28, SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_main.setText(spannableString);

            } else if (appLang.equals("zh")) {
                spannableString.setSpan(new TypefaceSpan(notosans_bold), 3, 7, SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_main.setText(spannableString);

            } else if (appLang.equals("zh_rtw")) {
                spannableString.setSpan(new TypefaceSpan(notosans_bold), 3, 7, SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_main.setText(spannableString);

            } else if (!appLang.equals("th")) {
                spannableString.setSpan(new TypefaceSpan(notosans_bold), 18, 28, SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_main.setText(spannableString);
            }
        }
    }

    public void get_text_size() {
        /*
         * Self-Mode 버튼의 버튼 크기 설정을 위해 text 크기를 구한다.
         * 두개의 버튼(Concert, Self) 의 텍스트 크기를 비교한 뒤 큰 쪽을 작은 쪽 크기로 맞춰준다.*/
        final TextView tv_main_concertMode = findViewById(R.id.btn_concert_main_text);
        final TextView tv_main_selfMode = findViewById(R.id.btn_self_main_text);


        // An OnDrawListener runs on every draw of the concert text, so the sizes are compared
        // after auto-sizing has produced real values; once both sizes match, later draws change
        // nothing. Example: concert 48 px and self 40 px sets concert to 40 px.
        tv_main_concertMode.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {

                float tvTextSize_concert = tv_main_concertMode.getTextSize();
                float tvTextSize_self = tv_main_selfMode.getTextSize();
                Log.d("TEST_KAI", "Before Concert text Size : " + tvTextSize_concert + " / Self Text Size : " + tvTextSize_self);

                // The larger text takes the smaller size, and auto-sizing must be switched off
                // first because TextView does not apply setTextSize while it is on. Equal sizes
                // leave both views untouched.
                if (tvTextSize_concert > tvTextSize_self) {
                    //Set auto sizing to none first.
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(tv_main_concertMode, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                    tv_main_concertMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize_self);

                } else if (tvTextSize_concert < tvTextSize_self) {
                    //Set auto sizing to none first.
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(tv_main_selfMode, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                    tv_main_selfMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize_concert);

                }
            }
        });

    }

    /**
     * If any permission of a version range is missing, asks for all of that range at once: API 31
     * and up needs BLUETOOTH_SCAN, BLUETOOTH_CONNECT and fine location, and API 23 to 30 needs
     * fine location, external storage read and BLUETOOTH. The ranges don't overlap, so at most one
     * request is made, and none below API 23. Both requests use code 1, which
     * onRequestPermissionsResult handles.
     */
    public void checkVerify() {
        //안드로이드 12이상에서 권한 체크 메서드(Bluetooth Containing)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)
            ) {
                String[] permissions = {
                        android.Manifest.permission.BLUETOOTH_SCAN,
                        android.Manifest.permission.BLUETOOTH_CONNECT,
                        android.Manifest.permission.ACCESS_FINE_LOCATION};
                requestPermissions(permissions, 1);

            }
        }

        //안드로이드 6이상에서 12미만의 권한 체크 메서드(Bluetooth Containing)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED

            ) {
                String[] permissions = {
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH};
                requestPermissions(permissions, 1);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is interrupted, shows nothing; any
                // denied entry shows the permission dialog, whose buttons both end this screen.
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            showAlertDialog_alertDialog_permission_check(R.layout.dialog_permission_check);
                        }

                    }
                }
        }

    }


    /**
     * Rebuilds the locale from "appLang" as onCreate does, but decides the empty case from
     * currentLanguage as read at creation. A first language choice therefore still yields
     * Traditional Chinese here, and the recreated instance's onCreate reads the preference again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
/*
   Re-run After Select a Language
    */
        String appLang = "";
        String systemLanguage = Locale.getDefault().getLanguage();
        String systemCountry = Locale.getDefault().getCountry();

        if (currentLanguage.isEmpty() || currentLanguage.equals("")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            //설정된 언어로 화면 보여주기
            appLang = PreferenceManager.getString(this, "appLang");
            if (appLang.equals("ko")) {
                locale = new Locale(("ko"));
            } else if (appLang.equals("en")) {
                locale = new Locale(("en"));
            } else if (appLang.equals("ja")) {
                locale = new Locale(("ja"));
            } else if (appLang.equals("zh_rtw")) {
                locale = Locale.TRADITIONAL_CHINESE;
            } else if (appLang.equals("zh")) {
                locale = Locale.SIMPLIFIED_CHINESE;
            } else if (appLang.equals("zh_yue")) {
                locale = Locale.TRADITIONAL_CHINESE;
            } else if (appLang.equals("th")) {
                locale = new Locale(("th"));
            } else {
                locale = Locale.TRADITIONAL_CHINESE;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // recreate only schedules the restart, so the configuration update below still runs within
        // this call.
        recreate();

        Configuration configuration = mContext.getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());


    }

    /**
     * Checks only the GPS provider; when it is off, the GPS dialog appears, and its single button
     * closes the screen.
     */
    public void CheckGpsStatus() {
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE); //LocationManager 객체 생성
        GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!GpsStatus) {
            showAlertDialog_alertDialog_gps_check(R.layout.dialog_gps_status_check);
        }
    }

    /**
     * A stored "liveStream" of "0" hides the stream button but keeps its space (INVISIBLE).
     * Without an active network the no-internet dialog shows and no click listener is attached, so
     * the button does nothing.
     */
    public void btn_liveStream_func() {
        //live stream 버튼 클릭 시
        final ImageButton btn_stream = findViewById(R.id.btn_stream);
        String liveStream = PreferenceManager.getString(MainActivity.this, "liveStream");
        if (liveStream.equals("0")) {
            btn_stream.setVisibility(View.INVISIBLE);
        } else {
            btn_stream.setVisibility(View.VISIBLE);
        }

        if (getNetworkInfo() == null) {
            showAlertDialog_alertDialog_no_internet(R.layout.dialog_no_internet);
        } else {
            btn_stream.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("IntentReset")
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), LiveStreamActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Example: with app_version_control "1", the self card stores SELF_MODE and opens the seat
     * connection screen, while the concert card shows the concert-ready dialog; with "3", the self
     * card shows the server error dialog instead.
     */
    void selected_mode_setup() {
        CardView selfModeCard = findViewById(R.id.selected_self_mode);
        CardView selected_concert_mode = findViewById(R.id.selected_concert_mode);

        selfModeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (app_version_control.equals("0") || app_version_control.equals("1") || app_version_control.equals("2")) {


                    globalApp.setSelectedMode(globalApp.SELF_MODE);

                    Intent intent = new Intent(getApplicationContext(), BleSeatConnectionActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);

                } else {
                    showAlertDialog_alertDialog_server_error(R.layout.dialog_server_error);
                }
            }
        });
        selected_concert_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the card for 1500 ms stops a double tap from starting two screens; the
                // Handler posts the re-enable to the main thread's looper, where the click itself
                // runs.
                selected_concert_mode.setEnabled(false);
                /*
                 * 연속 클릭 방지: 버튼을 1500ms 후 다시 클릭 가능하도록 함
                 */
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // 1.5 초가 지난 후에 실행됨
                        selected_concert_mode.setEnabled(true);
                    }
                }, 1500);

                // Connectivity is checked at tap time, so a network lost after startup is caught
                // here.
                if (getNetworkInfo() == null) {
                    showAlertDialog_alertDialog_no_internet(R.layout.dialog_no_internet);
                } else {
                    if (app_version_control.equals("0") || app_version_control.equals("3")) {
                        globalApp.setSelectedMode(globalApp.CONCERT_MODE);

                        Intent intent = new Intent(getApplicationContext(), ConcertItemListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    } else {
                        globalApp.getApp_notice_concert_text();
                        showAlertDialog_alertDialog_concert_ready(R.layout.dialog_concert_ready);

                    }

                }


            }
        });
    }

    /**
     * Builds NoticeMain objects from globalApp's notice array; a missing key throws JSONException,
     * which ends parsing and skips the dialog. Example: entries for "ko" and "en" with
     * currentLanguage "en" show the en text once, in a dialog that only its button can close.
     */
    void mainNotice() {
        app_main_notice = globalApp.getApp_main_notice();
        noticeMainArrayList = new ArrayList<>();
        if (app_main_notice != null) {
            try {
                String listNoticeText = "";
                for (int i = 0; i < app_main_notice.length(); i++) {
                    JSONObject jsonObject = (JSONObject) app_main_notice.get(i);
                    String countryCode = (String) jsonObject.get("countryCode");
                    String noticeText = (String) jsonObject.get("noticeText");
                    NoticeMain noticeMain = new NoticeMain();
                    noticeMain.setCountryCode(countryCode);
                    noticeMain.setNoticeText(noticeText);

                    noticeMainArrayList.add(noticeMain);
                }

                // The last entry whose countryCode equals currentLanguage wins. With no match the
                // message is an empty string, and no dialog is shown.
                if (noticeMainArrayList.size() != 0) {
                    for (int listCnt = 0; listCnt < noticeMainArrayList.size(); listCnt++) {
                        if (currentLanguage.equals(noticeMainArrayList.get(listCnt).getCountryCode())) {
                            listNoticeText = noticeMainArrayList.get(listCnt).getNoticeText();

                        }
                        Log.d("main_notice_splash2", "listCountry : " + noticeMainArrayList.get(listCnt).getCountryCode() + " / listNoticeText : " + noticeMainArrayList.get(listCnt).getNoticeText() + " / listCount : " + listCnt);
                    }


                    // The builder is created even when no text matched; only the show call depends
                    // on the text.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage(listNoticeText);
                    builder.setPositiveButton(getResources().getString(R.string.main_server_error_text), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    if (!listNoticeText.isEmpty()) {
                        builder.show();
                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The token request completes asynchronously; its listener logs the exception and returns on
     * failure and takes no further action on success.
     */
    public void fireBaseMessage() {
        //FCM 기기고유번호 얻어오는 코드
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.d("FCM_LOG", "getInstenceId failed", task.getException());
                            return;
                        }
                    }
                });
        btn_notice_bell = findViewById(R.id.btn_notice_bell);
        // The bell is shown when "onMessageReceived" is 1 at creation time, and the receiver shows
        // it when a message arrives later; either way its tap opens the notice page.
        // btn_notice_bell is assigned here in onCreate, before onResume registers the receiver
        // that uses it.
        fcm_onMessageReceived = PreferenceManager.getInt(MainActivity.this, "onMessageReceived");
        //버튼의 visiable 속성변경
        if (fcm_onMessageReceived == 1) {
            btn_notice_bell.setVisibility(View.VISIBLE);
        }

        btn_notice_bell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // language_code only builds the notice URL suffix, as the menu's pages do:
                // "zh" gives "zh_hans" and "zh_rtw" gives "zh_hant". Example: "ko" opens the
                // page ending in "artist-notice-ko".
                if (currentLanguage.isEmpty() || currentLanguage.equals("")) {
                    language_code = "zh_yue";
                    locale = Locale.TRADITIONAL_CHINESE;
                } else {
                    //설정된 언어로 화면 보여주기
                    String appLang = PreferenceManager.getString(getApplicationContext(), "appLang");
                    if (appLang.equals("ko")) {
                        language_code = "ko";
                        locale = new Locale(("ko"));
                    } else if (appLang.equals("en")) {
                        language_code = "en";
                        locale = new Locale(("en"));
                    } else if (appLang.equals("ja")) {
                        language_code = "ja";
                        locale = new Locale(("ja"));
                    } else if (appLang.equals("zh_rtw")) {
                        language_code = "zh_hant";
                        locale = Locale.TRADITIONAL_CHINESE;
                    } else if (appLang.equals("zh")) {
                        language_code = "zh_hans";
                        locale = Locale.SIMPLIFIED_CHINESE;
                    } else if (appLang.equals("zh_yue")) {
                        language_code = "zh_yue";
                        locale = Locale.TRADITIONAL_CHINESE;
                    } else if (appLang.equals("th")) {
                        language_code = "th";
                        locale = new Locale(("th"));
                    } else {
                        language_code = "zh_yue";
                        locale = Locale.TRADITIONAL_CHINESE;
                    }
                }

                // The notice address reaches the web view as a Uri extra under
                // "web_uri_identifier"; REORDER_TO_FRONT brings an existing web view instance
                // forward.
                Intent fcm_intent = new Intent(getApplicationContext(), EvvavelWebViewActivity.class);
                fcm_intent.putExtra("web_uri_identifier", Uri.parse("http://notice.example/artist-notice-" + language_code));
                fcm_intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The flag is cleared before the web view starts, so the next creation of this
                // screen does not show the bell.
                PreferenceManager.setInt(MainActivity.context, "onMessageReceived", 0);
                startActivity(fcm_intent);
            }
        });
    }

    /**
     * This receiver stores the flag and only makes the bell visible; fireBaseMessage has already
     * given it its click listener.
     */
    private BroadcastReceiver mFireBaseMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("Message");
            // Storing the flag makes the bell show again if this screen is created anew before the
            // bell is tapped.
            PreferenceManager.setInt(context, "onMessageReceived", 1);
            fcm_onMessageReceived = PreferenceManager.getInt(getApplicationContext(), "onMessageReceived");
            //Change Button Visible
            btn_notice_bell.setVisibility(View.VISIBLE);

        }
    };

    /**
     * Example: BACK_PRESSED_TIME starts at 0, so the first press yields an interval equal to the
     * whole clock value, far above 2000, and only toasts or closes an open drawer. A second press
     * 1500 ms later falls within 0 to 2000 and exits; one 2500 ms later toasts again and restarts
     * the window. Closing the drawer leaves the stored time unchanged.
     */
    @Override
    public void onBackPressed() {
        long tempTime = System.currentTimeMillis();
        long intervalTime = tempTime - BACK_PRESSED_TIME;

        mDrawerLayout = findViewById(R.id.drawer_layout);
        if (0 <= intervalTime && FINISH_INTERVAL_TIME >= intervalTime) {
            // 기존 뒤로가기 버튼의 기능 수행
            super.onBackPressed();
            finish();
        } else if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);

        } else {
            BACK_PRESSED_TIME = tempTime;
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.main_onBackPressed_Toast), Toast.LENGTH_SHORT).show();
        }

    }

    private void check_network_state() {
        // btn_liveStream_func has already shown the no-internet dialog when there is no network.
        if (getNetworkInfo() == null && alertDialog_no_internet == null) {
            showAlertDialog_alertDialog_no_internet(R.layout.dialog_no_internet);
        }
    }

    /**
     * Returns null when no network is active, and every network check in this screen treats null
     * as offline.
     */
    private NetworkInfo getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Builds a full-screen, transparent, non-cancelable dialog, so neither back nor an outside tap
     * closes it. Confirm opens this app's system settings page, cancel only closes, and both
     * finish the screen.
     */
    private void showAlertDialog_alertDialog_permission_check(int layout) {

        alertDialog_permission_check = new Dialog(this);
        alertDialog_permission_check.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog_permission_check.setContentView(layout);
        // The animation style is set on the window attributes before show, so it applies when the
        // dialog opens.
        alertDialog_permission_check.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog_permission_check.setCanceledOnTouchOutside(false); //다이얼로그 이외의 부분 터치하여도 안꺼짐
        alertDialog_permission_check.setCancelable(false);
        alertDialog_permission_check.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //Custom Dialog size
        alertDialog_permission_check.getWindow().setGravity(Gravity.CENTER);
        // The transparent window background lets the layout's own drawing show in place of the
        // default dialog frame.
        alertDialog_permission_check.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog_permission_check.show();
        final Button bt_confirm = alertDialog_permission_check.findViewById(R.id.permission_dialog_bt_confirm);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog_permission_check.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
                startActivity(intent);  //App 권한 설정 화면으로 이동
                finish();
            }
        });
        final Button bt_cancel = alertDialog_permission_check.findViewById(R.id.permission_dialog_bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog_permission_check.dismiss();
                finish();
            }
        });

    }

    /**
     * Uses the same frame as the permission dialog; its one button, id gps_dialog_bt_retry,
     * dismisses the dialog and finishes the screen.
     */
    private void showAlertDialog_alertDialog_gps_check(int layout) {

        alertDialog_gps_check = new Dialog(this);
        alertDialog_gps_check.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog_gps_check.setContentView(layout);
        alertDialog_gps_check.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog_gps_check.setCanceledOnTouchOutside(false); //다이얼로그 이외의 부분 터치하여도 안꺼짐
        alertDialog_gps_check.setCancelable(false);
        alertDialog_gps_check.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //Custom Dialog size
        alertDialog_gps_check.getWindow().setGravity(Gravity.CENTER);
        alertDialog_gps_check.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog_gps_check.show();
        final Button bt_exit = alertDialog_gps_check.findViewById(R.id.gps_dialog_bt_retry);
        bt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog_gps_check.dismiss();
                finish();
            }
        });
    }

    /**
     * Confirm restarts from SplashLogoActivity with CLEAR_TOP, which removes activities above an
     * existing splash instance in the task, and then finishes this screen.
     */
    private void showAlertDialog_alertDialog_server_error(int layout) {

        alertDialog_server_error = new Dialog(this);
        alertDialog_server_error.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog_server_error.setContentView(layout);
        alertDialog_server_error.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog_server_error.setCanceledOnTouchOutside(false); //다이얼로그 이외의 부분 터치하여도 안꺼짐
        alertDialog_server_error.setCancelable(false);
        alertDialog_server_error.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //Custom Dialog size
        alertDialog_server_error.getWindow().setGravity(Gravity.CENTER);
        alertDialog_server_error.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog_server_error.show();
        final Button bt_confirm = alertDialog_server_error.findViewById(R.id.server_error_dialog_bt_confirm);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SplashLogoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Only informs the user: its button dismisses the dialog and leaves them on this screen.
     */
    private void showAlertDialog_alertDialog_concert_ready(int layout) {

        alertDialog_concert_ready = new Dialog(MainActivity.this);
        alertDialog_concert_ready.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog_concert_ready.setContentView(layout);
        alertDialog_concert_ready.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog_concert_ready.setCanceledOnTouchOutside(false); //다이얼로그 이외의 부분 터치하여도 안꺼짐
        alertDialog_concert_ready.setCancelable(false);
        alertDialog_concert_ready.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog_concert_ready.getWindow().setGravity(Gravity.CENTER);
        alertDialog_concert_ready.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog_concert_ready.show();
        final Button bt_ready_confirm = alertDialog_concert_ready.findViewById(R.id.ready_concert_bt);
        bt_ready_confirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("IntentReset")
            @Override
            public void onClick(View v) {
                alertDialog_concert_ready.dismiss();
            }
        });
    }

    /**
     * Retry dismisses the dialog, starts SplashLogoActivity with CLEAR_TOP and finishes this
     * screen; alertDialog_no_internet stays non-null afterwards.
     */
    private void showAlertDialog_alertDialog_no_internet(int layout) {
        alertDialog_no_internet = new Dialog(MainActivity.this);
        alertDialog_no_internet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog_no_internet.setContentView(layout);
        alertDialog_no_internet.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog_no_internet.setCanceledOnTouchOutside(false); //다이얼로그 이외의 부분 터치하여도 안꺼짐
        alertDialog_no_internet.setCancelable(false);
        alertDialog_no_internet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog_no_internet.getWindow().setGravity(Gravity.CENTER);
        alertDialog_no_internet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog_no_internet.show();
        final Button bt_retry = alertDialog_no_internet.findViewById(R.id.no_internet_dialog_bt_retry);
        bt_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog_no_internet.dismiss();
                Intent intent = new Intent(getApplicationContext(), SplashLogoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and removed in onPause, so the receiver never touches the
        // views of a paused screen; it listens for the local action "firebaseMessaging".
        LocalBroadcastManager.getInstance(this).registerReceiver(mFireBaseMessageReceiver, new IntentFilter("firebaseMessaging"));
    }
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFireBaseMessageReceiver);
    }

}
