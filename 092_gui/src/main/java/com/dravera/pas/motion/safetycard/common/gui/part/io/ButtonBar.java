/*
 * Provides the toolbar above the IO diagram. It holds page and column count combos that write the
 * card's workspace settings, and buttons that remove all IO blocks and connections, add all
 * physical IOs, and open the assignment view. Reducing pages or columns is first checked against
 * where functions and IOs sit. If anything would fall outside the smaller grid, an error dialog
 * appears and the combo is reset from the model. Otherwise the setting is written without undo
 * support and the IO viewer is rebuilt. Remove and add-all go through the editor's undo context,
 * and the bar disposes the button images it created.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.io;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.safetycard.common.gui.handler.DeleteBlockHandler;
import com.dravera.pas.motion.safetycard.common.gui.handler.LaunchAssignmentView;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.PlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.gui.model.AddAllPhysicalIOsModifier;
import com.dravera.pas.motion.safetycard.common.gui.model.ClearConnectionsModifier;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOController;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardWorkspaceSettings;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Button bar composite containing the button for add all inputs / outputs and remove all inputs / outputs.
 *  
 */
@SuppressWarnings("restriction")
public class ButtonBar extends Composite {

	/**
	 * Created in createButtons and released by the dispose listener; the add-all and assignment
	 * images stay null when their buttons are not created.
	 */
	private Image _addAllImage;
	private Image _removeImage;
	private Image _assignmentImage;
	
	private IOController _controller;
	
	/**
	 * Null unless the order-number check in createButtons passes, which is why setEnabled tests it
	 * before use.
	 */
	private Button _addAllInputsButton;
	private Button _removeIOsButton;
	private Button _showAssignments;
	
	/**
	 * Result of the page-reduction check: DOIT to proceed, or which kind of element would lie
	 * beyond the last remaining page, which selects the error message shown.
	 */
	private enum PageUpdate {
		DOIT, FAIL_BLOCKS, FAIL_INPUT, FAIL_OUTPUT
	}
	
	private Combo comboPages;
	/**
	 * The page combo offers the items "1" to "3".
	 */
	private static final int max_pages = 3;	
	
	private static String[] PAGES = new String[max_pages];

	static {
		// Item i holds i + 1 as text, so the index is zero-based while the shown value is
		// one-based.
		for (int i = 0; i < max_pages; i++)	PAGES[i] = String.valueOf(i + 1);
	}
	
	private Combo comboColumns;
	private static final int max_columns = 2;
	
	private static String [] COLUMNS = new String[max_columns];
	static {
		// The same scheme gives the column items "1" and "2".
		for (int i = 0; i < max_columns; i++) COLUMNS[i] = String.valueOf(i+1);	
	}
	
	public ButtonBar(Composite parent, IOController controller) {
		super(parent, SWT.NONE);
		
		_controller = controller;
		setLayout(new RowLayout());
		createButtons();
		
		addDisposeListener(new ButtonBarDisploseListener());	
	}

	/**
	 * Linear search comparing each item's integer value with value. Integer == int unboxes, so the
	 * comparison is numeric. An unmatched value falls back to index 0; for example, a model page
	 * count of 5 against {"1","2","3"} selects "1".
	 */
	private final int getSelectionIndexFromValue(final String[] items, final int value) {
		int index = 0;
		for(final String item : items) {
			if (Integer.valueOf(item) == value) return index;
			++index;
		}
		return 0;		
	}
	
	/**
	 * Writes the page count through an EMF modifier without undo/redo, so the editor cannot undo
	 * it. A failure is only logged, and the caller then carries on as if the write succeeded.
	 */
	private void updateModelPages(final SafetyCardWorkspaceSettings workspaceSettings, final int newPages) {
		final AEMFModifier modifier = new AEMFModifier() {		
			@Override
			public IStatus modify() throws ExecutionException {
				workspaceSettings.setPages(newPages);				
				return Status.OK_STATUS;
			}			
			@Override
			public String getDescriptionForUndoableStack() {
				return "updateModelPages";
			}			
			@Override
			public EObject getModifiableObject() {
				return workspaceSettings;
			}
		};
		
		try {
			EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
		} catch (ExecutionException e) {
			MotionLogger.logError(e);
		}
		
	}

