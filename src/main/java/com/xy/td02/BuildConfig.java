package com.xy.td02;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
