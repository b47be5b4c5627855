/*
 * Holds drawable IDs for skin headers and bodies, two each, at indexes 0 and 1.
 */
package com.velvavo.skins.royale.util;

import com.velvavo.skins.royale.R;

public class SkinImages {
    public static int[] headers = new int[]{
            R.drawable.header_1, R.drawable.header_2
    };

    public static int[] bodies = new int[]{
            R.drawable.body_1, R.drawable.body_2
    };
}
