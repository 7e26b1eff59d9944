package com.dravera.pas.device.gui.dialog.parts;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent;
import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.utils.DeviceVersionChangeValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * Device type page of the new device Wizard. Consists of combo boxes to select
 * the product family, sub-family, type and version of the device to be added,
 * a text box for the order number and a check-box to enable or disable SNTP
 * servers for this device.
 */

public class NewDeviceTypePage extends WizardPage
{
	private ProductFamilyComboListener          _productFamilyComboListener   = null;
	private ProductSubfamilyComboListener       _productSubfamilyComboListener= null;
	private ProductTypeComboListener            _productTypeComboListener     = null;
	private ProductOrderNumberListener          _productOrderNumberListener   = null;
	private SNTPButtonListener                  _sntpButtonListener           = null;
	private ComboViewer                         _productFamilyComboViewer;
	private ComboViewer                         _productSubfamilyComboViewer;
	private ComboViewer                         _productTypeComboViewer;
	private ComboViewer                         _deviceReleaseCycleNumberCombo;
	private Label                               _sntpLabel;
	private Button                              _sntpButton;
	private PilzTextComponent                   _orderNo            = null;
	private IDDFService                         _ddfService         = null;
	private IPasProject                         _pasProject;
	private WizardState                         _wizardState        = new WizardState();
	private List<String>	                    _deviceList	        = new ArrayList<>();
	private NewDeviceNamePage                   _deviceNamePage;
	private DialogMessageTuple                  _deviceTypeMessageTuple   = new DialogMessageTuple();

	/**
	 * Looks up the DDF service and stores the current project.
	 */
	public NewDeviceTypePage(final IPasProject pasProject)
	{
		super(Messages.Create_Device_DESCRIPTION);

		setDescription(Messages.Create_Device_DeviceType_DESCRIPTION);

		_ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

		this._pasProject = pasProject;
	}

	/**
	 * Stores the "Device Name" page so that it can be revalidated together
	 * with this page.
	 *
	 * @param deviceNamePage
	 */
	public void cache2ndPageReference(final NewDeviceNamePage deviceNamePage)
	{
		this._deviceNamePage = deviceNamePage;
	}


	@Override
	public boolean canFlipToNextPage()
	{
		return super.canFlipToNextPage();
	}
	@Override
	public void createControl(final Composite parent)
	{
		final Composite composite = new Composite(parent, SWT.NONE);

		final GridLayout layout = new GridLayout();
		layout.verticalSpacing   = 10;
		layout.horizontalSpacing = 10;
		layout.numColumns        = 2;
		composite.setLayout(layout);

		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		/* initialize, and connect the controls */
		createControls(composite);
		updateProductSubfamilyComboInput();
		updateOrderNumberTextFromProductType();
		updateReleaseCycleNumberComboFromForm();
		validateForm();
		addListeners();
		// The stored order number is written last, after the listeners are attached, so the modify
		// event runs ProductOrderNumberListener and pulls all combos to match the remembered
		// device; writing it earlier would leave the combos showing the first entries instead.
		_orderNo.setText(_wizardState._order);

		setControl(composite);
		setErrorMessage();
	}

	private void createControls(final Composite composite)
	{
		createProductFamilyControls(composite);
		createProductSubfamilyControls(composite);
		createProductTypeControls(composite);
		createProductVersionControls(composite);
		createOrderNumberControls(composite);
		createSNTPbox(composite);
	}

	/**
	 * @param deviceList
	 */
	public void setDeviceList(final List<String> deviceList)
	{
		this._deviceList.clear();
		this._deviceList.addAll(deviceList);
	}

	/*
	 * main combo box
	 */
	private void createProductFamilyControls(final Composite composite)
	{
		final Label productFamilyLabel = new Label(composite, SWT.LEFT);
		productFamilyLabel.setText(Messages.Device_Product_Family_LABEL);

		this._productFamilyComboViewer = new ComboViewer(composite, SWT.DROP_DOWN
				| SWT.BORDER | SWT.READ_ONLY);
		this._productFamilyComboViewer.setContentProvider(new ArrayContentProvider());

		setProductFamilyComboViewerInput();

		final GridDataFactory gdf = GridDataFactory.fillDefaults().grab(false,
				false).align(SWT.BEGINNING, SWT.CENTER).hint(getComboBoxSize(), 0);

		gdf.applyTo(this._productFamilyComboViewer.getControl());
	}

