package kr.co.evvavel.ianchanlightstick.InputType;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The capture screen that ConcertItemListActivity's IntentIntegrator opens to read a ticket's
 * barcode; the scanned text goes back as this activity's result.
 */
public class BarcodeScannerActivity extends CaptureActivity {
}
