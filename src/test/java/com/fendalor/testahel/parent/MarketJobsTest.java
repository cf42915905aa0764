/*
 * Marketplace tests that run the app's prize list, filters, prize details, cart, wish list,
 * trending screen, badges, stored payment resends and support e-mail against the local server,
 * under Robolectric. Server state that the app would find already present (accounts, children,
 * wishes, cart lines, orders, transactions) is created first through token, api, order and
 * paidOrder. Login and navigation go through helpers such as marketplace and prize. Checks read
 * both the rendered views (through texts, found by the recursive find) and the server's own record
 * of carts and orders. Two tests change shared server settings (stock, reachability) and set them
 * back themselves.
 */
package com.fendalor.testahel.parent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.fendalor.testahel.parent.data.model.TransactionBody;
import com.fendalor.testahel.parent.ui.activity.CartActivity;
import com.fendalor.testahel.parent.ui.activity.PrizeDetailsActivity;
import com.fendalor.testahel.parent.ui.activity.TrendingActivity;
import com.fendalor.testahel.parent.ui.activity.WishListActivity;
import com.fendalor.testahel.parent.ui.bottomSheet.FilterBottomSheet;
import com.fendalor.testahel.parent.ui.bottomSheet.MessageBottomSheet;
import com.fendalor.testahel.parent.ui.bottomSheet.VariantsBottomSheet;
import com.fendalor.testahel.parent.ui.fragment.MarketplaceFragment;
import com.fendalor.testahel.parent.ui.fragment.PrizeImageFragment;
import com.fendalor.testahel.parent.ui.widget.HorizontalCounter;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Marketplace jobs G1-G8: prizes, filters, prize details, cart, wish list, trending, badges, transactions, support. */
@Config(qualifiers = "w411dp-h2000dp")
public class MarketJobsTest extends AppTestCase {

    // names the app shows (Arabic is its default language), from the stand-in server's seed
    private static final String BLOCKS = "مكعبات بناء", TEDDY = "دب محشو", GAME_CARD = "بطاقة متجر الألعاب";

    /**
     * The three seeded prizes must appear in this order. The featured row loads through a separate
     * request, so it is awaited on its own.
     */
    @Test
    public void prizesFeaturedAndFilteredByMerchant() {
        MarketplaceFragment market = marketplace(signedIn());
        waitFor(() -> prizeRows(market) == 3);
        assertEquals(List.of(BLOCKS, TEDDY, GAME_CARD), prizeNames(market));
        // the featured row comes with its own request
        waitFor(() -> texts(market.getView().findViewById(R.id.most_bought_products_recycler)).contains(GAME_CARD));
        List<String> featured = texts(market.getView().findViewById(R.id.most_bought_products_recycler));
        assertTrue(featured.contains(BLOCKS) && featured.contains(GAME_CARD) && !featured.contains(TEDDY));
        assertTrue(featured.toString(), featured.stream().noneMatch(t -> t.startsWith("تم شراؤه"))); // no sold count on featured prizes

        // A merchant filter leaves only that merchant's prize, and the filter button then shows
        // the chosen merchant's name.
        chooseFilter(market, R.id.merchant_filter, "Game Cards");
        waitFor(() -> prizeRows(market) == 1);
        assertEquals(List.of(GAME_CARD), prizeNames(market));
        assertEquals("Game Cards", ((TextView) market.getView().findViewById(R.id.merchant_filter)).getText().toString());
    }

    @Test
    public void filtersCombineOnTheServerAndTappingTheChosenOneClearsIt() {
        MarketplaceFragment market = marketplace(signedIn());
        waitFor(() -> prizeRows(market) == 3);
        // The category filter alone leaves two prizes. Adding the merchant filter combines the
        // two, so that request returns none and the empty-products text shows.
        chooseFilter(market, R.id.category_filter, "ألعاب");
        waitFor(() -> prizeRows(market) == 2);
        assertEquals(List.of(BLOCKS, TEDDY), prizeNames(market));
        // merchant "Game Cards" has no toys: nothing left, and the empty message shows
        chooseFilter(market, R.id.merchant_filter, "Game Cards");
        waitFor(() -> prizeRows(market) == 0);
        assertTrue(texts(market.getView()).contains(localized(R.string.empty_products)));
        // tapping the chosen category again clears it: the merchant filter alone stays
        chooseFilter(market, R.id.category_filter, "ألعاب");
        waitFor(() -> prizeRows(market) == 1);
        assertEquals(localized(R.string.category_filter), ((TextView) market.getView().findViewById(R.id.category_filter)).getText().toString());
    }

