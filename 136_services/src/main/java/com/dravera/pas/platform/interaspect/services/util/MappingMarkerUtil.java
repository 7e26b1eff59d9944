package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;

/**
 * This class contains utility methods required by mapping marker for
 * performing different operations on the marker.
 */
public class MappingMarkerUtil {
	
	/**
	 * Tells whether the given marker is a mapping marker.
	 * 
	 * @param marker An IMarker whose category is to be checked
	 * @return true if marker is of type Mapping Marker, otherwise false
	 */
	public static boolean isMappingMarker(IMarker marker) {
		// A deleted marker can no longer be read, so it counts as not a mapping marker.
		if(!marker.exists()) {
			return false;
		}
		String category = marker.getAttribute("platformCategory", null);
		if(category!=null && category.equals("MappingMarker")) {
			return true;
		}
		return false;
	}

	
	
	/**
	 * Returns true if the delta given contains any Mapping markers that are changed/added/removed.
	 * 
	 * @param event An IResourceChangeEvent instance
	 * @return true if event contains mapping marker changes
	 */
	public static boolean containsMappingMarkerChange(IResourceChangeEvent event) {
		IMarkerDelta[] markerDeltas = event.findMarkerDeltas(IMarker.PROBLEM, false);
		for (IMarkerDelta markerDelta : markerDeltas) {
			// The attribute is read from the delta first because a removed marker no longer exists
			// and its own attributes cannot be read.
			String category = markerDelta.getAttribute("platformCategory", null);
			if ((category != null && category.equals("MappingMarker") || isMappingMarker(markerDelta.getMarker()))) {
				return true;
			}
		}
		return false;
	}



