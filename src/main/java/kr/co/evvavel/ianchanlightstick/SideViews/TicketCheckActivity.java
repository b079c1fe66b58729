package kr.co.evvavel.ianchanlightstick.SideViews;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kr.co.evvavel.ianchanlightstick.BLE.BleSeatConnectionActivity;
import kr.co.evvavel.ianchanlightstick.Global.GlobalApp;
import kr.co.evvavel.ianchanlightstick.MainActivity;
import kr.co.evvavel.ianchanlightstick.Network.GetNetworkDataTask;
import kr.co.evvavel.ianchanlightstick.R;
import kr.co.evvavel.ianchanlightstick.Utils.LanguageManager;
import kr.co.evvavel.ianchanlightstick.Utils.ObjectUtils;
import kr.co.evvavel.ianchanlightstick.Utils.PreferenceManager;

/**
 * Shows the stored ticket (concert name, place, date, time and seat fields) or a no-ticket dialog.
 * It also lets the user reload seats or go on to the light stick check.
 */
public class TicketCheckActivity extends AppCompatActivity {
    /*
     * 전역 변수
     * 1. TicketCheckActivity header 변수 :: ib_backButton, tv_ticketCheck_title
     * 2. TicketCheckActivity layout_ticketBox 변수 :: tv_ticketCheck_label_date, layout_picker_result, bt_ticketCheck_CheckLightStick
     * 3. TicketCheckActivity layout_ticketBox - ticket 변수 :: layout_ticketBox, result_view_data
     * 4. TicketCheckActivity tv_ticketCheck_location 변수 :: tv_ticketCheck_location1, tv_ticketCheck_location2
     * 5. TicketCheckActivity selectedTicketPref 변수 :: ticketExists, desc, id, concert_name, concert_location, concert_date
     * 6. TicketCheckActivity purchase internet 변수 :: mContext
     * 7. TicketCheckActivity multiLanguage 변수 :: current_language, appLang, context, mContext, language_check
     * 8. TicketCheckActivity alert_dialog 변수 :: alertDialog_re_seat
     *
     * */


    /*
     * 전달해야 하는 값
     * String current_language : 언어 정보
     *
    * */
    String current_language;
    Context context;
    Context mContext;
    /***1. TicketCheckActivity header 영역 start***/
    ImageButton ib_backButton;
    TextView tv_ticketCheck_title;
    /***1. TicketCheckActivity header 영역 end***/

    /***2. TicketCheckActivity layout_ticketBox 영역 start***/
    TextView tv_ticketCheck_label_date;
    TextView tv_ticketCheck_label_time;
    LinearLayout layout_picker_result;
    LinearLayout layout_ticketBox;
    Button bt_ticketCheck_CheckLightStick;
    /***2. TicketCheckActivity layout_ticketBox 영역 end***/

    /***3. TicketCheckActivity layout_ticketBox - ticket 영역 start***/
    View short_line;
    View long_line;
    TextView tv_result_label_data;
    TextView tv_result_picker_data;
    View result_view_data;
    /***3. TicketCheckActivity layout_ticketBox - ticket 영역 end***/

    /***4. TicketCheckActivity tv_ticketCheck_location 영역 start***/
    TextView tv_ticketCheck_location1;
    TextView tv_ticketCheck_location2;
    /***4. TicketCheckActivity tv_ticketCheck_location 영역 end***/

    /***5. TicketCheckActivity selectedTicketPref 변수 start***/
    String desc;
    String id;
    String concert_name;
    String concert_location;
    String concert_date;
    TextView tv_ticketCheck_date;
    TextView tv_ticketCheck_time;
    Button bt_ticketCheck_ReSeatData;
    boolean ticketExists = false;
    /***5. TicketCheckActivity selectedTicketPref 변수 end***/

    /**
     * 따로 선언
     */
    GlobalApp globalApp = GlobalApp.getInstance();

