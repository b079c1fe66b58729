/*
 * Downloads JSON with an HTTP GET from a URL fixed at construction and turns it into a list of
 * model objects for the activity that started the task. The constructor records that activity and
 * a routing code. onPreExecute builds a progress dialog from that code. doInBackground reads the
 * body, maps failures to an error code and hands the text to the json_* parser chosen by nodeName.
 * The parser appends to that parser's list field. onPostExecute closes the dialog and passes the
 * list to the activity's callBackData. Seat and picker results also update the GlobalData
 * singleton, so other screens can read them after the task ends.
 */
package kr.co.evvavel.ianchanlightstick.Network;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kr.co.evvavel.ianchanlightstick.Concert.ConcertItemListActivity;
import kr.co.evvavel.ianchanlightstick.Global.GlobalData;
import kr.co.evvavel.ianchanlightstick.InputType.InputManualActivity;
import kr.co.evvavel.ianchanlightstick.R;
import kr.co.evvavel.ianchanlightstick.SideViews.TicketCheckActivity;
import kr.co.evvavel.ianchanlightstick.SplashLogoActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result is a raw ArrayList whose element type depends on nodeName: splash, concert, seat or
 * picker models. Each instance holds its own result lists, so it is meant for a single run.
 */
public class GetNetworkDataTask extends AsyncTask<String, String, ArrayList> {
    /**
     * Process-wide singleton; seat and picker responses write into it in addition to returning
     * their lists.
     */
    GlobalData globalData = GlobalData.getInstance();
    private String TAG = GetNetworkDataTask.class.getSimpleName();
    /**
     * One list per response kind. Only the list matching nodeName is filled and returned. The
     * json_* methods append rather than clear, so calling them twice on one instance mixes
     * results.
     */
    ArrayList<AppNetworkSplashLogoDataModel> appNetworkSplashLogoDataModelArrayList = new ArrayList<>();
    ArrayList<AppNetworkSeatDataModel> appNetworkSeatDataModelArrayList = new ArrayList<>();
    ArrayList<AppNetworkConcertItemDataModel> appNetworkConcertItemDataModelArrayList = new ArrayList<>();
    ArrayList<AppNetworkPickerDataModel> appNetworkPickerDataModelArrayList = new ArrayList<>();
    ArrayList<HashMap<String,String>> contactList; // 테스트...

    /**
     * Stays null for routing code 6, since onPreExecute builds no dialog for that code; every
     * dismiss site therefore checks for null first.
     */
    private ProgressDialog pDialog;
    private SplashLogoActivity splashLogoActivity;
    private ConcertItemListActivity concertItemListActivity;
    private TicketCheckActivity ticketCheckActivity;
    private InputManualActivity inputManualActivity;

    /**
     * Routing code set by the constructor: 1 manual input, 2 and 6 concert list, 3 splash, 5
     * ticket check. It picks both the dialog's owner and whose callBackData receives the result.
     */
    int activity_who = 0;
    URL url = null;

    String url_link;
    String nodeName;
    /**
     * Held as a field so the finally block in doInBackground can disconnect whichever connection
     * was opened.
     */
    HttpURLConnection conn;
    /**
     * Both values are in milliseconds, passed to HttpURLConnection: 25 s of silence while reading,
     * or 30 s to connect, raise SocketTimeoutException, which becomes error code 3.
     */
    public static final int READ_TIMEOUT = 25000;
    public static final int CONNECTION_TIMEOUT = 30000;

    /**
     * Routing code 3. The URL is logged as given; a null url_link would make Log.d throw here.
     */
    public GetNetworkDataTask(SplashLogoActivity splashLogoActivity, String url_link, String nodeName) {
        this.splashLogoActivity = splashLogoActivity;
        this.url_link = url_link;
        Log.d("url_link", url_link);
        this.nodeName = nodeName;
        activity_who = 3;
    }

    /**
     * Routing code 2: onPreExecute builds a dialog for this activity, and results go to its
     * callBackData.
     */
    public GetNetworkDataTask(ConcertItemListActivity concertItemListActivity, String url_link, String nodeName) {
        this.concertItemListActivity = concertItemListActivity;
        this.url_link = url_link;
        this.nodeName = nodeName;
        activity_who = 2;
    }
    /**
     * Routing code 6 targets the same activity as code 2, but onPreExecute builds no dialog for
     * it; onPostExecute delivers to the same callBackData.
     */
    public GetNetworkDataTask(ConcertItemListActivity concertItemListActivity, String tag,String url_link, String nodeName) {
        this.concertItemListActivity = concertItemListActivity;
        this.url_link = url_link;
        this.nodeName = nodeName;
        activity_who = 6;
    }
    /**
     * Routing code 5: the dialog is built and shown at once, and results go to this activity's
     * callBackData.
     */
    public GetNetworkDataTask(TicketCheckActivity ticketCheckActivity, String url_link, String nodeName) {
        this.ticketCheckActivity = ticketCheckActivity;
        this.url_link = url_link;
        this.nodeName = nodeName;
        activity_who = 5;
    }

