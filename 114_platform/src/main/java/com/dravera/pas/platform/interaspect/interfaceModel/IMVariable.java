/*
 * Variable that can point to the execution it references, through getReferencedExec.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

public interface IMVariable extends IMAbstractVariable {
	IMExecution getReferencedExec();
	void setReferencedExec(IMExecution arg0);
}
