// Stand-in for the React Native plug-in for the web view (see README): a package that contributes nothing.
package com.burnweb.rnwebview;

import com.facebook.react.ReactPackage;

public class RNWebViewPackage implements ReactPackage {}
