/*
 * Wraps Android SharedPreferences in static helpers over two private preference files: one that
 * clearSharedPref wipes and one persistent file that it leaves alone. Typed get and set pairs go
 * through private helpers that open the chosen file, write with apply, and read with fixed
 * defaults. Pending transactions and payment logs are each kept as one serialized ArrayList string
 * under a single key in the persistent file. So every change reads the whole list, edits it and
 * writes it back. Recursive converters from org.json objects to string maps and lists are also
 * included.
 */
package com.fendalor.testahel.parent.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendalor.testahel.parent.data.model.TransactionBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.content.Context.MODE_PRIVATE;

public class SharedPrefHelper {

    /**
     * Keys inside the persistent file. The whole transaction list and the whole payment log list
     * are each stored under one of them as a single serialized string.
     */
    private static final String TRANSACTIONS = "transactions";
    private static final String PAYMENT_LOGS = "logs";
    /**
     * Values in PREFS_NAME are erased by clearSharedPref, while values in PREFS_PERSIST_NAME
     * survive it, which is why transactions and logs are stored there.
     */
    private static String PREFS_NAME = "rememberMe";
    private static String PREFS_PERSIST_NAME = "persist_prefs";

    /**
     * Key strings for the typed accessors below. A key must be read with the getter matching the
     * type it was written with, since SharedPreferences throws ClassCastException when the stored
     * type differs.
     */
    public static String DEVICE_ID_KEY = "device_id";
    public static String IS_DEVICE_UPDATED_KEY = "is_google_token_updated";
    public static String IS_DEVICE_ON_UPDATING_KEY = "is_device_on_updating";
    public static String ANNOUNCEMENT_NEED_UPDATE = "announcement_need_update";
    public static String IS_TUTORIAL_DISPLAYED_KEY = "is_tutorial_displayed";
    public static String IS_NOTIFICATION_DISABLED_KEY = "is_device_disabled";
    public static String GOOGLE_TOKEN_KEY = "google_token";
    public static String IS_SIGNED_IN_KEY = "is_singed_in";
    public static String ID_KEY = "id";
    public static String EMAIL_KEY = "email";
    public static String MOBILE_KEY = "mobile";
    public static String MOBILE_COUNTRY_PREFIX_KEY = "mobile_country_prefix";
    public static String NAME_KEY = "name";
    public static String GENDER_KEY = "gender";
    public static String TOKEN_KEY = "token";

    public static String IS_MOBILE_VERIFIED_KEY = "is_mobile_verified";
    public static String IMAGE_PATH_KEY = "image_path";
    public static String PROFILE_LAST_SYNC_KEY = "profile_last_sync";
    public static String JOB_TYPE_LIST_KEY = "job_type_list";
    public static String SELECTED_LANGUAGE_KEY = "Locale.Helper.Selected.Language";
    public static String PUSH_NOTIFICATION_ID_KEY = "push_notification_id";
    public static String SHOW_NOTIFICATION_DOT = "show_notification_dot";
    public static String LAST_SUBSCRIBED_TOPIC_KEY = "last_subscription_topic";
    public static String RELATION_KEY = "Relation";



    public static void setSharedString(Context context, String key, String value) {
        saveStringToPref(context, key, value, PREFS_NAME);
    }

    public static void setSharedPersistString(Context context, String key, String value) {
        saveStringToPref(context, key, value, PREFS_PERSIST_NAME);
    }

    /**
     * When the key is absent, the default is a freshly serialized empty list, so deserializing
     * yields an empty list. An IOException or ClassNotFoundException is printed, and a null result
     * is replaced by a new empty list, so this method never returns null.
     */
    public static ArrayList<TransactionBody> getTransactions(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_PERSIST_NAME, MODE_PRIVATE);
        ArrayList<TransactionBody> transactions = null;
        try {
            transactions = (ArrayList<TransactionBody>) ObjectSerializer.deserialize(prefs.getString(TRANSACTIONS, ObjectSerializer.serialize(new ArrayList<TransactionBody>())));
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return transactions == null ? new ArrayList<>() : transactions;
    }

