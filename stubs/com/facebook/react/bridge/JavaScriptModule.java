// Stand-in for the React Native host (see README): an interface whose calls go to JavaScript.
package com.facebook.react.bridge;

public interface JavaScriptModule {}
