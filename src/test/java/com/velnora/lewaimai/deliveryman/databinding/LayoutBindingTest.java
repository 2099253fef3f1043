/*
 * Inflates the login layout through its generated view binding and checks that the binding's
 * fields are the views of its root. The username field must be the same object that findViewById
 * returns, the button must be visible, and the password field must keep the text set on it.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.velnora.lewaimai.deliveryman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    @Test
    public void loginLayoutInflatesThroughItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(inflater);

        assertSame(binding.loginUsername, binding.getRoot().findViewById(R.id.login_username));
        assertEquals(View.VISIBLE, binding.loginBtn.getVisibility());
        binding.loginPassword.setText("secret");
        assertEquals("secret", binding.loginPassword.getText().toString());
    }
}
