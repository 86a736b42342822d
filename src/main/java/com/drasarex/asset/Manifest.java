/*
 * Holds the app's custom permission names as string constants, each prefixed with the application
 * id, for permission declarations and checks.
 */
package com.drasarex.asset;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.drasarex.asset.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.drasarex.asset.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.drasarex.asset.permission.MIPUSH_RECEIVE";
  }
}
