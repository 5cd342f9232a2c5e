// Stand-in for the React Native plug-in for blurred images (see README): a package that contributes nothing.
package com.aigegou.android.blur;

import com.facebook.react.ReactPackage;

public class BlurImageViewPackage implements ReactPackage {}