	/**
	 * Same pattern as updateModelPages, applied to the column count.
	 */
	private void updateModelColumns(final SafetyCardWorkspaceSettings workspaceSettings, final int newColumns) {
		final AEMFModifier modifier = new AEMFModifier() {		
			@Override
			public IStatus modify() throws ExecutionException {
				workspaceSettings.setColumns(newColumns);				
				return Status.OK_STATUS;
			}			
			@Override
			public String getDescriptionForUndoableStack() {
				return "updateModelColumns";
			}			
			@Override
			public EObject getModifiableObject() {
				return workspaceSettings;
			}
		};
		
		try {
			EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
		} catch (ExecutionException e) {
			MotionLogger.logError(e);
		}
		
	}
	
	/**
	 * Only a reduction is checked; an equal or larger count returns DOIT at once. Functions use
	 * the workspace rows per page: with newPages 2 and rowsPerPage 10 the last allowed zero-based
	 * row is 19, so a function at Y 20 yields FAIL_BLOCKS. Functions are scanned before IOs, and
	 * the first offender decides the result.
	 */
	private PageUpdate allowUpdatePages(final int currentPages, final int newPages, final int rowsPerPage) {

		if(currentPages > newPages) {
			
			for(final Function f : _controller.getSafetyCard().getFunctionsContainer().getFunctions()) {
				final Location functionLocation = f.getLocation();
				if (functionLocation != null) {
					if (functionLocation.getY() > ((newPages * rowsPerPage) - 1)) {
						return PageUpdate.FAIL_BLOCKS;
					}
				}
			}
			
			// IOs use a fixed number of 32 rows per page
			for(final SafetyCardIO io : _controller.getSafetyCard().getSafetyCardIOConfigs().getIos()) {
				final Location ioLocation = io.getLocation();
				if (ioLocation != null) {
					// With newPages 1 the last IO row is 31, so an IO at Y 32 fails. Any type
					// other than INPUT is reported as FAIL_OUTPUT.
					if (ioLocation.getY() > ((newPages * 32) - 1)) {
						return (io.getIoType() == IOType.INPUT)?PageUpdate.FAIL_INPUT:PageUpdate.FAIL_OUTPUT;
					}
				}
			}
			
		}
		
		return PageUpdate.DOIT;
	}

