package com.dravera.pas.tracing.model;

import com.dravera.pas.tracing.model.impl.TRModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class
 * of the model.
 * 
 * @see com.dravera.pas.tracing.model.TRModelPackage
 * @generated
 */
public interface TRModelFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	TRModelFactory eINSTANCE = TRModelFactoryImpl.init();
	
	/**
     * Returns a new object of the '<em>TR Root Container</em>' class.
     * @return a new object of the '<em>TR Root Container</em>' class.
     * @generated
     */
    TRRootContainer createTRRootContainer();
    
    /**
     * Returns a new object of the '<em>Trace Rule</em>' class.
     * @return a new object of the '<em>Trace Rule</em>' class.
     * @generated
     */
	TraceRule createTraceRule();
	
	/**
     * Returns a new object of the '<em>TR Comparison</em>' class.
     * @return a new object of the '<em>TR Comparison</em>' class.
     * @generated
     */
	TRComparison createTRComparison();
	
	/**
     * Returns a new object of the '<em>TR Variable</em>' class.
     * @return a new object of the '<em>TR Variable</em>' class.
     * @generated
     */
	TRVariable createTRVariable();
	
	/**
     * Returns a new object of the '<em>TR Object</em>' class.
     * @return a new object of the '<em>TR Object</em>' class.
     * @generated
     */
	TRObject createTRObject();
	
	/**
     * Returns a new object of the '<em>ITrace Var Container</em>' class.
     * @return a new object of the '<em>ITrace Var Container</em>' class.
     * @generated
     */
	ITraceVarContainer createITraceVarContainer();
	
	/**
     * Returns a new object of the '<em>TR Operand</em>' class.
     * @return a new object of the '<em>TR Operand</em>' class.
     * @generated
     */
	TROperand createTROperand();
	
	/**
     * Returns a new object of the '<em>TR Start Condition</em>' class.
     * @return a new object of the '<em>TR Start Condition</em>' class.
     * @generated
     */
	TRStartCondition createTRStartCondition();
	
	/**
     * Returns a new object of the '<em>TR Stop Condition</em>' class.
     * @return a new object of the '<em>TR Stop Condition</em>' class.
     * @generated
     */
	TRStopCondition createTRStopCondition();
	
	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 * @generated
	 */
	TRModelPackage getTRModelPackage();
}
