package com.dravera.pas.platform.gmf.runtime.diagram.ui.providers;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Utilities for saving resources.
 */
public class ProjectManagerUtils {

    /**
     * The same value is passed under the ENCODING key.
     */
    private static final String UTF_8 = "UTF-8"; //$NON-NLS-1$

    /**
	 *
	 * @return save options that use the UTF-8 encoding
	 */
    @SuppressWarnings("unchecked")
	public static Map getSaveOptions() {
        // The map contains only the encoding entry; callers may add further options to the
        // returned mutable map.
        Map options = new HashMap ();
        options.put("ENCODING", UTF_8);
        return options;
    }
}
