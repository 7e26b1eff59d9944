/*
 * Concrete execution type adding nothing to IMAbstractExecution; IMVariable refers to one.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

public interface IMExecution extends IMAbstractExecution {
}
