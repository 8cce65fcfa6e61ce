/*
 * Checks the screens that show fixed content. The terms and privacy pages are opened from the
 * login screen's texts and loaded from the site, and there are the contact and about screens.
 * open() taps a text, takes the started screen and waits until its progress bar hides, which
 * happens whether the load worked or failed. One test points the backend at a temporary data
 * directory through the "backend.data" property, and the @After method clears that property again.
 */
package com.data.sathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.data.sathi.activities.AboutActivity;
import com.data.sathi.activities.ContactActivity;
import com.data.sathi.activities.LoginActivity;
import com.data.sathi.activities.PrivacyPolicyActivity;
import com.data.sathi.activities.TermsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class PagesTest extends AppTest {

    @After
    public void siteDataBack() {
        System.clearProperty("backend.data");
    }

    /** Opens the page the login screen's text leads to and waits until its load has ended. */
    private static <T extends TermsActivity> T open(LoginActivity login, int text, Class<T> type) {
        login.findViewById(text).performClick();
        T page = next(login, type);
        await(() -> page.findViewById(R.id.pBar).getVisibility() == View.GONE);
        return page;
    }

    @Test
    public void loginTextsOpenTheSitePages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        TermsActivity terms = open(login, R.id.terms, TermsActivity.class);
        assertEquals("Terms and Conditions", terms.getSupportActionBar().getTitle());
        assertEquals("Terms and Conditions", text(terms, R.id.title));
        // Paragraphs are separated by a blank line; trim() drops whitespace around the rendered
        // text.
        assertEquals("Credits are earned by installing and keeping offered apps.\n\n"
                + "Credits can be redeemed as mobile recharge once the minimum amount is reached.",
                text(terms, R.id.content).trim());

        PrivacyPolicyActivity privacy = open(login, R.id.pp, PrivacyPolicyActivity.class);
        assertEquals("Privacy Policy", privacy.getSupportActionBar().getTitle());
        assertEquals("Privacy Policy", text(privacy, R.id.title));
        assertTrue(text(privacy, R.id.content).startsWith("We keep your name, e-mail address"));
    }

    @Test
    public void aPageTheSiteCannotGiveSaysSo() throws Exception {
        // The site has no terms page, and answers the privacy page with something that is not one.
        Path site = Files.createTempDirectory("site");
        Files.write(site.resolve("pages.json"), "{\"3\": \"<html>Bad gateway</html>\"}".getBytes(StandardCharsets.UTF_8));
        // Every screen built after this line reads its site data from the temporary directory.
        System.setProperty("backend.data", site.toString());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        TermsActivity terms = open(login, R.id.terms, TermsActivity.class);
        // A page the site does not have gives a general error toast and leaves the title empty.
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(terms, R.id.title));

        PrivacyPolicyActivity privacy = open(login, R.id.pp, PrivacyPolicyActivity.class);
        // An HTML answer where a page was expected is reported as no connection, and the title
        // again stays empty.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(privacy, R.id.title));
    }

    @Test
    public void contactSendOpensAnEmailChooser() {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // Send is tapped with no text typed; it still opens the email chooser.
        contact.findViewById(R.id.send).performClick();

        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real email intent, which is read from its EXTRA_INTENT extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("contact@mail.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void aboutShowsLogoAndVersion() {
        // The about screen is built with an explicit intent naming it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();

        assertNotNull(((ImageView) about.findViewById(R.id.logo)).getDrawable());
        assertEquals("Version 0.0.6", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }
}
