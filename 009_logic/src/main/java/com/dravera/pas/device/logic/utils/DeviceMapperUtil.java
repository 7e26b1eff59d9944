package com.dravera.pas.device.logic.utils;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Util class to gather mapping information, which link to device objects.
 * 
 * 
 */
public class DeviceMapperUtil {

	/**
	 * Returns all mappings, that have links, which contains the one specified
	 * 
	 * @param mappings
	 *            The mappings to look in
	 * @param shortLink
	 *            The link, which is contained in the resulting links in the mappings
	 * @return all mappings, that have links, which contains the one specified
	 */
	public static List<BaseMapping> getMappings(List<? extends BaseMapping> mappings, Link shortLink) {
		// A null link would make every contains check meaningless, so it is rejected up front.
		Assert.isNotNull(shortLink);
		List<BaseMapping> containingMappings = new LinkedList<BaseMapping>();
		for (BaseMapping mapping : mappings) {
			for (Link linky : mapping.getLinks()) {
				if (linky.contains(shortLink)) {
					// A mapping with several matching links is added once per match, so the result
					// may hold duplicates.
					containingMappings.add(mapping); // Add always the mapping, never maybe the link
				}
			}
		}
		return containingMappings;
	}

	/**
	 * Checks, if a device or one of its subelements is mapped
	 * 
	 * @param pasProject
	 *            The project, in which the mapping should be sought
	 * @param shortLink
	 *            The device link element/subelement/domain
	 * @return true, if one of the mappings contain the shortlink
	 */
	public static boolean isMapped(IPasProject pasProject, Link shortLink) {
		IMapper mapper = MapperFactory.getMapper(pasProject);
		List<BaseMapping> allMappings = mapper.getAllMappings();
		List<BaseMapping> linkedMappings = DeviceMapperUtil.getMappings(allMappings, shortLink);
		// Any mapping, resolvable or not, counts as mapped.
		return !linkedMappings.isEmpty();
	}

	/**
	 * Returns true if one of the mappings that this element (the whole folder of which it is the
	 * root being included) is involved in is resolvable.
	 * @param project
	 * @param shortLink
	 * @return true, if the sub containment hierarchy is resolvable
	 */
	public static boolean isSubContainingResolvableMappings(IPasProject project, Link shortLink) {

		List<BaseMapping> linkedMappings = DeviceMapperUtil.getSubContainedMappings(project, shortLink);
		// No mappings at all means nothing is resolvable, so the result is false rather than
		// vacuously true.
		if (linkedMappings.isEmpty()) {
			return false;
		} else {
			for (BaseMapping baseMapping : linkedMappings) {
				// having at least one resolvable mapping leads to true
				// having only mappings with problems leads to false
				boolean mappingInError = MappingMarkerUtil.isInError(project, baseMapping);
				if (!mappingInError) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @param pasProject
	 *            The project to search
	 * @param shortLink
	 *            The link to use
	 * @return The list of elements, which are linked via the search element
	 */
	public static List<BaseMapping> getSubContainedMappings(IPasProject pasProject, Link shortLink) {
		IMapper mapper = MapperFactory.getMapper(pasProject);
		List<BaseMapping> mappings = mapper.getAllMappings();
		return getMappings(mappings, shortLink);
	}

}
