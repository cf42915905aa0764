/*
 * Drives the children screens as a parent would, then checks the outcome in three places: the
 * views and toasts, the local Realm database through localChild, and the server's stored children
 * through server.children(email). Most tests log in with signedIn and add children with
 * addChildThroughApp; the others first build a family on the server with familyOnServer and log in
 * with loginToMain. Waiting goes through waitFor, because server calls and change signals finish
 * on other threads. Photos are PNG files from writePng, served either as a gallery content Uri or
 * written to the camera's output path.
 */
package com.fendalor.testahel.parent;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.ui.activity.EditChildActivity;
import com.fendalor.testahel.parent.ui.activity.NewStatisticsActivity;
import com.fendalor.testahel.parent.ui.fragment.HomeFragment;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.List;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fendalor.testahel.parent.data.model.Child;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Children jobs B1-B8: list and search, add, edit, delete, reset, login credentials, details, history.
 * A tall screen, so the home tab's children grid has room below the most-used activities the server counts over all families.
 */
@Config(qualifiers = "w411dp-h2000dp")
public class ChildrenJobsTest extends AppTestCase {

    /**
     * Adds Sara with a gallery photo. The gallery choice must fire ACTION_GET_CONTENT, which is
     * answered with a content Uri from imageUri. The saved child must reach the server as female
     * with an image_url, carry the same address at the end of the local image URL, and appear on
     * the home tab.
     */
    @Test
    public void addChildWithGalleryPhotoReachesHomeAndServer() throws Exception {
        Activity main = signedIn();
        // Reads the e-mail the app saved under EMAIL_KEY at login; server.children looks up the
        // family by it.
        String email = email();
        home(main).findViewById(R.id.add_child_btn).performClick();
        Activity add = follow(main);

        type(add, R.id.ed_name, "Sara");
        add.findViewById(R.id.femaleTv).performClick();
        // The month is zero-based, as in DatePickerDialog.updateDate, so 4 is May.
        pickBirthDate(add, 2018, 4, 10);
        add.findViewById(R.id.img_child).performClick();
        // Runs the main looper so the image-source dialog fragment is attached before tapInDialog
        // looks it up by its tag.
        idle();
        tapInDialog(add, "SelectImageSourceDialog", R.id.tv_gallery);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands back the picked image as the gallery's result, so the form holds the photo before
        // btn_add is pressed.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(imageUri("gallery.png")));
        add.findViewById(R.id.btn_add).performClick();

        // Finishing marks a completed save, so the toast is checked only after it.
        waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.done_successfully), ShadowToast.getTextOfLatestToast());
        JsonObject onServer = server.children(email).get(0).getAsJsonObject();
        assertEquals("Sara", onServer.get("name").getAsString());
        assertEquals("female", onServer.get("sex").getAsString());
        assertTrue(onServer.has("image_url"));
        // the photo's address reaches the local child (a pull on the server's change signal may land in between)
        waitFor(() -> String.valueOf(localChild("Sara").getImageUrl()).endsWith(onServer.get("image_url").getAsString()));
        waitFor(() -> texts(home(main)).contains("Sara"));
    }


    /**
     * Lists two children, then filters them with the search box. The empty state goes once
     * children exist, "Om" keeps only Omar, and "Zed" leaves only the no-data message.
     */
    @Test
    public void homeListsChildrenAndSearchFiltersThem() {
        Activity main = signedIn();
        View home = home(main);
        // A new account has no children, so the empty-state container must show before any are
        // added.
        waitFor(() -> home.findViewById(R.id.no_data_container).isShown());
        addChildThroughApp(main, "Sara");
        addChildThroughApp(main, "Omar");
        waitFor(() -> texts(home).containsAll(List.of("Sara", "Omar")));
        assertFalse(home.findViewById(R.id.no_data_container).isShown());

        home.findViewById(R.id.edit_profile_container).performClick();
        ((TextView) home.findViewById(R.id.ed_search)).setText("Om");
        // Waiting for Sara to disappear proves the filter ran before Omar is checked.
        waitFor(() -> !texts(home).contains("Sara"));
        assertTrue(texts(home).contains("Omar"));
        ((TextView) home.findViewById(R.id.ed_search)).setText("Zed");
        waitFor(() -> texts(home).contains(main.getString(R.string.no_data_found)));
        assertFalse(texts(home).contains("Omar"));
    }

    /**
     * Checks validation on both forms. A blank-only name with no birth date shows both errors and
     * saves nothing. A date alone clears its own error but still saves nothing. The edit form
     * likewise refuses an emptied name and keeps the server's name.
     */
    @Test
    public void addAndEditFormsRejectMissingFields() {
        Activity main = signedIn();
        String email = email();
        home(main).findViewById(R.id.add_child_btn).performClick();
        Activity add = follow(main);
        // Spaces only: the form must treat a name of blanks as missing.
        type(add, R.id.ed_name, "   ");
        add.findViewById(R.id.btn_add).performClick();
        idle();
        // String.valueOf turns a missing error (null) into "null", so the comparison fails instead
        // of throwing.
        assertEquals(add.getString(R.string.please_enter_name), String.valueOf(((TextView) add.findViewById(R.id.ed_name)).getError()));
        assertTrue(add.findViewById(R.id.tv_birth_date_error).isShown());
        assertEquals(add.getString(R.string.please_choose_birth_date), ((TextView) add.findViewById(R.id.tv_birth_date_error)).getText().toString());
        assertFalse(add.isFinishing());
        // picking a date clears its error; a name alone is still required
        pickBirthDate(add, 2017, 0, 20);
        assertFalse(add.findViewById(R.id.tv_birth_date_error).isShown());
        add.findViewById(R.id.btn_add).performClick();
        idle();
        assertFalse(add.isFinishing());
        // Nothing may reach the server while the name is missing, even though the date is now set.
        assertEquals(0, server.children(email).size());
        type(add, R.id.ed_name, "Lina");
        add.findViewById(R.id.btn_add).performClick();
        waitFor(add::isFinishing);

        // Started directly with the local child's id in the child_id extra, without going through
        // any other screen.
        Activity edit = start(EditChildActivity.class, new Intent().putExtra("child_id", localChild("Lina").getId()));
        assertEquals("Lina", ((TextView) edit.findViewById(R.id.ed_name)).getText().toString());
        type(edit, R.id.ed_name, "");
        edit.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals(edit.getString(R.string.please_enter_name), String.valueOf(((TextView) edit.findViewById(R.id.ed_name)).getError()));
        assertFalse(edit.isFinishing());
        // The rejected save must leave the server's name as it was.
        assertEquals("Lina", server.children(email).get(0).getAsJsonObject().get("name").getAsString());
    }

    /**
     * Edits a child from its details screen with a camera photo. The camera choice must fire
     * ACTION_IMAGE_CAPTURE, and the test writes the picture to the requested output. The new name,
     * sex and image_url must then reach the server, the local child and the still-open details
     * screen.
     */
    @Test
    public void editChildWithCameraPhotoFromDetails() throws Exception {
        Activity main = signedIn();
        String email = email();
        addChildThroughApp(main, "Sara");
        Activity details = openChildDetails(main, "Sara");
        details.findViewById(R.id.edit_container).performClick();
        Activity edit = follow(details);
        assertEquals("Sara", ((TextView) edit.findViewById(R.id.ed_name)).getText().toString());

        type(edit, R.id.ed_name, "Sarah");
        edit.findViewById(R.id.maleTv).performClick();
        // Granted before the image tap, so the camera choice is expected to lead straight to the
        // capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        edit.findViewById(R.id.img_child).performClick();
        idle();
        tapInDialog(edit, "SelectImageSourceDialog", R.id.tv_camera);
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Only this Uri's last path segment is used below: the file is written into the cache
        // folder's images directory, where the Uri is taken to point.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the picture where it was asked to
        writePng(new File(new File(edit.getCacheDir(), "images"), output.getLastPathSegment()));
        // The capture result carries no data; the screen has to read the picture from the file it
        // named.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        edit.findViewById(R.id.btn_save).performClick();

        waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.done_successfully), ShadowToast.getTextOfLatestToast());
        JsonObject onServer = server.children(email).get(0).getAsJsonObject();
        assertEquals("Sarah", onServer.get("name").getAsString());
        assertEquals("male", onServer.get("sex").getAsString());
        assertTrue(onServer.has("image_url"));
        assertEquals("male", localChild("Sarah").getSex());
        // The details screen stays open underneath and must refresh to the new name.
        waitFor(() -> visibleTexts(details).contains("Sarah"));
    }

    /**
     * Deletes Sara from the statistics screen. After the confirmation the screen finishes with the
     * delete toast. The server keeps the child but sets is_active to 0, and the home tab drops her
     * and shows its empty state again.
     */
    @Test
    public void deleteChildFromStatistics() {
        Activity main = signedIn();
        String email = email();
        addChildThroughApp(main, "Sara");
        String id = localChild("Sara").getId();
        Activity stats = start(NewStatisticsActivity.class, new Intent().putExtra("child_id", id).putExtra("navigation", 8));
        stats.findViewById(R.id.delete_container).performClick();
        confirm();
        // Checked without waiting, while the server check below waits, so the screen is expected
        // to finish once yes is handled.
        assertTrue(stats.isFinishing());
        assertTrue(ShadowToast.showedToast(stats.getString(R.string.delete_child_successfully)));
        // get(0) still finds her because the server keeps the deleted child, marked inactive.
        waitFor(() -> server.children(email).get(0).getAsJsonObject().get("is_active").getAsInt() == 0);
        waitFor(() -> !texts(home(main)).contains("Sara"));
        assertTrue(home(main).findViewById(R.id.no_data_container).isShown());
    }

    /**
     * Resets Sara twice from details and once from statistics. Each reset must raise
     * current_patch_number by one (2, 3, then 4), show the done toast and reach the local child.
     */
    @Test
    public void resetChildStartsANewPeriodEachTime() {
        // familyOnServer(false) leaves Sara in her first period with Tidy room attached, so the
        // first reset gives period 2.
        String email = familyOnServer(false);
        Activity main = loginToMain(email, "secret123");
        Activity details = openChildDetails(main, "Sara");
        waitFor(() -> visibleTexts(details).contains("Tidy room"));
        for (int period = 2; period <= 3; period++) {
            // Cleared each round so the done toast awaited below belongs to this reset, not the
            // previous one.
            ShadowToast.reset();
            details.findViewById(R.id.reset_btn).performClick();
            confirm();
            // A final copy of the loop counter, which the waitFor lambdas need.
            int expected = period;
            waitFor(() -> server.children(email).get(0).getAsJsonObject().get("current_patch_number").getAsInt() == expected);
            waitFor(() -> ShadowToast.showedToast(details.getString(R.string.done_successfully)));
            waitFor(() -> localChild("Sara").getCurrentPatchNumber() == expected); // the server's change signal brings it
        }
        assertEquals(2, server.children(email).get(0).getAsJsonObject().getAsJsonArray("patches").size());
        waitFor(() -> !visibleTexts(details).contains("Tidy room")); // the old period's behaviour left the details

        // the statistics screen's reset gives its answer too
        Activity stats = start(NewStatisticsActivity.class, new Intent().putExtra("child_id", localChild("Sara").getId()));
        ShadowToast.reset();
        stats.findViewById(R.id.reset_btn).performClick();
        confirm();
        // This is the third reset in total, so the period number moves from 3 to 4.
        waitFor(() -> server.children(email).get(0).getAsJsonObject().get("current_patch_number").getAsInt() == 4);
        waitFor(() -> ShadowToast.showedToast(stats.getString(R.string.done_successfully)));
    }

    /**
     * Shows a child's login credentials. Tapping Sara gives her a login_id and password on the
     * server; both must appear as text, in the QR code as "login,password", and in the local
     * child. Changing the password gives a new one, and the evaluation screen's login button shows
     * the same new credentials.
     */
    @Test
    public void credentialsShownAsTextAndQrCode() throws Exception {
        Activity main = signedIn();
        String email = email();
        addChildThroughApp(main, "Sara");
        home(main).findViewById(R.id.finger_print_container).performClick();
        Activity verification = follow(main);
        waitFor(() -> visibleTexts(verification).contains("Sara"));
        // tap climbs from the text view to the nearest parent with a click listener, so the row
        // receives the click.
        tap(verification.getWindow().getDecorView(), "Sara");
        // The password's arrival on the server marks that the tap's request has completed.
        waitFor(() -> server.children(email).get(0).getAsJsonObject().has("password"));
        JsonObject onServer = server.children(email).get(0).getAsJsonObject();
        String login = onServer.get("login_id").getAsString(), password = onServer.get("password").getAsString();
        waitFor(() -> visibleTexts(verification).containsAll(List.of(login, password)));
        assertEquals(login + "," + password, qrText(verification));
        assertEquals(password, localChild("Sara").getPassword());

        // a new password on request
        verification.findViewById(R.id.change_password_container).performClick();
        // Waits for a different password, since the change is a server call answered on another
        // thread.
        waitFor(() -> !password.equals(server.children(email).get(0).getAsJsonObject().get("password").getAsString()));
        String second = server.children(email).get(0).getAsJsonObject().get("password").getAsString();
        waitFor(() -> visibleTexts(verification).contains(second));
        assertEquals(login + "," + second, qrText(verification));

        // the evaluation screen's login button shows the same credentials
        Activity evaluation = openChild(main, "Sara");
        evaluation.findViewById(R.id.child_login_container).performClick();
        Activity generate = follow(evaluation);
        waitFor(() -> visibleTexts(generate).containsAll(List.of(login, second)));
        assertEquals(login + "," + second, qrText(generate));
    }

    /**
     * On the server-built family, the details first list the behaviour Tidy room but not the
     * reward Bike ride; the rewards button switches to the reward.
     */
    @Test
    public void detailsShowActivitiesAndRewardsTabs() {
        String email = familyOnServer(false);
        Activity main = loginToMain(email, "secret123");
        Activity details = openChildDetails(main, "Sara");
        waitFor(() -> visibleTexts(details).contains("Tidy room"));
        // Checked only after Tidy room shows, so the list has loaded and the reward is truly
        // absent rather than not yet drawn.
        assertFalse(visibleTexts(details).contains("Bike ride"));
        details.findViewById(R.id.rewards_btn).performClick();
        waitFor(() -> visibleTexts(details).contains("Bike ride"));
    }

    /**
     * With a closed period, the details show only the current Share toys. History lists one past
     * period, and opening it shows Tidy room without Share toys.
     */
    @Test
    public void historyListsPastPeriodsWithTheirActivities() {
        String email = familyOnServer(true);
        Activity main = loginToMain(email, "secret123");
        Activity details = openChildDetails(main, "Sara");
        waitFor(() -> visibleTexts(details).contains("Share toys"));
        assertFalse(visibleTexts(details).contains("Tidy room"));
        details.findViewById(R.id.history_btn).performClick();
        Activity history = follow(details);
        // One row, because familyOnServer(true) resets once and so closes the period holding Tidy
        // room.
        waitFor(() -> ((RecyclerView) history.findViewById(R.id.rv_child_history)).getAdapter().getItemCount() == 1);
        // Lets the list lay out its row so cellContainer can be found.
        idle();
        // findViewById returns the first cellContainer, which here is the only row.
        history.findViewById(R.id.cellContainer).performClick();
        idle();
        waitFor(() -> visibleTexts(history).contains("Tidy room"));
        assertFalse(visibleTexts(history).contains("Share toys"));
    }

    // ------------------------------------------------------------------ helpers

    /** B2's steps without a photo; returns on the main screen. */
    private void addChildThroughApp(Activity main, String name) {
        home(main).findViewById(R.id.add_child_container).performClick();
        Activity add = follow(main);
        // The name and the birth date below are enough for the form; no photo or sex is chosen.
        type(add, R.id.ed_name, name);
        pickBirthDate(add, 2018, 4, 10);
        add.findViewById(R.id.btn_add).performClick();
        // Waits for the add screen to finish and then for the name on home, so callers can tap the
        // child at once.
        waitFor(add::isFinishing);
        waitFor(() -> texts(home(main)).contains(name));
    }

    /** The home tab's screen (the pager's first page; its third page is another, unshown, home screen). */
    private static View home(Activity main) {
        // ViewPager page tags end in the page position, so ":0" picks the first page; a non-null
        // view skips pages that are not created yet.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment && f.getView() != null && String.valueOf(f.getTag()).endsWith(":0")) return f.getView();
        throw new AssertionError("no home tab");
    }

    /** The texts shown under a view, in view order. */

    /** Taps the child on the home tab: its evaluation screen. */
    private Activity openChild(Activity main, String name) {
        // Waits first so the row exists when tap searches for the name.
        waitFor(() -> texts(home(main)).contains(name));
        // Searching only within rv_children keeps the same text elsewhere on home, such as the
        // most-used list, from being tapped.
        tap(home(main).findViewById(R.id.rv_children), name);
        return follow(main);
    }

    /** The child's evaluation screen, then its details button. */
    private Activity openChildDetails(Activity main, String name) {
        Activity details = openChild(main, name);
        // The details open inside the same activity, so it is returned rather than followed.
        details.findViewById(R.id.details_container).performClick();
        idle();
        // A non-null reset_btn shows the details view is in place.
        assertNotNull(details.findViewById(R.id.reset_btn));
        return details;
    }

    /**
     * Answers the latest confirmation dialog with its yes button: idling before lets the dialog
     * show, and idling after runs its handler.
     */
    private static void confirm() {
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        idle();
    }


    /** Reads the QR code the screen shows. */
    private static String qrText(Activity a) throws Exception {
        // Expects the QR view to hold a BitmapDrawable; any other drawable fails the cast.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.img_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the pixels row by row with a stride equal to the width; a 200 by 200 image gives
        // 40000 ints.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing binarizes the luminance and decodes it; if no QR code is found decode throws,
        // which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /**
     * A family the parent set up earlier (e.g. on another phone): child Sara with a behaviour and a reward;
     * with {@code pastPeriod} that period was closed and a second behaviour given in the new one.
     */
    private static String familyOnServer(boolean pastPeriod) {
        String email = accountOnServer("secret123");
        JsonObject login = new JsonObject();
        login.addProperty("email", email);
        login.addProperty("password", "secret123");
        // Logs in as another client to get the token the setup calls below need.
        String token = api(null, "sessions/login", login).getAsJsonObject("user").get("token").getAsString();
        api(token, "behaviors", json("{behaviors:[{uid:'b1',name_ar:'Tidy room',name_en:'Tidy room',type:'good',points:5},"
                + "{uid:'b2',name_ar:'Share toys',name_en:'Share toys',type:'good',points:3}]}"));
        api(token, "rewards", json("{rewards:[{uid:'r1',name_ar:'Bike ride',name_en:'Bike ride',icon:'bike',points:2}]}"));
        api(token, "children", json("{children:[{uid:'c1',name:'Sara',sex:'female',dob:1525910400,is_active:1}]}"));
        // The uid values tie the calls together: c1, b1 and r1 name the child, behaviour and
        // reward made above.
        api(token, "children/attachBehaviors/c1", json("{behaviors:[{uid:'cb1',behavior_uid:'b1'}]}"));
        api(token, "rewards/attachChildren/r1", json("{children:[{uid:'cr1',child_uid:'c1'}]}"));
        if (pastPeriod) {
            // Closes the first period; the following attach puts Share toys (b2) into the new one,
            // leaving Tidy room only in history.
            api(token, "children/reset/c1", new JsonObject());
            api(token, "children/attachBehaviors/c1", json("{behaviors:[{uid:'cb2',behavior_uid:'b2'}]}"));
        }
        return email;
    }

    /**
     * JsonParser.parseString is lenient, so the unquoted keys and single-quoted strings above
     * parse.
     */
    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /**
     * Every setup call is a POST; a non-success reply throws AssertionError from serverCall.
     */
    private static JsonObject api(String token, String path, JsonObject body) {
        return serverCall("POST", path, token, body);
    }

    private static String email() {
        return com.fendalor.testahel.parent.utils.SharedPrefHelper.getSharedString(RuntimeEnvironment.getApplication(),
                com.fendalor.testahel.parent.utils.SharedPrefHelper.EMAIL_KEY);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Takes the latest dialog as the DatePickerDialog opened by the container; its positive button
     * hands the chosen date to the form.
     */
    private static void pickBirthDate(Activity a, int year, int month, int day) {
        a.findViewById(R.id.birth_date_container).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void tapInDialog(Activity a, String tag, int id) {
        // Found by its tag; requireDialog throws if the fragment has no dialog.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dialog);
        dialog.requireDialog().findViewById(id).performClick();
        idle();
    }

    /** A picture the gallery app hands over: a content Uri whose provider serves an image file made here. */
    private static Uri imageUri(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        writePng(file);
        // The id comes from the name's hashCode, so one name always gives the same Uri; the shadow
        // content resolver serves the file's stream for it.
        Uri uri = Uri.parse("content://media/external/images/media/" + name.hashCode());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        return uri;
    }

    private static void writePng(File file) throws IOException {
        // A small 40 by 30 bitmap filled with one colour; PNG is lossless, so the quality value of
        // 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Child localChild(String name) {
        // Opens a Realm instance for each lookup and closes it in finally, even when the assertion
        // fails.
        Realm realm = Realm.getDefaultInstance();
        try {
            Child c = realm.where(Child.class).equalTo("name", name).findFirst();
            assertNotNull("no local child " + name, c);
            return c;
        } finally {
            realm.close();
        }
    }
}
