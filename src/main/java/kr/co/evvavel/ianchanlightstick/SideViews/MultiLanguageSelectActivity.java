/*
 * Lists the language codes from the languages string array, each named in its own language, and
 * saves the tapped code as the app language. The code goes into the GlobalApp singleton and
 * LanguageManager storage, and then NavigationActivity is brought back to the front. onCreate
 * applies the window flags, builds the list adapter and attaches the click listener; the adapter
 * and the listener read the same language array by position.
 */
package kr.co.evvavel.ianchanlightstick.SideViews;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import kr.co.evvavel.ianchanlightstick.Global.GlobalApp;
import kr.co.evvavel.ianchanlightstick.NavigationActivity;
import kr.co.evvavel.ianchanlightstick.R;
import kr.co.evvavel.ianchanlightstick.Utils.LanguageManager;

public class MultiLanguageSelectActivity extends AppCompatActivity {

    /*
     * 현재 선택된 언어 정보를 전달한다.
     * */
    GlobalApp globalApp = GlobalApp.getInstance();
    /**
     * Replaced in onCreate by whatever the launching intent carries.
     */
    String currentLanguage = "kr";
    String currentLang;
    /*
    * 국가별 대표언어 정보를 지역화할 때 사용한다.
    * */
    Locale myLocale;
    /*
    * 각 국가별 대표 언어를 해당 언어로 보여줄 리스트
    * */
    private ListView mLv_multiLanguage;
    /**
     * Row positions in the adapter and in the click listener both index this array, so a displayed
     * row and its stored code always match.
     */
    private String[] language;
    TextView tv_header_etc_subtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_language_select);
        showCustomUI();
        /*
        * 언어설정으로 들어오기 직전 언어 정보를 받는다.
        * */
        currentLanguage = getIntent().getStringExtra(currentLang);

        tv_header_etc_subtitle = findViewById(R.id.tv_header_etc_subtitle);
        tv_header_etc_subtitle.setText("");

        mLv_multiLanguage = findViewById(R.id.lv_multilanguage);
        language = getResources().getStringArray(R.array.languages);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,language) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position,convertView,parent);
                TextView textView = view.findViewById(android.R.id.text1);

                // Built fresh on every getView call, so the shared field holds the locale of
                // whichever row was drawn last.
                myLocale = new Locale(language[position]);

                // Setting the colour on every call also resets rows whose views are recycled.
                textView.setTextColor(Color.BLACK);

                // These four codes get fixed labels. Any other code is shown in its own language,
                // e.g. "ja" is shown as 日本語.
                switch (language[position]){
                    case "en":
                        textView.setText("English");
                        break;
                    case "zh":
                        textView.setText("中文（简体）");
                        break;
                    case "zh_rtw":
                        textView.setText("中文（繁體）");
                        break;
                    case "zh_yue":
                        textView.setText("中文 (香港特別行政區)");
                        break;
                    default:
                        textView.setText(myLocale.getDisplayLanguage(Locale.forLanguageTag(language[position])));
                }

                return view;
            }
        };

        mLv_multiLanguage.setAdapter(arrayAdapter);
        mLv_multiLanguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The raw array entry, e.g. "zh_rtw", is what gets stored, not the label shown on
                // screen.
                String android_language_type = language[position];
                globalApp.setCurrentLanguage(android_language_type);
                LanguageManager.setString(MultiLanguageSelectActivity.this,"appLang",globalApp.getCurrentLanguage());
                LanguageManager.setInt(MultiLanguageSelectActivity.this,"language", 1);

                Intent i = new Intent(getApplicationContext(), NavigationActivity.class);
                // Reuses an existing NavigationActivity instead of stacking a new one, and
                // finish() takes this screen off the back stack.
                i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);
                finish();
            }
        });

    }

    /**
     * Lets content lay out under the status bar, with dark status icons for a light background.
     */
    private void showCustomUI(){
        getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

}
