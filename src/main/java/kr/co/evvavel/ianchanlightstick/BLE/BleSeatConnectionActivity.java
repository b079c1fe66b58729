/*
 * Drives the lightstick connection screen. The user picks a device, the bound BluetoothLeService
 * connects, and GATT and bond events reaching UARTStatusChangeReceiver move the screen from the
 * first guide state, through a red, green, blue and white colour test (SECOND_SCREEN), to a
 * confirm state (THIRD_SCREEN). In concert mode the confirm step splits the stored seat bytes into
 * 15-byte packets and sends one per device reply. In ticket-check mode it asks the device for its
 * seat packets and compares them with the stored seat data. The service, the working
 * characteristic and the bond status are shared through GlobalApp, so each write first re-reads
 * the characteristic from it. Every frame built here has two header bytes, a total-length byte, a
 * command byte and a payload, and ends with the low byte of the sum from the length byte onward.
 */
package kr.co.evvavel.ianchanlightstick.BLE;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kr.co.evvavel.ianchanlightstick.Global.GlobalApp;
import kr.co.evvavel.ianchanlightstick.Global.GlobalData;
import kr.co.evvavel.ianchanlightstick.MainActivity;
import kr.co.evvavel.ianchanlightstick.R;
import kr.co.evvavel.ianchanlightstick.SideViews.ColorWheelActivity;
import kr.co.evvavel.ianchanlightstick.SideViews.TicketCheckActivity;
import kr.co.evvavel.ianchanlightstick.Utils.LanguageManager;
import kr.co.evvavel.ianchanlightstick.Utils.ObjectUtils;
import kr.co.evvavel.ianchanlightstick.Utils.PreferenceManager;
import kr.co.evvavel.ianchanlightstick.Utils.TimeoutUtils;

/**
 * BLE 연결/페어링, 연결 상태에 따른 화면 전환 처리 및 설정 값 전송을 담당하는 화면.
 */
