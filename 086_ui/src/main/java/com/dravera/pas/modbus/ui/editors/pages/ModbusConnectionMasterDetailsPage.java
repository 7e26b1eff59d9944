package com.dravera.pas.modbus.ui.editors.pages;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.ui.Activator;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.internal.resources.PluginTexts;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;

import java.util.Arrays;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.MasterDetailsBlock;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * Form page hosting the Modbus connection master block; listens to plugin property events to
 * revalidate this editor's configuration after model changes.
 */
public class ModbusConnectionMasterDetailsPage extends FormPage implements IPropertyChangeListener
{		
	/** The modbus form editor. */
	private ModbusFormEditor _modbusFormEditor;
	
	private ModbusConnectionMaster _modbusConnectionsMaster;
	
	/**
	 * Constructor.
	 * @param editor
	 * @param deviceName
	 */
	public ModbusConnectionMasterDetailsPage(FormEditor editor, String deviceName) 
	{
		super(editor, "Modbus Master Details Page", NLS.bind(PluginTexts.MODBUS_CONNECTIONS_MASTER_FORM_TITLE, deviceName));
		_modbusConnectionsMaster = new ModbusConnectionMaster(this);		
		_modbusFormEditor = (ModbusFormEditor) editor; 
		// Registered from construction and removed only in dispose, so every page stays subscribed
		// for its whole life.
		Activator.getDefault().addPropertyChangeListener(this);//Register to listen to model events
	}
	
	/**
	 * @see org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui.forms.IManagedForm)
	 */
	@Override
	protected void createFormContent(IManagedForm managedForm) 
	{
		_modbusConnectionsMaster.createContent(managedForm);
		_modbusConnectionsMaster.hookGlobalActions();
		
		//Set the selection to the see the detais page
		ISelection selected = _modbusConnectionsMaster.getConnectionTableViewer().getSelection();
		// Fires the current table selection so the details part shows content when the page is
		// first built.
		_modbusConnectionsMaster.fireSelectionChanged(selected);
		if (selected instanceof StructuredSelection)
		{
			StructuredSelection sSelect = (StructuredSelection)selected;
			// Only a Connection as first element becomes the last and only selected connection.
			if (ModbusPackage.eINSTANCE.getConnection().isInstance(sSelect.getFirstElement()))
			{
				_modbusConnectionsMaster.setLastSelectedConnection((Connection)sSelect.getFirstElement());
				_modbusConnectionsMaster.setSelectedConnections(Arrays.asList((Connection)sSelect.getFirstElement()));
			}
		}
	}
	
	/**
	 * Set title
	 */
	public void setEditorPageTitle()
	{
		getManagedForm().getForm().setText(NLS.bind(PluginTexts.MODBUS_CONNECTIONS_MASTER_FORM_TITLE, _modbusFormEditor.getDeviceName()));
	}
	
	/**
	 * @return
	 */
	public TableViewer getConnectionTableViewer()
	{
		return _modbusConnectionsMaster.getConnectionTableViewer();
	}
	
	public void refreshConnectionTableViewer()
	{
		_modbusConnectionsMaster.refreshTable();
	}
	
	public MasterDetailsBlock getModbusConnectionMaster()
	{
		return _modbusConnectionsMaster;
	}
	
	/**
	 * Handle the enabled state of the MODBUS connection tableviewer cells to EDITABLE state etc
	 * @param isActive
	 */
	public void setViewForActiveProjectState(boolean isActive)
	{
		_modbusConnectionsMaster.setViewForActiveProjectState(isActive);
		
	}
	
	/**
	 * Handle the ModifyListeners for the controls of the master details pages.
	 * @param isActive
	 */
	public void setModifyListenersForState(boolean isActive)
	{
		_modbusConnectionsMaster.setModifyListenersForState(isActive);
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event)
	{
		// The editor is taken from the stored field, since the form may not be created yet.
		ModbusFormEditor modbusFormEditor = _modbusFormEditor;
		final ModbusConfiguration modbusConfig = modbusFormEditor.getModbusConfiguration();

		//Validation related for the entire configuration (for a batch of edits)
		if (event.getProperty().equals("ModelChanged")) 
		{
			// ModelChanged events arrive for every configuration; only those whose new value is
			// this configuration's id trigger validation, refresh and title image update.
			if (event.getNewValue().equals(modbusConfig.getId())) //all events will happen for all deviceConfiguartions, needs to check device id
			{
				ModbusGUIValidator.performBatchValidationViaSemantic(modbusConfig); 	
				if (getManagedForm() != null)
				{
					getConnectionTableViewer().refresh();
				}
				modbusFormEditor.updateTitleImage(_modbusFormEditor.isProjectActiveAndModbusSupported());
			}
		}
	}
	
	@Override
	public void dispose()
	{
		_modbusConnectionsMaster.dispose();
		super.dispose();
		// Unregisters after the master block and page are disposed.
		Activator.getDefault().removePropertyChangeListener(this);
	}
}
