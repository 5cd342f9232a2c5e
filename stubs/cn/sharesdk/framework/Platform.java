// Stand-in for the ShareSDK sign-in and share service (see README): authorising issues a token
// here, and sharing hands the parameters to the platform's client app.
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_MUSIC = 5;
    public static final int SHARE_VIDEO = 6;
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_SHARE = 9;

    private final Context mContext;
    private final String mName;
    private final String mClientPackage;
    private final PlatformDb mDb;
    private PlatformActionListener mListener;

    protected Platform(Context context, String name, String clientPackage) {
        mContext = context;
        mName = name;
        mClientPackage = clientPackage;
        mDb = new PlatformDb(name);
    }

    public String getName() {
        return mName;
    }

    public boolean isClientValid() {
        try {
            mContext.getPackageManager().getPackageInfo(mClientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthValid() {
        return mDb.getToken() != null;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * Unlike ShareSDK, whose authorisation runs through the platform's client or web page and
     * reports back later, this stub stores a random token and calls onComplete at once.
     */
    public void authorize() {
        mDb.issueToken();
        mListener.onComplete(this, ACTION_AUTHORIZING, new HashMap<String, Object>());
    }

    /**
     * Unlike ShareSDK, this stub only starts an ACTION_SEND intent for the client package and
     * reports completion as soon as the activity starts.
     */
    public void share(ShareParams params) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(mClientPackage).putExtras(params.mParams)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            mListener.onError(this, ACTION_SHARE, e);
            return;
        }
        mListener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
    }

    /** What is shared, each value under the name of its setter's field. */
    public static class ShareParams {
        final Bundle mParams = new Bundle();

        public void setTitle(String title) { mParams.putString("title", title); }
        public void setText(String text) { mParams.putString("text", text); }
        public void setImagePath(String imagePath) { mParams.putString("imagePath", imagePath); }
        public void setImageData(Bitmap imageData) { mParams.putParcelable("imageData", imageData); }
        public void setUrl(String url) { mParams.putString("url", url); }
        public void setTitleUrl(String titleUrl) { mParams.putString("titleUrl", titleUrl); }
        public void setMusicUrl(String musicUrl) { mParams.putString("musicUrl", musicUrl); }
        public void setShareType(int shareType) { mParams.putInt("shareType", shareType); }
    }
}
