/*
 * Connects a POU to its parse tree in order to read its interface variables; the class has only
 * static members.
 */
package com.dravera.pas.librarymanagement.ui.export.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.librarymanagement.ui.export.dependencyproviders.IOVarResults;

/**
 * POU helpers of the library element export.
 */
public class POUUtils {

    private POUUtils() {
    }

    /**
     * Collects the input and output variables of a POU from its parsed form.
     *
     * @param pou
     *            the POU, parsed in its project's AST controller
     * @return the variables of the POU's interface
     */
    public static IOVarResults createIOVarResults(POU pou) {
        // The controller is looked up by the POU's project and the parsed element by the POU's id.
        // Both are passed to IOVarResults, which collects the variables.
        AstController controller = AstControllerFactory.getInstance().getAstController(pou.getProject());
        return new IOVarResults(controller, controller.getElemById(pou.getId()));
    }
}
