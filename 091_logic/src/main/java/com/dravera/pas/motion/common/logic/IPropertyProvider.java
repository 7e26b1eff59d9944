package com.dravera.pas.motion.common.logic;

import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.Properties;

/**
 * Implementations build a Properties set for one device.
 */
public interface IPropertyProvider
{

	/**
	 * Provides the properties for the given {@link MotionDevice}.
	 */
	Properties getProperties(MotionDevice motionDevice);
}
