package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

/**
 * EMF object for one step in which num, enable, current, duration and brake are all held as
 * strings, so the step number is text too.
 */
public interface Step extends EObject {
	String getNum();

	void setNum(String value);

	String getEnable();

	void setEnable(String value);

	String getCurrent();

	void setCurrent(String value);

	String getDuration();

	void setDuration(String value);

	String getBrake();

	void setBrake(String value);

} // Step