	/**
	 * Width is the base of 200 plus ten percent, giving 220 pixels as the width hint for every
	 * combo.
	 */
	private int getComboBoxSize()
	{
		final int width = 200;
		return (int) (width + 0.1*width);
	}
	@Override
	public void setVisible( boolean visible ){
		super.setVisible(visible);

		if(visible){
			validateForm();
		}
	}

	/**
	 * update family combo box model
	 */
	private void setProductFamilyComboViewerInput()
	{
		// Families are sorted and then reversed, so the combo lists them in descending
		// alphabetical order.
		final List<String> productFamilies = getProductFamilyList(_deviceList);
		Collections.sort(productFamilies);
		Collections.reverse(productFamilies);
		this._productFamilyComboViewer.setInput(productFamilies);
	}

	/**
	 * get the device class of each product family
	 * used to populate the product family combo box
	 *
	 * @param deviceList  list of allowed device order numbers
	 * @return a list of unique device family names
	 */
	private List<String>getProductFamilyList(final List<String> deviceList)
	{
		final List<String> productFamilies = new ArrayList<>();
		for(String allowedDevice : deviceList){
			final String productClass   = this._ddfService.getProductClass(allowedDevice);
			final String deviceClass    = this._ddfService.getDeviceClassFromProductClass(productClass);

			// Duplicates are detected case-insensitively, so the first spelling met for a device
			// class is the one kept.
			boolean addFamilyProduct    = true;
			for(final String family : productFamilies){
				if(family.equalsIgnoreCase(deviceClass)){
					addFamilyProduct    = false;
					break;
				}
			}

			if(addFamilyProduct){
				productFamilies.add(deviceClass);
			}
		}

		return productFamilies;
	}
	/*
	 * Second combo box
	 */
	private void createProductSubfamilyControls(final Composite composite)
	{
		final Label subFamilyLabel = new Label(composite, SWT.LEFT);
		subFamilyLabel.setText(Messages.Device_Product_Subfamily_LABEL);

		this._productSubfamilyComboViewer = new ComboViewer(composite,
				SWT.DROP_DOWN | SWT.BORDER | SWT.READ_ONLY);

		this._productSubfamilyComboViewer.setContentProvider(new ArrayContentProvider());

		updateProductSubfamilyComboInput();

		final GridDataFactory gdf = GridDataFactory.fillDefaults().grab(false,
				false).align(SWT.BEGINNING, SWT.CENTER).hint(getComboBoxSize(), 0);

		gdf.applyTo(this._productSubfamilyComboViewer.getControl());
	}
	/*
	 *  Third combo box
	 */
	private void createProductTypeControls(final Composite composite)
	{
		final Label productTypeLabel = new Label(composite, SWT.LEFT);
		productTypeLabel.setText(Messages.Create_Device_DeviceType_LABEL);
		this._productTypeComboViewer = new ComboViewer(composite, SWT.DROP_DOWN
				| SWT.BORDER | SWT.READ_ONLY);
		this._productTypeComboViewer.setContentProvider(new ArrayContentProvider());
		this._productTypeComboViewer.setLabelProvider(new LabelProvider()
		{
			@Override
			public String getText(final Object element)
			{
				return NewDeviceTypePage.this._ddfService.getProductType((String)element);
			}
		});

		setProductTypeViewerInput();

		final GridDataFactory gdf = GridDataFactory.fillDefaults().grab(false,
				false).align(SWT.BEGINNING, SWT.CENTER).hint(getComboBoxSize(), 0);

		gdf.applyTo(this._productTypeComboViewer.getControl());
	}

