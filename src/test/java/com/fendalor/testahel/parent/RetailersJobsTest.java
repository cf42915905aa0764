/*
 * Drives the partner-retailers part of the rewards tab against the server: a paged retailer list,
 * a retailer's detail screen with its offers, info and how-to-use tabs, and unlocking an offer.
 * Each test signs in and reaches the page through the shared helpers of RewardsJobsTest
 * (containerPage, row, text). It then polls with waitFor, because the lists fill from network
 * replies.
 */
package com.fendalor.testahel.parent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendalor.testahel.parent.ui.activity.MainActivity;
import com.fendalor.testahel.parent.ui.activity.WalaPlusRetailerDetailsActivity;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.fendalor.testahel.parent.RewardsJobsTest.containerPage;
import static com.fendalor.testahel.parent.RewardsJobsTest.row;
import static com.fendalor.testahel.parent.RewardsJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs I1-I3: the partner retailers page, a retailer's offers, info and how-to-use, unlocking an offer. */
public class RetailersJobsTest extends AppTestCase {

    /** The user chose English earlier (the app starts in Arabic). */
    @Before
    public void english() {
        // Runs before every test, so each activity a test starts reads English from the persisted
        // setting and the asserted English strings can match.
        SharedPrefHelper.setSharedPersistString(RuntimeEnvironment.getApplication(), SharedPrefHelper.SELECTED_LANGUAGE_KEY, "en");
    }

    @Test
    public void retailersPageListsPartnersPageByPage() {
        // Twenty retailers are added on top of those the server already holds; the later count of
        // 22 shows that two were there before.
        for (int i = 1; i <= 20; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", "paged" + i);
            r.addProperty("type", "online");
            r.addProperty("offer_type", "discount");
            r.addProperty("name_en", "Partner " + i);
            r.addProperty("offer_title_en", "Offer " + i);
            server.addRetailer(r);
        }
        Activity main = signedIn();
        View page = containerPage(main, 2);
        RecyclerView list = page.findViewById(R.id.wala_plus_recycler);
        // The first page stops at 20 rows although 22 retailers exist, which lets the next step
        // prove that paging happens.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("Pizza Corner", text(row(list, 0), R.id.place));
        assertEquals("20% off family meals", text(row(list, 0), R.id.offer_title));
        row(list, 19); // the last row of page 1 asks for page 2
        // Worked count: 22 is the 20 rows of page 1 plus the 2 left over, so the row at index 21
        // is the last retailer added.
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        assertEquals("Partner 20", text(row(list, 21), R.id.place));

        // a notification's "navigation" 25 opens the same page
        Activity again = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("navigation", 25));
        // The navigation extra selects the rewards pager's page at index 2, the same page
        // containerPage(main, 2) reached above.
        ViewPager pager = again.findViewById(R.id.rewards_vp_tabs);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void retailerShowsOffersInfoAndHowToUse() {
        Activity details = openRetailer(0);
        waitFor(() -> visibleTexts(details).contains("Pizza Corner"));  // the retailer comes with its own request
        RecyclerView offers = details.findViewById(R.id.offers);
        waitFor(() -> offers.getAdapter().getItemCount() == 1);
        assertEquals("20% off family meals", text(row(offers, 0), R.id.category_behavior_details));
        assertEquals(View.VISIBLE, details.findViewById(R.id.offer_details).getVisibility());

        ViewPager pager = details.findViewById(R.id.vp_tabs);
        // The info button moves the details pager to index 1 and shows the arrow under that
        // button.
        details.findViewById(R.id.info_btn).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, details.findViewById(R.id.retailer_info_arrow).getVisibility());
        assertEquals("Fresh pizza baked to order.", text(details.getWindow().getDecorView(), R.id.retailer_details));
        // Phone and e-mail are compared with a trailing newline, as the screen sets them.
        assertEquals("+966110000001\n", text(details.getWindow().getDecorView(), R.id.phone));
        assertEquals("hello@pizza-corner.example\n", text(details.getWindow().getDecorView(), R.id.email));
        assertTrue(text(row(details.findViewById(R.id.locations), 0), R.id.location).contains("Riyadh"));

        details.findViewById(R.id.how_to_use_btn).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        // a store: the fixed in-store text replaces the retailer's usage text
        assertEquals("Show this offer at the store to use it.", text(details.getWindow().getDecorView(), R.id.how_to_use));
    }

    @Test
    public void unlockOfferOpensTheAddressTheServerGives() throws Exception {
        Activity details = openRetailer(1); // Book Nook, an online shop
        RecyclerView offers = details.findViewById(R.id.offers);
        waitFor(() -> offers.getAdapter().getItemCount() == 1);
        // trim() lets surrounding whitespace in this online shop's usage text pass, unlike the
        // store case above, which is matched exactly.
        assertEquals("Enter the code at checkout.", text(details.getWindow().getDecorView(), R.id.how_to_use).trim());

        // Unlocking hands the redeem address to the browser through an ACTION_VIEW intent; the
        // wait covers the request that obtains that address.
        row(offers, 0).findViewById(R.id.category_suggested_behavior_add_btn).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent browser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String url = browser.getDataString();
        // The address must sit on the API's own server, with /api/v1/ swapped for
        // /walaplus/redeem/; the message argument shows the actual URL if the check fails.
        assertTrue(url, url.startsWith(server.baseUrl().replace("/api/v1/", "/walaplus/redeem/")));
        // Fetches that page directly to confirm that it names the retailer and its offer and shows
        // a code; try-with-resources closes the response.
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            String html = page.body().string();
            assertTrue(html, html.contains("Book Nook") && html.contains("A free book with every three") && html.contains("Code:"));
        }
    }

    /** Signs in, opens the partner retailers page and taps a retailer. */
    private Activity openRetailer(int position) {
        Activity main = signedIn();
        RecyclerView list = containerPage(main, 2).findViewById(R.id.wala_plus_recycler);
        // Waiting for more than position rows lets row() below find a holder to tap.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        row(list, position).findViewById(R.id.card_view).performClick();
        // follow picks up the activity the tap started, and the class check keeps a wrong screen
        // from being treated as the details.
        Activity details = follow(main);
        assertEquals(WalaPlusRetailerDetailsActivity.class, details.getClass());
        return details;
    }
}
