/*
 * Integer codes and string names for three access levels plus a failsafe level.
 */
package com.dravera.pas.platform.usermanagement.logic;

public interface IAccessLevels
{
    /**
     * Codes 0 to 2 match the AccessLevels ordinals, so setAccessLevel(3) makes every value in
     * generateAccessLevelValuesMap false.
     */
    public static final int LEVEL1_ACCESS = 0;
    public static final int LEVEL2_ACCESS = 1;
    public static final int LEVEL3_ACCESS = 2;
    public static final int FAILSAFE_ACCESS = 3;

    public static final String LEVEL1    = "level1";
    public static final String LEVEL2    = "level2";
    public static final String LEVEL3    = "level3";
    public static final String FAILSAFE  = "levelFs";

    public static final String EMPTY  = "";
}
