/*
 * EMF object that groups one reference each to IOs, Reset, ICurrent, Setpoint, SNet, MLink,
 * Encoder, IMotor and IUnits, and each setter replaces its reference as a whole.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface Settings extends EObject {
	IOs getIo();

	void setIo(IOs value);

	Reset getReset();

	void setReset(Reset value);

	ICurrent getCurrent();

	void setCurrent(ICurrent value);

	Setpoint getSetpoint();

	void setSetpoint(Setpoint value);

	SNet getSnet();

	void setSnet(SNet value);

	MLink getMlink();

	void setMlink(MLink value);

	Encoder getEncoder();

	void setEncoder(Encoder value);

	IMotor getMotor();

	void setMotor(IMotor value);

	/**
	 * The type is IUnits, so this reference can hold either a Units or a Units_Sx6, because both
	 * extend it.
	 */
	IUnits getUnits();

	void setUnits(IUnits value);

} // Settings
