// Stand-in for the React Native plug-in for the camera (see README): a package that contributes nothing.
package com.lwansbrough.RCTCamera;

import com.facebook.react.ReactPackage;

public class RCTCameraPackage implements ReactPackage {}
