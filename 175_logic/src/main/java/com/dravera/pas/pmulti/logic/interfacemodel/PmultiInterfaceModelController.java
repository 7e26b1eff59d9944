/*
 * Answers the multi editor's I/O questions through one eagerly created singleton that holds no
 * state; every call looks up the active project, the aspect's provider or the variable's mapper
 * anew. Point lists are gathered per aspect and joined over IO_ASPECT_IDS, and device structures
 * come from the hardware configuration provider. Mapping queries go through the project's IMapper,
 * with results resolved by LinkResolverService. A missing provider, project, mapper or link gives
 * an empty result or no action.
 */
package com.dravera.pas.pmulti.logic.interfacemodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IIOPointsProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointProviderBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointsProviderService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

/**
 * What the multi editor asks of the I/O points and their mappings: the input and output I/O
 * points of the active project (from the I/O points provider of an aspect, or of all I/O aspects),
 * the hardware configuration's I/O structure per device (for the wiring test configuration), and
 * the mappings of a variable (whether it is mapped, what it is mapped to, removing them).
 */
public final class PmultiInterfaceModelController {

	/** The aspect of the hardware configuration, whose provider gives the I/O structure per device. */
	public static final int HWCONFIG_ASPECT_ID = 3;

	/** The aspects with I/O points, in the order the mapping actions list them. */
	private static final int[] IO_ASPECT_IDS = { 3, 9, 12, 14, 13, 5, 4 };

	private static final PmultiInterfaceModelController INSTANCE = new PmultiInterfaceModelController();

	private PmultiInterfaceModelController() {
	}

	public static PmultiInterfaceModelController getInstance() {
		return INSTANCE;
	}

	private static IPasProject activeProject() {
		return PlatformLogicPlugin.getProjectManager().getActivePasProject();
	}

	/** @return the input I/O points the aspect's provider gives for the active project */
	public List<IMAbstractVariable> getInputIOPointsList(int aspectId) {
		IIOPointsProvider provider = IOPointsProviderService.getInstance().getIOPointsProvider(aspectId);
		IPasProject project = activeProject();
		if (provider == null || project == null) {
			// With no provider for the aspect, or no active project, an empty list is returned
			// rather than null, so the aggregating overloads can add it unchecked.
			return new ArrayList<>();
		}
		List<IMAbstractVariable> points = provider.getInputIOVariables(project);
		// The provider's list is copied, so callers may change the result without touching the
		// provider's data. A null answer becomes an empty list.
		return points == null ? new ArrayList<>() : new ArrayList<>(points);
	}

	/** @return the output I/O points the aspect's provider gives for the active project */
	public List<IMAbstractVariable> getOutputIOPointsList(int aspectId) {
		IIOPointsProvider provider = IOPointsProviderService.getInstance().getIOPointsProvider(aspectId);
		IPasProject project = activeProject();
		if (provider == null || project == null) {
			return new ArrayList<>();
		}
		List<IMAbstractVariable> points = provider.getOutputIOVariables(project);
		return points == null ? new ArrayList<>() : new ArrayList<>(points);
	}

	/** @return the input I/O points of all I/O aspects */
	public List<IMAbstractVariable> getInputIOPointsList() {
		List<IMAbstractVariable> points = new ArrayList<>();
		// Points are appended aspect by aspect in IO_ASPECT_IDS order. Aspects without a provider
		// add nothing, and duplicates across aspects are kept.
		for (int aspectId : IO_ASPECT_IDS) {
			points.addAll(getInputIOPointsList(aspectId));
		}
		return points;
	}

	/** @return the output I/O points of all I/O aspects */
	public List<IMAbstractVariable> getOutputIOPointsList() {
		List<IMAbstractVariable> points = new ArrayList<>();
		// Same order and rules as the input overload, using each aspect's output points.
		for (int aspectId : IO_ASPECT_IDS) {
			points.addAll(getOutputIOPointsList(aspectId));
		}
		return points;
	}

