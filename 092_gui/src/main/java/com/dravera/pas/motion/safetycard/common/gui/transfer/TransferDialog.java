/*
 * A title-area dialog that lists the safety card being imported, exported, uploaded or downloaded,
 * and runs the transfer when OK is pressed. The constructor taking mode, card and files builds a
 * TransferController and a message provider, and createDialogArea reads both, so init must have
 * run before the dialog is opened. The dialog also serves as the controller's UI handler.
 * transfer(this) lets the controller raise message boxes through showMessage, which shows them
 * synchronously on the display thread and returns the user's answer.
 */
package com.dravera.pas.motion.safetycard.common.gui.transfer;

import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOController;
import com.dravera.pas.motion.safetycard.common.logic.transfer.DISTransferData;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ITransferControllerStatusObserver;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ITransferControllerUIHandler;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ITransferControllerUIHandler.MessageType;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ITransferControllerUIHandler.ResponseType;
import com.dravera.pas.motion.safetycard.common.logic.transfer.TransferController;
import com.dravera.pas.motion.safetycard.common.logic.transfer.TransferController.TransferMode;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class TransferDialog extends TitleAreaDialog implements ITransferControllerStatusObserver, ITransferControllerUIHandler {

	/**
	 * Set in createDialogArea; autoSizeColumns and getTable depend on it, and it stays null until
	 * the dialog contents exist.
	 */
	private Table _table;
	
	private TransferController _controller;
	private TransferDialogMessageProvider _transferDialogTitleProvider;

	
	public TransferDialog(Shell parentShell) {
		super(parentShell);
	}
	
	public TransferDialog(Shell parentShell, TransferMode mode, SafetyCard card, List<String> files) {
		super(parentShell);
		init(mode, card, files);
	}
	
	/**
	 * okPressed calls this again for an export that has no file yet. That replaces the controller
	 * and message provider with ones bound to the chosen file.
	 */
	private void init(TransferMode mode, SafetyCard card, List<String> files) {
		_controller = new TransferController(mode, card, files);
		_transferDialogTitleProvider = new TransferDialogMessageProvider(_controller);		
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setMessage(_transferDialogTitleProvider.getMessage(), _transferDialogTitleProvider.getType());
		setTitle(getDialogTitle());
		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		container.setLayout(new GridLayout(1, false));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		TableViewer viewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		_table = viewer.getTable();
		_table.setHeaderVisible(true);
		_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Each column gets its own label provider, whose LabelType picks the name, order number or
		// serial from the row's safety card. STATUS exists as a type, but no status column is
		// added here.
		TableViewerColumn nameViewerColumn = new TableViewerColumn(viewer, SWT.NONE);
		TableColumn nameTableColumn = nameViewerColumn.getColumn();
		nameTableColumn.setWidth(100);
		nameTableColumn.setText("Name");
		nameViewerColumn.setLabelProvider(new DISTransferDataLabelProvider(DISTransferDataLabelProvider.LabelType.NAME));
		
		TableViewerColumn orderNrViewerColumn = new TableViewerColumn(viewer, SWT.NONE);
		TableColumn orderNrTableColumn = orderNrViewerColumn.getColumn();
		orderNrTableColumn.setWidth(100);
		orderNrTableColumn.setText("Order Number");
		orderNrViewerColumn.setLabelProvider(new DISTransferDataLabelProvider(DISTransferDataLabelProvider.LabelType.ORDER));
		
		TableViewerColumn serialViewerColumn = new TableViewerColumn(viewer, SWT.NONE);
		TableColumn serialTableColumn = serialViewerColumn.getColumn();
		serialTableColumn.setWidth(100);
		serialTableColumn.setText("Serial");
		serialViewerColumn.setLabelProvider(new DISTransferDataLabelProvider(DISTransferDataLabelProvider.LabelType.SERIAL));
		
		viewer.setContentProvider(new ArrayContentProvider());
		// The table always has exactly one row: the controller's transfer data, wrapped in a list
		// because ArrayContentProvider takes an array or collection.
		List<DISTransferData> feedTransferDataList = new ArrayList<DISTransferData>();
		feedTransferDataList.add(_controller.getTransferData());
		viewer.setInput(feedTransferDataList);
		// The widths of 100 are only a start; once the input is set, pack resizes each column to
		// fit its header and cell text.
		autoSizeColumns();
		return area;
	}

	protected void autoSizeColumns() {
		for (TableColumn tc : _table.getColumns()) {
			tc.pack();
		}
	}

	protected String getDialogTitle() {
		String dlgMsg = "";
		// The title depends only on the controller mode; for example, UPLOAD gives the upload
		// title. Any mode not listed gets the default text.
		switch (getController().getMode()) {
		case IMPORT:
			dlgMsg = "Import Safety Card Configuration";
			break;
		case EXPORT:
			dlgMsg = "Export Safety Card Configurations";
			break;
		case UPLOAD:
			dlgMsg = "Upload Safety Card Configurations";
			break;
		case DOWNLOAD:
			dlgMsg = "Download Safety Card Configurations";
			break;
		default:
			dlgMsg = "Unsupported transfer mode";
			break;
		}
		return dlgMsg;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Cancel is made the default button, so pressing Enter cancels instead of starting the
		// transfer.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
	}

	/**
	 * Runs the transfer (an export first asks for its file) and closes the dialog when it worked.
	 */
	@Override
	protected void okPressed() {
		// An export with no file yet first asks for a save location, filtered to the configuration
		// file extension. Cancelling that file dialog returns and leaves this dialog open.
		if (getController().getMode() == TransferMode.EXPORT && getController().getTransferData().getFile() == null) {
			FileDialog fileDialog = new FileDialog(getShell(), SWT.SAVE);
			fileDialog.setFilterExtensions(new String[] { "*" + TransferController.CONFIGURATION_FILE_EXTENSION }); //$NON-NLS-1$
			String file = fileDialog.open();
			if (file == null) {
				return;
			}
			// Going through init swaps in a new controller for the same card and the chosen file,
			// and the transfer below uses that controller.
			init(TransferMode.EXPORT, getController().getTransferData().getSafetyCard(), List.of(file));
		}
		// The dialog closes only when transfer reports success; otherwise it stays open, so the
		// user can try again or cancel.
		if (getController().transfer(this)) {
			// The diagram of the card imported into is laid out again from the imported model (its
			// pages and columns), as it is when it is first shown.
			IOComponent diagram = GEFUtil.getIOComponent();
			// The relayout runs only for an import whose target is the same card object, compared
			// by reference, as the one shown in the current IO diagram.
			if (getController().getMode() == TransferMode.IMPORT && diagram != null && ((IOController) diagram
					.getController()).getSafetyCard() == getController().getTransferData().getSafetyCard()) {
				diagram.disposeAllUIChildControls();
				diagram.focusGained();
			}
			super.okPressed();
		}
	}

	@Override
	protected Point getInitialSize() {
		return new Point(450, 300);
	}

	public Table getTable() {
		return _table;
	}

	@Override
	public void statusChanged() {
	}
	
	public TransferController getController() {
		return _controller;
	}

	@Override
	public ResponseType showMessage(MessageType messageType, String message, boolean cancelAble) {
		// syncExec blocks the calling thread until the box is closed, so the response read on the
		// next line is already the user's answer. When called on the UI thread itself, the
		// runnable runs immediately.
		TransferControllerUIHandlerRunnable runner = new TransferControllerUIHandlerRunnable(getShell(), messageType, message, cancelAble);
		getShell().getDisplay().syncExec(runner);
		return runner.getResponseType();
	}
}
