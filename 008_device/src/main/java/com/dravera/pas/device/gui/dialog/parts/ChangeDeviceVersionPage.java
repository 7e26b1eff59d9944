/*
 * Provides a wizard page for changing a device to another order number and release cycle within
 * the device's own family. It offers a subfamily combo, an order-number combo labelled by product
 * type, a release-cycle combo labelled by firmware version, and a six-character order-number text
 * field, all filled from IDDFService lookups bound to the family resolved in the constructor.
 * Picking an order number in its combo writes the text field and reloads the release cycles. A
 * text entry that validates OK drives the combos the other way, with listeners muted so the two
 * directions do not feed each other. Shown messages come from two slots, while page completeness
 * follows only the error message set by the compatibility check.
 */
package com.dravera.pas.device.gui.dialog.parts;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent;
import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.utils.DeviceVersionChangeValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * <p>
 * <h4> represents the wizard page where a user enters the order number of a new device or the firmware
 *         version together with the release cycle. </h4>
 * </p>
 */
public class ChangeDeviceVersionPage extends WizardPage {

	/*****************************************************************************
	 * Private fields.
	 *****************************************************************************/
	private OrderNumberComboListener _productTypeComboListener = null;
	/**
	 * Device class of the device's current order number, resolved once in the constructor; the
	 * subfamily list, the order-number whitelist and the product-type lookups are all keyed on it,
	 * so every choice stays inside this family.
	 */
	public final String _originalFamily;
	/**
	 * Gate read by the subfamily combo listener: while false, subfamily changes made by the
	 * text-field handler are ignored instead of reloading the order-number combo and overwriting
	 * its selection.
	 */
	private boolean _toUpdateProductFamilyComboViewer = true;
	
	// device controls
	private ComboViewer _productFamilyComboViewer;
	/**
	 * Its elements are the strings supplied by the service, shown through a label provider that
	 * maps each to a product type; its first selected element is what getOrderNumber and
	 * getSelectedOrderNumber return.
	 */
	private ComboViewer _productTypeComboViewer;
	/**
	 * Holds Integer release cycle numbers, each labelled with the firmware version for the current
	 * order number.
	 */
	private ComboViewer _deviceReleaseCycleNumberCombo;
	
	// order number text input field + label
	private PilzTextComponent _orderNoTextInputArea = null;
	private Device _device = null;
	private IDDFService _ddfService = null;
	/**
	 * Two message slots: index 0 holds the text-field validation result, index 1 the message from
	 * setOtherMessage; setErrorMessage() shows slot 0 before slot 1.
	 */
	private DialogMessageTuple[] _mtuples = {new DialogMessageTuple(), new DialogMessageTuple()};

	/**
	 * @param pageName
	 * @param device
	 */
	public ChangeDeviceVersionPage(String pageName, Device device) {
		super(pageName);
		// The service is resolved first because the family lookup below depends on it.
		_ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		this._device = device;
		
		//Set Original Product Family.
		String productClass = _ddfService.getProductClass(_device.getOrderNo());
		String deviceClass = (_ddfService.getDeviceClassFromProductClass(productClass));
		_originalFamily = deviceClass;
	}

	public String getOrderNumber(){
		IStructuredSelection structuredSelection = (IStructuredSelection) _productTypeComboViewer.getSelection();
		Object firstElement = structuredSelection.getFirstElement();
		// With nothing selected this yields the string "0" rather than null.
		String orderNumber = (firstElement == null) ? "0" : (String) firstElement;
		return orderNumber;
	}

	@Override
	public void createControl(Composite parent) {

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 10;
		layout.numColumns = 2; // label + combo
		composite.setLayout(layout);

		GridData layoutData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(layoutData);

		// Each helper adds a label and then its control, filling one row of the two-column grid.
		// The listeners are attached only after all controls exist, and selectStartPoint runs
		// after that so its order-number selection reaches OrderNumberComboListener.
		createProductFamily(composite);
		createOrderNumberComboControls(composite);
		createDeviceVersionControls(composite);
		createOrderNumberTextControls(composite);

		// add listeners
		addListeners();

		// select the start point
		selectStartPoint();

		// complete the wizard page
		setControl(composite);

		// set error message.
		setErrorMessage();
	}

