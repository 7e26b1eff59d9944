package com.dravera.pas.iec1131.logic.resourcemapping;

import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;

import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper class to get the part of the global resource file path before
 * "/src/-IEC61131G", or an empty string if the path does not match.
 */
class GlobalPathSupplier implements Function<ChangedPathData, String> {
    /**
     * Group 1 is greedy, so with several "/src/-IEC61131G" segments it ends before the last one,
     * e.g. "a/src/-IEC61131Gx/src/-IEC61131Gy" gives "a/src/-IEC61131Gx".
     */
    private static final Pattern GLOBAL_PATH_PATTERN = Pattern
            .compile("(^.+)/src/-IEC61131G.*$");

    @Override
    public String apply(ChangedPathData cData) {
        Matcher m = GLOBAL_PATH_PATTERN.matcher(cData.getFullResourcePath());
        // Group 1 needs at least one character, so a path that starts with "/src/-IEC61131G" also
        // yields "".
        return m.matches() ? m.group(1) : "";
    }
}
