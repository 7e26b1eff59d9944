/*
 * Shows the graphical editor's quick fix proposals in a popup table and runs the one the user
 * picks. The constructor stores the proposals; createDialogArea builds the table and fills it
 * through setContents, and adjustBounds then sizes it, so it must run after the table exists.
 * Pressing Enter or double-clicking calls runQuickFix, which maps the selected row index back to
 * the proposal array, closes the popup and passes the proposal's marker to a quick fix action
 * chosen by proposal type. open(int, int) opens the popup, then moves it to the given point.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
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
import org.eclipse.osgi.util.NLS;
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

/**
 * Popup Dialog used to provide the list of quick fix proposals of the graphical editor.
 */
public class QuickFixDialogPopup extends PopupDialog {

	/**
	 * Proposal table.
	 */
	private Table _proposalTable;
	/**
	 * Proposals in table row order: row i in setContents and selection index i in
	 * getSelectedProposal both refer to _proposals[i].
	 */
	private GraphicalEditorQuickFixProposal[] _proposals;

	/**
	 * Number of table rows the popup shows before it scrolls; it multiplies the row height in
	 * adjustBounds.
	 */
	private int POPUP_CHAR_HEIGHT = 10;
	/**
	 * Width hint for the table, in pixels.
	 */
	private int POPUP_MINIMUM_WIDTH = 300;

	public QuickFixDialogPopup(GraphicalEditorQuickFixProposal[] proposals, Shell parent, int shellStyle,
			boolean takeFocusOnOpen, boolean persistSize, boolean persistLocation, boolean showDialogMenu,
			boolean showPersistActions, String titleText, String infoText) {
		super(parent, shellStyle, takeFocusOnOpen, persistSize, persistLocation, showDialogMenu, showPersistActions,
				titleText, infoText);
		_proposals = proposals;
	}

	/*
	 * @see org.eclipse.jface.dialogs.PopupDialog#adjustBounds()
	 */
	@Override
	protected void adjustBounds() {
		// size the table to a fixed number of rows and a minimum width
		GridData data = new GridData(GridData.FILL_BOTH);
		// For example, 16-pixel rows give a 160-pixel-high table, and any proposals past the tenth
		// row need the vertical scroll bar.
		data.heightHint = _proposalTable.getItemHeight() * POPUP_CHAR_HEIGHT;
		data.widthHint = POPUP_MINIMUM_WIDTH;
		_proposalTable.setLayoutData(data);
		// Packing recomputes the shell size from the new hints; without it the shell keeps its
		// earlier size.
		getShell().pack();
	}

	/*
	 * @see org.eclipse.jface.dialogs.PopupDialog#createDialogArea(org.eclipse. swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// No SWT.MULTI flag is given, so the table allows one selected row at a time and
		// getSelectionIndex returns a single index.
		_proposalTable = new Table(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		setContents();
		_proposalTable.setHeaderVisible(false);
		_proposalTable.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// Both the main Enter key ('\r') and the keypad Enter run the selected fix.
				if (e.keyCode == SWT.KEYPAD_CR || e.character == '\r') {
					runQuickFix();
				}
			}
		});
		_proposalTable.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
			}

			@Override
			public void mouseDown(MouseEvent e) {
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// A double click runs the currently selected proposal, just like Enter.
				runQuickFix();
			}
		});
		return _proposalTable;
	}

	/**
	 * Set the table contents from the quick fix proposals.
	 */
	private void setContents() {
		// Drawing is paused while the rows are filled and turned back on once the loop ends.
		_proposalTable.setRedraw(false);
		// setItemCount creates one empty row per proposal, so items and _proposals have the same
		// length and are paired by index.
		_proposalTable.setItemCount(_proposals.length);
		TableItem[] items = _proposalTable.getItems();
		for (int i = 0; i < items.length; i++) {
			GraphicalEditorQuickFixProposal proposal = _proposals[i];
			TableItem item = items[i];
			if(proposal instanceof SingleMarkerQuickFixProposal){
				QuickFixProposalType type = ((SingleMarkerQuickFixProposal)proposal).getType();
				switch(type){
				case UNDECLARED_VARIABLE :
					// The sync-POU proposal keeps its text unchanged; any other
					// undeclared-variable proposal is shown as the declare-variable label followed
					// by the name in single quotes.
					if(proposal.getText().equalsIgnoreCase(ResourceMessages.QUICKFIX_LadderAction_Sync_POU)){
						item.setText(ResourceMessages.QUICKFIX_LadderAction_Sync_POU);
					}
					else{
						item.setText(com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages.QuickFix_DeclareVariable + " '" + proposal.getText() + "'");
					}
					break;
				case UNDECLARED_FB:
					// NLS.bind puts the proposal text into the declare-FB message's placeholder.
					item.setText(NLS.bind(com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages.QuickFix_DeclareFB + " ", proposal.getText()));
					break;
				case CRULE_SUPPRESSION:
					item.setText(proposal.getText());
					break;
				// Other proposal types leave the row text empty, but they still get an image and
				// data below.
				default:
					break;
				}
			}
			else {
				item.setText(proposal.getText());
			}
			item.setImage(proposal.getImage());
			// The row carries its proposal as data, but runQuickFix finds the proposal by index,
			// not through this data.
			item.setData(proposal);
		}
		_proposalTable.setRedraw(true);
		// Selecting the first row lets Enter run it at once; with no proposals nothing is selected
		// and getSelectedProposal returns null.
		if(_proposals.length > 0){
			_proposalTable.setSelection(0);
			_proposalTable.showSelection();
		}
	}
	

