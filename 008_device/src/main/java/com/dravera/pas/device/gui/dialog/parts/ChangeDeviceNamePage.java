/*
 * Lets the user edit a device's name, IP address, subnet mask, gateway and serial number, for a
 * device whose order number comes from ChangeDeviceVersionPage. It keeps two DeviceCreationBean
 * snapshots: one used when the IDDFService reports the order number as a PC, one used for all
 * others. Modify listeners on each field record or clear an error in _errorManager under the
 * field's label and copy the entered value into a snapshot. After each change, updatePage shows
 * the highest-priority error here and on the version page and sets page completion. createControl
 * must run before setVisible, because setVisible uses the widgets it builds.
 */
package com.dravera.pas.device.gui.dialog.parts;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent;
import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponentSpanning;
import com.dravera.pas.device.gui.dialog.validation.CommonRenamingValidationRule;
import com.dravera.pas.device.gui.dialog.validation.CommonValidationRule;
import com.dravera.pas.device.gui.dialog.validation.DeviceNameValidationRule;
import com.dravera.pas.device.gui.dialog.validation.PASPCNameValidationRule;
import com.dravera.pas.device.gui.dialog.validation.SubnetModifyListener;
import com.dravera.pas.device.gui.dialog.validation.ValidateDeviceSerialNumber;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.IPAddressUtils;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * display new device name and device IP 
 */
