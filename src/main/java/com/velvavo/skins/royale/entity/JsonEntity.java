package com.velvavo.skins.royale.entity;

import lombok.Getter;

//Json Properties - changes must reflects in JSON file to.
@Getter
public class JsonEntity {
    private String crossPackage;
    private String crossImage;
    private String interstitials;
    private String banners;
    private String intersId;
    private String bannersId;
    private boolean activeAds;
}
