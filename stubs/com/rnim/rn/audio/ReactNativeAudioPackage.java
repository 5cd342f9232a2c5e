// Stand-in for the React Native plug-in for audio recording (see README): a package that contributes nothing.
package com.rnim.rn.audio;

import com.facebook.react.ReactPackage;

public class ReactNativeAudioPackage implements ReactPackage {}
