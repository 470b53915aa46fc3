/*
 * Wraps FingerprintManager so that one caller-supplied callback can be started and cancelled:
 * authenticate() makes a fresh CancellationSignal, and cancel() uses it once and drops it.
 */
package app.util;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public class FingerprintAuthHelper {


    private final FingerprintManager.AuthenticationCallback authCallback;
    private final FingerprintManager fingerprintManager;

    private CancellationSignal cancellationSignal;
    /**
     * Set by cancel() and reset by each authenticate(), so cancel() acts at most once per attempt.
     */
    public boolean cancelled;


    public FingerprintAuthHelper(FingerprintManager fingerprintManager, FingerprintManager.AuthenticationCallback authCallback) {
        this.fingerprintManager = fingerprintManager;
        this.authCallback = authCallback;

    }

    public void authenticate(FingerprintManager.CryptoObject crypto) {

        // Does nothing, and calls no callback, when the sensor is missing or no fingerprint is
        // enrolled.
        if (!isHardwareAvailable()) {
            return;
        }

        cancellationSignal = new CancellationSignal();
        cancelled = false;
        fingerprintManager
                .authenticate(crypto, cancellationSignal, 0 /* flags */, authCallback, null);
    }

    public void cancel() {
        if (cancellationSignal != null && !cancelled) {
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * True only when hardware is detected and at least one fingerprint is enrolled.
     */
    public boolean isHardwareAvailable() {
        boolean hardwareDetected = fingerprintManager.isHardwareDetected();

        if (!hardwareDetected) {
            return false;
        } else {
            return fingerprintManager.hasEnrolledFingerprints();
        }
    }

}
