/*
 * Checks that the agreement links on the login and settings screens open AgreementActivity and
 * that its WebView receives the expected text. Both tests go through shownText, which clicks a
 * link and builds the activity the click queued. It then waits for the WebView's loaded data
 * before matching one sentence in it. The settings test stores a username and password in
 * preferences before building SettingActivity.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.function.xieyi.AgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** The rider reads the user agreement from the login screen and the privacy policy from Settings. */
public class AgreementJobTest extends ServerTestBase {

    /**
     * A click only records the start intent, so the activity is built from getNextStartedActivity
     * through the inherited open helper. The await is needed because the page data may arrive
     * after setup, and reading getLastLoadDataWithBaseURL() before it has been called would give
     * null.
     */
    private String shownText(Activity from, int link) throws Exception {
        from.findViewById(link).performClick();
        AgreementActivity agreement = open(AgreementActivity.class, shadowOf(from).getNextStartedActivity());
        ShadowWebView web = shadowOf((WebView) agreement.findViewById(R.id.web_agreement));
        await(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void loginScreenShowsTheUserAgreement() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertTrue(shownText(login, R.id.tv_xieyi).contains("骑手在接单、取货和配送中遵守平台规则。"));
    }

    @Test
    public void settingsShowsThePrivacyPolicy() throws Exception {
        BaseApplication.getPreferences().edit().putString("username", "rider1")
                .putString("password", "A5968142ED2C2FB5FAE40DD449FB7D99").commit();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertTrue(shownText(settings, R.id.tv_zhengce).contains("位置仅在开工期间用于派单和配送。"));
    }
}
