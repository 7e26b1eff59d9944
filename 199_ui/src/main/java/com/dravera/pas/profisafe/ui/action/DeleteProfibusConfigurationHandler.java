/*
 * Deletes the Profibus configuration of a selected device, or a configuration selected directly,
 * and then tells the rest of the project that the device changed. execute resolves the
 * configuration from the command's default variable, stores it in _profibusConfig and passes a
 * selection holding only that configuration to the inherited delete flow. adaptSelection reads the
 * stored field, so it depends on execute having set it first. After a confirmed delete, execute
 * logs the user's choice, invalidates a cache entry for the device, announces a changed device
 * link and sends a mapping update event.
 */
package com.dravera.pas.profisafe.ui.action;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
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
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profisafe.ui.internal.resources.Messages;

import java.util.Collections;
import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

public class DeleteProfibusConfigurationHandler extends PlatformDeleteHandler {

	/**
	 * Reset to null and then filled by execute on each run, and read by adaptSelection; it carries
	 * the resolved configuration between the two.
	 */
	private ProfibusConfiguration _profibusConfig;

	/**
	 * Exposes the inherited selection field, which execute replaces with a selection holding only
	 * the resolved configuration.
	 */
	public IStructuredSelection getSelection() {
		return selection;
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// If there are any unsaved changes, prompt user with appropriate messages:
		if (PlatformUI.isWorkbenchRunning()) {
			// A false result from the unsaved-changes prompt ends the command with null before
			// anything is resolved or deleted.
			if (!EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE,
				PASMessages.GeneralUnSavedChangesDialog)) {
				return null;
			}
		}
		// The default variable is expected to be a list whose first element is either a Device or
		// a ProfibusConfiguration; an empty list or other types leave _profibusConfig null.
		_profibusConfig = null;
		Object context = ((EvaluationContext) event.getApplicationContext()).getDefaultVariable();
		if (context instanceof List<?>) {
			List<?> list = (List<?>) context;
			if (!list.isEmpty()) {
				Object val = list.get(0);
				// For a Device, the configuration attached to it is looked up; if the lookup
				// yields null, the field stays null and the command stops below.
				if (DevicePackage.eINSTANCE.getDevice().isInstance(val)) {
					_profibusConfig = (ProfibusConfiguration) DeviceServiceUtils
						.getConfigurationOnDevice((Device) val, ProfibusConfiguration.class);
				}
				// A ProfibusConfiguration in the first position is used as it is.
				if (ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(val)) {
					_profibusConfig = (ProfibusConfiguration) val;
				}
			}
		}

		if (_profibusConfig == null) {
			getLogger().warn("ProfibusConfig was not found! this is a bad state, lets exit!");
			// The field is null here, so the command ends with null and nothing is deleted.
			return _profibusConfig;
		}

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
			_profibusConfig);

		// Project and device names are read before super.execute runs and reused after it for
		// logging, the cache and the link.
		final String projectName = pasProject.getName();
		Device device = ProfibusModelUtils.getDevice(_profibusConfig);
		final String deviceName = device.getName();

		// This needs to be set for the super.execute call.
		selection = new StructuredSelection(_profibusConfig);
		// A null result from the inherited delete is treated as the user declining; only a
		// non-null result goes on to the cache and the notifications.
		Object execute = super.execute(event);
		if (execute == null) {
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				new StringBuilder("User elected to not delete the Profibus configuration on device: ").append(deviceName).toString());
			return execute;
		}

		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
			new StringBuilder("User elected to delete the Profibus configuration on device: ").append(deviceName).toString());

		// Invalidates the index cache entries for this project and device after the configuration
		// is removed.
		SLIDToIndexCache.getInstance().invalidateCache(projectName, deviceName, 14);

		// A single device link under the PROFINET subdomain is announced as changed in the DEVICE
		// domain.
		final Link devLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(deviceName,
			Link.Domain.PROFINET);
		final List<Link> changed = Collections.singletonList(devLink);
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE,
			changed);
		
		// The mapping update event for the project is sent after the link notification.
		PasEvent mappingsUpdateEvent = new PasEvent(
			"com.dravera.pas.platform.interaspect.mapping.update", pasProject);
		PasNotifier.getInstance().sendEvent(mappingsUpdateEvent);
		
		return execute;
	}

	/**
	 * Ignores both arguments and always returns the same confirmation text for a Profibus
	 * configuration.
	 */
	protected String getDialogMessage(List<PBaseObject> deleteCandidates,
			PObject selectedPObject) {
		return Messages.DeleteConfirmDialog_LABEL_DeleteItemProfibusConfiguration;
	}

	@Override
	protected List<PBaseObject> adaptSelection(IStructuredSelection selection) {

		// Expects the inherited adaptation to return at least one element, since get(0) is read
		// right after.
		List<PBaseObject> toBeDeleted = super.adaptSelection(selection);
		if (!ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(
			toBeDeleted.get(0))) {
			ProfibusConfiguration profibusConfig = _profibusConfig;
			// When the first element is not a configuration, the whole list is replaced by the
			// single stored configuration; the raw List cast below lets it be added without an
			// element type check.
			toBeDeleted.clear();
			((List) toBeDeleted).add(profibusConfig);
		}

		return toBeDeleted;
	}
}