    /**
     * 다국어 처리를 위해 사용
     */
    public Locale language = null;
    int language_check = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Locale.getDefault().getLanguage(); // 현재 언어 구하기
        String country = Locale.getDefault().getCountry(); // 현재 나라 구하기
        /* 앱 언어 설정 기능 */
        String appLang = LanguageManager.getString(this, "appLang");
        language_check = LanguageManager.getInt(this, "language");
        mContext = getApplicationContext();
        if(appLang.isEmpty() || appLang.equals("")){
            language = Locale.TRADITIONAL_CHINESE;
            /*
             * 저장된 언어 값이 없으면 번체 중국어로 설정
             * */
        }
        else {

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
            } else if (appLang.equals("zh_YUE")) {
                language = Locale.TRADITIONAL_CHINESE;
            } else if (appLang.equals("zh_yue")) {
                language = Locale.TRADITIONAL_CHINESE;
            } else if (appLang.equals("th")) {
                language = new Locale("th");
            }else{
                language = Locale.TRADITIONAL_CHINESE;
            }
        }
        // The locale is applied before super.onCreate and setContentView, so the inflated layout
        // already uses the chosen language's strings.
        Configuration config = mContext.getResources().getConfiguration();
        config.setLocale(language);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());


        /* 앱 언어 설정 기능 end */

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_check);
        showCustomUI();
        context = this;

        /*
         * 앱 언어 설정 기능
         * sharedPreferences 에 저장된 앱 언어 값
         * */
        current_language = PreferenceManager.getString(this, "appLang");

        /**
         * 1. TicketCheckActivity header 영역 시작
         */
        ib_backButton = findViewById(R.id.ib_backButton);
        tv_ticketCheck_title = findViewById(R.id.tv_ticketCheck_title);

        /**
         * 2. TicketCheckActivity layout_ticketBox 영역 시작
         */
        tv_ticketCheck_label_date = findViewById(R.id.tv_ticketCheck_label_date);
        tv_ticketCheck_label_time = findViewById(R.id.tv_ticketCheck_label_time);

        /**
         * 4. TicketCheckActivity tv_ticketCheck_location 영역 시작
         */
        tv_ticketCheck_location1 = findViewById(R.id.tv_ticketCheck_location1);
        tv_ticketCheck_location2 = findViewById(R.id.tv_ticketCheck_location2);
        tv_ticketCheck_date = findViewById(R.id.tv_ticketCheck_date);
        tv_ticketCheck_time = findViewById(R.id.tv_ticketCheck_time);
        /**
         * 5. TicketCheckActivity button 영역 시작
         */
        bt_ticketCheck_ReSeatData = findViewById(R.id.bt_ticketCheck_ReSeatData);
        bt_ticketCheck_CheckLightStick = findViewById(R.id.bt_ticketCheck_CheckLightStick);

        /**
         * 3. TicketCheckActivity layout_ticketBox - ticket 영역 시작
         */
        short_line = findViewById(R.id.short_line);
        layout_ticketBox = findViewById(R.id.layout_ticketBox);

        /**
         * 6. 티켓 정보 유무를 판단하고 화면을 세팅하는 부분
         */
        noTicketInformation();
        /*
         * 버튼 함수 세팅
         * */
        bt_func();

        checkTicket();

    }

    private void showCustomUI(){
        getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 1. TicketCheckActivity Button 함수 Setting
     */
    public void bt_func() {
        ib_backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }
    /**
     * Needs every view found in onCreate, so it must run after those lookups. With a ticket it
     * also fills layout_ticketBox; without one it hides the ticket views and opens a dialog that
     * can only be left through its button.
     */
    public void noTicketInformation(){
        if(selectedTicketPref() == true){
            /**
             * ticketcheck 페이지 들어 올 때 발권 정보가 있는지 없는지 판단하고,
             * 있으면 다시좌석 불러오기 기능을 설정하고,
             * 없으면 안 보이게끔 설정한다.
             */
            ticketcheckretry();
        }
        else{
            /*
             * 티켓 정보가 없으면 티켓 관련 뷰를 숨기고 안내 다이얼로그를 띄운다.
             * */
            tv_ticketCheck_location1.setVisibility(View.INVISIBLE);
            tv_ticketCheck_location2.setVisibility(View.INVISIBLE);
            tv_ticketCheck_date.setVisibility(View.INVISIBLE);
            tv_ticketCheck_time.setVisibility(View.INVISIBLE);
            bt_ticketCheck_ReSeatData.setVisibility(View.INVISIBLE);
            bt_ticketCheck_CheckLightStick.setVisibility(View.INVISIBLE);
            tv_ticketCheck_label_date.setVisibility(View.INVISIBLE);
            tv_ticketCheck_label_time.setVisibility(View.INVISIBLE);
            short_line.setVisibility(View.INVISIBLE);
            layout_ticketBox.setVisibility(View.INVISIBLE);
            showAlertDialog_no_seat_data(R.layout.dialog_no_seat_data);

        }
    }
    /**
     * 5. TicketCheckActivity 티켓 있는 지 판단
     * 저장된 id 값이 없으면 티켓 없음으로 판단하고, 있으면 티켓 데이터를 띄울 수 있도록 처리
     */
    boolean selectedTicketPref(){
        // The ticket counts as present only when a non-empty "id" is stored. All other ticket
        // values are read only in that case.
        if(ObjectUtils.isEmpty(PreferenceManager.getString(this,"id"))){
            /*
            * shared Preference에서 id를 반환받고, 빈 값(null, "")이면 티켓 구매가 필요한 상태로 판단
            * */
            ticketExists = false;

        }else{

            ticketExists = true;
            // 1.1 티켓에 출력될 정보들 목록을 스트링으로 받는다.
            desc = PreferenceManager.getString(this,"desc");
            // 1.2 티켓 아이디 값을 받는다.
            id = PreferenceManager.getString(this,"id");
            // 1.3 콘서트 이름을 받는다.
            concert_name = PreferenceManager.getString(this,"concert_name");
            // 1.4 콘서트 장소를 받는다.
            concert_location = PreferenceManager.getString(this,"concert_location");
            // 1.5 콘서트 날짜를 받는다.
            concert_date = PreferenceManager.getString(this,"concert_date");
            ArrayList<String> seatDataList = PreferenceManager.getStringArray(this,"seat_data");
            // desc has the form "labels:values", each side split on '|'. For example
            // "Zone|Row|Seat:A|3|12" gives labels [Zone, Row, Seat] and values [A, 3, 12]. A desc
            // without ':', or a label without its value, shows an empty value.
            String[] splitString = toSplitString(desc);
            Log.d("ConcertResultActivity", "test1" +splitString[0] +"/test2 : "+splitString[1]);
            String label = splitString[0];
            String picker = splitString[1];
            String[] labels = label.split("\\|");
            String[] pickers = picker.split("\\|");
            Log.d("TicketCheckActivity","label" + Arrays.toString(labels) + "/picker : " + Arrays.toString(pickers));
            for(int i = 0; i < labels.length; i++){
                /*
                *  2. TicketCheckActivity layout_ticketBox 영역
                * */
                layout_ticketBox = findViewById(R.id.layout_ticketBox);
                // 좌석 데이터 개수를 가중치 합으로 설정
                layout_ticketBox.setWeightSum(seatDataList.size());
                layout_picker_result = (LinearLayout) View.inflate(this, R.layout.layout_picker_result, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 1;
                tv_result_label_data = (TextView) getLayoutInflater().inflate(R.layout.layout_ticket_result_label_textview, layout_picker_result, false);
                tv_result_picker_data = (TextView)getLayoutInflater().inflate(R.layout.layout_ticket_result_picker_data_textview, layout_picker_result, false);
                tv_result_label_data.setText(labels[i]);
                tv_result_picker_data.setText(i < pickers.length ? pickers[i] : "");
                // Any version other than these two keeps the colours set in the text view layouts.
                if(globalApp.getLight_stick_version().equals("version1")){
                    tv_result_label_data.setTextColor(Color.parseColor("#0055a0"));
                    tv_result_picker_data.setTextColor(Color.parseColor("#ffffff"));
                }else if(globalApp.getLight_stick_version().equals("version2")){
                    tv_result_label_data.setTextColor(Color.parseColor("#767676"));
                    tv_result_picker_data.setTextColor(Color.parseColor("#ffffff"));
                }
                layout_picker_result.addView(tv_result_label_data);
                layout_picker_result.addView(tv_result_picker_data);

                layout_ticketBox.addView(layout_picker_result, params);

                // A separator goes between cells but not after the last one, so 3 labels add 5
                // children to the box.
                if(i != labels.length - 1){
                    /*
                     * 마지막 항목이 아니면 항목 사이에 result_view_data 뷰를 넣어줌
                     * */
                    layout_picker_result = (LinearLayout) View.inflate(this, R.layout.layout_picker_result, null);
                    result_view_data = getLayoutInflater().inflate(R.layout.result_view_data,layout_picker_result,false);
                    layout_picker_result.addView(result_view_data);
                    layout_ticketBox.addView(layout_picker_result);

                }
            }
            String name = PreferenceManager.getString(this,"concert_name");
            String location = PreferenceManager.getString(this, "concert_location");
            String concert_date = PreferenceManager.getString(this, "concert_date");
            String concert_id = PreferenceManager.getString(this, "concert_id");
            tv_ticketCheck_location1.setText(name);
            tv_ticketCheck_location2.setText(location);

            // Reads characters 5–9 as the date and 16–20 as the time, so concert_date must be at
            // least 21 characters long. For a value starting "yyyy-MM-dd", the first slice is
            // "MM-dd".
            String date = concert_date.substring(5,10);
            String time = concert_date.substring(16,21);
            tv_ticketCheck_date.setText(date);
            tv_ticketCheck_time.setText(time);

            String url_seatData_dataReturn_check = globalApp.getUrl_seatData_dataReturn_check();


            // The query carries the concert id as ci and the ticket id as tci. The request runs in
            // the background, so the method returns before the response arrives.
            new GetNetworkDataTask(this,
                    url_seatData_dataReturn_check + "ci=" + concert_id + "&tci=" + id, "seatdata").execute();
        }
        return ticketExists;
    }

    void ticketcheckretry(){
        bt_ticketCheck_ReSeatData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showAlertDialog_re_seat(R.layout.dialog_re_seat_data);

            }
        });
    }
    /**
     * Sets the ticket check mode before opening the BLE screen, which reads the selected mode from
     * GlobalApp.
     */
    void checkTicket(){
        bt_ticketCheck_CheckLightStick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalApp.setSelectedMode(globalApp.TICKET_CHECK_MODE);
                Intent intent = new Intent(getApplicationContext(), BleSeatConnectionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);

            }
        });

    }
    /**
     * Receives the network result and only logs it.
     */
    public void callBackData(ArrayList info){

        Log.d("ticketCheck", "" + Arrays.toString(info.toArray()));

    }
    /**
     * 발권하기 다시불러오기 관련 함수
     * layout 재사용 및 최소 버튼수를 위해서 다이얼로그 사용
     */
    Dialog alertDialog_re_seat;
    /**
     * A full-screen dialog on a transparent background. It cannot be dismissed by back or an
     * outside tap, so only its two buttons close it.
     */
    public void showAlertDialog_re_seat(int dialog_re_seat_data) {
        alertDialog_re_seat = new Dialog(this);

        alertDialog_re_seat.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alertDialog_re_seat.setContentView(dialog_re_seat_data);
        alertDialog_re_seat.setCanceledOnTouchOutside(false);
        alertDialog_re_seat.setCancelable(false);
        alertDialog_re_seat.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog_re_seat.getWindow().setGravity(Gravity.CENTER);
        alertDialog_re_seat.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog_re_seat.show();

        Button bt_dialog_re_seat_confirm = alertDialog_re_seat.findViewById(R.id.bt_dialog_re_seat_confirm);
        Button bt_dialog_re_seat_cancel = alertDialog_re_seat.findViewById(R.id.bt_dialog_re_seat_cancel);


        bt_dialog_re_seat_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // The "appLang" value read in onCreate is written back right after clear, so
                    // the chosen language outlasts the reset.
                    PreferenceManager.clear(context);
                    PreferenceManager.setString(TicketCheckActivity.this,"appLang", current_language);
                    Intent intent = new Intent(TicketCheckActivity.this, MainActivity.class);
                    // CLEAR_TOP removes any activities above an existing MainActivity. This screen
                    // is finished before MainActivity starts.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    alertDialog_re_seat.dismiss();
                    finish();
                    startActivity(intent);


            }
        });

        bt_dialog_re_seat_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog_re_seat.dismiss();
            }
        });
    }
    Dialog alertDialog_no_seat_data;
    private void showAlertDialog_no_seat_data(int dialog_no_seat_data) {
        alertDialog_no_seat_data = new Dialog(this);

        alertDialog_no_seat_data.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alertDialog_no_seat_data.setContentView(dialog_no_seat_data);
        alertDialog_no_seat_data.setCanceledOnTouchOutside(false);
        alertDialog_no_seat_data.setCancelable(false);
        alertDialog_no_seat_data.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog_no_seat_data.getWindow().setGravity(Gravity.CENTER);
        alertDialog_no_seat_data.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog_no_seat_data.show();

        Button bt_no_seat_dialog_confirm = alertDialog_no_seat_data.findViewById(R.id.no_seat_dialog_bt_confirm);

        bt_no_seat_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                alertDialog_no_seat_data.dismiss();
                finish();
                startActivity(intent);
            }
        });

    }
    /**
     * Splits on ':'. A null input reads as empty. Input without ':' returns the input with an
     * empty value side, so callers can always read index 1. "a|b:c|d" gives ["a|b", "c|d"], and
     * empty parts are kept, so "a:" gives ["a", ""].
     */
    public static String[] toSplitString(String sourceString){
        String outputArr[] = {sourceString, ""};

        if(sourceString == null)
            return new String[]{"", ""};

        // '.' does not match line breaks, so a string containing a newline fails this test even if
        // it has a ':'.
        if(sourceString.matches(".*[:].*"))
        {
            outputArr = sourceString.split(":", -1);
        }// if()

        return outputArr;
    }// toSplitString()


}
