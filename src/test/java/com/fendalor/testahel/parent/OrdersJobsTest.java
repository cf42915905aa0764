/*
 * Robolectric tests that drive the parent app's cart, checkout, order list, order details, payment
 * and activation-code screens, and check both what each screen shows and what the shared server
 * stored. Each test first calls main(), which logs a fresh account in. It then seeds cart lines or
 * orders through the same API calls the app makes, clicks views, and polls with waitFor or seen
 * until the expected state appears. Payment outcomes come from PaymentSheet.testResult. setOnline
 * switches the device connection and the server's reachability together, and the @After method
 * restores both.
 */
package com.fendalor.testahel.parent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.fendalor.testahel.parent.ui.activity.ActivationDetailsActivity;
import com.fendalor.testahel.parent.ui.activity.CartActivity;
import com.fendalor.testahel.parent.ui.activity.OrderDetailsActivity;
import com.fendalor.testahel.parent.ui.activity.OrdersActivity;
import com.fendalor.testahel.parent.ui.activity.PaymentSdkNew;
import com.fendalor.testahel.parent.ui.fragment.OrderSummaryFragment;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.fendalor.testahel.parent.utils.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hbb20.CountryCodePicker;
import com.moyasar.android.sdk.PaymentSheet;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, delivery, placing an order, orders, payment, cancel and activation codes (jobs H1-H8). */
public class OrdersJobsTest extends AppTestCase {

    /**
     * The Robolectric application of the running test; it is used for string lookups, shared
     * preferences, WorkManager and the connectivity service.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set only by main(), so every helper that looks the account up on the server by this address
     * needs main() to have run first.
     */
    private String email;

    /**
     * Restores the payment result and the server's reachability, so a test that went offline or
     * set a result does not leak that state into the next test.
     */
    @After
    public void resetStandIns() {
        PaymentSheet.testResult = null;
        server.setReachable(true);
    }

    @Test
    public void theCartShowsItsLinesAndChangesQuantitiesAndDeletesOnTheServer() {
        // Seeds two lines before opening the cart: variant 11 with quantity 2 (98.0 SAR) and
        // variant 21 with quantity 1 (39.5 SAR).
        Activity main = main();
        inCart(11, 2);
        inCart(21, 1);
        main.findViewById(R.id.cart_button).performClick();
        CartActivity cart = (CartActivity) follow(main);
        RecyclerView list = cart.findViewById(R.id.recycler);
        // The adapter count can reach 2 before the second row is laid out, so the wait also
        // requires a view holder at position 1.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        List<String> texts = visibleTexts(cart);
        assertTrue(texts.toString(), texts.contains("Building blocks Small box") && texts.contains("98.0 SAR") && texts.contains("39.5 SAR"));
        assertTrue(texts.contains("Cart Toy Land"));

        ViewGroup counter = row(list, 1).findViewById(R.id.horizontal_counter);
        // Child 2 of the counter is the plus control, and row 1 holds the variant 21 line, as the
        // server check below confirms.
        counter.getChildAt(2).performClick(); // plus
        waitFor(() -> quantityOnServer(21) == 2);
        // After the quantity rises to 2, that line shows 2 x 39.5 = 79.0 SAR.
        waitFor(() -> visibleTexts(cart).contains("79.0 SAR"));

        // Deleting row 0 (variant 11) only takes effect once the confirmation dialog's yes button
        // is pressed.
        row(list, 0).findViewById(R.id.delete_parent).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        waitFor(() -> server.cart(email).getAsJsonArray("data").size() == 1 && list.getAdapter().getItemCount() == 1);
        // -1 is the value quantityOnServer returns when no line has that variant, so the line is
        // gone from the server.
        assertEquals(-1, quantityOnServer(11));
    }

