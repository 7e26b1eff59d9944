/*
 * Removes invalid blocks and invalid connections from pmulti pages and their child pages. It can
 * be started from an editor action on a diagram selection or through the editor cleanup handler.
 * On each selection change it resolves the first selected item to a block instance or a component
 * block type. It enables the action only when that page's project is active, the page is
 * unprotected, the user may edit it and its file carries one of three problem marker types.
 * Running it may ask for confirmation, maps the selected items to pages, then does all removals in
 * one transactional command that saves, revalidates and refreshes.
 */
package com.dravera.pas.pmulti.diagram.gui.refactoring.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.commands.ICleanupErrorsInEditorHandler;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.preferences.DefaultActions;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.InvalidBlockRemover;
import com.dravera.pas.pmulti.pmultiModel.types.util.InvalidConnectionsRemover;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Clean Up Error action from P!Multi Diagram Editor to run InvalidBlockRemover
 * and InvalidConnectionsRemover.
 */
public class CleanUpMultiErrors
    implements
    ICleanupErrorsInEditorHandler,
    IEditorActionDelegate {

    /**
     * Last structured selection passed to selectionChanged; run reads it, so run does nothing
     * until a non-empty selection has arrived.
     */
    private IStructuredSelection _selection = null;
    /**
     * Shared by all instances and created on the first getLogger call.
     */
    private static Logger logger = null;

    
    /**
     * Returns the logger for this class. Uses lazy initialization.
     * 
     * @return {@link Logger}
     */
    public static Logger getLogger() {
        if (logger == null) 
        {
            logger  = PlatformCorePlugin.getLogger(CleanUpMultiErrors.class);
        }
        return logger;
      
    }
    
    /*
     * (non-javadoc)
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    @Override
    public void run(IAction action) {

        if (_selection != null && !_selection.isEmpty()) {
            if (shouldCleanUp()) {
                // The level is resolved by name; log4j's Level.toLevel falls back to DEBUG when
                // the name is not a standard level.
                PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Clean Up action is clicked"); //$NON-NLS-1$ //$NON-NLS-2$
                doCleanUp(getSelectedPages());
            }
        }
    }

    /**
     * Should the cleanup be performed or not based on the user preferences.
     */
    private boolean shouldCleanUp() {

        // The confirmation dialog appears only when the cleanup preference is true and the GUI is
        // running; in every other case cleanup proceeds without asking.
        IPreferenceStore store = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore();
        boolean preference = store.getBoolean(DefaultActions.PREFERENCE_CLEANUP);
        if (preference && PmultiGUIUtil.isGuiOn()) {
            MessageDialogWithToggle mdwt = new MessageDialogWithToggle(Display.getCurrent()
                .getActiveShell(), PASmultiMessages.CleanUpDialog_Title, null,
                PASmultiMessages.CleanUpDialog_Label, MessageDialogWithToggle.WARNING, new String[] {
                    IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0,
                PASmultiMessages.warning_ToggleButton, false);
            // open blocks until the dialog closes, so the return code read next is the user's
            // answer.
            mdwt.open();
            if (mdwt.getReturnCode() == IDialogConstants.YES_ID) {
                // Answering Yes with the toggle ticked turns the preference off, so later cleanups
                // skip the dialog; the toggle is ignored on No.
                if (mdwt.getToggleState()) {
                    store.setValue(DefaultActions.PREFERENCE_CLEANUP, false);
                }
            } else {
                // Any answer other than Yes, including closing the dialog, cancels the cleanup.
                return false;
            }
        }
        return true;
    }

    /**
     * Get the selected page objects.
     * 
     * @return {@link Page}
     */
    private Page[] getSelectedPages() {

        // Pages are collected in selection order and may repeat; doCleanUp merges repeats through
        // a set.
        List<Page> pages = new ArrayList<Page>();
        Object selItem;
        for (Object selArr : _selection.toArray()) {
            selItem = selArr;
            selItem = getModelObjectFromSelection(selItem);
            // Block instances without a page and items that resolve to neither model type are
            // skipped; a component block type contributes its wrapped definition's page.
            if (selItem instanceof TBlockInstance) {
                TBlockInstance tbi = (TBlockInstance) selItem;
                if (tbi.getPage() != null) {
                    pages.add(tbi.getPage());
                }
            } else if (selItem instanceof ComponentBlockType) {
                PageDefinition pageDef = ((ComponentBlockType) selItem).getWrappedObject();
                pages.add(pageDef.getPage());
            }
        }

        // May be empty, in which case doCleanUp does nothing.
        return pages.toArray(new Page[ pages.size() ]);

    }

    /**
     * This method is the core cleanup functionality. All the cleanups like
     * removing invalid connections and invalid blocks are kicked off from
     * here.
     * 
     * @param selectedPages
     */
    public void doCleanUp(final Page[] selectedPages) {
        // A null or empty array is a no-op.
        if (selectedPages != null && selectedPages.length > 0) {

            // The editing domain comes from the first page's project, so every selected page is
            // changed within that one domain.
            Project project = selectedPages[ 0 ].getProject();
            AbstractTransactionalCommand atc =
                new AbstractTransactionalCommand(MultiModelUtils
                    .getTransactionalEditingDomain(project), "", Collections.EMPTY_LIST) //$NON-NLS-1$
                    {
                        @Override
                        protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
                            IAdaptable info) throws ExecutionException {

                            // A set merges child pages reached from more than one selected page,
                            // so each is cleaned once.
                            Set<Page> pagesToClean = new HashSet<Page>();
                            for (Page selectedPage : selectedPages) {
                                pagesToClean.addAll(MultiModelUtils.getChildPagesOfPage(selectedPage));
                            }

                            // Instantiate the connection Remover pmultiModel rule.
                            List<Page> pagesToSave = new ArrayList<Page>();
                            // One remover, built on the shared connection validation manager,
                            // serves every page.
                            InvalidConnectionsRemover icr =
                                new InvalidConnectionsRemover(ConnectionValidationManager
                                    .getSoleInstance());
                            // Per page, blocks are removed first and invalid connections are
                            // gathered afterwards; pagesToSave gets the pages returned by the
                            // block removal plus each page that lost connections, and may hold the
                            // same page twice.
                            for (Page page : pagesToClean) {
                                pagesToSave
                                    .addAll(InvalidBlockRemover.removeBlocks(page, true, true));
                                List<Connection> connsToDeleteList =
                                    icr.gatherConnectionsToRemove(page);
                                if (!connsToDeleteList.isEmpty()) {
                                    page.removeConnections(connsToDeleteList);
                                    pagesToSave.add(page);
                                }
                            }
                            // save All the affected child pages too.
                            PmultiGUIUtil.savePagesContainingInstances(pagesToSave);
                            // Revalidate the changed pages.
                            for (Page page : pagesToSave) {
                                // Revalidates each entry of pagesToSave after saving; a page
                                // listed twice is validated twice.
                                MultiLiveValidator.getSoleInstance().performLiveValidation(page);
                            }
                            MultiInstanceController.getInstance(project).refreshTree();
                            // All UI refreshing is skipped when the GUI is off, leaving only the
                            // model changes, saving, validation and tree refresh.
                            if (PmultiGUIUtil.isGuiOn()) {
                                PmultiGUIUtil.refreshMultiEditors();
                                ProjectViewManager.refreshViewer();
                                PmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent();
                                TabbedPropertySheetPage activePropertySheet =
                                    PageUpdater.getActivePropertySheet();
                                // The property sheet is first given an empty selection and then
                                // the workbench's current selection, so it rebuilds for the same
                                // items after the cleanup.
                                if (editor != null && activePropertySheet != null) {
                                    activePropertySheet.selectionChanged(editor,
                                        new StructuredSelection());

                                    // Retrieves Selection from the active Editor and use it for
                                    // Selection
                                    // change in the PropertyView.
                                    IWorkbench workbench =
                                        PmultiDiagramEditorPlugin.getInstance().getWorkbench();
                                    IWorkbenchWindow workbenchWindow =
                                        workbench.getActiveWorkbenchWindow();
                                    // With no active window and exactly one window open, that
                                    // single window supplies the selection service.
                                    if (workbenchWindow == null
                                        && PlatformUI.getWorkbench().getWorkbenchWindowCount() == 1) {
                                        workbenchWindow =
                                            PlatformUI.getWorkbench().getWorkbenchWindows()[ 0 ];
                                    }
                                    ISelectionService selectionService =
                                        workbenchWindow.getSelectionService();
                                    ISelection selection = selectionService.getSelection();
                                    if (selection != null) {
                                        activePropertySheet.selectionChanged(editor, selection);
                                    }
                                }
                            }
                            return null;
                        }

                    };

            try {
                // Runs directly with no monitor and no adaptable; an ExecutionException is logged
                // and not rethrown, so callers see no failure.
                atc.execute(null, null);
            } catch (ExecutionException e) {
                ExceptionLogger.logException(e);
            }
        }
    }

    /*
     * (non-javadoc)
     * @see org.eclipse.ui.IActionDelegate#
     * selectionChanged(org.eclipse.jface.action.IAction,
     * org.eclipse.jface.viewers.ISelection)
     */
    @Override
    public void selectionChanged(IAction action, ISelection selection) {

        // A null or non-structured selection leaves both _selection and the enabled state
        // unchanged.
        if (null != selection && selection instanceof IStructuredSelection) {
            _selection = (IStructuredSelection) selection;
            // An empty selection disables the action; a non-empty one enables it provisionally,
            // and the first item then decides.
            if (selection.isEmpty()) {
                action.setEnabled(false);
                return;
            } else {
                action.setEnabled(true);
            }
            Object[] items = _selection.toArray();
            if (items.length == 0) {
                return;
            }
            // Only the first item decides enablement, although run later cleans the pages of every
            // selected item.
            Object selItem = items[ 0 ];
            selItem = getModelObjectFromSelection(selItem);
            if (selItem instanceof TBlockInstance) {
                TBlockInstance tbi = (TBlockInstance) selItem;
                if (tbi.getPage() == null) {
                    // disable
                    action.setEnabled(false);
                } else {
                    PageDefinition pageDef =
                        MultiModelUtils.getPageDefinitionFromPageObject(tbi.getPage());
                    action.setEnabled(isEnabled(pageDef));
                }
            } else if (selItem instanceof ComponentBlockType) {
                PageDefinition pageDef = ((ComponentBlockType) selItem).getWrappedObject();
                action.setEnabled(isEnabled(pageDef));
            } else {
                // Anything that resolves to neither a block instance nor a component block type
                // disables the action.
                action.setEnabled(false);
            }
        }
    }

    /**
     * Get the model object from a selection in a union between
     * TBlockInstance, ComponentBlockType or PageDefinition.
     * 
     * @param selItem Selection item which is resolved to a model object.
     * @return {@link TBlockInstance} or {@link ComponentBlockType}
     */
    private Object getModelObjectFromSelection(Object selItem) {
        
        // get the itemBlock - which implicitly as yet gives the pageDefinition
        if (selItem instanceof ConnectionEditPart) {
            // The checks run in sequence, so each result feeds the next one: for example, a
            // connection becomes its source's parent, then a block edit part becomes its parent,
            // and once a page edit part is reached it is replaced by a model object.
            selItem = ((ConnectionEditPart) selItem).getSource().getParent();
        }
        if (selItem instanceof AbstractInterfaceEditPart) {
            selItem = ((AbstractInterfaceEditPart) selItem).getParent();
        }
        if (selItem instanceof AbstractBlockEditPart) {
            selItem = ((AbstractBlockEditPart) selItem).getParent();
        }
        if (selItem instanceof AbstractContainerEditPart) {
            selItem = ((AbstractContainerEditPart) selItem).getParent();
        }
        if (selItem instanceof PageEditPart) {
            PageEditPart editor = (PageEditPart) selItem;
            // The block instance through which the page was opened wins; without one the page's
            // own component block type is used.
            TBlockInstance tbi = editor.getTypeOrInstanceReferredTBlock();
            if (tbi != null) { // page editor is opened via typeBlock.
                selItem = tbi;
            } else { // page Editor is opened via breadCrumb. So use the
                // page's component block type to proceed further.
                selItem = editor.getPage().getCbType();
            }
        }
        // Objects matching none of the checks are returned unchanged.
        return selItem;
    }

    /**
     * No editor is tracked; the action works only from the selection.
     */
    @Override
    public void setActiveEditor(IAction action, IEditorPart targetEditor) {
    }

    @Override
    public void cleanUpErrors(IEditorPart part) {

        // Only pmulti diagram editors with a page are cleaned, after the same confirmation step
        // that run uses.
        if (part instanceof PmultiDiagramEditor) {
            PmultiDiagramEditor editor = (PmultiDiagramEditor) part;
            Page page = editor.getPage();
            if (page != null) {
                if (shouldCleanUp()) {
                    Page[] pageArray = { page };
                    doCleanUp(pageArray);
                }
            }
        }
    }

    @Override
    public boolean isEnabled(IEditorPart editorPart) {
        // Any other kind of editor reports disabled.
        if (editorPart instanceof PmultiDiagramEditor) {
            PmultiDiagramEditor editor = (PmultiDiagramEditor) editorPart;
            Page page = editor.getPage();
            PageDefinition pageDef = MultiModelUtils.getPageDefinitionFromPageObject(page);
            return isEnabled(pageDef);
        }
        return false;
    }

    /**
     * Checks if the Clean up is enabled or not.
     * 
     * @param pageDef {@link PageDefinition}
     * @return boolean Returns True, to enable the Clean up.
     */
    private boolean isEnabled(PageDefinition pageDef) {
        // Conditions are checked in this order: active project, page not protected,
        // EDIT_FS_ST_PROJECT granted, file found for the definition's resource, then a matching
        // marker; any failure leaves the result false.
        boolean isEnable = false;
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef);
        if (pasProject.isActive()) {
            boolean result = MultiModelUtils.checkProtection(pageDef.getPage());
            if (!result) {
                IAuthenticationService authenticationService =
                    (IAuthenticationService) PASServicePlugin
                        .getPASService(IAuthenticationService.class);
                boolean success =
                    authenticationService.evaluateFeatureExpression(pageDef,
                        "EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$
                if (success) {
                    IFile file = WorkspaceSynchronizer.getFile(pageDef.eResource());
                    if (file != null) {
                        try {
                            // Get all the problem markers of the file.
                            IMarker[] markers =
                                file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
                            // The labelled break ends the scan at the first matching marker.
                            marker_exists : for (IMarker marker : markers) {
                                String type = marker.getType();
                                if (type
                                    .equalsIgnoreCase("com.dravera.pas.pmulti.diagram.typelessblock") || type //$NON-NLS-1$
                                    .equalsIgnoreCase("com.dravera.pas.pmulti.diagram.wireinerror") //$NON-NLS-1$
                                    || type
                                        .equalsIgnoreCase("com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint")) { //$NON-NLS-1$
                                    isEnable = true; // at least one problem
                                    // marker exists.
                                    break marker_exists;
                                }
                            }
                        } catch (CoreException e) {
                            // A CoreException from the marker search leaves the action disabled
                            // and only prints the stack trace.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return isEnable;
    }

}
