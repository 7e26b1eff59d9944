package com.dravera.pas.hwconfig.fs.internal.custom.editor.input;

import com.dravera.pas.hwconfig.fs.internal.FailsafePluginActivator;
import com.dravera.pas.hwconfig.fs.internal.RefreshableCommandProxy;
import com.dravera.pas.hwconfig.fs.internal.custom.edit.commands.SetFSDigitalInputTestPulseCommand;
import com.dravera.pas.hwconfig.fs.internal.custom.editor.helper.FSDiagramUtils;
import com.dravera.pas.hwconfig.fs.internal.custom.editor.input.InputsFSEditor.Columns;
import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

public class FSDigitalInputsCellModifier implements ICellModifier
{

	private TableViewer _inputsFSEditor = null;
	
	public FSDigitalInputsCellModifier(TableViewer inputsFSEditor)
	{
		super();
		_inputsFSEditor = inputsFSEditor;
	}
	
	@Override
	public boolean canModify(Object element, String property)
	{
		// Only the three test pulse columns are editable; every other column label is rejected.
		Columns column = Columns.getColumnByLabel(property);
		switch (column)
		{
			case V24:
			case T0:
			case T1:
			{
				return true;
			}
			default: return false;
		}
	}

	@Override
	public Object getValue(Object element, String property)
	{
		// The returned Boolean tells whether the input's current test pulse matches the column, so
		// exactly one of the three cells is true for a given type; non-Input elements or other
		// columns yield null.
		Columns column = Columns.getColumnByLabel(property);

		Input inputModel = null;
		
		if (HwconfigPackage.eINSTANCE.getInput().isInstance(element))
		{
			inputModel = (Input) element;
		}
		
		// If it is an Input
		if (inputModel != null)
		{
			// And depending on the currently modified cell
			switch (column)
			{
				case V24:
				{
					// Returns true if this input is 24V, else false.
					return TestPulseType.TESTPULSE_24V.equals(inputModel.getTestPulse());
				}
				case T0:
				{
					// Returns true if this input is T0, else false.
					return TestPulseType.TESTPULSE_T0.equals(inputModel.getTestPulse());
				}
				case T1:
				{
					// Returns true if this input is T1, else false.
					return TestPulseType.TESTPULSE_T1.equals(inputModel.getTestPulse());
				}
				default: break;
			}
		}
		return null;
	}

	@Override
	public void modify(Object element, String property, Object value)
	{
		Columns column = Columns.getColumnByLabel(property);
		
		boolean masterControlRow = false;

		// Unlike getValue, modify receives the TableItem, so the model object is taken from its
		// data; a non-Input row makes the method do nothing.
		TableItem tableItem = (TableItem) element;

		Object content = tableItem.getData();

		Input inputModel = null;
		
		if (HwconfigPackage.eINSTANCE.getInput().isInstance(content))
		{
			inputModel = (Input) content;
			// Check whether the edited row is the master control row.
			masterControlRow = "MASTER_CTRL_ROW".equalsIgnoreCase(inputModel.getName());	//$NON-NLS-1$
		}
		
		if (inputModel != null)
		{
			// Depending on the edited column
			switch (column)
			{
				case V24:
				{
					// Check, whether it is master control row ...
					if (masterControlRow == true)
					{
						// --> Change all inputs to 24V signal type
						executeSetAllDigitalInputTestPulses(TestPulseType.TESTPULSE_24V);
					}
					else //otherwise -->
					{
						// -> Change this single inputs signal type to 24V
						executeSetDigitalInputTestPulseType(TestPulseType.TESTPULSE_24V, inputModel);
					}
					break;
				}
				case T0:
				{
					// Check, whether it is master control row ...
					if (masterControlRow == true)
					{
						// --> Change all inputs to T0 signal type
						executeSetAllDigitalInputTestPulses(TestPulseType.TESTPULSE_T0);
					}
					else //otherwise -->
					{
						// -> Change this single inputs signal type to T0
						executeSetDigitalInputTestPulseType(TestPulseType.TESTPULSE_T0, inputModel);
					}
					break;
				}
				case T1:
				{
					// Check, whether it is master control row ...
					if (masterControlRow == true)
					{
						// --> Change all inputs to T1 signal type
						executeSetAllDigitalInputTestPulses(TestPulseType.TESTPULSE_T1);
					}
					else //otherwise -->
					{
						// -> Change this single inputs signal type to T1
						executeSetDigitalInputTestPulseType(TestPulseType.TESTPULSE_T1, inputModel);
					}
					break;
				}
				default: break;
			}
		}
	}
	/**
	 * Sets the signal type of all digital (TestPulses) inputs to the given
	 * signal type.
	 * 
	 * @param testPulseType
	 *            the signal type.
	 */
	protected void executeSetAllDigitalInputTestPulses(TestPulseType testPulseType)
	{
		CompoundCommand setAllDigitalInputTestPulsesCmd = new CompoundCommand(PluginTexts.FSEditor_UNDO_SetAllInputTypes);

		SetFSDigitalInputTestPulseCommand setInputCmd = null;
		
		// The viewer input is cast to HardwareDevice, so this only works while the table shows a
		// whole device.
		List<Input> digitalInputList = getAllFSDigitalInputs((HardwareDevice)_inputsFSEditor.getInput());
		// Add a 'SetDigitalTestPulseCommand' to the compound command for all editable signals,
		// except T1 on modules with device id 0x0E00
		for (Input inputModel : digitalInputList)
		{
			// Inputs that are not editable are left out of the compound command; if none qualify,
			// an empty compound command is still executed.
			if (FSDiagramUtils.isEditable(inputModel))
			{
				Module module = HwconfigModelUtils.getModule(inputModel);
				// T1 is skipped on modules whose device id is 0x0E00, so a master-row T1 click
				// leaves their inputs unchanged while all other editable inputs switch.
				if (! (testPulseType.getLiteral().equals(TestPulseType.TESTPULSE_T1.getLiteral()) && module.getMetaData().getDeviceId() == 0x0E00))
				{
					// Create the command for this input signal
					setInputCmd = new SetFSDigitalInputTestPulseCommand(inputModel, testPulseType);
					setAllDigitalInputTestPulsesCmd.add(new ICommandProxy(setInputCmd));					
				}
			}
		}

		try
		{
			// All per-input commands run as one compound command wrapped in a
			// RefreshableCommandProxy, so the whole master-row change is a single undo step; on
			// ExecutionException nothing is rethrown, the error is only logged twice.
			HwconfigWEDUtils.getInstance().getOperationHistory().execute(new RefreshableCommandProxy(setAllDigitalInputTestPulsesCmd), new NullProgressMonitor(), null);
		}
		catch (ExecutionException e)		
		{
			ExceptionLogger.logException(e);
			FailsafePluginActivator.getDefault().getLogger().error(e.getMessage(), e);
		}

	}

