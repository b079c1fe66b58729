/*
 * Connects a light stick through EvvaVel and then keeps it in step with a clock kept on the phone.
 * onCreate picks the UI language from saved settings, hides the playback controls and wires the
 * buttons. Tapping the stream button blocks touches and opens a dialog that starts the device
 * scan. When onStateChanged reports the device connected, the controls appear and the wall clock
 * becomes the base time. A 100 ms handler loop then adds base, elapsed time and the user's offset
 * into currentPlayTime, shows it as a local clock and sends it to the device, while the play and
 * arrow buttons pause, resume or shift that sum.
 */
package kr.co.evvavel.ianchanlightstick.SideViews;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.evvavel.vlive.EvvaVel;
import com.evvavel.vlive.EvvaVelDeviceError;
import com.evvavel.vlive.EvvaVelDeviceState;
import com.evvavel.vlive.EvvaVelListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kr.co.evvavel.ianchanlightstick.Global.GlobalApp;
import kr.co.evvavel.ianchanlightstick.MainActivity;
import kr.co.evvavel.ianchanlightstick.R;
import kr.co.evvavel.ianchanlightstick.Utils.LanguageManager;
import kr.co.evvavel.ianchanlightstick.Utils.ObjectUtils;

/**
 * This screen connects the light stick over EvvaVel, then drives its playback from a local clock
 * that the user can pause and shift by hour, minute or second.
 */
public class LiveStreamActivity extends AppCompatActivity implements EvvaVelListener {

    Button bt_live_stream_cancel;
    ImageButton ib_backButton, ib_live_stream, bt_play, bt_pre, bt_next;
    ImageView live_background, iv_live_gradation, iv_poster, iv_poster_shadow;
    TextView tv_liveStream_description, tv_liveStream_description2, tv_liveStream_title;
    TextView tv_time_hour, tv_time_minute, tv_time_second, time_text1, time_text2;
    Context mContext;
    GlobalApp globalApp = GlobalApp.getInstance();
    Handler handler;
    EvvaVel evvaVel;
    /**
     * GpsStatus holds the result of the single GPS provider check made in CheckGpsStatus.
     */
    LocationManager locationManager; boolean GpsStatus;
    Dialog dialog_streamplayer_bleconnect;

    /**
     * syncKey is copied from the concert id in onCreate and, with stickName and isLive, is passed
     * to evvaVel.start when the connect dialog opens.
     */
    String syncKey = "";
    String LIVE_SYNC_KEY = "";
    String stickName = "IAN Light Stick";

    /**
     * running decides whether the timer loop refreshes tUpdate from the elapsed time. wasRunning
     * keeps its value across onPause and onResume.
     */
    private boolean running, wasRunning; private int seconds = 0;
    /**
     * Selects the unit the arrow buttons move: 1 is seconds, 2 minutes and 3 hours. Tapping the
     * matching clock field sets it, and it starts at 1.
     */
    int timerTextStatus = 1;
    /**
     * Hours added to the UTC hour when the clock is drawn, so with 9 an epoch time at 01:00 UTC
     * shows as 10.
     */
    int timezone = 9;

    /**
     * Added to the elapsed time on each tick; in the code shown it is only ever reset to 0, on
     * pause.
     */
    long tBuff = 0;
    /**
     * All timer values are in milliseconds. tStart and tMilliSec come from elapsedRealtime, so
     * deep sleep is counted.
     */
    long tStart, tMilliSec, tUpdate = 0;
    /**
     * timerAdjustValue is the user's shift in milliseconds, and liveUtcTime is the base epoch time
     * in milliseconds. While playing, currentPlayTime = liveUtcTime + tUpdate + timerAdjustValue.
     */
    long timerAdjustValue = 0, liveUtcTime = 0, currentPlayTime = 0;

    /**
     * bleConnected is set by a connect state, by evvaVel.isConnected in the stream button handler,
     * and cleared by a disconnect error. onPlay tells the clock and button handlers whether the
     * timer is advancing.
     */
    boolean isLive = true, bleConnected = false, onPlay = false;

