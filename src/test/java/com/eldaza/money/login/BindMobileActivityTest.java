package com.eldaza.money.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.LocalApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.BindMobileBinding;

/** Mobile binding (job 48): a bad number is refused; the code (u/bc) and the binding (u/bm) reach the server. */
@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {

    @Test
    public void sendsCodeThenBindsNumber() throws Exception {
        try (LocalApi api = new LocalApi()) {
            BindMobileActivity activity = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
            View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            BindMobileBinding binding = DataBindingUtil.getBinding(root);
            binding.executePendingBindings();

            binding.editFirst.setText("12345");
            binding.buttonSecond.performClick();
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

            binding.editFirst.setText("13800000000");
            binding.buttonSecond.performClick();
            assertTrue(LocalApi.await(() -> api.bodies.containsKey("/u/bc")));
            assertTrue(api.bodies.get("/u/bc").contains("13800000000"));

            binding.editSecond.setText("1234");
            binding.editThird.setText("secret1");
            binding.buttonFirst.performClick();
            assertTrue(LocalApi.await(activity::isFinishing));
            String body = api.bodies.get("/u/bm");
            assertTrue(body, body.contains("13800000000") && body.contains("1234"));
        }
    }
}