    /**
     * Routing code 1; like code 5, its dialog is shown immediately in onPreExecute.
     */
    public GetNetworkDataTask(InputManualActivity inputManualActivity, String url_link, String nodeName) {
        this.inputManualActivity = inputManualActivity;
        this.url_link = url_link;
        Log.d("url_link", url_link);
        this.nodeName = nodeName;
        contactList = new ArrayList<>();
        activity_who = 1;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        switch (activity_who) {
            case 1:
                // Built with the activity as context, so the dialog belongs to that window. An
                // activity that is already finishing can make show() fail.
                pDialog = new ProgressDialog(inputManualActivity);
                pDialog.setCancelable(false);
                pDialog.setTitle(inputManualActivity.getResources().getString(R.string.gndt_dialog_info_title));
                pDialog.setMessage(inputManualActivity.getResources().getString(R.string.gndt_dialog_info_loading));
                pDialog.show();
                break;
            case 2:
                // For code 2, and for code 3 below, the dialog is only built, not shown. Its
                // isShowing() stays false, so the later dismiss checks skip it.
                pDialog = new ProgressDialog(concertItemListActivity);
                pDialog.setCancelable(false);
                pDialog.setTitle(concertItemListActivity.getResources().getString(R.string.gndt_dialog_info_title));
                pDialog.setMessage(concertItemListActivity.getResources().getString(R.string.gndt_dialog_info_loading));
                break;
            case 3:
                pDialog = new ProgressDialog(splashLogoActivity);
                pDialog.setCancelable(false);
                pDialog.setTitle(splashLogoActivity.getResources().getString(R.string.gndt_dialog_info_title));
                pDialog.setMessage(splashLogoActivity.getResources().getString(R.string.gndt_dialog_info_loading));
                break;
            case 4:
                break;
            case 5:
                pDialog = new ProgressDialog(ticketCheckActivity);
                pDialog.setCancelable(false);
                pDialog.setTitle(ticketCheckActivity.getResources().getString(R.string.gndt_dialog_info_title));
                pDialog.setMessage(ticketCheckActivity.getResources().getString(R.string.gndt_dialog_info_loading));
                pDialog.show();
                break;
        }


    }