	private void selectStartPoint() {
		_productFamilyComboViewer.setSelection(new StructuredSelection(_originalFamily), false);
		// With the listeners already attached, this selection runs OrderNumberComboListener, which
		// copies the order number into the text field and rebuilds the release-cycle list with its
		// own choice; the next line then replaces that choice with the device's current release
		// cycle.
		_productTypeComboViewer.setSelection(new StructuredSelection(_device.getOrderNo()));
		_deviceReleaseCycleNumberCombo.setSelection(new StructuredSelection(_device.getReleaseCycleNumber()));
		_productTypeComboViewer.getCombo().setFocus();
	}

	/**
	 * Maps the product type text in the combo back to an order number and product class and checks
	 * that class against the project's devices. With exactly one device in the project the check
	 * is skipped and any error is cleared. The outcome is the page error message that
	 * isPageComplete reads, hence the button refresh afterwards.
	 */
	private void checkProductCompatibility(){
		
		// check the device type compatibility with all the sub modules available in the unit. if not visualize an error 
		// message.
				String productType = _productTypeComboViewer.getCombo().getText();
				String orderNo = _ddfService.getOrderNumberFromProductType(productType);
				String productClass = _ddfService.getProductClass(orderNo);
				
				List<Device> devices = DeviceModelUtils.getDevicesFromProject(PlatformLogicPlugin.getProjectManager()
						.getPasProject(_device).getModel());
				if(devices.size() != 1 && !DeviceModelUtils.isCompatible(productClass, devices, _device)){
					setErrorMessage(Messages.SELECTED_PRODUCT_INCOMPATIBLE_ERROR);
				}else{
					setErrorMessage(null);
				}
				IWizardPage page = getWizard().getContainer().getCurrentPage();
				if (page != null) {
					// only update the buttons when the container shows a page
					getWizard().getContainer().updateButtons();
				}
	}
	