	/**
	 * Only function locations constrain columns, and X is zero-based: reducing to 1 column rejects
	 * any function at X 1 or higher. IO locations are not checked here.
	 */
	private boolean allowUpdateColumns(final int currentColumns, final int newColumns) {
		if(currentColumns > newColumns) {
			for(final Function f : _controller.getSafetyCard().getFunctionsContainer().getFunctions()) {
				final Location functionLocation = f.getLocation();
				if (functionLocation != null) {
					if (functionLocation.getX() > (newColumns - 1)) {
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Construct and add the buttons to the button bar.
	 */
	private void createButtons() {
		// Captured by both combo listeners, which read the current pages, columns and rows from it
		// at selection time, not at construction.
		final SafetyCardWorkspaceSettings workspaceSettings = _controller.getSafetyCard().getWorkspaceSettings();
		
		new Label(this, SWT.NONE).setText(Messages.SafetyCard_Pages);
		comboPages = new Combo(this, SWT.READ_ONLY);
		comboPages.setItems(PAGES);
		// Shows the model's page count, or the first item if that count is not offered.
		comboPages.select(getSelectionIndexFromValue(PAGES, workspaceSettings.getPages()));
		comboPages.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent e) {
				// Parses the selected item's text back into the page count.
				final int newPages = Integer.valueOf(comboPages.getItem(comboPages.getSelectionIndex()));
				final int currentPages = workspaceSettings.getPages();
				
				final PageUpdate allowUpdatePages = allowUpdatePages(currentPages, newPages, workspaceSettings.getRows());
				String msg = "";
				switch (allowUpdatePages) {
					case DOIT:
						updateModelPages(workspaceSettings, newPages);
						super.widgetSelected(e);
						// The viewer is rebuilt only after the model write, so it lays out with
						// the new page count.
						GEFUtil.getIOComponent().setUpViewer(true);
						
						break;
					case FAIL_BLOCKS:
						// Each error message is formatted with the current page count, the value
						// the combo is reset to below.
						msg = ResourceStringFormatter.formatResource(Messages.SafetyCard_Pages_Blocks_Error, String.valueOf(currentPages));
						break;
					case FAIL_INPUT:
						msg = ResourceStringFormatter.formatResource(Messages.SafetyCard_Pages_Inputs_Error, String.valueOf(currentPages));
						break;
					case FAIL_OUTPUT:
						msg = ResourceStringFormatter.formatResource(Messages.SafetyCard_Pages_Outputs_Error, String.valueOf(currentPages));
						break;
				}
				if(allowUpdatePages != PageUpdate.DOIT) {
					GUIUtils.displayErrorDialog(msg);
					// Reselects the value still stored in the model, reverting the rejected choice
					// in the combo.
					comboPages.select(getSelectionIndexFromValue(PAGES, workspaceSettings.getPages()));
				}
		
			}
		});
		
		new Label(this, SWT.NONE).setText(Messages.SafetyCard_Columns);
		comboColumns = new Combo(this, SWT.READ_ONLY);
		comboColumns.setItems(COLUMNS);
		comboColumns.select(getSelectionIndexFromValue(COLUMNS, workspaceSettings.getColumns()));
		comboColumns.addSelectionListener(new SelectionAdapter() {


			public void widgetSelected(SelectionEvent e) {
				final int newColumns = Integer.valueOf(comboColumns.getItem(comboColumns.getSelectionIndex()));
				final int currentColumns = workspaceSettings.getColumns();
				
				// On rejection the model is untouched and the combo returns to the stored column
				// count.
				if(allowUpdateColumns(currentColumns, newColumns)) {
					updateModelColumns(workspaceSettings, newColumns);
					super.widgetSelected(e);
					GEFUtil.getIOComponent().setUpViewer(true);		
				} else {
					GUIUtils.displayErrorDialog(ResourceStringFormatter.formatResource(Messages.SafetyCard_Columns_Blocks_Error, String.valueOf(currentColumns)));
					comboColumns.select(getSelectionIndexFromValue(COLUMNS, workspaceSettings.getColumns()));
				}					
			}
		});
		// The add-all and assignment-view buttons are created only when the card's order number
		// equals this literal; the remove button is always created.
		final boolean isSE6Module = "680110".equals(_controller.getSafetyCard().getInformation().getOrderNumber()); 
				
		if (isSE6Module) {
			_addAllInputsButton = new Button (this, SWT.NONE);
			_addAllInputsButton.setText(Messages.IO_Add_All_Button_Text);
			_addAllInputsButton.setToolTipText(Messages.IO_Add_All_Button_Tooltip_Text);
			// The image is loaded from this plugin's bundle and must be disposed by
			// ButtonBarDisploseListener.
			_addAllImage = GUIUtils.createImage("com.dravera.pas.motion.safetycard.common.gui", "images/general/AddAll.png");
			_addAllInputsButton.addSelectionListener(new AddAllIOsButtonListener());
			_addAllInputsButton.setImage(_addAllImage);
		}
		
		_removeIOsButton = new Button(this, SWT.NONE);
		_removeIOsButton.setText(Messages.IO_Remove_All_Button_Text);
		_removeIOsButton.setToolTipText(Messages.IO_Remove_All_Button_Tooltip_Text);
		_removeImage = GUIUtils.createImage("com.dravera.pas.motion.safetycard.common.gui", "images/general/remove.gif");
		_removeIOsButton.setImage(_removeImage);
		_removeIOsButton.addSelectionListener(new RemoveIOsButtonListener());
		
		if (isSE6Module) {
			_showAssignments = new Button(this, SWT.NONE);
			_showAssignments.setText(Messages.IOAssignmentView);
			_showAssignments.setToolTipText(Messages.IOAssignmentView_Button_Tooltip_Text);
			_assignmentImage = GUIUtils.createImage("com.dravera.pas.motion.safetycard.common.gui", "images/general/assignment_list_16x16.png");
			_showAssignments.addSelectionListener(new LaunchAssignmentViewSelectionListener());
			_showAssignments.setImage(_assignmentImage);
		}
		
		// Repaints the bar after its children have been added.
		this.redraw();
	}
	
	/**
	 * Runs the assignment-view handler directly on each click.
	 */
	private class LaunchAssignmentViewSelectionListener extends SelectionAdapter {
		/*
		 * (non-Javadoc)
		 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		@Override
		public void widgetSelected(SelectionEvent e) {
			final LaunchAssignmentView handler = new LaunchAssignmentView();
			handler.execute();
			super.widgetSelected(e);
		}	
	}

	
	private class RemoveIOsButtonListener extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			final SafetyCard safetyCard = _controller.getSafetyCard();
			GEFUtil.getAllIOBlocks(safetyCard);
			
			// Connections and IO blocks are removed as one modifier, so a single undo in the
			// editor's context restores both; a failure is only logged.
			IEMFModifier deleteConnectionMod = new deleteAllConnectionsMod(safetyCard);			
			try {
				final IUndoContext undoContext = GUIUtils.getUndoContextForEditor(safetyCard);
				EMFResourceModifier.modify(deleteConnectionMod, undoContext);
			} catch (ExecutionException e1) {
				MotionLogger.logError(e1);
			}			
			super.widgetSelected(e);
		}		
	}
	
	/**
	 * Modifier that collects the card's IO blocks, then clears all connections, then deletes the
	 * collected blocks. The block list is taken before the connections are cleared.
	 */
	public class deleteAllConnectionsMod extends AEMFModifier {
		private final SafetyCard _safetyCard;

		public deleteAllConnectionsMod(SafetyCard safetyCard) {
			_safetyCard = safetyCard;
		}

		@Override
		public IStatus modify() throws ExecutionException {
			final List<Block> blockList  = GEFUtil.getAllIOBlocks(_safetyCard);
			final ClearConnectionsModifier modifier = new ClearConnectionsModifier(_safetyCard);
			modifier.modify();
			DeleteBlockHandler.deleteBlocks(blockList);
			return Status.OK_STATUS;
		}
		
		@Override
		public String getDescriptionForUndoableStack() {
			// The undo stack entry is labelled with this class's simple name.
			return this.getClass().getSimpleName();
		}

		@Override
		public EObject getModifiableObject() {
			return _safetyCard;
		}
	}	
	
	private class AddAllIOsButtonListener extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			final SafetyCard safetyCard = _controller.getSafetyCard();
			final List<PlaceHolderBlock> emptyblocks = GEFUtil.getAllEmptyIOPlaceholderBlocks();
			// Runs only when the diagram reports at least one empty IO placeholder. With a null or
			// empty list, the click changes nothing.
			if(emptyblocks != null && !emptyblocks.isEmpty()) {
				final IUndoContext undoContext = GUIUtils.getUndoContextForEditor(safetyCard);
				final IEMFModifier addIOsModifier = new AddAllPhysicalIOsModifier(safetyCard);
				try {
					EMFResourceModifier.modify(addIOsModifier, undoContext);
				} catch (ExecutionException e1) {
					MotionLogger.logError(e1);
				}
			}
			super.widgetSelected(e);
		}
		
	}
		
	@Override
	public void setEnabled(boolean enabled) {
		// Does nothing once disposed. The add-all button (when created), the remove button and
		// both combos follow enabled.
		if (!isDisposed()) {
			if (_addAllInputsButton != null) {
				_addAllInputsButton.setEnabled(enabled);
			}
			_removeIOsButton.setEnabled(enabled);
			
			comboPages.setEnabled(enabled);
			comboColumns.setEnabled(enabled);
		}
	}
	
	/**
	 * Releases the button images this bar created. The null checks cover buttons that were never
	 * created, and isDisposed avoids disposing an image twice.
	 */
	private class ButtonBarDisploseListener implements DisposeListener {

		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.DisposeListener#widgetDisposed(org.eclipse.swt.events.DisposeEvent)
		 */
		@Override
		public void widgetDisposed(DisposeEvent e) {
			if (_addAllImage != null && !_addAllImage.isDisposed())	_addAllImage.dispose();
			if (_removeImage != null && !_removeImage.isDisposed())	_removeImage.dispose();
			if (_assignmentImage != null && !_assignmentImage.isDisposed())	_assignmentImage.dispose();
		}
		
	}

	

}
