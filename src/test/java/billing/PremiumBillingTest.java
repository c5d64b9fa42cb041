/*
 * Each test builds MainActivity with start, which idles the main looper so billing work posted
 * there has run. It then reads the screen, the view model, the BillingManager log or the session.
 * Statics are reset around every test: the session before, and the product and purchase lists the
 * tests fill after.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import app.databinding.PremiumSimpleBinding;
import app.databinding.ReminderSettingsBinding;
import payments.AppConfig;
import prefs.AppPreferences;
import ru.quavilio.loancalculatorcreditcalc.AppTestBase;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import security.Security;

/**
 * The premium screen's prices and rows, buying through the billing stand-in (which
 * sells nothing), and the signature check that keeps an unverified purchase from granting premium.
 */
public class PremiumBillingTest extends AppTestBase {

    @Before
    public void freshSession() {
        // Robolectric keeps statics: the session would otherwise keep the previous test's client.
        BillingSession.instance = null;
        // Log entries also outlive a test; clearing them lets billingLog see only this test's
        // messages.
        ShadowLog.clear();
    }

    @After
    public void emptyStore() {
        // Without this, products and purchases added by one test would show up in the next test's
        // store.
        a_2.storeProducts.clear();
        a_2.storePurchases.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs what setup queued on the main thread, so the billing session's connection
        // and queries have run by the time a test checks them.
        idle();
        return activity;
    }

    /** Opens drawer entry 2 (settings) or 3 (premium) as a tap on it does. */
    private static void openDrawerEntry(MainActivity activity, int index) {
        activity.onNavigationItemSelected(activity.binding.navigationView.getMenu().getItem(index));
        idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** A product the stand-in store offers, in the JSON form Play Billing reads. */
    private static void storeOffers(String id, String type, String price) throws Exception {
        // A subscription carries its price in the first pricing phase of an offer with a token; a
        // one-time product carries it in oneTimePurchaseOfferDetails.
        String offer = type.equals("subs")
                ? "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"offer\",\"pricingPhases\":[{\"formattedPrice\":\"" + price + "\"}]}]"
                : "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"" + price + "\"}";
        a_2.storeProducts.add(new d_2("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\"," + offer + "}"));
    }

    /** What the billing code logged, oldest first. */
    private static List<String> billingLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingManager")) messages.add(item.msg);
        return messages;
    }

    /** Weekly, yearly and lifetime price as the premium screen shows them. */
    private static String prices(PremiumSimpleBinding premium) {
        // Each text sits in the row whose tap selects that product: weekly, yearly and lifetime,
        // in this order.
        return premium.amountText.getText() + " " + premium.labelText.getText() + " " + premium.infoText.getText();
    }

    @Test
    public void premiumScreenShowsDefaultPricesWithAnEmptyStore() {
        MainActivity activity = start();
        openDrawerEntry(activity, 3);

        // Drawer entry 3 opens the premium screen, which the view model numbers 4.
        assertEquals(4, activity.viewModel.screen);
        assertEquals(View.VISIBLE, activity.binding.premiumScreen.getRoot().getVisibility());
        // With no store products, the screen keeps its default prices.
        assertEquals("0.99$ 9.99$ 19.99$", prices((PremiumSimpleBinding) activity.binding.premiumScreen));
    }

    @Test
    public void premiumScreenShowsTheStoresPricesAndARowSelectsItsProduct() throws Exception {
        storeOffers("sub_unlimited_weekly", "subs", "1,49 €");
        storeOffers("sub_unlimited_yearly", "subs", "14,99 €");
        storeOffers("unlimited_one_time", "inapp", "29,99 €");
        MainActivity activity = start();
        openDrawerEntry(activity, 3);
        PremiumSimpleBinding premium = (PremiumSimpleBinding) activity.binding.premiumScreen;

        // The store's formatted prices are shown unchanged, comma decimals and euro sign included.
        assertEquals("1,49 € 14,99 € 29,99 €", prices(premium));
        // Each row holds the price of the product a tap on it selects.
        click((View) premium.amountText.getParent());
        assertEquals("sub_unlimited_weekly", activity.viewModel.selectedSubscription.getValue());
        click((View) premium.labelText.getParent());
        assertEquals("sub_unlimited_yearly", activity.viewModel.selectedSubscription.getValue());
        click((View) premium.infoText.getParent());
        assertEquals("unlimited_one_time", activity.viewModel.selectedSubscription.getValue());
        // Selection is exclusive: the last tapped row is selected and the first one is not.
        assertTrue(((View) premium.infoText.getParent()).isSelected());
        assertFalse(((View) premium.amountText.getParent()).isSelected());
    }

