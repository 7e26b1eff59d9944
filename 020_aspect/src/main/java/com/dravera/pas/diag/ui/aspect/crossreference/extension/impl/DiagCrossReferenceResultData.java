package com.dravera.pas.diag.ui.aspect.crossreference.extension.impl;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * This class encapsulates cross-reference result data associated with
 * diagnostic items aspect.
 */
public class DiagCrossReferenceResultData implements ICrossReferenceResultData {
	/** Holder for the pas project. */
	private IPasProject _project;

	/** Holder for the passed link. */
	private Link _passedLink;

	/** Holder for the cross-reference bean. */
	CrossReferenceBean _bean; 

	/**
	 * Constructor for DiagCrossReferenceResultData.
	 * 
	 * @param crossReferenceBean
	 *            CrossReferenceBean.
	 */
	public DiagCrossReferenceResultData(CrossReferenceBean crossReferenceBean) {
		_bean = crossReferenceBean;
		_passedLink = _bean.getTargetLink();
		_project = _bean.getProject();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceData
	 * #getProject()
	 */
	public IPasProject getProject() {
		return _project;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData
	 * #getCrossReferenceRequestDetails()
	 */
	@Override
	public CrossReferenceBean getCrossReferenceRequestDetails() {
		return _bean;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData
	 * #getName()
	 */
	public String getName() {
		return AspectMessages.DiagnsoticAspect;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData
	 * #hasContents()
	 */
	@Override
	public boolean hasContents() {
		return !getContents(true).isEmpty();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData
	 * #getContents()
	 */
	@Override
	public List<Object> getContents() {
		return getContents(false);
	}

	/**
	 * This method finds all diagnostic items and associated condition variables,
	 * which use a symbol whose location information is similar to target link.
	 * 
	 * @param stopAtFirst
	 *            boolean
	 * @return List<Object>
	 */
	private List<Object> getContents(boolean stopAtFirst) {
		// The aspect is looked up again on every call, so results follow the current project model
		// rather than a snapshot taken at construction.
		DiagnosticAspect _result = (DiagnosticAspectImpl) DiagPersistenceUtils
				.getDiagnosticsAspect(_project.getModel());
		// A LinkedHashSet keeps the first-seen order and drops repeats, since an item can match
		// through several of its instances.
		Collection<Object> rets = new LinkedHashSet<Object>();
		for (DiagnosticItem diagItem : _result.getDiagnosticItems()) {
			Link conditionVariableLink = diagItem.getSetCondition().getVariableLogicalAddress();
			Link attachedBlockLink = diagItem.getPouLogicalAddress();
			// Items with no attached block are never reported, even if their condition variable
			// matches.
			if (attachedBlockLink == null) {
				continue;
			}
			boolean found = false;
			// If the target's type names a type definition in the project, every item with an
			// attached block counts as a candidate.
			TypeDefinitions typeDefn = ProjectNavigation.getTypeDefinitionByName(_project.getModel(),
					_passedLink.getType());
			if (typeDefn != null) {
				found = true;
			} else {
				Link targetTypeLink = _passedLink;
				// When the target has an instance, only its bare type is compared against the
				// block, so any block of that type matches.
				if (_passedLink.hasInstance()) {
					targetTypeLink = new Link(null, _passedLink.getType());
				}

				if (attachedBlockLink.contains(targetTypeLink) || attachedBlockLink.contains(_passedLink.getHead())
						|| (_passedLink.hasInstance() && conditionVariableLink != null
								&& conditionVariableLink.contains(_passedLink))) {
					found = true;
				}
			}
			/**
			 * if the link is present in the attached block name then diagnostic item must
			 * have cross reference to this link under attached block name
			 */
			if (found) {

				/** if variable is global variable then add it to result set */
				if (conditionVariableLink != null && conditionVariableLink.contains(_passedLink)) {
					rets.add(diagItem);
					if (stopAtFirst && !rets.isEmpty()) {
						break;
					}
				} else {
					// Otherwise the item only counts if one of its tree instances has a logical
					// address ending in the target link.
					Collection<DiagnosticTreeInstanceWrapper> diagInstances = DiagnosticTreeInstanceUtils.getInstance()
							.getAllDiagnosticInstancesForDiagnostic(diagItem, false);
					boolean firstFound = false;
					for (DiagnosticTreeInstanceWrapper instance : diagInstances) {
						if (instance.getLogicalAddress().endsWith(_passedLink)) {
							firstFound = true;
							rets.add(diagItem);
							// With stopAtFirst, one matching instance is enough; without it, the
							// set keeps a single copy however many instances match.
							if (stopAtFirst) {
								break;
							}
						}
					}
					// Leaves the outer loop too, so hasContents stops after the first hit.
					if (firstFound && stopAtFirst && !rets.isEmpty()) {
						break;
					}
				}
			}
		}

		return new ArrayList<Object>(rets);
	}

}
