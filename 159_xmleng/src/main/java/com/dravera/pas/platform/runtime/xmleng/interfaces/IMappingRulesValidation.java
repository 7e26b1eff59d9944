package com.dravera.pas.platform.runtime.xmleng.interfaces;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.List;

/**
 * This class represents an interface to the validation of a mapping
 *
 */
public interface IMappingRulesValidation {

	/**
	 * Validate mapping rules for a specific data source and data target .
	 * 
	 * @param source The data source of the mapping rule.
	 * @param target The data target of the mapping rule.
	 * @return The result of the validation.
	 */
	public ValidationResult validate(IMAbstractVariable source, IMAbstractVariable target);

	/**
	 * Validate all mapping rules.
	 * 
	 * @param sources List containing data sources.
	 * @param targets List containing data targets.
	 * @return The result of the validation.
	 */
	public ValidationResult validateAgree(List<IMAbstractVariable> sources, List<IMAbstractVariable> targets);

}
