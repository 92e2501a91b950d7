/*
 * Read-only holder for a number and a package name; nothing in this class sets them.
 */
package com.player.player.done;

/** The value of the database node "active". */
public class ActiveVar {
    private int number;
    private String packagename;

    public int getNumber() {
        return number;
    }

    public String getPackagename() {
        return packagename;
    }
}
