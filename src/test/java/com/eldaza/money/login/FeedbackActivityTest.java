/*
 * Sends feedback against a LocalApi. With empty content the send menu shows a toast and posts
 * nothing. With content and an email it posts to /f/s and closes the screen, and the recorded body
 * must hold both texts.
 */
package com.eldaza.money.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.eldaza.money.LocalApi;
import com.eldaza.money.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback: an empty text is refused; a real one is posted to f/s and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyTextRefusedAndTextReachesServer() throws Exception {
        try (LocalApi api = new LocalApi()) {
            FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

            shadowOf(activity).clickMenuItem(R.id.action_send);
            assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
            // bodies maps a request path to its body, so an empty map means no request was posted.
            assertTrue(api.bodies.isEmpty());

            ((EditText) activity.findViewById(R.id.etContent)).setText("please add a tag list");
            ((EditText) activity.findViewById(R.id.etEmail)).setText("me@mail.example");
            shadowOf(activity).clickMenuItem(R.id.action_send);

            // The post is asynchronous; the screen closes after it, so waiting for finishing comes
            // before reading the body.
            assertTrue(LocalApi.await(activity::isFinishing));
            String body = api.bodies.get("/f/s");
            assertTrue(body, body.contains("please add a tag list") && body.contains("me@mail.example"));
        }
    }
}
