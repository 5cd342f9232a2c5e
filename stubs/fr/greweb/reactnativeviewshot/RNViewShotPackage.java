// Stand-in for the React Native plug-in for view snapshots (see README): a package that contributes nothing.
package fr.greweb.reactnativeviewshot;

import com.facebook.react.ReactPackage;

public class RNViewShotPackage implements ReactPackage {}