    @Test
    public void prizeDetailsShowsImagesAndVariantsAndBoundsTheQuantityByStock() {
        MarketplaceFragment market = marketplace(signedIn());
        waitFor(() -> prizeRows(market) == 3);
        // Opening a prize starts PrizeDetailsActivity, which follow() returns once it is running.
        // Its name loads asynchronously, hence the wait below.
        tap(rowsOf(market), BLOCKS);
        PrizeDetailsActivity prize = (PrizeDetailsActivity) follow(market.requireActivity());
        waitFor(() -> texts(prize.findViewById(R.id.name)).contains(BLOCKS));
        ViewPager images = prize.findViewById(R.id.images_view_pager);
        // The images pager must hold two pages, each backed by a PrizeImageFragment.
        assertEquals(2, images.getAdapter().getCount());
        assertTrue(((PrizeDetailsActivity.FragmentAdapter) images.getAdapter()).getFragments().get(0) instanceof PrizeImageFragment);

        prize.findViewById(R.id.variants_selection).performClick();
        idle();
        VariantsBottomSheet sheet = find(prize.getSupportFragmentManager(), VariantsBottomSheet.class);
        ((RecyclerView) sheet.getView().findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        sheet.getView().findViewById(R.id.done).performClick();
        idle();
        HorizontalCounter counter = prize.findViewById(R.id.horizontal_counter);
        assertEquals(3.0, counter.getMaxValue(), 0); // the large box: 3 in stock
        assertTrue(((TextView) prize.findViewById(R.id.variants_selection)).getText().toString().contains("علبة كبيرة"));
        assertTrue(((TextView) prize.findViewById(R.id.total_price_text)).getText().toString().contains("89"));
    }

    @Test
    public void quantityStaysWithinOneAndTheStockAndWarnsAtTheMaximum() {
        signedIn();
        // Sets the stock of variant 11 to 2 on the server, so the counter cap is 2. The finally
        // block sets it back to 10 so that other tests see the seeded stock.
        server.setStock(11, 2);
        try {
            PrizeDetailsActivity prize = prize(1, null);
            // Clears earlier toasts, so the null check below only sees toasts from these clicks.
            ShadowToast.reset();
            HorizontalCounter counter = prize.findViewById(R.id.horizontal_counter);
            View minus = counter.getChildAt(0), plus = counter.getChildAt(2);
            // Minus at 1 stays at 1, plus goes to 2 with a total containing 98, and a further plus
            // stays at 2 and shows the max-quantity toast naming the prize.
            minus.performClick();
            assertEquals(1.0, counter.getCurrentValue(), 0);
            plus.performClick();
            assertEquals(2.0, counter.getCurrentValue(), 0);
            assertTrue(((TextView) prize.findViewById(R.id.total_price_text)).getText().toString().contains("98"));
            assertNull(ShadowToast.getLatestToast()); // reaching the stock is silent
            plus.performClick(); // going past it is not
            assertEquals(2.0, counter.getCurrentValue(), 0);
            assertEquals(localized(R.string.max_quantity, BLOCKS), ShadowToast.getTextOfLatestToast());
        } finally {
            server.setStock(11, 10);
        }
    }

    @Test
    public void addToCartOpensTheCartAndAnotherMerchantAsksFirst() {
        String email = accountOnServer("secret123");
        loginToMain(email, "secret123");
        PrizeDetailsActivity card = prize(3, null);
        ((HorizontalCounter) card.findViewById(R.id.horizontal_counter)).getChildAt(2).performClick();
        card.findViewById(R.id.add_to_cart_button).performClick();
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        assertEquals(CartActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of("31x2"), cartLines(email));

        // This prize belongs to another merchant, so adding it asks first. The cart must be
        // unchanged until yes is tapped, and then it is replaced by variant 21 with quantity 1.
        PrizeDetailsActivity teddy = prize(2, null);
        teddy.findViewById(R.id.add_to_cart_button).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes_button) != null);
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) ask.findViewById(R.id.message)).getText().toString().contains("another merchant"));
        assertEquals(List.of("31x2"), cartLines(email)); // nothing changed before the answer
        ask.findViewById(R.id.yes_button).performClick();
        waitFor(() -> cartLines(email).equals(List.of("21x1")));
    }

    @Test
    public void wishListShowsTheChildsWishItsMessageAndThePrize() {
        String email = accountOnServer("secret123");
        String child = childOnServer(email, "Sara");
        // Stores a wish with a message for the child on the server before login, so the wish list
        // loads it on open.
        server.addWish(email, child, 12, "Please, for my birthday");
        Activity main = loginToMain(email, "secret123");
        marketplace(main);
        main.findViewById(R.id.wish_list_container).performClick();
        WishListActivity wishes = (WishListActivity) follow(main);
        waitFor(() -> texts(wishes.findViewById(R.id.recycler)).contains("Sara"));
        assertTrue(texts(wishes.findViewById(R.id.recycler)).contains(BLOCKS));

        // Tapping the message opens a MessageBottomSheet showing the prize, the child and the
        // message.
        tap(wishes.findViewById(R.id.recycler), "Please, for my birthday");
        idle();
        MessageBottomSheet message = find(wishes.getSupportFragmentManager(), MessageBottomSheet.class);
        assertTrue(texts(message.getView()).containsAll(List.of(BLOCKS, "Sara", "Please, for my birthday")));

        // Tapping the prize opens its details. The variant label and the maximum of 3 match those
        // seen after choosing the second variant in the details test.
        tap(wishes.findViewById(R.id.recycler), BLOCKS);
        PrizeDetailsActivity prize = (PrizeDetailsActivity) follow(wishes);
        waitFor(() -> texts(prize.findViewById(R.id.name)).contains(BLOCKS));
        assertTrue(((TextView) prize.findViewById(R.id.variants_selection)).getText().toString().contains("علبة كبيرة"));
        assertEquals(3.0, ((HorizontalCounter) prize.findViewById(R.id.horizontal_counter)).getMaxValue(), 0);
    }

    @Test
    public void trendingShowsMostUsedActivitiesAndBestSellingPrizes() {
        String email = accountOnServer("secret123");
        // The nanoTime suffix makes the skill name unique per run, and its hashCode gives a
        // matching uid, so only this test's entries are counted.
        String skill = "Reading " + System.nanoTime();
        String token = token(email);
        // Posts the same skill and attaches it to each of the two children, making it a most-used
        // activity.
        for (String name : new String[]{"Ali", "Huda"}) {
            String child = childOnServer(email, name);
            api("POST", "skills", token, "{\"skills\":[{\"uid\":\"s-" + skill.hashCode() + "\",\"name_en\":\"" + skill
                    + "\",\"name_ar\":\"" + skill + "\",\"color\":\"#00ff00\",\"points\":5}]}");
            api("POST", "children/attachSkills/" + child, token, "{\"skills\":[{\"uid\":\"l-" + child + "\",\"skill_uid\":\"s-" + skill.hashCode() + "\"}]}");
        }
        // A paid order of variant 32 counts as a sale, so the game card shows up among the best
        // sellers.
        paidOrder(token, 32);
        loginToMain(email, "secret123");
        TrendingActivity trending = start(TrendingActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrendingActivity.class));
        waitFor(() -> texts(trending.findViewById(R.id.trending_recycler)).contains(GAME_CARD));
        assertTrue(texts(trending.findViewById(R.id.trending_recycler)).contains(skill));

        // a pull that fails stops the spinner, and the next pull that works hides the error again
        SwipeRefreshLayout refresh = trending.findViewById(R.id.refresh_layout);
        // With the server unreachable, a refresh must stop the spinner and show the try-again
        // text. The next refresh with the server reachable must stop the spinner and hide that
        // text again.
        server.setReachable(false);
        refresh.setRefreshing(true);
        trending.onRefresh();
        waitFor(() -> trending.findViewById(R.id.try_again_text).getVisibility() == View.VISIBLE);
        assertFalse(refresh.isRefreshing());
        server.setReachable(true);
        refresh.setRefreshing(true);
        trending.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(View.GONE, trending.findViewById(R.id.try_again_text).getVisibility());
    }

    @Test
    public void cartCountAndUnreadOrdersBadges() {
        String email = accountOnServer("secret123");
        String token = token(email);
        // A paid order that has not been seen turns on the orders badge. The cart line of quantity
        // 2 makes the cart badge read "2".
        paidOrder(token, 31); // paid, not yet seen: the orders dot
        api("POST", "cart", token, "{\"account\":\"testahel\",\"variant_id\":32,\"quantity\":2}");
        Activity main = loginToMain(email, "secret123");
        marketplace(main);
        TextView count = main.findViewById(R.id.number_of_items);
        waitFor(() -> count.getVisibility() == View.VISIBLE && main.findViewById(R.id.number_of_items_orders).getVisibility() == View.VISIBLE);
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void storedTransactionsAreResentAndEachSentOneRemoved() {
        String email = accountOnServer("secret123");
        String token = token(email);
        // Creates two unpaid orders and stores one transaction for each in shared preferences, as
        // if their sends had not gone through.
        int first = order(token, 31), second = order(token, 32);
        SharedPrefHelper.addTransaction(transaction(first), RuntimeEnvironment.getApplication());
        SharedPrefHelper.addTransaction(transaction(second), RuntimeEnvironment.getApplication());
        marketplace(loginToMain(email, "secret123"));
        // Opening the marketplace resends the stored transactions and removes each one that was
        // sent, so the stored list becomes empty. Every order on the server must then have status
        // 3 or higher.
        waitFor(() -> SharedPrefHelper.getTransactions(RuntimeEnvironment.getApplication()).isEmpty());
        for (JsonElement o : server.orders(email)) assertTrue(o.getAsJsonObject().get("status").getAsInt() >= 3);
    }

    @Test
    public void supportOpensAnEmailToMarketplaceSupport() {
        // an e-mail app is installed
        android.content.pm.ResolveInfo mailApp = new android.content.pm.ResolveInfo();
        // Registers a mail activity for ACTION_SENDTO with mailto:, so the package manager
        // resolves the intent the support button sends.
        mailApp.activityInfo = new android.content.pm.ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:")), mailApp);
        MarketplaceFragment market = marketplace(signedIn());
        market.getView().findViewById(R.id.support_image_view).performClick();
        // The started intent must be a mailto SENDTO whose first recipient is the marketplace
        // support address.
        Intent sent = shadowOf(market.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto", sent.getData().getScheme());
        assertEquals("support@company.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    // ------------------------------------------------------------------ helpers

    /** Taps the rewards tab of the main screen and returns its marketplace page. */
    private MarketplaceFragment marketplace(Activity main) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // Selecting tab index 3 adds the marketplace page. idle() commits it before the recursive
        // find.
        idle();
        return find(((FragmentActivity) main).getSupportFragmentManager(), MarketplaceFragment.class);
    }

    /** Opens a prize as a list row does (product id as a string extra). */
    private PrizeDetailsActivity prize(int productId, Integer variantId) {
        // The product id travels as a string extra, as the list rows send it. variant_id is added
        // only when a variant is given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrizeDetailsActivity.class).putExtra("product_id", String.valueOf(productId));
        if (variantId != null) intent.putExtra("variant_id", String.valueOf(variantId));
        PrizeDetailsActivity prize = start(PrizeDetailsActivity.class, intent);
        // A visible counter marks that the prize has loaded, so callers can click it right away.
        waitFor(() -> prize.findViewById(R.id.horizontal_counter).getVisibility() == View.VISIBLE);
        return prize;
    }

    private void chooseFilter(MarketplaceFragment market, int button, String name) {
        // Opens the filter sheet, waits for the option to load, taps it and confirms with done.
        // Tapping an option that is already chosen clears it instead.
        market.getView().findViewById(button).performClick();
        idle();
        FilterBottomSheet sheet = find(market.getChildFragmentManager(), FilterBottomSheet.class);
        waitFor(() -> texts(sheet.getView()).contains(name));
        tap(sheet.getView(), name);
        idle();
        sheet.getView().findViewById(R.id.done).performClick();
        idle();
    }

    /** Names on the prize rows (below the header and the featured row). */
    private static List<String> prizeNames(MarketplaceFragment market) {
        // Only laid-out children are read. Adapter positions 0 and 1 are the header and the
        // featured row, so position 2 and later are prizes, and the first text of each row is its
        // name.
        RecyclerView list = market.getView().findViewById(R.id.prizes_recycler);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAdapterPosition(list.getChildAt(i)) >= 2) out.add(texts(list.getChildAt(i)).get(0));
        return out;
    }

    private static View rowsOf(MarketplaceFragment market) { return market.getView().findViewById(R.id.prizes_recycler); }

    private static int prizeRows(MarketplaceFragment market) {
        RecyclerView list = market.getView().findViewById(R.id.prizes_recycler);
        // The item count minus the header and the featured row, or −1 while the list is hidden.
        // This lets a wait for 0 tell "empty" apart from "not shown".
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getItemCount() - 2 : -1;
    }


    /**
     * Depth-first search through each fragment and then its child fragments. Returns the first
     * instance of the type, or null if there is none.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }


    /** The server's cart of this account as "variant x quantity". */
    private static List<String> cartLines(String email) {
        List<String> out = new ArrayList<>();
        // Builds one "variant x quantity" entry per cart line, for example "31x2" for two units of
        // variant 31.
        for (JsonElement l : server.cart(email).getAsJsonArray("data")) {
            JsonObject line = l.getAsJsonObject();
            out.add(line.getAsJsonObject("product_variant").get("id").getAsInt() + "x" + line.get("quantity").getAsInt());
        }
        return out;
    }

    // The server state other apps and earlier sessions leave behind, made through the server's REST API.

    private static String token(String email) {
        // Every account in this class is created and logged in with the password secret123.
        return api("POST", "sessions/login", null, "{\"email\":\"" + email + "\",\"password\":\"secret123\"}")
                .getAsJsonObject("user").get("token").getAsString();
    }

    /** A child added earlier (as the app's sync sends it). Returns its uid. */
    private static String childOnServer(String email, String name) {
        // A nanoTime-based uid keeps children from different calls apart.
        String uid = "c-" + System.nanoTime();
        api("POST", "children", token(email), "{\"children\":[{\"uid\":\"" + uid + "\",\"name\":\"" + name + "\",\"sex\":\"female\",\"dob\":1420070400}]}");
        return uid;
    }

    /** An order of one digital prize variant, created but not paid. Returns its id. */
    private static int order(String token, int variantId) {
        // Puts one unit of the variant in the cart and then places the order from it. The
        // response's data.order_id is returned.
        api("POST", "cart", token, "{\"account\":\"testahel\",\"variant_id\":" + variantId + ",\"quantity\":1}");
        return api("POST", "order", token, "{\"name\":\"Parent\",\"email\":\"p@example.com\",\"country_code\":\"+966\",\"phone_number\":\"500000000\"}")
                .getAsJsonObject("data").get("order_id").getAsInt();
    }

    private static TransactionBody transaction(int orderId) {
        TransactionBody t = new TransactionBody();
        t.setOrderId(orderId);
        t.setPaymentGateway("moyasar");
        // The nanoTime suffix makes each charge id different, even for the same order.
        t.setChargeId("ch_" + orderId + "_" + System.nanoTime());
        t.setAccount("testahel");
        return t;
    }

    private static void paidOrder(String token, int variantId) {
        // Creates an order and posts a transaction for it, so the server records it as paid.
        api("POST", "transaction", token, new com.google.gson.Gson().toJson(transaction(order(token, variantId))));
    }

    private static JsonObject api(String method, String path, String token, String json) {
        // Parses the JSON text into an object and sends it with the given method, path and token.
        return serverCall(method, path, token, com.google.gson.JsonParser.parseString(json).getAsJsonObject());
    }
}
