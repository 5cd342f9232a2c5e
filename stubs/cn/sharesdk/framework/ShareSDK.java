// Stand-in for the ShareSDK sign-in and share service, which is not served here (see README): the
// platforms that the app signs in to and shares with.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> sPlatforms = new HashMap<>();

    public static void initSDK(Context context) {
        Context app = context.getApplicationContext();
        sPlatforms.clear();
        for (Platform p : new Platform[] {new SinaWeibo(app), new QQ(app), new QZone(app), new Wechat(app), new WechatMoments(app)}) {
            sPlatforms.put(p.getName(), p);
        }
    }

    public static Platform getPlatform(String name) {
        return sPlatforms.get(name);
    }
}