	/** @return the I/O points of all devices of the active project's hardware configuration, per device */
	@SuppressWarnings("unchecked")
	public Map<String, Set<IOPointProviderBean>> getIOStructVariables() {
		IIOPointsProvider provider = IOPointsProviderService.getInstance().getIOPointsProvider(HWCONFIG_ASPECT_ID);
		if (provider == null || activeProject() == null) {
			// Collections.emptyMap is immutable, unlike the lists the other queries return, so
			// callers must not add to this result.
			return Collections.emptyMap();
		}
		Object structure = provider.getIOStructVariables(activeProject());
		// The provider's Object answer is cast unchecked to the map of device name to point set; a
		// null answer becomes an empty map.
		return structure == null ? Collections.emptyMap() : (Map<String, Set<IOPointProviderBean>>) structure;
	}

	/** @return the I/O points of the named devices, per device */
	@SuppressWarnings("unchecked")
	public Map<String, Set<IOPointProviderBean>> getIOStructVariables(List<String> deviceNames) {
		IIOPointsProvider provider = IOPointsProviderService.getInstance().getIOPointsProvider(HWCONFIG_ASPECT_ID);
		if (provider == null || activeProject() == null) {
			return Collections.emptyMap();
		}
		// Only the named devices are asked for; the result is handled exactly as in the overload
		// above.
		Object structure = provider.getIOStructVariables(activeProject(), deviceNames);
		return structure == null ? Collections.emptyMap() : (Map<String, Set<IOPointProviderBean>>) structure;
	}

	private static IMapper mapperOf(IMInterface variable) {
		// A null variable, or one for which no PasProject is found, gives a null mapper. Each
		// caller turns that into false, an empty list or no action.
		IPasProject project = variable == null ? null : PlatformLogicPlugin.getProjectManager().getPasProject(variable);
		return project == null ? null : MapperFactory.getMapper(project);
	}

	/** @return whether the variable (an I/O point or a block interface) has a mapping */
	public boolean isMapped(IMInterface variable) {
		IMapper mapper = mapperOf(variable);
		// Short-circuits, so a variable without a link answers false without querying the mapper.
		return mapper != null && variable.getLink() != null && mapper.isMapped(variable.getLink());
	}

	/** Removes all mappings of the variable. */
	public void removeAllConnections(IMInterface variable) {
		IMapper mapper = mapperOf(variable);
		if (mapper == null || variable.getLink() == null) {
			return;
		}
		// Reads all mappings of the link first, then hands them to deleteMappings in one call.
		mapper.deleteMappings(mapper.getMappings(variable.getLink()));
	}

	/**
	 * @return the variables the variable is mapped to, with the mappings of its parts and the
	 *         static ones
	 */
	public List<LinkResult> getUserConnectedInterfaces(IMInterface variable, Project project) {
		IMapper mapper = mapperOf(variable);
		if (mapper == null || variable.getLink() == null) {
			return new ArrayList<>();
		}
		// Differs from getUserConnectedInterface only in passing true to getConnectedLinks.
		return resolve(variable, mapper.getConnectedLinks(variable.getLink(), true));
	}

	/** @return the variables the variable itself is mapped to (its own mappings only) */
	public List<LinkResult> getUserConnectedInterface(IMInterface variable, Project project) {
		IMapper mapper = mapperOf(variable);
		if (mapper == null || variable.getLink() == null) {
			return new ArrayList<>();
		}
		return resolve(variable, mapper.getConnectedLinks(variable.getLink(), false));
	}

	private static List<LinkResult> resolve(IMInterface variable, Collection<Link> links) {
		// A null or empty link collection returns an empty list without calling the resolver
		// service.
		if (links == null || links.isEmpty()) {
			return new ArrayList<>();
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(variable);
		// The links are copied into a new list and resolved in the variable's own PasProject,
		// which need not be the active one.
		return LinkResolverService.getInstance().resolve(pasProject, new ArrayList<>(links));
	}
}
