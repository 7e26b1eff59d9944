package com.dravera.pas.iec1131.debug.logic.resourcemapping;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility methods for dealing with common variable watch file reference handling.
 */
public class VariableWatchFileUtils {

    /** Pattern identifying variable watch paths. */
    public static final Pattern VARIABLE_WATCH_PATH_PATTERN = Pattern.compile("^.+/src/NonCRC/(-VWATCH).*$");

    /**
     * Static helper method for external consumers of the Variable Watch rules to determine whether a supplied path is applicable
     * for Variable Watch mapping.
     *
     * @param checkPath the path to check
     * @return true if applicable. False if not.
     */
    public static boolean isVariableWatchModelObjectPath(final String checkPath) {
        // matches() must cover the whole path, so a path needs at least one character before
        // "/src/NonCRC/-VWATCH"; for example "P/src/NonCRC/-VWATCH/x" matches but
        // "/src/NonCRC/-VWATCH" does not.
        final Matcher m = VARIABLE_WATCH_PATH_PATTERN.matcher(checkPath);
        return m.matches();
    }

}
