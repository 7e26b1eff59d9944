/*
 * Decides whether a go-to-element request on an IEC 1131 link can be served and, when asked, opens
 * the editor of the POU that declares the linked variable and selects that variable in it. Both
 * methods resolve the link to a parser variable and, while that variable is a library element,
 * walk up to the parent link, so navigation lands on the nearest declaration outside a library.
 * canPerformAction also checks the action ID, the link domain and the open-editor permission of
 * the POU; performAction repeats the walk but checks none of these itself.
 */
package com.dravera.pas.iec1131.gui.crossreference;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.references.actions.AbstractGoToElementAction;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.ICrossReferenceActionService;

import org.eclipse.ui.IEditorPart;

public class IEC1131CrossReferenceActionService implements ICrossReferenceActionService
{

    public boolean canPerformAction(String action, Link link,
            IPasProject project)
    {
        // Any other action ID, or any link outside the IEC1131 domain, yields false without
        // resolving anything.
        if(AbstractGoToElementAction.ACTION_ID.equals(action) &&
                link.getDomain() == Link.Domain.IEC1131)
        {
            PVariable ast = LogicUtils.getPOUVariableFromLink(project, link);
            if(ast != null)
            {
                // Use the parent link while the variable is defined in a library
                while(ast != null && Utilities.isLibraryElement(ast, ast.getAstControllerFor()))
                {
                    // Strips one tail from the previous link on each pass, moving up one
                    // parent at a time.
                    link = link.removeTail();
                    ast = LogicUtils.getPOUVariableFromLink(project, link);
                }
                // The walk ran out of parents that resolve to a variable, so there is nothing to
                // navigate to.
                if(ast == null)
                {
                    return false;
                }
                // The POU is looked up by the variable's ID; if none matches, the method falls
                // through to false.
                POU pou = ProjectNavigation.getPOUByID(project.getModel(),
                        ast.getId());
                if(pou != null)
                {
                    return PermissionsUtils.canDo(pou, FeatureEnumeration.OPENING_EDITOR);
                }
            }
        }

        return false;
    }

    public void performAction(String action, Link link,
            IPasProject project)
    {
        PVariable ast = LogicUtils.getPOUVariableFromLink(project, link);
        if(ast != null)
        {
            // Use the parent link while the variable is defined in a library
            while(ast != null && Utilities.isLibraryElement(ast, ast.getAstControllerFor()))
            {
                link = link.removeTail();
                ast = LogicUtils.getPOUVariableFromLink(project, link);
            }
            if(ast == null)
            {
                return;
            }
            POU pou  = ProjectNavigation.getPOUByID(project.getModel(), ast.getId());
            // Selection is attempted only when the editor was opened; a false result ends the
            // method without selecting anything.
            if(EditorHelper.openEditor(pou))
            {
                if(ast != null)
                {
                    // A global variable list selects the node in the active editor directly; any
                    // other POU is in a split editor, so the editor is adapted to its
                    // EditorCollection and the node is searched across all of its contained parts.
                    if(pou instanceof GlobalVariables)
                    {
                        EditorController.selectNodeInActiveEditor(ast);
                    }
                    else
                    {
                        IEditorPart editorPart = EditorController.getCurrentEditorRef(pou).getEditor(true);
                        EditorCollection editorCollection = (EditorCollection)editorPart.getAdapter(EditorCollection.class);
                        EditorController.selectNodeInActiveSplitEditor(editorCollection.getEditorParts(), 
                                ast, true);
                    }
                }
            }
        }
    }

    

}
