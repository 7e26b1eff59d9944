/*
 * Supplies location information beans (equipment id, descriptive text, location description and a
 * name or address) for the devices of a project, as an adapter for three kinds of location
 * operations. provides decides which operations it takes on. The lookups walk the project's device
 * list and build beans from each device's fields. A device-domain link with the HARDWARE key maps
 * straight to the device-name lookup. ETHIP, MODBUS, PROFIBUS and PROFINET links are first
 * resolved through LinkResolverService, and when they yield a variable they get the owning
 * device's data combined with the link's displayable namespace name.
 */
package com.dravera.pas.device.logic.internal.extender;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.util.IMAbstractVariableWrapper;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation.LocationKey;
import com.dravera.pas.services.core.logic.node.adapters.AbstractLocationInfoAdapter;
import com.dravera.pas.services.diag.location.IGetAllLocationOperation;
import com.dravera.pas.services.diag.location.IGetLocationInformationLinkOperation;
import com.dravera.pas.services.diag.location.ILocationDeviceOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class DeviceLocationInformationProvider extends AbstractLocationInfoAdapter {
	
	private static final Logger LOGGER = PlatformCorePlugin.getLogger(DeviceLocationInformationProvider.class);
	
	/**
	 * These are the key patterns for getAllLocationInformation, where %s takes the device name.
	 * For example, device P1 gives {P1}_DEV, {P1}_DEVi{0}, {P1}_DEVa{0} and {P1}_MODh, because the
	 * braces and {0} are literal to String.format.
	 */
	private static final String dev = "{%s}_DEV"; //$NON-NLS-1$
	private static final String devi = "{%s}_DEVi{0}"; //$NON-NLS-1$
	private static final String deva = "{%s}_DEVa{0}"; //$NON-NLS-1$
	private static final String modh = "{%s}_MODh"; //$NON-NLS-1$

	@Override
	public boolean provides(IOperation operation) {
		// A device operation needs a project and a non-empty device name, and a get-all operation
		// needs only a project. A link operation is accepted on its link's semantic domain alone.
		if (operation instanceof ILocationDeviceOperation) {
			ILocationDeviceOperation locationOperation = (ILocationDeviceOperation) operation;
			if (locationOperation.getProjectContext() != null
					&& locationOperation.getDeviceName() != null 
					&& !locationOperation.getDeviceName().isEmpty()) {
				return true;
			}
		} else if (operation instanceof IGetAllLocationOperation) {
			IGetAllLocationOperation baseLocationOperation = (IGetAllLocationOperation) operation;
			if (baseLocationOperation.getProjectContext() != null) {
				return true;
			}
			
		} else if (operation instanceof IGetLocationInformationLinkOperation) {
			IGetLocationInformationLinkOperation locationOperation = (IGetLocationInformationLinkOperation) operation;
			Domain domain = locationOperation.getLink().getSemanticDomain();
			if (domain == Domain.PROFIBUS 
					|| domain == Domain.ETHIP 
					|| domain == Domain.MODBUS
					|| domain == Domain.DEVICE
					|| domain == Domain.PROFINET) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, IMVariable variable) {
		// The call passes on the variable's link, so a variable is handled exactly like its link.
		return getLocationInformation(project, key, variable.getLink());
	}	

	@Override
	public LocationInformationBean getLocationInformation(Project project, String deviceName) {
		// The search is linear and matches names exactly and case-sensitively, so the first device
		// with a matching name wins. It returns null when no device matches, and callers must
		// handle that.
		List<Device> devices = DeviceModelUtils.getDevicesFromProject(project);
		for (Device device : devices) {
			if (device.getName().equals(deviceName)) {
				String realDeviceName = device.getName();
	            return new LocationInformationBean(device.getEquipmentId(), getDeviceText(device),
	            		device.getLocationDesc(), realDeviceName);
			}
		}
		if (LOGGER.isTraceEnabled()) LOGGER.trace(String.format("Location information not found for device :: '%s'.", deviceName));
		return null;
	}	

	/**
	 * Returns the trimmed device text, or the product type of the device's
	 * order number if no device text is set.
	 *
	 * @param device
	 *            the device
	 * @return the device text
	 */
	private String getDeviceText(Device device) {
		if (device.getDeviceText() != null && !device.getDeviceText().trim().isEmpty()) {
			return device.getDeviceText().trim();
		}
		// This is the fallback, also taken when the device text is only whitespace. The DDF
		// service maps the device's order number to a product type.
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		return ddfService.getProductType(device.getOrderNo());		
	}

	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project) {
		// Each device gets four entries, one under each key pattern, holding separate but equal
		// beans. getDeviceText runs once per entry. A later device with the same name overwrites
		// the earlier device's entries.
		HashMap<String, LocationInformationBean> result = new HashMap<String, LocationInformationBean>();
		
		List<Device> devices = DeviceModelUtils.getDevicesFromProject(project);
		for (Device device : devices) {
			String realDeviceName = device.getName();
			
			result.put(String.format(dev, realDeviceName), new LocationInformationBean(device.getEquipmentId(),
					getDeviceText(device), device.getLocationDesc(), realDeviceName));
			result.put(String.format(devi, realDeviceName), new LocationInformationBean(device.getEquipmentId(),
					getDeviceText(device), device.getLocationDesc(), realDeviceName));
			result.put(String.format(deva, realDeviceName), new LocationInformationBean(device.getEquipmentId(),
					getDeviceText(device), device.getLocationDesc(), realDeviceName));
			result.put(String.format(modh, realDeviceName), new LocationInformationBean(device.getEquipmentId(),
					getDeviceText(device), device.getLocationDesc(), realDeviceName));
		}
		
		return result;
	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, Link link) {
		LocationInformationBean resultBean = null;
		// Device-domain links answer only the HARDWARE key, and any other key leaves the result
		// null.
		if (link.getSemanticDomain() == Domain.DEVICE) {
			String deviceName = DeviceLinkResolverUtils.getDeviceName(link);
			if (key == LocationKey.HARDWARE) {
				resultBean = getLocationInformation(project, deviceName);
			}
		} else if (link.getSemanticDomain() == Domain.ETHIP
				|| link.getSemanticDomain() == Domain.MODBUS
				|| link.getSemanticDomain() == Domain.PROFIBUS
				|| link.getSemanticDomain() == Domain.PROFINET
				) {
			IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(project);
			ILinkResolver resolver = LinkResolverService.getInstance().getResolver(link);
			// The resolved interface may be wrapped, so it is unwrapped before the IMVariable
			// check so that wrapped variables qualify too.
			LinkResult result = resolver.resolve(pasProj, link);
			if (result.getInterface() != null) {
				Object o = result.getInterface();
				if (o instanceof IMAbstractVariableWrapper) {
					o = ((IMAbstractVariableWrapper) o).unWrapVariable();
				}
				if (o instanceof IMVariable) {
					if (key == LocationKey.MAPPING 
							|| key == LocationKey.HARDWARE
							|| key == LocationKey.SENSOR_ACTUATOR) {
						// getDeviceName asserts that getDomain() is DEVICE and reads the name from
						// element 1. Links reaching this point must therefore be device links
						// whose semantic domain names the bus.
						String deviceName = DeviceLinkResolverUtils.getDeviceName(link);
						LocationInformationBean deviceBean = getLocationInformation(project, deviceName);
						// The device named by the link must exist in the project. Otherwise this
						// assertion fails instead of null being returned.
						Assert.isNotNull(deviceBean);
						// The resulting bean keeps the device's id, text and location but takes
						// the link's namespace-name form as its last field instead of the device
						// name.
						String address = LinkResolverService.getInstance().getDisplayableFormat(pasProj,
								DisplayFormat.GEN_NAMESPACE_NAME, link);
						resultBean = new LocationInformationBean(deviceBean.getEquipmentId(), deviceBean.getTextFor(), deviceBean.getLocationDescription(), address);
					} 
				}
			}
		}
		return resultBean;
	}

}
