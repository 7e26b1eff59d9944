package com.dravera.pas.platform.interaspect.interfaceModel;

/**
 * Visitor Interface as implemented by the shared interfacemodel, see EMF
 * documentation for details.
 * 
 */
public interface IMVisitor extends IMSwitch {

	/** Controls the visiting process. */
	boolean isStopVisiting();

	/** Controls the visiting process. */
	void setStopVisiting(boolean arg0);

	/**
	 * For each kind of element there are three callbacks, in, visit and out; the default methods
	 * cover generic elements.
	 */
	void inExecution(IMAbstractExecution interfaceModelExecution);

	void visitExecution(IMAbstractExecution interfaceModelExecution);

	void outExecution(IMAbstractExecution interfaceModelExecution);

	void inVariable(IMAbstractVariable interfaceModelVariable);

	void visitVariable(IMAbstractVariable interfaceModelVariable);

	void outVariable(IMAbstractVariable interfaceModelVariable);

	void inRoot(InterfaceModelRoot interfaceModelRoot);

	void visitRoot(InterfaceModelRoot interfaceModelRoot);

	void outRoot(InterfaceModelRoot interfaceModelRoot);

	void defaultIn(IMInterface interfaceModelElement);

	void defaultVisit(IMInterface interfaceModelElement);

	void defaultOut(IMInterface interfaceModelElement);
}
