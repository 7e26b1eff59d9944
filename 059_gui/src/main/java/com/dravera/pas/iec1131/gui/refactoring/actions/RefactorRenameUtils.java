/*
 * Static checks that decide whether a rename may start on an AST node. canEnable first requires a
 * POU with the REFACTOR permission. It then rejects, in order, stale nodes, library elements,
 * struct element references whose containing type fails isStructElementEditable, and identifiable
 * nodes or variable references that UndeclaredVarRefChecker flags as undeclared. Only a node that
 * passes every check returns true.
 */
package com.dravera.pas.iec1131.gui.refactoring.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Optional;

public class RefactorRenameUtils {

    public static boolean canEnable(POU pou, TextNode astNode) {
        if (pou != null && PermissionsUtils.canDo(pou, FeatureEnumeration.REFACTOR)) {
            if (Utilities.isNodeStale(astNode)) {
                return false;
            }

            if (Utilities.isLibraryElement(astNode, astNode.getAstControllerFor())) {
                return false;
            }

            if(!isStructElementEditable(astNode)) {
                return false;
            }

            // Only identifiable nodes and variable references are walked for undeclared
            // references; other nodes pass this step.
            if ((Object) astNode instanceof PIdable || astNode instanceof PVariableReference) {
                UndeclaredVarRefChecker undeclaredVarRefChecker = new UndeclaredVarRefChecker();
                astNode.apply(undeclaredVarRefChecker);
                if (undeclaredVarRefChecker.isUndeclared()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }



    // A struct element reference is editable only if its containing type is not a
    // library element, belongs to a project and may be refactored.
    public static boolean isStructElementEditable(TextNode node) {
        // Nodes other than struct element references, and references whose type is unresolved, are
        // treated as editable.
        if ((Object) node instanceof AStructElemRef
                && ((AStructElemRef) (Object) node).getType() != null) {
            TextNode containingTypeElem = ((AStructElemRef) (Object) node).getType()
                    .getNode();

            if (Utilities.isLibraryElement(containingTypeElem, node.getAstControllerFor())) {
                return false;
            }
            Optional<IPasProject> iPasProject = Utilities.getIPasProjectForTextNode(containingTypeElem);
            if (!iPasProject.isPresent()) {
                return false;
            }
            // The permission check uses the POU that owns the containing type, not the one holding
            // the reference.
            POU pou = ProjectNavigation.getPOUByID(iPasProject.get().getModel(), containingTypeElem.getId());

            if (!PermissionsUtils.canDo(pou, FeatureEnumeration.REFACTOR)) {
                return false;
            }
        }
        return true;
    }

}
