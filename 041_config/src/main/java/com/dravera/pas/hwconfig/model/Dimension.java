// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PObject;

/**
 * The size of a module in mm.
 */
public interface Dimension extends PObject {

	/**
	 * Width, height and depth of the module in mm, as doubles, each with a setter.
	 */
	double getWidth();

	void setWidth(double value);

	double getHeight();

	void setHeight(double value);

	double getDepth();

	void setDepth(double value);
}
