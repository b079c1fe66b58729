/*
 * Shows the app's side menu: it reads the stored app language code, maps it to a Locale and
 * applies it to the resources before inflating the layout, then wires six cards to other screens.
 * onCreate and selected_menu_setup each run the same code-to-Locale mapping; the second also sets
 * current_locale, the suffix that the four web-page cards append to their URLs. The close button
 * and the back key both finish the activity with the same exit animation. The language card
 * finishes this screen after opening the language picker.
 */
package kr.co.evvavel.ianchanlightstick;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.Locale;

import kr.co.evvavel.ianchanlightstick.SideViews.EvvavelWebViewActivity;
import kr.co.evvavel.ianchanlightstick.SideViews.MultiLanguageSelectActivity;
import kr.co.evvavel.ianchanlightstick.SideViews.TicketCheckActivity;
import kr.co.evvavel.ianchanlightstick.Utils.LanguageManager;

public class NavigationActivity extends AppCompatActivity {

    /**
     * Application context, reassigned in both onCreate and selected_menu_setup before its
     * resources' configuration is read.
     */
    Context mContext;
    public String currentLanguage = "";
    public String locale = "";
    /**
     * URL suffix for the web pages; set only in selected_menu_setup and read by the card listeners
     * when clicked, so it holds the last mapped code.
     */
    public String current_locale = "";
    public Locale language = null;
    /**
     * Int stored under the key "language"; reloaded in both setup methods.
     */
    int language_check = 0;

    ImageButton btn_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //언어 불러오기
        Locale systemLocale;
        systemLocale = Locale.getDefault();
        String systemLanguage = systemLocale.getLanguage();
        String country = Locale.getDefault().getCountry();
        //기본 설정 언어를 불러온다.
        String code = LanguageManager.getString(this, "appLang");
        //언어를 선택하라는 창을 잘 띄워줬는지 확인한다.
        language_check = LanguageManager.getInt(this, "language");

        mContext = getApplicationContext();
        // An empty stored code, and any code not listed below, fall back to TRADITIONAL_CHINESE;
        // for example "zh" gives SIMPLIFIED_CHINESE while "zh_rtw" and "zh_yue" both give
        // TRADITIONAL_CHINESE.
        if(code.isEmpty() || code.equals("")){
            language = Locale.TRADITIONAL_CHINESE;
        }else {
            if(code.equals("ko")){
                language = new Locale("ko");
            }else if(code.equals("en")){
                language = new Locale("en");
            }else if(code.equals("ja")){
                language = new Locale("ja");
            }else if(code.equals("zh")){
                language = Locale.SIMPLIFIED_CHINESE;
            }else if (code.equals("zh_rtw")) {
                language = Locale.TRADITIONAL_CHINESE; //대만
            }else if(code.equals("zh_yue")){
                //광둥어는 중국 rmue 또는 zh_tw 를 사용한다..
                language = Locale.TRADITIONAL_CHINESE;
            }else if(code.equals("th")){
                language = new Locale("th");
            }else{
                //선택되지 않은 국가에서 앱에 진입 시 , zh_tw(기본-대만)로 설정한다.
                language = Locale.TRADITIONAL_CHINESE;
            }
        }