	/**
	 * This method retrieves for the given hardware device a list representing all digital inputs for TestPulses.
	 * This is used to get all digital inputs of all IO modules of the given hardware  
	 * and returns it in one list.
	 * @param hwDevice
	 *            the given hardware device.
	 * @return the list of all Input with testpulses.
	 */
	private List<Input> getAllFSDigitalInputs(HardwareDevice hwDevice)
	{
		// The list keeps module order within each container, with FAU modules contributing just
		// their first four inputs.
		List<Input> digitalInputList = new ArrayList<Input>();

		EList<ModuleContainer> moduleContainerList = ((HardwareDevice) hwDevice).getDeviceParts();
		
		EList<Module> moduleList = null;
		for(ModuleContainer moduleContainer : moduleContainerList)
		{
			moduleList = moduleContainer.getModules();
			for(Module module : moduleList)
			{
				if (HwconfigDeviceIDUtils.isFSDigitalIOModuleWithTestPulse(module.getMetaData().getDeviceId()))
				{
					// Assumes every module with a test-pulse device id is an IOModule; otherwise
					// the cast fails.
					digitalInputList.addAll(((IOModule) module).getInputs());
				}
				else if (HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId()))
				{
					// Only the first four inputs of an FAU module are used
					IOModule fauModule = (IOModule) module;
					// Indexes 0 to 3 are read directly, so an FAU module with fewer than four
					// inputs throws IndexOutOfBoundsException here.
					digitalInputList.add(fauModule.getInputs().get(0));
					digitalInputList.add(fauModule.getInputs().get(1));
					digitalInputList.add(fauModule.getInputs().get(2));
					digitalInputList.add(fauModule.getInputs().get(3));					
				}
			}
		}		
		
		return digitalInputList;
	}

	/**
	 * Sets the signal type of the given single digital input to the given signal
	 * type.
	 * 
	 * @param testPulseType
	 *            the signal type.
	 * @param inputModel
	 *            the Input.
	 */
	protected void executeSetDigitalInputTestPulseType(TestPulseType testPulseType, Input inputModel)
	{
		// Same editable and 0x0E00 T1 rules as the bulk path, but this command runs directly
		// without the refresh proxy and is undone on its own.
		if (FSDiagramUtils.isEditable(inputModel))
		{
			Module module = HwconfigModelUtils.getModule(inputModel);
			// T1 is not set on modules with device id 0x0E00
			if (! (testPulseType.getLiteral().equals(TestPulseType.TESTPULSE_T1.getLiteral()) && module.getMetaData().getDeviceId() == 0x0E00))
			{
				SetFSDigitalInputTestPulseCommand setInputCmd = new SetFSDigitalInputTestPulseCommand(inputModel, testPulseType);
				try
				{
					HwconfigWEDUtils.getInstance().getOperationHistory().execute(setInputCmd, new NullProgressMonitor(), null);
				}
				catch (ExecutionException e)
				{
					ExceptionLogger.logException(e);
					FailsafePluginActivator.getDefault().getLogger().error(e.getMessage(), e);
				}				
			}
		}
	}	
}
