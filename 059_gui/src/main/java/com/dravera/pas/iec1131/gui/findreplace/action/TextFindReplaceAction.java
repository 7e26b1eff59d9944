/*
 * Opens a find/replace dialog on the target that a workbench part adapts to, and keeps that dialog
 * pointed at the right part as focus and activation change. run() reuses one of two static dialog
 * stubs, one built from the part's site and one from an explicitly set shell, so all instances
 * share one dialog of each kind. update() resolves the target through the part's adapter and
 * enables the action only when that target can find. A part listener exists only while the site
 * stub is set; it shows, hides or closes the dialog and retargets it as parts are activated or
 * closed. Focus on the part's control also retargets an open dialog.
 */
package com.dravera.pas.iec1131.gui.findreplace.action;

import com.dravera.pas.iec1131.gui.findreplace.dialog.TextFindReplaceDialog;

import java.util.ResourceBundle;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.ui.util.PartListenerAdapter;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.ITextEditorExtension2;
import org.eclipse.ui.texteditor.ResourceAction;

public class TextFindReplaceAction extends ResourceAction implements FocusListener {

	private static final String BUNDLE_NAME = "org.eclipse.ui.texteditor.ConstructedEditorMessages"; //$NON-NLS-N$
	private static final String PREFIX= "Editor.FindReplace"; //$NON-NLS-N$
	/**
	 * Shared by every instance; set it through setDialogStub so that the part listener is added or
	 * removed along with it.
	 */
	private static TextFindReplaceDialogStub fgFindReplaceDialogStub;
	/**
	 * Used only when fShell is set; created on the first run with that shell and never tied to the
	 * part listener.
	 */
	private static TextFindReplaceDialogStub fgFindReplaceDialogStubShell;
	private IFindReplaceTarget fTarget;
	private IWorkbenchPart fWorkbenchPart;
	private IWorkbenchWindow fWorkbenchWindow;

	// an eventuell verwendete Shell für den FindReplaceDialog, sonst ist diese null
	private Shell fShell;
	private static IPartListener _partListener;
	/**
	 * Control the focus listener was added to; stays null when constructed with
	 * mayAddFocusListener false.
	 */
	private Control _control;

	public TextFindReplaceAction(IWorkbenchPart workbenchPart) {
		this(workbenchPart, true);
	}
	
	public TextFindReplaceAction(IWorkbenchPart workbenchPart, boolean mayAddFocusListener) {
		super(ResourceBundle.getBundle(BUNDLE_NAME), PREFIX);
		Assert.isLegal(workbenchPart != null);

		fWorkbenchPart = workbenchPart;
		// Runs before the focus wiring, so the action starts enabled only if the part adapts to a
		// target that can find.
		update();

		if (mayAddFocusListener) {
			// When mayAddFocusListener is true the part must adapt to a Control, since the result
			// is used straight away.
			_control = (Control) fWorkbenchPart.getAdapter(Control.class);
			_control.addFocusListener(this);
		}
	}

	public void run() {
		// Without a target there is nothing to search, so no dialog is opened.
		if (fTarget == null)
			return;

		boolean multiEditor = false;
		TextFindReplaceDialog textFindReplaceDialog;
		if (fShell == null) {

			// An existing shared stub is checked against this part's shell before its dialog is
			// reused.
			if (fgFindReplaceDialogStub != null) {
				Shell shell = fWorkbenchPart.getSite().getShell();
				fgFindReplaceDialogStub.checkShell(shell);
			}

			if (fgFindReplaceDialogStub == null) {
				// Going through setDialogStub means the first stub also registers the
				// part-visibility listener.
				setDialogStub(new TextFindReplaceDialogStub(fWorkbenchPart.getSite(), this));
			}

			// Text editors supply the flag from whether their input can be modified; other parts
			// use the target's editability.
			if (fWorkbenchPart instanceof ITextEditorExtension2)
				multiEditor = ((ITextEditorExtension2)fWorkbenchPart).isEditorInputModifiable();
			else
				multiEditor = fTarget.isEditable();

			textFindReplaceDialog = fgFindReplaceDialogStub.getDialog();
		} else {

			if (fgFindReplaceDialogStubShell != null) {
				fgFindReplaceDialogStubShell.checkShell(fShell);
			}

			if (fgFindReplaceDialogStubShell == null) {
				fgFindReplaceDialogStubShell = new TextFindReplaceDialogStub(fShell, this);
			}

			// In the shell branch only the target's own editability counts, even for text editors.
			multiEditor = fTarget.isEditable();
			textFindReplaceDialog = fgFindReplaceDialogStubShell.getDialog();
		}

		// run passes true as the third argument, whereas retargeting on focus or activation passes
		// false.
		textFindReplaceDialog.updateTarget(fTarget, multiEditor, true, fWorkbenchPart, this);
		textFindReplaceDialog.open();
	}
	
