/*
 * Reads one row of user age data from the appstore content provider at CONTENT_URI on a background
 * thread, then passes it to Unity as a JSON string. queryAgeSignals copies six named columns from
 * the first cursor row into a JSONObject. An empty or null cursor, or any exception, produces a
 * failure object with responseStatus INTERNAL_ERROR instead. Success and failure replies both go
 * to the same Unity callback.
 */
package net.zalneza.unity3d.plugin;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class AmazonAgeSignalsHelper {
    private static final String UNITY_OBJECT_NAME = "ADLNativeCallbacks";
    private static final String UNITY_CALLBACK_NAME = "OnUpdateAgeSignalsCompleted";

    private static final Uri CONTENT_URI =
            Uri.parse("content://amzn_appstore/getUserAgeData");

    public static void updateAgeSignals() {
        // Each call starts a new thread, so the blocking content resolver query runs off the
        // caller's thread. Nothing limits how many of these threads can run at once.
        new Thread(AmazonAgeSignalsHelper::run).start();
    }

    private static void run() {
        queryAgeSignals();
    }

    private static void queryAgeSignals() {
        try {
            // If currentActivity is null, this throws, and the catch below reports it to Unity as
            // a failure.
            Context ctx = UnityPlayer.currentActivity.getApplicationContext();
            // The try-with-resources block closes the cursor. It also accepts a null cursor, which
            // the next line checks.
            try (Cursor cursor = ctx.getContentResolver().query(CONTENT_URI, null, null, null, null)) {
                // Only the first row is read; a null cursor or one with zero rows both count as no
                // data.
                if (cursor != null && cursor.moveToFirst()) {
                    JSONObject result = new JSONObject();

                    putString(result, cursor, "responseStatus");
                    putString(result, cursor, "userStatus");
                    putInt(result, cursor, "ageLower");
                    putInt(result, cursor, "ageUpper");
                    putString(result, cursor, "userId");
                    putString(result, cursor, "mostRecentApprovalDate");

                    sendToUnity(result.toString());
                }
                else {
                    sendFailureToUnity("No user age data available");
                }
            }
        }
        catch (Exception e) {
            // toString already contains the message, so the text repeats it, for example
            // "java.io.IOException: x: x".
            sendFailureToUnity(e.toString() + ": " + e.getMessage());
        }
    }

    private static void putInt(JSONObject result, Cursor cursor, String columnName) throws Exception {
        int index = cursor.getColumnIndex(columnName);
        // A missing column (index -1) or an SQL NULL becomes JSONObject.NULL, so the key is still
        // written.
        Object value = (index >= 0 && !cursor.isNull(index)) ? cursor.getInt(index) : JSONObject.NULL;
        result.put(columnName, value);
    }

    private static void putString(JSONObject result, Cursor cursor, String columnName) throws Exception {
        int index = cursor.getColumnIndex(columnName);
        Object value = (index >= 0 && !cursor.isNull(index)) ? cursor.getString(index) : JSONObject.NULL;
        result.put(columnName, value);
    }

    private static void sendFailureToUnity(String errorMessage) {
        try {
            JSONObject result = new JSONObject();
            result.put("responseStatus", "INTERNAL_ERROR");
            result.put("errorMessage", errorMessage);
            sendToUnity(result.toString());
        }
        catch (Exception e) {
            // If building the JSON fails, this sends a fixed literal instead. Any error from that
            // send is ignored, so no exception escapes the thread.
            try {
                sendToUnity("{\"responseStatus\":\"INTERNAL_ERROR\"}");
            }
            catch (Exception ignored) {}
        }
    }

    private static void sendToUnity(String jsonString) {
        // Unity calls the method named UNITY_CALLBACK_NAME on the GameObject named
        // UNITY_OBJECT_NAME, passing the string as its argument.
        UnityPlayer.UnitySendMessage(UNITY_OBJECT_NAME, UNITY_CALLBACK_NAME, jsonString);
    }
}
