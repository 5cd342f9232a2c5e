/*
 * Supplies the ReactNativeHost that MainActivity uses. Developer support is off, and the JS bundle
 * is read from app storage when a downloaded copy exists, otherwise from the default location. The
 * listed packages are registered with the bridge, and onCreate initializes SoLoader so that the
 * native libraries can load.
 */
package com.drarotro;

import android.app.Application;
import android.support.annotation.Nullable;

import com.BV.LinearGradient.LinearGradientPackage;
import com.aigegou.android.blur.BlurImageViewPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.burnweb.rnwebview.RNWebViewPackage;
import com.cmcewen.blurview.BlurViewPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.github.yamill.orientation.OrientationPackage;
import com.imagepicker.ImagePickerPackage;
import com.kwaak.react.BlurryOverlayPackage;
import com.lwansbrough.RCTCamera.RCTCameraPackage;
import com.react.rnspinkit.RNSpinkitPackage;
import com.rnfs.RNFSPackage;
import com.rnim.rn.audio.ReactNativeAudioPackage;
import com.rnziparchive.RNZipArchivePackage;
import com.tanguyantoine.react.MusicControl;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.lovebing.reactnative.baidumap.BaiduMapPackage;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // With developer support off, the dev menu is disabled and the bundle is not fetched from a
      // dev server.
      return false;
    }

    @Nullable
    @Override
    protected String getJSBundleFile() {
      String JSFileDir=MainApplication.this.getFilesDir().getAbsolutePath();
      String JSFileName=JSFileDir+"/JSCode/index.android.bundle";
      File jsFile=new File(JSFileName);
      // File.length is 0 for a missing file, so a missing or empty bundle falls back to the
      // default; for example, when files/JSCode/index.android.bundle does not exist, the packaged
      // bundle is used.
      if (jsFile == null || jsFile.length()<=0) {
        return super.getJSBundleFile();
      }
      return jsFile.getAbsolutePath();
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // Every native module and view that JS may use has to come from a package in this list.
      return Arrays.<ReactPackage>asList(
          new MusicControl(),
          new MainReactPackage(),
            new RNWebViewPackage(),
            new BaiduMapPackage(getApplicationContext()),
          new RNZipArchivePackage(),
          new RNViewShotPackage(),
          new ReactVideoPackage(),
          new RNSpinkitPackage(),
          new OrientationPackage(),
          new LinearGradientPackage(),
          new ImagePickerPackage(),
          new RNFSPackage(),
          new RCTCameraPackage(),
          new BlurViewPackage(),
          new ReactNativeAudioPackage(),
          new BlurryOverlayPackage(),
          new BlurImageViewPackage(),
          new AppPackage()
      );
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Loads native library support before any React Native code needs it, and false means no
    // native exopackage.
    SoLoader.init(this, false);
  }
}
