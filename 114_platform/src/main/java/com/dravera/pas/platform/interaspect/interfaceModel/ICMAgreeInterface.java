/*
 * Declares an agree interface as an ICM interface that also holds two settable domain interfaces,
 * a standard one and a safe one.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

/**
 * The agree side of an agree connection: a standard (data) and a safe (enable) interface that
 * together drive one fail-safe output.
 */
public interface ICMAgreeInterface extends ICMInterface {
	IMInterface getStandard();
	void setStandard(IMInterface value);
	IMInterface getSafe();
	void setSafe(IMInterface value);
}
