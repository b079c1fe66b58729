/*
 * Shows a summary of the chosen concert and the seat or ticket details entered for it, then lets
 * the user go back or continue to BleSeatConnectionActivity. onCreate first applies the stored app
 * language, then fills in the concert name, location, date and time from the shared GlobalData
 * concert model. Seat details are drawn as equal-width columns in layout_ticketBox, each holding a
 * label and its value, with a divider column between neighbours. Their source depends on
 * GlobalApp's selected input type: manual input reads label/value pairs from the selected ticket
 * picker list, while barcode input parses the seat model's desc string through toSplitString.
 */
package kr.co.evvavel.ianchanlightstick.Concert;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Locale;

import kr.co.evvavel.ianchanlightstick.BLE.BleSeatConnectionActivity;
import kr.co.evvavel.ianchanlightstick.Global.GlobalApp;
import kr.co.evvavel.ianchanlightstick.Global.GlobalData;
import kr.co.evvavel.ianchanlightstick.R;
import kr.co.evvavel.ianchanlightstick.Utils.LanguageManager;

public class ConcertResultActivity extends AppCompatActivity {
    ImageButton ib_backButton;
    Button bt_concert_result_continue;
    TextView tv_concertResult_location1;
    TextView tv_concertResult_location2;
    TextView tv_concertResult_date;
    TextView tv_concertResult_time;

    TextView tv_result_label_data;
    TextView tv_result_picker_data;

    View result_view_data;

    LinearLayout layout_ConcertResult_seatInfo;
    LinearLayout layout_ticketBox;
    LinearLayout layout_picker_result;