	/**
	 * Tells whether an error marker is found for the project.
	 *
	 * @param project
	 *            The project for which error check needs to be checked
	 * @return true if an error is found, otherwise false
	 */
	public static boolean isInError(IPasProject project) {
		// With neither mapping nor link given, any error marker in the project counts.
		if(getError(project,null,null)!=null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Tells whether an error marker is found for the given mapping.
	 * 
	 * @param project The project for which error check needs to be checked
	 * @param baseMapping A mapping instance whose error is to be searched
	 * @return true if mapping is in error state, otherwise false
	 */
	public static boolean isInError(IPasProject project, BaseMapping baseMapping) {
		if(getError(project,baseMapping,null)!=null) {
			return true;
		}
		return false;
	}


	
	/**
	 * Tells whether an error marker is found for the given link.
	 *
	 * @param project
	 *            The project for which error check needs to be checked
	 * @param link
	 *            The link for which error check needs to be checked
	 * @return true if link is in error state, otherwise false
	 */
	public static boolean isInError(IPasProject project, Link link) {
		if(getError(project,null,link)!=null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the error message associated with the mapping or link
	 * 
	 * @param project project scope to search
	 * @param baseMapping A mapping instance whose message is required
	 * @param link Link instance whose message is required
	 * @return a message in String format
	 */
	public static String getError(IPasProject project, BaseMapping baseMapping, Link link) {
		return MappingMarkerUtil.getMessage(project, null, baseMapping, link, IMarker.SEVERITY_ERROR);
	}
	
	/**
	 * Returns the message associated with the scope defined by arguments
	 * @param project project scope to search
	 * @param mappingType Mapping Type to search (basemapping ignored if not null)
	 * @param baseMapping Mapping to search (if null only project markers searched)
	 * @param link Link to search if basemapping null
	 * @param severity Severity of marker to search (-1 = any severity)
	 * @return a String message of the marker found within defined scope
	 */
	public static String getMessage(IPasProject project, MappingType mappingType, BaseMapping baseMapping, Link link, int severity) {
		final String[] result = new String[1];
		// An array holds the result so the anonymous visitor can write to it.
		MappingMarkerVisitor visitor = new MappingMarkerVisitor(project,mappingType,baseMapping,link,severity) {
			@Override
			protected void visit(IMarker marker, String message) {
				if(message!=null) {
					result[0] = message;
					// Only the first message found is returned; which one depends on the visitor's
					// order.
					stop();//one is enough so stop
				}
			}
		};
		visitor.apply();
		return result[0];

	}

	/**
	 * Returns the full links stored in the matching markers that start with the
	 * given partial link.
	 *
	 * @param project project scope to search
	 * @param mappingType Mapping Type to search
	 * @param baseMapping Mapping to search
	 * @param link partial link to match
	 * @param severity Severity of marker to search (-1 = any severity)
	 * @return the list of full links found
	 */
	public static List<String> getMarkerFullLinkFromPartial(IPasProject project, MappingType mappingType,
			BaseMapping baseMapping, Link link, int severity) {
		final List<IMarker> markerList = new ArrayList<>();
		final IMarker[] result = new IMarker[1];
		MappingMarkerVisitor visitor = new MappingMarkerVisitor(project, mappingType, baseMapping, link,
				severity) {
			@Override
			protected void visit(IMarker marker, String message) {
				if (message != null) {
					result[0] = marker;
					markerList.add(marker);
				}
			}
		};
		visitor.apply();
		List<String> resultList = new ArrayList<>();
		for (IMarker marker : markerList) {
			String attributeOne = marker.getAttribute("mappingOne", null);
			// Each marker adds at most one link: mappingOne is preferred, then mappingTwo, then
			// the agree-mapping standard link.
			if (attributeOne != null && attributeOne.startsWith(link.toString())) {
				resultList.add(attributeOne);
				continue;
			}
			String attributeTwo = marker.getAttribute("mappingTwo", null);
			if (attributeTwo != null && attributeTwo.startsWith(link.toString())) {
				resultList.add(attributeTwo);
				continue;
			}
			String attributeST = marker.getAttribute("agreeMappingStandard", null);
			if (attributeST != null && attributeST.startsWith(link.toString())) {
				resultList.add(attributeST);
				continue;
			}
		}
		return resultList;
	}
	
	

	/**
	 *
	 * Up on calling this method, a visitor will be run over all the project
	 * level marker and marker level(mappings and externalinterfaces) and the
	 * highest severity level will be returned.
	 *
	 * @param project
	 *            The project for which error check needs to be checked
	 * @return severity level found
	 *
	 */
	public static int getSeverity(IPasProject project) {
		return getSeverity(project,null,null,null);		
	}
	
	/**
	 * 
	 * Up on calling this method, a visitor will be run over all the project
	 * level  marker and marker level(mappings and externalinterfaces) of the Mapping Type specified
	 * and the highest severity level will be returned.
	 * 
	 * @param project
	 *            The project for which error check needs to be checked
	 * @param mappingType mapping type specified for severity check
	 * @return severity level found
	 */
	public static int getSeverity(IPasProject project, MappingType mappingType) {
		return getSeverity(project,mappingType,null);
	}
	
	/**
	 * 
	 * Up on calling this method, a visitor will be run over all the project
	 * level  marker and marker level(mappings and externalinterfaces) of the Mapping specified
	 * and the highest severity level will be returned.
	 * 
	 * @param project
	 *            The project for which error check needs to be checked
	 * @param baseMapping mapping for severity check
	 * @return severity level found
	 */
	public static int getSeverity(IPasProject project, BaseMapping baseMapping) {
		return getSeverity(project,baseMapping,null);
	}
	
	/**
	 * Up on calling this method, a visitor will be run over all the project
	 * level marker and marker level(mappings and externalinterfaces) excluding a given link marker and 
	 * the highest severity level will be returned.
	 * 
	 * @param project
	 *            The project for which error check needs to be checked
	 * @param mappingType mapping type to be used for severity check
	 * @param ignoreLinkMarker The link whose marker needs to be ignored.
	 * @return severity level found
	 *
	 */
	public static int getSeverity(IPasProject project, MappingType mappingType, Object ignoreLinkMarker) {
		return getSeverity(project,mappingType,null,ignoreLinkMarker);
	}
	
	
	/**
	 * Up on calling this method, a visitor will be run over all the project
	 * level marker and marker level(mappings, agreemappings and externalinterfaces) excluding a given link marker and 
	 * the highest severity level will be returned.
	 * 
	 * @param project
	 *            The project for which error check needs to be checked
	 * @param baseMapping mapping to be used for severity check
	 * @param ignoreLinkMarker The link whose marker needs to be ignored.
	 * @return severity level found
	 *
	 */
	public static int getSeverity(IPasProject project, BaseMapping baseMapping, Object ignoreLinkMarker) {
		return getSeverity(project,null,baseMapping,ignoreLinkMarker);
	}

	/**
	 * Up on calling this method, a visitor will be run over all the project
	 * level marker and marker level(mappings, agreemappings and externalinterfaces) excluding a given link marker and 
	 * the highest severity level will be returned.
	 * 
	 * @param project
	 *            The project for which error check needs to be checked
	 * @param mappingType mapping type to be used for severity check
	 * @param baseMapping mapping to be used for severity check
	 * @param ignoreLinkMarker The link whose marker needs to be ignored.
	 * @return severity level found
	 *
	 */
	public static int getSeverity(IPasProject project, MappingType mappingType, BaseMapping baseMapping, Object ignoreLinkMarker) {
		final int[] result = new int[1];
		// A severity of -1 asks the visitor for markers of any severity.
		MappingMarkerVisitor visitor = new MappingMarkerVisitor(project,mappingType,baseMapping,ignoreLinkMarker,-1) {
			@Override
			protected void visit(IMarker marker, String message) {
				if(message!=null) {
					int messageSeverity = getSeverity(marker);
					// Keeps the highest severity seen; with no markers the result stays 0.
					result[0] = Math.max(result[0], messageSeverity);
					// Stops early once 2 is reached, as nothing higher is counted, or after the
					// first marker with a message when a single mapping was asked for.
					if(baseMapping!=null || result[0]==2) {//Stop the visitor as soon as we have the required result -> Error found for baseMapping or we have max error so no need to visit rest of the markers
						stop();
					}
				}
			}
		};
		visitor.apply();
		return result[0];
	}

	/**
	 * Returns the PAS project of the file the marker is attached to.
	 *
	 * @param marker the marker
	 * @return the project, or null if the marker is not on a file
	 */
	public static IPasProject getProject(IMarker marker) {
		IPasProject project = null;
		IResource resource = marker.getResource();
		// Markers on folders or projects give no PAS project and null is returned.
		if(resource instanceof IFile) {
			project = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource((IFile) resource);
		}
		return project;
	}

	
	/**
	 * Returns a BaseMapping of the marker in question
	 * 
	 * @param project the project whose mapper is used
	 * @param marker An IMarker holding the mapping links
	 * @return BaseMapping instance from project and marker
	 */
	public static BaseMapping getMapping(IPasProject project, IMarker marker) {
		BaseMapping baseMapping = null;
		String one = marker.getAttribute("mappingOne",null);
		// A marker without mappingOne is taken to describe an agree mapping with standard, safe
		// and FsOut links.
		if(one==null) {
			// A missing attribute is passed to Link as null.
			Link standard = new Link(marker.getAttribute("agreeMappingStandard", null));
			Link safe = new Link(marker.getAttribute("agreeMappingSafe", null));
			Link fsOut = new Link(marker.getAttribute("agreeMappingFsOut", null));
			baseMapping = MapperFactory.getMapper(project).getAgreeMapping(standard,safe,fsOut);
		} else {
			Link onelink =  new Link(one);
			Link two =  new Link(marker.getAttribute("mappingTwo", null));
			baseMapping = MapperFactory.getMapper(project).getMapping(onelink, two);
		}
		return baseMapping;
	}

	/**
	 * A marker is a type mismatch exactly when it carries a linkChangedType attribute.
	 */
	public static boolean isTypeMismatch(IMarker marker) {
		if(getLinkChangedType(marker)!=null) {
			return true;
		}
		return false;
	}
	
	public static Link getLinkChangedType(IMarker marker) {
		String linkChangedType = marker.getAttribute("linkChangedType", null);
		// Null when the attribute is absent, otherwise the attribute is wrapped as a Link.
		return linkChangedType==null?null:new Link(linkChangedType);
	}

	

}