public class ChangeDeviceNamePage extends WizardPage 
	{
	private PilzTextComponentSpanning _deviceNameTextField = null;
	private IPAddressComponent _ipAddressTextBox = null;
	private IPAddressComponent _subnetMaskTextBox = null ;
	private IPAddressComponent _gatewayAddressTextBox = null ;
	private PilzTextComponent _serialNoTextField = null ;
	/**
	 * Supplies the order number that decides PC or PMI handling, and receives this page's error
	 * message so it shows there too.
	 */
	private final ChangeDeviceVersionPage _changeDeviceVersionPage;
	private Label _serialNoLabel;
	private Device _device;
	/**
	 * Maps a field's label text to that field's current error message; put replaces an earlier
	 * entry, so each field has at most one, and an empty map means the page is complete.
	 */
	private Map<Object, String> _errorManager;
	/**
	 * Values shown when the order number is a PC; it starts with the device's name and addresses
	 * but an empty serial number.
	 */
	private DeviceCreationBean _pcInfo;
	/**
	 * Values shown for any other order number, starting from all the device's current values
	 * including its serial number.
	 */
	private DeviceCreationBean _genInfo;

	
	/**
	 * Constructor 
	 * @param pageName
	 * @param changeDeviceVersionPage
	 * @param device
	 */
	public ChangeDeviceNamePage(String pageName,ChangeDeviceVersionPage changeDeviceVersionPage, Device device)
		{
		super(pageName);
		_device = device;
		_changeDeviceVersionPage = changeDeviceVersionPage;
		// The 1 is IMessageProvider.INFORMATION, so the description appears as an information
		// message.
		setMessage(Messages.ChangeDeviceWizard_LABEL_Title_Description,1);
		_errorManager = new HashMap<Object, String>();
		_pcInfo = new DeviceCreationBean();
		_pcInfo.setName(_device.getName());
		_pcInfo.setIpaddr(_device.getIpAddress());
		_pcInfo.setSubnetMask(_device.getSubnetMask());
		_pcInfo.setGatewayAddr(_device.getGatewayAddress());
		_pcInfo.setSerialNo("");
		
		_genInfo = new DeviceCreationBean();
		_genInfo.setName(_device.getName());
		_genInfo.setIpaddr(_device.getIpAddress());
		_genInfo.setSubnetMask(_device.getSubnetMask());
		_genInfo.setGatewayAddr(_device.getGatewayAddress());
		_genInfo.setSerialNo(_device.getSerialNo());
		// With the error map still empty, this clears both error messages and marks the page
		// complete.
		updatePage();
		}

	@Override
	public void setVisible (boolean visible) 
		{
		// Runs on both show and hide and reads the order number again each time, so a change made
		// on the version page takes effect here.
		super.setVisible (visible);
		boolean isPasPC = isPC();
		boolean isPMI = isPMI();
		// PC and PMI order numbers share the PASPC naming rule; all other order numbers get the
		// general device-name rule.
		applyValidatorToTextFieldDependingOnType(isPasPC || isPMI);
		// The serial number row is hidden for PCs, whose snapshot holds an empty serial.
		_serialNoTextField.setVisible(!isPasPC);
		_serialNoLabel.setVisible(!isPasPC);
		// Refills every field from the snapshot of the current type, so values typed under one
		// type survive switching to the other type and back.
		if (isPasPC)
			{
			_deviceNameTextField.setText(_pcInfo.getName());
			_ipAddressTextBox.setIPAddress(_pcInfo.getIpaddr());
			_serialNoTextField.setText("");
			_subnetMaskTextBox.setIPAddress(_pcInfo.getSubnetMask());
			_gatewayAddressTextBox.setIPAddress(_pcInfo.getGatewayAddr());
			}
		else
			{
			_deviceNameTextField.setText(_genInfo.getName());
			_ipAddressTextBox.setIPAddress(_genInfo.getIpaddr());
			_serialNoTextField.setText(_genInfo.getSerialNo());
			_subnetMaskTextBox.setIPAddress(_genInfo.getSubnetMask());
			_gatewayAddressTextBox.setIPAddress(_genInfo.getGatewayAddr());
			}
		}
	
	/**
	 * checks if the current order number is a PC
	 * @return true if the order number is a PC
	 */
	private boolean isPC()
		{
		// The service is looked up on each call, and the answer depends on whatever order number
		// the version page holds at that moment.
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService (IDDFService.class);
		return ddfService.isPC(_changeDeviceVersionPage.getOrderNumber());	
		}
	
	/**
	 * checks if the current order number is a PMI device
	 * @return true if the order number is a PMI device
	 */
	private boolean isPMI()
		{
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService (IDDFService.class);
		return ddfService.isPMIDevice (_changeDeviceVersionPage.getOrderNumber());	
		}
	
	/**
	 * Creates the actual control
	 */
	@Override
	public void createControl (Composite parent) 
		{	
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 11;
		layout.horizontalSpacing = 12;
		// Two columns: each create method adds its label in the first column and its input in the
		// second.
		layout.numColumns = 2;
		composite.setLayout(layout);	
		createDeviceNameComposite (composite);		
		createDeviceIPComposite(composite);
		createDeviceSubnetMaskComposite(composite);
		createDeviceGatewayComposite(composite);
		createSerialNumberComposite(composite);
		// These refill the fields from the Device itself; at this point the snapshots hold the
		// same values, except the PC snapshot's empty serial.
		updateDeviceNameTextField();
		updateIpAddressField();
		updateSerialNoField();
		updateSubnetMaskAddressField();
		updateGatewayIpAddressField();
		setControl(composite);	
		}
	
	
	
	/**
	 * applies validator to the Device Name text field depending on context of use
	 *  @param is1131withHyphen
	 */
	private void applyValidatorToTextFieldDependingOnType(boolean is1131withHyphen)
		{
		// The rules are added to the field one after another; the renaming rule receives the
		// device's project model together with the original name.
		_deviceNameTextField.addValidationRules(new CommonValidationRule());
		IPasProject pasProject =  PlatformLogicPlugin.getProjectManager().getPasProject(_device);
		_deviceNameTextField.addValidationRules(new CommonRenamingValidationRule(pasProject.getModel(), _device.getName()));
		if(is1131withHyphen)
			{
			_deviceNameTextField.addValidationRules(new PASPCNameValidationRule(_device.getName()));
			}
		else	
			{
			_deviceNameTextField.addValidationRules(new DeviceNameValidationRule(_device.getName()));
			}
	        // The text component delivers its validation result as an IStatus in event.data; an OK
	        // status clears the name error, and any other status records its message.
	        _deviceNameTextField.addListener(SWT.Modify, new Listener()
	        	{
	            //An Event will be generated to display the actual state of the TextField
	            @Override
				public void handleEvent(Event event)
	            	{
                    IStatus status = (IStatus)event.data;
                    if (status.getSeverity() == IStatus.OK) 
                    	{
                    	_errorManager.remove(Messages.Device_Name_LABEL);
                    	}
                    else
                    	{
                    	_errorManager.put(Messages.Device_Name_LABEL, status.getMessage());
                    	}
                    // The typed name goes only to the snapshot of the current type, so the other
                    // type keeps its own name.
                    if (isPC())
                    	{
                    	_pcInfo.setName (getDeviceName());
                    	}
                    else
                    	{
                    	_genInfo.setName (getDeviceName());
                    	}
                    updatePage();
	            	}
	        	});		
		}
	
	private void updateDeviceNameTextField()
		{
		_deviceNameTextField.setText(_device.getName());
		}
	
	private void updateIpAddressField()
		{
		// toArray converts the device's address string into the String array that setIPAddress
		// takes.
		String[] ipAddressArray = _ipAddressTextBox.toArray(_device.getIpAddress());
		_ipAddressTextBox.setIPAddress(ipAddressArray);
		}

	private void updateGatewayIpAddressField()
		{
		String[] gatewayIpAddressArray = _ipAddressTextBox.toArray(_device.getGatewayAddress());
		_gatewayAddressTextBox.setIPAddress(gatewayIpAddressArray);
		}

	private void updateSubnetMaskAddressField()
		{
		String[] subnetAddressArray = _ipAddressTextBox.toArray(_device.getSubnetMask());
		_subnetMaskTextBox.setIPAddress(subnetAddressArray);
		}
	
	
	private void updateSerialNoField()
		{
		_serialNoTextField.setText(_device.getSerialNo());
		}
	
	private void createDeviceNameComposite(Composite composite)
		{

		Label deviceLabel = new Label(composite, SWT.LEFT);
		deviceLabel.setText(Messages.Device_Name_LABEL);
		_deviceNameTextField = new PilzTextComponentSpanning(composite, SWT.BORDER);
		_deviceNameTextField.setFocus();
		}
	
	private void createDeviceIPComposite(Composite composite)
		{
		Label deviceLabel = new Label(composite, SWT.LEFT);
		deviceLabel.setText(Messages.Device_IP_Address_LABEL);
		_ipAddressTextBox = new IPAddressComponent(composite, SWT.BORDER );
		// The initial address parts come from the snapshot chosen by the current order number.
		DeviceCreationBean info = isPC() ? _pcInfo : _genInfo;
		_ipAddressTextBox.createIPTextBox(_ipAddressTextBox.toArray(info.getIpaddr()));
		 // The shared listener records or clears the error under this label, then setData stores
		 // the composed address only in the snapshot of the current type.
		 _ipAddressTextBox.addListener (SWT.Modify, new IPAddressModifyListener(Messages.Device_IP_Address_LABEL)
		 	{
			@Override
			public void setData()
			 	{
				if(isPC())
					{
					_pcInfo.setIpaddr (getIPAddress());
					}
				else
					{
					_genInfo.setIpaddr (getIPAddress());
					}
				}
			@Override
			public String getOverrideErrorMessage()
				{
				// Replaces whatever error text arrives in event.data with this fixed message for
				// the page.
				return Messages.ChangeDeviceWizard_MSG_Device_IPAddress_Invalid_Address_Entered;
				}
		 	});
		} 
	
	private void createDeviceSubnetMaskComposite(Composite composite)
		{
		Label deviceLabel = new Label(composite, SWT.LEFT);
		deviceLabel.setText(Messages.Device_Subnet_Mask_LABEL);
		_subnetMaskTextBox = new IPAddressComponent(composite, SWT.BORDER );
		DeviceCreationBean info = isPC() ? _pcInfo : _genInfo;
		_subnetMaskTextBox.createIPTextBox(_subnetMaskTextBox.toArray(info.getSubnetMask()));
		_subnetMaskTextBox.addModifyListener(new SubnetModifyListener());
		 _subnetMaskTextBox.addListener (SWT.Modify, new IPAddressModifyListener(Messages.Device_Subnet_Mask_LABEL)
		 	{
			@Override
			public void setData()
				{
				// Unlike name and IP, the mask is written to both snapshots, so switching type
				// keeps the mask the user entered.
				_pcInfo.setSubnetMask (getSubnetMask());
				_genInfo.setSubnetMask (getSubnetMask());
				}
			@Override
			public String getOverrideErrorMessage()
				{
				return Messages.ChangeDeviceWizard_MSG_Device_Subnet_Mask_Invalid_Address_Entered;
				}
		 	});

		} 
	
	private void createDeviceGatewayComposite(Composite composite)
		{
		Label deviceLabel = new Label(composite, SWT.LEFT);
		deviceLabel.setText(Messages.Device_Gateway_IP_Address_LABEL);
		_gatewayAddressTextBox = new IPAddressComponent(composite, SWT.BORDER );
		DeviceCreationBean info = isPC() ? _pcInfo : _genInfo;

		_gatewayAddressTextBox.createIPTextBox(_gatewayAddressTextBox.toArray(info.getGatewayAddr()));
		 _gatewayAddressTextBox.addListener (SWT.Modify, new IPAddressModifyListener(Messages.Device_Gateway_IP_Address_LABEL)
		 	{
			@Override
			public void setData()
				{
				// Like the mask, the gateway goes to both snapshots and survives a change of type.
				_pcInfo.setGatewayAddr (getGatewayAddress());
				_genInfo.setGatewayAddr (getGatewayAddress());
				}
			@Override
		 	public String getOverrideErrorMessage()
		 		{
		 		return Messages.ChangeDeviceWizard_MSG_Device_Gateway_Invalid_Address_Entered;
		 		}
		 	});
		} 	
	
	
	/**
	 * Error message associated with name, ip Address and address
	 * @return the first error message found, or null if there is none
	 */
	private String getError ()
		{
		// Fixed priority: name, IP, serial number, subnet mask, then gateway. For example, with
		// both an IP and a gateway error, only the IP message is returned until the IP is
		// corrected.
		if(_errorManager.containsKey(Messages.Device_Name_LABEL))
			{
			return _errorManager.get(Messages.Device_Name_LABEL);
			}
		else if (_errorManager.containsKey(Messages.Device_IP_Address_LABEL))
			{
			return _errorManager.get(Messages.Device_IP_Address_LABEL);
			}	
		else if (_errorManager.containsKey(Messages.Device_Serial_Number_LABEL))
			{
			return _errorManager.get(Messages.Device_Serial_Number_LABEL);
			}	
		else if (_errorManager.containsKey(Messages.Device_Subnet_Mask_LABEL))
			{
			return _errorManager.get(Messages.Device_Subnet_Mask_LABEL);
			}
		else if (_errorManager.containsKey(Messages.Device_Gateway_IP_Address_LABEL))
			{
			return _errorManager.get(Messages.Device_Gateway_IP_Address_LABEL);
			}
		else
			{
			// Reached only when the map holds none of these five labels as a key.
			return null;
			}
		}
	
	
	private void createSerialNumberComposite(Composite composite)
		{
		_serialNoLabel = new Label(composite, SWT.LEFT);
		_serialNoLabel.setText(Messages.Device_Serial_Number_LABEL);
		
		_serialNoTextField = new PilzTextComponent(composite, SWT.BORDER );
		// Input beyond 18 characters is blocked by the widget itself, before any validation rule
		// runs.
		_serialNoTextField.getTextComponent().setTextLimit(18);
				
		ValidateDeviceSerialNumber validator = new ValidateDeviceSerialNumber();
		// The validator is given the device's original serial number to compare against.
		validator.setOriginalDeviceSerialNumber(_device.getSerialNo()); 
		_serialNoTextField.addValidationRules (validator);

        _serialNoTextField.addListener(SWT.Modify, new Listener()
        	{
            @Override
			public void handleEvent(Event event)
            	{
                IStatus status = (IStatus)event.data;
                if (status.getSeverity() == IStatus.OK)
                	{
                  	_errorManager.remove(Messages.Device_Serial_Number_LABEL);
                	}
                else
                	{
					String errorMessage = status.getMessage();
					// an empty serial number is not treated as an error
					if(errorMessage.compareTo(Messages.MSG_Device_Name_No_Name_Entered) == 0)
						{
						_errorManager.remove(Messages.Device_Serial_Number_LABEL);
						updatePage();		
						return;
						}	
                
					_errorManager.put(Messages.Device_Serial_Number_LABEL, status.getMessage());
					}
				// The PC snapshot keeps its empty serial; only the other snapshot records the
				// typed value, and it does so even when the value failed validation.
				if(!isPC())
					{
					_genInfo.setSerialNo (getSerialNo());
					}
				updatePage();
            	}
        	});
		}
	
	/*
	 * Methods to return the current data
	 */
	
	/**
	 * Return the String that reflects the current Name of the TextField
	 * @return the entered Name
	 */
	public String getDeviceName()
		{
		return _deviceNameTextField.getText();
		}
	
	public String getIPAddress()
		{
		// composeIP joins the component's parts into one address string; the subnet and gateway
		// getters below work the same way.
		return IPAddressUtils.composeIP(_ipAddressTextBox.getIPAddress());
		}
	
	public String getSerialNo()
		{
		return _serialNoTextField.getText();
		}
	
	public String getSubnetMask()
		{
		return IPAddressUtils.composeIP(_subnetMaskTextBox.getIPAddress());
		}	
	
	public String getGatewayAddress()
		{
		return IPAddressUtils.composeIP(_gatewayAddressTextBox.getIPAddress());
		}	
	
	/**
	 * updates the error information
	 */
	private void updatePage()
		{
		// Any entry blocks completion; the chosen message is shown both here and, as an error, on
		// the version page, and clearing passes null to both.
		if (_errorManager.size() > 0)
			{
			String errorMsg = getError(); 
			setErrorMessage(errorMsg);
			_changeDeviceVersionPage.setOtherMessage(errorMsg, IMessageProvider.ERROR);
			setPageComplete(false);
			}
		else
			{
			setErrorMessage(null);
			_changeDeviceVersionPage.setOtherMessage(null, IMessageProvider.ERROR);
			setPageComplete(true);
			}
		}
	
	
	/**
	 * Shared Modify handling for the three address fields; _id is the label used as the error key,
	 * so it must be one of the labels that getError checks.
	 */
	private abstract class IPAddressModifyListener implements Listener
		{
		private Object _id;
	
		public IPAddressModifyListener (Object id)
			{
			_id = id;
			}
		@Override
		public void handleEvent(Event event)
			{
			// A null or empty event.data counts as a valid address; any other value counts as an
			// error, but the stored text comes from getOverrideErrorMessage rather than from
			// event.data.
			if(event.data == null || event.data.toString().equals(""))
				{
				_errorManager.remove(_id);
				}
			else
				{
				_errorManager.put(_id, getOverrideErrorMessage());
				}
			// setData runs even for an invalid address, so a snapshot can hold an invalid composed
			// address while the page stays incomplete.
			setData();
			updatePage();
			}
		public abstract String getOverrideErrorMessage();
		public abstract void setData();

		}
	}
