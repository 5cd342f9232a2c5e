/*
 * Lets JavaScript send analytics events to Mixpanel through a React Native bridge module.
 * sharedInstanceWithToken must run before trackWithProperties, because it sets the mixpanel field
 * that tracking reads. Each event's property map is turned into a JSONObject by convertMapToJson.
 * That method and convertArrayToJson call each other to copy nested maps and arrays.
 */
package com.drarotro;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MixPanelHelper extends ReactContextBaseJavaModule {

    /**
     * Holds the Mixpanel instance. It stays null until sharedInstanceWithToken runs, and each
     * later call replaces it with the instance for the new token.
     */
    private MixpanelAPI mixpanel;

    @Override
    public String getName(){
        return "MixPanelHelper";
    }

    public MixPanelHelper(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void sharedInstanceWithToken(String token ) {
        // Uses the application context rather than the current activity, so the instance does not
        // depend on any one screen.
        mixpanel = MixpanelAPI.getInstance(this.getReactApplicationContext().getApplicationContext(), token);
    }

    @ReactMethod
    public void trackWithProperties(String event ,ReadableMap properties) throws JSONException {
        // The conversion can throw JSONException, which is passed on to the caller instead of
        // being caught.
        JSONObject pro = convertMapToJson(properties);
        mixpanel.track(event,pro);
    }

  /**
   * Builds the JSON object one key at a time, choosing each value's JSON form from its bridge type
   * and calling itself for nested maps. For example, {a: 1, b: {c: true}} becomes {"a": 1.0, "b":
   * {"c": true}}.
   */
  private JSONObject convertMapToJson(ReadableMap readableMap) throws JSONException {
    JSONObject object = new JSONObject();
    ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
    while (iterator.hasNextKey()) {
      String key = iterator.nextKey();
      switch (readableMap.getType(key)) {
        case Null:
          object.put(key, JSONObject.NULL);
          break;
        case Boolean:
          object.put(key, readableMap.getBoolean(key));
          break;
        case Number:
          // Every bridge number is read as a double, so an integer 3 from JavaScript is stored as
          // 3.0.
          object.put(key, readableMap.getDouble(key));
          break;
        case String:
          object.put(key, readableMap.getString(key));
          break;
        case Map:
          object.put(key, convertMapToJson(readableMap.getMap(key)));
          break;
        case Array:
          object.put(key, convertArrayToJson(readableMap.getArray(key)));
          break;
      }
    }
    return object;
  }

  /**
   * Copies the array in order, except that null elements are skipped. For example, [1, null, 2]
   * becomes [1.0, 2.0], so later elements move to lower indices.
   */
  private JSONArray convertArrayToJson(ReadableArray readableArray) throws JSONException {
    JSONArray array = new JSONArray();
    for (int i = 0; i < readableArray.size(); i++) {
      switch (readableArray.getType(i)) {
        case Null:
          break;
        case Boolean:
          array.put(readableArray.getBoolean(i));
          break;
        case Number:
          array.put(readableArray.getDouble(i));
          break;
        case String:
          array.put(readableArray.getString(i));
          break;
        case Map:
          array.put(convertMapToJson(readableArray.getMap(i)));
          break;
        case Array:
          array.put(convertArrayToJson(readableArray.getArray(i)));
          break;
      }
    }
    return array;
  }
}
