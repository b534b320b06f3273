package com.syvitia.android.finalfable;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    /**
     * Name is the package name plus a fixed permission suffix.
     */
    public static final String C2D_MESSAGE="com.syvitia.android.finalfable.permission.C2D_MESSAGE";
  }
}
