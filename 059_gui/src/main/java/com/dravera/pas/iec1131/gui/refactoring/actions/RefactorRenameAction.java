/*
 * Drives the rename refactoring for POUs and for AST nodes picked in an editor. Requests come from
 * a tree-view selection remembered by selectionChanged, from an editor plugin action whose split
 * editor input yields a POU, or from an attribute map (NODE, TEXT, TYPE, SECTION) that an editor
 * sets before run. Each path fills the shared RenameInfo with the target node, old name, type, POU
 * and section, checks RenameRules, and then opens the rename wizard. After a confirmed rename, the
 * problems and project views are refreshed and the undo history of open editors for changed POUs
 * is cleared. The static changed-program sets in RenameDelegate are emptied whatever the outcome.
 */
package com.dravera.pas.iec1131.gui.refactoring.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.refactoring.wizards.RenameWizard;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.refactoring.RenameDelegate;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.text.TextViewerUndoManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ltk.ui.refactoring.RefactoringWizardOpenOperation;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.EditorPluginAction;

public class RefactorRenameAction extends Action implements IEditorAction, IViewActionDelegate, IEditorActionDelegate {

    /**
     * Last single PObject selected in the tree. run() renames it, and when it is null run() falls
     * back to the attribute map.
     */
    private PObject selectedPObject;
    /**
     * Shared rename description filled by run and handed to both RenameDelegate and RenameWizard;
     * setInfo can replace it.
     */
    private RenameInfo info ;
    /**
     * Editor-supplied attributes keyed NODE, TEXT, TYPE and SECTION, or POUID and TYPE when run
     * builds the map for a POU. While it is null, isEnabled returns false.
     */
    private Map<String, Object> _actionAttributes  = null;
    private IEditorPart _targetEditor;
    private static Logger logger = null;

    protected String getType() {
        return (String)_actionAttributes.get("TYPE");
    }

    @Override
    public boolean isEnabled(){
        // The checks run in order: an attribute map with a NODE must exist, the node must belong
        // to a project, RefactorRenameUtils.canEnable must accept it for its POU, and the
        // authentication service must grant EDIT_FS_ST_PROJECT for that POU. The first failing
        // check returns false.
        if (_actionAttributes == null) {
            return false;
        }
        TextNode node = (TextNode)_actionAttributes.get("NODE");
        if (node == null) {
            return false;
        } else {
            Optional<IPasProject> iPasProject = Utilities.getIPasProjectForTextNode(node);
            if (!iPasProject.isPresent()) {
                return false;
            }
            POU pou = ProjectNavigation.getPOUByID(iPasProject.get().getModel(), node.getId());
            if (!RefactorRenameUtils.canEnable(pou, node)) {
                return false;
            }
            IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.
                    getPASService(IAuthenticationService.class);
            boolean isEnable=authenticationService.evaluateFeatureExpression(pou, "EDIT_FS_ST_PROJECT",false);
            return isEnable;
        }
    }

