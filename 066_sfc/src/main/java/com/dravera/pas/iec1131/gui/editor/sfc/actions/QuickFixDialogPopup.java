/*
 * Popup that lists quick-fix proposals in a table and applies the one the user picks.
 * createDialogArea builds the table, fills it through setContents and wires Enter and double-click
 * to runQuickFix. runQuickFix closes the popup before dispatching on the kind of proposal to a
 * quick-fix action. adjustBounds sizes the table from its item height, and open(x, y) places the
 * shell once it is open.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.actions;

import com.dravera.pas.iec1131.gui.editor.sfc.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.quickfix.DeclareAllVariablesCompletionProposal;
import com.dravera.pas.iec1131.gui.quickfix.GraphicalEditorQuickFixProposal;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProposalType;
import com.dravera.pas.iec1131.gui.quickfix.SingleMarkerQuickFixProposal;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixAddSuppressionAction;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixDeclareFBAction;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixVariableAction;

import java.util.Collection;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class QuickFixDialogPopup extends PopupDialog {

	private Table _proposalTable;
	/**
	 * Proposals in table order; row i displays and runs _proposals[i].
	 */
	private GraphicalEditorQuickFixProposal[] _proposals;
	/**
	 * Number of visible rows in the height hint, and the width hint in pixels, both used by
	 * adjustBounds.
	 */
	private int POPUP_CHAR_HEIGHT = 10;
	private int POPUP_MINIMUM_WIDTH = 300;

	/**
	 * Constructor for QuickFixDialogPopup.
	 * @param proposals QuickFixProposals supplied
	 * @param parent
	 * @param shellStyle
	 * @param takeFocusOnOpen
	 * @param persistSize
	 * @param persistLocation
	 * @param showDialogMenu
	 * @param showPersistActions
	 * @param titleText
	 * @param infoText
	 */
	public QuickFixDialogPopup(final GraphicalEditorQuickFixProposal[] proposals, final Shell parent, final int shellStyle,
			final boolean takeFocusOnOpen, final boolean persistSize, final boolean persistLocation,
			boolean showDialogMenu, boolean showPersistActions, final String titleText, final String infoText) {
		super(parent, shellStyle, takeFocusOnOpen, persistSize, persistLocation, showDialogMenu, showPersistActions, titleText,
				infoText);
		_proposals = proposals;
	}

	@Override
	protected void adjustBounds() {
		GridData data = new GridData(GridData.FILL_BOTH);
		// The table is sized to show ten rows: with 18-pixel items the height hint is 180 pixels,
		// and the width hint is 300.
		data.heightHint = _proposalTable.getItemHeight() * POPUP_CHAR_HEIGHT;
		data.widthHint = POPUP_MINIMUM_WIDTH;
		_proposalTable.setLayoutData(data);
		// Packing the shell makes it adopt the new hints.
		getShell().pack();
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		// The table must exist before setContents, which fills it.
		_proposalTable = new Table(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		setContents();
		_proposalTable.setHeaderVisible(false);
		_proposalTable.addKeyListener(new KeyListener() {

			@SuppressWarnings("unused")
			public void keyReleased(final KeyEvent e) {
				// nothing to do
			}

			public void keyPressed(final KeyEvent e) {
				// Both the keypad Enter key code and the carriage return character from the main
				// Enter key run the selected fix.
				if (e.keyCode == SWT.KEYPAD_CR || e.character == '\r') {
					runQuickFix();
				}
			}
		});
		_proposalTable.addMouseListener(new MouseListener() {

			@SuppressWarnings("unused")
			public void mouseUp(final MouseEvent e) {
				// nothing to do
			}

			@SuppressWarnings("unused")
			public void mouseDown(final MouseEvent e) {
				// nothing to do
			}

			@SuppressWarnings("unused")
			public void mouseDoubleClick(final MouseEvent e) {
				runQuickFix();
			}
		});

		return _proposalTable;
	}

	/*
	 * Fills the table with the proposals and selects the first one.
	 */
	private void setContents() {
		// Redraw is suspended while all items are filled and restored once afterwards.
		_proposalTable.setRedraw(false);
		// Setting the item count creates one empty item per proposal, so items and _proposals
		// share indexes in the loop below.
		_proposalTable.setItemCount(_proposals.length);
		TableItem[] items = _proposalTable.getItems();
		for (int i = 0; i < items.length; i++) {
			GraphicalEditorQuickFixProposal proposal = _proposals[i];
			TableItem item = items[i];
			// Casting to Object lets the instanceof check compile whatever the relation between
			// the two types; only UNDECLARED_VARIABLE gets a label here, and other single-marker
			// types keep the item's empty text.
			if ((Object) proposal instanceof SingleMarkerQuickFixProposal) {// if there is only one marker
				QuickFixProposalType type = ((SingleMarkerQuickFixProposal) (Object) proposal).getType();
				switch (type) {
				case UNDECLARED_VARIABLE:
					item.setText(ResourceMessages.QuickFix_DeclareVariable + " '" + proposal.getText() + "'");
					break;
				case CRULE_SUPPRESSION:
					break;
				default:
					break;
				}
			} else {
				item.setText(proposal.getText());
			}
			item.setImage(proposal.getImage());
			// Storing the proposal on the item ties each row to its proposal.
			item.setData(proposal);
		}
		_proposalTable.setRedraw(true);

		// With no proposals nothing is selected, so getSelectedProposal returns null.
		if (_proposals.length > 0) {
			_proposalTable.setSelection(0);
			_proposalTable.showSelection();
		}
	}

	@Override
	protected Color getForeground() {
		return JFaceResources.getColorRegistry().get("CONTENT_ASSIST_FOREGROUND_COLOR");
	}

	@Override
	protected Color getBackground() {
		return JFaceResources.getColorRegistry().get("CONTENT_ASSIST_BACKGROUND_COLOR");
	}

	/**
	 * Run the selected QuickFixProposal and close the dialog.
	 */
	private void runQuickFix() {
		GraphicalEditorQuickFixProposal proposal = getSelectedProposal();
		// The selected proposal is fetched first because closing disposes the shell and the table
		// with it.
		close();
		// A null proposal matches neither branch, so nothing runs.
		if ((Object) proposal instanceof SingleMarkerQuickFixProposal) {
			QuickFixProposalType type = ((SingleMarkerQuickFixProposal) (Object) proposal).getType();
			IMarker marker = ((SingleMarkerQuickFixProposal) (Object) proposal).getMarker();
			switch (type) {
			case UNDECLARED_VARIABLE:
				QuickFixVariableAction e = new QuickFixVariableAction(proposal.getText());
				e.run(marker);
				break;
			case UNDECLARED_FB:
				QuickFixDeclareFBAction qfDeclarFB = new QuickFixDeclareFBAction(proposal.getText());
				qfDeclarFB.run(marker);
				break;
			case CRULE_SUPPRESSION:
				QuickFixAddSuppressionAction qfSuppressionAction = new QuickFixAddSuppressionAction(
						com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages.QUICKFIXDIALOG_CODE_CHECK_SUPPRESSION);
				qfSuppressionAction.run(marker);
				break;
			default:
				break;
			}
		} else if (proposal instanceof SfcDeclareAllVariablesProposal) {
			// All markers of the proposal go into one DeclareAllVariablesCompletionProposal, whose
			// second argument is passed as null.
			Collection<IMarker> markers = ((SfcDeclareAllVariablesProposal) proposal).getMarkers();
			DeclareAllVariablesCompletionProposal declareVarProposal = new DeclareAllVariablesCompletionProposal(markers, null);
			declareVarProposal.insertVariableDeclarations();
		}
	}

	/*
	 * Returns the selected proposal or <code>null</code> if none.
	 */
	private GraphicalEditorQuickFixProposal getSelectedProposal() {
		int i = _proposalTable.getSelectionIndex();
		// Guards against no selection (-1) and against an index beyond the proposal array.
		if ((_proposals != null) && (i >= 0 && i < _proposals.length)) {
			return _proposals[i];
		}
		return null;
	}

	/**
	 * Opens the dialog and then moves the shell to the given position.
	 */
	public int open(int x, int y) {
		// The shell exists only once super.open has run, so it is moved afterwards; the value
		// returned is that of super.open.
		int limit = super.open();
		getShell().setLocation(x, y);
		return limit;
	}

}
