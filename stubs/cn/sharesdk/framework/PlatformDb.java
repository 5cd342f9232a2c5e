// Stand-in for the ShareSDK sign-in and share service (see README): a platform's authorisation.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PlatformDb {
    private final Map<String, Object> mFields = new LinkedHashMap<>();

    PlatformDb(String platform) {
        mFields.put("platform", platform);
    }

    void issueToken() {
        mFields.put("token", UUID.randomUUID().toString());
    }

    public String getToken() {
        return (String) mFields.get("token");
    }

    public String exportData() {
        return new JSONObject(mFields).toString();
    }
}