    @Test
    public void theDeliveryFormGatesTheSummaryUntilEveryFieldAndTheCityAreValid() {
        CartActivity cart = cartAtDelivery(11);
        EditText name = cart.findViewById(R.id.ed_name), mail = cart.findViewById(R.id.ed_email),
                phone = cart.findViewById(R.id.ed_phone), address = cart.findViewById(R.id.address);
        // Name and email are cleared explicitly. Phone and address start out empty, so all four
        // fields fail at once.
        name.setText("");
        mail.setText("");
        cart.findViewById(R.id.next).performClick();
        idle();
        assertFalse(summaryShown(cart));
        assertEquals(cart.getString(R.string.please_enter_name), String.valueOf(name.getError()));
        assertEquals(cart.getString(R.string.please_enter_email), String.valueOf(mail.getError()));
        assertEquals(cart.getString(R.string.enter_phone), String.valueOf(phone.getError()));
        assertEquals(cart.getString(R.string.enter), String.valueOf(address.getError()));

        name.setText("Sara");
        // An email with no dot after the host and a two-digit phone both fail the format checks.
        // The picker's default +966 is kept.
        mail.setText("sara@example");
        assertEquals("+966", ((CountryCodePicker) cart.findViewById(R.id.ccp_phone)).getSelectedCountryCodeWithPlus());
        phone.setText("12");
        address.setText("King Road 1");
        cart.findViewById(R.id.next).performClick();
        idle();
        assertFalse(summaryShown(cart));
        assertEquals(cart.getString(R.string.please_enter_valid_email), String.valueOf(mail.getError()));
        assertEquals(cart.getString(R.string.please_enter_correct_phone), String.valueOf(phone.getError()));
        // Once a field is valid, its earlier error is removed.
        assertNull(name.getError());

        // With every field right but no city, the city list opens by itself.
        mail.setText("sara@example.com");
        phone.setText("501234567");
        cart.findViewById(R.id.next).performClick();
        idle();
        assertFalse(summaryShown(cart));
        // The error is set on the city TextView. pickCity relies on the list dialog having opened
        // by itself here.
        assertEquals(cart.getString(R.string.select_city), String.valueOf(((TextView) cart.findViewById(R.id.city_selection)).getError()));
        pickCity(cart, "Jeddah");
        assertTrue(visibleTexts(cart).contains("Jeddah"));

        cart.findViewById(R.id.next).performClick();
        idle();
        assertTrue(summaryShown(cart));
    }

    @Test
    public void theSummaryShowsThePricesAndPlacesTheOrderThenOpensItForPayment() {
        CartActivity cart = cartAtDelivery(11);
        fillDelivery(cart);
        pickCity(cart, "Riyadh");
        cart.findViewById(R.id.next).performClick();
        // The total is filled after the summary appears, so the wait also needs non-empty total
        // text.
        waitFor(() -> summaryShown(cart) && ((TextView) cart.findViewById(R.id.total_price)).getText().length() > 0);
        List<String> texts = visibleTexts(cart);
        // 49 + 25 delivery, VAT 15 % of both.
        assertTrue(texts.toString(), texts.containsAll(List.of("Sara", "sara@example.com", "+96650 123 4567", "King Road 1", "Riyadh",
                "49.0 SAR", "25.0 SAR", "11.1 SAR", "85.1 SAR")));

        cart.findViewById(R.id.next).performClick();
        // Placing the order must both create it on the server and start the next screen.
        waitFor(() -> server.orders(email).size() == 1 && shadowOf(cart).peekNextStartedActivity() != null);
        JsonObject order = server.orders(email).get(0).getAsJsonObject();
        assertEquals(1, order.get("status").getAsInt());
        // The total is 49 + 25 + 11.1 = 85.1, matching the summary figures.
        assertEquals(85.1, order.get("total").getAsDouble(), 0.001);
        assertEquals("Riyadh", order.getAsJsonObject("shipping_address").get("city_en").getAsString());
        // Placing the order empties the server cart, and the cart screen finishes.
        assertEquals(0, server.cart(email).getAsJsonArray("data").size());
        assertTrue(cart.isFinishing());
        Intent next = shadowOf(cart).peekNextStartedActivity();
        // The details screen receives the new order's id and from_cart set to true.
        assertEquals(order.get("id").getAsInt(), next.getIntExtra("order_id", 0));
        assertTrue(next.getBooleanExtra("from_cart", false));
        Activity details = follow(cart);
        waitFor(() -> details.findViewById(R.id.complete_order).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(details).contains("Order number " + order.get("order_number").getAsString()));
    }

