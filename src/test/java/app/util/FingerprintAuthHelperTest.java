/*
 * Checks that the fingerprint helper reports success to its callback only when a finger is
 * enrolled, using Robolectric's shadow of the fingerprint service. helper() sets the shared shadow
 * to report hardware present and the given enrollment, then wraps the system manager with a
 * callback that bumps a counter. The test runs the no-finger case first and the enrolled case
 * second against the same counter, so the order decides what each assertion sees.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The fingerprint lock unlocks only through an enrolled finger. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintAuthHelperTest {

    /**
     * A one-element array lets the anonymous callback increment it. Every helper this instance
     * builds shares it, so counts add up across both halves of the test.
     */
    private final int[] succeeded = new int[1];

    /**
     * Each call extracts the shadow of the same application-wide service, so settings made here
     * reach the manager the helper holds.
     */
    private static ShadowFingerprintManager shadow() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
    }

    private FingerprintAuthHelper helper(boolean enrolled) {
        FingerprintManager manager = (FingerprintManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.FINGERPRINT_SERVICE);
        shadow().setIsHardwareDetected(true);
        shadow().setHasEnrolledFingerprints(enrolled);
        return new FingerprintAuthHelper(manager, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                succeeded[0]++;
            }
        });
    }

    @Test
    public void enrolledFingerUnlocksAndNoFingerNeverCalls() {
        FingerprintAuthHelper none = helper(false);
        assertFalse(none.isHardwareAvailable());
        // With nothing enrolled, authenticating must leave the counter at 0.
        none.authenticate(null);
        assertEquals(0, succeeded[0]);

        FingerprintAuthHelper enrolled = helper(true);
        enrolled.authenticate(null);
        // The shadow simulates a matching finger, which takes the counter from 0 to 1 only if the
        // enrolled helper registered its callback.
        shadow().authenticationSucceeds();
        assertEquals(1, succeeded[0]);
    }
}
