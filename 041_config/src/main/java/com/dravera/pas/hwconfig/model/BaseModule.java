// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PObject;

/**
 * The base module a module is plugged on.
 */
public interface BaseModule extends PObject {

	/**
	 * Each attribute has a getter and a setter; the name and image are strings and the part number
	 * an int.
	 */
	String getBaseModuleName();

	void setBaseModuleName(String value);

	int getBaseModulePartNumber();

	void setBaseModulePartNumber(int value);

	String getBaseModuleImage();

	void setBaseModuleImage(String value);

	/**
	 * C-rail, connector and extension each hold one constant of their own enumeration, such as
	 * WITH_CRAIL, CAGE_CLAMP or EXTENDED.
	 */
	BaseModuleCRailType getCrail();

	void setCrail(BaseModuleCRailType value);

	BaseModuleConnectorType getConnectorType();

	void setConnectorType(BaseModuleConnectorType value);

	BaseModuleExtendedType getExtendedType();

	void setExtendedType(BaseModuleExtendedType value);
}
