/*
 * Exposes the component a wrapper ultimately wraps, so decorator chains can be unwrapped.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.decorators;

import com.dravera.pas.motion.safetycard.common.gui.part.components.ISafetyCardComponent;

public interface IComponentDecorator
{
	ISafetyCardComponent getHostComponent();
}
