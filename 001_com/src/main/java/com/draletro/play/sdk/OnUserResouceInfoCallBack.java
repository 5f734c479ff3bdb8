/*
 * Callback given the resource information as one string, which is JSON in SdkProxyTest.
 */
package com.draletro.play.sdk;

/**
 * Answers getAllUserResourceInfo.
 */
public interface OnUserResouceInfoCallBack {
    void onUserResourceInfo(String info);
}
