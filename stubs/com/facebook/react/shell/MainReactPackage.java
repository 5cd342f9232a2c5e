// Stand-in for React Native's core package (see README): it contributes nothing here.
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;

public class MainReactPackage implements ReactPackage {}
