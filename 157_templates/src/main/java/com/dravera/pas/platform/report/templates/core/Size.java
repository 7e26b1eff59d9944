package com.dravera.pas.platform.report.templates.core;

import com.dravera.pas.platform.report.core.extension.PrintConstants;

/**
 * The interface {@code Size} declares a size value together with its scale.
 *
 */
public interface Size {

	/**
	 * @return float value of the size
	 */
	public float getValue();

	/**
	 * @return scale in which the value is expressed
	 */
	public PrintConstants.Scale getScale();

}