    /**
     * Same read path as getTransactions, but for the log list; its entries are the JSON strings
     * built by addPaymentLog.
     */
    public static ArrayList<String> getPaymentLogs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_PERSIST_NAME, MODE_PRIVATE);
        ArrayList<String> logs = null;
        try {
            logs = (ArrayList<String>) ObjectSerializer.deserialize(prefs.getString(PAYMENT_LOGS, ObjectSerializer.serialize(new ArrayList<String>())));
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return logs == null ? new ArrayList<>() : logs;
    }


    /**
     * Replaces the whole stored list. If serialization throws, apply still runs with no pending
     * change, so the previously stored list stays as it was. TransactionWorker calls this after
     * each accepted send, passing the reloaded list minus its first entry.
     */
    public static void saveTransactionsToSharedPref(Context context, ArrayList<TransactionBody> transactions) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_PERSIST_NAME, MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        try {
            editor.putString(TRANSACTIONS, ObjectSerializer.serialize(transactions));
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    /**
     * Returns an empty map when json is the JSONObject.NULL sentinel; any other object is passed
     * to toMap.
     */
    public static Map<String, String> jsonToMap(JSONObject json) throws JSONException {
        Map<String, String> retMap = new HashMap<String, String>();

        if (json != JSONObject.NULL) {
            retMap = toMap(json);
        }
        return retMap;
    }


    /**
     * Every value is stored as a string: nested arrays and objects are first converted by toList
     * or toMap and then passed through String.valueOf. Example: {"a":1,"b":{"c":"x"}} gives a
     * mapped to "1" and b mapped to "{c=x}". A JSON null becomes the string "null".
     */
    public static Map<String, String> toMap(JSONObject object) throws JSONException {
        Map<String, String> map = new HashMap<String, String>();

        // keys() yields the String member names, hence the cast on each element.
        Iterator keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = (String) keysItr.next();
            Object value = object.get(key);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, String.valueOf(value));
        }
        return map;
    }

    /**
     * Unlike toMap, elements keep their converted types: nested arrays become Lists and nested
     * objects become string maps. Numbers, strings and booleans are added unchanged.
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Replaces the whole stored log list, whose entries are strings. If serialization throws, the
     * stored list is left unchanged because apply runs with no pending edit.
     */
    public static void saveLogsToSharedPref(Context context, ArrayList<String> transactions) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_PERSIST_NAME, MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        try {
            editor.putString(PAYMENT_LOGS, ObjectSerializer.serialize(transactions));
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    /**
     * Reads, modifies and writes the whole list: it loads it (falling back to an empty list on
     * failure or null), appends at the end and serializes it back. Appending keeps the oldest
     * entry first, which matches TransactionWorker removing index 0 after each accepted send.
     */
    public static void addTransaction(TransactionBody newTransaction, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_PERSIST_NAME, MODE_PRIVATE);
        ArrayList<TransactionBody> transactions = null;
        try {
            transactions = (ArrayList<TransactionBody>) ObjectSerializer.deserialize(prefs.getString(TRANSACTIONS, ObjectSerializer.serialize(new ArrayList<TransactionBody>())));
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        transactions = transactions == null ? new ArrayList<>() : transactions;
        transactions.add(newTransaction);

        SharedPreferences.Editor editor = prefs.edit();
        try {
            editor.putString(TRANSACTIONS, ObjectSerializer.serialize(transactions));
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    /**
     * Turns the map into one JSON object string and appends it to the stored log list with the
     * same load, append and save steps as addTransaction. For example, a map with status mapped to
     * ok becomes {"status":"ok"}.
     */
    public static void addPaymentLog(HashMap<String, String> newLog, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_PERSIST_NAME, MODE_PRIVATE);
        ArrayList<String> logs = null;
        try {
            logs = (ArrayList<String>) ObjectSerializer.deserialize(prefs.getString(PAYMENT_LOGS, ObjectSerializer.serialize(new ArrayList<String>())));
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        logs = logs == null ? new ArrayList<>() : logs;


        JSONObject jsonObject = new JSONObject(newLog);
        String newLogString = jsonObject.toString();

        logs.add(newLogString);

        SharedPreferences.Editor editor = prefs.edit();
        try {
            editor.putString(PAYMENT_LOGS, ObjectSerializer.serialize(logs));
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    public static String getSharedString(Context context, String key) {
        return getStringFromPref(context, key, PREFS_NAME);
    }

    public static String getSharedString(Context context, String key, String defaultValue) {
        return getStringFromPref(context, key, defaultValue, PREFS_NAME);
    }

    public static String getSharedPersistString(Context context, String key) {
        return getStringFromPref(context, key, PREFS_PERSIST_NAME);
    }

    public static String getSharedPersistString(Context context, String key, String defaultValue) {
        return getStringFromPref(context, key, defaultValue, PREFS_PERSIST_NAME);
    }

    public static void setSharedInteger(Context context, String key, int value) {
        saveIntegerToPref(context, key, value, PREFS_NAME);
    }

    public static void setSharedPersistInteger(Context context, String key, int value) {
        saveIntegerToPref(context, key, value, PREFS_PERSIST_NAME);
    }

    public static int getSharedInteger(Context context, String key) {
        return getIntegerFromPref(context, key, PREFS_NAME);
    }

    public static int getSharedPersistInteger(Context context, String key) {
        return getIntegerFromPref(context, key, PREFS_PERSIST_NAME);
    }

    public static void setSharedLong(Context context, String key, long value) {
        saveLongToPref(context, key, value, PREFS_NAME);
    }

    public static void setSharedPersistLong(Context context, String key, long value) {
        saveLongToPref(context, key, value, PREFS_PERSIST_NAME);
    }

    public static long getSharedLong(Context context, String key) {
        return getLongFromPref(context, key, PREFS_NAME);
    }

    public static long getSharedPersistLong(Context context, String key) {
        return getLongFromPref(context, key, PREFS_PERSIST_NAME);
    }

    public static void setSharedBoolean(Context context, String key, boolean value) {
        saveBooleanToPref(context, key, value, PREFS_NAME);
    }

    public static void setSharedPersistBoolean(Context context, String key, boolean value) {
        saveBooleanToPref(context, key, value, PREFS_PERSIST_NAME);
    }

    public static boolean getSharedBoolean(Context context, String key) {
        return getBooleanFromPref(context, key, PREFS_NAME);
    }

    public static boolean getSharedPersistBoolean(Context context, String key) {
        return getBooleanFromPref(context, key, PREFS_PERSIST_NAME);
    }

    /**
     * Each save opens the named file and uses apply, which updates the in-memory values at once
     * and writes to disk in the background.
     */
    private static void saveStringToPref(Context context, String key,
                                         String value, String prefName) {
        SharedPreferences prefs = context.getSharedPreferences(prefName,
                MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value).apply();
    }

    /**
     * Absent keys read as an empty string, so a stored empty string cannot be told apart from a
     * missing key; the overload below lets the caller choose the default.
     */
    private static String getStringFromPref(Context context, String key,
                                            String prefName) {
        SharedPreferences prefs = context.getSharedPreferences(prefName,
                MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    private static String getStringFromPref(Context context, String key,
                                            String defaultValue, String prefName) {
        SharedPreferences prefs = context.getSharedPreferences(prefName,
                MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    private static void saveIntegerToPref(Context context, String key,
                                          int value, String prefName) {
        SharedPreferences prefs = context.getSharedPreferences(prefName,
                MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value).apply();
    }

    private static int getIntegerFromPref(Context context, String key,
                                          String prefName) {
        SharedPreferences prefs = context.getSharedPreferences(prefName,
                MODE_PRIVATE);
        // A missing key reads as 0, the same as a stored 0.
        return prefs.getInt(key, 0);
    }

    private static void saveLongToPref(Context context, String key, long value,
                                       String prefName) {
        SharedPreferences prefs = context.getSharedPreferences(prefName,
                MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value).apply();
    }

    private static long getLongFromPref(Context context, String key,
                                        String prefName) {
        SharedPreferences prefs = context.getSharedPreferences(prefName,
                MODE_PRIVATE);
        // A missing key reads as 0L, the same as a stored zero.
        return prefs.getLong(key, 0L);
    }

    private static void saveBooleanToPref(Context context, String key,
                                          boolean value, String prefName) {
        SharedPreferences prefs = context.getSharedPreferences(prefName,
                MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value).apply();
    }

    private static boolean getBooleanFromPref(Context context, String key,
                                              String prefName) {
        SharedPreferences prefs = context.getSharedPreferences(prefName,
                MODE_PRIVATE);
        // A missing key reads as false, so a flag that was never set looks the same as one set to
        // false.
        return prefs.getBoolean(key, false);
    }


    /**
     * Clears only the PREFS_NAME file; persistent values, transactions and payment logs remain. It
     * uses commit, so the clear is written synchronously before returning, unlike the apply used
     * by the other writes.
     */
    public static void clearSharedPref(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear().commit();
    }

}
