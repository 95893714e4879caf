/*
 * Declares the app-specific C2D_MESSAGE permission name as a string constant.
 */
package net.zenvevik.arcub;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="net.zenvevik.arcub.permission.C2D_MESSAGE";
  }
}
