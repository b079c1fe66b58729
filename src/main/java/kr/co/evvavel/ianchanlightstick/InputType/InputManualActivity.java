/*
 * Builds a manual seat-selection screen from a chain of number pickers whose options are
 * downloaded for the current concert, then sends the chosen codes to the server to look up seat
 * data. onCreate applies the saved app language, shows the concert details and calls bt_function,
 * which wires the buttons and starts the picker-data request. Both network replies come back
 * through callBackData, which branches on the global network switch to build the pickers or to
 * handle the seat result. The shared selection list in GlobalData holds one row per picker as
 * {label, shown text, server code}; the listeners keep it current and the select button reads it.
 */
package kr.co.evvavel.ianchanlightstick.InputType;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kr.co.evvavel.ianchanlightstick.Concert.ConcertResultActivity;
import kr.co.evvavel.ianchanlightstick.Global.GlobalApp;
import kr.co.evvavel.ianchanlightstick.Global.GlobalData;
import kr.co.evvavel.ianchanlightstick.Network.AppNetworkPickerDataModel;
import kr.co.evvavel.ianchanlightstick.Network.AppNetworkSeatDataModel;
import kr.co.evvavel.ianchanlightstick.Network.GetNetworkDataTask;
import kr.co.evvavel.ianchanlightstick.R;
import kr.co.evvavel.ianchanlightstick.Utils.LanguageManager;

/**
 * The first picker drives the others: its value chooses which element of the downloaded picker
 * list supplies the labels and options of every later picker.
 */
public class InputManualActivity extends AppCompatActivity {

    GlobalData globalData = GlobalData.getInstance();
    GlobalApp globalApp = GlobalApp.getInstance();

    TextView tv_inputManual_location1;
    TextView tv_inputManual_location2;
    TextView tv_inputManual_date;
    TextView tv_inputManual_time;

    ImageButton ib_backButton;
    Button bt_input_manual_select;

    /**
     * Element 0 holds the first picker's label and matrix; element newVal+1 holds the labels and
     * matrices for the dependent pickers when the first picker shows value newVal.
     */
    ArrayList<AppNetworkPickerDataModel> appNetworkPickerDataModelArrayList;
    ArrayList<AppNetworkSeatDataModel> appNetworkSeatDataModelArrayList;

    String picker_url;

    /**
     * Both lists are filled in the same loop, so index i in either list refers to the same picker;
     * the second-level listener relies on this to find its own position.
     */
    ArrayList<NumberPicker> numberPickerArrayList = new ArrayList<>();
    ArrayList<LinearLayout> numberPickerLayoutArrayList = new ArrayList<>();

    LinearLayout layout_pickerBox;
    LinearLayout layout_picker;

    String NODENAME_SEATDATA = "seatdata";
    String url_seatData_dataReturn_manual = "";
    String nodeName_pickerInfo = "PickerInfo";

    Context mContext;

    /**
     * Index into appNetworkPickerDataModelArrayList of the element behind the dependent pickers.
     * It starts at 1 because the pickers are first built from element 1, which matches
     * first-picker value 0.
     */
    int indexOfPicker = 1;

    Dialog alertDialog_wrong_seat_data;

    public Locale language = null;
    int language_check = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //저장된 앱 언어 불러오기
        String systemLanguage = Locale.getDefault().getLanguage();
        // The language choice is based only on the stored "appLang" value.
        String systemCountry = Locale.getDefault().getCountry();
        String appLanguage = LanguageManager.getString(this, "appLang");
        language_check = LanguageManager.getInt(this, "language");
        mContext = getApplicationContext();