	private void createProductFamily(Composite composite) {
		Label deviceLabel = new Label(composite, SWT.LEFT);
		deviceLabel.setText(Messages.Device_Product_Family_LABEL);
		_productFamilyComboViewer = new ComboViewer(composite, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
		_productFamilyComboViewer.setContentProvider(new ArrayContentProvider());
		_productFamilyComboViewer.setLabelProvider(new LabelProvider() {

			@Override
			public String getText(Object element) {
				return (String) element;
			}

		});

		// The subfamily choices are the performance classes of the original family.
		List<String> subFamilies = _ddfService.getPerformanceClassFromDeviceClass(_originalFamily);
		_productFamilyComboViewer.setInput(subFamilies);

		GridDataFactory gdf = GridDataFactory.fillDefaults().grab(false, false).align(SWT.BEGINNING, SWT.CENTER).hint(getComboBoxSize(), 0);

		gdf.applyTo(_productFamilyComboViewer.getControl());
	}

	private void createOrderNumberComboControls(Composite composite) {
		Label deviceLabel = new Label(composite, SWT.LEFT);
		deviceLabel.setText(Messages.ChangeDeviceWizard_LABEL_DeviceTypeCombo);
		_productTypeComboViewer = new ComboViewer(composite, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
		_productTypeComboViewer.setContentProvider(new ArrayContentProvider());
		_productTypeComboViewer.setLabelProvider(new LabelProvider() {

			@Override
			public String getText(Object element) {
				return _ddfService.getProductType((String) element);
			}
		});
		// The initial order-number list comes from the device's product class parsed as an int; a
		// non-numeric product class throws NumberFormatException here.
		int productClass = Integer.parseInt(_device.getProductClass());
		List<String> orderNumbers = _ddfService.getOrderNumbersFromProductClass(productClass);
		_productTypeComboViewer.setInput(orderNumbers);

		GridDataFactory gdf = GridDataFactory.fillDefaults().grab(false, false).align(SWT.BEGINNING, SWT.CENTER).hint(getComboBoxSize(), 0);

		gdf.applyTo(_productTypeComboViewer.getControl());
	}

	private int getComboBoxSize() {
		int size = 154;
		// 154 plus ten percent is 169.4, which the cast truncates to 169 pixels, the width hint
		// used by all three combos.
		return (int) (size + (size * 0.1));
	}
	
	/**
	 * Reloads the subfamilies of the original family and selects index 0 directly on the SWT
	 * combo.
	 */
	private void updateProductSubfamilyComboInput(){
		List<String> subFamilies = _ddfService.getPerformanceClassFromDeviceClass(_originalFamily);
		_productFamilyComboViewer.setInput(subFamilies);
		_productFamilyComboViewer.getCombo().setVisible(true);
		int select = 0;
		_productFamilyComboViewer.getCombo().select(select);
	}
	
	/**
	 * The list is built from the subfamily text currently shown, so the subfamily combo must
	 * already hold the wanted value; index 0 is then selected.
	 */
	private void updateProductTypeComboInput(){
		_productTypeComboViewer.refresh();
		List<String> productTypeList = _ddfService.getProductTypeFromDeviceClassAndPerformanceClass(
				_originalFamily, _productFamilyComboViewer.getCombo().getText());
		_productTypeComboViewer.setInput(productTypeList);
		int select = 0;
		_productTypeComboViewer.getCombo().select(select);
	}
	
	/**
	 * Call the method whenever the order number is valid. It sets the device type combo selection in accordance to the
	 * order number and the product class of the order number.
	 * 
	 * @param orderNumber
	 */
	private void updateProductTypeFromOrderNo(String orderNumber) {
		// updateProductTypeComboInput selects index 0 first; the selection and text set next
		// replace that with the entered order number.
		updateProductTypeComboInput();
		// remark: forces the viewer to update the combo values.
		_productTypeComboViewer.setSelection(new StructuredSelection(orderNumber), false);
		_productTypeComboViewer.getCombo().setText(orderNumber);
		
	}
	
	private void updateReleaseCycleNumberComboFromOrderNumber(String orderNumber) {
		// When the service returns an empty list, the combo keeps its previous input and
		// selection.
		List<Integer> releaseCycleNumbers = _ddfService.getAvailableReleaseCycleNumbers(orderNumber);
		if(!releaseCycleNumbers.isEmpty()){
			DeviceVersionChangeValidator.validReleaseCycleNumbers(
					releaseCycleNumbers, _productTypeComboViewer.getCombo().getText());
			// Reversed after the validator has run, and index 0 is selected: if the list is [1, 2,
			// 3] at this point, the combo shows 3, 2, 1 with 3 selected.
			Collections.reverse(releaseCycleNumbers);
			int latest = 0;
			_deviceReleaseCycleNumberCombo.setInput(releaseCycleNumbers);
			_deviceReleaseCycleNumberCombo.getCombo().select(latest);
		}
	}
	
	private void updateProductSubfamilyFromOrderNo(String orderNumber) {
		// updateProductSubfamilyComboInput reselects index 0, so the subfamily for the order
		// number is written as combo text afterwards.
		String subfamily = _ddfService.getPerformanceClassFromOrderNumber(orderNumber);
		updateProductSubfamilyComboInput();
		_productFamilyComboViewer.getCombo().setText(subfamily);
		_productFamilyComboViewer.getCombo().setVisible(true);
	}

	/**
	 * Adds the selection change listener for the order number combo and order number text boxes.
	 */
	private final void addListeners() {
		// Stored in a field so that the text handler can detach and reattach this same instance.
		_productTypeComboListener = new OrderNumberComboListener();
		_productTypeComboViewer.addSelectionChangedListener(_productTypeComboListener);

		_orderNoTextInputArea.addListener(SWT.Modify, new Listener() {

			@Override
			public void handleEvent(Event event) {
				// The text component hands over its validation result as an IStatus in event.data.
				IStatus status = (IStatus) event.data;
				switch (status.getSeverity()) {
				case IStatus.OK:
					// Detaching stops the programmatic order-number selection below from running
					// OrderNumberComboListener, which would write the text field again and rebuild
					// the release-cycle list with its own pick.
					_productTypeComboViewer.removeSelectionChangedListener(_productTypeComboListener);
					_toUpdateProductFamilyComboViewer = false;
					// The subfamily goes first because updateProductTypeFromOrderNo builds its
					// list from the subfamily combo text.
					updateProductSubfamilyFromOrderNo(_orderNoTextInputArea.getText());
					updateProductTypeFromOrderNo(_orderNoTextInputArea.getText());
					updateReleaseCycleNumberComboFromOrderNumber(_orderNoTextInputArea.getText());
					_toUpdateProductFamilyComboViewer = true;
					_productTypeComboViewer.addSelectionChangedListener(_productTypeComboListener);
					// Clearing slot 0 lets slot 1 or the default description show again.
					_mtuples[0].message = null;
					checkProductCompatibility();
					break;
				case IStatus.INFO:
				case IStatus.WARNING:
				case IStatus.ERROR:
				case IStatus.CANCEL:
					// Any non-OK severity is stored in slot 0 and shown through setMessage; this
					// path leaves the error message, and so isPageComplete, unchanged.
					_mtuples[0].message =  status.getMessage();
					_mtuples[0].code = DialogMessageTuple.severityToMessageType(status.getSeverity());
					break;
				}
				setErrorMessage();
			}
		});
		
		_productFamilyComboViewer.addSelectionChangedListener(new ISelectionChangedListener(){

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				if(!_toUpdateProductFamilyComboViewer){
					return;
				}
				
				IStructuredSelection sselection = (IStructuredSelection) event.getSelection();
				String firstElement = (String) sselection.getFirstElement();
				// Reloads the order-number combo for the chosen subfamily and selects its first
				// entry; because the order-number listener is attached, this also fills the text
				// field and rebuilds the release cycles.
				if(firstElement != null){
					List<String> productTypeList = _ddfService.getProductTypeFromDeviceClassAndPerformanceClass(
							_originalFamily, _productFamilyComboViewer.getCombo().getText());
					_productTypeComboViewer.setInput(productTypeList);
					_productTypeComboViewer.setSelection(new StructuredSelection(productTypeList.get(0)));
				}
			}
		});
	}

	/**
	 * Lets callers outside the page post a message into slot 1; it is shown only while slot 0 is
	 * empty.
	 */
	public void setOtherMessage(String message, int code){
		_mtuples[1].message = message;
		_mtuples[1].code = code;
		setErrorMessage();
	}
	
	
	/**
	 * Uses setMessage, not the page error message, so none of these messages affect
	 * isPageComplete; with both slots empty the title description is shown as INFORMATION.
	 */
	private void setErrorMessage(){
		if(_mtuples[0].message != null){
			setMessage(_mtuples[0].message, _mtuples[0].code);
		}else if(_mtuples[1].message != null){
			setMessage(_mtuples[1].message, _mtuples[1].code);
		}else{
			setMessage(Messages.ChangeDeviceWizard_LABEL_Title_Description, IMessageProvider.INFORMATION);
		}
	}
	
	private void createDeviceVersionControls(Composite composite) {
		Label versionLabel = new Label(composite, SWT.LEFT);
		versionLabel.setText(Messages.ChangeDeviceWizard_LABEL_FirmwareCombo);
		_deviceReleaseCycleNumberCombo = new ComboViewer(composite, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
		_deviceReleaseCycleNumberCombo.setContentProvider(new ArrayContentProvider());
		_deviceReleaseCycleNumberCombo.setLabelProvider(new LabelProvider() {

			@Override
			public String getText(Object element) {
				// The text field is created after this combo and is still null during the setInput
				// below, so labels fall back to the device's order number; once text is entered,
				// labels follow it.
				String orderNumber = _device.getOrderNo();
				if(_orderNoTextInputArea != null && !_orderNoTextInputArea.getText().isEmpty()){
					orderNumber = _orderNoTextInputArea.getText();
				}
				Integer releaseCycleNumber = (Integer) element;
				return _ddfService.getFirmwareVersion(orderNumber,releaseCycleNumber);
			}

		});
		
		// Eliminate the deprecated Firmware versions from the list
		List<Integer> availableReleaseCycleNumbers = _ddfService.getAvailableReleaseCycleNumbers(_device.getProductClass());
		// Unlike the later reloads, this first list is looked up by the device's product class
		// rather than an order number, and it is reversed even when empty.
		if(!availableReleaseCycleNumbers.isEmpty()){
			DeviceVersionChangeValidator.validReleaseCycleNumbers(
					availableReleaseCycleNumbers, _device.getProductType());
		}
		Collections.reverse(availableReleaseCycleNumbers);
		
		_deviceReleaseCycleNumberCombo.setInput(availableReleaseCycleNumbers);
		GridDataFactory gdf = GridDataFactory.fillDefaults().grab(false, false).align(SWT.BEGINNING, SWT.CENTER).hint(getComboBoxSize(), 0);

		gdf.applyTo(_deviceReleaseCycleNumberCombo.getControl());
	}
	
	private void createOrderNumberTextControls(Composite composite) {
		Label orderNoLabel = new Label(composite, SWT.LEFT);
		orderNoLabel.setText(Messages.ChangeDeviceWizard_LABEL_OrderNumber);
		_orderNoTextInputArea = new PilzTextComponent(composite, SWT.BORDER);
		// Order numbers are capped at six characters.
		_orderNoTextInputArea.getTextComponent().setTextLimit(6);
		_orderNoTextInputArea.addValidationRules(new ITextBoxValidationRules() {

			@Override
			public IStatus validate(String orderNumber) {
				// The order number currently selected in the combo ("0" if none) is bound into the
				// warning text beside the typed value.
				String currentValidOrderNumber = getOrderNumber();
				String warningMessage = NLS.bind(Messages.ChangeDeviceWizard_ERROR_UnsupportedOrderNumber, orderNumber, currentValidOrderNumber);
					try {
						// Non-numeric input is logged and reported as WARNING, so the combos are
						// left untouched.
						Integer.parseInt(orderNumber);
						List<String> allowableOrderNumbersList = 
								_ddfService.getOrderNumbersFromDeviceClass(_originalFamily);
						// A numeric value must also be one of the original family's order numbers;
						// for example, "12345" outside that list gives WARNING, and only the OK
						// status makes the Modify handler update the combos.
						if(!allowableOrderNumbersList.contains(orderNumber)){
							return new Status(IStatus.WARNING,PilzTextComponent.class.getCanonicalName(),
								warningMessage);
						}else{
							return new Status(IStatus.OK,PilzTextComponent.class.getCanonicalName(),"");
						}
					} catch (NumberFormatException nfe) {
						ExceptionLogger.handledException(warningMessage,nfe);
						return new Status(IStatus.WARNING, PilzTextComponent.class.getCanonicalName(),warningMessage);
					}
			}
		});
	}
	
	/**
	 * Provides the selected string order number.
	 * 
	 * @return selected string order number
	 */
	public String getSelectedOrderNumber(){
		IStructuredSelection iStructuredSelection = (IStructuredSelection) _productTypeComboViewer.getSelection();
		Object firstElement = iStructuredSelection.getFirstElement();
		String orderNumber = (firstElement == null)? "0" : (String)firstElement;
		return orderNumber;
	}
	
	/**
	 * Provides the selected Device Release Cycle Number.
	 * 
	 * @return selected Device Release Cycle Number
	 */
	public Integer getSelectedReleaseCycleNumber(){
		IStructuredSelection iStructuredSelection = (IStructuredSelection) _deviceReleaseCycleNumberCombo.getSelection();
		Object firstElement = iStructuredSelection.getFirstElement();
		// A missing selection yields 0, boxed to Integer on return.
		int releaseCycleNumber = (firstElement == null)? 0 : (Integer)firstElement;
		return releaseCycleNumber;
	}
	
	/**
	 * Runs for both user and programmatic selections in the order-number combo while attached.
	 */
	private final class OrderNumberComboListener implements ISelectionChangedListener {
		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			IStructuredSelection sselection = (IStructuredSelection) event.getSelection();
			String firstElement = (String) sselection.getFirstElement();
			if(firstElement != null){
				_orderNoTextInputArea.setText(firstElement);
				// The text field has just been set to the selected element, so the release cycles
				// are loaded for that order number.
				setReleaseCycleNumbers(_orderNoTextInputArea.getText());
			}
		}
	}
	
	/**
	 * Rebuilds the release-cycle combo for an order number, keeping the device's current cycle
	 * when available. For example, with [3, 5] and a current cycle of 4, 5 is selected; with [1,
	 * 2] and a current cycle of 3, the combo shows 2, 1 with 2 selected. An empty list selects 0,
	 * which the input does not contain.
	 */
	private void setReleaseCycleNumbers(String orderNo){
		List<Integer> availableReleaseCycleNumbersForSelectedDeviceType = _ddfService.getAvailableReleaseCycleNumbers(orderNo);
		
		if(!availableReleaseCycleNumbersForSelectedDeviceType.isEmpty()){
			DeviceVersionChangeValidator.validReleaseCycleNumbers(
					availableReleaseCycleNumbersForSelectedDeviceType, _productTypeComboViewer.getCombo().getText());
		}
		
		int selectedReleaseCycle = 0;
		boolean numberFound = false;
		if (availableReleaseCycleNumbersForSelectedDeviceType.contains(_device.getReleaseCycleNumber())) {
			selectedReleaseCycle = _device.getReleaseCycleNumber();
			numberFound = true;
		} else {
			// pick the first release cycle newer than the device's current one
			for (int relNumber : availableReleaseCycleNumbersForSelectedDeviceType) {
				// The scan uses the list's order before reversal, taking the first entry greater
				// than the current cycle.
				if (relNumber > _device.getReleaseCycleNumber()) {
					selectedReleaseCycle = relNumber;
					numberFound = true;
					break;
				}
			}
		}

		Collections.reverse(availableReleaseCycleNumbersForSelectedDeviceType);
		
		// With no kept or newer cycle, the first entry of the reversed list is chosen; an empty
		// list leaves nothing to choose.
		if (!numberFound && !availableReleaseCycleNumbersForSelectedDeviceType.isEmpty()) {
			selectedReleaseCycle = availableReleaseCycleNumbersForSelectedDeviceType.get(0);
		}

		_deviceReleaseCycleNumberCombo.setInput(availableReleaseCycleNumbersForSelectedDeviceType);
		_deviceReleaseCycleNumberCombo.setSelection(new StructuredSelection(selectedReleaseCycle));
	}
	
	@Override
	public boolean isPageComplete() {
		// Within this class only checkProductCompatibility sets or clears the error message, so
		// completeness follows the compatibility check alone.
		if(getErrorMessage() == null){
			return true;
		}else{
			return false;
		}
	}
}
