// Stand-in for the React Native plug-in for blur views (see README): a package that contributes nothing.
package com.cmcewen.blurview;

import com.facebook.react.ReactPackage;

public class BlurViewPackage implements ReactPackage {}
