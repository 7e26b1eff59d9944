package com.dravera.pas.ethip.gui.handlers;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.Collections;
import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

/**
 * This class implements the delete behavior for the selected EthernetIP-config,
 * the selection may be a EthernetIP-config or the device carrying it 
 */
public class DeleteEthernetIPConfigurationHandler extends PlatformDeleteHandler {
	
	//******************************************************************************************************************************************
	//* INNER CLASSES
	//******************************************************************************************************************************************
	
	//******************************************************************************************************************************************
	//* FIELDS
	//******************************************************************************************************************************************
	
	/** Currently selected EthIp Configuration */
	private EthipConfiguration _ec;
	
	//******************************************************************************************************************************************
	//* CONSTRUCTOR
	//******************************************************************************************************************************************
	
	//******************************************************************************************************************************************
	//* GETTER/SETTER
	//******************************************************************************************************************************************
	
	//******************************************************************************************************************************************
	//* LOCAL METHODS
	//******************************************************************************************************************************************
	/** If the workbench is running, the user is warned about unsaved changes first and may cancel. <br/>
	 * Then it is checked whether the context contains a {@link Device} instance or an {@link EthipConfiguration} instance.
	 * The corresponding {@link EthipConfiguration} is selected and the delete dialog is shown; after a confirmed delete
	 * the cache is invalidated and the link and mapping listeners are notified. */
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		// The save prompt comes before any selection is resolved, so cancelling here leaves _ec as
		// it was.
		if (PlatformUI.isWorkbenchRunning() && !(EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE, PASMessages.GeneralUnSavedChangesDialog))) { 
			return null;
		}
		_ec = null;
		// The default variable holds the current selection as a list; only its first element is
		// used.
		final Object context = (((EvaluationContext) event.getApplicationContext()).getDefaultVariable());
		if ( context instanceof List ) {
			final List<?> list = (List<?>) context;
			if ( !list.isEmpty() ) {
				final Object object = list.get(0);
				// A device is resolved to its configuration, which may be null when the device has
				// none.
				if ( DevicePackage.eINSTANCE.getDevice().isInstance(object) ) {
					_ec = (EthipConfiguration) DeviceServiceUtils.getConfigurationOnDevice((Device) object, EthipConfiguration.class);
				} else if ( EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(object) ) {
					_ec = (EthipConfiguration) object;
				}
			}
		}
		
		// _ec is an instance field and is reset after the save prompt, so it stays null when the
		// context matches neither type.
		if ( _ec == null ) {
			getLogger().warn("EthipConfig was not found! this is a bad state, lets exit!");
			return _ec; // we bunk out here because we do not have a valid ethip config!
		}
		
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_ec);
		final String projectName = pasProject.getName();
		
		/** Device name, used for log file */
		final Device device = EthipModelUtils.getDevice(_ec);
		// Name and project are captured before deletion, because the configuration is detached
		// once super.execute deletes it.
		final String deviceName = device.getName();
		
		/**
		 * set selection
		 */
		setSelection(new StructuredSelection(_ec));
		
		// The selection has to be set first, because the base handler reads it through
		// adaptSelection to build the delete dialog.
		final Object result = super.execute(event);
		
		// A null result from the base handler means the user cancelled the confirmation dialog.
		if (result == null) {
			// log and exit as the user has cancelled
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "User elected to not delete the ethip configuration on device: " + deviceName);
			return result;
		}
		
		// remove the ethip configuration on which it is called
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "User elected to delete the ethip configuration on device: " + deviceName);
		
		// The cache entries for this device are invalidated so that stale indices are not reused
		// after the delete.
		SLIDToIndexCache.getInstance().invalidateCache(projectName, deviceName, 13);
		
		Link ethipLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(deviceName, Link.Domain.ETHIP);
		final List<Link> delta = Collections.singletonList(ethipLink);
		
		// Link listeners are notified under the DEVICE domain with the device's ETHIP sub-link as
		// the delta; the mapping update event follows.
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, delta);
		PasNotifier.getInstance().sendEvent(new PasEvent("com.dravera.pas.platform.interaspect.mapping.update", pasProject));
		return result;
	}

	/**
	 * A fixed Ethernet/IP message replaces the generic text, whatever the list holds.
	 */
	protected String getDialogMessage(final List<PBaseObject> list, final PObject selectedPObject) {
		return Messages.DeleteConfirmDialog_LABEL_DeleteItemEthipConfiguration;
	}

	/** Adapt the current selection with possibly setting the {@link IStructuredSelection} to the {@link DeleteEthernetIPConfigurationHandler#_ec} */
	@SuppressWarnings("unchecked")
	@Override
	protected List<PBaseObject> adaptSelection(final IStructuredSelection selection) {
		final List<PBaseObject> pBaseObjects = super.adaptSelection(selection);
		// If the adapted first element is not a configuration, for example a device, the list is
		// replaced by _ec alone. An empty adapted list would make get(0) throw.
		if (!EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(pBaseObjects.get(0))) {
			final PBaseObject pBaseObject = _ec;
			pBaseObjects.clear();
			pBaseObjects.add(pBaseObject);
		}
		return pBaseObjects;
	}

	/** Get the current {@link IStructuredSelection} */
	public IStructuredSelection getSelection() {
		return super.selection;
	}
}
