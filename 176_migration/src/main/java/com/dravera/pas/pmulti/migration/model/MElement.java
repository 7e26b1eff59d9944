/*
 * Root type of the migration model, adding nothing to EObject; importers are typed on it.
 */
package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.ecore.EObject;

public interface MElement extends EObject {
}