	private void setProductTypeViewerInput()
	{
		updateProductTypeComboInput();
	}
	/*
	 * fourth combo box
	 */
	private void createProductVersionControls(final Composite composite)
	{
		final Label versionLabel = new Label(composite, SWT.LEFT);
		versionLabel.setText(Messages.Device_Version_LABEL);
		this._deviceReleaseCycleNumberCombo = new ComboViewer(composite, SWT.DROP_DOWN
				| SWT.BORDER | SWT.READ_ONLY);
		this._deviceReleaseCycleNumberCombo.setContentProvider(new ArrayContentProvider());
		this._deviceReleaseCycleNumberCombo.setLabelProvider( new LabelProvider(){
			@Override
			public String getText(final Object element) {

				final String orderNumber = getOrderNumber();
				final Integer  releaseCycleNumber = (Integer)element;

				// Without a selected order number the version entries are labelled "-".
				String firmwareVersion = "-";
				if(!orderNumber.isEmpty()){
					firmwareVersion = NewDeviceTypePage.this._ddfService.getFirmwareVersion(orderNumber, releaseCycleNumber);
				}
				
				return firmwareVersion;
			}
		});
		final GridDataFactory gdf = GridDataFactory.fillDefaults().grab(false,
				false).align(SWT.BEGINNING, SWT.CENTER).hint(getComboBoxSize(), 0);

		gdf.applyTo(this._deviceReleaseCycleNumberCombo.getControl());
	}
	/*
	 * 5th field
	 */
	private void createOrderNumberControls(final Composite composite)
	{
		final Label orderNoLabel = new Label(composite, SWT.LEFT);
		orderNoLabel.setText(Messages.Device_Order_No_LABEL);

		this._orderNo = new PilzTextComponent(composite, SWT.BORDER);
		this._orderNo.addValidationRules(new OrderNumberValidator());
		// The text limit equals the length of a six-character sample, so at most six characters
		// can be typed.
		this._orderNo.getTextComponent().setTextLimit("123456".length());
	}
	/*
	 * last check box
	 */
	private void createSNTPbox(final Composite composite)
	{
		this._sntpLabel = new Label(composite, SWT.LEFT);
		this._sntpLabel.setText(Messages.Set_SNTP_Server );
		this._sntpButton = new Button(composite, SWT.CHECK);
		this._sntpButton.setSelection(false);
		this._sntpButton.setData("name", "SNTP-Toggle");
	}

	/**
	 * checks whether the order number input field is valid or not by comparing
	 * it with a list containing all the available order numbers
	 */
	private class OrderNumberValidator implements ITextBoxValidationRules
	{
		/**
		 * try to convert the text to an integer. Logs the
		 * NumberFormatException if it isn't a number - in which case return
		 * false.
		 *
		 * @param input
		 * @param errorMessage
		 * @return true if the input is an integer
		 */
		private boolean isInt(final String input, final String errorMessage)
		{
			try{
				Integer.parseInt(input);
				return true;
			}
			catch(final NumberFormatException nfe){
				ExceptionLogger.handledException(errorMessage, nfe);
			}

			return false;
		}
		@Override
		public IStatus validate(final String input)
		{
			// The message names both the typed input and the order number currently selected in
			// the type combo.
			final String currentValidOrderNumber = getOrderNumber();
			final String errorMessage = NLS.bind(Messages.ChangeDeviceWizard_ERROR_UnsupportedOrderNumber,input, currentValidOrderNumber);
			final String className    = PilzTextComponent.class.getCanonicalName();

			final List<String> inputList = NewDeviceTypePage.this._ddfService
					.getAllOrderNumbers();

			// The input must parse as an int and appear in the service's list of all order
			// numbers; any other input yields a WARNING, never an ERROR, so it does not block the
			// page by itself.
			if (isInt(input, errorMessage) && inputList.contains(input)){
				return new Status(IStatus.OK, className, "");
			}

			return new Status( IStatus.WARNING, className, errorMessage);
		}

	}

