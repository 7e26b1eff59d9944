/*
 * Extends the EMF recording command only by a feature; subclasses still supply doExecute, whose
 * changes RecordingCommand records so that they can be undone and redone.
 */
package com.dravera.pas.profibus.logic.utils;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * A recording command on a PROFIBUS configuration that names the feature it changes, so that the
 * editor can show the page of that feature when the command is undone or redone.
 */
public abstract class ProfibusRecordingCommand extends RecordingCommand {

	/**
	 * Set once in the constructor and never changed; getFeature hands it out as given.
	 */
	private final EStructuralFeature feature;

	public ProfibusRecordingCommand(TransactionalEditingDomain domain, String label, EStructuralFeature feature) {
		super(domain, label);
		this.feature = feature;
	}

	public EStructuralFeature getFeature() {
		return feature;
	}
}
