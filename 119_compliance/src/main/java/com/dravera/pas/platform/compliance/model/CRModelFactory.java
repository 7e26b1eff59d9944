package com.dravera.pas.platform.compliance.model;

import com.dravera.pas.platform.compliance.model.impl.CRModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The factory that is responsible for creating {@link CRuleContainer} and
 * {@link ComplianceRule} instances
 * 
 */
public interface CRModelFactory extends EFactory {
	/**
	 * Initialising this constant runs the factory's init when the interface is first touched, so
	 * all callers share one factory.
	 */
	public static CRModelFactory eINSTANCE = CRModelFactoryImpl.init();

	/**
	 * It returns the Model package for compliance model container.
	 * 
	 * @return
	 */
	public CRModelPackage getCRModelPackage();

	/**
	 * It provides new instance for the {@link CRuleContainer} under model
	 * package.
	 * 
	 * @return {@link CRuleContainer} instance
	 */
	public CRuleContainer createCRuleContainer();

	/**
	 * It provides new rule for the {@link ComplianceRule} under model package.
	 * 
	 * @return
	 */
	public ComplianceRule createComplianceRule();

}
