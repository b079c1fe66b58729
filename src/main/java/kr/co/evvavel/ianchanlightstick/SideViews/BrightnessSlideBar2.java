/*
 * Customizes the color picker library's brightness slider: it reads border and selector styling
 * from XML, paints the track as a black-to-white gradient, places the selector at the far right or
 * at a saved position once inflated, and builds the output color by keeping the current hue and
 * saturation while replacing brightness with the selector position. The nested AlphaSlideBar
 * subclass overrides the same hooks with bodies that do nothing or return 0.
 */
package kr.co.evvavel.ianchanlightstick.SideViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.skydoves.colorpickerpreference.R;
import com.skydoves.colorpickerview.preference.ColorPickerPreferenceManager;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public class BrightnessSlideBar2 extends BrightnessSlideBar {
    public BrightnessSlideBar2(Context context) {
        super(context);
    }

    public BrightnessSlideBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrightnessSlideBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BrightnessSlideBar2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    class AbstractSlider2 extends AlphaSlideBar {

        public AbstractSlider2(Context context) {
            super(context);
        }

        public AbstractSlider2(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public AbstractSlider2(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public AbstractSlider2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public int assembleColor() {
            return 0;
        }

        @Override
        public void updatePaint(Paint paint) {

        }

        @Override
        public void onInflateFinished() {

        }

        @Override
        protected void getAttrs(AttributeSet attrs) {

        }
    }


    @Override
    protected void getAttrs(AttributeSet attrs) {
        // Each value is read only when present, so the field keeps its earlier value otherwise.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BrightnessSlideBar);
        // The finally block recycles the TypedArray even when a read throws, so the styled
        // attribute array is handed back to the framework on every path.
        try {
            // selector drawable
            if (typedArray.hasValue(R.styleable.BrightnessSlideBar_selector_BrightnessSlider)) {
                selectorDrawable = typedArray.getDrawable(R.styleable.BrightnessSlideBar_selector_BrightnessSlider);
            }
            // border color
            if (typedArray.hasValue(R.styleable.BrightnessSlideBar_borderColor_BrightnessSlider)) {
                borderColor = typedArray.getColor(R.styleable.BrightnessSlideBar_borderColor_BrightnessSlider, borderColor);
            }
            // border size
            if (typedArray.hasValue(R.styleable.BrightnessSlideBar_borderSize_BrightnessSlider)) {
                borderSize =
                        typedArray.getInt(R.styleable.BrightnessSlideBar_borderSize_BrightnessSlider, borderSize);
            }
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void updatePaint(Paint paint) {
        // All three HSV components are overwritten, so getColor has no effect here: hue 1,
        // saturation 0 and value 0 give opaque black, then value 1 gives opaque white.
        float[] hsv = new float[3];
        Color.colorToHSV(getColor(), hsv);
        hsv[0] = 1; // hue
        hsv[1] = 0;  // saturation
        hsv[2] = 0;  // value
        int startColor = Color.HSVToColor(hsv);
        hsv[2] = 1;
        int endColor = Color.HSVToColor(hsv);

        // The gradient runs from the top-left corner to the bottom-right corner of the view, and
        // CLAMP repeats the end colors beyond that span.
        LinearGradient shader = new LinearGradient(0f, 0f, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    @Override
    public void onInflateFinished() {
        // x is the rightmost selector position; for a 300 px bar and a 40 px selector it is 260,
        // used directly or as the default when no position is saved under the preference name.
        int x = getMeasuredWidth() - selector.getMeasuredWidth();
        if (getPreferenceName() != null) {
            float po =
                    ColorPickerPreferenceManager.getInstance(getContext())
                            .getBrightnessSliderPosition(getPreferenceName(), x);
            // The saved float is cast to int, dropping any fraction, so 130.7 becomes 130.
            updateSelectorX((int)po);
        } else {
            selector.setX(x);
        }
    }

    @Override
    public int assembleColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(getColor(), hsv);
        // Hue and saturation of the current color stay and value becomes selectorPosition;
        // HSVToColor returns an opaque color, so any alpha in getColor is lost. For red (0, 1, 1)
        // and a position of 0.5 the result is a half-bright red.
        hsv[2] = selectorPosition;
        return Color.HSVToColor(hsv);
    }
}
