/*
 * Lets the user enter a name, pick a device type from a table and pick a firmware version from a
 * read-only combo for a new safety card configuration. Each change is forwarded to the controller,
 * which returns either a name validation result or the index it accepted. The page keeps its own
 * copies of these two indices, where -1 means nothing is selected, along with the name result.
 * updateStatusOnChangedData turns all three into one message and the page-complete flag. Initial
 * values are loaded from the controller on the first activation, not in createControl. Changing
 * the device type rebuilds the firmware list and refreshes the card image.
 */
package com.dravera.pas.motion.safetycard.common.gui.wizards.newsafetycardconfig;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardImageFactory;
import com.dravera.pas.motion.safetycard.common.logic.project.CreateNewSafetyCardConfigController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardNameValidationResultData;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardDeviceData;

import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class SafetyCardConfigTypeWizardPage extends ACreateNewSafetyCardConfigWizardPage {

	/**
	 * This key and the three values below are attached to the input widgets through setData. This
	 * class never reads them back.
	 */
	public static final String WT_NAME_PROPERTY = "name";
	public static final String WT_NAME_TEXTBOX = "NameTextBox";
	public static final String WT_TYPE_TABLE="TypeTable";
	public static final String WT_FIRMWARE_COMBOBOX="FirmwareComboBox";
	
	private Text _nameText;
	private Table _deviceTypeTable;
	/**
	 * Starts at NONE so that, until the name is first set, the status asks for a name.
	 */
	private SafetyCardNameValidationResultData _nameValidationResult = new SafetyCardNameValidationResultData(SafetyCardNameValidationResultData.NameValidationResult.NONE);
	private Combo _firmwareCombo;

	/**
	 * A value of -1 means no selection. Both indices hold the values returned by the controller,
	 * not raw widget indices.
	 */
	private int _selectedSafetyCardTypeIndex = -1;
	private int _selectedFirmareVersionIndex = -1;
	/**
	 * True only while initFirmwareVersionSelection replaces the combo items, so that modify events
	 * fired during setItems are ignored by handleFirmwareSelectionChanged.
	 */
	private volatile boolean _initFWVersionList = false;
	private Label _imageLabel;
	
	/**
	 * Create the wizard page.
	 */
	public SafetyCardConfigTypeWizardPage(CreateNewSafetyCardConfigController controller, String pageName) {
		super(controller, pageName);
		
		setDescription(Messages.SafetyCardConfigTypeWizardPage_this_description);
	}

	/**
	 * Create contents of the wizard page.
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		GridLayout gl_container = new GridLayout(2, false);
		gl_container.horizontalSpacing = 0;
		gl_container.verticalSpacing = 0;
		gl_container.marginWidth = 0;
		gl_container.marginHeight = 0;
		container.setLayout(gl_container);

		Composite _dataComposite = new Composite(container, SWT.NONE);
		GridLayout gl__dataComposite = new GridLayout(2, false);
		gl__dataComposite.marginRight = 10;
		gl__dataComposite.verticalSpacing = 10;
		gl__dataComposite.horizontalSpacing = 15;
		gl__dataComposite.marginLeft = 25;
		gl__dataComposite.marginTop = 25;
		_dataComposite.setLayout(gl__dataComposite);
		_dataComposite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));

		Label _nameLabel = new Label(_dataComposite, SWT.NONE);
		_nameLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		_nameLabel.setBounds(0, 0, 55, 15);
		_nameLabel.setText(Messages.SafetyCardConfigTypeWizardPage__nameLabel_text);

		_nameText = new Text(_dataComposite, SWT.BORDER);
		_nameText.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				String oldS = _nameText.getText();
				// Builds the text as it would read after the edit. For example, with "ABCDE",
				// start 1, end 3 and text "x", this gives "A" + "x" + "DE" = "AxDE". Rejecting any
				// result longer than 20 characters blocks both typing and pasting.
				String newS = oldS.substring(0, e.start) + e.text + oldS.substring(e.end);
				// reject input exceeding the maximum name length
				if (newS.length() > 20) {
					e.doit = false;
				}
			}
		});
		_nameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Every accepted edit, including setText on first activation, goes through the
				// controller's name validation.
				handleNameChanged(e);
			}
		});
		GridData gd_nameText = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_nameText.widthHint = 200;
		_nameText.setLayoutData(gd_nameText);
		_nameText.setData(WT_NAME_PROPERTY, WT_NAME_TEXTBOX);

		Label _typeLabel = new Label(_dataComposite, SWT.NONE);
		_typeLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		_typeLabel.setBounds(0, 0, 55, 15);
		_typeLabel.setText(Messages.SafetyCardConfigTypeWizardPage__typeLabel_text);

		TableViewer _deviceTypeTableViewer = new TableViewer(_dataComposite, SWT.BORDER | SWT.FULL_SELECTION);
		_deviceTypeTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				handleDeviceTypeSelectionChanged(event);
			}
		});

		_deviceTypeTable = _deviceTypeTableViewer.getTable();
		_deviceTypeTable.setLinesVisible(true);
		_deviceTypeTable.setHeaderVisible(true);

		GridData gd_deviceTypeTable = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_deviceTypeTable.heightHint = 150;

		_deviceTypeTable.setLayoutData(gd_deviceTypeTable);
		_deviceTypeTable.setData(WT_NAME_PROPERTY, WT_TYPE_TABLE);

		TableViewerColumn _deviceNameTableViewerColumn = new TableViewerColumn(_deviceTypeTableViewer, SWT.NONE);
		_deviceNameTableViewerColumn.setLabelProvider(new SafetyCardDeviceNameColumnLabelProvider());
		TableColumn _typeNameColum = _deviceNameTableViewerColumn.getColumn();
		_typeNameColum.setResizable(false);
		_typeNameColum.setWidth(100);
		_typeNameColum.setText(Messages.Name);

		TableViewerColumn _orderNumberTableViewerColumn = new TableViewerColumn(_deviceTypeTableViewer, SWT.NONE);
		_orderNumberTableViewerColumn.setLabelProvider(new SafetyCardDeviceOrderNumberColumnLabelProvider());
		TableColumn _orderNumberColumn = _orderNumberTableViewerColumn.getColumn();
		_orderNumberColumn.setResizable(false);
		_orderNumberColumn.setWidth(100);
		_orderNumberColumn.setText(Messages.SafetyCardConfigTypeWizardPage__orderNumberColumn_text);

		_deviceTypeTableViewer.setContentProvider(ArrayContentProvider.getInstance());
		// Selection indices from this table are passed straight to the controller. The rows must
		// therefore keep the order in which the controller returned them, and no sorter or filter
		// is set.
		_deviceTypeTableViewer.setInput(_controller.getSafetyCardDeviceTypes());

		Label _firmwareLabel = new Label(_dataComposite, SWT.NONE);
		_firmwareLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		_firmwareLabel.setText(Messages.SafetyCardConfigTypeWizardPage__firmwareLabel_text);

		// READ_ONLY allows only listed items to be chosen. A user selection shows up as a modify
		// event.
		_firmwareCombo = new Combo(_dataComposite, SWT.READ_ONLY);
		_firmwareCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				handleFirmwareSelectionChanged(e);
			}
		});
		_firmwareCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		_firmwareCombo.setData(WT_NAME_PROPERTY, WT_FIRMWARE_COMBOBOX);

		Label _mandatoryInfoLabel = new Label(_dataComposite, SWT.NONE);
		_mandatoryInfoLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		_mandatoryInfoLabel.setBounds(0, 0, 55, 15);
		_mandatoryInfoLabel.setText(Messages.SafetyCardConfigTypeWizardPage__mandatoryInfoLabel_text);

		Composite _imageComposite = new Composite(container, SWT.NONE);
		GridLayout gl__imageComposite = new GridLayout(1, false);
		gl__imageComposite.marginRight = 15;
		gl__imageComposite.marginLeft = 15;
		gl__imageComposite.marginTop = 25;
		_imageComposite.setLayout(gl__imageComposite);
		_imageComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, true, 1, 1));

		_imageLabel = new Label(_imageComposite, SWT.NONE);
		_imageLabel.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1));
		_imageLabel.setBounds(0, 0, 55, 15);

		// Shows the image for whatever type the controller already has selected. If it has none,
		// the label stays empty and only a log entry is written.
		refreshSafetyCardImage();

	}

	private void handleFirmwareSelectionChanged(ModifyEvent e) {
		int selectedIndex = _firmwareCombo.getSelectionIndex();
		// Events are skipped while the list is being rebuilt or when the index is unchanged. A
		// modify event caused by select() in initFirmwareVersionSelection is skipped because the
		// stored index is assigned before select() runs.
		if (_initFWVersionList || selectedIndex == _selectedFirmareVersionIndex) {
			// firmware version list is being initialized or selection has not changed -> do
			// nothing
		}
		else {
			// new firmware version is selected -> store selected version and update status
			_selectedFirmareVersionIndex = _controller.setSelectedFirmwareVersionIndex(selectedIndex);
			updateStatusOnChangedData();
		}
	}

	@Override
	public void pageActivated() {
		// _initPage limits this block to the first activation. The device type is loaded before
		// the firmware because the firmware list depends on the selected type.
		if (_initPage) {
			_initPage = false;
			initDeviceTypeSelection();
			initFirmwareVersionSelection();
			resizeTableColumns();
			// setText fires the modify listener, so the initial name is validated and the status
			// is computed here.
			_nameText.setText(_controller.getSafetyCardName());
			_nameText.selectAll();
		}
		super.pageActivated();
	}

	private void initFirmwareVersionSelection() {
		// init firmware version list
		_initFWVersionList = true;
		List<String> firmwareVersions = _controller.getFirmwareVersionsForSelectedSafetyCardType();
		String[] items = firmwareVersions.toArray(new String[firmwareVersions.size()]);
		_firmwareCombo.setItems(items);
		// The flag is cleared before select(). Any event that select() fires is still ignored,
		// because the stored index already matches.
		_initFWVersionList = false;

		// set selected firmware version item
		_selectedFirmareVersionIndex = _controller.getSelectedFirmwareVersionIndex();
		// If the controller returns -1, Combo.select ignores the out-of-range index, and the
		// status later reports that no firmware version is selected.
		_firmwareCombo.select(_selectedFirmareVersionIndex);
	}

	private void resizeTableColumns() {		
		// auto resize all column to satisfy width of their contents 
		for (TableColumn tc : _deviceTypeTable.getColumns()) {
			tc.pack();
		}
	}

	private void initDeviceTypeSelection() {
		// remember previously selected safety card type
		_selectedSafetyCardTypeIndex = _controller.getSelectedSafetyCardTypeIndex();
		// update with current selection
		_deviceTypeTable.select(_selectedSafetyCardTypeIndex);
	}

	private void handleNameChanged(ModifyEvent e) {
		// delegate name to controller
		_nameValidationResult = _controller.setSafetyCardName(_nameText.getText());

		// update status
		updateStatusOnChangedData();
	}

	private void handleDeviceTypeSelectionChanged(SelectionChangedEvent event) {
		int selectedIndex = _deviceTypeTable.getSelectionIndex();
		// Re-selecting the same row is ignored. Any other index, including -1 after the selection
		// is cleared, is passed to the controller.
		if (selectedIndex == _selectedSafetyCardTypeIndex) {
			// selection has not changed -> do nothing
		}
		else {
			// new safety card type is selected -> store selected type and update status

			_selectedSafetyCardTypeIndex = _controller.setSelectedSafetyCardTypeIndex(selectedIndex);
			// init ComboBox
			initFirmwareVersionSelection();
			// update status
			updateStatusOnChangedData();
			// refresh safety card image
			refreshSafetyCardImage();
		}
	}

	private void refreshSafetyCardImage() {
		SafetyCardDeviceData deviceData = _controller.getSelectedSafetyCardDeviceData();
		// When no device data is available, the previous image stays on the label.
		if (deviceData != null) {
			String orderNumber = deviceData.getOrderNumber();
			Image safetyCardImage = SafetyCardImageFactory.createSafetyCardImage(orderNumber);
			_imageLabel.setImage(safetyCardImage);
		}
		else {
			MotionLogger.logInfo("Failed to refresh card, as device data is Null.", "com.dravera.pas.motion.common.gui");
		}
	}

	/**
	 * The name is checked first. The device type and firmware are checked only when the name
	 * produced no message. Results not listed in the switch keep the description with type NONE.
	 * For example, a valid name and a chosen type with a firmware index of -1 gives the
	 * no-firmware error, and the page stays incomplete.
	 */
	private void updateStatusOnChangedData() {

		// init local status data
		String message = getDescription();
		int type = IMessageProvider.NONE;
		// get name validation result
		switch (_nameValidationResult.getNameValidationResult()) {
			case NONE: {
				// name not entered yet
				message = Messages.SafetyCardConfigTypeWizardPage_PleaseEnterName;
				type = IMessageProvider.INFORMATION;
				break;
			}
			case TOO_SHORT: {
				// name too short
				type = IMessageProvider.WARNING;
				message = Messages.SafetyCardConfigTypeWizardPage_NameTooShort;
				break;
			}
			case TOO_LONG: {
				type = IMessageProvider.ERROR;
				message = Messages.SafetyCardConfigTypeWizardPage_NameTooLong;
				break;
			}
			case INVALID_PREFIX: {
				type = IMessageProvider.ERROR;
				message = ResourceStringFormatter.formatResource(Messages.SafetyCardConfigTypeWizardPage_InvalidFirstCharInName, _nameValidationResult.getInvalidChar());
				break;
			}
			case INVALID_CHAR: {
				type = IMessageProvider.ERROR;
				message = ResourceStringFormatter.formatResource(Messages.SafetyCardConfigTypeWizardPage_InvalidCharInName, _nameValidationResult.getInvalidChar());
				break;
			}
			case INVALID_SUFFIX: {
				type = IMessageProvider.ERROR;
				message = ResourceStringFormatter.formatResource(Messages.SafetyCardConfigTypeWizardPage_InvalidLastCharInName, _nameValidationResult.getInvalidChar());
				break;
			}
			default: {
				break;
			}
		}

		// check device type selection
		if (type == IMessageProvider.NONE && _selectedSafetyCardTypeIndex == -1) {
			message = Messages.SafetyCardConfigTypeWizardPage_NoDeviceTypeSelected;
			type = IMessageProvider.ERROR;
		}

		// check firmware version selection
		if (type == IMessageProvider.NONE && _selectedFirmareVersionIndex == -1) {
			message = Messages.SafetyCardConfigTypeWizardPage_NoFirmwareVersionSelected;
			type = IMessageProvider.ERROR;
		}

		setMessage(message, type);

		// Any message, even the INFORMATION prompt for a missing name, keeps the page incomplete.
		setPageComplete(type == IMessageProvider.NONE);
	}

}
