package com.velvavo.skins.royale.prefs;

public class SkinImages {
    public static int[] ids = new int[]{
    };

    public static int[] extraIds = new int[]{
    };
}
