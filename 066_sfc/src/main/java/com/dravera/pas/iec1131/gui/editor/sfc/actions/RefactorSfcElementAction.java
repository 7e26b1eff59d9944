/*
 * Rename-refactoring action for the identifier under the caret in an SFC element's text widget.
 * isEnabled finds the element's assignment node in the POU's AST, reads the text at the caret, and
 * looks up the matching text node and logic type. It stores these in an attribute map, and run
 * hands that map to the inherited rename action. run therefore depends on isEnabled having built
 * the map first, and every isEnabled call that gets past the empty-text check builds the map
 * again.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.actions;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.GetIdableByNodeID;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.AbstractSFCGraphicalEditPart;
import com.dravera.pas.iec1131.gui.editor.sfc.tools.SFCUtility;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameAction;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.NodeLogicTypeGetter;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.ui.actions.ActionFactory;

/**
 * The Refactor Rename Action for logic controls in SFC
 */
public class RefactorSfcElementAction extends RefactorRenameAction {

    /**
     * Resolved once in the constructor; its POU supplies both the AST element ID and the object
     * for the enablement checks.
     */
    private SFCEditor _sfcEditor;
    private StyledText _textWidget;
    /**
     * Replaced by each isEnabled call that passes the empty-text check, and passed to the
     * superclass by run; it stays null until then.
     */
    private Map<String, Object> _actionAttributes;
    GraphicalEditPart _part;

    /**
     * Constructor of the RefactorSfcElementAction
     * 
     * @param part
     *            the edit part on which the action is applied
     * @param textWidget
     *            the text widget component on which the action is applied
     */
    public RefactorSfcElementAction(GraphicalEditPart part, StyledText textWidget) {
        super();
        // Resolves the SFC editor through the part's root once, so every later lookup reuses this
        // editor.
        _sfcEditor = SFCUIUtilities.reverseUpToRoot(part).getSfcEditor();
        _textWidget = textWidget;
        _part = part;
        setText(ResourceMessages.RENAME_TITLE);
        // Using the workbench rename ID and command ID lets the standard rename command reach this
        // action.
        setId(ActionFactory.RENAME.getId());
        setActionDefinitionId(ActionFactory.RENAME.getCommandId());
    }

    /**
     * Walks the active project's AST from the POU element to the node with the element's
     * assignment ID, then lets SFCUtility extract the text at the caret within that node. _part
     * must be an AbstractSFCGraphicalEditPart, or the cast throws.
     */
    private String getNodeTextFromCaretPos(StyledText styledText) {
        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        AstController astCtrl = AstControllerFactory.getInstance().getAstController(project.getModel());
        PElem pouElem = astCtrl.getElemById(_sfcEditor.getPou().getId());
        String assignmentId = getAssignmentId((AbstractSFCGraphicalEditPart) _part);

        GetIdableByNodeID nodeFinder = new GetIdableByNodeID();
        nodeFinder.setIDToFind(assignmentId);
        pouElem.apply(nodeFinder);
        PIdable assignmentNode = nodeFinder.getFoundNode();
        return SFCUtility.getNodeTextFromCaretPosition(styledText, assignmentNode);
    }

    /**
     * Models that do not implement IWithLabel yield an empty ID instead of an assignment ID.
     */
    private String getAssignmentId(AbstractSFCGraphicalEditPart sfcEditPart) {
        Object partModel = sfcEditPart.getModel();
        if (partModel instanceof IWithLabel) {
            return ((IWithLabel) partModel).getAssignment().getId();
        }
        return "";
    }

    @Override
    public boolean isEnabled() {
        // An empty widget disables the action before any AST lookup is made.
        if (_textWidget.getText().isEmpty()) {
            return false;
        }
        // Rebuilding here keeps the attributes in step with the current caret position, and run
        // later uses exactly this map.
        createActionAttributes();
        TextNode textNode = (TextNode) _actionAttributes.get("NODE");

        if (textNode == null) {
            // no node found at caret position -> disable action
            return false;
        }

        // The feature expression is only evaluated once canEnable accepts the POU and the found
        // node.
        if (!RefactorRenameUtils.canEnable(_sfcEditor.getPou(), textNode)) {
            return false;
        }
        IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                .getPASService(IAuthenticationService.class);

        boolean isEnable = authenticationService.evaluateFeatureExpression(_sfcEditor.getPou(),
                "EDIT_FS_ST_PROJECT", false);
        return isEnable;
    }

    /**
     * Looks up the POU element, takes the caret text, and runs NodeLogicTypeGetter over the POU to
     * find the text node and logic type for that text. The results go into a fresh map under NODE,
     * TEXT and TYPE, with SECTION fixed to the code section.
     */
    private void createActionAttributes() {
        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        AstController astCtrl = AstControllerFactory.getInstance().getAstController(project.getModel());
        PElem pouElem = astCtrl.getElemById(_sfcEditor.getPou().getId());
        String textToRename = getNodeTextFromCaretPos(_textWidget);

        NodeLogicTypeGetter typeGetter = new NodeLogicTypeGetter(textToRename);
        pouElem.apply(typeGetter);
        _actionAttributes = new HashMap<>();
        _actionAttributes.put("NODE", typeGetter.getFoundTextNode());
        _actionAttributes.put("TEXT", textToRename);
        _actionAttributes.put("TYPE", typeGetter.getFoundLogicType());
        _actionAttributes.put("SECTION", EditorSections.CODE_SECTION);
    }

    @Override
    public void run() {
        // Hands over the map from the latest isEnabled call; if isEnabled has never run, the map
        // is still null.
        super.setActionAttributes(_actionAttributes);
        super.run();
    }
}