	private void addListeners()
	{
		this._productFamilyComboListener = new ProductFamilyComboListener();
		this._productFamilyComboViewer.addSelectionChangedListener(this._productFamilyComboListener);

		this._productSubfamilyComboListener = new ProductSubfamilyComboListener();
		this._productSubfamilyComboViewer.addSelectionChangedListener(this._productSubfamilyComboListener);

		this._productTypeComboListener = new ProductTypeComboListener();

		this._productTypeComboViewer.addSelectionChangedListener(this._productTypeComboListener);

		this._productOrderNumberListener = new ProductOrderNumberListener();
		this._orderNo.addListener(SWT.Modify, this._productOrderNumberListener);

		this._sntpButtonListener = new SNTPButtonListener();
		this._sntpButton.addSelectionListener(this._sntpButtonListener);

	}

	private void updateProductSubfamilyComboInput()
	{
		// The subfamily list is derived from the visible family text, not the viewer selection, so
		// setText calls on the family combo also drive this lookup.
		final String deviceClass   = this._productFamilyComboViewer.getCombo().getText();

		final List<String> subFamilies = this._ddfService.getPerformanceClassFromDeviceClass(deviceClass);
		// The list returned by the service is sorted in place ascending, and the first subfamily
		// is then preselected.
		subFamilies.sort(Comparator.comparing(String::toString));
		this._productSubfamilyComboViewer.setInput(subFamilies);

		this._productSubfamilyComboViewer.getCombo().setVisible(true);
		final int select = 0;
		this._productSubfamilyComboViewer.getCombo().select(select);
	}

	private void updateProductTypeComboInput()
	{
		// The first product type is always preselected after refilling, so getOrderNumber returns
		// a value whenever the list is not empty.
		this._productTypeComboViewer.refresh();

		final String deviceClass   = this._productFamilyComboViewer.getCombo().getText();
		final String subClass      = this._productSubfamilyComboViewer.getCombo().getText();

		final List<String> productTypeList = this._ddfService.getProductTypeFromDeviceClassAndPerformanceClass(deviceClass, subClass);
		this._productTypeComboViewer.setInput(productTypeList);

		final int index = 0; /* select first item */
		this._productTypeComboViewer.getCombo().select(index);
	}

	/**
	 * update device version combobox contents using
	 * information retrieved from the DDF service
	 */
	private void updateReleaseCycleNumberComboFromForm()
	{
		final String orderNumber  = getOrderNumber();

		updateReleaseCycleNumberComboFromOrderNumber(orderNumber);
	}
	/**
	 * update order number based on what combos are set in the form
	 */
	private void updateOrderNumberTextFromProductType()
	{
		this._orderNo.setText(getOrderNumber());

		validateForm();
	}

	/**
	 * get the order number corresponding to the current selection in combo 3
	 *
	 * @return the selected order number, or an empty string
	 */
	public String getOrderNumber()
	{
		// Returns an empty string when no product type is selected, for example when the type list
		// is empty.
		String ORDER_NUMBER = "";
		final IStructuredSelection selection = (IStructuredSelection)this._productTypeComboViewer.getSelection();

		if(selection != null && !selection.isEmpty()){
			ORDER_NUMBER = (String)selection.getFirstElement();
		}

		return ORDER_NUMBER;
	}

	/**
	 * get the subfamily selection based on what is selected in combo 2
	 *
	 * @return the selected subfamily, or an empty string
	 */
	public String getSubFamilySelection()
	{
		String subFamily = "";
		final IStructuredSelection selection = (IStructuredSelection)this._productSubfamilyComboViewer.getSelection();

		if(selection != null && !selection.isEmpty()){
			subFamily = (String)selection.getFirstElement();
		}

		return subFamily;
	}

	/**
	 * get the device's release cycle number that is selected in the combo
	 *
	 * @return the selected release cycle number, or 0
	 */
	public Integer getReleaseCycleNumber()
	{
		final Object firstElement = ((IStructuredSelection)this._deviceReleaseCycleNumberCombo.getSelection()).getFirstElement();
		// A missing selection yields 0 rather than null.
		final Integer releaseCycleNumber = firstElement == null ? 0 : (Integer) firstElement;

		return releaseCycleNumber;
	}