	/*
	 * @see org.eclipse.jface.dialogs.PopupDialog#getForeground()
	 */
	@Override
	protected Color getForeground() {
		return JFaceResources.getColorRegistry().get(
				"CONTENT_ASSIST_FOREGROUND_COLOR");
	}

	/*
	 * @see org.eclipse.jface.dialogs.PopupDialog#getBackground()
	 */
	@Override
	protected Color getBackground() {
		return JFaceResources.getColorRegistry().get(
				"CONTENT_ASSIST_BACKGROUND_COLOR");
	}

	/**
	 * Run the quick fix.
	 */
	private void runQuickFix() {
		GraphicalEditorQuickFixProposal proposal = getSelectedProposal();
		// The proposal is read before close(), because closing disposes the shell and its table.
		close();
		
		if(proposal instanceof SingleMarkerQuickFixProposal){
			QuickFixProposalType type = ((SingleMarkerQuickFixProposal)proposal).getType();
			IMarker marker = ((SingleMarkerQuickFixProposal)proposal).getMarker();
			
			switch(type){
			case UNDECLARED_VARIABLE:
				// The proposal text is passed to the variable action, together with the marker
				// below.
				QuickFixVariableAction e = new QuickFixVariableAction(proposal.getText());
				e.run(marker);
				break;
			case UNDECLARED_FB:
				QuickFixDeclareFBAction qfDeclarFB = new QuickFixDeclareFBAction(proposal.getText());
				qfDeclarFB.run(marker);
				break;
			case CRULE_SUPPRESSION:
				// The suppression action always gets the same fixed label, not the proposal text.
				QuickFixAddSuppressionAction qfSuppressionAction= new QuickFixAddSuppressionAction(ResourceMessages.QUICKFIXDIALOG_CODE_CHECK_SUPPRESSION);
				qfSuppressionAction.run(marker);
				break;
			default:
				break;
			}
		}
		else{
			// A null proposal (no selection) fails both instanceof checks, so nothing runs.
			if(proposal instanceof LadderDeclareAllVariablesProposal){
				Collection<IMarker> markers = ( (LadderDeclareAllVariablesProposal) proposal).getMarkers();
				// All markers collected by the declare-all proposal are handled in one insertion.
				new DeclareAllVariablesCompletionProposal(markers, null).insertVariableDeclarations();
			}
			
		}
	}

	/**
	 * Returns the selected proposal
	 * 
	 * @return the selected proposal, or null if none is selected
	 */
	private GraphicalEditorQuickFixProposal getSelectedProposal() {
		int i = _proposalTable.getSelectionIndex();
		// The range check covers the -1 that SWT returns when no row is selected.
		if (_proposals != null && i >= 0 && i < _proposals.length) {
			return _proposals[i];
		}
		return null;
	}

	/**
	 * Opens the shell and then moves it to the given location.
	 * 
	 * @param xCoordinate
	 * @param yCoordinate
	 * @return the return code
	 */
	public int open(int xCoordinate, int yCoordinate) {
		// The location is set after super.open(), so it replaces the position PopupDialog chose;
		// the return code is passed through unchanged.
		int result = super.open();
		getShell().setLocation(xCoordinate, yCoordinate);
		return result;
	}

}