        // An empty stored value skips the mapping and falls through to the default locale below.
        if(!appLanguage.isEmpty() && !appLanguage.equals("")) {
            if(appLanguage.equals("ko")) {
                language = new Locale("ko"); //한국어
            }else if(appLanguage.equals("en")) {
                language = new Locale("en"); //영어
            }else if(appLanguage.equals("ja")) {
                language = new Locale("ja"); //일본어
            }else if(appLanguage.equals("zh")) {
                language = Locale.SIMPLIFIED_CHINESE; //중국어간체
            }else if(appLanguage.equals("zh_rtw")) { //중국대만어
                language = Locale.TRADITIONAL_CHINESE;
            }else if(appLanguage.equals("zh_yue")) {
                language = Locale.TRADITIONAL_CHINESE; //yue 광동어
            }else if(appLanguage.equals("th")) {
                language = new Locale("th"); //태국어
            }
            else {
                // Any code not in the list above, such as a region variant that is not handled,
                // gets the same default as an empty value.
                language = Locale.TRADITIONAL_CHINESE; //기본언어
            }
        }else {
            language = Locale.TRADITIONAL_CHINESE; //기본언어
        }

        //언어설정 함수.
        Configuration config = mContext.getResources().getConfiguration();
        // The locale is applied before super.onCreate and setContentView so that the inflated
        // layout and every later getString call use the chosen language.
        config.setLocale(language);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        //언어설정 끝.

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_manual);
        showCustomUI();
        tv_inputManual_location1 = findViewById(R.id.tv_inputManual_location1);
        tv_inputManual_location2 = findViewById(R.id.tv_inputManual_location2);
        tv_inputManual_date = findViewById(R.id.tv_inputManual_date);
        tv_inputManual_time = findViewById(R.id.tv_inputManual_time);

        ib_backButton = findViewById(R.id.ib_backButton);
        bt_input_manual_select = findViewById(R.id.bt_input_manual_select);

        tv_inputManual_location1.setText(globalData.getConcertItemDataModel().getConcert_name());
        tv_inputManual_location2.setText(globalData.getConcertItemDataModel().getConcert_location());

        // Characters 5 to 9 become the date and characters 16 to 20 become the time, so the stored
        // concert date must be at least 21 characters long or substring throws
        // StringIndexOutOfBoundsException.
        String tvDate = globalData.getConcertItemDataModel().getConcert_date().substring(5,10);
        String tvTime = globalData.getConcertItemDataModel().getConcert_date().substring(16, 21);

        tv_inputManual_date.setText(tvDate);
        tv_inputManual_time.setText(tvTime);


        bt_function();

    }


    /**
     * Lets the layout draw behind the status bar and switches to dark status-bar icons, so the
     * layout must leave room for the bar itself.
     */
    private void showCustomUI(){
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
    }

    /**
     * Also starts the picker download, so it must run after the views are found; the pickers are
     * then built in callBackData when that reply arrives.
     */
    public void bt_function(){
        ib_backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        bt_input_manual_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input type is recorded before the request so that code handling the seat
                // result can tell this came from the manual screen.
                globalApp.setSelectedInputType(globalApp.MANUAL_INPUT_TYPE);
                // The button is disabled for 1500 ms so repeated taps do not launch several seat
                // requests at once.
                bt_input_manual_select.setEnabled(false);
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run(){
                        bt_input_manual_select.setEnabled(true);
                    }
                },  1500);

                url_seatData_dataReturn_manual = globalApp.getUrl_seatData_dataReturn_manual();

                // The request always carries exactly ten picker values, d1 to d10.
                List<String> selectedPickerData_server = new ArrayList<>();

                // For example, with three pickers, d1 to d3 get the server codes at index 2 of
                // rows 0 to 2 and d4 to d10 are sent empty; rows past the tenth are dropped.
                for(int i=0; i<10; i++)
                {
                    if(i < globalData.getSelectedTicketPickerDataArrayList().size()) {
                        String[] strings = globalData.getSelectedTicketPickerDataArrayList().get(i);
                        selectedPickerData_server.add(strings[2]);
                    }else {
                        selectedPickerData_server.add("");
                    }
                }

                Log.d("server", Arrays.toString(selectedPickerData_server.toArray()));

                // Values are joined without URL encoding, so the server codes are sent exactly as
                // they came in the picker data.
                String url_getSeatData = url_seatData_dataReturn_manual +
                        "ci=" + globalData.getConcertItemDataModel().getConcert_id()
                        + "&d1=" + selectedPickerData_server.get(0)
                        + "&d2=" + selectedPickerData_server.get(1)
                        + "&d3=" + selectedPickerData_server.get(2)
                        + "&d4=" + selectedPickerData_server.get(3)
                        + "&d5=" + selectedPickerData_server.get(4)
                        + "&d6=" + selectedPickerData_server.get(5)
                        + "&d7=" + selectedPickerData_server.get(6)
                        + "&d8=" + selectedPickerData_server.get(7)
                        + "&d9=" + selectedPickerData_server.get(8)
                        + "&d10=" + selectedPickerData_server.get(9);

                // The reply comes back through callBackData under the seat-data switch.
                new GetNetworkDataTask(InputManualActivity.this, url_getSeatData, NODENAME_SEATDATA).execute();

            }
        });

        // mContext is replaced here with the activity itself; onCreate set it to the application
        // context only to read the configuration.
        mContext = this;
        picker_url = globalData.getConcertItemDataModel().getPicker_url();

        //json picker 데이터 네트워크방식으로 받아오기.
        new GetNetworkDataTask(this, picker_url, nodeName_pickerInfo).execute();
    }

    /**
     * Called with the parsed list for both requests; the cast in each branch depends on the global
     * switch matching the request that produced the list.
     */
    public void callBackData(ArrayList arrayList){

        // Picker branch: builds one picker per level, fills the selection list with each picker's
        // first option, then attaches listeners.
        if(globalData.getNetworkSwitch() == globalData.NETWORK_SWITCH_PICKER_DATA) {
            appNetworkPickerDataModelArrayList = (ArrayList<AppNetworkPickerDataModel>) arrayList;

            Log.d("network", "DATA:"+String.valueOf(Arrays.asList(appNetworkPickerDataModelArrayList)));

            int pickerCount = 0;

            ArrayList<String[]> selectedTicketPickerDataArrayList = new ArrayList<>();

            // The number of dependent pickers is the count of non-null matrices in element 1; null
            // entries are skipped rather than shown.
            for(int i=0; i< appNetworkPickerDataModelArrayList.get(1).picker_matrix.size(); i++)
            {
                if(appNetworkPickerDataModelArrayList.get(1).picker_matrix.get(i) != null)
                {
                    pickerCount++;
                }
            }

            // For example, four non-null matrices in element 1 give five pickers: the first one
            // plus four dependents.
            pickerCount = pickerCount+1; // 첫 데이터가 복수 픽커 데이터기 때문에 +1 해야 함

            // Each picker is inflated from layout_picker; its displayed values come from column 0
            // of the matrix, and column 1 holds the code sent to the server.
            for(int i=0; i<pickerCount; i++)
            {
                layout_pickerBox = findViewById(R.id.layout_pickerbox);
                layout_picker = (LinearLayout) View.inflate(this, R.layout.layout_picker, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Weight 1 on each picker, together with weightSum set to pickerCount below, gives
                // every picker an equal share of the box's width.
                layoutParams.weight = 1;

                // The first picker reads label 0 and matrix 0 of element 0; all later pickers
                // start from element 1.
                if(i == 0)
                {
                    ((TextView) layout_picker.findViewById(R.id.tv_data)).setText(appNetworkPickerDataModelArrayList.get(i).getPicker_label().get(i));

                    ((NumberPicker) layout_picker.findViewById(R.id.number_picker)).setMinValue(0);

                    ((NumberPicker) layout_picker.findViewById(R.id.number_picker)).setMaxValue(appNetworkPickerDataModelArrayList.get(i).picker_matrix.get(i).length - 1);
                    String[] pickerText = null;
                    String[][] matrix;
                    String[] pickerServer = null;

                    // Each matrix row is {display text, server code}, and the picker range 0 to
                    // length-1 maps each value to one row.
                    matrix = appNetworkPickerDataModelArrayList.get(i).getPicker_matrix().get(i);
                    pickerText = new String[matrix.length];
                    pickerServer = new String[matrix.length];

                    for(int j=0; j<matrix.length; j++) {
                        for(int k=0; k<2; k++) {
                            pickerText[j] = matrix[j][0];
                            pickerServer[j] = matrix[j][1];
                        }
                    }

                    ((NumberPicker) layout_picker.findViewById(R.id.number_picker)).setDisplayedValues(pickerText);
                    ((NumberPicker) layout_picker.findViewById(R.id.number_picker)).setWrapSelectorWheel(true);
                    Log.d("selectedPicker", "pickerServer:" + Arrays.toString(pickerServer));
                    // The first row of the matrix is stored as the default selection, because the
                    // picker starts at value 0.
                    selectedTicketPickerDataArrayList.add(new String[]{appNetworkPickerDataModelArrayList.get(i).getPicker_label().get(i), pickerText[0], pickerServer[0]});
                    globalData.setSelectedTicketPickerDataArrayList(selectedTicketPickerDataArrayList);
                }else{
                    ((TextView) layout_picker.findViewById(R.id.tv_data)).setText(appNetworkPickerDataModelArrayList.get(1).getPicker_label().get(i));

                    // A level with no options shows a single "-" entry, and its selection row is
                    // stored with empty text and code.
                    if(appNetworkPickerDataModelArrayList.get(1).picker_matrix.get(i).length == 0){
                        ((NumberPicker) layout_picker.findViewById(R.id.number_picker)).setMinValue(0);

                        String[] pickerText = {"-"};
                        ((NumberPicker) layout_picker.findViewById(R.id.number_picker)).setDisplayedValues(pickerText);
                        ((NumberPicker) layout_picker.findViewById(R.id.number_picker)).setWrapSelectorWheel(true);
                    }else {
                        ((NumberPicker) layout_picker.findViewById(R.id.number_picker)).setMinValue(0);
                        int size_i = appNetworkPickerDataModelArrayList.get(1).picker_matrix.get(i).length - 1;
                        ((NumberPicker) layout_picker.findViewById(R.id.number_picker)).setMaxValue(size_i);
                        String[] pickerText = null;
                        String[][] matrix;
                        String[] pickerServer = null;

                        matrix = appNetworkPickerDataModelArrayList.get(1).getPicker_matrix().get(i);
                        pickerText = new String[matrix.length];

                        if(pickerText.length != 0) {
                            pickerServer = new String[matrix.length];

                            for (int j = 0; j < matrix.length; j++) {
                                for (int k = 0; k < 2; k++) {
                                    pickerText[j] = matrix[j][0];
                                    pickerServer[j] = matrix[j][1];
                                }
                            }

                            ((NumberPicker) layout_picker.findViewById(R.id.number_picker)).setDisplayedValues(pickerText);
                            ((NumberPicker) layout_picker.findViewById(R.id.number_picker)).setWrapSelectorWheel(true);
                        }
                    }
                    // The selection row is built from the matrix itself, so an empty level gives
                    // empty strings, which become empty d parameters in the seat URL.
                    String[][] matrix = appNetworkPickerDataModelArrayList.get(1).getPicker_matrix().get(i);

                    if(matrix.length == 0){
                        selectedTicketPickerDataArrayList.add(new String[]{appNetworkPickerDataModelArrayList.get(1).getPicker_label().get(i), "", ""});
                        globalData.setSelectedTicketPickerDataArrayList(selectedTicketPickerDataArrayList);
                    }else
                    {
                        selectedTicketPickerDataArrayList.add(new String[]{appNetworkPickerDataModelArrayList.get(1).getPicker_label().get(i), matrix[0][0], matrix[0][1]});
                        globalData.setSelectedTicketPickerDataArrayList(selectedTicketPickerDataArrayList);
                    }

                }

                // The NumberPicker and its layout are added at the same index, matching the
                // selection-list row for that level.
                numberPickerArrayList.add(layout_picker.findViewById(R.id.number_picker));
                numberPickerLayoutArrayList.add(layout_picker);

                // Set on every pass, but only the final value, pickerCount, matters once the loop
                // ends.
                layout_pickerBox.setWeightSum(pickerCount);
                layout_pickerBox.addView(layout_picker, layoutParams);
            }

            for(String[] i : globalData.getSelectedTicketPickerDataArrayList()){
                Log.d("selectedPicker", ""+ Arrays.toString(i));
            }

            // Listeners are attached only after all pickers exist, because the first picker's
            // listener reaches into every later layout.
            for(int i = 0; i < numberPickerLayoutArrayList.size(); i++)
            {
                if(i == 0)
                {
                    ((NumberPicker) numberPickerLayoutArrayList.get(i).findViewById(R.id.number_picker)).setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                            // The dependent-picker count is worked out again from element 1 on
                            // each change, the same way as when the pickers were built.
                            int pickerCount = 0;

                            for(int i=0; i< appNetworkPickerDataModelArrayList.get(1).picker_matrix.size(); i++)
                            {
                                if(appNetworkPickerDataModelArrayList.get(1).picker_matrix.get(i) != null)
                                {
                                    pickerCount++;
                                }
                            }

                            pickerCount = pickerCount+1; // 첫 데이터가 복수 픽커 데이터기 때문에 +1 해야 함

                            // For each dependent level, the label and options come from element
                            // newVal+1; for example, value 2 on the first picker loads element 3.
                            for(int i=1; i<pickerCount; i++) { //0번째 픽커의 선택이 다른 픽커 전체를 조작하기 때문에 i가 1일때부터 계산
                                NumberPicker np = numberPickerLayoutArrayList.get(i).findViewById(R.id.number_picker);
                                TextView tv = numberPickerLayoutArrayList.get(i).findViewById(R.id.tv_data);
                                tv.setText(appNetworkPickerDataModelArrayList.get(newVal+1).getPicker_label().get(i));

                                // Displayed values are cleared before the range changes, so the
                                // new min and max are never checked against an old, shorter label
                                // array.
                                np.setDisplayedValues(null);


                                // An empty matrix for the new choice leaves a fixed 0..0 picker
                                // showing "-".
                                if (appNetworkPickerDataModelArrayList.get(newVal + 1).picker_matrix.get(i).length == 0) { // 선택된 데이터의 matrix 내 성분이 0일 때, 다시말해 다음 픽커가 없을 때,
                                    np.setMinValue(0);
                                    np.setMaxValue(0);
                                    String[] pickerText = {"-"};
                                    np.setDisplayedValues(pickerText);
                                    np.setWrapSelectorWheel(true);
                                } else {
                                    np.setMinValue(0);
                                    np.setMaxValue(appNetworkPickerDataModelArrayList.get(newVal+1).getPicker_matrix().get(i).length-1);
                                    String[] pickerText;
                                    String[][] matrix;

                                    matrix = appNetworkPickerDataModelArrayList.get(newVal + 1).getPicker_matrix().get(i);
                                    pickerText = new String[matrix.length];
                                    for (int j = 0; j < matrix.length; j++) {
                                        for (int k = 0; k < 2; k++) {
                                            pickerText[j] = matrix[j][0];
                                        }
                                    }

                                    np.setDisplayedValues(pickerText);
                                    // The value is reset to 0 so the picker matches the first-row
                                    // default written into the selection list below.
                                    np.setValue(0);
                                }
                            }

                            // Row 0 of the selection is rebuilt from the first picker's matrix at
                            // the new value.
                            String[][] firstMatrix = appNetworkPickerDataModelArrayList.get(0).getPicker_matrix().get(0);
                            String[] firstRow = {appNetworkPickerDataModelArrayList.get(0).getPicker_label().get(0), firstMatrix[newVal][0], firstMatrix[newVal][1]};
                            globalData.getSelectedTicketPickerDataArrayList().set(0, firstRow);

                            // Every dependent row is reset to the first option of its new matrix,
                            // or to empty strings if that level has none, so the list again
                            // matches the freshly reset pickers.
                            for(int i=1; i<pickerCount; i++) {

                                String[][] matrix = appNetworkPickerDataModelArrayList.get(newVal+1).getPicker_matrix().get(i);
                                // The vibration call sits inside the loop, so one 50 ms pulse is
                                // requested for each dependent picker.
                                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                vibrator.vibrate(50);
                                if(matrix.length == 0){
                                    String[] row = {appNetworkPickerDataModelArrayList.get(1+newVal).getPicker_label().get(i), "", ""};
                                    globalData.getSelectedTicketPickerDataArrayList().set(i, row);
                                }else
                                {
                                    String[] row = {appNetworkPickerDataModelArrayList.get(newVal+1).getPicker_label().get(i), matrix[0][0], matrix[0][1]};
                                    globalData.getSelectedTicketPickerDataArrayList().set(i, row);
                                }
                            }

                            for(String[] i1 : globalData.getSelectedTicketPickerDataArrayList()){
                                Log.d("selectedPicker", ""+ Arrays.toString(i1));
                            }

                            // Saves which element now drives the dependent pickers, so their own
                            // listeners read the same matrices that are shown.
                            indexOfPicker = newVal+1;

                        }
                    });
                }else {
                    ((NumberPicker) numberPickerArrayList.get(i).findViewById(R.id.number_picker)).setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                            // The picker's list position equals its level index, which is also its
                            // row in the selection list and its matrix index.
                            int pickerNum = numberPickerArrayList.indexOf(picker);

                            // Uses the element chosen by the first picker, so the value maps to
                            // the option actually shown; for example, indexOfPicker 3 and newVal 1
                            // read row 1 of that level's matrix in element 3.
                            String[][] matrix = appNetworkPickerDataModelArrayList.get(indexOfPicker).getPicker_matrix().get(pickerNum);
                            String[] row = {appNetworkPickerDataModelArrayList.get(indexOfPicker).getPicker_label().get(pickerNum), matrix[newVal][0], matrix[newVal][1]};

                            String pickerServer = matrix[newVal][1];
                            // Only this level's row changes; the other rows keep their values.
                            globalData.getSelectedTicketPickerDataArrayList().set(pickerNum, row); //선택한 픽커데이터 저장.
                            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                            vibrator.vibrate(50);
                            Log.d("selectedPicker", "pickerServer:" + pickerServer);

                            for(String[] i1 : globalData.getSelectedTicketPickerDataArrayList()){
                                Log.d("selectedPicker", ""+ Arrays.toString(i1));
                            }
                        }
                    });

                }
            }
        }else if(globalData.getNetworkSwitch() == globalData.NETWORK_SWITCH_SEAT_DATA)
        {
            appNetworkSeatDataModelArrayList = (ArrayList<AppNetworkSeatDataModel>) arrayList;
            // A first item whose id is the literal text "null" or is empty counts as an unknown
            // seat; the user stays on this screen and sees a dialog.
            if(appNetworkSeatDataModelArrayList.get(0).getId().equals("null") || appNetworkSeatDataModelArrayList.get(0).getId().equals(""))
            {
                showAlertDialog_alertDialog_wrong_seat_data(R.layout.dialog_wrong_seat_data);
            }else {
                Intent intent = new Intent(getApplicationContext(), ConcertResultActivity.class);
                // REORDER_TO_FRONT brings an existing result screen forward in the task instead of
                // stacking a new copy, and this activity is not finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows a full-screen dialog with a transparent background, centred, using the given layout;
     * that layout must contain the confirm button looked up below.
     */
    private void showAlertDialog_alertDialog_wrong_seat_data(int layoutResource) {
        alertDialog_wrong_seat_data = new Dialog(this);
        alertDialog_wrong_seat_data.setContentView(layoutResource);
        alertDialog_wrong_seat_data.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Outside touches and the back key cannot close the dialog, so the confirm button is the
        // only way to dismiss it.
        alertDialog_wrong_seat_data.setCanceledOnTouchOutside(false);
        alertDialog_wrong_seat_data.setCancelable(false);
        alertDialog_wrong_seat_data.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog_wrong_seat_data.getWindow().setGravity(Gravity.CENTER);
        alertDialog_wrong_seat_data.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog_wrong_seat_data.show();

        // 닫기
        Button bt_dialog_close = alertDialog_wrong_seat_data.findViewById(R.id.wrong_seat_data_dialog_bt_confirm);

        bt_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog_wrong_seat_data.dismiss();
            }
        });
    }

}