    public Locale language = null;
    int language_check = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Locale.getDefault().getLanguage();
        Locale.getDefault().getCountry();
        // An empty appLang, or any code not matched below, falls back to Traditional Chinese. "zh"
        // alone maps to Simplified Chinese, while "zh_rtw" and "zh_yue" both map to Traditional.
        String appLang = LanguageManager.getString(LiveStreamActivity.this, "appLang");
        language_check = LanguageManager.getInt(LiveStreamActivity.this,"language");
        mContext = getApplicationContext();

        if (appLang.isEmpty() || appLang.equals("")) {
            language = Locale.TRADITIONAL_CHINESE;
        } else {
            if (appLang.equals("ko")) {
                language = new Locale("ko");
            } else if (appLang.equals("en")) {
                language = new Locale("en");
            } else if (appLang.equals("ja")) {
                language = new Locale("ja");
            } else if (appLang.equals("zh")) {
                language = Locale.SIMPLIFIED_CHINESE;
            } else if (appLang.equals("zh_rtw")) {
                language = Locale.TRADITIONAL_CHINESE;
            } else if (appLang.equals("zh_yue")) {
                language = Locale.TRADITIONAL_CHINESE;
            } else if (appLang.equals("th")) {
                language = new Locale("th");
            } else {
                language = Locale.TRADITIONAL_CHINESE;
            }
        }

