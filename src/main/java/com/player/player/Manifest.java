/*
 * Exposes a single permission name string through a nested permission class.
 */
package com.player.player;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.tacosa.tm1.permission.C2D_MESSAGE";
    }
}
