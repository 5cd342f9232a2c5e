// Stand-in for the React Native plug-in for linear gradients (see README): a package that contributes nothing.
package com.BV.LinearGradient;

import com.facebook.react.ReactPackage;

public class LinearGradientPackage implements ReactPackage {}