    GlobalData globalData = GlobalData.getInstance();
    GlobalApp globalApp = GlobalApp.getInstance();
    public Locale language = null;
    int language_check=0;
    public static Context context;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the layout and strings inflated below
        // are resolved with the chosen locale.
        applyAppLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concert_result);
        // Set right after the content view, before any views are looked up.
        showCustomUI();

        mContext = getApplicationContext();
        ib_backButton = findViewById(R.id.ib_backButton);

        bt_concert_result_continue = findViewById(R.id.bt_concert_result_continue);

        tv_concertResult_location1 = findViewById(R.id.tv_concertResult_location1);
        tv_concertResult_location2 = findViewById(R.id.tv_concertResult_location2);
        tv_concertResult_date=findViewById(R.id.tv_concertResult_date);
        tv_concertResult_time=findViewById(R.id.tv_concertResult_time);
        tv_concertResult_location1.setText(globalData.getConcertItemDataModel().getConcert_name());
        tv_concertResult_location2.setText(globalData.getConcertItemDataModel().getConcert_location());
        // Takes the characters at indices 5 to 9 for the date and 16 to 20 for the time, so the
        // concert date string must be at least 21 characters long; a shorter one throws
        // StringIndexOutOfBoundsException and the screen does not open.
        String date = globalData.getConcertItemDataModel().getConcert_date().substring(5,10);
        String time = globalData.getConcertItemDataModel().getConcert_date().substring(16,21);

        tv_concertResult_date.setText(date);
        tv_concertResult_time.setText(time);

        // Listeners are attached only after both buttons are looked up above; called earlier, it
        // would dereference null fields.
        bt_function();

        // selectedInputType starts at 0 in GlobalApp, which matches neither type, so unless an
        // earlier screen set it the ticket box stays empty.
        if(globalApp.getSelectedInputType() == globalApp.MANUAL_INPUT_TYPE) {
            // Each list entry is a String array holding the label at index 0 and the value at
            // index 1; one weighted column is built per entry.
            for (int i = 0; i < globalData.getSelectedTicketPickerDataArrayList().size(); i++) {
                layout_ticketBox = findViewById(R.id.layout_ticketBox);
                // The weight sum equals the entry count and each column gets weight 1, so with
                // three entries each takes a third of the width; dividers are added without a
                // weight and do not share in it.
                layout_ticketBox.setWeightSum(globalData.getSelectedTicketPickerDataArrayList().size());
                layout_picker_result = (LinearLayout) View.inflate(this, R.layout.layout_picker_result, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;

                // Inflating with the row as parent gives the text views that parent's layout
                // parameters, while false leaves attaching to the explicit addView calls below.
                tv_result_label_data = (TextView) getLayoutInflater().inflate(R.layout.layout_ticket_result_label_textview, layout_picker_result, false);
                tv_result_picker_data = (TextView) getLayoutInflater().inflate(R.layout.layout_ticket_result_picker_data_textview, layout_picker_result, false);

                String label = globalData.getSelectedTicketPickerDataArrayList().get(i)[0];
                String picker = globalData.getSelectedTicketPickerDataArrayList().get(i)[1];

                tv_result_label_data.setText(label);
                tv_result_picker_data.setText(picker);
                tv_result_label_data.setTextColor(Color.parseColor("#66ccff"));
                tv_result_picker_data.setTextColor(Color.parseColor("#000000"));

                layout_picker_result.addView(tv_result_label_data);
                layout_picker_result.addView(tv_result_picker_data);
                layout_ticketBox.addView(layout_picker_result, layoutParams);
                // A divider column follows every entry except the last, so n entries produce n
                // minus 1 dividers.
                if(!(i == globalData.getSelectedTicketPickerDataArrayList().size()-1)){
                    layout_picker_result = (LinearLayout) View.inflate(this, R.layout.layout_picker_result, null);
                    result_view_data = getLayoutInflater().inflate(R.layout.result_view_data, layout_picker_result, false);
                    layout_picker_result.addView(result_view_data);
                    layout_ticketBox.addView(layout_picker_result);
                }
            }
        } else {
            if( globalApp.getSelectedInputType() == globalApp.BARCODE_INPUT_TYPE) {


                // desc is expected as labels and values joined by a colon, each side
                // pipe-separated. For example, "A|B:3|12" gives labels A, B and values 3, 12.
                // Without a colon, or with a null desc, str still has a value side, left empty.
                String[] str = toSplitString(globalData.getSeatDataModel().getDesc());

                // str always has at least two elements here, because toSplitString returns either
                // a two-element array or the split of a string that contains a colon; parts after
                // a second colon, as in A:1:2, are never read.
                Log.d("ConcertResultActivity", "test1:" + str[0] + "/test2:" + str[1]);


                String label_str = str[0];
                String picker_str = str[1];
                // The pipe is escaped because split takes a regular expression in which a bare
                // pipe means alternation. Trailing empty parts are dropped, so A|B| gives two
                // labels, while an empty side gives one empty string and so one empty row.
                String[] label_split_str = label_str.split("\\|");
                String[] picker_split_str = picker_str.split("\\|");

                Log.d("ConcertResultActivity", "label : " + Arrays.toString(label_split_str) + "/picker : " + Arrays.toString(picker_split_str));

                // The label count drives the rows; a label without its value shows an empty one.
                for (int i = 0; i < label_split_str.length; i++) {
                    layout_ticketBox = findViewById(R.id.layout_ticketBox);
                    // Same equal-width scheme as the manual branch, sized by the label count.
                    layout_ticketBox.setWeightSum(label_split_str.length);
                    layout_picker_result = (LinearLayout) View.inflate(this, R.layout.layout_picker_result, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.weight = 1;

                    tv_result_label_data = (TextView) getLayoutInflater().inflate(R.layout.layout_ticket_result_label_textview, layout_picker_result, false);
                    tv_result_picker_data = (TextView) getLayoutInflater().inflate(R.layout.layout_ticket_result_picker_data_textview, layout_picker_result, false);

                    String label = label_split_str[i];
                    String picker = i < picker_split_str.length ? picker_split_str[i] : "";

                    tv_result_label_data.setText(label);
                    tv_result_picker_data.setText(picker);
                    tv_result_label_data.setTextColor(Color.parseColor("#66ccff"));
                    tv_result_picker_data.setTextColor(Color.parseColor("#000000"));

                    layout_picker_result.addView(tv_result_label_data);
                    layout_picker_result.addView(tv_result_picker_data);
                    layout_ticketBox.addView(layout_picker_result, layoutParams);
                    // Dividers go between labels only, as in the manual branch.
                    if(!(i == label_split_str.length-1)){
                        layout_picker_result = (LinearLayout) View.inflate(this, R.layout.layout_picker_result, null);
                        result_view_data = getLayoutInflater().inflate(R.layout.result_view_data, layout_picker_result, false);
                        layout_picker_result.addView(result_view_data);
                        layout_ticketBox.addView(layout_picker_result);
                    }
                }
            }

        }


        // Replaces the application context stored earlier with this activity for any later use of
        // mContext.
        mContext = this;
    }

    /**
     * Lets content extend under the status bar and asks for dark status bar icons; LAYOUT_STABLE
     * keeps the insets fixed as the system bars show or hide.
     */
    private void showCustomUI() {
        View decorView = getWindow().getDecorView();
        int uiOption = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOption);
    }

    /**
     * Back closes this screen and returns to the previous activity; continue moves on to the BLE
     * seat connection step without closing this one.
     */
    public void bt_function() {
        ib_backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bt_concert_result_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), BleSeatConnectionActivity.class);
                // If BleSeatConnectionActivity already exists in the task it is moved to the front
                // instead of a new instance being created, so its existing state is kept.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });
    }

    //GlobalData Desc 에 업데이트 된 파트 스플릿 함수
    public static String[] toSplitString(String value){
        // Returns the parts around each colon when one is present, and otherwise the value with
        // an empty value side; a null value reads as empty. Empty parts are kept, so "A|B:"
        // yields {"A|B", ""}. Because "." does not match line breaks, a value containing a newline
        // takes the no-colon path even if it has a colon.
        if(value==null){
            return new String[]{"", ""};
        }else{
            // matches needs the whole string to fit, so this pattern only tests whether a colon
            // appears anywhere in a single-line value.
            String pattern = ".*[:].*";
            String[] splitValue = {value, ""};
            if(value.matches(pattern)){
                splitValue = value.split(":", -1);
            }
            return splitValue;
        }
    }


    //Language-Config Setting
    private void applyAppLanguage(Context context) {
        String lang = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // appLang is the stored language code; an empty code or any code not listed below falls
        // back to Traditional Chinese, and zh_rtw and zh_yue share that locale.
        String appLang = LanguageManager.getString(this, "appLang");
        language_check = LanguageManager.getInt(this, "language");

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

        // The chosen locale is written into the configuration and applied to this activity's
        // resources, so later string and layout lookups here resolve against it.
        Configuration config = mContext.getResources().getConfiguration();
        config.setLocale(language);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
}
