/*
 * Static factory for namespace identifier types. The parameterless methods return fresh
 * class-level identifiers, and the string methods build named identifiers. Resource, task and POU
 * names are lower-cased before construction, so "Task1" and "TASK1" yield the same identifier
 * text. Global variable and variable names keep their case. A null name makes the lower-casing
 * methods throw NullPointerException.
 */
package com.dravera.ssp.compiler.backend.model.sspNamespace;

import com.dravera.ssp.compiler.common.model.sspNamespace.GlobalVariableClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.GlobalVariableType;
import com.dravera.ssp.compiler.common.model.sspNamespace.PouType;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceType;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskType;
import com.dravera.ssp.compiler.common.model.sspNamespace.VariableType;

public class NamespaceTypeFactory {
	public static PrjDomainType createPrjDomainType() {
		return new PrjDomainType();
	}

	public static ResourceClassType createResourceClassType() {
		return new ResourceClassType();
	}

	public static TaskClassType createTaskClassType() {
		return new TaskClassType();
	}

	public static GlobalVariableClassType createVariableClassType() {
		return new GlobalVariableClassType();
	}

	public static ResourceType createResourceType(final String pTypeIdentifier) {
		// The no-argument toLowerCase folds case using the JVM default locale.
		return new ResourceType(pTypeIdentifier.toLowerCase());
	}

	public static TaskType createTaskType(final String pTypeIdentifier) {
		return new TaskType(pTypeIdentifier.toLowerCase());
	}

	public static PouType createPouType(final String pTypeIdentifier) {
		return new PouType(pTypeIdentifier.toLowerCase());
	}

	public static GlobalVariableType createGlobalVariableType(
			final String pTypeIdentifier) {
		// No case folding here: "Var_A" stays "Var_A".
		return new GlobalVariableType(pTypeIdentifier);
	}

	public static VariableType createVariableType(final String pTypeIdentifier) {
		return new VariableType(pTypeIdentifier);
	}
}
