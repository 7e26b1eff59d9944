/*
 * Accepts an object for the properties view only if it is a MotionDevice instance.
 */
package com.dravera.pas.motion.common.gui.properties;

import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.jface.viewers.IFilter;

public class MotionDeviceFilter implements IFilter {

	public boolean select(Object toTest) {
		
		return toTest instanceof MotionDevice;
	}

}
