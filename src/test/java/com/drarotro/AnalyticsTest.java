/*
 * Checks that the analytics modules pass their data on to the libraries by reading back what the
 * libraries stored or logged, not by mocking them. The Mixpanel test polls the library's SQLite
 * events table until the tracked event appears. The TapDB test parses the JSON that each setUser
 * call logs under the TyrantdbGameTracker tag. Both tests start MainActivity through RunningApp's
 * start first, so the modules exist in the React context.
 */
package com.drarotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class AnalyticsTest extends RunningApp {
    /**
     * Polls up to 100 times, 100 ms apart (about ten seconds), because the event may not be stored
     * yet when trackWithProperties returns. A SQLiteException, as when the events table has not
     * been created yet, only leads to another round; running out of rounds fails the test with an
     * AssertionError.
     */
    private JSONObject storedEvent(String name) throws Exception {
        for (int wait = 0; wait < 100; wait++) {
            if (activity.getDatabasePath("mixpanel").exists()) {
                try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("mixpanel").getPath(), null, SQLiteDatabase.OPEN_READONLY);
                     Cursor rows = db.rawQuery("SELECT * FROM events", null)) {
                    while (rows.moveToNext()) {
                        // Column index 1 holds the event's JSON, and the first row found with the
                        // wanted name is returned.
                        JSONObject event = new JSONObject(rows.getString(1));
                        if (name.equals(event.getString("event"))) {
                            return event;
                        }
                    }
                } catch (SQLiteException tableNotYetCreated) {
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no event " + name + " stored");
    }

    @Test
    public void mixpanelStoresTheEventWithNestedProperties() throws Exception {
        start(null);
        MixPanelHelper mixpanel = module(MixPanelHelper.class);
        mixpanel.sharedInstanceWithToken("t1");
        WritableMap properties = new WritableNativeMap();
        properties.putInt("a", 1);
        WritableMap m = new WritableNativeMap();
        m.putBoolean("b", true);
        properties.putMap("m", m);
        WritableNativeArray l = new WritableNativeArray();
        l.pushString("x");
        l.pushNull();
        properties.putArray("l", l);
        properties.putNull("n");
        mixpanel.trackWithProperties("open", properties);
        JSONObject stored = storedEvent("open").getJSONObject("properties");
        // Numbers come back as doubles, hence 1.0 for the int 1.
        assertEquals(1.0, stored.getDouble("a"), 0);
        assertTrue(stored.getJSONObject("m").getBoolean("b"));
        // The null pushed into the array is expected to be dropped, leaving only "x", while a null
        // map value (n below) must stay as an explicit JSON null.
        assertEquals("[\"x\"]", stored.getJSONArray("l").toString());
        assertTrue(stored.isNull("n") && stored.has("n"));
        // Reusing the same map with NaN must make trackWithProperties throw JSONException, since
        // JSON has no NaN.
        properties.putDouble("a", Double.NaN);
        assertThrows(JSONException.class, () -> mixpanel.trackWithProperties("nan", properties));
    }

    /** The user that TapDB reported, counting back from the last report. */
    private static JSONObject report(int back) throws JSONException {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TyrantdbGameTracker");
        // report(1) is the newest TyrantdbGameTracker line; cutting the "setUser " prefix leaves
        // the user's JSON object.
        return new JSONObject(logs.get(logs.size() - back).msg.substring("setUser ".length()));
    }

    @Test
    public void tapDBGetsTheUserWithItsTypeAndSex() throws Exception {
        start(null);
        TapDBHelper tapDB = module(TapDBHelper.class);
        tapDB.setUser("u9", 1, 1, 20, "Ann");
        tapDB.setUser("u0", 0, 0, 30, "Bo");
        tapDB.setUser("u5", 1, 5, 40, "Cy");
        // Three setUser calls give three lines, so report(3) is the first call (u9) and report(1)
        // the last (u5). The test expects user type 1 to give TGTTypeRegistered and 0
        // TGTTypeAnonymous, sex 1 to give TGTSexFemale, and a sex of 5 to leave userSex null.
        JSONObject ann = report(3);
        assertEquals("u9", ann.getString("userId"));
        assertEquals("TGTTypeRegistered", ann.getString("userType"));
        assertEquals("TGTSexFemale", ann.getString("userSex"));
        assertEquals(20, ann.getInt("userAge"));
        assertEquals("Ann", ann.getString("userName"));
        assertEquals("TGTTypeAnonymous", report(2).getString("userType"));
        assertTrue(report(1).isNull("userSex"));
    }
}
