/*
 * Opens the powerflow dialog for a POU. There are two entry points: run() used from the workbench,
 * and run(IAction) called by plugin action proxies. run() takes the POU from the active split
 * editor and reads the bottom editor's selection: a ladder or SFC element gives _modelID, and a
 * text caret gives _lineNo. run(IAction) takes the POU from the view or object selection, or from
 * the target editor's split input. Both paths stop while any editor is unsaved, then call
 * launchPowerflow, which checks permissions, empty code and IL/ST size before opening the dialog.
 * selectionChanged and isEnabled decide when the action is offered.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.dialogs.PowerflowDialog;
import com.dravera.pas.iec1131.debug.gui.powerflow.visitors.PowerflowCheckForEmptySourceVisitor;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.contextMenu.ISfcMenuExtension;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.SfcEditPartWithID;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.model.PVersionObject;

import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.gef.EditPart;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.EditorPluginAction;
import org.eclipse.ui.internal.ObjectPluginAction;
import org.eclipse.ui.internal.ViewPluginAction;
import org.eclipse.ui.internal.handlers.CommandLegacyActionWrapper;

/**
 * Opens the powerflow dialog for the selected POU.
 * 
 */

public class NewPowerflow extends Action implements
		IViewActionDelegate, IEditorAction, IEditorActionDelegate, ILadderMenuExtension, ISfcMenuExtension {

	/**
	 * Looked up once, when the class is initialized, from the debug plugin's image registry; every
	 * instance shares it through the constructor.
	 */
	public static final ImageDescriptor IMAGE_DESCRIPTOR = DebugUIPlugin.getDefault()
			.getImageRegistry().getDescriptor("icon.powerflow");

	public static final String ID = "com.dravera.pas.iec1131.debug.gui.powerflow.actions.NewPowerflow"; //$NON-NLS-1$

	/**
	 * Last selection reported by selectionChanged; run(IAction) later casts it to
	 * StructuredSelection for view and object contributions.
	 */
	private ISelection selection;
	
	// the currently active/targeted editor
	private IEditorPart _targetEditor;

	/**
	 * ID of the ladder or SFC element selected in the split editor, passed to the dialog for LD
	 * and SFC POUs; null until a run() finds an ID, and never cleared afterwards.
	 */
	private String _modelID = null;
	/**
	 * One-based caret line of a text bottom editor, passed to the dialog for IL and ST POUs; -1
	 * until run() reads a caret, and kept across later runs.
	 */
	private int    _lineNo  = -1;
    /**
     * Created lazily by getLogger on first call and reused afterwards.
     */
    private static Logger logger = null;

	/**
	 * Default constructor
	 * 
	 */
	public NewPowerflow() {
		// The action definition ID and the action ID are both set to the same string as ID, tying
		// this action to the command of that name.
		super(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.PowerflowDlg_TITLE);
        setActionDefinitionId("com.dravera.pas.iec1131.debug.gui.powerflow.actions.NewPowerflow"); //$NON-NLS-1$
        setId("com.dravera.pas.iec1131.debug.gui.powerflow.actions.NewPowerflow"); //$NON-NLS-1$
		setImageDescriptor(IMAGE_DESCRIPTOR);
	}

    public static Logger getLogger() {
        if (logger == null)
            logger = PlatformCorePlugin.getLogger(NewPowerflow.class);

        return logger;
    }
	/**
	 * Runs the powerflow for the POU of the active split editor
	 */
	@Override
	public void run() {

		// Stays null unless the active part is a split editor; launchPowerflow then returns at
		// once because null is not a Program.
		Object source = null;

		// if opened within a Split-Editor, retrieve POU & Model-ID
		IWorkbenchPart activePart = PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage().getActivePart();
		// Only the bottom editor of the split is inspected for a selection.
		SplitEditorMain splitEditor = activePart instanceof SplitEditorMain ? (SplitEditorMain) activePart : null;
		IEditorPart bottomEditor = splitEditor != null ? splitEditor.getBottomEditor() : null;
		if (activePart instanceof SplitEditorMain) {
			if (bottomEditor instanceof LadderEditor) {
				LadderEditor ladderEditor = (LadderEditor) splitEditor.getBottomEditor();
				IWithID m = null;
				// The selected ladder model may be a socket, a proxy node or a model element; a
				// socket is lifted to its parent, a proxy is unwrapped, and only an IWithID yields
				// an ID.
				Object m2 = ladderEditor.getSelectedNodeEditPart().getModel();
				if (m2 instanceof ProxySocket) {
					m2 = ((ProxySocket) m2).getParent();
				}
				if (m2 instanceof ProxyNode) {
					Object mInner = ((ProxyNode) m2).getModel();
					if (mInner instanceof IWithID) m = (IWithID) mInner;
				} else if (m2 instanceof IWithID) {
					m = (IWithID) m2;
				}
				// m stays null when the model is neither an IWithID nor a proxy wrapping one, and
				// _modelID then keeps its last value.
				if (m != null) {
					_modelID = m.getId();
				}
			} 
			else if (bottomEditor instanceof SFCEditor) 
			{
				SFCEditor sfcEditorOffline = (SFCEditor) splitEditor.getBottomEditor();
				EditPart editPart = sfcEditorOffline.getSelectedNodeEditPart();
				// Only SFC edit parts carrying an associated model ID update _modelID; any other
				// selection leaves the earlier value.
				if (editPart instanceof SfcEditPartWithID) 
				{
					_modelID = ((SfcEditPartWithID) editPart).getAssociatedModelID();
				}
			}
			else
			{
				IEditorPart myPart = splitEditor.getBottomEditor();
				// A text bottom editor (IL/ST) contributes the caret line instead of a model ID.
				if (myPart instanceof A1131TextEditor)
				{
					A1131TextEditor myTextEditor = (A1131TextEditor) myPart;
					IDocument document = myTextEditor.getDocument();
					try {
						// getLineOfOffset counts from zero, so a caret in the document's third
						// line gives 2, stored as 3.
						_lineNo = (document.getLineOfOffset(myTextEditor.getCaretOffset())) + 1;
					} catch (BadLocationException e) {
						ExceptionLogger.logException(e);
						// A bad caret offset aborts the whole action, so no dialog opens and the
						// dirty check is skipped.
						return;
					}
				}
			}

			SplitEditorMain sourceEditor = (SplitEditorMain) activePart;
			// The POU comes from the split editor itself, whichever bottom editor was inspected.
			source = sourceEditor.getPOU();
		}
		// isEditorsDirty shows its own warning when it returns true, so nothing more is done here.
		if (!isEditorsDirty()) {
            PlatformCorePlugin.getUserActionsLogger().
                    log(Level.toLevel("USER_ACTION"),"Dynamic Program Display clicked on POU " + source);
			launchPowerflow(source);
		}

	}

	/**
	 * Implementing method for the Powerflow Action
	 * 
	 * @param action
	 *            the action proxy that handles the presentation portion of the
	 *            action
	 */
	@Override
	public void run(IAction action) {
		Object obj = null;
		// View contributions accept exactly one selected element; a multi-selection ends the
		// action silently.
		if (action instanceof ViewPluginAction) {
			StructuredSelection sSelection = (StructuredSelection) (this.selection);
			Object[] selections = sSelection.toArray();
			if (selections.length > 1) {
				return;
			}
			obj = selections[0];
		} 
		else if (action instanceof EditorPluginAction
				|| action instanceof CommandLegacyActionWrapper) {
			// Editor and command-wrapped invocations use the editor recorded by setActiveEditor;
			// only a split input yields a POU, read from its first sub-input as a POUEditorInput.
			IEditorInput input = (IEditorInput) _targetEditor.getEditorInput();
			if (input instanceof SplitEditorInput) {
				SplitEditorInput spInput = (SplitEditorInput) input;
				IEditorInput[] inptArray = spInput.getEditorInputs();
				POUEditorInput pouInput = (POUEditorInput) inptArray[0];
				obj = pouInput.getPOU();
			}
		} 
		else if (action instanceof ObjectPluginAction) {

			StructuredSelection sSelection = (StructuredSelection) this.selection;
			Object[] selections = sSelection.toArray();

			if (selections.length > 1) {
				return;
			}
			obj = selections[0];
		}
		if (!isEditorsDirty()) {
            PlatformCorePlugin.getUserActionsLogger().
                    log(Level.toLevel("USER_ACTION"),"Dynamic Program Display clicked on POU " + obj);
			launchPowerflow(obj);
		}
	}

	/**
	 * Returns true, after showing a warning that asks the user to save, when the active page has
	 * any unsaved editor; a missing window or page counts as not dirty.
	 */
	public static boolean isEditorsDirty() {
		// Without a running workbench nothing is reported as dirty.
		if (!PlatformUI.isWorkbenchRunning())
			return false;
		else {
			if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null
					&&
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null
					&&
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0) {
				// Parented to the current display's active shell, so this call needs the UI
				// thread, where Display.getCurrent() is non-null.
				MessageBox mb = new MessageBox(Display.getCurrent()
						.getActiveShell(), SWT.ICON_WARNING | SWT.OK);
				mb.setText("PAS4000"); //$NON-NLS-1$
				mb.setMessage(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.Save_All_Editors);
				mb.open();
				return true;
			} else
				return false;
		}

	}

	/**
	 * Open the powerflow dialog
	 * 
	 * @param obj
	 *            The POU which this powerflow will be operating on
	 */
	public void launchPowerflow(Object obj) {

		// Anything but a Program, including null from run() or a non-split editor, ends here with
		// no message.
		if (!(obj instanceof Program))
			return;

		// checkProtectionStatus shows its own error dialog before returning false.
		if (checkProtectionStatus((Program) obj)) {

			boolean foundNonNullValue = false;			
			Program pou = (Program) obj;
			
			PowerflowCheckForEmptySourceVisitor visitor = new PowerflowCheckForEmptySourceVisitor();
			// The visitor walks the AST of the POU's code section; foundNonNullValue is true
			// exactly when the visitor reports that section empty, which shows an error box and
			// opens no dialog.
			PSection pouNode = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION.name());                 
			pouNode.apply(visitor);
			foundNonNullValue = visitor.isEmpty();
		
			if (foundNonNullValue) {
				GUIUtilities.showErrorBox("", com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.MSG_NothingToPowerflow); //$NON-NLS-1$
				return;
			}

			// Only IL and ST have a size limit; a POU over it gets the message and no dialog.
			if ((pou.getLanguage().equals(POULanguage.IL) || pou.getLanguage()
					.equals(POULanguage.ST))) {
				// IL/ST - Enforce size limit
				if (!POUController.performPowerflow(pou)) {

					String errors = NLS
							.bind(
									com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages.POU_TOO_LARGE_TO_POWERFLOW,
									((Program) pou).getName());
					MessageDialog errorDialog = new MessageDialog(Display
							.getCurrent().getActiveShell(), "PAS4000",
							null,
							errors, MessageDialog.WARNING,
							new String[] { IDialogConstants.OK_LABEL }, 0);
					errorDialog.open();
					return;
				}
			}

			// LD and SFC dialogs receive _modelID, IL and ST dialogs receive _lineNo, possibly
			// left from an earlier run; any other language matches no case and opens nothing.
			switch (((POULanguage) pou.getLanguage())) {
			case LD:
			case SFC:
				new PowerflowDialog(Display.getCurrent().getActiveShell(), pou,
						_modelID).performAction();
				break;
			case IL:
			case ST:
				new PowerflowDialog(Display.getCurrent().getActiveShell(), pou,
						_lineNo).performAction();
				break;

			}

		}
	}
