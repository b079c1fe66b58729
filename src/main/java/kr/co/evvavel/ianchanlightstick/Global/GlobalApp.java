/*
 * Holds state shared across screens: the BLE service, device and characteristic in use, the
 * selected mode and input type, settings and notice text loaded at run time, and light stick
 * details. Screens reach it through getInstance, which creates one object on the first call and
 * returns that same object afterwards. onCreate does not assign instance, so the object the
 * platform creates for the application and the one getInstance returns are separate, and values
 * set through getInstance are seen only through getInstance. Most fields are public, with getters
 * and setters that store values without checks, so any caller may overwrite them.
 */
package kr.co.evvavel.ianchanlightstick.Global;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import kr.co.evvavel.ianchanlightstick.BLE.BluetoothLeService;

import org.json.JSONArray;

public class GlobalApp extends Application {

    //Ble Service
    private BluetoothLeService mBluetoothLeService = null;
    //BLE Characteristic Value
    public BluetoothGattCharacteristic mCharacteristic = null;
    //BLE Device Info
    public BluetoothDevice mBluetoothDevice = null;
    //BLE Connected Device Address
    public String deviceAddress;
    /**
     * Defaults to -60 and changes only through setRssiRange; nothing in this class compares
     * against it.
     */
    private int rssiRange = -60;
    //BLE Connected Device Name
    public String deviceName;
    /**
     * Starts as the string 0 until setApp_version_control stores a value.
     */
    public String app_version_control = "0";
    public String current_language = "";
    //Light stick Find Name
    public String deviceNameStick = "Sample Light Stick";
    public String lightStickName = "";
    //Mode Variance
    public int selectedMode;
    /**
     * Mode codes are instance fields rather than static constants, so callers compare through an
     * instance, as ConcertResultActivity does with globalApp.MANUAL_INPUT_TYPE; selectedMode
     * starts at 0, which is none of 1, 2 or 3.
     */
    public int CONCERT_MODE = 1;
    public int SELF_MODE = 2;
    public int TICKET_CHECK_MODE = 3;
    //Input Type Variance
    public int selectedInputType;
    /**
     * selectedInputType starts at 0, matching neither code, and ConcertResultActivity builds seat
     * rows only for 1, from the ticket picker list, or 2, from the seat desc string.
     */
    public int MANUAL_INPUT_TYPE = 1;
    public int BARCODE_INPUT_TYPE = 2;
    /**
     * selectedDeviceVersion and ble_bound_status default to 0 until their setters run.
     */
    public int selectedDeviceVersion;
    public int ble_bound_status;

    /**
     * These settings start as empty strings rather than null, so reading one before it is set
     * gives an empty value.
     */
    public String app_liveStream_control = "";
    public String app_liveStream_concert_id = "";
    public String app_image_concertList_url = "";
    public String url_manualForm_url = "";
    public String manualForm = "";
    public String inputType_qr = "";
    public String app_notice_concert_text = "";
    public String app_notice_self_text = "";
    /**
     * Default to false and 0 until their setters run.
     */
    public boolean first_color_white;
    public int mash_random_color;
    public int mash_text_color;

    /**
     * Stays null until setApp_main_notice is called, so readers must handle null.
     */
    public JSONArray app_main_notice;

    public String light_stick_version = "";


    /**
     * Assigned only inside getInstance; onCreate leaves it untouched.
     */
    private static GlobalApp instance;

    /**
     * synchronized makes the null check and the creation one step, so concurrent first calls still
     * produce a single object.
     */
    public static synchronized GlobalApp getInstance() {
        if (instance == null) {
            instance = new GlobalApp();
        }
        return instance;
    }

    //concert API URL
    public String url_app_intro_version = "https://app-api.example/app/appinfo/app_intro_ver.json";
    public String url_app_concert_list = "https://app-api.example/app/appinfo/concertlist/kr/app_concert_list.json";
    /**
     * The three seat data addresses end with a question mark, so callers append query parameters
     * straight after them.
     */
    public String url_seatData_dataReturn = "https://app-api.example/app/appinfo/concertlist/concert_data_return.php?";
    public String url_seatData_dataReturn_manual = "https://app-api.example/app/appinfo/concertlist/concert_data_return_manual.php?";
    public String url_seatData_dataReturn_check = "https://app-api.example/app/appinfo/concertlist/concert_data_return_check.php?";


    /**
     * Stores the reference as given; passing null clears it.
     */
    public void setBluetoothLeService(BluetoothLeService bluetoothLeService) {
        mBluetoothLeService = bluetoothLeService;
    }

