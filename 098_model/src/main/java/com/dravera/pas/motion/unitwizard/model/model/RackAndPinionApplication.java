/*
 * Extends application data with two int tooth counts and a float length, each with a getter and a
 * setter.
 */
package com.dravera.pas.motion.unitwizard.model.model;

public interface RackAndPinionApplication extends AApplicationData {
	public int getTeethTurn();
	public void setTeethTurn(final int value);
	
	public int getTeeth();
	public void setTeeth(final int value);
	
	public float getLength();
	public void setLength(final float value);

}
