// Stand-in for the React Native plug-in for screen orientation (see README): a package that contributes nothing.
package com.github.yamill.orientation;

import com.facebook.react.ReactPackage;

public class OrientationPackage implements ReactPackage {}