/**
 * 
 * @param program given program
 * @return true if the program is allowed to perform powerflow
 */
	private boolean checkProtectionStatus(Program program) {
		// check the activity of the project
		if (!PermissionsUtils.isInActiveProject((PVersionObject) program)) {
			// The project check runs first: a program outside the active project is refused before
			// its protection is looked at, and the cast requires the program to be a
			// PVersionObject.
			GUIUtilities
					.showMessageDialog(
							PlatformUI.getWorkbench()
									.getActiveWorkbenchWindow().getShell(),
							com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.PermissionsUtils_Cannot_Open_INACTIVE,
							SWT.ICON_ERROR, new String[] { OK_Button });
			return false;
		}

		// check protection status
		if (!PermissionsUtils.canDo(program,
				FeatureEnumeration.POWERFLOW)) {
			// The second check asks the permissions utility whether the POU's protection allows
			// the POWERFLOW feature; refusal shows its own error and returns false.
			GUIUtilities
					.showMessageDialog(
							PlatformUI.getWorkbench()
									.getActiveWorkbenchWindow().getShell(),
							com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.DEBUG_PermissionsUtils_Cannot_Open,
							SWT.ICON_ERROR, new String[] { OK_Button });
			return false;
		}
		return true;
	}
	
	/**
	 * Label of the single OK button in both error dialogs of checkProtectionStatus, read once from
	 * the editor message bundle when the class initializes.
	 */
	private static String OK_Button = ResourceMessages.COMMON_MESSAGE_BUTTON_OK;

	/**
	 * 
	 * @param action given action
	 * @param selection the current selection
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Stored for every selection type, even one that does not update the enable state, because
		// run(IAction) reads it later.
		this.selection = selection;
		// update the enable state of the Powerflow menu item
		if (selection instanceof IStructuredSelection)
			validateAction(action, (IStructuredSelection) selection);
	}
	
	
	/**
	 * 
	 * @param action given action
	 * @param sselection the current selection
	 */
	private void validateAction(IAction action, IStructuredSelection sselection) {
		// Rules: a multi-selection disables; a versioned object is enabled only in an active
		// project; a project follows its active flag. Other objects leave the state unchanged.
		Object obj = sselection.getFirstElement();

		if (sselection.size() > 1) {
			action.setEnabled(false);
			return;
		}

		if (obj instanceof PVersionObject) {
			PVersionObject p = (PVersionObject) obj;
			if (!PermissionsUtils.isInActiveProject(p)) {
				action.setEnabled(false);
			} else
				action.setEnabled(true);

			// enable and disable the powerflow action

			if (obj instanceof ProgramImpl) {
				ProgramImpl pou = (ProgramImpl) obj;

				if (pou instanceof ProgramImpl) {
					POUProtectionProperty protection = ((ProgramImpl) pou)
							.getPouProtectionProperty();
					ProtectionStatus status = (ProtectionStatus) protection
							.getProtectionStatus();
					// READ and READ_CERTIFY protection override the enablement set just above, so
					// such a POU stays disabled even in an active project.
					if (status.equals(ProtectionStatus.READ)
							|| status.equals(ProtectionStatus.READ_CERTIFY)) {
						action.setEnabled(false);
					}

				}

			}

		}

		else if (obj instanceof PasProject) {
			PasProject project = (PasProject) obj;
			action.setEnabled(project.isActive());
		}

	}

	/**
	 * Sets the currently active editor, result of IEditorActionDelegate
	 * interface
	 * 
	 * @param action
	 *            the action proxy that handles the presentation portion of the
	 *            action
	 * @param targetEditor
	 *            the new target editor
	 */
	@Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		// Recorded only for run(IAction), which reads the POU from this editor's input.
		_targetEditor = targetEditor;
	}
	

	
	@Override
	public void init(IViewPart view) {

	}

	/**
	 * This action keeps no attributes: the getter returns null and the setter ignores its
	 * argument.
	 */
	@Override
	public Map<String, Object> getActionAttributes() {
		return null;
	}

	@Override
	public void setActionAttributes(Map actionAttributes) {

	}
	
	
	/**
	 * True only when the active editor is a split editor showing a Program that is not a function
	 * and whose project is active; global variables, other editors or no window give false.
	 */
	@Override
	public boolean isEnabled()
	{			
		IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();		
		if(activeWindow != null) {
			IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
			if(editorPart != null)
			{
				if(editorPart instanceof SplitEditorMain)
				{		
					SplitEditorMain splitEditor = (SplitEditorMain)editorPart;
					final Object obj = splitEditor.getPOU();
					if (obj instanceof GlobalVariables){
						return false;
					}						
					else if (obj instanceof Program) //if it is a POU
					{
						final Program program = (Program)obj;
							
						// type value 2 marks a function
						boolean isFunction = program.getType().getValue() == 2;

						if((PlatformLogicPlugin.getProjectManager().getPasProject(program).isActive() && !isFunction)) { 
							return true;
						}
						else 
							return false;						
					}										
				}
			}
		}
		return false;
	}


	/**
	 * Supplies this same action instance as the entry for the ladder and SFC context-menu
	 * extensions.
	 */
	@Override
	public IAction getActionMenu() {
		return this;
	}
	
}
