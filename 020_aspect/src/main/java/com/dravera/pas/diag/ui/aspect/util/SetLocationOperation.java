/*
 * Builds a remedy location inside the project's transactional editing domain and keeps it for the
 * caller, who reads it with getCreatedLocationInformation after executing; before that the result
 * is null. The built object is not attached to any remedy here.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils;
import com.dravera.pas.diag.ui.aspect.util.location.LocationInfoSection.Kind;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Makes the location information of a remedy: a copy of the given one, or a new one whose PI
 * variable and mapping default from the diagnostic's condition variable (kind terminal when there
 * is a PI variable, POU otherwise, unless a kind is given).
 */
public class SetLocationOperation extends PASAbstractEMFOperation {

	private final IPasProject _project;

	private final Kind _kind;

	private final LocationInformation _template;

	private final Link _conditionVariable;

	private LocationInformation _created;

	public SetLocationOperation(IPasProject project, Kind kind, LocationInformation template, Link conditionVariable) {
		super(project.getTransactionalEditingDomain(), "Set Location"); //$NON-NLS-1$
		_project = project;
		_kind = kind;
		_template = template;
		_conditionVariable = conditionVariable;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// A template wins over everything else: the kind and the condition variable are then
		// ignored and an independent EMF copy is returned.
		if (_template != null) {
			_created = EcoreUtil.copy(_template);
			return Status.OK_STATUS;
		}
		LocationInformation location = DiagnosticFactory.eINSTANCE.createLocationInformation();
		// Example: a condition variable mapped to two hardware points gives itself as PI variable,
		// the first point in module bus order as mapped variable, and kind TERMINAL; an unmapped
		// one gives null for both and kind POU.
		Link piVariable = DiagnosticLocationInformationUtils.getDefaultPIVariable(_conditionVariable, _project);
		location.setSecondaryVar(piVariable);
		location.setMappedVar(DiagnosticLocationInformationUtils.getDefaultMappingLink(_project, piVariable));
		Kind kind = _kind != null ? _kind : piVariable != null ? Kind.TERMINAL : Kind.POU;
		// The kind is stored as its ordinal, so reordering Kind's constants changes what stored
		// values mean.
		location.setLocationInformationType(kind.ordinal());
		// Empty strings keep the text fields from being null.
		location.setPhysicalLocation(""); //$NON-NLS-1$
		location.setDevice(""); //$NON-NLS-1$
		location.setEquipmentID(""); //$NON-NLS-1$
		location.setLocationDescription(""); //$NON-NLS-1$
		_created = location;
		return Status.OK_STATUS;
	}

	public LocationInformation getCreatedLocationInformation() {
		return _created;
	}
}