    @Test
    public void theOrdersListFiltersByStatusPagesAndRefreshes() {
        main();
        // Twenty-one orders give a full first page of 20. Scrolling to position 19 loads the 21st.
        for (int i = 0; i < 21; i++) orderOnServer(31, 1);
        OrdersActivity orders = start(OrdersActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 21);

        // The fourth order on the server becomes paid, so the Completed filter should show exactly
        // one order.
        int paid = server.orders(email).get(3).getAsJsonObject().get("id").getAsInt();
        server.markPaid(email, paid);
        Spinner filter = orders.findViewById(R.id.filter_spinner);
        waitFor(() -> filter.getAdapter() != null && filter.getVisibility() == View.VISIBLE);
        List<String> statuses = new ArrayList<>();
        for (int i = 0; i < filter.getAdapter().getCount(); i++) statuses.add(String.valueOf(filter.getAdapter().getItem(i)));
        // The first spinner entry is the prompt string, followed by All and the five statuses.
        assertEquals(List.of(orders.getString(R.string.choose_status), "All", "Waiting for payment", "Payment failed", "Processing", "Completed", "Cancelled"), statuses);
        choose(filter, statuses.indexOf("Completed"));
        // loaded() keeps a count read mid-reload from passing the check.
        seen(orders, () -> loaded(orders) && list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        assertTrue(visibleTexts(orders).contains("Completed"));

        // A 22nd order, at index 21, is also marked paid. After a manual refresh the Completed
        // filter shows two.
        orderOnServer(31, 1);
        server.markPaid(email, server.orders(email).get(21).getAsJsonObject().get("id").getAsInt());
        ((SwipeRefreshLayout.OnRefreshListener) orders).onRefresh();
        seen(orders, () -> loaded(orders) && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void anOrderShowsItsLinesPricesAndStatus() {
        main();
        // The variant 21 line is already in the cart, so orderOnServer places an order holding
        // both it and two of variant 11.
        inCart(21, 1);
        int id = orderOnServer(11, 2); // 39.5 + 2 x 49, delivery to Jeddah 30, VAT 15 % of 167.5 = 25.125, total 192.625
        OrdersActivity orders = start(OrdersActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.recycler);
        waitFor(() -> row(list, 0) != null);
        row(list, 0).performClick();
        Activity details = follow(orders);
        waitFor(() -> details.findViewById(R.id.complete_order).getVisibility() == View.VISIBLE);
        List<String> texts = visibleTexts(details);
        assertTrue(texts.toString(), texts.containsAll(List.of("Order number TS" + id, "Teddy bear - Brown", "Building blocks - Small box",
                "49.0 SAR", "98.0 SAR", "30.0 SAR", "25.13 SAR", "192.63 SAR", "Jeddah", "King Road 1", "+966501234567", "Waiting for payment")));
        // The order price excludes delivery: 39.5 + 98 = 137.5. Adding 30 for Jeddah gives the VAT
        // base of 167.5.
        assertEquals(137.5, price(details, R.id.order_price), 0.001);
        assertEquals(167.5, price(details, R.id.total_price_for_vat), 0.001);
        TextView status = details.findViewById(R.id.status);
        // The status badge's background colour must match Utils' colour for status 1, which these
        // tests show as "Waiting for payment".
        assertEquals(Utils.getColorForStatus("1"), ((GradientDrawable) status.getBackground()).getColor().getDefaultColor());
        assertEquals(View.GONE, details.findViewById(R.id.cancel_order).getVisibility()); // merchant not integrated
    }

    @Test
    public void aPaymentTheBillingStandInDoesNotTakeLeavesTheOrderUnpaidAndLogsTheFailure() {
        main();
        // With PaymentSheet.testResult left unset, the payment screen still finishes with
        // RESULT_OK.
        int id = orderOnServer(11, 1);
        OrderDetailsActivity details = openOrder(id);
        Activity payment = pay(details);
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        waitFor(() -> server.paymentLogs(email).size() == 1);
        // The app reports payment_failed and logs an "error" entry, but the order keeps status 1
        // and no transaction is stored.
        assertEquals(app.getString(R.string.payment_failed), ShadowToast.getTextOfLatestToast());
        JsonObject log = server.paymentLogs(email).get(0).getAsJsonObject();
        assertEquals("error", log.get("status").getAsString());
        assertEquals(String.valueOf(id), log.get("order_id").getAsString());
        assertEquals(1, server.orders(email).get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(0, server.transactions(email).size());
        assertEquals(View.VISIBLE, details.findViewById(R.id.complete_order).getVisibility());
    }

    @Test
    public void aPaymentCheckTheServerRefusesForStockShowsItsMessageAndOpensNoPayment() {
        main();
        int id = orderOnServer(31, 2); // an integrated merchant's order: checked before the payment
        OrderDetailsActivity details = openOrder(id);
        // The stock drops to 1 after an order for 2 was placed, so the check before payment
        // refuses it.
        server.setStock(31, 1);
        details.findViewById(R.id.complete_order).performClick();
        waitFor(() -> "Some products are not available in the requested quantity.".equals(ShadowToast.getTextOfLatestToast()));
        // No payment screen is started, and the complete button stays visible for another try.
        assertNull(shadowOf(details).peekNextStartedActivity());
        assertEquals(View.VISIBLE, details.findViewById(R.id.complete_order).getVisibility());
    }

    @Test
    public void aFailedPaymentThatCannotReachTheServerIsStoredAndResentByTheWorkers() {
        main();
        int id = orderOnServer(11, 1);
        OrderDetailsActivity details = openOrder(id);
        // Must run before going offline so that WorkManager's network tracker belongs to this
        // test's application.
        freshWorkManager();
        // A failed charge carrying a charge id, which must be kept and resent later.
        PaymentSheet.testResult = new PaymentSheet.Result(PaymentSheet.FAILED, "pay_declined_" + id, "Card declined");
        setOnline(false);
        pay(details);
        // While offline, the app stores one transaction and two payment logs in shared preferences
        // instead of sending them.
        waitFor(() -> SharedPrefHelper.getTransactions(app).size() == 1 && SharedPrefHelper.getPaymentLogs(app).size() == 2);
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals("pay_declined_" + id, SharedPrefHelper.getTransactions(app).get(0).getChargeId());
        // Going online only once WorkManager holds the three resends and watches the network (it has read "offline").
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        waitFor(() -> !shadowOf(cm).getNetworkCallbacks().isEmpty() && enqueuedWork() == 3);
        // Nothing reaches the server while it is unreachable.
        assertEquals(0, server.transactions(email).size());

        // The stored logs are copied before going online, because the workers clear them from
        // preferences once they are sent.
        List<String> stored = SharedPrefHelper.getPaymentLogs(app);

        setOnline(true);
        // Each log work sends the logs it read when it was made, so two works that start together both send them.
        waitFor(() -> server.transactions(email).size() == 1 && SharedPrefHelper.getTransactions(app).isEmpty()
                && SharedPrefHelper.getPaymentLogs(app).isEmpty() && stored.stream().allMatch(this::onServer));
        // The resent transaction is stored under the "payment_getway" key with the value "tap".
        assertEquals("tap", server.transactions(email).get(0).getAsJsonObject().get("payment_getway").getAsString());
        assertEquals(2, server.orders(email).get(0).getAsJsonObject().get("status").getAsInt()); // payment failed
    }

    @Test
    public void thePaymentScreenIsAskedForTheWholeTotalInHalalas() {
        main();
        OrderDetailsActivity details = openOrder(orderOnServer(21, 6));
        // Only the started intent is read here; the payment screen itself is not run.
        details.findViewById(R.id.complete_order).performClick();
        // 6 x 39.50 + 30.00 shipping + 15% tax = 307.05, which a float times 100 makes 30704.998
        assertEquals(30705, shadowOf(details).peekNextStartedActivity().getIntExtra(PaymentSdkNew.AMOUNT, 0));
    }

    @Test
    public void aPaidPaymentIsRecordedAndThePurchaseConfirmed() {
        main();
        int id = orderOnServer(11, 1);
        OrderDetailsActivity details = openOrder(id);
        // A paid result whose charge id is tied to this order.
        PaymentSheet.testResult = new PaymentSheet.Result(PaymentSheet.PAID, "pay_ok_" + id, "");
        pay(details);
        // Status 3 is shown as "Processing", and a single "success" payment log is stored.
        waitFor(() -> server.orders(email).get(0).getAsJsonObject().get("status").getAsInt() == 3 && server.paymentLogs(email).size() == 1);
        waitFor(() -> details.findViewById(R.id.complete_order).getVisibility() == View.GONE && visibleTexts(details).contains("Processing"));
        assertEquals("success", server.paymentLogs(email).get(0).getAsJsonObject().get("status").getAsString());
        // After payment, a dialog with a non-empty title is shown.
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString().length() > 0);
    }

    @Test
    public void anUnpaidOrderOfAnIntegratedMerchantCanBeCancelled() {
        main();
        int id = orderOnServer(31, 1);
        OrderDetailsActivity details = openOrder(id);
        // The cancel button appears only after the order has loaded, and only for an unpaid order
        // of variant 31.
        waitFor(() -> details.findViewById(R.id.cancel_order).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        waitFor(() -> visibleTexts(details).contains("Cancelled"));
        // Status 5 is shown as "Cancelled". After cancelling, both action buttons are hidden.
        assertEquals(5, server.orders(email).get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(app.getString(R.string.order_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, details.findViewById(R.id.complete_order).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.cancel_order).getVisibility());
    }

    @Test
    public void aPaidOrderShowsItsActivationCodes() {
        main();
        int id = orderOnServer(32, 2);
        // Marking the order paid gives it a "codes" array, read here so the screen can be checked
        // against it.
        server.markPaid(email, id);
        JsonArray codes = server.orders(email).get(0).getAsJsonObject().getAsJsonArray("codes");
        OrdersActivity orders = start(OrdersActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.recycler);
        waitFor(() -> row(list, 0) != null);
        View activation = row(list, 0).findViewById(R.id.activation);
        // The activation button on the order row is shown for this paid order.
        assertEquals(View.VISIBLE, activation.getVisibility());
        activation.performClick();
        Activity screen = follow(orders);
        assertEquals(ActivationDetailsActivity.class, screen.getClass());
        RecyclerView codesList = screen.findViewById(R.id.activations_recycler);
        seen(screen, () -> codesList.getAdapter().getItemCount() == 2 && row(codesList, 0) != null);
        List<String> texts = visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Order number TS" + id));
        assertTrue(texts.contains(codes.get(0).getAsJsonObject().get("code").getAsString()));
        // Only laid-out rows have view holders, so the list is scrolled before the second code is
        // read.
        codesList.scrollToPosition(1);
        waitFor(() -> row(codesList, 1) != null);
        List<String> second = new ArrayList<>();
        collectTexts(row(codesList, 1), second);
        assertTrue(second.toString(), second.contains(codes.get(1).getAsJsonObject().get("code").getAsString()));
    }

    // ------------------------------------------------------------------ helpers

    private Activity main() {
        // Creates a new account on each call and logs it in. The login is also what provides the
        // token that call() reads.
        email = accountOnServer("secret123");
        LocaleHelper.setLocale(app, "en"); // the language the user chose in the settings
        return loginToMain(email, "secret123");
    }

    private JsonObject call(String method, String path, JsonObject body) {
        // The token is read from shared preferences on every call, so these calls act as the user
        // logged in at that moment.
        return serverCall(method, path, SharedPrefHelper.getSharedString(app, SharedPrefHelper.TOKEN_KEY), body);
    }

    /** A cart line the user added earlier (the add-to-cart call of the prize screen). */
    private void inCart(int variant, int quantity) {
        JsonObject body = new JsonObject();
        body.addProperty("variant_id", variant);
        body.addProperty("quantity", quantity);
        // Adds the line through the cart API, on top of any lines already in the cart.
        call("POST", "cart", body);
    }

    /** An order the user placed earlier through the checkout (delivery to Jeddah). */
    private int orderOnServer(int variant, int quantity) {
        // The order takes every line in the cart, including any added before this call.
        inCart(variant, quantity);
        JsonObject body = new JsonObject();
        body.addProperty("name", "Sara");
        body.addProperty("email", email);
        body.addProperty("country_code", "+966");
        body.addProperty("phone_number", "501234567");
        body.addProperty("address", "King Road 1");
        // City id 2 is the city whose orders the details test shows as Jeddah, with a delivery fee
        // of 30.
        body.addProperty("city_id", 2);
        // Returns data.order_id from the order call's response.
        return call("POST", "order", body).getAsJsonObject("data").get("order_id").getAsInt();
    }

    private int quantityOnServer(int variant) {
        // Finds the line by product_variant.id and returns its quantity. The first matching line
        // wins.
        for (var line : server.cart(email).getAsJsonArray("data")) {
            JsonObject l = line.getAsJsonObject();
            if (l.getAsJsonObject("product_variant").get("id").getAsInt() == variant) return l.get("quantity").getAsInt();
        }
        return -1;
    }

    /**
     * Picks a spinner item as a user does: the spinner reports it once, after its layout. (Robolectric's own
     * setSelection also calls the listener at once, so the screen would load the list twice.)
     */
    private static void choose(Spinner spinner, int position) {
        // The property is set only around this selection and cleared in finally, so other spinners
        // keep Robolectric's default behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            spinner.setSelection(position);
            // Running the main looper lets the layout pass happen, which is when the listener is
            // called.
            idle();
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /** The orders screen has no load running: its progress bars are gone. */
    private static boolean loaded(Activity orders) {
        return orders.findViewById(R.id.centerProgressBar).getVisibility() == View.GONE
                && orders.findViewById(R.id.bottomProgressBar).getVisibility() == View.GONE;
    }

    /** waitFor that names what the screen shows when the condition is not met. */
    private static void seen(Activity screen, java.util.function.BooleanSupplier condition) {
        try {
            waitFor(condition);
        } catch (AssertionError e) {
            // The visible texts become the message, and the original timeout is kept as the cause.
            throw new AssertionError(visibleTexts(screen).toString(), e);
        }
    }

    private static double price(Activity screen, int id) {
        // Expects text such as "137.5 SAR", which parses to 137.5. Any other format throws
        // NumberFormatException.
        return Double.parseDouble(((TextView) screen.findViewById(id)).getText().toString().replace(" SAR", ""));
    }

    private static View row(RecyclerView list, int position) {
        // Returns null for positions that have no laid-out view, which is why callers wait for a
        // non-null row.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    private CartActivity cartAtDelivery(int variant) {
        Activity main = main();
        // One unit of the given variant makes the cart's only line.
        inCart(variant, 1);
        main.findViewById(R.id.cart_button).performClick();
        CartActivity cart = (CartActivity) follow(main);
        RecyclerView list = cart.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // next on the cart list moves to the delivery form.
        cart.findViewById(R.id.next).performClick();
        // The null check covers the form's views not yet being in the hierarchy when polling
        // starts.
        seen(cart, () -> cart.findViewById(R.id.ed_name) != null && cart.findViewById(R.id.ed_name).isShown()
                && cart.findViewById(R.id.address).isShown());
        return cart;
    }

    /**
     * Fills the four text fields but not the city, which callers pick with pickCity.
     */
    private static void fillDelivery(Activity cart) {
        ((TextView) cart.findViewById(R.id.ed_name)).setText("Sara");
        ((TextView) cart.findViewById(R.id.ed_email)).setText("sara@example.com");
        ((TextView) cart.findViewById(R.id.ed_phone)).setText("501234567");
        ((TextView) cart.findViewById(R.id.address)).setText("King Road 1");
    }

    /** Opens the city list (unless it is open) and picks a city. */
    private static void pickCity(CartActivity cart, String city) {
        // When the city list opened itself after a failed next, it is already the latest shown
        // dialog, so it is not opened again.
        if (!(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())) {
            cart.findViewById(R.id.city_selection).performClick();
            idle();
        }
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView cities = sheet.findViewById(R.id.recyclerView);
        // Expects exactly three cities and waits until the third row is laid out, so all three can
        // be searched.
        waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() == 3 && row(cities, 2) != null);
        for (int i = 0; i < 3; i++) {
            View r = row(cities, i);
            List<String> t = new ArrayList<>();
            collectTexts(r, t);
            // The loop does not stop at a match, so every row showing the city's name is clicked.
            if (t.contains(city)) r.performClick();
        }
        // The choice counts only after done is pressed.
        sheet.findViewById(R.id.done).performClick();
        idle();
    }

    private static void collectTexts(View v, List<String> out) {
        // A depth-first walk that adds a view's own text before its children's. EditTexts are
        // TextViews, so their contents are included.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }

    private static boolean summaryShown(FragmentActivity cart) {
        // True when any fragment of the activity is a visible OrderSummaryFragment.
        for (var f : cart.getSupportFragmentManager().getFragments())
            if (f instanceof OrderSummaryFragment && f.isVisible()) return true;
        return false;
    }

    private OrderDetailsActivity openOrder(int id) {
        // Opens the details screen directly, passing the id in the same order_id extra the cart
        // uses.
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent().putExtra("order_id", id));
        try {
            waitFor(() -> details.findViewById(R.id.complete_order).getVisibility() == View.VISIBLE);
        } catch (AssertionError e) {
            // On timeout, the message adds the screen's texts, the id, the server's orders and the
            // API response for that order.
            throw new AssertionError(visibleTexts(details).toString() + " " + id + " " + server.orders(email) + " " + call("GET", "order?order_id=" + id, null), e);
        }
        return details;
    }

    /** Taps "complete order", runs the payment screen it opens and hands its answer back. Returns the payment screen. */
    private Activity pay(OrderDetailsActivity details) {
        details.findViewById(R.id.complete_order).performClick();
        Intent request = shadowOf(details).peekNextStartedActivity();
        // complete_order must start the payment screen. The check for integrated merchants, tested
        // above, would stop it instead.
        assertEquals(PaymentSdkNew.class.getName(), request.getComponent().getClassName());
        Activity payment = follow(details);
        // The payment screen finished itself while it was being followed.
        assertTrue(payment.isFinishing());
        // Robolectric does not route a finished activity's result back by itself, so receiveResult
        // hands its code and intent to the details screen.
        shadowOf(details).receiveResult(request, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        idle();
        return payment;
    }

    /**
     * WorkManager bound to this test's application: its instance and its network tracker outlive the application
     * of an earlier test, whose connection the test does not switch.
     */
    private void freshWorkManager() {
        // Clearing the trackers makes the next WorkManagerImpl build them against this
        // application.
        Trackers.setInstance(null);
        Configuration config = new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build();
        // Installed as the delegate, so WorkManager.getInstance returns this instance for the rest
        // of the test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
    }

    /** A stored payment log has reached the server. */
    private boolean onServer(String log) {
        // A match needs every key of the stored log to be present on some server log with an equal
        // value. Extra keys on the server log are allowed.
        JsonObject sent = JsonParser.parseString(log).getAsJsonObject();
        for (var l : server.paymentLogs(email))
            if (sent.entrySet().stream().allMatch(e -> e.getValue().equals(l.getAsJsonObject().get(e.getKey())))) return true;
        return false;
    }

    private int enqueuedWork() {
        try {
            // get() blocks on the query's future. Any failure is rethrown as an AssertionError so
            // that waitFor reports it.
            return WorkManager.getInstance(app).getWorkInfos(WorkQuery.Builder.fromStates(List.of(WorkInfo.State.ENQUEUED)).build()).get().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The device's connection: while offline the server cannot be reached either. */
    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is Wi-Fi, connected or disconnected, with both detailed and plain
        // state set to match.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // When offline, the capabilities are left empty, so nothing reports internet or validated.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Setting the shadow's state does not notify listeners, so the loop below calls each
        // registered callback directly with the new capabilities.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        server.setReachable(online);
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks())
            cb.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
        // Lets the app's and WorkManager's reactions to the change run before the test continues.
        idle();
    }
}
