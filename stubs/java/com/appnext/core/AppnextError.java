// Stand-in for the Appnext SDK's AppnextError.
package com.appnext.core;

public class AppnextError {
}
