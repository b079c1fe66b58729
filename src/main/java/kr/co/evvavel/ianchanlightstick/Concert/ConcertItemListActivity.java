/*
 * Shows the concert list as swipeable pages and lets the user choose a concert and an entry
 * method, manual or barcode. onCreate applies the saved language, builds the pager through init
 * and starts a network task for the concert list. callBackData then takes a list: while
 * barcodeStatus is false it swaps the list in and reruns init. Selecting a page stores the concert
 * id in the shared GlobalData and reshapes the button row to match the concert's input type. A
 * barcode press launches the scanner, and onActivityResult turns the scanned text into a seat-data
 * request; callBackData, now in seat mode, either opens the result screen or shows a dialog.
 */
package kr.co.evvavel.ianchanlightstick.Concert;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.Locale;

import kr.co.evvavel.ianchanlightstick.Global.GlobalApp;
import kr.co.evvavel.ianchanlightstick.Global.GlobalData;
import kr.co.evvavel.ianchanlightstick.InputType.BarcodeScannerActivity;
import kr.co.evvavel.ianchanlightstick.InputType.InputManualActivity;
import kr.co.evvavel.ianchanlightstick.Network.AppNetworkConcertItemDataModel;
import kr.co.evvavel.ianchanlightstick.Network.AppNetworkSeatDataModel;
import kr.co.evvavel.ianchanlightstick.Network.GetNetworkDataTask;
import kr.co.evvavel.ianchanlightstick.R;
import kr.co.evvavel.ianchanlightstick.Utils.Dday;
import kr.co.evvavel.ianchanlightstick.Utils.LanguageManager;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class ConcertItemListActivity extends AppCompatActivity implements ConcertItemListAdapter.OnItemClickListener {
    GlobalApp globalApp = GlobalApp.getInstance();
    GlobalData globalData = GlobalData.getInstance();
    private Context mContext;
    ImageView ib_backButton;
    Button bt_concertItemList_barcode, bt_concertItemList_manual;
    ViewPager2 locationsViewPager;
    IndicatorView indicator_view;
    View short_line;
    // For View Page
    private ConcertItemListAdapter concertItemListAdapter;
    Dialog alertDialog_wrong_seat_data, alertDialog_server_error;

    /**
     * The adapter built in init holds this same list object. callBackData replaces the field with
     * a new list, so init must run again to give the pager a matching adapter.
     */
    ArrayList<AppNetworkConcertItemDataModel> appNetworkConcertItemDataModelList = new ArrayList<>();
    ArrayList<AppNetworkSeatDataModel> appNetworkSeatDataModelArrayList = new ArrayList<>();
    String concert_url = globalApp.url_app_concert_list;
    String nodeName_concert = "concert";
    /**
     * Holds the current page's "true" or "false" string from getInputtype_qr and decides whether
     * the barcode button is shown.
     */
    String inputType_qr = "";
    /**
     * Picks the meaning of the list passed to callBackData: false means concert items, true means
     * seat data. Once a scan sets it, nothing shown here sets it back to false.
     */
    boolean barcodeStatus = false;
    public Locale language = null;
    int language_check = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean language_default_check = Locale.getDefault().getLanguage().equals("zh") && Locale.getDefault().getCountry().equals("TW");
        String lang = LanguageManager.getString(this, "appLang");
        language_check = LanguageManager.getInt(this, "language");
        mContext = getApplicationContext();

        // An empty saved language and any unrecognised code both fall back to Traditional Chinese.
        // "zh" alone maps to Simplified Chinese, while "zh_rtw" and "zh_yue" both map to
        // Traditional.
        if (lang.isEmpty() || lang.equals("")) {
            language = Locale.TRADITIONAL_CHINESE;
        } else {
            if (lang.equals("ko")) {
                language = new Locale("ko");
            } else if (lang.equals("en")) {
                language = new Locale("en");
            } else if (lang.equals("ja")) {
                language = new Locale("ja");
            } else if (lang.equals("zh")) {
                language = Locale.SIMPLIFIED_CHINESE;
            } else if (lang.equals("zh_rtw")) {
                language = Locale.TRADITIONAL_CHINESE;
            } else if (lang.equals("zh_yue")) {
                language = Locale.TRADITIONAL_CHINESE;
            } else if (lang.equals("th")) {
                language = new Locale("th");
            } else {
                language = Locale.TRADITIONAL_CHINESE;
            }
        }

        // Runs before super.onCreate and setContentView, so resources loaded for the layout
        // resolve against the chosen locale. The Configuration read from the application context
        // is changed and then applied to this activity's resources.
        Configuration config = mContext.getResources().getConfiguration();
        config.setLocale(language);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concert_item_list);
        showCustomUI();

        mContext = getApplicationContext();
        // From here on mContext is the activity itself. init passes it to the adapter, where Glide
        // uses it to load posters.
        mContext = this;
        bt_concertItemList_manual = findViewById(R.id.bt_concertitemlist_manual);
        bt_concertItemList_barcode = findViewById(R.id.bt_concertitemlist_barcode);
        ib_backButton = findViewById(R.id.ib_backButton);
        short_line = findViewById(R.id.short_line);

        init();

        bt_function();
        // Requests the list under the node name "concert". Until a list arrives the adapter is
        // empty, and both entry buttons return early.
        new GetNetworkDataTask(ConcertItemListActivity.this, concert_url, nodeName_concert).execute();
    }

    private void showCustomUI() {

        // Lets the layout draw behind the status bar and asks for dark status-bar icons.
        // LAYOUT_STABLE keeps the insets steady when system bars change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void bt_function() {
        bt_concertItemList_manual = findViewById(R.id.bt_concertitemlist_manual);

        bt_concertItemList_manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page index equals the list index because the adapter is backed by this same
                // list. Pressing before the list has loaded does nothing.
                if (appNetworkConcertItemDataModelList.isEmpty()) {
                    return;
                }
                // Adapter binding also writes this GlobalData slot, for whichever page was bound
                // last. Setting it here from the visible page makes the next screen see the chosen
                // concert.
                globalData.setConcertItemDataModel(appNetworkConcertItemDataModelList.get(locationsViewPager.getCurrentItem()));
                globalApp.setSelectedInputType(globalApp.MANUAL_INPUT_TYPE);

                Intent intent = new Intent(getApplicationContext(), InputManualActivity.class);
                // If InputManualActivity is already in the task, it is brought forward instead of
                // a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });

        bt_concertItemList_barcode = findViewById(R.id.bt_concertitemlist_barcode);

        bt_concertItemList_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appNetworkConcertItemDataModelList.isEmpty()) {
                    return;
                }
                globalData.setConcertItemDataModel(appNetworkConcertItemDataModelList.get(locationsViewPager.getCurrentItem()));
                globalApp.setSelectedInputType(globalApp.BARCODE_INPUT_TYPE);
                // Starts the ZXing scan with BarcodeScannerActivity as the capture screen,
                // rotation unlocked. The scanned text comes back through onActivityResult.
                new IntentIntegrator(ConcertItemListActivity.this)
                        .setCaptureActivity(BarcodeScannerActivity.class)
                        .setOrientationLocked(false)
                        .initiateScan();
            }
        });

        ib_backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init() {
        locationsViewPager = findViewById(R.id.locationViewPager);
        // Runs on the first call and again on each callBackData list swap. Each call builds a
        // fresh adapter, a fresh transformer set and another page-change callback.
        concertItemListAdapter = new ConcertItemListAdapter(mContext, appNetworkConcertItemDataModelList);
        concertItemListAdapter.setOnItemClickListener(this);

        locationsViewPager.setAdapter(concertItemListAdapter);
        locationsViewPager.setClipChildren(false);
        locationsViewPager.setClipToPadding(false);
        locationsViewPager.setClipToOutline(true);
        // Keeps up to three pages on each side attached. With clipping off, neighbouring pages can
        // be drawn at the pager's edges.
        locationsViewPager.setOffscreenPageLimit(3);

        // Child 0 of a ViewPager2 is its internal RecyclerView. Turning overscroll off there
        // removes the edge glow when swiping past the first or last concert.
        locationsViewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        indicator_view = findViewById(R.id.indicator_view);
        // setupWithViewPager ties the indicator to the pager's page count and scroll position.
        indicator_view.setSliderColor(getColor(R.color.indicator_color2), getColor(R.color.indicator_color1))
                .setSliderWidth(100)
                .setSliderHeight(10)
                .setSlideMode(0)
                .setIndicatorStyle(4)
                .setupWithViewPager(locationsViewPager);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screens 1536 px wide or wider get no gap between pages. Narrower ones, a 1080-px phone
        // for example, get a 30-px margin.
        if (dm.widthPixels >= 1536) {
            compositePageTransformer.addTransformer(new MarginPageTransformer(0));

        } else if (dm.widthPixels < 1536) {
            compositePageTransformer.addTransformer(new MarginPageTransformer(30));
        }
        // Every width branch sets scale to 1, so this transformer keeps each page at full size
        // whatever its scroll position.
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
                                                    @Override
                                                    public void transformPage(@NonNull View page, float position) {
                                                        float r = 1 - Math.abs(position);
                                                        if (dm.widthPixels >= 1536) {
                                                            page.setScaleY(1f);
                                                        } else if (dm.widthPixels < 1536) {
                                                            page.setScaleY(1f);
                                                            page.setScaleX(1f);
                                                        }
                                                    }
                                                }
        );
        locationsViewPager.setPageTransformer(compositePageTransformer);

        locationsViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // D-Day 계산
                DdaySetup(position);
                // The concert id stored here is what onActivityResult later puts into the
                // seat-data URL as "ci=".
                globalData.setConcertId(appNetworkConcertItemDataModelList.get(position).getConcert_id());
                inputType_qr = appNetworkConcertItemDataModelList.get(position).getInputtype_qr();
                // Example: a concert whose flag is "false" hides the barcode button and the
                // divider, and the manual button takes the one-round background. A "true" flag
                // restores both buttons at equal weight. Any other value leaves the previous
                // layout in place.
                if (inputType_qr.equals("false")) {
                    bt_concertItemList_barcode.setVisibility(View.GONE);
                    bt_concertItemList_manual.setBackgroundResource(R.drawable.bg_bt_one_round_blue);
                    // With the barcode button gone, the manual button fills the whole row.
                    bt_concertItemList_manual.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                    short_line.setVisibility(View.INVISIBLE);
                } else if (inputType_qr.equals("true")) {
                    bt_concertItemList_barcode.setVisibility(View.VISIBLE);
                    bt_concertItemList_manual.setBackgroundResource(R.drawable.bg_bt_right_round_blue);
                    bt_concertItemList_manual.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1));
                    short_line.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    void DdaySetup(int position) {
        // Reads characters 0–3 as the year, 5–6 as the month and 8–9 as the day. concert_date must
        // be at least 10 characters, with digits in those spots.
        int concertYear = Integer.parseInt(appNetworkConcertItemDataModelList.get(position).getConcert_date().substring(0, 4));
        int concertMonth = Integer.parseInt(appNetworkConcertItemDataModelList.get(position).getConcert_date().substring(5, 7));
        int concertDay = Integer.parseInt(appNetworkConcertItemDataModelList.get(position).getConcert_date().substring(8, 10));
        Dday dday = Dday.getInstance();
        dday.caldate(concertYear, concertMonth, concertDay);
    }

    /**
     * The list is raw-typed because it carries either concert items or seat data, depending on
     * barcodeStatus.
     */
    public void callBackData(ArrayList _appNetworkConcertItemDataModelList) {
        if (barcodeStatus == false) {
            appNetworkConcertItemDataModelList = _appNetworkConcertItemDataModelList;
            init();
        } else {
            appNetworkSeatDataModelArrayList = _appNetworkConcertItemDataModelList;
            // The first element is stored in GlobalData before its error code is checked, so it is
            // kept even when the server reports an error.
            globalData.setSeatDataModel((AppNetworkSeatDataModel) _appNetworkConcertItemDataModelList.get(0));
            if (appNetworkSeatDataModelArrayList.get(0).getError_code() == 0) {
                // With error code 0, an id that is the text "null" or empty means the ticket
                // matched no seat. Any other id opens ConcertResultActivity.
                if (appNetworkSeatDataModelArrayList.get(0).getId().equals("null") || appNetworkSeatDataModelArrayList.get(0).getId().equals("")) {
                    showAlertDialog_alertDialog_wrong_seat_data(R.layout.dialog_wrong_seat_data);
                } else {
                    Intent intent = new Intent(getApplicationContext(), ConcertResultActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            } else {
                show_error_code(appNetworkSeatDataModelArrayList.get(0).getError_code());
            }
        }
    }

    void show_error_code(int _error_code) {
        // Code 3 and every other code show the same server-error dialog, with the code appended to
        // its title.
        switch (_error_code) {
            case 3:
                showAlertDialog_alertDialog_server_error(R.layout.dialog_server_error, _error_code);
                break;
            default:
                showAlertDialog_alertDialog_server_error(R.layout.dialog_server_error, _error_code);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In the ZXing integration, a cancelled scan gives null contents, so the seat request is
        // sent only when text was actually read.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result.getContents() != null) {
            barcodeStatus = true;
            globalData.setTicketId(result.getContents());
            // Example: concert id 7 and ticket text ABC give the seat-data base URL followed by
            // "ci=7&ti=ABC". The scanned text is appended exactly as read.
            String url_seatData = globalApp.getUrl_seatData_dataReturn() + "ci=" + globalData.getConcertId() + "&ti=" + globalData.getTicketId();
            // The "Barcode" tag and barcodeStatus being set to true make the list that comes back
            // to callBackData be handled as seat data.
            new GetNetworkDataTask(ConcertItemListActivity.this, "Barcode", url_seatData, "seatdata").execute();
        }
    }

    /**
     * The dialog cannot be dismissed by back press or an outside touch. Only its confirm button
     * closes it.
     */
    private void showAlertDialog_alertDialog_wrong_seat_data(int layout) {
        Button wrong_seat_data_confirm;

        alertDialog_wrong_seat_data = new Dialog(this);
        alertDialog_wrong_seat_data.setContentView(layout);
        alertDialog_wrong_seat_data.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog_wrong_seat_data.setCanceledOnTouchOutside(false);
        alertDialog_wrong_seat_data.setCancelable(false);
        // The window fills the screen with a transparent background, so the inflated layout draws
        // its own card.
        alertDialog_wrong_seat_data.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        alertDialog_wrong_seat_data.getWindow().setGravity(Gravity.CENTER);
        alertDialog_wrong_seat_data.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog_wrong_seat_data.show();

        wrong_seat_data_confirm = alertDialog_wrong_seat_data.findViewById(R.id.wrong_seat_data_dialog_bt_confirm);
        wrong_seat_data_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog_wrong_seat_data.dismiss();
            }
        });
    }

    private void showAlertDialog_alertDialog_server_error(int layout, int error_code) {
        Button server_error_action;

        alertDialog_server_error = new Dialog(this);
        alertDialog_server_error.setContentView(layout);
        // The title is the localized server-dialog title text with the numeric error code
        // appended, e.g. the title text followed by 3.
        alertDialog_server_error.setTitle(getResources().getString(R.string.splash_server_dialog_title_text) + error_code);
        alertDialog_server_error.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog_server_error.setCanceledOnTouchOutside(false);
        alertDialog_server_error.setCancelable(false);
        alertDialog_server_error.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        alertDialog_server_error.getWindow().setGravity(Gravity.CENTER);
        alertDialog_server_error.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog_server_error.show();

        server_error_action = alertDialog_server_error.findViewById(R.id.server_error_dialog_bt_confirm);
        server_error_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog_server_error.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onItemClick(View view, AppNetworkConcertItemDataModel data, int position) {

    }

    @Override
    public ConcertItemListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ConcertItemListAdapter.ViewHolder holder, int position) {

    }
}