	/**
	 * Listens for changes in the product family combo box.
	 * Other combo boxes that are visible to the user have to be updated every time
	 * this selection event occurs.
	 */
	private final class ProductFamilyComboListener implements ISelectionChangedListener
	{
		@Override
		public void selectionChanged(final SelectionChangedEvent event)
		{
			// Listeners are detached while the dependent combos are refilled so each programmatic
			// change does not fire its own listener and rebuild the same combos again; they are
			// reattached in reverse order before the final validation.
			NewDeviceTypePage.this._productTypeComboViewer.removeSelectionChangedListener(NewDeviceTypePage.this._productTypeComboListener);
			NewDeviceTypePage.this._productSubfamilyComboViewer.removeSelectionChangedListener(NewDeviceTypePage.this._productSubfamilyComboListener);
			NewDeviceTypePage.this._orderNo.removeListener(SWT.Modify,NewDeviceTypePage.this._productOrderNumberListener);

			updateProductSubfamilyComboInput();
			updateProductTypeComboInput();
			updateReleaseCycleNumberComboFromForm();
			updateOrderNumberTextFromProductType();

			NewDeviceTypePage.this._orderNo.addListener(SWT.Modify, NewDeviceTypePage.this._productOrderNumberListener);
			NewDeviceTypePage.this._productSubfamilyComboViewer.addSelectionChangedListener(NewDeviceTypePage.this._productSubfamilyComboListener);
			NewDeviceTypePage.this._productTypeComboViewer.addSelectionChangedListener(NewDeviceTypePage.this._productTypeComboListener);

			validateForm();
		}
	}

	/**
	 * Listens for changes in the product subfamily combo box.
	 * Product type combo must be refreshed.
	 */
	private final class ProductSubfamilyComboListener implements ISelectionChangedListener
	{
		@Override
		public void selectionChanged(final SelectionChangedEvent event)
		{
			NewDeviceTypePage.this._productTypeComboViewer.removeSelectionChangedListener(NewDeviceTypePage.this._productTypeComboListener);

			NewDeviceTypePage.this._orderNo.removeListener(SWT.Modify,NewDeviceTypePage.this._productOrderNumberListener);

			updateProductTypeComboInput();
			updateReleaseCycleNumberComboFromForm();
			updateOrderNumberTextFromProductType();

			NewDeviceTypePage.this._orderNo.addListener(SWT.Modify, NewDeviceTypePage.this._productOrderNumberListener);
			NewDeviceTypePage.this._productTypeComboViewer.addSelectionChangedListener(NewDeviceTypePage.this._productTypeComboListener);

			validateForm();
		}
	}

	/**
	 * Listens for changes in the product type combo box.
	 */
	private final class ProductTypeComboListener implements ISelectionChangedListener
	{
		@Override
		public void selectionChanged(final SelectionChangedEvent event)
		{
			// Only the order number listener is detached here; the release cycle combo is rebuilt
			// while detached, and the listener is reattached before the order text is updated, so
			// the modify event from updateOrderNumberTextFromProductType does run the order number
			// handler.
			NewDeviceTypePage.this._orderNo.removeListener(SWT.Modify, NewDeviceTypePage.this._productOrderNumberListener);

			updateReleaseCycleNumberComboFromForm();

			NewDeviceTypePage.this._orderNo.addListener(SWT.Modify, NewDeviceTypePage.this._productOrderNumberListener);

			updateOrderNumberTextFromProductType();

			validateForm();
		}
	}

