/*
 * Finds the mappings and agree mappings of a project that refer to a given link and turns each one
 * into cross-reference entries for display. getContents filters with the instance link if there is
 * one, otherwise the target link, taken from the bean. It reads every mapping from the project's
 * mapper, keeps those findMatch accepts, and expands each into one entry per side pairing via
 * createMappingObjects. Each entry records which side matches the target link, a display format
 * per side chosen by domain, and location data for the opposite side. Nothing is cached, so every
 * hasContents or getContents call repeats the whole scan.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation.LocationKey;

import java.util.ArrayList;
import java.util.List;

public class MappingCrossReferenceResultData implements ICrossReferenceResultData {

	private Link 										_passedLink = null;
	private Link 										_instanceLink = null;
	private IPasProject 								_project = null;
	private CrossReferenceBean							_bean = null;
	
	/**
	 * Project and links are read from the bean once here. Later changes to the bean's values are
	 * not seen, although the bean itself is still returned live by
	 * getCrossReferenceRequestDetails.
	 */
	public MappingCrossReferenceResultData(CrossReferenceBean bean) {
		_bean = bean;
		_project = _bean.getProject();
		_passedLink = _bean.getTargetLink();
		_instanceLink = _bean.getInstanceLink();
	}
	
	public IPasProject getProject() {
		return _project;
	}
	
	public Link getPassedLink() {
		return _passedLink;
	}
	
	public Link getInstanceLink() {
		return _instanceLink;
	}
	
	@Override
	public CrossReferenceBean getCrossReferenceRequestDetails() {
		return _bean;
	}

	@Override
	public String getName() {
		final String text = Messages.ICMGeneralEditor_Mapping_Label;
		return text;
	}

	@Override
	public boolean hasContents() {
		return !getContents().isEmpty();
	}

	@Override
	public List<Object> getContents() {
		//Use the instance link if available otherwise passed
		Link toMatch = (getInstanceLink() != null) ? getInstanceLink() : getPassedLink();
		IMapper mapper = MapperFactory.getMapper(getProject());
		// Plain mappings are added before agree mappings, so the returned entries keep that order.
		List<BaseMapping> mappings = new ArrayList<BaseMapping>();
		mappings.addAll(mapper.getMappings());
		mappings.addAll(mapper.getAgreeMappings());
		return getMappingObjects(mappings, toMatch);
	}
	
	/**
	 * A mapping is kept when any of its links matches toMatch. A kept mapping can still yield no
	 * entries, because createMappingObjectFromLinks picks sides against the passed link, not
	 * against toMatch.
	 */
	private List<Object> getMappingObjects(List<BaseMapping> mappings, Link toMatch) {
		List<Object> objs = new ArrayList<Object>();
		
		for (BaseMapping object : mappings) {
			Link match = findMatch(toMatch, object);
			if (match != null) { objs.addAll(createMappingObjects(object)); }
		}
		return objs;
	}
	
	//Create a cross reference object for each of the possible side combinations
	private List<CrossReferenceMappingObject> createMappingObjects(BaseMapping baseMapping) {
		List<CrossReferenceMappingObject> mappingObjects = new ArrayList<CrossReferenceMappingObject>();
		// Only Mapping and AgreeMapping are expanded; any other BaseMapping subtype gives an empty
		// list.
		if (baseMapping instanceof Mapping) {
			Mapping mapping = (Mapping)baseMapping; 
			// A plain mapping must hold at least two links; only the first two are paired and any
			// further ones are ignored.
			Link one = mapping.getLinks().get(0);
			Link two = mapping.getLinks().get(1);
			// Added only if one of the sides matches the passed link.
			CrossReferenceMappingObject obj = createMappingObjectFromLinks(baseMapping, one, two);
			if (obj != null) { mappingObjects.add(obj); }
		} else if (baseMapping instanceof AgreeMapping) {
			AgreeMapping mapping = (AgreeMapping)baseMapping;
			
			Link safeVar = mapping.getSafe();
			Link stdVar = mapping.getStandard();
			Link fsOut = mapping.getFsOut();
			
			// An agree mapping gives up to two entries, safe with fsOut and standard with fsOut.
			// If the passed link matches fsOut and neither variable, both entries are made with
			// fsOut as this side.
			CrossReferenceMappingObject obj1 = createMappingObjectFromLinks(baseMapping, safeVar, fsOut);
			CrossReferenceMappingObject obj2 = createMappingObjectFromLinks(baseMapping, stdVar, fsOut);
			
			if (obj1 != null) { mappingObjects.add(obj1); }
			if (obj2 != null) { mappingObjects.add(obj2); }	
		}
		return mappingObjects;
	}
	
	/**
	 * The first link is tested first, so when the passed link matches both, the first becomes this
	 * side. Null when neither matches, which callers treat as no entry.
	 */
	private CrossReferenceMappingObject createMappingObjectFromLinks(BaseMapping baseMapping, Link one, Link two) {		
		Link passedLink =  getPassedLink();
		LocationInformationBean bean = null;
		DisplayFormat formatThisSide = null;
		DisplayFormat formatOtherSide = null;
		Link thisSide = null;
		Link otherSide = null;
		
		//The side matching the passed link is this side, the remaining one is the other side
		if (findMatch(passedLink, one) != null) {
			otherSide = two;
			thisSide = one;
		} else if (findMatch(passedLink, two) != null) {
			otherSide = one;
			thisSide = two;
		} else {
			return null;
		}
		
		//This side format handling
		if (thisSide.getDomain() != Domain.IEC1131 && thisSide.getDomain() != Domain.MULTI) {
			formatThisSide = DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ;
		} else {
			formatThisSide = DisplayFormat.INSTANCE_PATH;
		}

		//Other side format handling
		if (otherSide.getDomain() != Domain.IEC1131 && otherSide.getDomain() != Domain.MULTI) {
			formatOtherSide = DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ;
		} else {
			formatOtherSide = DisplayFormat.INSTANCE_PATH;
		}
		
		LocationKey key = null;
		// Location data is always looked up for the other side with the SENSOR_ACTUATOR key,
		// whatever the domains of the sides.
		Link linkForLocInfo = otherSide;
		key = LocationKey.SENSOR_ACTUATOR;
		//Hardware components are shown with their namespace name
		if (otherSide.getDomain() == Domain.DEVICE) {
			formatOtherSide = DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ; 
		}

		//Load the location
		ILocationInformation locInfo = (ILocationInformation)PASServicePlugin.getPASService(ILocationInformation.class.getName());
		bean = locInfo.getLocationInformation(getProject().getModel(), key, linkForLocInfo);
		
		return new CrossReferenceMappingObject(baseMapping, thisSide, otherSide, bean, formatThisSide, formatOtherSide);
	}
	
	/**
	 * A direct contains check comes first. Otherwise the cross-reference link is shortened again
	 * and again with removeTail, and each shorter link is tested with endsWith against the mapping
	 * link. The loop ends once removeTail returns the very same instance. Being a do-while, it
	 * always tests at least one shortened link.
	 */
	private Link findMatch(Link crossRefLink, Link mappingLink) {
		if (mappingLink.contains(crossRefLink)) { return mappingLink; }
		//Walk up the parents of the cross reference link and check whether the mapping link ends with one of them
		Link crossRefParent = crossRefLink;
		do {		
			crossRefParent = crossRefParent.removeTail();
			if (mappingLink.endsWith(crossRefParent)) { return mappingLink; }
		} while (crossRefParent != crossRefParent.removeTail());
		
		return null;
	}
	
	//Return the first link of the mapping that matches the partial link
	private Link findMatch(Link partial, BaseMapping object) {
		// Stops at the first link, in getLinks order, that matches, and returns that mapping link
		// rather than the partial one.
		for (Link type : object.getLinks()) {
			Link match = findMatch(partial, type);
			if (match != null) { return match; }
		}
		return null;
	}
	
}
