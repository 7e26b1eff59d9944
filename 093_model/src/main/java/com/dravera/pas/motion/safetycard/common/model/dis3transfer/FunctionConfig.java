package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Base for function configurations that carries only a list of Axis entries; its subtypes add
 * their own string fields.
 */
public interface FunctionConfig extends EObject {
	EList<Axis> getAxis();
}
