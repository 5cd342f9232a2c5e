// Stand-in for the React Native plug-in for the file system (see README): a package that contributes nothing.
package com.rnfs;

import com.facebook.react.ReactPackage;

public class RNFSPackage implements ReactPackage {}
