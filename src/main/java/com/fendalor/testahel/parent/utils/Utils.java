/*
 * Static helpers used across the app's screens: they show progress dialogs, alert dialogs and
 * custom toasts, format Unix-second timestamps as date and time strings, load images through Glide
 * with a shared placeholder, build a hashed identifier, compute ages and date limits, post a
 * high-priority notification, and compare version strings for upgrade prompts. The only shared
 * mutable state is the static toast field, which both toast methods cancel and replace, so at most
 * one of their toasts is kept. Device and user identifiers come from SharedPrefHelper, and getUUID
 * stores the device id the first time it builds one. Time helpers take or return seconds and
 * multiply or divide by 1000 where java.util.Date needs milliseconds.
 */
package com.fendalor.testahel.parent.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.databinding.LayoutAlertDialogBinding;
import com.fendalor.testahel.parent.ui.activity.MainActivity;
import com.fendalor.testahel.parent.ui.fragment.StatisticDetailsFragment;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    /**
     * Holds the last toast shown by showSuccessToast or showFailedToast, so the next call can
     * cancel it before a new one appears; cancelAllToasts resets it to null.
     */
    public static Toast toast;

    /**
     * Reports connected whenever the system has an active network; getActiveNetworkInfo returns
     * null when none is active, but a non-null result does not prove the network reaches the
     * internet.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Shows a progress dialog whose message is drawn in the bundled font asset; the caller owns
     * the returned dialog and must dismiss it.
     */
    public static ProgressDialog showProgressDialog(final Context context, String msg) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        SpannableString spanString = new SpannableString(msg);
        // The span covers the whole message, from index 0 to msg.length(), so every character uses
        // the loaded typeface.
        spanString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), "fonts/thesans_plain.otf")), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        progressDialog.setMessage(spanString);
        progressDialog.show();
        // These flags still take effect after show(), so neither the back key nor a touch outside
        // the dialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * Appending "000" to the decimal text of the seconds multiplies them by 1000 for Date; for
     * example, 1234 becomes "1234000", and -5 becomes "-5000". Month names are always English.
     */
    public static String convertToDateFormat(long seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        return sdf.format(new Date(Long.parseLong(seconds + "000")));
    }

    /**
     * Same conversion as convertToDateFormat, but the month names follow the device's default
     * locale.
     */
    public static String convertToDeviceDateFormat(long seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return sdf.format(new Date(Long.parseLong(seconds + "000")));
    }

    /**
     * Renders a 12-hour clock time with an English AM/PM marker, in the device's default time
     * zone.
     */
    public static String convertToTimeFormat(long seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        return sdf.format(new Date(Long.parseLong(seconds + "000")));
    }

    /**
     * Inflates the success layout, writes msg into its text view, cancels any earlier toast, then
     * shows the new toast with that view at the top of the screen.
     */
    @SuppressLint({"InflateParams", "SetTextI18n"})
    public static void showSuccessToast(Context context, String msg) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast_success_layout, null);

        ((TextView) view.findViewById(R.id.tv_msg)).setText(msg);

        if (toast != null)
            toast.cancel();

        // makeText still needs the text even though setView supplies the view that is actually
        // shown.
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setView(view);

        toast.show();
    }

    /**
     * Dismisses whichever toast the helpers last showed, if any.
     */
    public static void cancelAllToasts() {
        if (toast != null)
            toast.cancel();
        // Released too, so the static field keeps no stopped screen alive.
        toast = null;
    }

    /**
     * Same flow as showSuccessToast but with the failure layout; the two share the static toast,
     * so a failure toast replaces a pending success toast and vice versa.
     */
    @SuppressLint({"InflateParams", "SetTextI18n"})
    public static void showFailedToast(Context context, String msg) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast_failed_layout, null);
        ((TextView) view.findViewById(R.id.tv_msg)).setText(msg);

        if (toast != null)
            toast.cancel();

        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setView(view);

        toast.show();
    }

    /**
     * Matches the whole string against the platform's built-in email pattern.
     */
    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Returns the stored device id; when the stored value is empty, it builds
     * "<app_type>.<ANDROID_ID>" and persists it, so later calls return the same string. For
     * example, app_type "x" and ANDROID_ID "abc" give "x.abc".
     */
    static String getUUID(Context context) {
        String uu_id = SharedPrefHelper.getSharedPersistString(context, SharedPrefHelper.DEVICE_ID_KEY);
        if (uu_id.isEmpty()) {
            String pseudoIdPart1 = context.getString(R.string.app_type);
            String pseudoIdPart2 = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            uu_id = pseudoIdPart1 + "." + pseudoIdPart2;
            SharedPrefHelper.setSharedPersistString(context, SharedPrefHelper.DEVICE_ID_KEY, uu_id);
        }
        return uu_id;
    }

    /**
     * Reads the value stored under ID_KEY; getNewId uses it as one part of the string it hashes.
     */
    private static String getUserId(Context context) {
        return SharedPrefHelper.getSharedString(context, SharedPrefHelper.ID_KEY);
    }

    /**
     * SHOW_IMPLICIT marks the request as not directly made by the user, so the system may choose
     * not to show the keyboard.
     */
    public static void openKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the soft keyboard for the window of the currently focused view.
     */
    public static void hideKeyboard(Activity context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = context.getCurrentFocus();
        // Without a focused view, a new View stands in so getWindowToken has a receiver; that view
        // is not attached, so its token is null.
        if (v == null)
            v = new View(context);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * True only when str parses as a 32-bit int; "1.5", "3000000000" and null all return false
     * because the exception is caught.
     */
    public static boolean isNumber(String str) {
        try {
            Integer.valueOf(str);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Double.valueOf also accepts surrounding whitespace, "NaN", "Infinity" and hex forms such as
     * "0x1p3", so these count as numbers too; null throws NullPointerException, which is caught
     * and gives false.
     */
    public static boolean isDouble(String str) {
        try {
            Double.valueOf(str);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Builds a full-screen dialog that cannot be cancelled, using the bound alert layout; the no
     * button only dismisses it, while the yes button calls onCancelListener with which set to 1
     * and then dismisses.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static AlertDialog showAlertDialog(Context context, String title,
                                              String message,
                                              String posBtn,
                                              String negBtn,
                                              DialogInterface.OnClickListener onCancelListener) {

        LayoutAlertDialogBinding dialogBinding = LayoutAlertDialogBinding.inflate(LayoutInflater.from(context));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        dialogBinding.message.setText(message);
        // The dialog is shown from an empty builder first, and its window content is replaced
        // afterwards, so all the window settings below apply to a dialog that is already visible.
        AlertDialog dialog = builder.show();
        dialogBinding.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogBinding.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it receives a dialog that is still open.
                onCancelListener.onClick(dialog, 1);
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable((new ColorDrawable(Color.parseColor("#DE6559AC"))));
        dialog.getWindow().setContentView(dialogBinding.getRoot());
        // MATCH_PARENT on both axes stretches the window, and the background drawable behind the
        // layout, over the whole screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // setStatusBarColor only takes effect when this flag is set on the window.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
        return dialog;
    }

    /**
     * Plain alert with a title, a message and a single OK button; the user must press OK because
     * the dialog cannot be cancelled.
     */
    public static AlertDialog showAlertDialog(final Context context, String title, String message) {
        AlertDialog.Builder alertBox = new AlertDialog.Builder(context);

        alertBox.setTitle(title);
        alertBox.setMessage(message);
        alertBox.setCancelable(false);
        alertBox.setPositiveButton(
                context.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        Intent intent = new Intent(context, MainActivity.class);
                        // With CLEAR_TOP and SINGLE_TOP together, an existing MainActivity in the
                        // task is brought forward, activities above it are finished, and it
                        // receives the intent through onNewIntent instead of being recreated.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                    }
                });
        final AlertDialog dialog = alertBox.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setLineSpacing(20, 1);
        return dialog;
    }

    /**
     * Loads url cropped to a circle; the placeholder is shown while loading and stays in place if
     * the load fails.
     */
    public static void loadRoundedImage(Context context, final ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.im_placeholder)
                        .error(R.drawable.im_placeholder))
                .into(imageView);
    }

    /**
     * Loads url with the same placeholder rules as loadRoundedImage, but with no transform.
     */
    public static void loadImage(Context context, final ImageView imageView, String url, int sampling) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.im_placeholder)
                        .error(R.drawable.im_placeholder))
                .into(imageView);
    }

    /**
     * Starts with FIT_CENTER so the placeholder fits inside the view, then switches per result:
     * CENTER_CROP when the real image is ready, FIT_CENTER again on failure so the error
     * placeholder fits.
     */
    public static void loadImageNotification(Context context, final ImageView imgView, String url, int sampling) {
        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.im_placeholder)
                        .error(R.drawable.im_placeholder))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        // Returning false in both callbacks lets Glide go on and set the drawable
                        // on the target as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return false;
                    }
                })
                .into(imgView);
    }

    /**
     * Bitmap overload of the circle-crop loader, with the same placeholder and error drawable.
     */
    public static void loadRoundedImage(Context context, final ImageView imageView, Bitmap bitmap) {
        Glide.with(context)
                .load(bitmap)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.im_placeholder)
                        .error(R.drawable.im_placeholder))
                .into(imageView);
    }

    /**
     * Bitmap overload that scales the image with fitCenter.
     */
    public static void loadImage(Context context, final ImageView imageView, Bitmap bitmap) {
        Glide.with(context)
                .load(bitmap)
                .apply(new RequestOptions()
                        .fitCenter()
                        .placeholder(R.drawable.im_placeholder)
                        .error(R.drawable.im_placeholder))
                .into(imageView);
    }

    /**
     * Concatenates the device id, the user id, packName, the current epoch milliseconds and
     * serialNumber, then MD5-hashes the result into 32 lowercase hex characters. The millisecond
     * time makes calls at different moments produce different ids.
     */
    public static String getNewId(Context context, String packName, String serialNumber) {
        String stringToHash = getUUID(context) + getUserId(context) + packName + getFullTime() + serialNumber;
        String hashedString = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(stringToHash.getBytes());
            byte[] digest = messageDigest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aDigest : digest) {
                // Masking with 0xFF turns the signed byte into 0..255, so byte -1 becomes "ff";
                // the loop pads single digits, so byte 10 becomes "0a".
                String h = Integer.toHexString(0xFF & aDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            hashedString = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hashedString;
    }

    /**
     * Current epoch time in seconds; the UTC zone does not change the value, because an epoch
     * instant is the same in every zone.
     */
    public static long getTime() {
        Date dd = new Date();
        Calendar ss = Calendar.getInstance();
        ss.setTimeZone(TimeZone.getTimeZone("UTC"));
        ss.setTime(dd);
        return ss.getTime().getTime() / 1000;
    }

    /**
     * Current epoch time in milliseconds; getNewId mixes it into its hashed input.
     */
    private static long getFullTime() {
        Date dd = new Date();
        Calendar ss = Calendar.getInstance();
        ss.setTimeZone(TimeZone.getTimeZone("UTC"));
        ss.setTime(dd);
        return ss.getTime().getTime();
    }

    /**
     * The moment exactly one calendar day before now, in epoch seconds; in UTC a day is always 24
     * hours.
     */
    public static long getStatisticStartTime() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return cal.getTime().getTime() / 1000;
    }

    /**
     * Today's midnight in the device's default time zone, in seconds; for example, 15:30 local
     * time rolls back to 00:00:00.000 on the same date.
     */
    public static long getStartTimeOfDay() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime().getTime() / 1000;
    }

    /**
     * The MONTHLY type goes back 30 days, and any other value goes back 7 days, measured from now;
     * the result is in epoch seconds.
     */
    public static long getStatisticEndTime(int timeType) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (timeType == StatisticDetailsFragment.StatisticType.MONTHLY.getValue())
            cal.add(Calendar.DAY_OF_MONTH, -30);
        else
            cal.add(Calendar.DAY_OF_MONTH, -7);
        return cal.getTime().getTime() / 1000;
    }


    /**
     * Same result as isNumber, but only NumberFormatException is caught; null input also raises
     * that exception and gives false.
     */
    public static boolean isIntegerObj(String str) {
        try {
            int result = Integer.valueOf(str);
        } catch (NumberFormatException e) {
            return false;
        }
        // only got here if we didn't return false
        return true;
    }

    /**
     * Same check as isIntegerObj, but with parseInt, which avoids boxing the value.
     */
    public static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return false;
        }
        // only got here if we didn't return false
        return true;
    }


    /**
     * Decodes the file at full size and rotates it upright based on its EXIF orientation. Returns
     * null if decoding fails; if reading EXIF or rotating fails afterwards, including running out
     * of memory, it returns the decoded bitmap unrotated.
     */
    static Bitmap getWellRotatedBitmap(String path) {


        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                android.media.ExifInterface exif = new android.media.ExifInterface(path);
                // -1 stands for a missing tag; it and any orientation other than the three
                // rotations, such as the mirrored ones, fall through the switch and keep the
                // identity matrix.
                int orientation = exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, -1);
                Matrix matrix = new Matrix();
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.setRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.setRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.setRotate(270);
                        break;
                }
                // Passing true filters the pixels as the matrix transforms them.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
        return bitmap;
    }

    /**
     * Returns the instant 15 years before now.
     */
    public static Date getMaxDate() {
        Calendar maxDate = Calendar.getInstance();
        maxDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        maxDate.add(Calendar.YEAR, -15);
        return maxDate.getTime();
    }

    /**
     * Returns the instant 3 years before now.
     */
    public static Date getMinDate() {
        Calendar maxDate = Calendar.getInstance();
        maxDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        maxDate.add(Calendar.YEAR, -3);
        return maxDate.getTime();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app's private files directory, replacing
     * any file with the same name. Errors are swallowed, so the returned File may be missing or
     * incomplete.
     */
    public static File getImageFile(Context context, Bitmap bitmap, String filename) {
        File filesDir = context.getFilesDir();
        File imageFile = new File(filesDir, filename);

        try (OutputStream os = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
        } catch (Exception ignored) {
        }

        return imageFile;
    }


    /**
     * Converts the epoch-seconds timestamp to a birth date, then counts whole years: it subtracts
     * the years and takes one off if the birthday has not come yet this year. For example, born on
     * 20 May 2000 and checked on 10 May 2024: 24, same month, 20 > 10, so the result is 23.
     */
    public static int getAge(long timestamp) {

        Calendar birthDateTemp = Calendar.getInstance();
        birthDateTemp.setTimeZone(TimeZone.getTimeZone("UTC"));
        birthDateTemp.setTimeInMillis(timestamp * 1000);
        Date birthDate = birthDateTemp.getTime();
        Calendar today = Calendar.getInstance();
        Calendar dob = Calendar.getInstance();
        // dob and today are both read in the device's default zone, so the year, month and day
        // fields compared below come from the same zone.
        dob.setTime(birthDate);

        if (dob.after(today)) {
            // A birth instant later than the current moment throws instead of returning a negative
            // age.
            throw new IllegalArgumentException("Can't be born in the future");
        }

        int year1 = today.get(Calendar.YEAR);
        int year2 = dob.get(Calendar.YEAR);
        int age = year1 - year2;

        int month1 = today.get(Calendar.MONTH);
        int month2 = dob.get(Calendar.MONTH);
        if (month2 > month1) {
            age--;
        } else if (month1 == month2) {
            int day1 = today.get(Calendar.DAY_OF_MONTH);
            int day2 = dob.get(Calendar.DAY_OF_MONTH);
            if (day2 > day1) {
                age--;
            }
        }
        return age;
    }

    /**
     * Posts a high-priority notification with the given title and text. On API 26+ it first
     * creates the channel that the builder references; creating a channel that already exists does
     * not fail.
     */
    public static void showNotification(Context context, String title, String msg) {
        long[] vibrate_pattern = new long[]{0, 1000, 500, 1000};
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("testahel_channel_01", "testahel_channel", importance);
            mChannel.setDescription("");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(vibrate_pattern);
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("testahel_channel_01");
            boolean canBypassDND = notificationChannel.canBypassDnd();

        }

        // The builder uses the same channel id that was registered above; on versions below API 26
        // the id has no effect.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "testahel_channel_01");
        // On versions below API 26, setPriority and DEFAULT_ALL (sound, vibration and lights) play
        // the part of the channel settings.
        notificationBuilder.setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setContentTitle(title)
                .setContentText(msg)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);

        // The fixed id 1000 means each new notification replaces the previous one instead of
        // adding another.
        notificationManager.notify(1000, notificationBuilder.build());
    }

    /**
     * Opens the child app's store page through the market: scheme; if no activity can handle that
     * scheme, it falls back to the store's web page.
     */
    public static void openChildApp(Context con) {
        String appPackageName = con.getString(R.string.child_app_package); // package name of the app
        try {
            con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Same market-then-web fallback as openChildApp, but for this app's own package.
     */
    public static void openAppInPlayStore(Context con) {
        try {
            con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getAppId())));
        } catch (android.content.ActivityNotFoundException anfe) {
            con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getAppId())));
        }
    }

    /**
     * Also used as the package name when looking up drawables by name.
     */
    private static String getAppId() {
        return "com.fendalor.testahel.parent";
    }

    /**
     * hasNewUpgrade and isUpgradeMandatory compare this value as a double.
     */
    public static String getAppVersion() {
        return "5.5";
    }

    /**
     * Takes epoch seconds and formats them in the device's default zone as "dd-MM-yyyy hh:mm a";
     * the UTC calendar only carries the instant and does not shift it.
     */
    public static String getLocalDate(long date){
        TimeZone myTimeZone = TimeZone.getTimeZone("UTC");
        Calendar cal = Calendar.getInstance(myTimeZone, Locale.ENGLISH);
        cal.setTimeInMillis(date * 1000);
        Date dateTemp = cal.getTime();
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(dateTemp);
    }


    /**
     * Same conversion as getLocalDate, but with slashes and no space before the AM/PM marker.
     */
    public static String getLocalDate2(long date){
        TimeZone myTimeZone = TimeZone.getTimeZone("UTC");
        Calendar cal = Calendar.getInstance(myTimeZone, Locale.ENGLISH);
        cal.setTimeInMillis(date * 1000);
        Date dateTemp = cal.getTime();
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("dd/MM/yyyy hh:mma", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(dateTemp);
    }

    /**
     * Same conversion as getLocalDate, but it prints the date only, as dd/MM/yyyy.
     */
    public static String getLocalDate3(long date){
        TimeZone myTimeZone = TimeZone.getTimeZone("UTC");
        Calendar cal = Calendar.getInstance(myTimeZone, Locale.ENGLISH);
        cal.setTimeInMillis(date * 1000);
        Date dateTemp = cal.getTime();
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(dateTemp);
    }

    /**
     * Compares versions as doubles, so "5.10" parses as 5.1, which is lower than 5.5, and gives
     * false; any text that is not numeric also gives false.
     */
    public static boolean hasNewUpgrade(String newVersion) {
        if (isDouble(newVersion)) {
            double currentVersion = Double.parseDouble(getAppVersion());
            double v = Double.parseDouble(newVersion);
            return v > currentVersion;
        }
        return false;
    }

    /**
     * Requires a newer version, and then either a mandatory flag of exactly 1 or a gap above 0.11.
     * For example, "5.7" against "5.5" gives a gap of 0.2 and counts as mandatory, while "5.6"
     * gives about 0.1 and needs the flag.
     */
    public static boolean isUpgradeMandatory(String newVersion, String mandatoryType) {
        if (isDouble(newVersion) && isNumber(mandatoryType)) {
            double currentVersion = Double.parseDouble(getAppVersion());
            double v = Double.parseDouble(newVersion);
            int mandatory = Integer.parseInt(mandatoryType);
            if (v > currentVersion) {
                return mandatory == 1 || (v - currentVersion) > 0.11;
            }
        }
        return false;
    }

    /**
     * getIdentifier returns 0 when no drawable with that name exists in the package.
     */
    public static int getDrawableResourcesByName(Context con, String imgName) {
        return con.getResources().getIdentifier(imgName, "drawable", getAppId());
    }
    /**
     * Maps the status codes "1" to "5" to background colors; any other string gives red, and a
     * null status throws, as with any switch on a String.
     */
    public static int getColorForStatus(String status) {
        switch (status) {
            case "1":
                return Color.parseColor("#F2AFB6");
            case "2":
                return Color.parseColor("#ffc557");
            case "3":
                return Color.parseColor("#9CD5F4");
            case "4":
                return Color.parseColor("#C1F7D8");
            case "5":
                return Color.parseColor("#f69f9e");
            default:
                return Color.RED;
        }
    }

    /**
     * Text colors for the same status codes, with the same red fallback for unknown codes.
     */
    public static int getColorForStatusText(String status) {
        switch (status) {
            case "1":
                return Color.parseColor("#BE1E2D");
            case "2":
                return Color.parseColor("#b07207");
            case "3":
                return Color.parseColor("#2075A3");
            case "4":
                return Color.parseColor("#21A559");
            case "5":
                return Color.parseColor("#f69f9e");
            default:
                return Color.RED;
        }
    }

    /**
     * Only an exact, case-sensitive "online" gets the first color; any other value gets the
     * second, and a null type throws.
     */
    public static int getColorForType(String type) {

        if (type.equals("online")) {
            return Color.parseColor("#C1F7D8");
        } else {
            return Color.parseColor("#9CD5F4");
        }
    }

    /**
     * Text colors for the same two cases as getColorForType, with the same exact match on
     * "online".
     */
    public static int getColorForTypeText(String type) {
        if (type.equals("online")) {
            return Color.parseColor("#21A559");
        } else {
            return Color.parseColor("#2075A3");
        }
    }
}
