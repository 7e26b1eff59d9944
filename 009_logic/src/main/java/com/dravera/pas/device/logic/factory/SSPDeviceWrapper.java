/*
 * Presents a Device through the ISSPDevice interface, covering its network settings, checksums and
 * other device properties, plus a map from entity ids to LNS configuration ids. Getters read the
 * device directly. Every setter builds a PASAbstractEMFOperation on the editing domain from getTED
 * and passes it to runOperationWithSave. runOperationWithSave executes it, logs any failure and
 * then saves the device's resource. Entity and LNS ids are lowercased both when stored and when
 * looked up, so the map behaves case-insensitively.
 */
package com.dravera.pas.device.logic.factory;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class SSPDeviceWrapper implements ISSPDevice 
{
	private Device _device;
	
	/**
	 * Eclipse assertions reject a null device, or one lacking a name, order number, IP address,
	 * gateway or subnet mask, so such a device cannot be wrapped at all.
	 */
	public SSPDeviceWrapper(Device device) 
	{
		Assert.isNotNull(device);
		Assert.isNotNull(device.getName());
		Assert.isNotNull(device.getOrderNo());
		Assert.isNotNull(device.getIpAddress());
		Assert.isNotNull(device.getGatewayAddress());
		Assert.isNotNull(device.getSubnetMask());
		_device = device;
	}
	
	@Override
	public String getGateway() 
	{
		return _device.getGatewayAddress();
	}

	@Override
	public void setGateway(final String gatewayAddress) 
	{
		runOperationWithSave(new PASAbstractEMFOperation(getTED(), "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				// As in every setter here, the write sits inside doExecute, so it is made within
				// the operation's transaction and saved afterwards by runOperationWithSave.
				_device.setGatewayAddress(gatewayAddress);
				return Status.OK_STATUS;
			}
	    });
	}

	@Override
	public String getSubnetMask() 
	{
		return _device.getSubnetMask();
	}

	@Override
	public void setSubnetMask(final String subnetMask) 
	{
		runOperationWithSave(new PASAbstractEMFOperation(getTED(), "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				_device.setSubnetMask(subnetMask);
				return Status.OK_STATUS;
			}
	    });
		
	}

	@Override
	public String getIpAddress() 
	{
		return _device.getIpAddress();
	}

	@Override
	public void setIpAddress(final String address) 
	{
		runOperationWithSave(new PASAbstractEMFOperation(getTED(), "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				_device.setIpAddress(address);
				return Status.OK_STATUS;
			}
	    });
		
	}

	@Override
	public String getOrderNo() 
	{
		return _device.getOrderNo();
	}

	@Override
	public void setChecksum(final String checksum) 
	{
		runOperationWithSave(new PASAbstractEMFOperation(getTED(), "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				// The checksum strings are stored exactly as passed in; the wrapper computes
				// nothing itself.
				_device.setChecksum(checksum);
				return Status.OK_STATUS;
			}
	    });
	}

	@Override
	public void setFsDeviceChecksumParametersOnly(final String fsDeviceChecksumParametersOnly) 
	{
		runOperationWithSave(new PASAbstractEMFOperation(getTED(), "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				_device.setFsDeviceChecksumParametersOnly(fsDeviceChecksumParametersOnly);
				return Status.OK_STATUS;
			}
	    });
		
	}

	@Override
	public void setFsDeviceChecksumExcludingParameterValues(final String fsDeviceChecksumExcludingParameterValues) 
	{
		runOperationWithSave(new PASAbstractEMFOperation(getTED(), "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				_device.setFsDeviceChecksumExcludingParameterValues(fsDeviceChecksumExcludingParameterValues);
				return Status.OK_STATUS;
			}
	    });
	}

	@Override
	public int getReleaseCycleNumber() 
	{
		return _device.getReleaseCycleNumber();
	}

	@Override
	public void setSerialNo(final String serialNo) 
	{
		runOperationWithSave(new PASAbstractEMFOperation(getTED(), "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				_device.setSerialNo(serialNo);
				return Status.OK_STATUS;
			}
	    });
	}

	@Override
	public String getProductClass() 
	{
		return _device.getProductClass();
	}

	@Override
	public String getSerialNo() 
	{
		return _device.getSerialNo();
	}

	@Override
	public String getDeviceType() 
	{
		return _device.getDeviceType();
	}

	@Override
	public String getName() 
	{
		return _device.getName();
	}

	@Override
	public String getDeviceId() 
	{
		return _device.getId();
	}

	@Override
	public<T extends ChildSideOfReference> T getConfigurationOnDevice(Class<T> clz)
	{
		return DeviceServiceUtils.getConfigurationOnDevice(_device, clz);
	}
	
	/**
	 * Resolves the owning project and its editing domain on every call, so each operation binds to
	 * the domain current for the device.
	 */
	private TransactionalEditingDomain getTED()
	{
		return PlatformLogicPlugin.getProjectManager().getPasProject(_device).getTransactionalEditingDomain();
	}
	
	/**
	 * Execution failures are logged rather than thrown, so setters return normally either way, and
	 * the save runs in both cases, persisting whatever state the model then holds.
	 */
	private void runOperationWithSave(IUndoableOperation operation)
	{
	    try
	    {
		    operation.execute(new NullProgressMonitor(), null);
	    }
	    catch (ExecutionException e) 
	    {
	    	ExceptionLogger.logException(e);
	    }
	    PlatformLogicPlugin.getProjectManager().saveResourceOf(_device);
	}

	@Override
	public void storeLNSConfigID(final String entityID, final String lnsConfigID) 
	{
		runOperationWithSave(new PASAbstractEMFOperation(getTED(), "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				EMap<String, String> entityIdToLnsIdMap = _device.getEntityIdToLnsIdMap();
				// Both key and value are lowercased, so storeLNSConfigID("Ent-A", "Cfg-7") stores
				// "ent-a" mapped to "cfg-7". A second call with the same entity id in any case
				// replaces that value.
				entityIdToLnsIdMap.put(entityID.toLowerCase(), lnsConfigID.toLowerCase());
				return Status.OK_STATUS;
			}
	    });
	}

	@Override
	public EMap<String, String> getAllLNSConfigIDs() 
	{
		return _device.getEntityIdToLnsIdMap();
	}

	@Override
	public String getLNSConfigID(String entityID) 
	{
		// The lookup key is lowercased to match storeLNSConfigID, so "ENT-A" finds the entry
		// stored as "ent-a". An absent or cleared entity gives null, and a null entityID throws
		// NullPointerException.
		return _device.getEntityIdToLnsIdMap().get(entityID.toLowerCase());
	}

	@Override
	public void clearLNSConfigIDMap() 
	{
		runOperationWithSave(new PASAbstractEMFOperation(getTED(), "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				EMap<String, String> entityIdToLnsIdMap = _device.getEntityIdToLnsIdMap();
				Iterator<String> entityKeyIter = entityIdToLnsIdMap.keySet().iterator();
				while ( entityKeyIter.hasNext() )
				{
					// Each key keeps its entry with a null value, and put only replaces values in
					// place, so the set of keys being iterated stays the same;
					// cleanupLNSConfigIDMap later removes such entries.
					entityIdToLnsIdMap.put( entityKeyIter.next(), null);
				}
				return Status.OK_STATUS;
			}
	    });
	}

	@Override
	public void cleanupLNSConfigIDMap() 
	{
		runOperationWithSave(new PASAbstractEMFOperation(getTED(), "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				EMap<String, String> entityIdToLnsIdMap = _device.getEntityIdToLnsIdMap();
				// Null-valued keys are gathered first and removed after the loop, so the map isn't
				// changed while its entry iterator is in use; for a map of a to x and b to null,
				// only b is removed.
				Collection<String> keysToRemove = new HashSet<>();
				Iterator<Map.Entry<String, String>> entriesIter = entityIdToLnsIdMap.entrySet().iterator();
				while ( entriesIter.hasNext() )
				{
					Map.Entry<String, String> entry = entriesIter.next();
					if ( entry.getValue() == null ) { keysToRemove.add(entry.getKey()); }
				}
				keysToRemove.forEach(key -> entityIdToLnsIdMap.removeKey(key));
				return Status.OK_STATUS;
			}
	    });
	}

	@Override
	public IPasProject getIPasProject() 
	{
		// Looked up from the project manager on each call rather than cached.
		return PlatformLogicPlugin.getProjectManager().getPasProject(_device);

	}

	public IPasDevice convertToIPASDevice() {
		
		// Returns the wrapped device itself, which the compiler accepts because Device is an
		// IPasDevice.
		return _device;
	}

	@Override
	public String getComment() 
	{
		
		// The comment is kept in the device's long comment field.
		return _device.getLongComment();
	}

	@Override
	public void setComment(final String comment) 
	{
		runOperationWithSave(new PASAbstractEMFOperation(getTED(), "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				_device.setLongComment(comment);
				return Status.OK_STATUS;
			}
		});
	}

	@Override
	public boolean getBind2SDCardProperty()
	{
		return _device.isBindToSdCard();
	}

	@Override
	public void setBind2SDCardProperty(final boolean bind2SDCard)
	{
		// Like other setters, this writes within a transaction and saves.
		runOperationWithSave(new PASAbstractEMFOperation(getTED(), "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				_device.setBindToSdCard(bind2SDCard);
				return Status.OK_STATUS;
			}
		});
	}

	@Override
	public int getVendorId()
	{
		return _device.getVendorId();
	}

	@Override
	public short getOpcServerType()
	{
		// The EMF enum's int value is narrowed to short to fit the interface's return type, as
		// getArrayAccessType does below.
		return (short)_device.getOpcServerType().getValue();
	}

	@Override
	public short getArrayAccessType()
	{
		return (short)_device.getOpcArrayAccessType().getValue();
	}
	
	/**
	 * @param isLoad true=load
	 */
	@Override
	public void setSnpSchedulingOptimisation(boolean isLoad)
	{
		// Also written within a transaction and saved.
		runOperationWithSave(new PASAbstractEMFOperation(getTED(), "")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				// The flag is stored unchanged as the device's SNP scheduling mode and read back
				// as-is by getSnpSchedulingOptimisation.
				_device.setSnpSchedulingMode(isLoad);
				return Status.OK_STATUS;
			}
		});
	}
	
	@Override
	public boolean getSnpSchedulingOptimisation()
	{
		return _device.getSnpSchedulingMode();
	}
}