    public static Logger getLogger() {
        // The logger is created on the first call and cached in the static field.
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(RefactorRenameAction.class);
        }
        return logger;
    }

    /**
     * perform the local initialization
     */
    public RefactorRenameAction() {
        super(ResourceMessages.RENAME_TITLE);
        info = new RenameInfo();
    }

    /**
     * @return current shell
     */
    private Shell getShell() {
        return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    }

    public void setInfo(RenameInfo info) {
        this.info = info;
    }

    /**
     * open the rename wizard
     */
    protected boolean openRenameWizard() {
        // Dirty editors are saved first. If saving does not succeed, the wizard is not opened and
        // false is returned.
        if (!EditorLinkUtil.saveAllDirtyEditors()) {
            return false;
        }
        // Starts as CANCEL, so an interrupted run and a cancelled dialog both give false.
        int dialogId = IDialogConstants.CANCEL_ID;
        RenameDelegate refactoring = new RenameDelegate(info);
        RenameWizard wizard = new RenameWizard(refactoring, info);
        RefactoringWizardOpenOperation op = new RefactoringWizardOpenOperation(wizard);
        try {
            String titleForFailedChecks = ""; //$NON-NLS-1$
            // Blocks until the wizard closes. The empty string is the title of the dialog shown
            // when precondition checks fail.
            dialogId = op.run(getShell(), titleForFailedChecks);
            if(dialogId==IDialogConstants.OK_ID) {
                // if OK
                PlatformProblemView.getReferenceToProblemsView().refreshViewer();
                ProjectViewManager.getCommonViewer().refresh();
                // This must run here, before the finally block clears the changed-program set it
                // iterates.
                disposeOfOperationalHistory();
            }
        } catch (InterruptedException irex) {
            ExceptionLogger.logException(irex);
        } finally {
            //clear statics after rename operation
            RenameDelegate.getChangedPrograms().clear();
            RenameDelegate.getChangedProgramsToUndo().clear();
        }
        if (dialogId==IDialogConstants.OK_ID) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * For each POU the rename changed that is open in an editor, clears its undo history so no
     * undo stack keeps entries from before the rename; POUs with no open editor are skipped.
     * Global variables and type definitions are shown in a single source editor. Other POUs open
     * an EditorCollection, and only its ASourceEditor parts are reset. getEditor(true) restores an
     * editor that has not been instantiated yet.
     */
    private void disposeOfOperationalHistory() {
        HashSet<POU> changedPrograms = RenameDelegate.getChangedProgramsToUndo();
        Iterator<POU> pouIterator = changedPrograms.iterator();
        while(pouIterator.hasNext()) {
            POU changedPou = pouIterator.next();

            IEditorReference editorRef = EditorController.getCurrentEditorRef(changedPou);
            if (editorRef == null) {
                continue;
            }
            if (changedPou instanceof GlobalVariablesImpl ||
                    changedPou instanceof TypeDefinitionsImpl) {
                IEditorPart ed = (IEditorPart)editorRef.getEditor(true).
                        getAdapter(IEditorPart.class);
                resetUndoStackForTextEditor((ASourceEditor) ed);
            } else {
                EditorCollection editorCollector = (EditorCollection)editorRef.getEditor(true).
                        getAdapter(EditorCollection.class);
                List<IEditorPart> editors = editorCollector.getEditorParts();
                for(IEditorPart editorPart:editors){
                    if (editorPart instanceof ASourceEditor) {
                        ASourceEditor ed = (ASourceEditor) editorPart;
                        resetUndoStackForTextEditor(ed);
                    }
                }
            }
        }
    }

    private void resetUndoStackForTextEditor(ASourceEditor ed) {
        // Clears the workspace operation history for this editor's undo context, then resets the
        // viewer's undo manager. Both casts assume the platform's concrete implementations.
        TextViewerUndoManager undoManager = (TextViewerUndoManager)ed.getUndoManager();

        PASOperationHistory operationHistory = (PASOperationHistory)PlatformTransactionUtils.getWorkspaceOperationHistory();
        operationHistory.clearStack(undoManager.getUndoContext());
        undoManager.reset();
    }

    /**
     * call this function using the displayed GUI on the tree view
     */
    public void run() {
        run(selectedPObject);
    }
    /**
     * call this function using the displayed GUI on the tree view
     */
    public void run(PObject obj) {

        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Renaming " + obj);

        TextNode node = null;
        String name = null;
        LogicTypes type = null;
        EditorSections section = null;
        POU pou = null;
        if (obj != null) {
            // This replaces any editor-supplied map, so a later isEnabled call finds no NODE and
            // returns false.
            _actionAttributes = new HashMap<>();
            if (obj instanceof POU) {
                pou = (POU)obj;
                name = obj.getName();
                type = (LogicTypes.L1131_POUDESCRIPTOR);
                _actionAttributes.put("POUID", obj.getId());
                _actionAttributes.put("TYPE", type);

                node = AccessHalUtility.getInstance().getCorrrectAstNode((POU)obj);
                info.setNode(parseApplicableNode(node));
            }
        } else {
            node = (TextNode)_actionAttributes.get("NODE");
            // A missing NODE leaves every value null. A node outside any project ends the run
            // without opening anything.
            if (node != null) {
                Optional<IPasProject> iPasProject = Utilities.getIPasProjectForTextNode(node);
                if (!iPasProject.isPresent()) {
                    return ;
                }
                pou = ProjectNavigation.getPOUByID(iPasProject.get().getModel(), node.getId());
                name = _actionAttributes.get("TEXT").toString();
                // TYPE is converted through toString and LogicTypes.valueOf, so its text must
                // exactly match a LogicTypes constant name; otherwise valueOf throws
                // IllegalArgumentException.
                type = LogicTypes.valueOf(_actionAttributes.get("TYPE").toString());
                section = (EditorSections)_actionAttributes.get("SECTION");

                info.setNode(parseApplicableNode(node));
            }
        }
        // info keeps the node set above, and both the old and new name start as the current name.
        populateRenameInfo(name, type, pou, section);
        //call function for rename rule evaluation
        RenameRules rules = new RenameRules();
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
        // The wizard opens only when RenameRules accepts the project, node and old name.
        boolean  allowRefactor = rules.performRenameRules(pasProject, node, info.getOldName());
        if(allowRefactor) {
            openRenameWizard();
        }
    }

    public void run(IAction action) {
        // runs the action in the editors
        Object obj=null;

        // Only EditorPluginAction invocations are handled, and only when the editor given to
        // setActiveEditor has a SplitEditorInput. Its first inner input is taken as a POU editor
        // input, and that POU is renamed through run(PObject). Anything else does nothing.
        if (action instanceof EditorPluginAction) {

            IEditorInput input = _targetEditor.getEditorInput();

            if (input instanceof SplitEditorInput) {
                SplitEditorInput spInput = (SplitEditorInput) input;
                IEditorInput[] inptArray = spInput.getEditorInputs();
                POUEditorInput pouInput =
                        (POUEditorInput) inptArray[0];
                obj = pouInput.getPOU();
                if (obj instanceof POU) {
                    run((POU)obj);
                }
            }
        }
    }


    /**
     * populate rename information based on the given info
     *
     * @param aName variables old name
     */
    private void populateRenameInfo(String aName, LogicTypes type, POU pou,
                                    EditorSections section) {
        info.setOldName(aName);
        info.setNewName(aName);
        info.setType(type);
        info.setPou(pou);
        info.setSection(section);
    }

    /**
     * on tree view selection change, validate the rename menu item for a single selected element
     *
     * @param iAction   rename menu item.
     * @param iSelection selected iAction elements in tree view.
     */
    public void selectionChanged(IAction iAction, ISelection iSelection) {
        // Assert.isTrue throws when the selection is not structured.
        Assert.isTrue(iSelection instanceof IStructuredSelection);
        validateAction(iAction, (IStructuredSelection) iSelection);
    }

    /**
     * Remembers the selected element and, for a selected POU, enables or
     * disables the menu item depending on the active project and permissions.
     *
     * @param iAction    the menu action object.
     * @param sselection the selected element in tree view.
     */
    private void validateAction(IAction iAction, IStructuredSelection sselection) {
        // A multiple or empty selection leaves both selectedPObject and the enabled state
        // unchanged.
        if (sselection.size() != 1) {
            return;
        }
        Object obj = sselection.getFirstElement();
        if (obj instanceof PObject) {
            selectedPObject = (PObject) obj;
            // Only POUImpl selections change the enabled state: the action is enabled when the POU
            // is in the active project and EDIT_FS_ST_PROJECT is granted. Other PObjects are
            // remembered but keep their previous enabled state.
            if(obj instanceof POUImpl) {
                POU pou = (POU) obj;
                if(pou != null && pou instanceof POUImpl) {
                    IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.
                            getPASService(IAuthenticationService.class);
                    boolean isEnable = authenticationService.evaluateFeatureExpression(pou, "EDIT_FS_ST_PROJECT",false);
                    iAction.setEnabled(PermissionsUtils.isInActiveProject(pou) && isEnable);
                }
            }
        }
    }

    public void setActionAttributes(Map actionAttributes) {
        this._actionAttributes = actionAttributes;
    }

    public Map getActionAttributes() {
        return this._actionAttributes;
    }

    public void setActiveEditor(IAction action, IEditorPart targetEditor) {
        this._targetEditor = targetEditor;
    }

    public void init(IViewPart view) {
    }

    /**
     * Maps the picked node to its rename target. Variables and simple types are used directly, and
     * an external variable is replaced by its global declaration, which may be null. Anything else
     * goes through RefactorNodeExtractor. The result is null for a null node or when the extractor
     * finds no target.
     */
    protected TextNode parseApplicableNode(TextNode node) {
        if (node != null) {
            if (node instanceof PVariable || (Object) node instanceof PSimpleType) {
                return node;
            } else if (node instanceof PExternalVariable) {
                return ((PExternalVariable)node).getGlobalDecl();
            } else {
                RefactorNodeExtractor extractor = new RefactorNodeExtractor();
                node.apply(extractor);
                if (extractor.getRefactorNode() != null) {
                    return extractor.getRefactorNode();
                }
            }
        }

        return null;
    }
}
