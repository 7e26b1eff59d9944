package com.dravera.pas.tracing.logic.resourcemapping;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Path helpers for the tracing rules folder layout.
 */
public class TracingFileUtils {
    /*
    IMPORTANT: Input paths of the methods in this class are always resource paths, with "/" path separators!
    Mainly, input paths come from eclipse IResource, and this is valid:
         IPath resourcePath = resource.getFullPath();  // <-- this path always has "/" path separators
     */

    /**
     * A pattern which matches any path at or below a "/src/-TRACINGRULES" folder.
     */
    public static final Pattern PATH_PATTERN =
            Pattern.compile("^.+/src/(-TRACINGRULES).*$");

    /**
     * A pattern which matches paths that refer to an internal folder
     * (a folder R$xxx directly below "/src/-TRACINGRULES"), optionally followed by
     * a sub path.
     *
     * <p>Capture group 1 refers to the path before "/src/-TRACINGRULES"
     * <p>Capture group 2 refers to the element name following "R$"
     *
     */
    static final Pattern COMPLEX_TRACE_PATH_PATTERN =
            Pattern.compile("(^.+)/src/-TRACINGRULES/R\\$(.+?)(?:/(?:.*?\\..+)?)?$");

    /**
     * Checks whether the supplied (Eclipse repository) path lies within a tracing rules folder.
     * @param path Eclipse repository resource path
     * @return <code>true</code> if this is a tracing rules resource path, <code>false</code> otherwise
     */
    public static boolean isModelObjectPath(String path) {
        // matches() applies the pattern to the whole string, not to a substring of it.
        Matcher m = PATH_PATTERN.matcher(path);
        return m.matches();
    }
}
