// Stand-in for the React Native plug-in for video (see README): a package that contributes nothing.
package com.brentvatne.react;

import com.facebook.react.ReactPackage;

public class ReactVideoPackage implements ReactPackage {}