    @Override
    protected ArrayList doInBackground(String... strings) {

        //initialize
        String responseBody = "";
        int error_code = 0; // 0 - OK, 1 - HTTP response not OK, 2 - Unknown host, 3 - SocketTimeout, 4 - Other error, 5 - JSONException
        // These four models are used only as error carriers: when the download fails, the one
        // matching nodeName gets the error code and becomes the sole list element.
        AppNetworkSplashLogoDataModel appNetworkSplashLogoDataModel = new AppNetworkSplashLogoDataModel();
        AppNetworkConcertItemDataModel appNetworkConcertItemDataModel = new AppNetworkConcertItemDataModel();
        AppNetworkSeatDataModel appNetworkSeatDataModel = new AppNetworkSeatDataModel();
        AppNetworkPickerDataModel appNetworkPickerDataModel = new AppNetworkPickerDataModel();

        // A malformed URL, or a failure to open or configure the connection below, returns null.
        // The caller's callBackData is then not invoked for this run; onPostExecute only closes
        // the loading dialog.
        try {
            url = new URL(url_link);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        try {

            // openConnection only prepares the object; no network traffic happens yet. DNS
            // failures and connect timeouts therefore surface at getResponseCode in the next try
            // block, not here.
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setConnectTimeout(CONNECTION_TIMEOUT);
            conn.setRequestMethod("GET");
            // Plain GET with no request body. Only the read timeout and connect timeout limit how
            // long the request can hang.
            conn.setDoOutput(false);

        } catch (ProtocolException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        try {

            // getResponseCode is what actually connects and sends the request. Only status 200
            // reads the body; any other status, such as 404 or 500, sets code 1 and leaves
            // responseBody as "".
            switch (conn.getResponseCode()) {
                case HttpURLConnection.HTTP_OK:
                    InputStream inputStream = conn.getInputStream();
                    // The InputStreamReader is built without a charset, so the default one, UTF-8
                    // on Android, decodes the bytes.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    // readLine drops line terminators and the lines are joined without separators.
                    // JSON tolerates this because newlines outside strings are only whitespace.
                    // Example: "{\n\"a\":1\n}" becomes "{\"a\":1}".
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    System.currentTimeMillis();
                    responseBody = sb.toString();

                    error_code = 0;
                    break;
                default:
                    error_code = 1;
                    break;
            }

        } catch (UnknownHostException e) {
            error_code = 2;
        } catch (SocketTimeoutException e) {
            error_code = 3;
        } catch (
                Exception e) {
            e.printStackTrace();
            error_code = 4;
            Log.d("http_okHttpError", "2 : " + e);
        } finally {
            // Runs on every outcome, including failed reads, so the connection is released before
            // parsing starts.
            conn.disconnect();
        }
        // nodeName picks the parser and, except for "intro", is also the key of the JSON array
        // that is read. It must not be null, since a switch on a null String throws. An unmatched
        // name returns null, for which onPostExecute only closes the loading dialog. On a network
        // error each branch returns a one-element list whose model holds the error code, so
        // callers check the first element's error code.
        switch (nodeName) {
            // Success fills the list through json_intro. The later return then hands back that
            // list, which holds either the parsed model or a code-5 model.
            case "intro":
                if (error_code == 0) {
                    json_intro(responseBody);
                } else {
                    appNetworkSplashLogoDataModel.setError_code(error_code);
                    appNetworkSplashLogoDataModelArrayList.add(appNetworkSplashLogoDataModel);
                    return appNetworkSplashLogoDataModelArrayList;
                }
                return appNetworkSplashLogoDataModelArrayList;
            case "concert":
                if (error_code == 0) {
                    json_concert(responseBody);
                } else {
                    appNetworkConcertItemDataModel.setError_code(error_code);
                    appNetworkConcertItemDataModelArrayList.add(appNetworkConcertItemDataModel);
                    return appNetworkConcertItemDataModelArrayList;
                }
                return appNetworkConcertItemDataModelArrayList;
            // The switch for seat data is recorded in GlobalData before parsing starts, so it
            // stays set even if parsing then fails with code 5.
            case "seatdata":
                if (error_code == 0) {
                    globalData.setNetworkSwitch(globalData.NETWORK_SWITCH_SEAT_DATA);
                    json_seatdata(responseBody);
                } else {
                    appNetworkSeatDataModel.setError_code(error_code);
                    appNetworkSeatDataModelArrayList.add(appNetworkSeatDataModel);
                    return appNetworkSeatDataModelArrayList;
                }
                return appNetworkSeatDataModelArrayList;
            // Like "seatdata", this records its network switch in GlobalData first, then parses
            // each array element into a picker model.
            case "PickerInfo":
                if (error_code == 0) {
                    globalData.setNetworkSwitch(globalData.NETWORK_SWITCH_PICKER_DATA);
                    json_pickerinfo(responseBody);
                } else {
                    appNetworkPickerDataModel.setError_code(error_code);
                    appNetworkPickerDataModelArrayList.add(appNetworkPickerDataModel);
                    return appNetworkPickerDataModelArrayList;
                }
                return appNetworkPickerDataModelArrayList;
        }

        return null;
    }

    @Override
    protected void onPostExecute(ArrayList returnData) {
        // Null or empty results reach no callback and only close the loading dialog. An empty
        // list comes from a JSON array of length zero.
        if (returnData != null && !returnData.isEmpty()) {
            switch (activity_who) {
                case 1:
                    // isFinishing guards the dismiss because the dialog's window belongs to this
                    // activity. The callback on the next line is still called on a finishing
                    // activity.
                    if (!inputManualActivity.isFinishing()) {
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                    // Receives the whole list. Error details sit inside the first element's error
                    // code, and it is the receiver's job to check it.
                    inputManualActivity.callBackData(returnData);
                    break;
                case 2:
                    if (!concertItemListActivity.isFinishing()) {
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                    concertItemListActivity.callBackData(returnData);
                    break;

                // Splash results reach callBackData even though this dialog was never shown; the
                // dismiss branch just finds isShowing false.
                case 3:
                    if (!splashLogoActivity.isFinishing()) {
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                    splashLogoActivity.callBackData(returnData);
                    break;

                case 4:

                    break;
                case 5:
                    if (!ticketCheckActivity.isFinishing()) {
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                    ticketCheckActivity.callBackData(returnData);
                    break;
                // Same target activity as case 2. Because no dialog exists for code 6, pDialog is
                // null here and only the callback runs.
                case 6:
                    if (!concertItemListActivity.isFinishing()) {
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                    concertItemListActivity.callBackData(returnData);
                    break;

            }
        } else if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Reads the object under the "intro" key. Every field read with getString or getJSONArray is
     * required: a missing key throws JSONException, and the result becomes a single model carrying
     * only error code 5. getString also turns numbers and booleans into text, so a value of 3
     * becomes "3". Only "app_main_notice" may be absent. On success exactly one model is appended.
     */
    public void json_intro(String jsonString) {
        JSONArray app_version = null;
        JSONArray app_main_notice = null;
        AppNetworkSplashLogoDataModel appNetworkSplashLogoDataModel = new AppNetworkSplashLogoDataModel();
        if (jsonString != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString).getJSONObject("intro");
                String app_main_url = jsonObject.getString("app_main_url");
                String app_artist_url = jsonObject.getString("app_artist_url");
                String app_sub1_url = jsonObject.getString("app_sub1_url");
                String app_sub2_url = jsonObject.getString("app_sub2_url");
                String app_concert_list_url = jsonObject.getString("app_concert_list_url");
                String app_intro_ver_url = jsonObject.getString("app_intro_ver_url");
                String app_version_control = jsonObject.getString("app_version_control");
                // Must be a JSON array. A string or number under "app_version" throws and turns
                // the whole response into error code 5.
                app_version = jsonObject.getJSONArray("app_version");
                String app_android_version = jsonObject.getString("app_android_version");
                String app_android_url_market = jsonObject.getString("app_android_url_market");
                String app_notice_concert_status = jsonObject.getString("app_notice_concert_status");
                String app_notice_concert_text = jsonObject.getString("app_notice_concert_text");
                String app_notice_self_status = jsonObject.getString("app_notice_self_status");
                String app_notice_self_text = jsonObject.getString("app_notice_self_text");
                String app_image_concertlist_url = jsonObject.getString("app_image_concertlist_url");
                String app_livestream_control = jsonObject.getString("app_livestream_control");
                String app_livestream_concertid = jsonObject.getString("app_livestream_concertid");
                JSONArray emptyMainNotice = new JSONArray();
                // The empty-array fallback is assigned to the local variable only. The setter
                // below is called just when the key exists, so without the key the model keeps
                // whatever default it has.
                if ((jsonObject.has("app_main_notice"))) {
                    app_main_notice = jsonObject.getJSONArray("app_main_notice");
                } else {
                    app_main_notice = emptyMainNotice;
                }
                appNetworkSplashLogoDataModel.setApp_main_url(app_main_url);
                appNetworkSplashLogoDataModel.setApp_artist_url(app_artist_url);
                appNetworkSplashLogoDataModel.setApp_sub1_url(app_sub1_url);
                appNetworkSplashLogoDataModel.setApp_sub2_url(app_sub2_url);
                appNetworkSplashLogoDataModel.setApp_concert_list_url(app_concert_list_url);
                appNetworkSplashLogoDataModel.setApp_intro_ver_url(app_intro_ver_url);
                appNetworkSplashLogoDataModel.setApp_version_control(app_version_control);
                appNetworkSplashLogoDataModel.setApp_version(app_version);
                appNetworkSplashLogoDataModel.setApp_android_version(app_android_version);
                appNetworkSplashLogoDataModel.setApp_android_url_market(app_android_url_market);
                appNetworkSplashLogoDataModel.setApp_notice_concert_status(app_notice_concert_status);
                appNetworkSplashLogoDataModel.setApp_notice_concert_text(app_notice_concert_text);
                appNetworkSplashLogoDataModel.setApp_notice_self_status(app_notice_self_status);
                appNetworkSplashLogoDataModel.setApp_notice_self_text(app_notice_self_text);
                appNetworkSplashLogoDataModel.setApp_image_concertlist_url(app_image_concertlist_url);
                appNetworkSplashLogoDataModel.setApp_liveStream_control(app_livestream_control);
                appNetworkSplashLogoDataModel.setApp_liveStream_concertId(app_livestream_concertid);
                if (jsonObject.has("app_main_notice")) {
                    appNetworkSplashLogoDataModel.setApp_main_notice(app_main_notice);
                }
                // Appended only after every read succeeded. Any exception above happens before the
                // first setter, so a failing response never yields a half-filled model.
                appNetworkSplashLogoDataModelArrayList.add(appNetworkSplashLogoDataModel);
            } catch (JSONException e) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                appNetworkSplashLogoDataModel.setError_code(5);
                appNetworkSplashLogoDataModelArrayList.add(appNetworkSplashLogoDataModel);
                Log.e(TAG, "Json parsing error: " + e.getMessage());
            }
        } else {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            appNetworkSplashLogoDataModel.setError_code(5);

            appNetworkSplashLogoDataModelArrayList.add(appNetworkSplashLogoDataModel);
        }
    }

    /**
     * Reads the array stored under nodeName ("concert") and turns each element into one model, so
     * a three-element array gives three models in the same order. Each element must hold all
     * fourteen keys read below. A missing key throws, which ends the loop at that element.
     */
    public void json_concert(String jsonString) {
        AppNetworkConcertItemDataModel appNetworkConcertItemDataModel = new AppNetworkConcertItemDataModel();
        if (jsonString != null) {
            try {
                JSONArray jsonArray = (new JSONObject(jsonString)).getJSONArray(nodeName);
                // A zero-length array adds nothing, so the returned list is empty and
                // onPostExecute delivers no callback.
                if (jsonArray != null && jsonArray.length() > 0)
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A fresh model per element keeps list entries independent. It also means
                        // that when an element throws partway, this partly filled instance is what
                        // the catch block marks with code 5.
                        appNetworkConcertItemDataModel = new AppNetworkConcertItemDataModel();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String concert_id = jsonObject.getString("concert_id");
                        String concert_artist = jsonObject.getString("concert_artist");
                        String concert_device = jsonObject.getString("concert_device");
                        String concert_name = jsonObject.getString("concert_name");
                        String concert_date = jsonObject.getString("concert_date");
                        String concert_time = jsonObject.getString("concert_time");
                        String concert_location = jsonObject.getString("concert_location");
                        String concert_countrycode = jsonObject.getString("concert_countrycode");
                        String seatdata_existence = jsonObject.getString("seatdata_existence");
                        String seatdata_existencedate = jsonObject.getString("seatdata_existencedate");
                        String inputtype_qr = jsonObject.getString("inputtype_qr");
                        String picker_url = jsonObject.getString("picker_url");
                        String app_image_poster1_url = jsonObject.getString("app_image_poster1_url");
                        String app_image_poster2_url = jsonObject.getString("app_image_poster2_url");
                        appNetworkConcertItemDataModel.setConcert_id(concert_id);
                        appNetworkConcertItemDataModel.setConcert_artist(concert_artist);
                        appNetworkConcertItemDataModel.setConcert_device(concert_device);
                        appNetworkConcertItemDataModel.setConcert_name(concert_name);
                        appNetworkConcertItemDataModel.setConcert_date(concert_date);
                        appNetworkConcertItemDataModel.setConcert_time(concert_time);
                        appNetworkConcertItemDataModel.setConcert_location(concert_location);
                        appNetworkConcertItemDataModel.setConcert_countrycode(concert_countrycode);
                        appNetworkConcertItemDataModel.setSeatdata_existence(seatdata_existence);
                        appNetworkConcertItemDataModel.setSeatdata_existencedate(seatdata_existencedate);
                        appNetworkConcertItemDataModel.setInputtype_qr(inputtype_qr);
                        appNetworkConcertItemDataModel.setPicker_url(picker_url);
                        appNetworkConcertItemDataModel.setApp_image_poster1_url(app_image_poster1_url);
                        appNetworkConcertItemDataModel.setApp_image_poster2_url(app_image_poster2_url);
                        // Tags each model with the request key, so a receiver handling several
                        // request kinds can tell them apart.
                        appNetworkConcertItemDataModel.setNodename(nodeName);
                        appNetworkConcertItemDataModelArrayList.add(appNetworkConcertItemDataModel);
                    }
            } catch (JSONException e) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                appNetworkConcertItemDataModel.setError_code(5);
                appNetworkConcertItemDataModelArrayList.add(appNetworkConcertItemDataModel);
                Log.e(TAG, "Json parsing error: " + e.getMessage());
            }
        } else {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            appNetworkConcertItemDataModel.setError_code(5);
            appNetworkConcertItemDataModelArrayList.add(appNetworkConcertItemDataModel);
            Log.e(TAG, "Couldn't get json from server no data");
        }
    }

    /**
     * Parses each element of the array under nodeName ("seatdata") into a seat model. Along the
     * way it also publishes the raw values and the model to GlobalData. Each element needs "id",
     * "concertno", "a1" to "a59", "barcodeid", "desc" and "data1" to "data10"; any missing key
     * ends parsing with code 5.
     */
    public void json_seatdata(String jsonString) {

        AppNetworkSeatDataModel appNetworkSeatDataModel = new AppNetworkSeatDataModel();
        if (jsonString != null) {
            try {
                JSONArray jsonArray = (new JSONObject(jsonString)).getJSONArray(nodeName);
                if (jsonArray != null && jsonArray.length() > 0) {
                    // A single 60-slot array is created before the loop and refilled for every
                    // element. GlobalData is handed the same instance each time, so after the loop
                    // its contents are the last element's values.
                    String[] seatDataArray = new String[60];

                    for (int i = 0; i < jsonArray.length(); i++) {
                        appNetworkSeatDataModel = new AppNetworkSeatDataModel();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String id = jsonObject.getString("id");
                        // Slot 0 holds "concertno" and slot i holds key "a"+i for i from 1 to 59,
                        // so the array is full after one element.
                        String concertno = seatDataArray[0] = jsonObject.getString("concertno");
                        String a1 = seatDataArray[1] = jsonObject.getString("a1");
                        String a2 = seatDataArray[2] = jsonObject.getString("a2");
                        String a3 = seatDataArray[3] = jsonObject.getString("a3");
                        String a4 = seatDataArray[4] = jsonObject.getString("a4");
                        String a5 = seatDataArray[5] = jsonObject.getString("a5");
                        String a6 = seatDataArray[6] = jsonObject.getString("a6");
                        String a7 = seatDataArray[7] = jsonObject.getString("a7");
                        String a8 = seatDataArray[8] = jsonObject.getString("a8");
                        String a9 = seatDataArray[9] = jsonObject.getString("a9");
                        String a10 = seatDataArray[10] = jsonObject.getString("a10");
                        String a11 = seatDataArray[11] = jsonObject.getString("a11");
                        String a12 = seatDataArray[12] = jsonObject.getString("a12");
                        String a13 = seatDataArray[13] = jsonObject.getString("a13");
                        String a14 = seatDataArray[14] = jsonObject.getString("a14");
                        String a15 = seatDataArray[15] = jsonObject.getString("a15");
                        String a16 = seatDataArray[16] = jsonObject.getString("a16");
                        String a17 = seatDataArray[17] = jsonObject.getString("a17");
                        String a18 = seatDataArray[18] = jsonObject.getString("a18");
                        String a19 = seatDataArray[19] = jsonObject.getString("a19");
                        String a20 = seatDataArray[20] = jsonObject.getString("a20");
                        String a21 = seatDataArray[21] = jsonObject.getString("a21");
                        String a22 = seatDataArray[22] = jsonObject.getString("a22");
                        String a23 = seatDataArray[23] = jsonObject.getString("a23");
                        String a24 = seatDataArray[24] = jsonObject.getString("a24");
                        String a25 = seatDataArray[25] = jsonObject.getString("a25");
                        String a26 = seatDataArray[26] = jsonObject.getString("a26");
                        String a27 = seatDataArray[27] = jsonObject.getString("a27");
                        String a28 = seatDataArray[28] = jsonObject.getString("a28");
                        String a29 = seatDataArray[29] = jsonObject.getString("a29");
                        String a30 = seatDataArray[30] = jsonObject.getString("a30");
                        String a31 = seatDataArray[31] = jsonObject.getString("a31");
                        String a32 = seatDataArray[32] = jsonObject.getString("a32");
                        String a33 = seatDataArray[33] = jsonObject.getString("a33");
                        String a34 = seatDataArray[34] = jsonObject.getString("a34");
                        String a35 = seatDataArray[35] = jsonObject.getString("a35");
                        String a36 = seatDataArray[36] = jsonObject.getString("a36");
                        String a37 = seatDataArray[37] = jsonObject.getString("a37");
                        String a38 = seatDataArray[38] = jsonObject.getString("a38");
                        String a39 = seatDataArray[39] = jsonObject.getString("a39");
                        String a40 = seatDataArray[40] = jsonObject.getString("a40");
                        String a41 = seatDataArray[41] = jsonObject.getString("a41");
                        String a42 = seatDataArray[42] = jsonObject.getString("a42");
                        String a43 = seatDataArray[43] = jsonObject.getString("a43");
                        String a44 = seatDataArray[44] = jsonObject.getString("a44");
                        String a45 = seatDataArray[45] = jsonObject.getString("a45");
                        String a46 = seatDataArray[46] = jsonObject.getString("a46");
                        String a47 = seatDataArray[47] = jsonObject.getString("a47");
                        String a48 = seatDataArray[48] = jsonObject.getString("a48");
                        String a49 = seatDataArray[49] = jsonObject.getString("a49");
                        String a50 = seatDataArray[50] = jsonObject.getString("a50");
                        String a51 = seatDataArray[51] = jsonObject.getString("a51");
                        String a52 = seatDataArray[52] = jsonObject.getString("a52");
                        String a53 = seatDataArray[53] = jsonObject.getString("a53");
                        String a54 = seatDataArray[54] = jsonObject.getString("a54");
                        String a55 = seatDataArray[55] = jsonObject.getString("a55");
                        String a56 = seatDataArray[56] = jsonObject.getString("a56");
                        String a57 = seatDataArray[57] = jsonObject.getString("a57");
                        String a58 = seatDataArray[58] = jsonObject.getString("a58");
                        String a59 = seatDataArray[59] = jsonObject.getString("a59");
                        // Called once per element with the same array, before the remaining keys
                        // are read. A failure on "barcodeid" or later therefore leaves GlobalData
                        // with this element's slot values.
                        globalData.setSeatDataArray(seatDataArray);
                        String barcodeid = jsonObject.getString("barcodeid");
                        String desc = jsonObject.getString("desc");
                        String data1 = jsonObject.getString("data1");
                        String data2 = jsonObject.getString("data2");
                        String data3 = jsonObject.getString("data3");
                        String data4 = jsonObject.getString("data4");
                        String data5 = jsonObject.getString("data5");
                        String data6 = jsonObject.getString("data6");
                        String data7 = jsonObject.getString("data7");
                        String data8 = jsonObject.getString("data8");
                        String data9 = jsonObject.getString("data9");
                        String data10 = jsonObject.getString("data10");
                        appNetworkSeatDataModel.setId(id);
                        appNetworkSeatDataModel.setConcertno(concertno);
                        // The a-keys map to setters in pairs with the order swapped: a1 goes to X2
                        // and a2 to X1, a3 to X2e and a4 to X1e. a5 to a8 follow the same pattern
                        // for Y.
                        appNetworkSeatDataModel.setX2(a1);
                        appNetworkSeatDataModel.setX1(a2);
                        appNetworkSeatDataModel.setX2e(a3);
                        appNetworkSeatDataModel.setX1e(a4);
                        appNetworkSeatDataModel.setY2(a5);
                        appNetworkSeatDataModel.setY1(a6);
                        appNetworkSeatDataModel.setY2e(a7);
                        appNetworkSeatDataModel.setY1e(a8);
                        appNetworkSeatDataModel.setTextx(a9);
                        appNetworkSeatDataModel.setTextxe(a10);
                        appNetworkSeatDataModel.setTexty(a11);
                        // a12 and a13 feed Gx and Gy. a14 to a53 map to G1 to G40 with an offset
                        // of 13, so a20 sets G7 and a53 sets G40. a54 to a59 fill the second and
                        // third text triples.
                        appNetworkSeatDataModel.setGx(a12);
                        appNetworkSeatDataModel.setGy(a13);
                        appNetworkSeatDataModel.setG1(a14);
                        appNetworkSeatDataModel.setG2(a15);
                        appNetworkSeatDataModel.setG3(a16);
                        appNetworkSeatDataModel.setG4(a17);
                        appNetworkSeatDataModel.setG5(a18);
                        appNetworkSeatDataModel.setG6(a19);
                        appNetworkSeatDataModel.setG7(a20);
                        appNetworkSeatDataModel.setG8(a21);
                        appNetworkSeatDataModel.setG9(a22);
                        appNetworkSeatDataModel.setG10(a23);
                        appNetworkSeatDataModel.setG11(a24);
                        appNetworkSeatDataModel.setG12(a25);
                        appNetworkSeatDataModel.setG13(a26);
                        appNetworkSeatDataModel.setG14(a27);
                        appNetworkSeatDataModel.setG15(a28);
                        appNetworkSeatDataModel.setG16(a29);
                        appNetworkSeatDataModel.setG17(a30);
                        appNetworkSeatDataModel.setG18(a31);
                        appNetworkSeatDataModel.setG19(a32);
                        appNetworkSeatDataModel.setG20(a33);
                        appNetworkSeatDataModel.setG21(a34);
                        appNetworkSeatDataModel.setG22(a35);
                        appNetworkSeatDataModel.setG23(a36);
                        appNetworkSeatDataModel.setG24(a37);
                        appNetworkSeatDataModel.setG25(a38);
                        appNetworkSeatDataModel.setG26(a39);
                        appNetworkSeatDataModel.setG27(a40);
                        appNetworkSeatDataModel.setG28(a41);
                        appNetworkSeatDataModel.setG29(a42);
                        appNetworkSeatDataModel.setG30(a43);
                        appNetworkSeatDataModel.setG31(a44);
                        appNetworkSeatDataModel.setG32(a45);
                        appNetworkSeatDataModel.setG33(a46);
                        appNetworkSeatDataModel.setG34(a47);
                        appNetworkSeatDataModel.setG35(a48);
                        appNetworkSeatDataModel.setG36(a49);
                        appNetworkSeatDataModel.setG37(a50);
                        appNetworkSeatDataModel.setG38(a51);
                        appNetworkSeatDataModel.setG39(a52);
                        appNetworkSeatDataModel.setG40(a53);
                        appNetworkSeatDataModel.setTextx2(a54);
                        appNetworkSeatDataModel.setTextxe2(a55);
                        appNetworkSeatDataModel.setTexty2(a56);
                        appNetworkSeatDataModel.setTextx3(a57);
                        appNetworkSeatDataModel.setTextxe3(a58);
                        appNetworkSeatDataModel.setTexty3(a59);
                        appNetworkSeatDataModel.setBarcodeid(barcodeid);
                        appNetworkSeatDataModel.setDesc(desc);
                        appNetworkSeatDataModel.setSdata1(data1);
                        appNetworkSeatDataModel.setSdata2(data2);
                        appNetworkSeatDataModel.setSdata3(data3);
                        appNetworkSeatDataModel.setSdata4(data4);
                        appNetworkSeatDataModel.setSdata5(data5);
                        appNetworkSeatDataModel.setSdata6(data6);
                        appNetworkSeatDataModel.setSdata7(data7);
                        appNetworkSeatDataModel.setSdata8(data8);
                        appNetworkSeatDataModel.setSdata9(data9);
                        appNetworkSeatDataModel.setSdata10(data10);
                        // The node name is stored in the model for the same reason as in
                        // json_concert: receivers can tell which request produced it.
                        appNetworkSeatDataModel.setNodename(nodeName);

                        // Overwritten on every pass, so GlobalData ends up holding the model of
                        // the last element parsed successfully.
                        globalData.setSeatDataModel(appNetworkSeatDataModel);
                        appNetworkSeatDataModelArrayList.add(appNetworkSeatDataModel);
                    }
                }
            } catch (JSONException e) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                appNetworkSeatDataModel.setError_code(5);
                appNetworkSeatDataModelArrayList.add(appNetworkSeatDataModel);
                Log.e(TAG, "Json parsing error: " + e.getMessage());
            }
        } else {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            appNetworkSeatDataModel.setError_code(5);
            appNetworkSeatDataModelArrayList.add(appNetworkSeatDataModel);
            Log.e(TAG, "Couldn't get json from server no data");
        }
    }

    /**
     * Parses each element of the array under nodeName ("PickerInfo") into one picker model. The
     * model holds ten labels and ten option matrices. Unlike the other parsers, the per-element
     * keys are read with opt* calls and never throw. Only a body that is not a JSON object, or a
     * missing or mistyped top-level array, gives error code 5.
     */
    public void json_pickerinfo(String jsonString) {
        AppNetworkPickerDataModel appNetworkPickerDataModel = new AppNetworkPickerDataModel();
        if (jsonString != null) {
            JSONArray jsonArray;
            try {
                jsonArray = (new JSONObject(jsonString)).getJSONArray(nodeName);
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        appNetworkPickerDataModel = new AppNetworkPickerDataModel();
                        ArrayList<String> picker_label_array = new ArrayList<>();
                        // A raw list of String[][] values, one per PickerArrayN. An entry is null
                        // when that key is absent or is not an array.
                        ArrayList picker_matrix_array = new ArrayList();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // optString returns "" for a missing label, so the label list always has
                        // ten entries even when the server sends fewer pickers.
                        picker_label_array.add(jsonObject.optString("PickerLabel1"));
                        // Each matrix is built row by row from its JSON array by toMatrixArray,
                        // which splits "label:value" strings. Labels and matrices share positions,
                        // so index 0 in each list belongs to picker 1.
                        picker_matrix_array.add(toMatrixArray(jsonObject.optJSONArray("PickerArray1")));

                        picker_label_array.add(jsonObject.optString("PickerLabel2"));
                        picker_matrix_array.add(toMatrixArray(jsonObject.optJSONArray("PickerArray2")));

                        picker_label_array.add(jsonObject.optString("PickerLabel3"));
                        picker_matrix_array.add(toMatrixArray(jsonObject.optJSONArray("PickerArray3")));

                        picker_label_array.add(jsonObject.optString("PickerLabel4"));
                        picker_matrix_array.add(toMatrixArray(jsonObject.optJSONArray("PickerArray4")));

                        picker_label_array.add(jsonObject.optString("PickerLabel5"));
                        picker_matrix_array.add(toMatrixArray(jsonObject.optJSONArray("PickerArray5")));

                        picker_label_array.add(jsonObject.optString("PickerLabel6"));
                        picker_matrix_array.add(toMatrixArray(jsonObject.optJSONArray("PickerArray6")));

                        picker_label_array.add(jsonObject.optString("PickerLabel7"));
                        picker_matrix_array.add(toMatrixArray(jsonObject.optJSONArray("PickerArray7")));

                        picker_label_array.add(jsonObject.optString("PickerLabel8"));
                        picker_matrix_array.add(toMatrixArray(jsonObject.optJSONArray("PickerArray8")));

                        picker_label_array.add(jsonObject.optString("PickerLabel9"));
                        picker_matrix_array.add(toMatrixArray(jsonObject.optJSONArray("PickerArray9")));

                        picker_label_array.add(jsonObject.optString("PickerLabel10"));
                        picker_matrix_array.add(toMatrixArray(jsonObject.optJSONArray("PickerArray10")));

                        appNetworkPickerDataModel.setPicker_label(picker_label_array);
                        appNetworkPickerDataModel.setPicker_matrix(picker_matrix_array);
                        appNetworkPickerDataModel.setNodeName(nodeName);
                        appNetworkPickerDataModelArrayList.add(appNetworkPickerDataModel);

                        // Logs the array length and the raw element on each pass, for inspecting
                        // what the server sent.
                        Log.d("network", "ContectsLength:" + jsonArray.length() + "/DATA2:" + jsonObject.toString());

                    } //end of for
                }
            } catch (JSONException e) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                appNetworkPickerDataModel.setError_code(5);
                appNetworkPickerDataModelArrayList.add(appNetworkPickerDataModel);
                Log.e(TAG, "Json parsing error: " + e.getMessage());
            }
        } else {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            appNetworkPickerDataModel.setError_code(5);
            appNetworkPickerDataModelArrayList.add(appNetworkPickerDataModel);
            Log.e(TAG, "Couldn't get json from server no data");
        }
    }


    /**
     * Converts each array element to text with optString, so [ "a", 1 ] becomes { "a", "1" }. A
     * null array gives null rather than an empty array.
     */
    public static String[] toStringArray(JSONArray array) {
        if (array == null)
            return null;

        final int length = array.length();
        final String[] stringArray = new String[length];
        for (int i = 0; i < length; i++) {
            stringArray[i] = array.optString(i);
        }
        return stringArray;
    }

    /**
     * Turns a JSON array of strings into one row per element. A null input returns null, which
     * json_pickerinfo stores as the matrix for that picker.
     */
    public static String[][] toMatrixArray(JSONArray array) {
        if (array == null)
            return null;
        final int length = array.length();
        final String[] stringArray = new String[length];
        for (int i = 0; i < length; i++) {
            stringArray[i] = array.optString(i);
        }
        // Row index into tempmatrix; it advances once per element, so row n always matches element
        // n.
        int n=0;
        // "label:value" entries are split; plain entries serve as both label and value
        String[][] tempmatrix = new String[length][2];
        for(String sentence : stringArray) {
            // matches() must cover the whole string, so this holds for any entry with a colon and
            // no line break. split then replaces the preallocated row with its own array. As a
            // result "x:y:z" gives a three-element row, ":y" gives {"", "y"}, and "x:" gives the
            // one-element row {"x"} because split drops trailing empty strings.
            if(sentence.matches(".*[:].*")){
                tempmatrix[n] = sentence.split(":");
            }else{
                // Entries without a colon fill both slots of the preallocated two-element row, so
                // such rows always have a label and a value.
                tempmatrix[n][0] = sentence;
                tempmatrix[n][1] = sentence;

            }
            n++ ;
        }
        // deepToString prints nested rows, making the parsed matrix visible in the log.
        Log.d("Matrix", "matrix : " + Arrays.deepToString(tempmatrix));
        return tempmatrix;
    }



}
