// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
import com.dravera.pas.hwconfig.model.BaseModuleExtendedType;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;

/**
 * The hardware configuration of a device: its module containers (the row of the head module and the extension rows).
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class HardwareDeviceImpl extends ChildSideOfReferenceImpl implements HardwareDevice {

	private static final long serialVersionUID = 1L;

	/**
	 * Protected, so instances come from HwconfigFactoryImpl.createHardwareDevice.
	 */
	protected HardwareDeviceImpl() {
		super();
		// eSetClass after super() keeps HARDWARE_DEVICE as the class that the HARDWARE_DEVICE__
		// features below are looked up in.
		eSetClass(HwconfigPackage.Literals.HARDWARE_DEVICE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<ModuleContainer> getDeviceParts() {
		// For a many-valued feature eGet returns the object's own live EList, so adding or
		// removing containers through it changes the model directly.
		return (EList<ModuleContainer>) eGet(HwconfigPackage.Literals.HARDWARE_DEVICE__DEVICE_PARTS, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<HwconfigIMVariable> getLedBits() {
		// The LED bits and the validity bits are two separate live lists of process image
		// variables.
		return (EList<HwconfigIMVariable>) eGet(HwconfigPackage.Literals.HARDWARE_DEVICE__LED_BITS, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<HwconfigIMVariable> getValidityBits() {
		return (EList<HwconfigIMVariable>) eGet(HwconfigPackage.Literals.HARDWARE_DEVICE__VALIDITY_BITS, true);
	}

	@Override
	public BaseModuleConnectorType getConnectorTypeHint() {
		// The hint is only stored here; this class never applies it to any base module.
		return (BaseModuleConnectorType) eGet(HwconfigPackage.Literals.HARDWARE_DEVICE__CONNECTOR_TYPE_HINT, true);
	}

	@Override
	public void setConnectorTypeHint(BaseModuleConnectorType newValue) {
		eSet(HwconfigPackage.Literals.HARDWARE_DEVICE__CONNECTOR_TYPE_HINT, newValue);
	}

	@Override
	public BaseModuleCRailType getCrailTypeHint() {
		// Stored like the connector hint; no base module is changed by setting it.
		return (BaseModuleCRailType) eGet(HwconfigPackage.Literals.HARDWARE_DEVICE__CRAIL_TYPE_HINT, true);
	}

	@Override
	public void setCrailTypeHint(BaseModuleCRailType newValue) {
		eSet(HwconfigPackage.Literals.HARDWARE_DEVICE__CRAIL_TYPE_HINT, newValue);
	}

	@Override
	public BaseModuleExtendedType getExtendedTypeHint() {
		// Stored like the other hints; reading or writing it has no effect on the modules.
		return (BaseModuleExtendedType) eGet(HwconfigPackage.Literals.HARDWARE_DEVICE__EXTENDED_TYPE_HINT, true);
	}

	@Override
	public void setExtendedTypeHint(BaseModuleExtendedType newValue) {
		eSet(HwconfigPackage.Literals.HARDWARE_DEVICE__EXTENDED_TYPE_HINT, newValue);
	}

	/**
	 * Builds a fresh list on each call, so an empty device, one with no containers, gives an empty
	 * list.
	 */
	@Override
	public EList<Module> getLogicalModules() {
		List<Module> modules = new ArrayList<Module>();
		for (ModuleContainer container : getDeviceParts()) {
			// Modules from every row go into one list, so rows are merged and the order comes only
			// from the sort below.
			modules.addAll(container.getModules());
		}
		// Collections.sort is stable, so modules with equal logical positions keep the order of
		// the containers and of the modules within each. Example: containers [A at 2, B at 0] and
		// [C at 1] give B, C, A. Integer.compare is used instead of subtraction, which could
		// overflow for positions far apart.
		Collections.sort(modules, new Comparator<Module>() {
			@Override
			public int compare(Module left, Module right) {
				return Integer.compare(left.getLogicalPosition(), right.getLogicalPosition());
			}
		});
		// The result is a snapshot: later model changes are not reflected, and add or remove on it
		// throws UnsupportedOperationException.
		return ECollections.unmodifiableEList(new BasicEList<Module>(modules));
	}

	/**
	 * The device the configuration belongs to: the holder of the configuration container it is
	 * linked to (the configuration lies in a resource of its own).
	 */
	@Override
	public PBaseObject getParent() {
		// The link's holder is used only when a parent link exists and its container is a
		// PBaseObject; in any other case the parent comes from the superclass.
		if (getParentLink() != null && getParentLink().eContainer() instanceof PBaseObject) {
			return (PBaseObject) getParentLink().eContainer();
		}
		// Without a usable link the usual containment-based parent of the superclass applies.
		return super.getParent();
	}

	/**
	 * The configuration is named by its device, so a renamed or pasted device's configuration
	 * carries the device's name.
	 */
	@Override
	public String getName() {
		// The name is read live from the link's holder on each call, so nothing has to be copied
		// when the device is renamed; this needs a link whose container is a PObject.
		if (getParentLink() != null && getParentLink().eContainer() instanceof PObject) {
			return ((PObject) getParentLink().eContainer()).getName();
		}
		// Without a link, or with a container that is not a PObject, the configuration's own
		// stored name is used.
		return super.getName();
	}
}
