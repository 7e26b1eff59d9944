package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.IEC1131TypeFromOffsetVisitor;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * The PAS API rename variable operation.
 * 
 */
public class PAS_renameVariable extends PAS_renamePOUBase {
    /**
     * The line of the variable to be renamed.
     */
    private int _line = -1;

    /**
     * The position of the variable to be renamed.
     */
    private int _pos = -1;

    /**
     * The name of the POU where the variable should be changed.
     */
    private String _pouName = "";

    /**
     * The name this command is reached under.
     */
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.project.renameVariable";
    }

    /**
     * {@inheritDoc startCommand}
     * 
     * <p>
     * The following parameters are required to rename the old variable:
     * <ul>
     * <li>POUName - The name of the POU to rename a variable from.</li>
     * <li>OldName - The old name of the variable.</li>
     * <li>NewName - The new name of the variable.</li>
     * <li>Line - The line where the rename should be performed.</li>
     * <li>Pos - The position used to determine the old variable.</li>
     * </ul>
     * </p>
     * 
     * <p>
     * The variable has been renamed if the <b>MethodResult</b> is <b>true</b>.<br>
     * Otherwise an error occurred during the rename operation represented by the <b>MethodMessage</b> contents.
     * </p>
     * 
     * @return the result of an rename operation.
     */
    @Override
    public Map<String, Object> startCommand() {
        Activator.getLogger().debug("Start PAS_renameVariable :: startCommand () method.");

        Map<String, Object> methodResult = new HashMap<>();
        // reset the error string
        _errorMsg = "";

        try {
            // get the parameters
            if (getParamData().get("POUName") != null && getParamData().get("OldName") != null
                    && getParamData().get("NewName") != null && getParamData().get("Line") != null
                    && getParamData().get("Pos") != null) {
                _pouName = (String) getParamData().get("POUName");
                _oldName = (String) getParamData().get("OldName");
                _newName = (String) getParamData().get("NewName");
                _line = (Integer) getParamData().get("Line");
                _pos = (Integer) getParamData().get("Pos");
            } else {
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED);
                return methodResult;
            }

            // get the affected POU
            ProgramImpl pou = (ProgramImpl) ProjectNavigation.getPOUOrTypeFromName(_pouName);

            if (pou == null) {
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", EditPOUUtils.POU_DOES_NOT_EXIST);
                return methodResult;
            }

            // The -1 defaults can no longer reach this point, but negative inputs from the caller
            // are still rejected before any change.
            if (_line < 0 || _pos < 0) {
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", "Line or Pos must be >= 0");
                return methodResult;
            }

            // get the previous HAL errors
            int noOfErrorsinPou = EditPOUUtils.getErrorCount(pou);
            int noOfErrorsInCallerTree = getNoOfErrorsInCallerTree(pou);

            // create the rename info
            RenameInfo renInfo = createRenameInfo(pou);

            // update the rename info with type and astNode
            updateRenameInfo(renInfo, pou);

            // rename the variable
            boolean result = renamePOU(renInfo);

            // Validation runs only after a successful rename, so a rename failure keeps the
            // message it already set.
            if (result) {
                result = validateRename(pou, noOfErrorsinPou, noOfErrorsInCallerTree);
            }

            methodResult.put("MethodResult", result);
            methodResult.put("MethodMessage", _errorMsg);

            Activator.getLogger().debug("End PAS_renameVariable :: startCommand () method.");
            return methodResult;
        } catch (RuntimeException ex) {
            ExceptionLogger.logException(ex);
            ex.printStackTrace();

            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", ex.getMessage());
            return methodResult;
        }
    }

    /**
     * Updates the rename information about the renamed variable.
     * 
     * @param renInfo
     *            the rename information.
     * @param pou
     *            the POU containing the variable.
     */
    private void updateRenameInfo(RenameInfo renInfo, ProgramImpl pou) {
        PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
        // The line, position and old name together locate the variable in the POU's AST.
        IEC1131TypeFromOffsetVisitor typeFromOffsetVisitor = new IEC1131TypeFromOffsetVisitor(pou.getProject(), _line,
                _pos, _oldName);
        astNode.apply(typeFromOffsetVisitor);
        LogicTypes type = typeFromOffsetVisitor.getType();
        renInfo.setType(type);
        renInfo.setNode(typeFromOffsetVisitor.getNode());
    }

    /**
     * Validates the rename operation on the POU we just renamed.
     * 
     * @param pou
     *            the POU to be checked.
     * @param noOfErrorsinPou
     *            the number of HAL errors previously in the POU.
     * @param noOfErrorsInCallerTree
     *            the number of HAL errors in the caller tree previously underneath the POU.
     * @return true if all is fine.
     */
    private boolean validateRename(ProgramImpl pou, int noOfErrorsinPou, int noOfErrorsInCallerTree) {
        // Checks run from cheapest to most expensive. Exact error counts are compared, so fixing
        // an error elsewhere also makes the check fail.
        if (EditPOUUtils.isVarNameInUse(pou, _oldName)) {
            _errorMsg = "The old variable was not removed from the AST";
            return false;
        }
        if (!EditPOUUtils.isVarNameInUse(pou, _newName)) {
            _errorMsg = "The AST was not updated with the new name";
            return false;
        }
        if (EditPOUUtils.getErrorCount(pou) != noOfErrorsinPou) {
            _errorMsg = "PAS_renamePOU :: The renamed POU has new HAL errors";
            Activator.getLogger().debug(_errorMsg);
            return false;
        }
        if (getNoOfErrorsInCallerTree(pou) != noOfErrorsInCallerTree) {
            _errorMsg = "PAS_renamePOU :: The Caller Tree of the renamed POU has new HAL errors";
            Activator.getLogger().debug(_errorMsg);
            return false;
        }

        return true;
    }
}
