/*
 * Carries the inputs for one cross-reference query: the project, the referenced object, the target
 * link, an optional instance link, a display name and a target-kind identifier. The constructor
 * takes the target domain from the referenced object's own link. The identifier chooses which
 * fixed list of link domains the query should search. Those lists are built once in a static block
 * and shared by every bean.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService.CrossReferenceTargetIdentifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bean to store what we need to pass to the getCrossReferencesData() call of
 * CrossReferenceDataService.
 */
public class CrossReferenceBean {
	/**
	 * Fields are set only in the constructor, and no setters exist, so a bean does not change
	 * after it is built.
	 */
	private IPasProject _project;
	private Domain _targetDomain;
	private Link _targetLink;
	private Link _instanceLink;
	private String _displayName;
	private ILinkable _refObject;
	private CrossReferenceTargetIdentifier _id;
	/**
	 * These five lists are static and are returned by reference from getApplicableDomains, so
	 * every caller sees the same list object and must not modify it.
	 */
	private static List<Domain> domainsForBlock = new ArrayList<Domain>();
	private static List<Domain> domainsForIEC1131Var = new ArrayList<Domain>();
	private static List<Domain> domainsForMultiVar = new ArrayList<Domain>();
	private static List<Domain> domainsForHW = new ArrayList<Domain>();
	private static List<Domain> domainsForPasConnect = new ArrayList<Domain>();
	
	  static {
		  // hard coded list of domains /extension points that we care about for cross reference
		  domainsForBlock.add(Domain.DEPLOYMENT);
		  // A programming block is looked up only in the deployment and diagnostics domains.
		  domainsForBlock.add(Domain.DIAGNOSTICS);
		  
		  domainsForIEC1131Var.add(Domain.IEC1131);
		  domainsForIEC1131Var.add(Domain.DIAGNOSTICS);
		  domainsForIEC1131Var.add(Domain.DIAGNOSTICS_LOCINFO);
		  domainsForIEC1131Var.add(Domain.MAPPING);
		  domainsForIEC1131Var.add(Domain.MULTI);
		  domainsForIEC1131Var.add(Domain.VARIABLE_WATCH);
		  domainsForIEC1131Var.add(Domain.PASCONNECT);

		  // The multi-variable list is the IEC 1131 variable list without the IEC1131 domain
		  // itself.
		  domainsForMultiVar.add(Domain.DIAGNOSTICS);
		  domainsForMultiVar.add(Domain.DIAGNOSTICS_LOCINFO);
		  domainsForMultiVar.add(Domain.MAPPING);
		  domainsForMultiVar.add(Domain.MULTI);
		  domainsForMultiVar.add(Domain.VARIABLE_WATCH);
		  domainsForMultiVar.add(Domain.PASCONNECT);

		  // Hardware is looked up only in the mapping domain.
		  domainsForHW.add(Domain.MAPPING);
		  
		  // The PASconnect list holds the same seven domains, in the same order, as the IEC 1131
		  // variable list.
		  domainsForPasConnect.add(Domain.IEC1131);
		  domainsForPasConnect.add(Domain.DIAGNOSTICS);
		  domainsForPasConnect.add(Domain.DIAGNOSTICS_LOCINFO);
		  domainsForPasConnect.add(Domain.MAPPING);
		  domainsForPasConnect.add(Domain.MULTI);
		  domainsForPasConnect.add(Domain.VARIABLE_WATCH);
		  domainsForPasConnect.add(Domain.PASCONNECT);
	  }

	/**
	 * Convenience form for queries that have no instance link; it passes null for it.
	 */
	public CrossReferenceBean(ILinkable refObject, Link target,
			CrossReferenceTargetIdentifier id, IPasProject project,
			String displayName) {
		this(refObject,target,id,project,displayName,null);
	}
	
	public CrossReferenceBean(ILinkable refObject, Link target,
			CrossReferenceTargetIdentifier id, IPasProject project,
			String displayName, Link instanceLink) {
		_project = project;
		// With a null referenced object the target domain stays null, while the other fields are
		// still stored.
		if(refObject != null){
			// The domain comes from the referenced object's link, not from the target parameter,
			// so the two links may belong to different domains.
			_targetDomain = refObject.getLink().getDomain();
		}
		_targetLink = target;
		_displayName = displayName;
		_id = id;
		_refObject = refObject;
		_instanceLink = instanceLink;
	}

	public IPasProject getProject() {
		return _project;
	}

	public Domain getTargetDomain() {
		return _targetDomain;
	}

	public Link getTargetLink() {
		return _targetLink;
	}

	public String getDisplayName() {
		return _displayName;
	}
	public ILinkable getReferencedObject() {
		return _refObject;
	}

	public List<Domain> getApplicableDomains() {
		// Switching on a null identifier throws a NullPointerException, so the bean needs a
		// non-null id before this method is called.
		switch (_id) {
			case PROGRAMMING_BLOCK:
				return domainsForBlock;
			case MULTI_VAR:
				return domainsForMultiVar;
			case IEC1131_VAR:
				return domainsForIEC1131Var;
			case HARDWARE:
				return domainsForHW;
			case PASCONNECT:
				return domainsForPasConnect;
			// Any other identifier gets an immutable empty list, so no domains are searched.
			default:
				return Collections.emptyList();
		}
	}

  public Link getInstanceLink() {
    return _instanceLink;
  }
}