        // The locale is applied before super.onCreate and setContentView, so the layout inflated
        // below resolves its strings in the chosen language.
        Configuration configuration = mContext.getResources().getConfiguration();
        configuration.setLocale(language);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream);

        showCustomUI();

        ib_backButton = findViewById(R.id.ib_backButton);
        ib_live_stream = findViewById(R.id.ib_live_stream);
        bt_pre = findViewById(R.id.bt_pre);
        bt_play = findViewById(R.id.bt_play);
        bt_next = findViewById(R.id.bt_next);
        bt_live_stream_cancel = findViewById(R.id.bt_live_stream_cancel);
        iv_poster = findViewById(R.id.iv_poster);
        live_background = findViewById(R.id.live_background);
        iv_live_gradation = findViewById(R.id.iv_live_gradation);
        tv_liveStream_title = findViewById(R.id.tv_liveStream_title);
        tv_liveStream_description = findViewById(R.id.tv_liveStream_description);
        tv_liveStream_description2 = findViewById(R.id.tv_liveStream_description2);
        tv_time_hour = findViewById(R.id.tv_time_hour);
        tv_time_minute = findViewById(R.id.tv_time_minute);
        tv_time_second = findViewById(R.id.tv_time_second);
        time_text1 = findViewById(R.id.time_text1);
        time_text2 = findViewById(R.id.time_text2);
        LIVE_SYNC_KEY = globalApp.getApp_liveStream_concert_id();
        Log.d("Robin_test", "livestream_control:" + globalApp.getApp_liveStream_control() + " / livestream_concertid:" + globalApp.getApp_liveStream_concert_id());

        evvaVel = new EvvaVel();
        // The scan timeout is 20 * 1000 = 20000, in milliseconds going by the factor of 1000.
        // setEventHandler routes device events to onStateChanged and onError here.
        evvaVel.setScanTimeout(20 * 1000L);
        evvaVel.setEventHandler(this);

        EvvaVel.Companion.setLogEnabled(true);
        EvvaVel.Companion.setVerboseLogEnabled(true);
        syncKey = LIVE_SYNC_KEY;

        // Every playback control starts hidden; only the STATE_DEVICE_CONNECTED branch of
        // onStateChanged makes them visible.
        bt_live_stream_cancel.setVisibility(View.GONE); iv_poster.setVisibility(View.GONE); tv_liveStream_description2.setVisibility(View.GONE);
        bt_next.setVisibility(View.GONE); bt_play.setVisibility(View.GONE); bt_pre.setVisibility(View.GONE);
        live_background.setVisibility(View.GONE); tv_time_hour.setVisibility(View.GONE); tv_time_minute.setVisibility(View.GONE);
        tv_time_second.setVisibility(View.GONE); time_text1.setVisibility(View.GONE); time_text2.setVisibility(View.GONE);

        // mContext is switched from the application context to this activity, and Glide later
        // loads the poster with it.
        mContext = this;
        getDisplay_value();
        bt_func();
        CheckGpsStatus();
    }

    private void showCustomUI() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
    }

    public void getDisplay_value(){
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Only displays at least 1536 pixels wide change the stream button's scale type. Narrower
        // screens keep the layout's own setting.
        if (displayMetrics.widthPixels >= 1536) {
            ib_live_stream.setScaleType(ImageView.ScaleType.FIT_CENTER);

        }
    }

    public void bt_func(){
        ib_backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        ib_live_stream.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // If the device is already connected, the flag is set and nothing else happens.
                // Otherwise touches on this window are blocked and the dialog that starts the scan
                // is shown. The block is lifted by the dialog's close button or on connect.
                if (evvaVel.isConnected()) {
                    bleConnected = true;
                }
                if (!bleConnected) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    showAlertDialog_ble_connect(R.layout.dialog_streamplayer_bleconnect);
                }
            }
        });

        bt_pre.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // While playing, only the offset changes, and the running loop applies it on its
                // next tick within 100 ms. While paused, no loop is posted, so currentPlayTime is
                // rebuilt from the base and the clock is redrawn here. Example in minute mode: an
                // offset of 0 becomes -60000, and the clock steps back one minute.
                switch (timerTextStatus) {
                    case 1:
                        if (onPlay) {
                            timerAdjustValue = timerAdjustValue - 1000L;
                        } else {
                            timerAdjustValue = timerAdjustValue - 1000L;
                            currentPlayTime = liveUtcTime + timerAdjustValue;
                            setTimeToClock();
                        }
                        Log.d("Test_robin", "timer:" + timerAdjustValue);
                        break;
                    case 2:
                        if (onPlay) {
                            timerAdjustValue = timerAdjustValue - 60000L;
                        } else {
                            timerAdjustValue = timerAdjustValue - 60000L;
                            currentPlayTime = liveUtcTime + timerAdjustValue;
                            setTimeToClock();
                        }
                        Log.d("Test_robin", "timer:" + timerAdjustValue);
                        break;
                    case 3:
                        if (onPlay) {
                            timerAdjustValue = timerAdjustValue - 3600000L;
                        } else {
                            timerAdjustValue = timerAdjustValue - 3600000L;
                            currentPlayTime = liveUtcTime + timerAdjustValue;
                            setTimeToClock();
                        }
                        Log.d("Test_robin", "timer:" + timerAdjustValue);
                        break;
                }
            }
        });

        bt_play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pausing folds the whole position into liveUtcTime and zeroes the offset and
                // tBuff, so a later play restarts from that exact time. It also stops the loop;
                // handler is set because the connect branch always calls runTimer before the
                // controls appear.
                if (onPlay) {
                    bt_play.setImageResource(R.drawable.ic_play);
                    evvaVel.setPlayerPaused(currentPlayTime * 1000);
                    liveUtcTime = currentPlayTime;
                    timerAdjustValue = 0;
                    tBuff = 0;
                    onPlay = false;
                    running = false;
                    handler.removeCallbacks(timerRunnable);
                } else {
                    // Playing resets tStart so the elapsed time counts from zero above the paused
                    // position. Example: paused at base T, after 5 s the loop gives T + 5000 ms.
                    // The device is told to play from currentPlayTime scaled by 1000.
                    tStart = SystemClock.elapsedRealtime();
                    evvaVel.setPlayerPlaying(currentPlayTime * 1000);
                    runTimer();
                    onPlay = true;
                    running = true;
                    bt_play.setImageResource(R.drawable.ic_pause);
                }
            }
        });

        bt_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Mirrors bt_pre with the sign reversed. In hour mode, a paused clock showing
                // 10:00:00 moves to 11:00:00 on one tap.
                switch (timerTextStatus) {
                    case 1:
                        if (onPlay) {
                            timerAdjustValue = timerAdjustValue + 1000L;
                        } else {
                            timerAdjustValue = timerAdjustValue + 1000L;
                            currentPlayTime = liveUtcTime + timerAdjustValue;
                            setTimeToClock();
                        }
                        Log.d("Test_robin", "timer:" + timerAdjustValue);
                        break;
                    case 2:
                        if (onPlay) {
                            timerAdjustValue = timerAdjustValue + 60000L;

                        } else {
                            timerAdjustValue = timerAdjustValue + 60000L;
                            currentPlayTime = liveUtcTime + timerAdjustValue;
                            setTimeToClock();
                        }
                        Log.d("Test_robin", "timer:" + timerAdjustValue);
                        break;
                    case 3:
                        if (onPlay) {
                            timerAdjustValue = timerAdjustValue + 3600000L;

                        } else {
                            timerAdjustValue = timerAdjustValue + 3600000L;
                            currentPlayTime = liveUtcTime + timerAdjustValue;
                            setTimeToClock();
                        }
                        Log.d("Test_robin", "timer:" + timerAdjustValue);
                        break;
                }
            }
        });
        
        // Each clock field highlights itself, resets the other two to the plain background and
        // sets the arrow unit. Hour is 3, minute 2 and second 1.
        tv_time_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_time_hour.setBackgroundResource(R.drawable.bg_stream_timer_selected_blue);
                tv_time_minute.setBackgroundResource(R.drawable.bg_stream_timer);
                tv_time_second.setBackgroundResource(R.drawable.bg_stream_timer);
                timerTextStatus = 3;
            }
        });
        tv_time_minute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_time_hour.setBackgroundResource(R.drawable.bg_stream_timer);
                tv_time_minute.setBackgroundResource(R.drawable.bg_stream_timer_selected_blue);
                tv_time_second.setBackgroundResource(R.drawable.bg_stream_timer);
                timerTextStatus = 2;
            }
        });
        tv_time_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_time_hour.setBackgroundResource(R.drawable.bg_stream_timer);
                tv_time_minute.setBackgroundResource(R.drawable.bg_stream_timer);
                tv_time_second.setBackgroundResource(R.drawable.bg_stream_timer_selected_blue);
                timerTextStatus = 1;
            }
        });

        bt_live_stream_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and removes
                // activities above it in the task. This screen does not call finish itself here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

    }

    public void CheckGpsStatus(){
        // The check runs once, from onCreate, and reads only the GPS provider; network location is
        // not looked at.
        locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // When GPS is off, the location settings screen opens, once each time this screen opens;
        // coming back from it without turning GPS on does not open it again.
        if (!GpsStatus) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /**
     * Splits an epoch time in milliseconds into clock fields. Example: 3723000 gives second 3723 %
     * 60 = 3, minute 62 % 60 = 2, and hour (1 + 9) % 24 = 10, shown as 10:02:03.
     */
    public void setTimeToClock() {
        long second = (currentPlayTime/1000) % 60;
        long minute = (currentPlayTime/60000) % 60;
        long hour = ((currentPlayTime/3600000) + timezone) % 24;
        tv_time_hour.setText(String.format("%02d", hour));
        tv_time_minute.setText(String.format("%02d", minute));
        tv_time_second.setText(String.format("%02d", second));
    }

    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // The elapsed time is measured from tStart, which is set on connect and on every play.
            tMilliSec = (SystemClock.elapsedRealtime() - tStart);

            // When running is false, tUpdate keeps its last value, so the sum below stays put
            // apart from the offset.
            if (running) {
                tUpdate = tBuff + tMilliSec;
            } else {
                Log.d("Robin_Test", "not running");
            }

            currentPlayTime = liveUtcTime + tUpdate + timerAdjustValue;

            // The next tick is posted before the rest of the work. The loop thus repeats about
            // every 100 ms until removeCallbacks is called on pause or in onDestroy.
            handler.postDelayed(this, 100);

            SimpleDateFormat format_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Uses the same field arithmetic as setTimeToClock. The fields are redrawn only while
            // onPlay, and the play icon is set to match onPlay on every tick.
            long second = (currentPlayTime/1000) % 60;
            long minute = (currentPlayTime/60000) % 60;
            long hour = ((currentPlayTime/3600000) + timezone) % 24;
            String now = format_date.format(System.currentTimeMillis());
            String start = format_date.format(liveUtcTime);
            String timer = format_date.format(currentPlayTime);

            if (onPlay) {
                bt_play.setImageResource(R.drawable.ic_pause);
                tv_time_hour.setText(String.format("%02d", hour));
                tv_time_minute.setText(String.format("%02d", minute));
                tv_time_second.setText(String.format("%02d", second));
            } else {
                bt_play.setImageResource(R.drawable.ic_play);
            }
            // The device position is pushed on every tick, 10 times a second, scaled by 1000 like
            // the play and pause calls.
            evvaVel.setPlayerPosition(currentPlayTime * 1000);
        }
    };


    private void runTimer() {
        // A new Handler is made on each call, bound to the calling thread's looper; the callers
        // here run on the main thread.
        handler = new Handler();
        handler.post(timerRunnable);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stores the timer flags and the seconds counter; onCreate here passes the bundle only to
        // super.onCreate.
        savedInstanceState.putInt("seconds", seconds);
        savedInstanceState.putBoolean("running", running);
        savedInstanceState.putBoolean("wasRunning", wasRunning);
    }

    @Override
    public void onStateChanged(@NonNull EvvaVelDeviceState evvaVelDeviceState) {
        // Only STATE_DEVICE_CONNECTED changes the screen; the other states are logged.
        switch (evvaVelDeviceState) {
            case STATE_BLUETOOTH_CHECK:
                Log.d("Robin_ble", "BT checking");
                break;
            case STATE_BLUETOOTH_DISCOVERY:
                Log.d("Robin_ble", "BT discovery");
                break;
            case STATE_DEVICE_CONNECTING:
                Log.d("Robin_ble", "Device connecting");
                break;
            case STATE_DEVICE_CONNECTED:
                Log.d("Robin_ble", "Device connected");
                bleConnected = true;
                // The dialog exists here because evvaVel.start is only called from
                // showAlertDialog_ble_connect, after the dialog is created.
                dialog_streamplayer_bleconnect.dismiss();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The intro text, gradient and stream button are hidden, and the poster, clock and
                // playback buttons take their place. The poster image comes from the concert list
                // URL held in GlobalApp.
                tv_liveStream_description.setVisibility(View.INVISIBLE);
                iv_live_gradation.setVisibility(View.INVISIBLE);
                Glide.with(mContext).load(globalApp.getApp_image_concertList_url()).into(iv_poster);
                iv_poster.setVisibility(View.VISIBLE); tv_liveStream_description2.setVisibility(View.VISIBLE);
                ib_live_stream.setVisibility(View.INVISIBLE);
                bt_live_stream_cancel.setVisibility(View.VISIBLE);
                live_background.setVisibility(View.VISIBLE); tv_time_hour.setVisibility(View.VISIBLE);
                tv_time_minute.setVisibility(View.VISIBLE); tv_time_second.setVisibility(View.VISIBLE);
                time_text1.setVisibility(View.VISIBLE); time_text2.setVisibility(View.VISIBLE);
                bt_next.setVisibility(View.VISIBLE); bt_play.setVisibility(View.VISIBLE); bt_pre.setVisibility(View.VISIBLE);
                // On connect, the wall clock becomes the base time and the elapsed time since boot,
                // deep sleep included, becomes the elapsed-time origin. The device starts playing
                // at that base time, and the timer starts at once with running and onPlay set to
                // true.
                tStart = SystemClock.elapsedRealtime();
                liveUtcTime = System.currentTimeMillis();
                evvaVel.setPlayerPlaying(liveUtcTime * 1000);
                onPlay = true;
                running = true;
                runTimer();
                break;
            case STATE_SYNC_DATA_LOADING:
                Log.d("Robin_ble", "Sync data loading");
                break;
            case STATE_SYNC_DATA_LOADED:
                Log.d("Robin_ble", "Sync data loaded");
                break;
            case STATE_LIVE_DATA_LOADING:
                Log.d("Robin_ble", "Live data loading");
                break;
            case STATE_LIVE_DATA_LOADED:
                Log.d("Robin_ble", "Live data loaded");
                break;
        }
    }

    @Override
    public void onError(@NonNull EvvaVelDeviceError evvaVelDeviceError, int errorCode) {
        // Only ERROR_DEVICE_DISCONNECTED changes state, by clearing bleConnected; the other errors
        // are logged.
        switch (evvaVelDeviceError) {
            case ERROR_BLUETOOTH_DISABLED:
                Log.d("Robin_ble", "BT disabled");
                break;
            case ERROR_LOCATION_DISABLED:
                Log.d("Robin_ble", "Location disabled");
                break;
            case ERROR_DEVICE_NOT_FOUND:
                Log.d("Robin_ble", "Device not found");
                break;
            case ERROR_DEVICE_DISCONNECTED:
                bleConnected = false;
                Log.d("Robin_ble", "BT disconnected");
                break;
            case ERROR_SYNC_DATA_LOAD_FAILED:
                Log.d("Robin_ble", "Sync data load failed");
                break;
            case ERROR_LIVE_DATA_LOAD_FAILED:
                Log.d("Robin_ble", "Live data load failed");
                break;
            case ERROR_INTERNAL:
                Log.d("Robin_ble", "Internal error:" + errorCode);
                break;
        }
    }

    public void showAlertDialog_ble_connect(int alertDialogLayout) {
        // A new Dialog is built on each call and replaces the field, so onStateChanged always
        // dismisses the latest one.
        dialog_streamplayer_bleconnect = new Dialog(this);
        dialog_streamplayer_bleconnect.setContentView(alertDialogLayout);
        WindowManager.LayoutParams params =
                dialog_streamplayer_bleconnect.getWindow().getAttributes();
        params.windowAnimations = R.style.DialogAnimation2;
        // With outside touches and the back key both blocked, only the close button or a
        // connection dismisses it.
        dialog_streamplayer_bleconnect.setCanceledOnTouchOutside(false); //설정하지 않으면 외부 터치시 창이 닫힑니다
        dialog_streamplayer_bleconnect.setCancelable(false); //백버튼 막습니다
        dialog_streamplayer_bleconnect.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog_streamplayer_bleconnect.getWindow().setGravity(Gravity.CENTER);
        // A transparent background, so only the dialog layout itself is drawn over the full-screen
        // window.
        dialog_streamplayer_bleconnect.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_streamplayer_bleconnect.show();

        Button bt_close = dialog_streamplayer_bleconnect.findViewById(R.id.bt_close);
        // Closing lifts the touch block and hides the dialog. The scan started below is not
        // stopped here, so a later connection still runs the connect branch.
        bt_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                dialog_streamplayer_bleconnect.dismiss();
            }
        });

        // The scan starts only after the dialog is shown and stored, so the connect callback
        // always finds a dialog to dismiss.
        evvaVel.start(this, isLive, stickName, syncKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The device session is released first. Then any pending timer tick is removed so the loop
        // does not touch views or the device after destruction.
        evvaVel.destroy();
        // handler stays null until runTimer first runs, so it is checked before removeCallbacks is
        // called.
        if (!ObjectUtils.isEmpty(handler)) {
            handler.removeCallbacks(timerRunnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause records running without clearing it, and onResume sets running back to true when
        // it was running before.
        wasRunning = running;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wasRunning) {
            running = true;
        }
    }

}