        // Applying the locale before super.onCreate and setContentView means the layout inflated
        // below resolves its strings in the chosen language.
        Configuration config = mContext.getResources().getConfiguration();
        config.setLocale(language);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);

        showCustomUI();

        btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing first and then overriding the transition replaces the default close
                // animation: none for the screen revealed, horizon_exit for this one.
                finish();
                overridePendingTransition(R.anim.none,R.anim.horizon_exit);
            }
        });

        selected_menu_setup();
    }

    private void showCustomUI(){
        View decorView = getWindow().getDecorView();
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content draw under the status bar, and
        // LIGHT_STATUS_BAR asks for dark status icons.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
    }


    /**
     * Binds the six menu cards and recomputes language and current_locale from the stored code; it
     * must run after setContentView, since findViewById needs the inflated layout.
     */
    void selected_menu_setup(){
        CardView ticketInformationCard = findViewById(R.id.selected_ticket_information);
        CardView howToUseCard = findViewById(R.id.selected_howtouse);
        CardView languageCard = findViewById(R.id.selected_language);
        CardView qnaCard = findViewById(R.id.selected_qna);
        CardView noticeCard = findViewById(R.id.selected_notice);
        CardView policyCard = findViewById(R.id.selected_policy);

        //언어 불러오기
        Locale systemLocale;
        systemLocale = Locale.getDefault();
        String systemLanguage = systemLocale.getLanguage();
        String country = Locale.getDefault().getCountry();
        //기본 설정 언어를 불러온다.
        String code = LanguageManager.getString(this, "appLang");
        //언어를 선택하라는 창을 잘 띄워줬는지 확인한다.
        language_check = LanguageManager.getInt(this, "language");

        mContext = getApplicationContext();
        // Same mapping as onCreate, plus a URL suffix: for example "zh" sets "zh_hans", "zh_rtw"
        // sets "zh_hant", and empty or unknown codes set "zh_yue" even though the Locale is
        // TRADITIONAL_CHINESE.
        if(code.isEmpty() || code.equals("")){
            language = Locale.TRADITIONAL_CHINESE;
            current_locale = "zh_yue";
        }else {
            if(code.equals("ko")){
                language = new Locale("ko");
                current_locale = "ko";
            }else if(code.equals("en")){
                language = new Locale("en");
                current_locale = "en";
            }else if(code.equals("ja")){
                language = new Locale("ja");
                current_locale = "ja";
            }else if(code.equals("zh")){
                language = Locale.SIMPLIFIED_CHINESE;
                current_locale = "zh_hans";
            }else if (code.equals("zh_rtw")) {
                language = Locale.TRADITIONAL_CHINESE; //대만
                current_locale = "zh_hant";
            }else if(code.equals("zh_yue")){
                //광둥어는 중국 rmue 또는 zh_tw 를 사용한다..
                language = Locale.TRADITIONAL_CHINESE;
                current_locale = "zh_yue";
            }else if(code.equals("th")){
                language = new Locale("th");
                current_locale = "th";
            }else{
                //선택되지 않은 국가에서 앱에 진입 시 , zh_tw(기본-대만)로 설정한다.
                language = Locale.TRADITIONAL_CHINESE;
                current_locale = "zh_yue";
            }
        }

        Configuration config = mContext.getResources().getConfiguration();
        config.setLocale(language);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        ticketInformationCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ticketinformation = new Intent(getApplicationContext(), TicketCheckActivity.class);
                // REORDER_TO_FRONT brings an existing instance of the target activity in this task
                // to the front instead of stacking a new one; the same holds for the other cards.
                ticketinformation.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(ticketinformation);
            }
        });

        howToUseCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), EvvavelWebViewActivity.class);
                // The page URL is the fixed prefix plus current_locale read at click time, so a
                // stored "ko" gives a URL ending in "app-howtouse-ko"; it is passed as a Uri under
                // the key "web_uri_identifier".
                i.putExtra("web_uri_identifier", (Uri.parse("http://notice.example/app-howtouse-" + current_locale)));
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);
            }
        });

        languageCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MultiLanguageSelectActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                // This menu closes after opening the language picker, so returning to it later
                // recreates it and onCreate rereads the stored code.
                finish();
            }
        });

        qnaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), EvvavelWebViewActivity.class);
                i.putExtra("web_uri_identifier", (Uri.parse("http://notice.example/app-qna-" + current_locale)));
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);
            }
        });

        noticeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), EvvavelWebViewActivity.class);
                i.putExtra("web_uri_identifier", (Uri.parse("http://notice.example/app-notice-" + current_locale)));
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);
            }
        });

        policyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), EvvavelWebViewActivity.class);
                i.putExtra("web_uri_identifier", (Uri.parse("http://notice.example/app-userpolicy-"+ current_locale)));
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);
            }
        });

    }


    /**
     * Only delegates to the superclass; no result codes are handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * The back key behaves like the close button: finish with the same animations rather than the
     * default back behaviour.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.none,R.anim.horizon_exit);
    }
}
