/*
 * EMF model object for one LED, holding a colour from LEDColor and a blinking flag.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

public interface Led extends EObject {

	LEDColor getColor();

	void setColor(LEDColor value);

	boolean isBlinking();

	void setBlinking(boolean value);

}
