// Stand-in for the React Native plug-in for blurry overlays (see README): a package that contributes nothing.
package com.kwaak.react;

import com.facebook.react.ReactPackage;

public class BlurryOverlayPackage implements ReactPackage {}
