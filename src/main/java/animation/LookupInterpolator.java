/*
 * Maps an input fraction to an output by linear interpolation between evenly spaced key values,
 * and clamps inputs outside zero to one.
 */
package animation;

import android.view.animation.Interpolator;

abstract class LookupInterpolator implements Interpolator {
    private final float[] keyValues;
    private final float step;

    protected LookupInterpolator(final float[] keyValues) {

        this.keyValues = keyValues;
        this.step = 1.0f / (this.keyValues.length - 1);
    }

    @Override
    public float getInterpolation(float input) {

        if (input >= 1.0f) {

            return 1.0f;
        }
        else if (input <= 0.0f) {

            return 0.0f;
        }

        // The min caps the index at length minus two, so position + 1 stays in bounds. With five
        // keys the step is 0.25, and input 0.6 gives position 2 and weight 0.4.
        int position = Math.min((int) (input * (this.keyValues.length - 1)), this.keyValues.length - 2);
        float quantized = position * this.step;
        float difference = input - quantized;
        float weight = difference / this.step;

        return this.keyValues[position] + weight * (this.keyValues[position + 1] - this.keyValues[position]);
    }
}
