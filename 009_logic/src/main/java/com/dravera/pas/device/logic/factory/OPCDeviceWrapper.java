/*
 * Presents a Device through the IOPCDevice interface, reading OPC settings straight from the
 * device and asking the DDF service, on each call, which OPC features its order number and release
 * cycle number support. Every setter packs its change into a Callable and hands it to setProperty.
 * setProperty runs the change as an undoable EMF operation in the project's transactional editing
 * domain and then saves the device's resource. Ports cross the interface as strings but are stored
 * as ints, and OPC server types are mapped between the two enums by constant name.
 */
package com.dravera.pas.device.logic.factory;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.ArrayAccessType;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;

import java.util.concurrent.Callable;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

public class OPCDeviceWrapper implements IOPCDevice {

	private Device _device;
	
	// Constructor
	public OPCDeviceWrapper(Device device)
	{
		_device = device;
	}

	@Override
	public String getName()
	{
		return _device.getName();
	}

	@Override
	public String getIpAddress()
	{
		return _device.getIpAddress();
	}

	public <T extends ChildSideOfReference> T getConfigurationOnDevice(Class<T> clz)
	{
		return DeviceServiceUtils.getConfigurationOnDevice(_device, clz);
	}

	@Override
	public void setOPCServer(final OPCType type)
	{
		setProperty(new Callable<Object>()
		{
			public Object call()
			{
				// Maps by constant name, so OPCType and OPCServerType must share constant names
				// for a type to carry over.
				_device.setOpcServerType(OPCServerType.getByName(type.name()));
				return null;
			}
		});
	}

	@Override
	public OPCType getOPCType()
	{
		// Enum valueOf throws IllegalArgumentException when the stored server type's name has no
		// OPCType constant of the same name.
		return OPCType.valueOf(_device.getOpcServerType().getName());
	}

	@Override
	public boolean isOPCServer()
	{
		// Any type other than NONE counts as an OPC server.
		if (getOPCType() != OPCType.NONE)
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean isOPCReadOnlyCapable()
	{
		// The service is looked up on every call, and the answer depends only on the device's
		// order number and release cycle number.
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class);
		return ddfService.isOPCReadOnlySupported(_device.getOrderNo(), _device.getReleaseCycleNumber());
	}
	
	@Override
	public boolean isOPCUACapable()
	{
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class);
		return ddfService.isOPCUASupported(_device.getOrderNo(), _device.getReleaseCycleNumber());
	}
	
	@Override
	public boolean isOPCUAFixedPointCapable()
	{
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class);
		return ddfService.isOPCUAFixedPointSupported(_device.getOrderNo(), _device.getReleaseCycleNumber());
	}
	
	@Override
	public boolean isOPCUAConfigurableArrayAccessCapable()
	{
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
		return ddfService.isOPCUAConfigurableArrayAccessTypeSupported(_device.getOrderNo(), _device.getReleaseCycleNumber());
	}

	@Override
	public boolean isOPCClassicCapable()
	{
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class);
		return ddfService.isOPCClassicSupported(_device.getOrderNo(), _device.getReleaseCycleNumber());
	}
	
	@Override
	public int getDeviceVersion()
	{
		return _device.getReleaseCycleNumber();
	}
	
	@Override
	public String getPort() 
	{
		// The stored int is rendered as text, so a port of 4840 comes back as "4840".
		return Integer.toString(_device.getOpcPort());
	}

	@Override
	public void setPort(final String portNum) 
	{
		setProperty(new Callable<Object>()
		{
			public Object call()
			{
				// Integer.parseInt throws NumberFormatException for text such as "48a0" before the
				// device is touched; setProperty logs it and the stored port stays as it was.
				_device.setOpcPort(Integer.parseInt(portNum));
				return null;
			}
		});
	}

	@Override
	public String getReadOnlyPort()
	{
		return Integer.toString(_device.getOpcReadOnlyPort());
	}

	@Override
	public void setReadOnlyPort(final String portNum)
	{
		setProperty(new Callable<Object>()
		{
			public Object call()
			{
				_device.setOpcReadOnlyPort(Integer.parseInt(portNum));
				return null;
			}
		});
	}

	@Override
	public boolean isReadOnlyAccessEnabled()
	{
		return _device.isEnableOpcReadOnlyAccess();
	}

	@Override
	public void setReadOnlyAccessEnabled(final boolean isReadOnlyEnabled)
	{
		setProperty(new Callable<Object>()
		{
			public Object call()
			{
				_device.setEnableOpcReadOnlyAccess(isReadOnlyEnabled);
				return null;
			}
		});
	}
	
	@Override
	public void setOPCConnectionIPAddress(final String ipAddress)
	{
		setProperty(new Callable<Object>()
		{
			public Object call()
			{
				// The OPC connection address lives in the device's secondary address field, apart
				// from the main address returned by getIpAddress.
				_device.setSecondaryAddress(ipAddress);
				return null;
			}
		});
	}
	
	@Override
	public String getOPCConnectionIPAddress()
	{
		return _device.getSecondaryAddress();
	}
	
	/**
	 * Resolves the project that owns the device, wraps the change in an operation on that
	 * project's transactional editing domain so the model write happens inside its transaction,
	 * executes it, and then saves the device's resource.
	 */
	private void setProperty(final Callable<Object> property)
	{
		final IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_device);
		// do operation in transaction
		IUndoableOperation operation = new PASAbstractEMFOperation(iPasProject.getTransactionalEditingDomain(), "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				try
				{
					property.call();
				}
				catch (Exception e)
				{
					// Exceptions from the change are logged and turned into an ExecutionException,
					// so the operation reports failure; the outer catch then logs it a second
					// time.
					ExceptionLogger.logException(e);
					throw new ExecutionException(e.getMessage());
				}
				return Status.OK_STATUS;
			}
	    };
	    
	    try
	    {
		    operation.execute(new NullProgressMonitor(), null);
	    }
	    catch (ExecutionException e) 
	    {
	    	ExceptionLogger.logException(e);
	    }
	    // Saving runs whether or not the operation succeeded.
	    PlatformLogicPlugin.getProjectManager().saveResourceOf(_device);
	}

	@Override
	public short getArrayAccessType()
	{
		// The EMF enum's int value is narrowed to short; setArrayAccessType maps the short back
		// through ArrayAccessType.get.
		return (short) _device.getOpcArrayAccessType().getValue();
	}

	@Override
	public void setArrayAccessType(final short arrayAccessTypeValue)
	{
		setProperty(new Callable<Object>()
		{
			public Object call()
			{
				_device.setOpcArrayAccessType(ArrayAccessType.get(arrayAccessTypeValue));
				return null;
			}
		});
	}

}
