/*
 * Handles check-box edits in the ON_TEST and OFF_TEST columns of the failsafe digital output
 * table. getValue reads the current flag from the Output row. modify takes the Output from the
 * edited TableItem. For a normal row it runs one command setting that output's flag through the
 * shared operation history. For the MASTER_CTRL_ROW row it gathers the outputs of the device held
 * as the viewer input and applies the value to every editable one whose flag differs, all in a
 * single compound command. Outputs that are not editable are skipped in both paths.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.output;

import com.dravera.pas.hwconfig.fs.internal.FailsafePluginActivator;
import com.dravera.pas.hwconfig.fs.internal.RefreshableCommandProxy;
import com.dravera.pas.hwconfig.fs.internal.custom.edit.commands.SetFSDigitalOutputOffTestCommand;
import com.dravera.pas.hwconfig.fs.internal.custom.edit.commands.SetFSDigitalOutputOnTestCommand;
import com.dravera.pas.hwconfig.fs.internal.custom.editor.helper.FSDiagramUtils;
import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.BSWPowerModule;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

public class FSDigitalOutputsCellModifier implements ICellModifier
{
	/**
	 * Its input must be the HardwareDevice whose outputs the master row changes in bulk; the bulk
	 * methods cast it.
	 */
	private TableViewer _viewer;
	
	/**
	 * Constructor
	 * 
	 * @param viewer
	 */
	public FSDigitalOutputsCellModifier(TableViewer viewer)
	{
		this._viewer = viewer;
	}	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
	 */
	public Object getValue(Object element, String property)
	{
		// The property is the column label, mapped back to the column enum.
		OutputsFSEditor.Columns column = OutputsFSEditor.Columns.getColumnByLabel(property);
		
		Output fsDigitalOutput = null;
		
		// Any element that is not an Output model object yields null.
		if(HwconfigPackage.eINSTANCE.getOutput().isInstance(element))
		{
			fsDigitalOutput = (Output)element;
		}		
		
		//we only support modification for the output point values
		if(fsDigitalOutput != null)
		{
			switch(column)
			{
				case ON_TEST:
					// Returned as a boxed Boolean; modify later casts the edited value back to
					// Boolean.
					return fsDigitalOutput.isOnTest();
				case OFF_TEST:
					return fsDigitalOutput.isOffTest();
			}
		}
		
		return null;
	}
	
	/**
	 * Collects the outputs the master row acts on, in device-part then module order. BSW digital
	 * modules contribute all their outputs, FAU modules only indexes 2 and 3, and KFEI modules
	 * only indexes 1 and 2. Other modules add nothing.
	 */
	private List<Output> getAllFSDigitalOutputs(HardwareDevice hardwareDevice)
	{
		List<Output> list = new ArrayList<Output>();
		
		EList<ModuleContainer> moduleContainerList = hardwareDevice.getDeviceParts();
		EList<Module> moduleList = null;
		
		for(ModuleContainer moduleContainer : moduleContainerList)
		{
			moduleList = moduleContainer.getModules();
			
			for(Module module : moduleList)
			{
				if(HwconfigDeviceIDUtils.isFSDigitalIOBSWModule(module.getMetaData().getDeviceId()))
				{
					// A BSW power module is read through BSWPowerModule, and any other BSW digital
					// module through IOModule.
					if(HwconfigPackage.eINSTANCE.getBSWPowerModule().isInstance(module))
					{
						list.addAll(((BSWPowerModule)module).getOutputs());
					}
					else
					{
						list.addAll(((IOModule)module).getOutputs());
					}
				}
				else if(HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId()))
				{
					IOModule fau = (IOModule)module;
					// Needs the FAU module to have at least four outputs, or get throws
					// IndexOutOfBoundsException.
					list.add((Output)fau.getOutputs().get(2));
					list.add((Output)fau.getOutputs().get(3));
				}
				else if(HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId()))
				{
					IOModule kfei = (IOModule)module;
					// Needs the KFEI module to have at least three outputs, or get throws
					// IndexOutOfBoundsException.
					list.add((Output)kfei.getOutputs().get(1));
					list.add((Output)kfei.getOutputs().get(2));
				}
			}
		}
		
		return list;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value)
	{
		OutputsFSEditor.Columns column = OutputsFSEditor.Columns.getColumnByLabel(property);
		
		// Unlike getValue, the element here is the TableItem, and the row's model object is in its
		// data.
		TableItem item = (TableItem)element;
		Object obj = item.getData();
		// The value must be a non-null Boolean, or the cast and unboxing fail.
		boolean newValue = ((Boolean)value).booleanValue();
		Output fsDigitalOutput = null;
		
		boolean isMasterCtrlRow = false;
		
		if(HwconfigPackage.eINSTANCE.getOutput().isInstance(obj))
		{
			fsDigitalOutput = (Output)obj;
			isMasterCtrlRow = "MASTER_CTRL_ROW".equalsIgnoreCase(fsDigitalOutput.getName());
		}
		
		//we only support modification for the output point values
		if(fsDigitalOutput != null)
		{
			switch(column)
			{
				case ON_TEST:				
					if(isMasterCtrlRow)
					{
						// A change on the master row applies the new value to the collected
						// outputs, not to the row itself.
						executeSetAllDigitalOutputOnTests(newValue);
					}	
					else
					{
						executeSetDigitalOutputOnTest(newValue,	fsDigitalOutput);
					}
					break;
				case OFF_TEST:	
					if(isMasterCtrlRow)
					{
						executeSetAllDigitalOutputOffTests(newValue);
					}	
					else
					{
						executeSetDigitalOutputOffTest(newValue, fsDigitalOutput);						
					}
					break;
			}
		}
	}				

	protected void executeSetAllDigitalOutputOffTests(boolean newValue)
	{
		// All per-output commands go into one compound, so the whole bulk change carries a single
		// undo label.
		CompoundCommand compoundCommand = 
			new CompoundCommand(PluginTexts.FSEditor_UNDO_SetOutputAllOffTests);
		
		Output fsDigitalOutput = null;
		
		SetFSDigitalOutputOffTestCommand digitalOutputOffTestCommand = null;
		List<Output> fsDigitalOutputList = getAllFSDigitalOutputs((HardwareDevice)this._viewer.getInput());
		 
		for(Iterator<Output> it = fsDigitalOutputList.iterator();it.hasNext();)
		{
			fsDigitalOutput = (Output)it.next();
			
			// execute command only if:
			// - the point is editable
			// - off-test differs from the new value
			if(FSDiagramUtils.isEditable(fsDigitalOutput)
				&& fsDigitalOutput.isOffTest() != newValue)
			{
				digitalOutputOffTestCommand = 
					new SetFSDigitalOutputOffTestCommand(fsDigitalOutput, newValue); 
				
				compoundCommand.add(new ICommandProxy(digitalOutputOffTestCommand));
			}
		}		

		try
		{
			// The compound is wrapped in a RefreshableCommandProxy and run through the shared
			// operation history. If no output needed a change, the compound is empty.
			HwconfigWEDUtils.getInstance().getOperationHistory().execute(
					new RefreshableCommandProxy(compoundCommand),
					new NullProgressMonitor(), null);
		} 
		catch(ExecutionException e)
		{			
			// The failure is logged to both loggers and not rethrown, so the edit simply ends.
			ExceptionLogger.logException(e);
			FailsafePluginActivator.getDefault().getLogger().error(e.getMessage(), e);
		}				
	}
	
	protected void executeSetAllDigitalOutputOnTests(boolean newValue)
	{
		// Mirrors executeSetAllDigitalOutputOffTests, but works on the on-test flag and uses its
		// own undo label.
		CompoundCommand compoundCommand = new CompoundCommand(PluginTexts.FSEditor_UNDO_SetOutputAllOnTests);
		Output fsDigitalOutput = null;		 
		SetFSDigitalOutputOnTestCommand digitalOutputOnTestCommand = null;		
		List<Output> fsDigitalOutputList = getAllFSDigitalOutputs((HardwareDevice)this._viewer.getInput());
		
		for(Iterator<Output> it = fsDigitalOutputList.iterator(); it.hasNext();)
		{
			fsDigitalOutput = (Output)it.next();
			
			// execute command only if:
			// - on-test differs from the new value
			// - the point is editable
			if(FSDiagramUtils.isEditable(fsDigitalOutput)
			   && fsDigitalOutput.isOnTest() != newValue)
			{
				digitalOutputOnTestCommand = 
					new SetFSDigitalOutputOnTestCommand(fsDigitalOutput, newValue);

				compoundCommand.add(new ICommandProxy(digitalOutputOnTestCommand));				
			}
		}				
		
		try
		{
			HwconfigWEDUtils.getInstance().getOperationHistory().execute(new RefreshableCommandProxy(compoundCommand),
			                                                             new NullProgressMonitor(),
			                                                             null);
		}
		catch(ExecutionException e)
		{			
			ExceptionLogger.logException(e);
			FailsafePluginActivator.getDefault().getLogger().error(e.getMessage(), e);
		}				
	}	

	protected void executeSetDigitalOutputOffTest(boolean newValue, Output fsDigitalOutput)
	{
		// A non-editable output returns without a command or any feedback, even though canModify
		// allowed the edit.
		if(FSDiagramUtils.isEditable(fsDigitalOutput))
		{			
			SetFSDigitalOutputOffTestCommand digitalOutputOffTestCommand = 				
					new SetFSDigitalOutputOffTestCommand(fsDigitalOutput, newValue);
			
			try
			{
				// A single-point command goes to the history directly, without the refresh proxy
				// used for bulk changes.
				HwconfigWEDUtils.getInstance().getOperationHistory().execute(digitalOutputOffTestCommand, new NullProgressMonitor(), null);
			} 
			catch(ExecutionException e)
			{
				ExceptionLogger.logException(e);
				FailsafePluginActivator.getDefault().getLogger().error(e.getMessage(), e);
			}
		}
	}

	protected void executeSetDigitalOutputOnTest(boolean newValue, Output fsDigitalOutput)
	{
		if(FSDiagramUtils.isEditable(fsDigitalOutput))
		{			
			SetFSDigitalOutputOnTestCommand digitalOutputOnTestCommand = 
				new SetFSDigitalOutputOnTestCommand(fsDigitalOutput, newValue);			

			try
			{
				// Same handling as the off-test case: an execution failure is logged and
				// swallowed.
				HwconfigWEDUtils.getInstance().getOperationHistory().execute(digitalOutputOnTestCommand, new NullProgressMonitor(), null);
			} 
			catch(ExecutionException e)
			{
				ExceptionLogger.logException(e);
				FailsafePluginActivator.getDefault().getLogger().error(e.getMessage(), e);
			}					
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
	 */
	public boolean canModify(Object element, String property)
	{
		OutputsFSEditor.Columns column = OutputsFSEditor.Columns.getColumnByLabel(property);

		// The answer depends only on the column, not on the row; each output's editability is
		// checked later, in the execute methods.
		switch(column)
		{
			case ON_TEST:
			case OFF_TEST:
				return true; 
		}
				
		return false;
	}
}