	public void update() {

		// With an explicit shell the target set via setTarget is kept; only the enabled state is
		// recomputed.
		if (fShell == null) {

			if (fWorkbenchPart == null && fWorkbenchWindow != null)
				fWorkbenchPart= fWorkbenchWindow.getPartService().getActivePart();

			if (fWorkbenchPart != null)
				fTarget= getTarget(fWorkbenchPart);
			else
				fTarget= null;
		}

		// For example, a part with no IFindReplaceTarget adapter leaves fTarget null and the
		// action disabled.
		setEnabled(fTarget != null && fTarget.canPerformFind());
	}

	@Override
	public boolean isEnabled() {
		return super.isEnabled();
	}
	
	@Override
	public void setEnabled(boolean state) {
		super.setEnabled(state);
	}

	public void setTarget(IFindReplaceTarget target) {
		fTarget = target;
	}

	public TextFindReplaceDialogStub getDialogStub() {
		return fgFindReplaceDialogStub;
	}

	public void setDialogStub(TextFindReplaceDialogStub fReplaceDlgStub) {
		// Null to non-null adds a fresh listener to the active window's part service, non-null to
		// null removes it, and swapping one stub for another keeps the existing listener.
		if (fgFindReplaceDialogStub == null && fReplaceDlgStub != null) {
			_partListener = new FindReplaceDialogVisibilityPartListener();
			getActiveWorkbenchWindow().getPartService().addPartListener(_partListener);
		} else if (fgFindReplaceDialogStub != null && fReplaceDlgStub == null) {
			getActiveWorkbenchWindow().getPartService().removePartListener(_partListener);
			_partListener = null;
		}
		TextFindReplaceAction.fgFindReplaceDialogStub = fReplaceDlgStub;
	}

	public void setfWorkbenchPart(IWorkbenchPart fWorkbenchPart) {
		this.fWorkbenchPart = fWorkbenchPart;
	}

	public IWorkbenchPart getRequiredPart(IWorkbenchPart part,
			IWorkbenchPart fWorkbenchPart2) {
		return part;
	}

	public boolean isTopEditor(IWorkbenchPart fWorkbenchPart2) {
		return false;
	}

	/* ################################### 
	 * Implementation of FocusListener
	 */
	@Override
	public void focusGained(FocusEvent e) {
		IFindReplaceTarget target= getTarget(fWorkbenchPart);

		// Retargets only while a shared dialog exists; update() then refreshes this action's own
		// target and enabled state.
		if (fgFindReplaceDialogStub != null && fgFindReplaceDialogStub.getDialog() != null) {
			updateTarget(fWorkbenchPart, target, fgFindReplaceDialogStub);
			update();
		}
	}
	
	@Override
	public void focusLost(FocusEvent e) {
	}

	/**
	 * Method called to ensure that everything fits together.
	 * This is necessary when we change from workbenchpart to
	 * another.
	 */
	public void updateTarget(IWorkbenchPart fWorkbenchPart2, IFindReplaceTarget fTarget2, TextFindReplaceDialogStub fgFindReplaceDialogStub) {
		
		// Does nothing until the stub has created its dialog.
		if (fgFindReplaceDialogStub == null || fgFindReplaceDialogStub.getDialog() == null)
			return;

		boolean multiEditor = false;

		// With neither an editor extension nor a target the flag stays false.
		if (fWorkbenchPart2 instanceof ITextEditorExtension2) {
			ITextEditorExtension2 part= (ITextEditorExtension2) fWorkbenchPart2;
			multiEditor= part.isEditorInputModifiable();
		} else if (fTarget2 != null)
			multiEditor= fTarget2.isEditable();

		fgFindReplaceDialogStub.getDialog().updateTarget(fTarget2, multiEditor, false, fWorkbenchPart2, this);
	}
	
	protected IFindReplaceTarget getTarget() {
		return fTarget;
	}
	
	public IWorkbenchPart getPart() {
		return fWorkbenchPart;
	}

	public void clearFocusListeners() {
		// SWT widgets throw once disposed, so a disposed control is skipped.
		if (_control != null && !_control.isDisposed())
			_control.removeFocusListener(this);
	}
	
	private static IFindReplaceTarget getTarget(IWorkbenchPart part) {
		// A null part yields null, so callers may pass results such as getActiveEditor() that can
		// be null.
		return part == null ? null : (IFindReplaceTarget) part.getAdapter(IFindReplaceTarget.class);
	}
	
