/*
 * Base for in-place editors in the ladder editor whose single-line text field offers content
 * proposals. createCellEditorOn builds a MyCellEditor, then attaches a content proposal adapter
 * whose provider and activation characters come from subclasses. Two listeners link the popup to
 * the editor: one tracks whether the popup is open, so that focus moving into the popup does not
 * end editing, and one applies the value as soon as a proposal is accepted. The cell editor
 * registers itself as the ladder editor's active cell editor when created and clears that on
 * dispose.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.actions.LadderRefactorRenameAction;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.CellEditorMenuHandler;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Locale;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.bindings.keys.ParseException;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalListener;
import org.eclipse.jface.fieldassist.IContentProposalListener2;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.actions.ActionFactory;

public abstract class ProposalEditManager extends AbstractLadderDirectEditManager {

	/**
	 * Null until attachContentProposal runs, so openProposalPopup requires createCellEditorOn to
	 * have been called first.
	 */
	private LDContentProposalAdapter _adapter = null;
	/**
	 * Edit part being edited; used for the rename action and to find the ladder editor.
	 */
	GraphicalEditPart source = null;

	public ProposalEditManager(GraphicalEditPart source,
			CellEditorLocator locator, String label) {
		super(source, locator, label);
		this.source = source;
	}

	@SuppressWarnings("serial")
	@Override
	protected CellEditor createCellEditorOn(Composite composite) {

		CellEditor cellEditor = new MyCellEditor(source,composite, SWT.SINGLE);

		// The proposal adapter is attached to the underlying Text control of the cell editor.
		Text text = (Text) cellEditor.getControl();

		attachContentProposal(text, cellEditor);

		return cellEditor;
	}

	/**
	 * LDContentProposalAdapter makes the openProposalPopup method of the
	 * default ContentProposalAdapter callable from this manager.
	 */
	private class LDContentProposalAdapter extends ContentProposalAdapter {
		public LDContentProposalAdapter(Control control,
				IControlContentAdapter controlContentAdapter,
				IContentProposalProvider proposalProvider, KeyStroke keyStroke,
				char[] autoActivationCharacters) {

			super(control, controlContentAdapter, proposalProvider, keyStroke,
					autoActivationCharacters);

		}

		public void openProposalPopup() {
			super.openProposalPopup();
		}
	}

	/**
	 * Force the proposal popup open if it isn't already open.
	 */
	protected void openProposalPopup() {
		// Checking first avoids opening a second popup over one already shown.
		if (!_adapter.isProposalPopupOpen()) {
			_adapter.openProposalPopup();
		}
	}

	private void attachContentProposal(Control control, CellEditor cellEditor) {
		_adapter = new LDContentProposalAdapter(control,
				new TextContentAdapter(), getContentProposalProvider(),
				getKeyStroke(), getAutoActivationCharacters());

		// PROPOSAL_REPLACE makes an accepted proposal replace the whole field text instead of
		// being inserted at the cursor.
		_adapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_REPLACE);

		// This must run after the adapter is constructed, because the adapter adds its Modify
		// listener to the control while it is built.
		removeContentAdapterModifyListener(control);

		// add listener to track whether the popup is open, for the cellEditor focus handling
		ContentProposalAdapterListener2 contentProposalAdapterListener = new ContentProposalAdapterListener2(cellEditor);
		_adapter.addContentProposalListener(contentProposalAdapterListener);

		// add listener to receive notification of proposal accepted so applyEditorValue can be executed
		IContentProposalListener proposalAcceptedListener = new ContentProposalListener(cellEditor);
		_adapter.addContentProposalListener(proposalAcceptedListener);
	}

	@SuppressWarnings("static-access")
	private void removeContentAdapterModifyListener(Control control) {
		/*
		 * The ContentProposalAdapter adds a Modify listener to the control,
		 * so let's find the ContentProposalAdapter Modify listener and remove
		 * it.
		 */
		Listener[] allModifyListeners = control.getListeners(SWT.Modify);

		if (allModifyListeners == null || allModifyListeners.length <= 0)
			return;

		Listener contentAdapterModifyListener = null;

		for (Listener l : allModifyListeners) {
			// Matched by class name, so only the first Modify listener whose class name contains
			// the adapter's name is removed; other Modify listeners stay.
			if (l.getClass().getName().contains("ContentProposalAdapter")) { //$NON-NLS-1$
				contentAdapterModifyListener = l;
				break;
			}
		}

		if (contentAdapterModifyListener != null)
			control.removeListener(SWT.Modify, contentAdapterModifyListener);
	}

	/**
	 * get the new name popup menu
	 * @return menu
	 */
	private Menu getMenuFromHandler (String text, CellEditorMenuHandler menuHandler) {
		// The rename action is seeded with the current field text and added to the handler's menu.
		IAction action = new LadderRefactorRenameAction(source, text);
		action.setText(ResourceMessages.RENAME_TITLE);
		action.setId(ActionFactory.RENAME.getId());
		menuHandler.addCustomMenuAction(action, true);
		return menuHandler.getEditorMenu();
	}

	protected KeyStroke getKeyStroke() {
		KeyStroke keyStroke = null;
		try {

			String country =  Locale.getDefault().getCountry();
			String language =  Locale.getDefault().getLanguage();
			// Either a Chinese language or the China country selects M3+/ over Ctrl+Space, so both
			// zh_TW and en_CN locales get M3+/.
			if (language.equalsIgnoreCase(Locale.CHINESE.getLanguage())||country.equalsIgnoreCase(Locale.CHINA.getCountry())) {
				keyStroke = KeyStroke.getInstance("M3+/");			
			} else {
				keyStroke = KeyStroke.getInstance("Ctrl+Space");     
			}
		} catch (ParseException e) {
			// Both key strings are fixed, so a parse failure is logged and rethrown unchecked
			// rather than returning a null key stroke.
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return keyStroke;
	}

	protected abstract IContentProposalProvider getContentProposalProvider();

	/**
	 * Characters that open the popup automatically when typed; passed straight to the adapter.
	 */
	protected abstract char[] getAutoActivationCharacters();

	/**
	 * Label is the name, the cursor goes after the name, and the content is the name when
	 * isContent is true, otherwise contents. For example, variable X1 with isContent false and
	 * contents X1.Q inserts X1.Q with the cursor at 2.
	 */
	protected IContentProposal convertToProposal(final String variable,
			final String desc, final boolean isContent, final String contents) {
		IContentProposal proposal = new IContentProposal() {
			public String getLabel() {
				return variable;
			}

			public String getDescription() {
				return desc;
			}

			public int getCursorPosition() {
				return variable.length();
			}

			public String getContent() {
				if (isContent) {
					return variable;
				} else {
					return contents;
				}
			}
		};
		return proposal;

	}

	/**
	 * Text cell editor that keeps editing alive while the proposal popup has focus and adds rename
	 * and undo support.
	 */
	class MyCellEditor extends LadderTextCellEditor {
		/**
		 * Text captured on each doSetFocus; performUndo restores it.
		 */
		private String myString = null;
		/**
		 * Set by ContentProposalAdapterListener2 while the proposal popup is open.
		 */
		private boolean popupOpen = false;

		public MyCellEditor(GraphicalEditPart source, Composite parent, int style) {
			super(source,parent, style, ProposalEditManager.this.getLocator());
			LadderEditor lep = LadderUtility.getLadderEditor(source);
			// Registers itself with the ladder editor; dispose clears the registration again.
			lep.setActiveCellEditor(this);
		}

		protected void focusLost() {
			Shell activeShell = Display.getCurrent().getActiveShell();

			// The flag is used to indicate that we have opened the popup, so if
			// the activeShell has the data value of "ContentProposalPopup" then
			// don't call cellEditor.focusLost().
			if (!popupOpen
					|| !mouseClickedInPopupShell(activeShell)) {
				super.focusLost();
			}

			// if the shell popup becomes active, we need to know when it loses
			// active focus so we can determine when to fire the applyEditorValue
			if ((mouseClickedInPopupShell(activeShell))) {
				// A Deactivate listener on the popup shell calls focusLost again once the popup
				// loses activation, and by then the condition above lets super.focusLost run.
				if (activeShell.getData() instanceof Window) {
					Listener l = new ContentProposalDeactivateListener(this);
					((Window) activeShell.getData()).getShell().addListener(
							SWT.Deactivate, l);
				}
			}
		}

		private boolean mouseClickedInPopupShell(Shell activeShell) {
			// The popup is recognised by the shell data's class name ending in
			// ContentProposalPopup; a null shell or null data counts as no popup.
			if ((activeShell != null)
					&& (activeShell.getData() != null)
					&& (activeShell.getData().getClass().getName().endsWith(
							"ContentProposalPopup"))) { //$NON-NLS-1$
				return true;
			} else {
				return false;
			}
		}

		@Override
		protected void doSetFocus() {
			Text text = (Text) getControl();
			myString = text.getText();

			// The context menu is rebuilt on every focus, with a rename action for the current
			// text.
			text.setMenu(getMenuFromHandler(text.getText(),new CellEditorMenuHandler(this)));

			// For the placeholder text the superclass focus handling runs; otherwise the caret
			// moves to the end, e.g. for abc with the caret at 0, setSelection(3) puts it after c.
			if (text.getText().equals("<....>")) {
				super.doSetFocus();
			} else {
				text.setFocus();
				int pos = text.getCaretPosition();
				text.setSelection(pos + text.getText().length()); // move the
																	// cursor at
																	// the end
																	// of the
																	// field
			}
		}

		/**
		 * These wrappers let the listeners in this manager fire the protected cancel and apply
		 * events.
		 */
		public void myCellEditorCancel() {
			super.fireCancelEditor();
		}

		public void myApplyEditorValue() {
			super.fireApplyEditorValue();
		}

		/**
		 * Restores the text saved at the last focus and repeats the focus setup.
		 */
		public void performUndo() {
			setValue(myString);
			doSetFocus();
		}

		/**
		 * Clears the ladder editor's active cell editor before the widget is disposed.
		 */
		public void dispose() {
			LadderEditor lep = LadderUtility.getLadderEditor(ProposalEditManager.this.source);
			lep.setActiveCellEditor(null);
			super.dispose();
		}
		
		public void setPopupOpen(boolean isOpen) {
			popupOpen = isOpen;
		}
	}

	/**
	 * ContentProposalDeactivateListener is included to prevent the
	 * applyEditorValue from being called when the content proposal popup is
	 * active, and the canvas is clicked or it loses focus.  The application of
	 * the value occurs when the proposal popup shell loses active focus.
	 */
	private class ContentProposalDeactivateListener implements Listener {
		private MyCellEditor cellEditor;

		public ContentProposalDeactivateListener(MyCellEditor cellEditor) {
			super();
			this.cellEditor = cellEditor;
		}

		/**
		 * Only Deactivate events trigger the focus check; all other event types are ignored.
		 */
		public void handleEvent(Event event) {
			switch (event.type) {
			case SWT.Deactivate:
				cellEditor.focusLost();
				break;
			default:
			}
		}
	}

	private class ContentProposalAdapterListener2 implements IContentProposalListener2 {
		private MyCellEditor _editor = null;

		public ContentProposalAdapterListener2(CellEditor cellEditor) {
			_editor = (MyCellEditor) cellEditor;
		}

		public void proposalPopupOpened(ContentProposalAdapter adapter) {
			_editor.setPopupOpen(true);
		}

		public void proposalPopupClosed(ContentProposalAdapter adapter) {
			_editor.setPopupOpen(false);
		}
	}


	private class ContentProposalListener implements IContentProposalListener {
		private MyCellEditor _editor = null;

		public ContentProposalListener(CellEditor cellEditor) {
			_editor = (MyCellEditor) cellEditor;
		}

		public void proposalAccepted(IContentProposal proposal) {
			// Accepting a proposal applies the value immediately rather than waiting for focus
			// loss.
			_editor.myApplyEditorValue();
		}
	}


	/**
	 * Method to retrieve the modelObject from the edit part.
	 */
	protected PLadderObject getModelObjectFromGraphEditPart() {
		PLadderObject modelObject = null;
		// Only a WithConnectionsEditPart source yields a model object; any other source leaves it
		// null.
		if (getSource() instanceof WithConnectionsEditPart) {
			modelObject = (PLadderObject)((ProxyModel) ((WithConnectionsEditPart) getSource()).getModel()).getModel();
		} 
		if (modelObject instanceof ISocket) {
			// For a socket, the first object connected to it is used instead; this needs at least
			// one connection, because get(0) on an empty list throws.
			modelObject = (PLadderObject) LadderModelUtil.getConnectedForSocket((ISocket)modelObject).get(0);
		}
		
		return modelObject;

	}

}
