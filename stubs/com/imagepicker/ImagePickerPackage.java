// Stand-in for the React Native plug-in for picking images (see README): a package that contributes nothing.
package com.imagepicker;

import com.facebook.react.ReactPackage;

public class ImagePickerPackage implements ReactPackage {}