	private static IWorkbenchWindow getActiveWorkbenchWindow() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	}

	private boolean updateTarget(IWorkbenchPart targetToBeApproved) {
		IFindReplaceTarget target = getTarget(targetToBeApproved);
		// Retargets only when the part adapts to a target different from the dialog's current one;
		// the result lets partClosed stop scanning views.
		if (target != null  &&  target != fgFindReplaceDialogStub.getDialog().getTarget()) {
			updateTarget(targetToBeApproved, target, fgFindReplaceDialogStub);
			return true;
		}
		return false;
	}

	private class FindReplaceDialogVisibilityPartListener extends PartListenerAdapter {

		@Override
		public void partActivated(IWorkbenchPart part) {

			boolean showDialog= isFindReplaceDialogVisible(part);
			
			Shell dialogShell= fgFindReplaceDialogStub.getDialog().getShell();
			// The shell is touched only when the wanted visibility differs; hiding turns into
			// closing when no editor or view in the active page still adapts to a target.
			if (showDialog != dialogShell.isVisible()) {
				if (!showDialog && !existsIFindReplaceTargetAdaptable())
					dialogShell.close();
				else
					dialogShell.setVisible(showDialog);
			}

			// After visibility is settled, the dialog follows the activated part if it has a
			// different target.
			updateTarget(part);
		}
		
		@Override
		public void partClosed(IWorkbenchPart part) {
			// Only closing a part that had a target can affect the dialog.
			if (getTarget(part) != null) {

				if (isFindReplaceDialogVisible(part)) {

					// Hat der aktive Part kein Ziel, auf eine sichtbare View mit Ziel umschalten
					IWorkbenchPage page= part.getSite().getPage();
					IWorkbenchPart activePart= page.getActivePart();

					// If the remaining active part has no target, the first visible view that
					// takes over the dialog ends the scan.
					if (getTarget(activePart) == null) {
						for (IViewReference viewReference : page.getViewReferences()) {

							IViewPart viewPart= viewReference.getView(false);
							if (page.isPartVisible(viewPart) && updateTarget(viewPart))
								return;
						}
					}
				} else {
					// No visible part needs the dialog any more, so it is closed.
					fgFindReplaceDialogStub.getDialog().getShell().close();
				}
			}
		}
		
		/**
		 * Method called to determine if the dialog has to be shown based on the workbench part
		 * 
		 * @param part the workbenchpart
		 * @return true if the dialog has to be visible
		 */
		private boolean isFindReplaceDialogVisible(IWorkbenchPart part) {

			IWorkbenchPage _activePage= part.getSite().getPage();

			/*	Wenn der Workbenchteil geöffnet, aber entweder nicht aktiviert ist,
			 * 	zeige den FindReplaceDialog.
			 */
			boolean isPartVisible= _activePage.isPartVisible(part);
			// Checked in order: the part itself, the active editor, then any visible view; for
			// example, a visible but inactive view with a target keeps the dialog shown.
			if (isPartVisible && getTarget(part) != null)
				return true;

			// Prüfe, ob der aktuelle Editor das IFindReplaceTarget Interface implementiert
			if (getTarget(_activePage.getActiveEditor()) != null)
				return true;

			// Prüfe, ob eine View das IFindReplaceTarget Interface implementiert
			for (IViewReference viewReference : _activePage.getViewReferences()) {
				IViewPart view= viewReference.getView(false);
				if (_activePage.isPartVisible(view) && getTarget(view) != null)
					return true;
			}

			return false;
		}

		/**
		 * Method called to determine if there is any Workbenchpart based on the
		 * <code>IFindReplaceTarget</code> interface.
		 * 
		 * @return false, if all of the IFindReplaceTarget's are closes or a new implementation has to be found.
		 */
		private boolean existsIFindReplaceTargetAdaptable() {
			
			// Unlike the visibility check this ignores visibility; getEditor(false) and
			// getView(false) return null for parts not yet created, which getTarget maps to no
			// target.
			IWorkbenchPage activePage= getActiveWorkbenchWindow().getActivePage();

			for (IEditorReference editorRef : activePage.getEditorReferences()) {
				IEditorPart editor= editorRef.getEditor(false);
				if (getTarget(editor) != null) {
					return true;
				}
			}

			for (IViewReference viewReference : activePage.getViewReferences()) {
				IViewPart view= viewReference.getView(false);
				if (getTarget(view) != null) {
					return true;
				}
			}
			
			return false;
		}
	}

}