    public BluetoothLeService getBluetoothLeService() {
        return mBluetoothLeService;
    }


    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        // Logs every new characteristic, including null, before storing it.
        Log.d("Dev_TEST","GlobalApp_setCharacteristic:"+characteristic);
        mCharacteristic = characteristic;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return mCharacteristic;
    }

    public BluetoothDevice getmBluetoothDevice() {
        return mBluetoothDevice;
    }

    public void setmBluetoothDevice(BluetoothDevice mBluetoothDevice) {
        this.mBluetoothDevice = mBluetoothDevice;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    /**
     * Accepts any int with no range check.
     */
    public void setRssiRange(int rssiRange){
        this.rssiRange=rssiRange;
    }

    public int getRssiRange(){
        return rssiRange;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getApp_version_control() {
        return app_version_control;
    }

    public void setApp_version_control(String app_version_control) {
        this.app_version_control = app_version_control;
    }

    public String getCurrentLanguage() {
        return current_language;
    }

    public void setCurrentLanguage(String change_current_lang) {
        this.current_language = change_current_lang;
    }

    /**
     * The getUrl_url and setUrl_url pairs read and write url_app_intro_version and
     * url_app_concert_list; the doubled prefix appears only in the method names.
     */
    public String getUrl_url_app_intro_version() {
        return url_app_intro_version;
    }

    public void setUrl_url_app_intro_version(String url_url_app_intro_version) {
        this.url_app_intro_version = url_url_app_intro_version;
    }

    public String getUrl_url_app_concert_list() {
        return url_app_concert_list;
    }

    public void setUrl_url_app_concert_list(String url_url_app_concert_list) {
        this.url_app_concert_list = url_url_app_concert_list;
    }

    public String getUrl_seatData_dataReturn() {
        return url_seatData_dataReturn;
    }

    public void setUrl_seatData_dataReturn(String url_seatData_dataReturn) {
        this.url_seatData_dataReturn = url_seatData_dataReturn;
    }

    public String getUrl_seatData_dataReturn_manual() {
        return url_seatData_dataReturn_manual;
    }

    public void setUrl_seatData_dataReturn_manual(String url_seatData_dataReturn_manual) {
        this.url_seatData_dataReturn_manual = url_seatData_dataReturn_manual;
    }

    public String getUrl_seatData_dataReturn_check() {
        return url_seatData_dataReturn_check;
    }

    public void setUrl_seatData_dataReturn_check(String url_seatData_dataReturn_check) {
        this.url_seatData_dataReturn_check = url_seatData_dataReturn_check;
    }

    public String getUrl_manualForm_url() {
        return url_manualForm_url;
    }

    public void setUrl_manualForm_url(String url_manualForm_url){
        this.url_manualForm_url = url_manualForm_url;
    }

    public String getManualForm() {
        return manualForm;
    }

    public void setManualForm(String manualForm) {
        this.manualForm = manualForm;
    }

    public String getInputType_qr() {
        return inputType_qr;
    }

    public void setInputType_qr(String inputType_qr) {
        this.inputType_qr = inputType_qr;
    }

    public String getApp_notice_concert_text(){
        return app_notice_concert_text;
    }

    public void setApp_notice_concert_text(String app_notice_concert_text){
        this.app_notice_concert_text = app_notice_concert_text;
    }

    public String getApp_notice_self_text() {
        return app_notice_self_text;
    }

    public void setApp_notice_self_text(String app_notice_self_text) {
        this.app_notice_self_text = app_notice_self_text;
    }
    //Concert Main App Notice
    public JSONArray getApp_main_notice() {
        return app_main_notice;
    }

    public void setApp_main_notice(JSONArray app_main_notice) {
        this.app_main_notice = app_main_notice;
    }

    public int getSelectedMode() {
        return selectedMode;
    }

    public void setSelectedMode(int selectedMode) {
        this.selectedMode = selectedMode;
    }

    public int getSelectedDeviceVersion() { return selectedDeviceVersion; }

    public void setSelectedDeviceVersion(int selectedDeviceVersion) {
        this.selectedDeviceVersion = selectedDeviceVersion;
    }

    public int getSelectedInputType() {
        return selectedInputType;
    }

    public void setSelectedInputType(int selectedInputType) {
        this.selectedInputType = selectedInputType;
    }

    public int getBle_bound_status() {
        return ble_bound_status;
    }

    public void setBle_bound_status(int ble_bound_status) {
        this.ble_bound_status = ble_bound_status;
    }

    public boolean isFirst_color_white() {
        return first_color_white;
    }

    public void setFirst_color_white(boolean first_color_white) {
        this.first_color_white = first_color_white;
    }

    public int getMash_random_color() {
        return mash_random_color;
    }

    public void setMash_random_color(int mash_random_color) {
        this.mash_random_color = mash_random_color;
    }

    public int getMash_text_color() {
        return mash_text_color;
    }

    public void setMash_text_color(int mash_text_color) {
        this.mash_text_color = mash_text_color;
    }

    public String getApp_liveStream_control(){
        return app_liveStream_control;
    }

    public void setApp_liveStream_control(String app_liveStream_control) {
        this.app_liveStream_control = app_liveStream_control;
    }

    public String getApp_liveStream_concert_id() {
        return app_liveStream_concert_id;
    }

    public void setApp_liveStream_concert_id(String app_liveStream_concert_id) {
        this.app_liveStream_concert_id = app_liveStream_concert_id;
    }

    public String getApp_image_concertList_url(){
        return app_image_concertList_url;
    }

    public void setApp_image_concertList_url(String app_image_concertList_url){
        this.app_image_concertList_url = app_image_concertList_url;
    }

    public String getLight_stick_version() {
        return light_stick_version;
    }

    public void setLight_stick_version(String light_stick_version) {
        this.light_stick_version = light_stick_version;
    }

    //Light Stick Model Name
    public String getLight_stick_name() {
        return lightStickName;
    }

    public void setLight_stick_name(String lightstick_name) {
        this.lightStickName = lightstick_name;
    }


    @Override
    public void onCreate() {
        // Clears the service reference on the platform-created application object before
        // Application setup runs; the object held by instance is not affected.
        mBluetoothLeService = null;
        super.onCreate();
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
