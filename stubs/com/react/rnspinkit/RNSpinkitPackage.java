// Stand-in for the React Native plug-in for spinners (see README): a package that contributes nothing.
package com.react.rnspinkit;

import com.facebook.react.ReactPackage;

public class RNSpinkitPackage implements ReactPackage {}
