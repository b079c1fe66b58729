package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kr.co.evvavel.ianchanlightstick.MainActivity;
import kr.co.evvavel.ianchanlightstick.SplashLogoActivity;
import standin.BackendServer;

/**
 * The app's start here: Robolectric plays the phone. It does what Android does for the app and no
 * more (the Application from the manifest, the manifest's FirebaseInitProvider, GPS, Bluetooth and
 * BLE on, the launcher intent, each started activity in turn), with the backend stand-in on
 * 127.0.0.1 and GlobalApp's URLs pointed at it. The tests start the app through the same steps.
 *
 * mvn -q -DskipTests test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    public static BackendServer backend;
    private static final List<Activity> running = new ArrayList<>();

    /** What a device does before the launcher activity: a new process, providers, location, the backend. */
    public static Application boot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a new process has no local broadcast receivers of an earlier run
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        running.clear();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        backend.pointApp();
        return app;
    }

    /** Taps the launcher icon and follows the splash to the screen it opens. */
    public static Activity launch() throws Exception {
        boot();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashLogoActivity.class);
        SplashLogoActivity splash = Robolectric.buildActivity(SplashLogoActivity.class, launcher).setup().get();
        running.add(splash);
        idleUntil(() -> peekStarted() != null || splash.isFinishing()
                || (ShadowDialog.getLatestDialog() != null
                && ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext() == splash), 10_000);
        return next();
    }

    /** Runs the main thread, with the clock, until the condition holds or the time is up. */
    public static void idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    public static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Starts the activity that the app asked for last, as Android would; null if none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws ClassNotFoundException {
        for (Activity activity : new ArrayList<>(running)) {
            if (activity.isFinishing()) { // Android destroys the activities that have finished
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
                running.remove(activity);
            }
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        running.add(activity);
        return activity;
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("start.out", "target"), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void start() throws Exception {
        Activity shown = launch();
        System.out.println("Activity shown: " + (shown == null ? "none" : shown.getClass().getName()));
        if (shown != null) {
            System.out.println("Screenshot: " + screenshot(shown, "start-screen.png"));
        }
        if (!(shown instanceof MainActivity)) {
            throw new AssertionError("the start did not reach MainActivity");
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