	/**
	 * Listens for changes to the device order number text box
	 *
	 */
	private class ProductOrderNumberListener implements Listener
	{
		/**
		 * Updates the combo boxes from a valid order number, otherwise shows
		 * the validation message.
		 */
		@Override
		public void handleEvent(final Event event)
		{
			// The event data is expected to carry the IStatus produced by OrderNumberValidator;
			// the switch assumes it is never null.
			final IStatus result = (IStatus)event.data;

			switch( result.getSeverity() ){
			case IStatus.OK:

				// All combo listeners and this listener itself are detached before the combos are
				// driven from the typed order number, otherwise each setText or setSelection would
				// fire a listener that rewrites the order number text and triggers this handler
				// recursively.
				NewDeviceTypePage.this._productTypeComboViewer.removeSelectionChangedListener(NewDeviceTypePage.this._productTypeComboListener);
				NewDeviceTypePage.this._productFamilyComboViewer.removeSelectionChangedListener(NewDeviceTypePage.this._productFamilyComboListener);
				NewDeviceTypePage.this._productSubfamilyComboViewer.removeSelectionChangedListener(NewDeviceTypePage.this._productSubfamilyComboListener);
				NewDeviceTypePage.this._orderNo.removeListener(SWT.Modify,NewDeviceTypePage.this._productOrderNumberListener);

				// Order matters: family is set first because the subfamily list is looked up from
				// the family text, and the type list from family plus subfamily text.
				updateProductFamilyFromOrderNo(NewDeviceTypePage.this._orderNo.getText());
				updateProductSubfamilyFromOrderNo(NewDeviceTypePage.this._orderNo.getText());
				updateProductTypeFromOrderNo(NewDeviceTypePage.this._orderNo.getText());
				updateReleaseCycleNumberComboFromOrderNumber(NewDeviceTypePage.this._orderNo.getText());

				NewDeviceTypePage.this._orderNo.addListener(SWT.Modify, NewDeviceTypePage.this._productOrderNumberListener);
				NewDeviceTypePage.this._productSubfamilyComboViewer.addSelectionChangedListener(NewDeviceTypePage.this._productSubfamilyComboListener);
				NewDeviceTypePage.this._productFamilyComboViewer.addSelectionChangedListener(NewDeviceTypePage.this._productFamilyComboListener);
				NewDeviceTypePage.this._productTypeComboViewer.addSelectionChangedListener(NewDeviceTypePage.this._productTypeComboListener);

				// A valid order number clears any previous warning so setErrorMessage falls
				// through to the name page, SNTP or default message.
				NewDeviceTypePage.this._deviceTypeMessageTuple.message = null;
				setErrorMessage();
				break;
			case IStatus.CANCEL:
			case IStatus.ERROR:
			case IStatus.INFO:
			case IStatus.WARNING:

				NewDeviceTypePage.this._deviceTypeMessageTuple.message = result.getMessage();
				NewDeviceTypePage.this._deviceTypeMessageTuple.code    = DialogMessageTuple.severityToMessageType(result.getSeverity());
				setErrorMessage();
				break;
			}

			validateForm();
		}
	}

	/**
	 * Listens for changes to the SNTP check button.
	 *
	 */
	private final class SNTPButtonListener implements SelectionListener
	{
		@Override
		public void widgetSelected(final SelectionEvent e)
		{
			validateForm();
		}
		@Override
		public void widgetDefaultSelected(final SelectionEvent e)
		{
			validateForm();
		}
	}

	/**
	 * Add the available device version numbers to the release cycle number combo
	 *
	 * @param orderNumber
	 *            - the order number of the currently selected device
	 */
	private void updateReleaseCycleNumberComboFromOrderNumber(final String orderNumber)
	{
		final List<Integer> releaseCycleNumbers = this._ddfService.getAvailableReleaseCycleNumbers(orderNumber);

		// When the service returns no release cycle numbers the combo keeps its previous input and
		// selection.
		if(!releaseCycleNumbers.isEmpty()){
			DeviceVersionChangeValidator.validReleaseCycleNumbers(releaseCycleNumbers, this._productTypeComboViewer.getCombo().getText());
			// The list is reversed so that, after selecting index 0, the last entry returned by
			// the service is preselected.
			Collections.reverse(releaseCycleNumbers);
			int latest              = 0;

			this._deviceReleaseCycleNumberCombo.setInput(releaseCycleNumbers);
			this._deviceReleaseCycleNumberCombo.getCombo().select(latest);
		}
	}

	/**
	 * determine the family depending on the order number
	 *
	 * @param theOrderNo
	 */
	private void updateProductFamilyFromOrderNo(final String theOrderNo)
	{
		final String productClass   = this._ddfService.getProductClass(theOrderNo);
		final String deviceClass    = this._ddfService.getDeviceClassFromProductClass(productClass);

		this._productFamilyComboViewer.getCombo().setText(deviceClass);
	}