public class BleSeatConnectionActivity extends AppCompatActivity {
    /**
     * <p>device list activity 로부터 인텐트 신호를 받아오는데 사용</p>
     */
    private static final int REQUEST_SELECT_DEVICE = 1;
    /**
     * 블루투스 활성화 요청 액티비티 호출 시 사용.
     */
    private static final int REQUEST_ENABLE_BT = 2;
    /**
     * 블루투스 연결 상태에 따른 화면 분류 첫번째 화면.
     */
    private static final int FIRST_SCREEN = 1;
    /**
     * 블루투스 연결 상태에 따른 화면 분류 두번째 화면.
     */
    private static final int SECOND_SCREEN = 2;
    /**
     * 블루투스 연결 상태에 따른 화면 분류 세번째 화면.
     */
    private static final int THIRD_SCREEN = 3;
    /**
     * 공용 데이터를 가진 클래스 변수.
     */
    GlobalApp globalApp = GlobalApp.getInstance();
    /**
     * Holds the seat data, concert details and ticket picker selections that seatDataSend,
     * nextsend and the seat entry dialog read and persist.
     */
    GlobalData globalData = GlobalData.getInstance();
    /**
     * 색상 변경 작업 실행에 사용하는 핸들러 변수.
     */
    Handler mHandler = new Handler();
    /**
     * Static handler that posts sendFirstSeatPacket; being static, it is shared by every instance
     * of this activity.
     */
    static Handler mHandler_timer = new Handler();
    /**
     * Static handler that runs gattDelay 500 ms after service discovery, shared by every instance
     * of this activity.
     */
    static Handler mHandler_gatt_timer = new Handler();
    /**
     * Application context kept statically for the PreferenceManager calls in nextsend and the seat
     * entry dialog; it is set in onCreate, so those calls depend on onCreate having run.
     */
    public static Context context;
    /**
     * 기기로부터 수신한 좌석 데이터 패킷(hex 문자열) 목록.
     */
    List<String> seatGetDataList = new ArrayList<String>();
    /**
     * Set when the service binds and cleared on unbind. The disconnect handler, the seat packet
     * writers and unpair all dereference it, so they depend on the bind having completed.
     */
    private BluetoothLeService mBluetoothLeService;
    /**
     * ble device 의 인터페이스를 담당하는 변수.
     */
    private BluetoothDevice mDevice = null;
    /**
     * ble adapter 의 인터페이스를 담당하는 변수.
     */
    private BluetoothAdapter mBtAdapter = null;
    /**
     * 실질적인 ble 통신에서 데이터 read write packet 을 담당하는 변수.
     */
    public BluetoothGattCharacteristic mCharacteristic;
    /**
     * gatt 서비스별 characteristic 목록.
     **/
    private ArrayList<ArrayList<BluetoothGattCharacteristic>> mGattCharacteristics = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();
    /**
     * onResume 에서 재연결에 사용하는 기기 주소.
     */
    private String mDeviceAddress;
    /**
     * gatt 정보 맵의 이름, uuid 키.
     */
    public static final String LIST_NAME = "NAME";
    public static final String LIST_UUID = "UUID";
    /**
     * gatt property 관련 데이터 파라미터 명.
     */
    public static final String LIST_PROPERTY_READ = "PROPERTY_READ";
    public static final String LIST_PROPERTY_WRITE_NO_RESPONSE = "PROPERTY_WRITE_NO_RESPONSE";
    public static final String LIST_PROPERTY_WRITE = "PROPERTY_WRITE";
    public static final String LIST_PROPERTY_NOTIFY = "PROPERTY_NOTIFY";
    /**
     * gatt 의 특성 중 content 에 따른 가시성 및 값
     */
    public static final String LIST_READ_CONTENT_VISIBLITY = "READ_CONTENT_VISIBLITY";
    public static final String LIST_READ_CONTENT_VALUE = "READ_CONTENT_VALUE";
    /**
     * 서비스 바인딩 시 BluetoothLeService 를 얻어 초기화한다.
     **/
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        // Publishes the service through GlobalApp so other screens reuse the same connection; if
        // Initialize fails, the activity closes because nothing here can reach the device.
        public void onServiceConnected(ComponentName className, IBinder rawBinder) {
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) rawBinder).getService();

            globalApp.setBluetoothLeService(mBluetoothLeService);
            if (!mBluetoothLeService.Initialize()) {
                finish();
            }
        }
        public void onServiceDisconnected(ComponentName classname) {
            // Only the local reference is dropped; the reference stored in GlobalApp is left as it
            // was.
            mBluetoothLeService = null;
        }
    };


    /**
     * Supplies Lottie progress values between 0.75 and 1.0 over one second. THIRD_SCREEN makes it
     * repeat forever, and it is cancelled when the user confirms or answers the disconnect dialog.
     */
    final ValueAnimator animator = ValueAnimator.ofFloat(0.75f, 1.0f).setDuration(1000);

    /**
     * Digit table for bytesToHex, which gives upper-case hex so results compare with the
     * upper-cased stored seat strings in nextsend.
     */
    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * Handle returned by TimeoutUtils.setTimeout in seatDataSend; the receiver clears it when the
     * completion reply arrives, so the timeout toast does not fire.
     */
    Object tid;
    ImageButton ib_backButton;
    CardView cardView_picker_result;
    /**
     * 블루투스 연결 상태 메시지 창.
     */
    TextView tv_ble_connection_description ;
    /**
     * 좌석 데이터 입력 확인 메시지창
     */
    Dialog seat_data_input_dialog;
    /**
     * 이미 스캔된 좌석과 같은 데이터일 경우 보여지는 다이얼로그
     */
    Dialog alertDialog_same_seat_data;
    /**
     * 이미 스캔 된 좌석과 다른 데이터가 스캔 되었을 경우 보여지는 다이얼로그
     */
    Dialog alertDialog_different_seat_data;
    /**
     * ble 연결이 끊겼을 때 보여지는 좌석 데이터 확인 다이얼로그
     */
    Dialog alertDialog_ble_disconnect;
    // 언어 출력하기 위한 변수
    Context mContext;

    Button bt_ble_connection_pre;
    Button bt_ble_connection_continue;
    // 스캔된 좌석 정보 표시할 변수
    LinearLayout layout_picker_result_inner;
    LinearLayout layout_concertResultCheck_seatInfo;
    TextView tv_result_picker_data;
    TextView tv_result_label_data;

    LottieAnimationView lottieAnimationView_rgbw;
    View short_line;
    ImageView iv_ble_seat_connection;

    /**
     * One byte per seat data entry, built by seatDataSend and read 15 bytes at a time by
     * sendFirstSeatPacket and nextsend.
     */
    byte[] seat;

    // RGB
    int hex_red, hex_green, hex_blue;

    /**
     * Replaced by the array from GlobalData in seatDataSend; until then its 60 slots hold null.
     */
    String[] seatDataArray =new String[60];
    /**
     * Address string returned by DeviceListActivity; it is also stored in GlobalApp just before
     * connecting.
     */
    String deviceAddress="";
    /**
     * Step counter for colorChange: 1 is red, 2 green, 3 blue and 4 white, after which it resets
     * to 0.
     */
    int count=0;
    int click_count=0;
    /**
     * Selects how nextsend treats device replies: 1 while sending seats in concert mode, 2 while
     * reading seats in ticket-check mode, and 0 before either has started.
     */
    int ble_rw_flag=0;
    /**
     * Number of the seat packet last sent, or in ticket-check mode the number taken from the last
     * received packet. It starts at 1 because sendFirstSeatPacket sends packet 1, so the first
     * reply moves it to 2. nextsend resets it to 0 after the last packet.
     */
    int packetNumber=1;
    int[] status;
    /**
     * Set when the bond state reaches BOND_BONDING. While it is true, gattDelay does not advance
     * the screen, and the BOND_BONDED broadcast does so instead.
     */
    boolean BoundDialogCheck=false;
    /**
     * Locale chosen from the saved appLang, both in onCreate and again in SECOND_SCREEN.
     */
    public Locale language=null;
    int language_check=0;

    /**
     * activity 초기화 함수.
     *
     * @param savedInstanceState activity 관련 값 전달 bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Locale.getDefault().getLanguage();
        Locale.getDefault().getCountry();
        ////////////////////////////////////저장된 언어 수동 설정//////////////////////
        String appLang = LanguageManager.getString(this, "appLang");
        language_check= LanguageManager.getInt(this,"language");

        // mContext is the application context; its configuration object receives the chosen locale
        // below.
        mContext=getApplicationContext();
        // An empty saved value falls back to Traditional Chinese, as does any code not listed in
        // the switch. Both zh_rtw and zh_yue map to Traditional Chinese, while zh maps to
        // Simplified Chinese.
        if (appLang.isEmpty() || appLang.equals("")) {
            // 기본값 설정
            language=Locale.TRADITIONAL_CHINESE;
        } else {
            switch (appLang) {
                case "ko":
                    language = new Locale("ko");
                    break;
                case "en":
                    language = new Locale("en");
                    break;
                case "ja":
                    language = new Locale("ja");
                    break;
                case "zh":
                    language = Locale.SIMPLIFIED_CHINESE;
                    break;
                case "zh_rtw":
                    language = Locale.TRADITIONAL_CHINESE;
                    break;
                case "zh_yue":
                    language = Locale.TRADITIONAL_CHINESE;
                    break;
                case "th":
                    language = new Locale("th");
                    break;
                default:

                    language = Locale.TRADITIONAL_CHINESE;
                    // 기본 언어 설정
                    break;
            }
        }

        // The locale is applied before super.onCreate and setContentView so the layout and every
        // string resource inflated below use the saved language rather than the device default.
        Configuration configuration = mContext.getResources().getConfiguration();
        configuration.setLocale(language);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_seat_connection);
        // Lets content extend under the status bar with a stable layout, and asks for dark status
        // bar icons.
        showCustomUI();
        // Must run after setContentView because it looks up the device image and the Lottie view.
        getDisplay_value();
        short_line = findViewById(R.id.short_line);
        tv_ble_connection_description = findViewById((R.id.tv_ble_connection_description));
        iv_ble_seat_connection=findViewById(R.id.iv_ble_connection_device_image);
        lottieAnimationView_rgbw=findViewById(R.id.lottie_ble_connection_device_color_image);

        context = getApplicationContext();

        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "BLE is not supported.", Toast.LENGTH_SHORT).show();
            finish();
        }

        // A null adapter ends the activity before any listener is set or the service is bound; for
        // the same reason, onDestroy only unbinds when mBtAdapter is set.
        final BluetoothManager btManager =(BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBtAdapter = btManager.getAdapter();
        if (mBtAdapter == null) {
            Toast.makeText(this, "BLE is not supported.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Buttons are bound before the first screen state because later states change their
        // visibility and the continue button's listener.
        bt_func();
        screenGuideStatusControl(FIRST_SCREEN);

        // Binding and receiver registration come last; from here on, GATT broadcasts reach
        // UARTStatusChangeReceiver through LocalBroadcastManager.
        service_init(); // service initalaization
    }


    /**
     * Lets the layout extend under the status bar while keeping a stable layout, and requests dark
     * status bar icons for a light background.
     */
    private void showCustomUI() {

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }


    /**
     * Only on displays at least 1536 pixels wide are both device images switched to FIT_CENTER;
     * narrower screens keep the scale type set in the layout.
     */
    public void getDisplay_value(){
        Display dis = getWindowManager().getDefaultDisplay();
        Point screenSize=new Point();
        dis.getSize(screenSize);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        iv_ble_seat_connection = findViewById(R.id.iv_ble_connection_device_image);
        lottieAnimationView_rgbw =findViewById(R.id.lottie_ble_connection_device_color_image);

        if(metrics.widthPixels>=1536){
            iv_ble_seat_connection.setScaleType(ImageView.ScaleType.FIT_CENTER);
            lottieAnimationView_rgbw.setScaleType(ImageView.ScaleType.FIT_CENTER);

        }


    }

    /**
     * 화면 이벤트 버튼 함수들을 setting 해 놓은 함수.
     */
    public void bt_func() {
        ib_backButton=findViewById(R.id.ib_backButton);
        ib_backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The back arrow and the previous button both simply close this screen.
        bt_ble_connection_pre = findViewById(R.id.bt_ble_connection_pre);
        bt_ble_connection_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This listener starts pairing only until THIRD_SCREEN replaces it with the seat send or
        // seat read action.
        bt_ble_connection_continue=findViewById(R.id.bt_ble_connection_continue);
        bt_ble_connection_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pairing();
            }
        });
    }

    /**
     * ble 설정이 꺼져 있으면 블루투스 활성화를 요청하고, 켜져 있으면 기기 선택 화면을 띄운다.
     */
    public void pairing() {
        click_count++;

        // With Bluetooth off, only the enable request starts. On success, onActivityResult shows a
        // toast, and the user must press continue again to reach the device list.
        if (!mBtAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        } else {
            // The chosen address comes back through onActivityResult with REQUEST_SELECT_DEVICE.
            Intent newIntent = new Intent(BleSeatConnectionActivity.this, DeviceListActivity.class);
            startActivityForResult(newIntent, REQUEST_SELECT_DEVICE);
        }
    }

    /**
     * 참조 서비스 초기화 함수.
     */
    private void service_init() {
        Intent bindIntent = new Intent(this, BluetoothLeService.class);
        // BIND_AUTO_CREATE starts BluetoothLeService if it is not running; mBluetoothLeService
        // stays null until onServiceConnected runs, so any code reached before then sees null.
        BleSeatConnectionActivity.this.bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE);

        // This is one of two registrations of the same receiver: onResume also registers it with
        // the activity context, and unregisterReceiver() removes both.
        LocalBroadcastManager.getInstance(this).registerReceiver(UARTStatusChangeReceiver, makeGattUpdateIntentFilter());
    }

    /**
     * 서비스와 페어링 관련 방송을 받기 위한 intent filter.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        // The four GATT action strings must match the ones the service broadcasts. The two
        // BluetoothDevice actions are system broadcasts, which the context registration in
        // onResume can receive.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        return intentFilter;
    }

    /**
     * ble 로 부터 이벤트가 올때 처리하는 callback.
     */
    public final BroadcastReceiver UARTStatusChangeReceiver = new BroadcastReceiver() {
        // Both registrations deliver on the main thread, so the screen changes made directly in
        // this method run there.
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // gatt 의 event 에 대한 값 확인
            mCharacteristic = globalApp.getCharacteristic();


            // ble 페어링 관련 방송을 받아 올 경우
            if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);      // 디바이스 페어링 정보 받아옴
                // The raw state is stored globally before any check, including -1 when the extra
                // is missing.
                globalApp.setBle_bound_status(state);
                if(state>=0) {
                    // BOND_BONDING only records that a bonding prompt is under way; the screen
                    // advances when BOND_BONDED arrives.
                    if (state == BluetoothDevice.BOND_BONDING) {
                        BoundDialogCheck = true;
                    } else if (state == BluetoothDevice.BOND_BONDED) {
                        // Self mode skips the colour test and the seat steps and goes straight to
                        // the colour wheel.
                        if (globalApp.getSelectedMode() == globalApp.SELF_MODE) {
                            Intent colorWheelIntent = new Intent(BleSeatConnectionActivity.this, ColorWheelActivity.class);
                            startActivity(colorWheelIntent);
                            finish();
                        } else {
                            screenGuideStatusControl(SECOND_SCREEN);
                        }

                    }
                }
            }


            // A connection alone changes nothing on screen; the next step waits for service
            // discovery.
            if (action.equals("com.example.bluetooth.le.ACTION_GATT_CONNECTED")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        String currentDateTimeString = DateFormat.getTimeInstance().format(new Date());
                    }
                });
            }

            // On disconnect, the user is asked whether to pair again, and the service's close() is
            // called.
            if (action.equals("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        String currentDateTimeString = DateFormat.getTimeInstance().format(new Date());

                        // 연결 끊김 다이얼로그 표시
                        showAlertDialog_disconnect_ble(R.layout.dialog_disconnect_ble);
                        mBluetoothLeService.close();
                    }
                });
            }

            // Discovery stores the working characteristic in GlobalApp. gattDelay checks
            // BoundDialogCheck 500 ms later, so a BOND_BONDING broadcast received in that window
            // leaves the advance to the BOND_BONDED branch above.
            if (action.equals("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED")) {

                displayGattServices(mBluetoothLeService.GetSupportedGattServices());
                mHandler_gatt_timer.postDelayed(gattDelay, 500);
            }
            // Data available
            if (action.equals("com.example.bluetooth.le.ACTION_DATA_AVAILABLE")) {

                // Only notifications from the characteristic chosen in displayGattServices take
                // the first branch; the comparison reads mCharacteristic, so it must already be
                // set.
                UUID mUUID = (UUID) intent.getSerializableExtra("CharacteristicUUID");

                if (mCharacteristic.getUuid().equals(mUUID)) {

                    byte[] txValue_wc = intent.getByteArrayExtra("BYTE");

                    // Device reply that ends a concert seat send. Its last byte is the checksum of
                    // bytes 2 to 6: 0x08 + 0x53 + 0x10 + 0x04 + 0x04 = 0x73.
                    byte[] APPData_ACK={0x01,0x01,0x08,0x53,0x10,0x04,0x04,0x73};

                    // An empty or missing payload is ignored entirely and never reaches nextsend.
                    if (txValue_wc != null && txValue_wc.length > 0) {
                        final StringBuilder stringBuilder = new StringBuilder(txValue_wc.length);
                        for (byte byteValue : txValue_wc) {
                            stringBuilder.append(String.format("%02X", byteValue));
                        }
                        // This reply stops the 5-second timeout and shows the completion dialog.
                        // It is still passed to nextsend, where its byte 5 value of 0x04 fails the
                        // <= 0x03 test, so no further seat packet goes out.
                        if (Arrays.equals(txValue_wc, APPData_ACK)) {
                            // 좌석 데이터 전송 완료 응답
                            TimeoutUtils.clearTimeout(tid);
                            showAlertDialog_seat_data_input(R.layout.dialog_seat_entry_complete);
                        }
                        // Every other notification on this characteristic drives the send or
                        // receive sequence in nextsend, selected by ble_rw_flag.
                        nextsend(txValue_wc);
                        byte[] mData = new byte[Math.max(txValue_wc.length - 3, 0)];
                        if (txValue_wc.length > 1) {
                            for (int i = 3; i < txValue_wc.length - 1; i++) {
                                mData[i - 2] = txValue_wc[i];
                            }
                        }
                    }
                } else if (mUUID.equals(mUUID)) {

                    byte[] txValue_rc = intent.getByteArrayExtra("BYTE");
                    if (txValue_rc != null && txValue_rc.length > 0) {
                        byte[] mData = new byte[Math.max(txValue_rc.length - 3, 0)];
                        if (txValue_rc.length > 1) {
                            for (int i = 2; i < txValue_rc.length - 1; i++) {
                                mData[i - 2] = txValue_rc[i];
                            }
                        }
                    }
                } else {
                    final byte[] txValue_test = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String text = new String(txValue_test);
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * gatt 서비스 목록에서 알려진 서비스의 characteristic 정보를 수집한다.
     *
     * @param list 받아온 gattservice 리스트.
     */
    private void displayGattServices(List<BluetoothGattService> list) {

        // A null list returns early, so mGattCharacteristics keeps its previous content.
        if (list == null)
            return;

        String uuid = null;
        String unknownServiceString = "Unknown service";
        String unknownCharaString = "Unknown characteristic";

        ArrayList<HashMap<String, String>> gattServiceData = new ArrayList<HashMap<String, String>>();
        ArrayList<ArrayList<HashMap<String, String>>> gattCharacteristicData = new ArrayList<ArrayList<HashMap<String, String>>>();
        // Reset on every discovery so characteristics from an earlier connection are not kept.
        mGattCharacteristics = new ArrayList<ArrayList<BluetoothGattCharacteristic>>();


        for (BluetoothGattService gattService : list) {
            HashMap<String, String> currentServiceData = new HashMap<String, String>();

            uuid = gattService.getUuid().toString();
            // Services unknown to SampleGattAttributes are skipped along with all their
            // characteristics, so the working characteristic is only found inside a known service.
            String serviceName = SampleGattAttributes.lookup(uuid, unknownServiceString);
            if (!serviceName.equals(unknownServiceString)) {
                currentServiceData.put(LIST_NAME, serviceName);
                currentServiceData.put(LIST_UUID, uuid);
                gattServiceData.add(currentServiceData);

                ArrayList<HashMap<String, String>> gattCharacteristicGroupData = new ArrayList<HashMap<String, String>>();
                List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                ArrayList<BluetoothGattCharacteristic> charas = new ArrayList<BluetoothGattCharacteristic>();

                // Loops through available Characteristics
                for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    charas.add(gattCharacteristic);
                    HashMap<String, String> currentCharaData = new HashMap<String, String>();
                    uuid = gattCharacteristic.getUuid().toString();


                    // 통신에 사용할 characteristic 을 저장한다.
                    if(uuid.equals("00010203-0405-0607-0809-0a0b0c0d2b19")) {
                        globalApp.setCharacteristic(gattCharacteristic);
                    }

                    // The property bits are turned into display strings per characteristic; these
                    // maps stay in the lists local to this method.
                    int charaProp = gattCharacteristic.getProperties();


                    currentCharaData.put(LIST_NAME, SampleGattAttributes.lookup(uuid, unknownCharaString));
                    currentCharaData.put(LIST_UUID, uuid);

                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                        currentCharaData.put(LIST_PROPERTY_READ, "Read");
                    } else {
                        currentCharaData.put(LIST_PROPERTY_READ, "");
                    }

                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                        currentCharaData.put(LIST_PROPERTY_WRITE_NO_RESPONSE, "Write no Response");
                    } else {
                        currentCharaData.put(LIST_PROPERTY_WRITE_NO_RESPONSE, "");
                    }

                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                        currentCharaData.put(LIST_PROPERTY_WRITE, "Write");
                    } else {
                        currentCharaData.put(LIST_PROPERTY_WRITE, "");
                    }

                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        currentCharaData.put(LIST_PROPERTY_NOTIFY, "Notify");
                    } else {
                        currentCharaData.put(LIST_PROPERTY_NOTIFY, "");
                    }
                    // hide content of each read characteristic of each service
                    currentCharaData.put(LIST_READ_CONTENT_VISIBLITY,"FALSE");
                    currentCharaData.put(LIST_READ_CONTENT_VALUE, "");
                    // End hide content of each read characteristic of each service

                    gattCharacteristicGroupData.add(currentCharaData);
                }
                //GATT data end

                mGattCharacteristics.add(charas);
                gattCharacteristicData.add(gattCharacteristicGroupData);
            }
        }
    }

    /**
     * Advances past the connection step when discovery finished without a bonding prompt. In self
     * mode it also records BOND_BONDED in GlobalApp, as the receiver's BOND_BONDED branch would
     * have done.
     */
    private Runnable gattDelay = new Runnable() {
        public void run() {
            if (BoundDialogCheck == false) {
                if (globalApp.getSelectedMode() == globalApp.SELF_MODE) {
                    globalApp.setBle_bound_status(BluetoothDevice.BOND_BONDED);
                    Intent colorWheelIntent = new Intent(BleSeatConnectionActivity.this, ColorWheelActivity.class);
                    startActivity(colorWheelIntent);
                    finish();
                } else {
                    screenGuideStatusControl(SECOND_SCREEN);
                }
            }
        }
    };

    /**
     * FIRST_SCREEN only looks up the device views, SECOND_SCREEN runs the four-step colour test,
     * and THIRD_SCREEN shows the confirm button and binds it to the current mode's seat action.
     */
    private void screenGuideStatusControl (int flag){
        switch(flag){
            case FIRST_SCREEN:
                iv_ble_seat_connection = findViewById(R.id.iv_ble_connection_device_image);
                lottieAnimationView_rgbw =findViewById(R.id.lottie_ble_connection_device_color_image);
                break;
            case SECOND_SCREEN:

                Locale.getDefault().getLanguage();
                Locale.getDefault().getCountry();
                ////////////////////////////////////저장된 언어 수동 설정//////////////////////
                String appLang = LanguageManager.getString(this, "appLang");
                language_check= LanguageManager.getInt(this,"language");

                mContext=getApplicationContext();
                // Same locale choice as in onCreate, applied again before the description text is
                // set so the text comes from the saved language.
                if (appLang.isEmpty() || appLang.equals("")) {
                    // 기본값 설정
                    language=Locale.TRADITIONAL_CHINESE;
                } else {
                    switch (appLang) {
                        case "ko":
                            language = new Locale("ko");
                            break;
                        case "en":
                            language = new Locale("en");
                            break;
                        case "ja":
                            language = new Locale("ja");
                            break;
                        case "zh":
                            language = Locale.SIMPLIFIED_CHINESE;
                            break;
                        case "zh_rtw":
                            language = Locale.TRADITIONAL_CHINESE;
                            break;
                        case "zh_yue":
                            language = Locale.TRADITIONAL_CHINESE;
                            break;
                        case "th":
                            language = new Locale("th");
                            break;
                        default:

                            language = Locale.TRADITIONAL_CHINESE;
                            // 기본 언어 설정
                            break;
                    }
                }

                Configuration configuration = mContext.getResources().getConfiguration();
                configuration.setLocale(language);
                getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

                tv_ble_connection_description.setText(R.string.connection_description_color_text);

                iv_ble_seat_connection = findViewById(R.id.iv_ble_connection_device_image);
                lottieAnimationView_rgbw =findViewById(R.id.lottie_ble_connection_device_color_image);
                // The buttons and the static device image are hidden during the test; THIRD_SCREEN
                // makes the buttons visible again.
                bt_ble_connection_continue.setVisibility(View.GONE);
                bt_ble_connection_pre.setVisibility(View.GONE);
                iv_ble_seat_connection.setVisibility(View.GONE);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //애니메이션 실행
                        mHandler.post(colorChange); //즉시 실행

                        // colorChange runs four times, at 0, 1000, 2000 and 3000 ms. The fourth
                        // run moves to THIRD_SCREEN, so count must be 0 when this state starts.
                        mHandler.postDelayed(colorChange,1000);
                        mHandler.postDelayed(colorChange,2000);
                        mHandler.postDelayed(colorChange,3000);
                    }
                });

                break;
            case THIRD_SCREEN:

                lottieAnimationView_rgbw=findViewById(R.id.lottie_ble_connection_device_color_image);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        // The animated value from 0.75 to 1.0 is used directly as Lottie progress,
                        // looping the last quarter of the animation.
                        lottieAnimationView_rgbw.setProgress((Float) animation.getAnimatedValue());
                    }
                });
                animator.start();
                bt_ble_connection_continue.setVisibility(View.VISIBLE);
                bt_ble_connection_pre.setVisibility(View.VISIBLE);
                ib_backButton.setVisibility(View.VISIBLE);
                short_line.setVisibility(View.VISIBLE);


                bt_ble_connection_continue.setText(R.string.connection_confirm_bt_text);
                bt_ble_connection_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // FLAG_NOT_TOUCHABLE blocks the activity window while packets are
                        // exchanged. It is cleared by the timeout in seatDataSend or by the
                        // disconnect dialog; the result dialogs have windows of their own.
                        if (globalApp.getSelectedMode() == globalApp.CONCERT_MODE) {
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            // 저장된 좌석 데이터를 기기로 전송한다.
                            seatDataSend();
                            animator.cancel();
                        } else if (globalApp.getSelectedMode() == globalApp.TICKET_CHECK_MODE) {
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            getSeatData();
                            animator.cancel();
                        }

                    }
                });

                break;

        }
    }


    // 현재 rgb 값을 기기로 전송한다.
    public void setColor(){

        // 11-byte frame: header 01 01, a length byte, command byte 0x00, then r, g, b and w at
        // bytes 5 to 8, byte 9 zero, and the checksum at byte 10.
        byte[] seatData = {1,1,7,00,0,0,0,0,0,0,0};
        int size=11;
        // The checksum adds bytes 2 to 10 while byte 10 is still 0 and stores the byte sum there.
        // For red, 11 + 0 + 0 + (byte)255 = 11 - 1 = 10, so byte 10 becomes 0x0A.
        int headerindex=2;
        // Without a bound service nothing is sent and no error is shown.
        if(mBluetoothLeService !=null) {
            //2. Set Data & Write Char……

            seatData[2]=11;
            seatData[3]=0x00;
            seatData[4]=0x00;
            // The cast keeps the low 8 bits, so 255 becomes -1, which has the same bit pattern,
            // 0xFF.
            seatData[5]=(byte) hex_red; //r
            seatData[6]=(byte) hex_green; //g
            seatData[7]=(byte) hex_blue; //b
            seatData[8]=0x00; //w
            seatData[9]=0x00;
            seatData[10]=0;
            byte sum = 0;
            for(int i = headerindex; i < size; i++){
                sum += seatData[i];
            }
            seatData[size-1] = sum;
            mCharacteristic = globalApp.getCharacteristic();
            // Notifications are enabled before each write so the device's reply reaches the
            // receiver; every write in this activity is preceded by the same pair of calls.
            mBluetoothLeService.SetCharacteristicNotification(mCharacteristic, true);

            mCharacteristic.setValue(seatData);
            mBluetoothLeService.WriteCharacteristic(mCharacteristic);
        }
    }

    /**
     * Each run sets the next test colour and, when a characteristic is known, writes it to the
     * device; the first run also starts the Lottie animation at normal speed.
     */
    private Runnable colorChange=new Runnable() {
        @Override
        public void run() {
            lottieAnimationView_rgbw=findViewById(R.id.lottie_ble_connection_device_color_image);
            count++;
            switch(count){
                case 1:
                    hex_red=255;
                    hex_green=0;
                    hex_blue=0;
                    lottieAnimationView_rgbw.setSpeed(1.0f);
                    lottieAnimationView_rgbw.setVisibility(View.VISIBLE);
                    lottieAnimationView_rgbw.playAnimation();
                    // 빨강
                    break;
                case 2:
                    hex_red=0;
                    hex_green=255;
                    hex_blue=0;
                    // 초록
                    break;
                case 3:
                    hex_red=0;
                    hex_green=0;
                    hex_blue=255;
                    // 파랑
                    break;

                case 4:
                    hex_red=255;
                    hex_green=255;
                    hex_blue=255;
                    // 백색
                    count=0;
                    // The move to THIRD_SCREEN happens before the white value is written below, so
                    // the confirm screen appears as the last colour is sent.
                    screenGuideStatusControl(THIRD_SCREEN);
                    break;
            }


            // Without a stored characteristic, a step only updates the local colour values and the
            // animation.
            if(globalApp.getCharacteristic()!=null){
                setColor();
            }
        }
    };

    /**
     * Builds packet 1: bytes 01 04, a length of 20, command 0x10, seat[0..14], then the checksum.
     * seat must hold at least 15 bytes.
     */
    private Runnable sendFirstSeatPacket = new Runnable() {
        public void run() {
            mCharacteristic = globalApp.getCharacteristic();
            if (mGattCharacteristics != null) {
                byte h[] = hexPairsToByteArray("0104");

                // 첫번째 좌석 데이터 패킷: 헤더 + 좌석 데이터 15개 + 체크섬
                int seatBytesPerPacket = 15;
                // 15 seat bytes + 2 header bytes + 3 bytes for length, command and checksum = 20
                // bytes in total.
                int seathexCount = seatBytesPerPacket + h.length + 3;
                byte[] hexSeat = new byte[seathexCount];
                System.arraycopy(h, 0, hexSeat, 0, h.length);
                hexSeat[2] = (byte) seathexCount;
                hexSeat[3] = 0x10;
                System.arraycopy(seat, 0, hexSeat, 4, seatBytesPerPacket);

                // Sums bytes 2 to 19 while byte 19 is still 0, so the checksum covers the length
                // byte, the command byte and the 15 seat bytes; & 0xFF keeps the low byte of the
                // int sum.
                int sum = 0;
                for (int i = 2; i < hexSeat.length; i++) {
                    sum += hexSeat[i];
                }
                hexSeat[hexSeat.length - 1] = (byte) (sum & 0xFF);

                // Logged as upper-case hex to trace the exact frame sent.
                String seatstr = bytesToHex(hexSeat);
                Log.d("BSC_seat1", seatstr);

                mBluetoothLeService.SetCharacteristicNotification(mCharacteristic, true);

                mCharacteristic.setValue(hexSeat);
                mBluetoothLeService.WriteCharacteristic(mCharacteristic);
            }
        }
    };

        /**
         * Converts the stored seat strings to bytes, sends packet 1 and starts a 5-second timeout;
         * the remaining packets go out from nextsend as each reply arrives.
         */
        public void seatDataSend () {
            String[] seatDataArray = globalData.getSeatDataArray();
            this.seatDataArray=seatDataArray;
            // Must be set before the first reply arrives so nextsend treats replies as send
            // acknowledgements.
            ble_rw_flag=1;



            // An empty array sends nothing and starts no timeout.
            if(seatDataArray.length!=0) {


                //ascii 형태의 hex 문자열을 byte 값으로 전환해서
                //보낼 좌석 배열의 값에 복사해야 하는 작업이다.
                this.seat = new byte[seatDataArray.length];
                int dstPos = 0;
                for (int i = 0; i < seatDataArray.length; i++) {
                    // Each entry is read as "0x" plus two hex digits, so "0x1F" gives 0x1F.
                    // Entries must be non-null and at least four characters long.
                    byte[] datas = hexStringToByteArray(seatDataArray[i]);
                    System.arraycopy(datas, 0, this.seat, dstPos, 1);
                    dstPos++;

                }

                // Posted rather than called directly, so packet 1 goes out after this method
                // returns; the timeout below is armed in the same pass.
                mHandler_timer.post(sendFirstSeatPacket);

                // If no completion reply clears tid within 5000 ms, a toast appears and the window
                // accepts touches again; packets already sent are not resent.
                tid = TimeoutUtils.setTimeout(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "BLE Timeout", Toast.LENGTH_SHORT).show();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE); // no answer: the screen takes touches again
                    }
                }, 5000);
                // timeout

            }
        }
        /**
         * Sends a single read request so the device returns its stored seat packets to nextsend.
         */
        public void getSeatData () {
            ble_rw_flag=2;


            if (mGattCharacteristics != null) {

                mCharacteristic = globalApp.getCharacteristic();
                //get seat data h header
                byte h[] = hexPairsToByteArray("0101");
                // 1 payload byte + 2 header bytes + 3 = 6 bytes: 01 01 06 50 02, then the
                // checksum.
                int seathexCount = 1 + h.length + 3;
                //get data command 는 2 이다.
                byte[] hexSeat = new byte[1];
                hexSeat[0] = 0x02;

                byte[] hSeat = new byte[seathexCount];
                System.arraycopy(h, 0, hSeat, 0, h.length);
                hSeat[2] = (byte) seathexCount;
                hSeat[3] = 0x50;
                System.arraycopy(hexSeat, 0, hSeat, 4, 1);

                int sum = 0;
                // Sums bytes 2 to 5 while byte 5 is still 0: 0x06 + 0x50 + 0x02 = 0x58.
                for (int i = 2; i < hSeat.length; i++) {
                    sum += hSeat[i];
                }
                hSeat[hSeat.length - 1] = (byte) sum;

                mBluetoothLeService.SetCharacteristicNotification(mCharacteristic, true);

                mCharacteristic.setValue(hSeat);
                mBluetoothLeService.WriteCharacteristic(mCharacteristic);
            }
        }


        //기기 응답에 따라 다음 좌석 패킷을 보내거나, 수신한 좌석 데이터를 저장된 좌석 데이터와 비교한다.
        public void nextsend (byte[] hex_arr){
            // A reply shorter than two bytes carries no chunk count and is ignored.
            if (hex_arr == null || hex_arr.length < 2) {
                return;
            }
            // Byte 1 of each reply holds the total packet count, which both modes use to detect
            // the last packet.
            byte chunkCount=hex_arr[1];

            mCharacteristic = globalApp.getCharacteristic();
            // Send mode continues only for replies with 0x53 at byte 3 and a byte 5 value of at
            // most 0x03; the completion reply has 0x04 there and stops the chain.
            if (mGattCharacteristics != null && ble_rw_flag==1 && hex_arr.length > 5 && hex_arr[3]==0x53 && hex_arr[5]<=0x03) {


                // The first reply moves packetNumber from 1 to 2, so packets 2, 3 and 4 take their
                // seat bytes from offsets 15, 30 and 45.
                packetNumber++;

                int seatOffset=0;
                int seatBytesPerPacket = 15;
                byte[] hPacketNumber={(byte)packetNumber,0x04};
                //한 패킷에 좌석 데이터 15개씩 사용한다.
                int seathexCount = seatBytesPerPacket + hPacketNumber.length + 3;
                byte[] seatPacket = new byte[seathexCount];
                //좌석 배열의 값을 패킷 번호에 따라 15개씩 조각내서 붙여 나간다.
                seatOffset = (packetNumber - 1) * seatBytesPerPacket;
                // With 60 seat bytes, packet 4 ends exactly at byte 60. A fifth packet would start
                // at 60 and fail this check, so the counter resets to 0 and nothing is sent.
                if (seat == null || seatOffset < 0 || seatOffset + seatBytesPerPacket > seat.length) {
                    packetNumber = 0;
                    return;
                }

                System.arraycopy(hPacketNumber, 0, seatPacket, 0, 2);
                seatPacket[2] = (byte) seathexCount;
                seatPacket[3] = 0x10;
                System.arraycopy(seat, seatOffset, seatPacket, 4, seatBytesPerPacket);

                int sum = 0;
                for (int i = 2; i < seatPacket.length; i++) {
                    sum += seatPacket[i];
                }
                seatPacket[seatPacket.length - 1] = (byte) (sum & 0xFF);

                mBluetoothLeService.SetCharacteristicNotification(mCharacteristic, true);

                mCharacteristic.setValue(seatPacket);
                mBluetoothLeService.WriteCharacteristic(mCharacteristic);
                // Once the packet number equals the reply's chunk count, the counter goes back to
                // 0 for the next cycle.
                if (packetNumber == chunkCount) {
                    packetNumber=0;
                }


            }

            // In read mode, each incoming packet is recorded and answered with an acknowledgement
            // carrying its number and the chunk count.
            if (mGattCharacteristics != null && ble_rw_flag==2) {
                // Byte 0 of a received packet is its packet number, the same position the send
                // side uses.
                packetNumber=hex_arr[0];
                //응답 arr
                byte[] resArr={0x01,0x01,0x08,0x53,0x02,(byte) packetNumber, chunkCount,0x00};
                // Sums bytes 2 to 7 while byte 7 is still 0. For packet 1 of 4: 0x08 + 0x53 + 0x02
                // + 0x01 + 0x04 = 0x62.
                int sum = 0;
                for(int i=2; i<8; i++){
                    sum+=resArr[i];


                }
                resArr[7]= (byte) sum;
                String recv = bytesToHex(hex_arr);
                // length_seat is positive whenever a packet arrives, because packets under two
                // bytes were already rejected above.
                int length_seat = recv.length();
                seatGetDataList.add(recv);
                //chunkCount=총 수신 개수, packetNumber=현재 수신된 번호
                if(length_seat>0) {
                    mBluetoothLeService.SetCharacteristicNotification(mCharacteristic, true);
                    mCharacteristic.setValue(resArr);
                    mBluetoothLeService.WriteCharacteristic(mCharacteristic);

                    if(packetNumber==chunkCount){
                        String total="";

                        Log.d("TEST", "" + Arrays.toString(seatGetDataList.toArray()));
                        String[] receivedPackets = seatGetDataList.toArray(new String[seatGetDataList.size()]);
                        //1 dim array
                        String receivedSeatHex = null;
                        // Only the first four received packets are used. From each hex string,
                        // characters 8 to 37 are bytes 4 to 18, the 15 seat bytes, giving 60 bytes
                        // or 120 hex characters. Fewer than four packets, or a packet shorter than
                        // 19 bytes, leaves receivedSeatHex null, and that always ends in the
                        // different-seat dialog.
                        if (receivedPackets.length >= 4) {
                            StringBuilder seatHex = new StringBuilder();
                            for (int i = 0; i < 4; i++) {
                                if (receivedPackets[i] == null || receivedPackets[i].length() < 38) {
                                    seatHex = null;
                                    break;
                                }
                                seatHex.append(receivedPackets[i].substring(8, 38));
                            }
                            if (seatHex != null) {
                                receivedSeatHex = seatHex.toString();
                            }
                        }
                        String[] chk_seatDataArray = globalData.getSeatDataArray();
                        // Seat data saved by the seat entry dialog after an earlier concert send;
                        // a match with it also counts as the same seat.
                        String chk_after_seatdata = PreferenceManager.getArrayString(context, "chk_seat_data");




                        //좌석 비교
                        for(int i=0; i<chk_seatDataArray.length; i++){
                            // Each stored entry drops its "0x" prefix and is upper-cased, so
                            // "0x1f" adds "1F" to match bytesToHex output; null entries are
                            // skipped.
                            if(chk_seatDataArray[i]!=null){
                                total+=chk_seatDataArray[i].substring(2).toUpperCase();
                            }
                        }
                        String recbuf = Arrays.toString(chk_seatDataArray);
                        Log.d("Get_Packet","compare:"+total.equals(receivedSeatHex)+"/total:"+receivedSeatHex+"/total2:"+total+"/arrays"+recbuf);

                        // The current GlobalData seats are checked first, then the seats saved
                        // after the last concert send.
                        if(receivedSeatHex != null && receivedSeatHex.equals(total)) {
                            showAlertDialog_same_seat_data(R.layout.dialog_same_seat_data);
                        }else if(receivedSeatHex != null && receivedSeatHex.equals(chk_after_seatdata)) {
                            showAlertDialog_same_seat_data(R.layout.dialog_same_seat_data);
                        }else{
                            showAlertDialog_different_seat_data(R.layout.dialog_different_seat_data);
                        }
                        packetNumber = 0;
                    }
                }
            }

        }


        /**
         * Writes the unpair request frame. The seat entry dialog calls it before bledisconnect,
         * because bledisconnect clears the characteristic this write uses.
         */
        public void unpair () {
        mCharacteristic = globalApp.getCharacteristic();


            if (mGattCharacteristics != null) {
                // 기기 페어링 해제 요청 패킷
                byte[] app_unpair = {0x01, 0x01, 0x06, 0x51, 0x01, 0x00};

                // Checksum of bytes 2 to 4: 0x06 + 0x51 + 0x01 = 0x58, stored in the last byte.
                app_unpair[app_unpair.length-1]=0;
                for(int i = 2; i < app_unpair.length-1; i++){
                    app_unpair[app_unpair.length-1] += app_unpair[i];
                }
                mBluetoothLeService.SetCharacteristicNotification(mCharacteristic, true);

                mCharacteristic.setValue(app_unpair);
                mBluetoothLeService.WriteCharacteristic(mCharacteristic);
            }

        }

    /**
     * Removes the receiver from LocalBroadcastManager (registered in service_init) and from the
     * activity context (registered in onResume). The inner call with an argument is the Context
     * method, not this one, and it throws if the receiver was not registered there; onDestroy
     * catches that.
     */
    public void unregisterReceiver() {
        if (UARTStatusChangeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(UARTStatusChangeReceiver);
            unregisterReceiver(UARTStatusChangeReceiver);
        }
    }

    /**
     * The global characteristic is cleared first, so code that checks GlobalApp, such as
     * colorChange, stops writing; the link is then disconnected and closed.
     */
    public void bledisconnect() {
        globalApp.setCharacteristic(null);
        mBluetoothLeService.disconnect();
        mBluetoothLeService.close();
    }

        //ble 페어링 및 기기 선택 요청 액티비티 처리 이벤트 액션
        @Override
        public void onActivityResult (int requestCode,int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);

            switch (requestCode) {
                case REQUEST_SELECT_DEVICE:
                    //When the DeviceListActivity return, with the selected device address
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        //페어링 시도
                        deviceAddress = data.getStringExtra(BluetoothDevice.EXTRA_DEVICE);
                        // DeviceListActivity returns the address as a string under EXTRA_DEVICE;
                        // getRemoteDevice throws for a malformed address.
                        mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceAddress);

                        // 화면 전환 여기서 한다.
                        iv_ble_seat_connection.setVisibility(View.INVISIBLE);
                        bt_ble_connection_continue.setVisibility(View.INVISIBLE);
                        bt_ble_connection_pre.setVisibility(View.INVISIBLE);
                        ib_backButton.setVisibility(View.INVISIBLE);
                        short_line.setVisibility(View.INVISIBLE);
                        // Only the Lottie view stays visible while searching;
                        // screenGuideStatusControl later replaces this search text.
                        lottieAnimationView_rgbw.setVisibility(View.VISIBLE);

                        tv_ble_connection_description.setText(R.string.connection_description_find_text);

                        // The connect is delayed by 500 ms. If the service is still unbound at
                        // that point, the attempt is only logged and is not retried.
                        Runnable connectRunnable = new Runnable() {
                            @Override
                            public void run() {
                                //서비스가 아직 연결되지 않아 객체가 null 일 때
                                if (ObjectUtils.isEmpty(mBluetoothLeService)) {
                                    Log.d("Error", "mBluetoothLeService object is null 2");
                                } else {
                                    globalApp.setDeviceAddress(deviceAddress);
                                    mBluetoothLeService.connect(deviceAddress);
                                }
                            }
                        };
                        // This handler is created on the main thread, so the connect call runs
                        // there.
                        Handler mainhandler = new Handler();
                        mainhandler.postDelayed(connectRunnable, 500);

                    } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
                        // FIRST_SCREEN only looks up the device views again, so the visible screen
                        // stays as it was.
                        screenGuideStatusControl(FIRST_SCREEN);
                    }
                    break;
                case REQUEST_ENABLE_BT:
                    // When the request to enable Bluetooth returns
                    if (resultCode == Activity.RESULT_OK) {
                        // Turning Bluetooth on does not open the device list; the user has to
                        // press continue again.
                        Toast.makeText(this, "BLE is on", Toast.LENGTH_SHORT).show();

                    } else {
                        //사용자가 블루투스 켜기를 거부한 경우
                        Toast.makeText(this, "BLE connection error.", Toast.LENGTH_SHORT).show();
                        // If the user refuses to turn Bluetooth on, the screen closes, because no
                        // device can be reached.
                        finish();
                    }
                    break;
                // 스캔 결과 요청 코드
                case 0:
                    if (resultCode == Activity.RESULT_OK) {
                        String uid = data.getStringExtra("SCAN_RESULT");
                    }
                    break;
            }

        }

        // "0x" 접두어 다음의 두 문자를 한 바이트로 변환한다.
        public static byte[] hexStringToByteArray (String s){
            // Reads only characters 2 and 3, so "0x3A" gives {0x3A} and anything after them is
            // ignored; a string shorter than four characters throws
            // StringIndexOutOfBoundsException.
            byte[] data = new byte[1];
            data[0] = (byte) ((Character.digit(s.charAt(2), 16) << 4)
                    + Character.digit(s.charAt(3), 16));
            return data;
        }
        /**
         * Converts plain hex pairs without a prefix, so "0104" gives {0x01, 0x04}; an odd length
         * throws on the last pair.
         */
        public static byte[] hexPairsToByteArray (String s){
            int len = s.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                        + Character.digit(s.charAt(i + 1), 16));
            }
            return data;
        }

        /**
         * Masks each byte with 0xFF so negative values print as two digits, with -1 giving "FF";
         * an empty array gives an empty string.
         */
        public static String bytesToHex (byte[]bytes){
            char[] hexChars = new char[bytes.length * 2];
            for (int j = 0; j < bytes.length; j++) {
                int v = bytes[j] & 0xFF;
                hexChars[j * 2] = hexArray[v >>> 4];
                hexChars[j * 2 + 1] = hexArray[v & 0x0F];
            }
            return new String(hexChars);
        }


    /**
     * Splits a barcode description at ':' into label and value parts. Null gives two empty
     * strings, and no colon gives {str, ""}. Split with limit -1 keeps empty parts, so "Row:"
     * gives {"Row", ""}; more than one colon gives more than two parts, and callers read only the
     * first two.
     */
    public static String[] toSplitString(String str)
    {
        if(str == null)
        {
            return new String[]{"", ""};
        }
        else
        {
            String[] strArray = {str, ""};
            if(str.matches(".*[:].*"))
            {
                strArray = str.split(":", -1);
                return strArray.clone();
            }
            else
            {

                return strArray;
            }
        }
    }


    /**
     * Full-screen, non-cancellable dialog on a transparent background. Its only way out is the
     * confirm button, which opens TicketCheckActivity with FLAG_ACTIVITY_CLEAR_TOP.
     */
    public void showAlertDialog_same_seat_data(int id) {
        alertDialog_same_seat_data=new Dialog(this);
        alertDialog_same_seat_data.requestWindowFeature(Window.FEATURE_NO_TITLE); // 타이틀바 제거
        // Dialog CustomLayout
        alertDialog_same_seat_data.setContentView(id);
        alertDialog_same_seat_data.setCanceledOnTouchOutside(false);
        alertDialog_same_seat_data.setCancelable(false);
        //Dialog Gravity(중력)
        alertDialog_same_seat_data.getWindow().setLayout(MATCH_PARENT,MATCH_PARENT);
        alertDialog_same_seat_data.getWindow().setGravity(Gravity.CENTER);
        alertDialog_same_seat_data.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog_same_seat_data.show();
        Button bt_confirm = alertDialog_same_seat_data.findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BleSeatConnectionActivity.this, TicketCheckActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }

        });


    }

    /**
     * Same dialog setup as the matching-seat case but with another layout; its confirm button also
     * returns to TicketCheckActivity.
     */
    public void showAlertDialog_different_seat_data(int id) {
        alertDialog_different_seat_data=new Dialog(this);
        alertDialog_different_seat_data.requestWindowFeature(Window.FEATURE_NO_TITLE); // 타이틀바 제거
        // Dialog CustomLayout
        alertDialog_different_seat_data.setContentView(id);
        alertDialog_different_seat_data.setCanceledOnTouchOutside(false);
        alertDialog_different_seat_data.setCancelable(false);
        //Dialog Gravity(중력)
        alertDialog_different_seat_data.getWindow().setLayout(MATCH_PARENT,MATCH_PARENT);
        alertDialog_different_seat_data.getWindow().setGravity(Gravity.CENTER);
        alertDialog_different_seat_data.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog_different_seat_data.show();
        Button bt_confirm = alertDialog_different_seat_data.findViewById(R.id.different_data_confirm_bt);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BleSeatConnectionActivity.this, TicketCheckActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }

        });

    }


    public void showAlertDialog_disconnect_ble(int id) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE); //연결 끊겼을 때는 화면 터치를 다시 허용한다.
        alertDialog_ble_disconnect=new Dialog(this);
        alertDialog_ble_disconnect.requestWindowFeature(Window.FEATURE_NO_TITLE); // 타이틀바 제거
        // Dialog CustomLayout
        alertDialog_ble_disconnect.setContentView(id);
        alertDialog_ble_disconnect.setCanceledOnTouchOutside(false);
        alertDialog_ble_disconnect.setCancelable(false);
        //Dialog Gravity(중력)
        alertDialog_ble_disconnect.getWindow().setLayout(MATCH_PARENT,MATCH_PARENT);
        alertDialog_ble_disconnect.getWindow().setGravity(Gravity.CENTER);
        alertDialog_ble_disconnect.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));



        alertDialog_ble_disconnect.show();
        Button bt_ble_disconnect_dialog_bt_yes = alertDialog_ble_disconnect.findViewById(R.id.ble_disconnect_dialog_bt_yes);
        Button bt_ble_disconnect_dialog_bt_no = alertDialog_ble_disconnect.findViewById(R.id.ble_disconnect_dialog_bt_no);

        // Yes cancels the confirm animation, starts pairing again from the enable or device list
        // step, and then closes the dialog.
        bt_ble_disconnect_dialog_bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animator.cancel();
                pairing();
                alertDialog_ble_disconnect.dismiss();

            }

        });
        // No returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
        bt_ble_disconnect_dialog_bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animator.cancel();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                alertDialog_ble_disconnect.dismiss();
            }
        });
    }

    /**
     * Builds the completion dialog with one card per seat field; it is shown only after every card
     * has been added at the end of the method.
     */
    public void showAlertDialog_seat_data_input(int id) {
        seat_data_input_dialog=new Dialog(this);
        seat_data_input_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 타이틀바 제거
        // Dialog CustomLayout
        seat_data_input_dialog.setContentView(id);
        seat_data_input_dialog.setCanceledOnTouchOutside(false);
        seat_data_input_dialog.setCancelable(false);
        //Dialog Gravity(중력)
        seat_data_input_dialog.getWindow().setLayout(MATCH_PARENT,MATCH_PARENT);
        seat_data_input_dialog.getWindow().setGravity(Gravity.CENTER);
        seat_data_input_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView dialog_bt_ok = seat_data_input_dialog.findViewById(R.id.dialog_bt_positive);
        dialog_bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Order matters: the unpair packet is written while the characteristic is
                    // still set, the concert and seat details are saved for later screens and for
                    // the ticket-check comparison, and only then are the receiver removed and the
                    // link closed.
                    unpair();
                    PreferenceManager.setString(context, "concert_id", globalData.getConcertId());
                    PreferenceManager.setString(context, "desc", globalData.getSeatDataModel().getDesc());
                    PreferenceManager.setString(context, "id", globalData.getSeatDataModel().getId());
                    PreferenceManager.setString(context, "concert_name", globalData.getConcertItemDataModel().getConcert_name());
                    PreferenceManager.setString(context, "concert_location", globalData.getConcertItemDataModel().getConcert_location());
                    PreferenceManager.setString(context, "concert_date", globalData.getConcertItemDataModel().getConcert_date());
                    PreferenceManager.setString(context, "concert_time", globalData.getConcertItemDataModel().getConcert_time());
                    PreferenceManager.setString(context, "concert_poster", globalData.getConcertItemDataModel().getApp_image_poster1_url());
                    PreferenceManager.setStringArray(context, "seat_data", globalData.getSelectedTicketPickerDataArrayList());
                    // chk_seat_data is what nextsend later reads back as chk_after_seatdata to
                    // recognise the same seats.
                    PreferenceManager.setArrayString(context, "chk_seat_data", globalData.getSeatDataArray());
                    unregisterReceiver();
                    bledisconnect();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
            }

        });

            // Manual input draws one card per picker pair, using [0] as the label and [1] as the
            // value; barcode input takes both from the description split by toSplitString.
            if (globalApp.getSelectedInputType() == globalApp.MANUAL_INPUT_TYPE) {
                for (int j = 0; j < globalData.getSelectedTicketPickerDataArrayList().size(); j++) {
                    layout_concertResultCheck_seatInfo = seat_data_input_dialog.findViewById(R.id.layout_seatinfo_dialog);
                    // weightSum equals the card count and each card has weight 1, so the cards
                    // share the layout equally; with three pairs, each takes a third.
                    layout_concertResultCheck_seatInfo.setWeightSum(globalData.getSelectedTicketPickerDataArrayList().size());
                    //CardView cardView 이고 Linearlayout 사용을위한 layout inflate 한다.
                    cardView_picker_result = (CardView) View.inflate(this,R.layout.layout_picker_result2,null);
                    // cardview 내 layout 설정
                    layout_picker_result_inner = cardView_picker_result.findViewById(R.id.layout_picker_result_inner);


                    LinearLayout.LayoutParams cardLayoutParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    );
                    cardLayoutParam.setMargins(5,5,5,5);
                    cardLayoutParam.weight=1;

                    //테이블 항목명용 레이아웃 초기화 이 경우 새로운 테이블 row만들때 표시되는 라벨에 대한 설정
                    tv_result_label_data = (TextView) getLayoutInflater()
                            .inflate(R.layout.layout_ticket_result_label_textview2,
                                    layout_picker_result_inner, false);
                    //테이블 항목명용 레이아웃 초기화 이 경우 새로운 테이블 row만들때 사용자가 선택한 내용 설정
                    tv_result_picker_data = (TextView) getLayoutInflater()
                            .inflate(R.layout.layout_ticket_result_picker_data_textview,
                                    layout_picker_result_inner, false);


                    // Both text views get fixed 100 by 100 pixel layout params, which override the
                    // params inflated from their layouts.
                    tv_result_label_data.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
                    tv_result_picker_data.setLayoutParams(new LinearLayout.LayoutParams(100, 100));


                    String label_data = globalData.getSelectedTicketPickerDataArrayList().get(j)[0];
                    String picker_data = globalData.getSelectedTicketPickerDataArrayList().get(j)[1];

                    tv_result_label_data.setText(label_data);
                    tv_result_label_data.setTextColor(Color.BLACK);
                    tv_result_picker_data.setText(picker_data);
                    tv_result_picker_data.setTextColor(Color.BLACK);

                    layout_picker_result_inner.addView(tv_result_label_data);
                    layout_picker_result_inner.addView(tv_result_picker_data);
                    //레이아웃 구성시 표시할 내용에 따라서 중심으로 정렬하기.
                    layout_picker_result_inner.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

                    layout_concertResultCheck_seatInfo.addView(cardView_picker_result,cardLayoutParam);

                }
            } else if (globalApp.getSelectedInputType() == globalApp.BARCODE_INPUT_TYPE) {
                String barcodeDesc = globalData.getSeatDataModel().getDesc();

                String[] descriptionStringArray = toSplitString(barcodeDesc);
                Log.d("ConcertResultActivity","test1 : "+descriptionStringArray[0]+descriptionStringArray[0]+"/test2 : "+descriptionStringArray[1]);
                String label_data = descriptionStringArray[0];
                String picker_data = descriptionStringArray[1];

                // Labels and values are separated by '|', so "Gate|Row:3|12" gives labels {Gate,
                // Row} and values {3, 12}; a label without a matching value gets empty text.
                String[] labels_array = label_data.split("\\|");
                String[] picker_array = picker_data.split("\\|");

                Log.d("ConcertResultActivity","label:"+Arrays.toString(labels_array)+"/picker:"+Arrays.toString(picker_array));
                for (int j = 0; j < labels_array.length; j++) {
                    layout_concertResultCheck_seatInfo = seat_data_input_dialog.findViewById(R.id.layout_seatinfo_dialog);
                    layout_concertResultCheck_seatInfo.setWeightSum(labels_array.length);
                    //CardView cardView 이고 Linearlayout 사용을위한 layout inflate 한다.
                    cardView_picker_result = (CardView) View.inflate(this,R.layout.layout_picker_result2,null);
                    // cardview 내 layout 설정
                    layout_picker_result_inner = cardView_picker_result.findViewById(R.id.layout_picker_result_inner);


                    LinearLayout.LayoutParams cardLayoutParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    );
                    cardLayoutParam.setMargins(5,5,5,5);
                    cardLayoutParam.weight=1;

                    //테이블 항목명용 레이아웃 초기화 이 경우 새로운 테이블 row만들때 표시되는 라벨에 대한 설정
                    tv_result_label_data = (TextView) getLayoutInflater()
                            .inflate(R.layout.layout_ticket_result_label_textview, cardView_picker_result, false);
                    //테이블 항목명용 레이아웃 초기화 이 경우 새로운 테이블 row만들때 사용자가 선택한 내용 설정
                    tv_result_picker_data = (TextView) getLayoutInflater()
                            .inflate(R.layout.layout_ticket_result_picker_data_textview, cardView_picker_result, false);


                    tv_result_label_data.setText(labels_array[j]);
                    tv_result_picker_data.setText(j < picker_array.length ? picker_array[j] : "");
                    tv_result_label_data.setTextColor(Color.BLACK);
                    tv_result_picker_data.setTextColor(Color.BLACK);

                    layout_picker_result_inner.addView(tv_result_label_data);
                    layout_picker_result_inner.addView(tv_result_picker_data);
                    //레이아웃 구성시 표시할 내용에 따라서 중심으로 정렬하기.
                    layout_picker_result_inner.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

                    layout_concertResultCheck_seatInfo.addView(cardView_picker_result,cardLayoutParam);

                }
            }
            seat_data_input_dialog.show();
    }

        @Override
        protected void onStart () {
            super.onStart();
        }

        @Override
        protected void onRestart () {
            super.onRestart();
        }

        @Override
        protected void onResume () {
            super.onResume();

            // Registers the receiver with the activity context on every resume, alongside the
            // LocalBroadcastManager registration from service_init; this registration is the one
            // that can receive system bond broadcasts.
            registerReceiver(UARTStatusChangeReceiver, makeGattUpdateIntentFilter());

            // Reconnects to mDeviceAddress only when the service is already bound.
            if (mBluetoothLeService != null) {
                mBluetoothLeService.connect(mDeviceAddress);
            }

            // If Bluetooth was turned off while the screen was away, the enable request runs
            // again, and a refusal finishes the activity through onActivityResult.
            if (!mBtAdapter.isEnabled()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
            }
        }

        @Override
        protected void onPause () {
            super.onPause();

        }

        @Override
        protected void onStop () {
            super.onStop();
        }

        @Override
        protected void onDestroy () {
            super.onDestroy();

            try {
                // Wrapped in try because unregistering a receiver the context does not hold
                // throws, for example when onResume never ran.
                unregisterReceiver();
            } catch (Exception ignore) {
            }
            if (mBtAdapter != null) { // without an adapter onCreate bound no service
                this.unbindService(mServiceConnection);
            }
            // The service is stopped as well as unbound, and the local reference is dropped;
            // GlobalApp keeps its own reference.
            if (!ObjectUtils.isEmpty(mBluetoothLeService)) {
                mBluetoothLeService.stopSelf();
                mBluetoothLeService = null;
            }
        }
}
