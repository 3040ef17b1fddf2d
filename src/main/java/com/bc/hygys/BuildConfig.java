package com.bc.hygys;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
