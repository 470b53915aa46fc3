package com.eldaza.money.travel;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Travel placeholder: no code starts it; started from its manifest entry it runs the base screen's start and stays open. */
@RunWith(RobolectricTestRunner.class)
public class TravelActivityTest {

    @Test
    public void startsAndStaysOpen() {
        TravelActivity travel = Robolectric.buildActivity(TravelActivity.class).setup().get();
        assertFalse(travel.isFinishing());
    }
}
