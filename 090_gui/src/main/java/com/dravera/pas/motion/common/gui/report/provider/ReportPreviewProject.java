package com.dravera.pas.motion.common.gui.report.provider;

import org.eclipse.core.internal.resources.Project;
import org.eclipse.core.runtime.Path;

/**
 * Dummy project used to pass project properties to the report preview.
 */
@SuppressWarnings("restriction")
public class ReportPreviewProject extends Project {

    /**
     * Creates the project with an empty path and no workspace.
     */
    public ReportPreviewProject() {
        // An empty path and a null workspace mean only overridden members such as getName can be
        // relied on.
        super(new Path(""), null);
    }

    /**
     * Returns the fixed name of the preview project.
     *
     * @return the project name.
     */
    @Override
    public String getName() {
        // Fixed name shown in previews in place of a real project name.
        return "PASmotion01";
    }
}
