// Stand-in for the React Native plug-in for media controls (see README): a package that contributes nothing.
package com.tanguyantoine.react;

import com.facebook.react.ReactPackage;

public class MusicControl implements ReactPackage {}