    @Test
    public void buyStartsAFlowOnlyForAProductTheStoreHasAndTheStoreAnswersUnavailable() throws Exception {
        storeOffers("unlimited_one_time", "inapp", "29,99 €");
        MainActivity activity = start();
        openDrawerEntry(activity, 3);
        PremiumSimpleBinding premium = (PremiumSimpleBinding) activity.binding.premiumScreen;

        // Weekly is selected but the store has only the lifetime product, so buying stops with a
        // not-found log and never reaches a billing flow.
        click((View) premium.amountText.getParent());
        click(premium.buttonUnlimited);
        assertTrue(billingLog().contains("SkuDetails not found for: sub_unlimited_weekly"));
        assertFalse(billingLog().toString().contains("Billing failed"));

        // Lifetime is in the store, so a flow starts. The store answers item unavailable, which is
        // logged, while premium stays off and the premium screen stays open.
        click((View) premium.infoText.getParent());
        click(premium.buttonUnlimited);
        assertTrue(billingLog().contains("Billing failed: + Item unavailable: unlimited_one_time"));
        assertFalse(AppConfig.getInstance().premium);
        assertEquals(4, activity.viewModel.screen);
    }

    @Test
    public void aPurchaseWhoseSignatureDoesNotVerifyNeverGrantsPremium() throws Exception {
        storeOffers("sub_unlimited_weekly", "subs", "1,49 €");
        // A purchased, acknowledged weekly subscription whose signature is plain text encoded in
        // Base64, which no key signed.
        String json = "{\"productId\":\"sub_unlimited_weekly\",\"purchaseToken\":\"token\",\"purchaseState\":1,\"acknowledged\":true}";
        a_2.storePurchases.add(new Purchase(json, Base64.encodeToString("forged".getBytes(), Base64.NO_WRAP)));
        MainActivity activity = start();
        BillingSession session = BillingManager.shared.session;

        // The connection and both purchase queries ran, yet the purchase is not kept as owned, no
        // premium flag is stored and the premium drawer entry stays visible.
        assertTrue(session.connected);
        assertTrue(session.inappQueried && session.subsQueried);
        assertTrue(session.ownedPurchases.isEmpty());
        assertFalse(AppConfig.getInstance().premium);
        assertFalse(AppPreferences.getInstance().preferences.contains("PREF_PREMIUM_ACTIVE"));
        assertTrue(activity.binding.navigationView.getMenu().getItem(3).isVisible());
    }

    @Test
    public void signatureCheckAcceptsOnlyTheKeysOwnSignatureOfTheSameData() throws Exception {
        // A fresh key pair gives a signature that is valid for this exact data only.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update("{\"orderId\":\"1\"}".getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);

        assertTrue(Security.verify(Security.generatePublicKey(key), "{\"orderId\":\"1\"}", signature));
        // Changing one character of the data makes the same signature fail.
        assertFalse(Security.verify(Security.generatePublicKey(key), "{\"orderId\":\"2\"}", signature));
        // A signature that is not Base64 gives false rather than an exception.
        assertFalse(Security.verify(Security.generatePublicKey(key), "{\"orderId\":\"1\"}", "not base64 !"));
        // Text that yields no RSA key makes generatePublicKey throw IOException instead of
        // returning.
        assertThrows(IOException.class, () -> Security.generatePublicKey("bm90IGEga2V5"));
    }

    @Test
    public void nonPremiumRemindersSwitchOpensPremiumAndCloseReturnsToSettings() {
        MainActivity activity = start();
        openDrawerEntry(activity, 2);
        assertEquals(5, activity.viewModel.screen);

        // Without premium, the reminder switch does not turn reminders on; it opens the premium
        // screen instead.
        click(((ReminderSettingsBinding) activity.binding.settingsScreen).reminderSwitch);
        assertEquals(4, activity.viewModel.screen);
        assertFalse(AppConfig.getInstance().notificationsEnabled);

        // Closing the premium screen with its icon returns to settings, the screen it was opened
        // from.
        click(((PremiumSimpleBinding) activity.binding.premiumScreen).iconView);
        assertEquals(5, activity.viewModel.screen);
    }
}
