// Stand-in for the React Native plug-in for zip archives (see README): a package that contributes nothing.
package com.rnziparchive;

import com.facebook.react.ReactPackage;

public class RNZipArchivePackage implements ReactPackage {}