	/**
	 * determine the device type corresponding to the order number
	 *
	 * @param theOrderNo
	 */
	private void updateProductTypeFromOrderNo(final String theOrderNo)
	{
		updateProductTypeComboInput();

		// The selection is set without revealing it, and the combo text is also set to the order
		// number.
		this._productTypeComboViewer.setSelection(new StructuredSelection(theOrderNo),false);
		this._productTypeComboViewer.getCombo().setText(theOrderNo);
	}

	@Override
	public boolean isPageComplete()
	{
		// Only an ERROR code blocks the page; WARNING and INFORMATION still allow finishing or
		// moving on.
		if(this._deviceTypeMessageTuple.code != IMessageProvider.ERROR){
			return true;
		}

		return false;
	}

	/**
	 * determine the subfamily corresponding to the order number
	 *
	 * @param theOrderNo
	 */
	private void updateProductSubfamilyFromOrderNo(final String theOrderNo)
	{
		final String subfamily = this._ddfService.getPerformanceClassFromOrderNumber(theOrderNo);

		// The subfamily combo is refilled from the family text before its text is set, because
		// refilling resets the selection to the first entry.
		updateProductSubfamilyComboInput();

		this._productSubfamilyComboViewer.getCombo().setText(subfamily);
		this._productSubfamilyComboViewer.getCombo().setVisible(true);
	}

	/**
	 * Revalidates the device name page and this page, then updates the
	 * wizard buttons.
	 *
	 * WARNING: never call this method within the constructor of this object,
	 * it references "_deviceNamePage", which is set later.
	 */
	private void validateForm()
	{
		// The name page is revalidated first so setErrorMessage can read its current completion
		// state.
		this._deviceNamePage.triggerRevalidation();
		checkProductCompatibility();
		setErrorMessage();

		// Buttons are only updated once the wizard container shows a page; during createControl
		// the container may not yet have a current page.
		final IWizardPage page = getWizard().getContainer().getCurrentPage();

		if( page != null){
			getWizard().getContainer().updateButtons();
		}
	}

	/**
	 * Verify that the selected product type is compatible with the devices
	 * already in the project. The order number is determined from the product
	 * type, and its product class is checked against the project devices.
	 *
	 * If the user selects a compatible device after having selected an
	 * incompatible one - the error message must disappear.
	 */
	private void checkProductCompatibility()
	{
		final String productType = this._productTypeComboViewer.getCombo().getText();
		final String orderNo = this._ddfService.getOrderNumberFromProductType(productType);
		final String productClass = this._ddfService.getProductClass(orderNo);

		final List<Device> devices = DeviceModelUtils.getDevicesFromProject(this._pasProject.getModel());
		// The third argument is passed as null to the compatibility check.
		if( !DeviceModelUtils.isCompatible(
			productClass, devices, null) )
		{
			this._deviceTypeMessageTuple.message = Messages.SELECTED_PRODUCT_INCOMPATIBLE_ERROR;
			this._deviceTypeMessageTuple.code    = IMessageProvider.ERROR;
		}
		else if (this._deviceTypeMessageTuple.code != IMessageProvider.WARNING){
			this._deviceTypeMessageTuple.message = null;
		}
	}

	/**
	 * Update the message line of the page depending on which values in the form
	 * have been changed.
	 */
	private void setErrorMessage()
	{
		// This check runs on every message update and overrides the code and message, so the head
		// module limit error wins over any earlier message; the shown count is the current number
		// plus the device being added.
		if(DeviceModelUtils.isMaxLimitOfHeadModules( this._pasProject.getModel(), getOrderNumber())){
			this._deviceTypeMessageTuple.code = IMessageProvider.ERROR;
			this._deviceTypeMessageTuple.message = NLS.bind(
					Messages.MAX_NUMBER_DEVICES_REACHED_ERR,
					DeviceModelUtils.getMaximumNumberOfHeadModules(),
					DeviceModelUtils.getNumHeadModulesFromProject(this._pasProject.getModel())+1);
		}

		if(this._deviceTypeMessageTuple.message != null){
			setMessage(this._deviceTypeMessageTuple.message, this._deviceTypeMessageTuple.code);
		}
		else if( !this._deviceNamePage.isPageComplete()){
			setMessage(this._deviceNamePage.getValidationError(),IMessageProvider.WARNING);
			this._deviceTypeMessageTuple.message = null;
			this._deviceTypeMessageTuple.code    = IMessageProvider.INFORMATION;
		}
		else if (this._sntpButton.getSelection()){
			this._deviceTypeMessageTuple.code = IMessageProvider.INFORMATION;
			setMessage(Messages.Create_Device_SNTP_Server_INFO,IMessageProvider.INFORMATION);
		}
		else{
			this._deviceTypeMessageTuple.code = IMessageProvider.INFORMATION;
			setMessage(Messages.Create_Device_DeviceType_DESCRIPTION,IMessageProvider.INFORMATION);
		}
	}

