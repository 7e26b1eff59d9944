// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.ChildSideOfReference;
import org.eclipse.emf.common.util.EList;

/**
 * The hardware configuration of a device: its module containers (the row of the head module and the extension rows).
 */
public interface HardwareDevice extends ChildSideOfReference {

	/**
	 * getLogicalModules draws its modules from these containers only, so a module that sits in no
	 * container never appears in the logical order.
	 */
	EList<ModuleContainer> getDeviceParts();

	/**
	 * LED and validity bits use HwconfigIMVariable, the same type as process-image variables, so
	 * each entry can carry sub-variables of its own.
	 */
	EList<HwconfigIMVariable> getLedBits();

	EList<HwconfigIMVariable> getValidityBits();

	/**
	 * Each of the three hints is a single attribute typed by one of the base-module enums, and
	 * each has its own getter and setter pair.
	 */
	BaseModuleConnectorType getConnectorTypeHint();

	void setConnectorTypeHint(BaseModuleConnectorType value);

	BaseModuleCRailType getCrailTypeHint();

	void setCrailTypeHint(BaseModuleCRailType value);

	BaseModuleExtendedType getExtendedTypeHint();

	void setExtendedTypeHint(BaseModuleExtendedType value);

	/**
	 * The modules of all module containers in their logical order (by logical position; modules
	 * with the same position keep the order of their containers and rows).
	 */
	EList<Module> getLogicalModules();
}
