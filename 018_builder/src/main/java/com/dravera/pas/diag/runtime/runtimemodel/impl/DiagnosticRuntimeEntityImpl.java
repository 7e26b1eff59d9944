// The runtime model of the diagnostic server: what the diagnostic build steps keep for their documents.
package com.dravera.pas.diag.runtime.runtimemodel.impl;

import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl;

/**
 * The drt system entity: it adds no state of its own, only its entity name.
 */
public class DiagnosticRuntimeEntityImpl extends SSPSystemEntityImpl implements DiagnosticRuntimeEntity {

	/**
	 * Protected, so outside its package it is built through RuntimemodelFactory or a subclass; the
	 * entity name is fixed here at construction.
	 */
	protected DiagnosticRuntimeEntityImpl() {
		super();
		// the entity of the device description whose converters write its documents
		entityName = SystemEntityNames.DIAGNOSTIC_RT_ENTITY;
	}
}