	/**
	 * @return The index of the product family combo box selection
	 */
	public int getSelectedFamilyIndex()
	{
		if(this._productFamilyComboViewer != null && !this._productFamilyComboViewer.getControl().isDisposed()){
			return this._productFamilyComboViewer.getCombo().getSelectionIndex();
		}

		return 0;
	}

	/**
	 * @return The index of the product sub-family combo box selection
	 */
	public int getSelectedSubFamilyIndex()
	{
		if(this._productSubfamilyComboViewer != null && !this._productSubfamilyComboViewer.getControl().isDisposed() &&
				this._productSubfamilyComboViewer.getControl().isEnabled()){
			return this._productSubfamilyComboViewer.getCombo().getSelectionIndex();
		}

		// UNUSED is returned when the subfamily combo is missing, disposed or disabled, so callers
		// can tell that no subfamily index applies.
		return WizardState.UNUSED;
	}

	/**
	 * @return The index of the device type combo selection
	 */
	public int getSelectedTypeIndex()
	{
		if(this._productTypeComboViewer != null && !this._productTypeComboViewer.getCombo().isDisposed()){
			return this._productTypeComboViewer.getCombo().getSelectionIndex();
		}

		return 0;
	}

	/**
	 * @return The index of the device version (release cycle number) combo selection
	 */
	public int getDeviceReleaseCycleNumberIndex()
	{
		if(this._deviceReleaseCycleNumberCombo != null && !this._deviceReleaseCycleNumberCombo.getCombo().isDisposed()){
			final int selectionIndex =  this._deviceReleaseCycleNumberCombo.getCombo().getSelectionIndex();
			// A combo with no selection reports -1, which is mapped to 0.
			return selectionIndex < 0 ? 0 : selectionIndex;
		}

		return 0;
	}

	/**
	 * @return True if the SNTP button is selected and False otherwise
	 */
	public boolean getSNTPValue()
	{
		return this._sntpButton.getSelection();
	}

	/**
	 * Tell the page that this device has been added so that the
	 * "last created device" can be reused the next time this page is presented
	 * to the user.
	 */
	public void saveLastCreatedDevice()
	{
		this._wizardState.saveLastState();
	}

	/**
	 * Allows the state information from one page refresh to the other to be
	 * remembered.
	 */
	public class WizardState
	{
		/**
		 * Used when the dialog settings hold no order number from an earlier run.
		 */
		private static final String DEFAULT_DEVICE  = "312071";
		private static final String ORDER_NUMBER    = "NewDeviceWizard.SSPDevice.ORDER";

		public static final int UNUSED              = -999;

		private String _order;

		/**
		 * Try to load the last device the user added. If no device was
		 * stored then use a default value.
		 */
		public WizardState()
		{
			// The remembered order number comes from the plugin's dialog settings under the
			// ORDER_NUMBER key written by saveLastState.
			final String orderNumber = DeviceGUIPlugin.getDefault().getDialogSettings().get(ORDER_NUMBER);

			this._order       = orderNumber == null ? DEFAULT_DEVICE : orderNumber;
		}

		/**
		 * Stores the currently selected order number.
		 */
		private void saveLastState()
		{
			// Saves whatever the type combo currently selects, which is an empty string if nothing
			// is selected.
			DeviceGUIPlugin.getDefault().getDialogSettings().put(ORDER_NUMBER, NewDeviceTypePage.this.getOrderNumber() );
		}
	}

}
