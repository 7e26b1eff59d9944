package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.compare.CompareEditorUtils;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Static helpers that set up POU text editors and open them from the project tree after permission
 * and compare-editor checks.
 */
public class EditorHelper {

	private static Logger logger = null;

	/**
	 * Created lazily on first call; the check is unsynchronized, so concurrent first calls may
	 * each fetch a logger.
	 */
	public static Logger getLogger() {

		if (logger == null) {

			// the core plug in system is used for the logger
			logger = PlatformCorePlugin.getLogger(EditorHelper.class);

		}

		return logger;
	}

	public static void initializeEditor(final IEditorInput input,
			final IEditorPart part) throws PartInitException {
		initializeEditor(input, part, null);
	}

	/**
	 * Only POUEditorInput inputs are handled; any other input leaves the editor untouched. The
	 * part must be an A1131TextEditor or the cast throws ClassCastException.
	 */
	public static void initializeEditor(final IEditorInput input,
			final IEditorPart part, final EditorSections editorSection)
			throws PartInitException {

		A1131TextEditor editor = (A1131TextEditor) part;

		if (input instanceof POUEditorInput) {

			// reuse the reconciling strategy of the input if it already has
			// one, otherwise create a new one for this editor
			POUEditorInput edInput = (POUEditorInput) input;
			IReconcilingStrategy _reconcilingStrategy = edInput
					.getReconcilingStrategy();
			if (_reconcilingStrategy == null) {
				_reconcilingStrategy = new Reconciler(edInput.getPOU(), editor);
			}
			
			// The strategy is stored back on the input so that reopening the same input reuses it
			// instead of building a second Reconciler.
			editor.setReconciler(_reconcilingStrategy);

			((POUEditorInput) input).setReconcilingStrategy(_reconcilingStrategy);

			// The file is taken from the editor's own input, so the input must already be set on
			// the editor before this is called.
			IFile file = ((POUEditorInput) editor.getEditorInput()).getFile();			
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
            .getPasProjectForIResource(file);
			// A null editorSection is passed through unchanged by the two-argument overload.
			String myString = SourceFileUtils.getEditorContent(pasProject,
					((POUEditorInput) input).getPOU(), file, editorSection);
							
			// set the text in the editor document
			IDocument doc = editor.getDocumentProvider().getDocument(editor.getEditorInput());
			// Replacing the whole document content runs after the reconciler is set, so the new
			// text is reconciled by that strategy.
			doc.set(myString);
			
		}
	}
	
	/**
	 * 
	 * @param pou
	 * @return true if the editor was opened, otherwise false.
	 */
	public static boolean openEditor(POU pou) {

		// Only POUImpl instances are opened; anything else returns false without any dialog.
		if (pou instanceof POUImpl) {

			if (!PermissionsUtils.canDo(pou,
					FeatureEnumeration.OPENING_EDITOR)) {
				String bind = "POU";
				if (pou instanceof TypeDefinitions)
					bind = "DDT";
				String message = NLS.bind(
						ResourceMessages.GUI_PermissionsUtils_Cannot_Open, bind);

				// Only a Program carries a protection status; other POU types keep the generic
				// message.
				ProtectionStatus pouProtectionStatus = (pou instanceof Program) ? ((Program) pou)
				.getPouProtectionProperty().getProtectionStatus() : null;
				// A certified-read protection status replaces the generic "cannot open" text with
				// a more specific message.
				if (pouProtectionStatus != null && pouProtectionStatus.equals(ProtectionStatus.READ_CERTIFY))
					message = ResourceMessages.Cannot_Open_Certified_Blocks;
				GUIUtilities.showMessageDialog(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getShell(), message,
						1,
						new String[] { ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
				return false;
			}

			// Any open conflict editor must be closed first; if the user keeps it open, nothing
			// else is opened.
			if (!CompareEditorUtils.closeConflictEditor(pou)) {

				// the user has decided not to close the editor so the
				// method can be stopped here
				return false;

			}

			// there is not point in opening the editor if the compare editor
			// couldn't be closed.
			if (!CompareEditorUtils.closeCompareEditor(pou, true)) {

				return false;
			}
			
			// If the selection in the project tree is not the element for which
			// the editor is going to be opened then set the selection in the
			// tree
			// so that the editor is opened for the item selected.
			ISelection selection = ProjectViewManager.getCommonViewer().getSelection();
			// Assumes the tree viewer always returns a structured selection; an empty selection
			// gives a null first element.
			Object selectedElement = ((IStructuredSelection) selection).getFirstElement();
			
			// The tree is moved to the POU so that opening the editor and the property sheet both
			// act on this element.
			if (selectedElement == null || !selectedElement.equals(pou)) {
				// the elements are not the same so the editor is not opened for
				// the
				// correct item so must transfer the page to the right one.
				selection = new StructuredSelection(pou);
				ProjectViewManager.getCommonViewer().setSelection(selection, true);
				ProjectViewManager.getCommonViewer().refresh();
				
			}
			
			// now open the editor.
			EditorController.openEditor(pou);
			
			IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IEditorPart activeEditor = activeWindow.getActivePage().getActiveEditor();

			// The property sheet, if shown, is told about the new editor so it displays this POU's
			// properties.
			TabbedPropertySheetPage ps = EditorLinkUtil.getActivePropertySheet();
			if (ps != null) {				
				ps.selectionChanged(activeEditor, selection);
			}

			return true;
		}
		return false;
	}	
}
