/*
 * Builds RootActivity directly and clicks the first three children of its content layout in turn,
 * checking that each starts the expected screen. The opened array must follow the buttons' order
 * in the layout.
 */
package com.eldaza.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.eldaza.money.login.FeedbackActivity;
import com.eldaza.money.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Fallback root screen: no code starts it; its manifest entry does. Each of its three buttons calls its android:onClick method. */
@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {

    @Test
    public void buttonsOpenHomeSettingsAndFeedback() {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        // The content frame's first child is taken as the button container, and its children 0 to
        // 2 are the buttons.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) root.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] opened = {MainActivity.class, SettingActivity.class, FeedbackActivity.class};
        for (int i = 0; i < opened.length; i++) {
            View button = buttons.getChildAt(i);
            button.performClick();
            // Each intent is removed as it is read, so every check sees only the click just made.
            assertEquals(opened[i].getName(), shadowOf(root).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
