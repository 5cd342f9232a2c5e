// Small working replacement for XG push, whose server can't be had (see README): the notification
// click that opened an activity.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    /** The extra that a notification puts on the intent it opens the app with. */
    public static final String CUSTOM_CONTENT = "custom_content";

    private final String mCustomContent;

    XGPushClickedResult(String customContent) {
        mCustomContent = customContent;
    }

    public String getCustomContent() {
        return mCustomContent;
    }
}
