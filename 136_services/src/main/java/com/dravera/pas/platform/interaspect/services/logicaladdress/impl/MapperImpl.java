/*
 * Keeps a project's mappings in two EMF containers, one for internal mappings and one for
 * PASconnect mappings, and keeps the inherited connected-link registry in step with them. The
 * constructor loads both containers from their files and registers each loaded mapping's links.
 * Creation, update and deletion each run inside a PASAbstractEMFOperation on the project's
 * transactional editing domain, then save whichever container resources exist and send a link or
 * update notification. Most list queries copy the container lists under the container monitors,
 * and several widen a direct link match to implicit matches through parent variables, sibling
 * indices and predefined single-element structs. A container with no resource is created on demand
 * and is only written to disk after initMappingsContainer or initPasConnectMappingsContainer
 * attaches it.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress.impl;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.interaspect.services.util.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingFactory;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Triggers creation, deletion and modification of mappings.
 * {@link MapperImpl#deleteMapping(BaseMapping)} and {@link MapperImpl#deleteMappings(List)} are overridden as there is 
 * a possibility of deleting dummy mappings which are part of a PASconnect project.
 */ 
public class MapperImpl extends CachedMappingRegistry implements IMapper {
	
	/** The mappings. */
	private MappingsContainer mappingsContainer;
	/**
	 * PASconnect mappings, kept apart from the internal ones and stored in the file that
	 * PASconnectUtils locates; like mappingsContainer it stays null until it is loaded,
	 * initialised or first requested through its getter.
	 */
	private MappingsContainer pasConnectMappingsContainer;

	
	/**
	 * Instantiates a new mapper impl.
	 *
	 * @param project the project
	 */
	public MapperImpl(IPasProject project) {
		super(project);
		// Loading runs here, after the superclass has stored the project, so both containers and
		// the connected-link registry are filled before any query; a failure to read the
		// PASconnect file surfaces as a RuntimeException from this constructor.
		loadMappings();
	}
	
	
	@Override
	public Mapping createAndSaveMapping(Link one, Link two) {
		// The superclass builds the mapping; saveMappings then adds it to the container that
		// PASconnectUtils.isDummyMapping picks, writes both resources and announces its links.
		Mapping mapping = super.createMapping(one, two);
		saveMappings(Collections.singletonList(mapping));
		return mapping;
	}

	@Override
	public AgreeMapping createAndSaveAgreeMapping(Link fsOut, Link safe, Link standard) {
		// Built by the superclass, then stored and announced through saveMappings in the same way
		// as a plain mapping.
		AgreeMapping agreeMapping = super.createAgreeMapping(fsOut, safe, standard);
		saveMappings(Collections.singletonList(agreeMapping));
		return agreeMapping;
	}

	@Override
	public void deleteMapping(BaseMapping baseMapping) {
		// Wrapped in a list so that a single delete takes the same container choice, registry
		// cleanup and removal notification as a batch delete.
		deleteMappings(Collections.singletonList(baseMapping));
	}
	
	@Override
	public Mapping updateAndSaveMapping(Mapping mapping, Link one, Link two) {
		// newMapping is never added to a container; it only carries the two links into
		// updateMappings, and the object returned is the mapping passed in.
		Mapping newMapping = MappingFactory.eINSTANCE.createMapping();
		newMapping.setOne(one);
		newMapping.setTwo(two);
		
		updateMappings(Collections.singletonList(mapping), Collections.singletonList(newMapping));
		
		return mapping;
	}
	
	@Override
	public AgreeMapping updateAndSaveAgreeMapping(AgreeMapping agreeMapping, Link fsOut, Link safe, Link standard) {
		// Same pattern as updateAndSaveMapping: the temporary agree mapping only carries fsOut,
		// safe and standard, and the caller gets back agreeMapping itself.
		AgreeMapping newAgreeMapping = MappingFactory.eINSTANCE.createAgreeMapping();
		newAgreeMapping.setFsOut(fsOut);
		newAgreeMapping.setSafe(safe);
		newAgreeMapping.setStandard(standard);
		updateMappings(Collections.singletonList(agreeMapping), Collections.singletonList(newAgreeMapping));
		
		return agreeMapping;
	}
	
	@Override
	public void updateMappings(final List<? extends BaseMapping> oldMappings, final List<? extends BaseMapping> newMappings) {
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(), "Update mappings") { 
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// Old and new lists are paired by position; iteration stops at the end of the
				// shorter list, so extra entries in either list are ignored.
				Iterator<? extends BaseMapping> oldMappingsIterator = oldMappings.iterator();
				Iterator<? extends BaseMapping> newMappingsIterator = newMappings.iterator();
				while(oldMappingsIterator.hasNext() && newMappingsIterator.hasNext()) {
					BaseMapping oldBaseMapping = oldMappingsIterator.next();
					BaseMapping newBaseMapping = newMappingsIterator.next();
					// A pair whose types differ, such as a Mapping paired with an AgreeMapping,
					// matches neither branch and is skipped without error.
					if((oldBaseMapping instanceof Mapping) && (newBaseMapping instanceof Mapping)) {
						Mapping oldMapping = (Mapping) oldBaseMapping;
						Mapping newMapping = (Mapping) newBaseMapping;
						Link one = newMapping.getOne();
						Link two = newMapping.getTwo();
						updateMapping(oldMapping, one, two);
					} else if((oldBaseMapping instanceof AgreeMapping) && (newBaseMapping instanceof AgreeMapping)) {
						AgreeMapping oldAgreeMapping = (AgreeMapping) oldBaseMapping;
						AgreeMapping newAgreeMapping = (AgreeMapping) newBaseMapping;
						Link fsOut = newAgreeMapping.getFsOut();
						Link safe = newAgreeMapping.getSafe();
						Link standard = newAgreeMapping.getStandard();
						updateAgreeMapping(oldAgreeMapping, fsOut, safe, standard);
					}
				}
				return Status.OK_STATUS;
			}
		};
		
		try {
			// Saving and the update event only happen when the transaction reports OK_STATUS,
			// which doExecute returns unless it throws.
			if (operation.execute(null, null) == Status.OK_STATUS) {
				// A container created on demand has no resource yet and cannot be saved, so each
				// container is checked separately.
				if(this.getMappingsContainer().eResource() != null) {
					this.getMappingsContainer().eResource().save(null);
				}
				if(this.getPASConnectMappingsContainer().eResource() != null) {
					this.getPASConnectMappingsContainer().eResource().save(null);
				}
				PasNotifier.getInstance().sendEvent(new PasEvent("com.dravera.pas.platform.interaspect.mapping.update", this.project));
			}
		} catch (Exception e) {
			// Failures are logged first and then passed to ExceptionLogger.rethrow.
			ExceptionLogger.logException(e);
			ExceptionLogger.rethrow(e);
		}
	}

	
	@Override
	public void saveMappings(final List<? extends BaseMapping> baseMappings) {
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(), "Create mappings") {
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				MappingsContainer internalMappingContainer = getMappingsContainer();
				MappingsContainer pasConnectMappingContainer = getPASConnectMappingsContainer();
				// The capacity assumes two links per mapping; the list grows if more are added.
				List<Link> links = new ArrayList<Link>(baseMappings.size() * 2);
				
				//	we need to do this here because we must calculate all links in this method in order to return them later on
				synchronized(internalMappingContainer){
					// Only the internal container's monitor is held, even for mappings routed into
					// the PASconnect container.
					for(BaseMapping baseMapping : baseMappings) {
						
						// Routing uses the project-aware isDummyMapping: a dummy mapping goes to
						// the PASconnect container and every other mapping to the internal one.
						boolean isDummyPasConnectMapping = PASconnectUtils.isDummyMapping(project, baseMapping);
						MappingsContainer container = isDummyPasConnectMapping ? pasConnectMappingContainer : internalMappingContainer;
						
						if (baseMapping instanceof Mapping) {
							container.getMappings().add((Mapping) baseMapping);
						} else if (baseMapping instanceof AgreeMapping) {
							container.getAgreeMappings().add((AgreeMapping) baseMapping);
						}
						
						// Links are collected for every entry, including one that is neither a
						// Mapping nor an AgreeMapping and so was not stored.
						links.addAll(baseMapping.getLinks());
					}
				}
				
				// The collected links become the operation result so they can be read after the
				// transaction has finished.
				setResult(links);
				return Status.OK_STATUS;
			}
		};
		
		try {
			if (operation.execute(null, null) == Status.OK_STATUS) {
				if(this.getMappingsContainer().eResource() != null) {
					this.getMappingsContainer().eResource().save(null);
				}
				if(this.getPASConnectMappingsContainer().eResource() != null) {
					this.getPASConnectMappingsContainer().eResource().save(null);
				}
				List<Link> links = (List<Link>) operation.getResult();
				// Listeners learn of the new links only after the save calls for both resources
				// have run.
				PlatformLinkNotifier.getInstance().notifyLinksAdded(project, Link.Domain.MAPPING, links);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			ExceptionLogger.rethrow(e);
		}
	}
	
	@Override
	public void deleteMappings(final List<? extends BaseMapping> baseMappings) {
		// retains a list of the PASConnect Mappings that are skipped here
		List<BaseMapping> pasConnectMappings = new ArrayList<>();
		
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(), "Delete mappings") {
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				MappingsContainer internalMappingContainer = getMappingsContainer();
				MappingsContainer pasConnectMappingContainer = getPASConnectMappingsContainer();
				List<Link> links = new ArrayList<Link>(baseMappings.size() * 2);
				boolean modified = false;
				
				//	we need to do this here because we must calculate all links in this method in order to return them later on
				synchronized(internalMappingContainer){
					for(BaseMapping baseMapping : baseMappings) {
						// An entry is processed when it is null, already in the internal
						// container, a dummy PASconnect mapping, or when the project is not a
						// PASconnect sub-project; in a PASconnect sub-project, a non-dummy mapping
						// that is not in the internal container goes to the else branch and is
						// left in place.
						if (baseMapping == null
								|| internalMappingContainer.getMappings().contains(baseMapping)
								|| internalMappingContainer.getAgreeMappings().contains(baseMapping)
								|| PASconnectUtils.isDummyMapping(baseMapping)
								|| !PASconnectUtils.isPASconnectSubProject(project)) {

							// The container is chosen again: dummy mappings and non-dummy mappings
							// found in the PASconnect container are removed from there, all others
							// from the internal container. For example, a non-dummy mapping held
							// by neither container is looked up in the internal one and simply not
							// removed.
							boolean isPasConnectMapping = PASconnectUtils.isDummyMapping(baseMapping)
									|| isMappingPASConnect(baseMapping);
							MappingsContainer container = isPasConnectMapping ? pasConnectMappingContainer
									: internalMappingContainer;
							boolean removed = false;
							if (baseMapping instanceof Mapping) {
								removed = container.getMappings().remove(baseMapping);
							} else if (baseMapping instanceof AgreeMapping) {
								removed = container.getAgreeMappings().remove(baseMapping);
							}
							// Only a successful removal unregisters the mapping from the
							// superclass registry and reports its links, so an entry listed twice
							// is reported once.
							if (removed) {
								MapperImpl.super.deleteMapping(baseMapping);
								links.addAll(baseMapping.getLinks());
								if (!modified) {
									modified = true;
								}
							}
						} else {
							pasConnectMappings.add(baseMapping);
						}

					}
				}
				// Returning CANCEL_STATUS when nothing was removed makes the caller skip both
				// saves and the removal notification.
				if (!modified) {
					return Status.CANCEL_STATUS;
				}
				setResult(links);
				return Status.OK_STATUS;
			}
		};
		try {
			if (operation.execute(null, null) == Status.OK_STATUS) {
				if(this.getMappingsContainer().eResource() != null) {
					this.getMappingsContainer().eResource().save(null);
				}
				if(this.getPASConnectMappingsContainer().eResource() != null) {
					this.getPASConnectMappingsContainer().eResource().save(null);
				}
				List<Link> links = (List<Link>) operation.getResult();
				PlatformLinkNotifier.getInstance().notifyLinksRemoved(project, Link.Domain.MAPPING, links);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			ExceptionLogger.rethrow(e);
		}
	}

	@Override
	public List<Mapping> getMappings() {
		MappingsContainer container = getMappingsContainer();
		MappingsContainer pasConnectContainer = getPASConnectMappingsContainer();
		
		// The internal container's monitor is taken before the PASconnect one; code that locks
		// both should keep this order.
		synchronized(container){
			synchronized (pasConnectContainer) {
				// The result is a new list with internal mappings first and PASconnect mappings
				// after, so callers may change it without touching either container.
				LinkedList<Mapping> finalMappingList = new LinkedList<>(container.getMappings());
				finalMappingList.addAll(pasConnectContainer.getMappings());
				
				return finalMappingList;
			}
		}
	}
	
	@Override
	public List<AgreeMapping> getAgreeMappings() {
		MappingsContainer container = getMappingsContainer();
		synchronized(container){
			// Agree mappings come only from the internal container; agree mappings held in the
			// PASconnect container are not included.
			return new LinkedList<AgreeMapping>(container.getAgreeMappings());
		}
	}
	
	@Override
	public List<Mapping> getInternalMappings() {
		MappingsContainer container = getMappingsContainer();
		synchronized(container){
			// Returns plain Mapping entries from the internal container only.
			return new ArrayList<Mapping>(container.getMappings());
		}
	}
	
	@Override
	public List<BaseMapping> getAllInternalMappings() {
		MappingsContainer container = getMappingsContainer();
		synchronized (container) {
			List<Mapping> mappings = container.getMappings();
			List<AgreeMapping> agreeMappings = container.getAgreeMappings();
			// Internal Mapping entries come first, followed by internal AgreeMapping entries.
			List<BaseMapping> allInternalMappings = new ArrayList<>(mappings.size() + agreeMappings.size());
			allInternalMappings.addAll(mappings);
			allInternalMappings.addAll(agreeMappings);
			return allInternalMappings;
		}
	}
	
	@Override
	public List<BaseMapping> getPASConnectMappings() {
		MappingsContainer container = getPASConnectMappingsContainer();
		synchronized (container) {
			List<Mapping> mappings = container.getMappings();
			// Only the Mapping entries of the PASconnect container are copied; any agree mappings
			// held there are not returned.
			List<BaseMapping> allPASConnectMappings = new ArrayList<>(mappings.size());
			allPASConnectMappings.addAll(mappings);
			return allPASConnectMappings;
		}
	}
	
	@Override
	public List<BaseMapping> getAllMappings() {
		// Each half is copied under its own lock, so the combined list is not one snapshot taken
		// with both containers locked at once.
		List<BaseMapping> allInternalMappings = this.getAllInternalMappings();
		List<BaseMapping> allPASConnectMappings = this.getPASConnectMappings();
		
		List<BaseMapping> allMappings = new ArrayList<BaseMapping>(allInternalMappings.size() + allPASConnectMappings.size());
		allMappings.addAll(allInternalMappings);
		allMappings.addAll(allPASConnectMappings);
		return allMappings;
	}
	
	@Override
	public List<BaseMapping> getMappings(Link link) {
		// Direct matches only, across both containers; getImplicitMappings adds matches through
		// struct elements and parent variables.
		return getMappings(getAllMappings(), link);
	}
	
	@Override
	public List<BaseMapping> getMappings(List<? extends BaseMapping> baseMappings, Link link) {
		// A null link fails the assertion before any mapping is examined.
		Assert.isNotNull(link);
		
		List<BaseMapping> mappings = new LinkedList<>();
		for (BaseMapping baseMapping: baseMappings) {
			// A mapping matches when any of its links equals the given link, and it is added once
			// even if that link appears at several positions.
			if (baseMapping.getLinks().contains(link)) {
				mappings.add(baseMapping);
			}
		}
		return mappings;
	}

	@Override
	public List<BaseMapping> getImplicitMappings(List<? extends BaseMapping> baseMappings, Link link) {
		// Direct matches come first, then matches on the sub-variables of a predefined
		// single-element struct, then the same search repeated for each parent variable up to the
		// root; a mapping that matches at two levels appears twice in the result.
		List<BaseMapping> mappings = getMappings(baseMappings, link);
		LinkResolverService service = LinkResolverService.getInstance();
		// The link is resolved against the project's interface model; only a variable gets the
		// implicit search, and any other interface returns just the direct matches.
		IMInterface imInterface = service.resolve(project, link).getInterface();
		// The instance check ensures the check for elements regardless from mapping for a single element structs
		if (imInterface instanceof IMAbstractVariable) {
			IMAbstractVariable variable = (IMAbstractVariable) imInterface;
			mappings.addAll(getPredefinedSingleElementStructImplicitMappings(baseMappings, variable));
			IMAbstractVariable parent = variable.getVariableParent();
			if (parent != null) {
				// Each call climbs one parent, and the recursion ends at a variable with no
				// parent.
				mappings.addAll(getImplicitMappings(baseMappings, parent.getLink()));
			}
		}
		return mappings;

	}

	@Override
	public Mapping getMapping(Link one, Link two) {
		// Searches plain mappings from both containers and ignores direction: a mapping stored as
		// (B, A) is returned for getMapping(A, B). Returns null when none matches.
		List<Mapping> mappings = getMappings();
		for (Mapping mapping : mappings) {
			if ((mapping.getOne().equals(one) && mapping.getTwo().equals(two))
					|| (mapping.getOne().equals(two) && mapping.getTwo().equals(one))) {
				return mapping;
			}
		}
		
		return null;
	}	
	
	@Override
	public AgreeMapping getAgreeMapping(Link standard, Link safe, Link fsOut) {
		// Searches only the internal container, without taking its lock, and compares all three
		// links in their roles; the first match is returned and null means none.
		for (AgreeMapping agreeMapping: getMappingsContainer().getAgreeMappings()) {
			if (agreeMapping.getStandard().equals(standard) && agreeMapping.getSafe().equals(safe) && agreeMapping.getFsOut().equals(fsOut)) {
				return agreeMapping;
			}
		}
		
		return null;
	}
	
	@Override
	public boolean isMapped(List<? extends BaseMapping> baseMappings, Link link) {
		// Checked in order: a direct match, a match on a sub-variable of a predefined
		// single-element struct, then the same check for each parent variable, so a mapping on a
		// whole struct also counts for its elements.
		if (isLinkMapped(baseMappings, link)) {
			return true;
		}
		LinkResolverService service = LinkResolverService.getInstance();
		IMInterface imInterface = service.resolve(project, link).getInterface();
		// The instance check ensures the check for elements regardless from mapping for a single element structs
		if (imInterface instanceof IMAbstractVariable) {
			IMAbstractVariable variable = (IMAbstractVariable) imInterface;
			if (!getPredefinedSingleElementStructImplicitMappings(baseMappings,variable).isEmpty()) {
				return  true;
			}
			IMAbstractVariable parent = variable.getVariableParent();
			// A variable with no parent ends the upward walk with false.
			return parent == null ? false : isMapped(baseMappings, parent.getLink());
		}
		// A link that does not resolve to a variable is mapped only through a direct match.
		return false;
	}
	
	@Override
	public boolean isMapped(Link link) {
		return isMapped(getAllMappings(), link);
	}
	
	/**
	 * A mapping counts as non-dummy when it has a second link and PASconnectUtils does not call
	 * that link a dummy PASconnect link; only the link at index 1 is checked. For example, a
	 * mapping with links [A, B] is non-dummy unless B is a dummy link, and one with a single link
	 * is always treated as dummy.
	 */
	boolean isNonDummyMapping(BaseMapping m) {
		boolean nonDummyPasConnectMapping = false;
		EList<Link> links = m.getLinks();
		Link rightLink = links.size() > 1 ? links.get(1) : null;
		if (rightLink != null && !PASconnectUtils.isDummyPasConnectLink(rightLink)) {
			nonDummyPasConnectMapping = true;
		}
		return nonDummyPasConnectMapping;
	}

	@Override
	public boolean isMappedPASConnect(Link link) {
		// Only non-dummy PASconnect mappings are candidates, but the full isMapped search still
		// applies, including struct and parent matches.
		List<BaseMapping> nonDummyPasConnectMappings = getNonDummyPASconnectMappings();
		return isMapped(nonDummyPasConnectMappings, link);
	}

	@Override
	public List<BaseMapping> getNonDummyPASconnectMappings() {
		// Filters the copy returned by getPASConnectMappings, so only PASconnect Mapping entries
		// are candidates.
		List<BaseMapping> mappings = getPASConnectMappings();
		List<BaseMapping> pasConnectMappings = new ArrayList<>();
		for (BaseMapping m : mappings) {
			if (isNonDummyMapping(m)) {
				pasConnectMappings.add(m);
			}
		}
		return pasConnectMappings;
	}

	@Override
	public boolean isInternallyMapped(Link link){
		// Searches internal Mapping entries only; internal agree mappings are not included.
		return isMapped(getInternalMappings(), link);
	}
	
	@Override
	public boolean isMappingPASConnect(BaseMapping baseMapping) {
		// True only for a mapping that is in the PASconnect container and also passes
		// isNonDummyMapping; a dummy PASconnect mapping returns false.
		List<BaseMapping> pasConnectMappings = getPASConnectMappings();
		if (pasConnectMappings != null && pasConnectMappings.contains(baseMapping)) {
			if (isNonDummyMapping(baseMapping))
				return true;
		}
		return false;
	}
	
	/**
	 * Checks if is mapped.
	 *
	 * @param baseMappings the base mappings
	 * @param link         the link
	 * @return true, if is mapped
	 */
	private boolean isLinkMapped(List<? extends BaseMapping> baseMappings, Link link) {
		// Stops at the first mapping that contains the link, unlike getMappings, which collects
		// every match.
		Assert.isNotNull(link);
		for (BaseMapping baseMapping: baseMappings) {
			if (baseMapping.getLinks().contains(link)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Collection<Link> getConnectedLinks(Link link, boolean useCache) {
		Collection<Link> connectedLinks;
		// Without the cache the answer is rebuilt from the plain mappings of both containers, and
		// agree mappings do not contribute; with the cache the superclass registry answers.
		if (!useCache) {
			connectedLinks = new HashSet<Link>();
			for (Mapping mapping : getMappingsFromAllContainers()) {
				Link one = mapping.getOne();
				Link two = mapping.getTwo();
				// A mapping contributes its other end when one of its ends equals the link.
				if (one.equals(link)) {
					connectedLinks.add(two);
				} else if (two.equals(link)) {
					connectedLinks.add(one);
				} else {
					// For a link whose type is a predefined single-element struct, each mapping
					// end is also compared after removeTail. For example, for a mapping X to Y
					// where X.removeTail() equals the link, Y.removeTail() is added.
					if (DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(link.getType())) {
						Link parentOne = one.removeTail();
						Link parentTwo = two.removeTail();
						if (parentOne.equals(link)) {
							connectedLinks.add(parentTwo);
						} else if (parentTwo.equals(link)) {
							connectedLinks.add(parentOne);
						}
					}
				}
			}
		} else {
			connectedLinks = getConnectedLinks(link);
		}
		// Implicit links are added on both paths; computing them recurses through
		// getConnectedLinks for the parent variable with the same cache choice.
		List<Link> implicitConnectedLinks = getImplicitConnectedLinks(link, useCache);

		if (!implicitConnectedLinks.isEmpty()) {
			connectedLinks.addAll(implicitConnectedLinks);
		}

		return connectedLinks;
	}

	@Override
	public Collection<Link> getConnectedAgreeLinks(Link fsOut, boolean useCache) {
		Collection<Link> connectedAgreeLinks;
		if (!useCache) {
			connectedAgreeLinks = new HashSet<Link>();
			// The uncached lookup scans internal agree mappings only and adds the safe, standard
			// and led links of each one whose fsOut matches; the set drops duplicates.
			for (AgreeMapping agreeMapping : getMappingsContainer().getAgreeMappings()) {
				if (agreeMapping.getFsOut().equals(fsOut)) {
					connectedAgreeLinks.add(agreeMapping.getSafe());
					connectedAgreeLinks.add(agreeMapping.getStandard());
					connectedAgreeLinks.add(agreeMapping.getLed());
				}
			}
			return connectedAgreeLinks;
		}
		// The cached lookup is answered by the superclass registry.
		connectedAgreeLinks =  getConnectedAgreeLinks(fsOut);
		return connectedAgreeLinks;
	}
	
	/**
	 * Load mapping resource.
	 */
	private void loadMappings() {
		// The internal file is expected at src/-MAPPING/mapping.mapxmi in the project; if it is
		// missing, or its resource has no contents, mappingsContainer stays null and the getter
		// later creates an empty container with no resource.
		IFolder folder = this.project.getFolder("src").getFolder("-MAPPING");
		URI uri = project.getURIFromFolder("mapping.mapxmi", folder);
		IFile file = project.getFileFromFolder("mapping.mapxmi", folder);
		if (file.exists()) {
			Resource resource = project.getTransactionalEditingDomain().loadResource(uri.toString());
			
			List<EObject> contents = resource.getContents();
			if (!contents.isEmpty()) {
				// The first root object is taken as the container; any other roots are ignored.
				mappingsContainer = (MappingsContainer) contents.get(0);
				
				for (Mapping mapping : mappingsContainer.getMappings()) {
					// Registering every loaded mapping and agree mapping fills the connected-link
					// registry that the cached queries read.
					addConnectedLinks(mapping);
				}
				for (AgreeMapping agreeMapping : mappingsContainer.getAgreeMappings()) {					
					addConnectedLinks(agreeMapping);
				}
			}
		}
		// PASconnect mappings are loaded after the internal ones, whether or not the internal file
		// exists.
		loadPASConnectMappings();
	}
	
	/**
	 * Loads the PASconnect mapping resource if the mapping file exists.
	 */
	private void loadPASConnectMappings() {

		URI pasConnectMappingUri = PASconnectUtils.getPASconnectMappingURI(project);
		File pasConnectMappingFile;
		try {
			pasConnectMappingFile = PASconnectUtils.getPASconnectMappingFileInPAS(project);
			if (pasConnectMappingFile.exists()) {
				ResourceSet resourceSet = project.getResourceSet();

				// A resource already in the project's resource set is reused without demand
				// loading; otherwise a new XMI resource is made for the URI.
				Resource resource = resourceSet.getResource(pasConnectMappingUri, false);
				if (resource == null) {
					resource = new XMIResourceImpl(pasConnectMappingUri);
				}
				try {
					if (!resource.isLoaded()) {
						// The resource is loaded only if it is not yet loaded, then added to the
						// resource set if it is not already there, so later lookups find it.
						resource.load(null);
					}

					if (!resourceSet.getResources().contains(resource)) {
						resourceSet.getResources().add(resource);
					}

					List<EObject> contents = resource.getContents();
					if (!contents.isEmpty()) {
						pasConnectMappingsContainer = (MappingsContainer) contents.get(0);

						for (Mapping mapping : pasConnectMappingsContainer.getMappings()) {
							// Only plain mappings are registered here; agree mappings in this file
							// do not enter the connected-link registry.
							addConnectedLinks(mapping);
						}
					}
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					// IO and Core failures are logged and wrapped in RuntimeException, which
					// propagates out of the constructor.
					throw new RuntimeException(e);
				}
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Replaces the contents of the PASconnect container with the contents of the
	 * input mapping container. 
	 * During this replacement, mappings present in both the containers are not replaced.  
	 * 
	 * @param mappingsContainer
	 *            the container holding the new PASconnect mappings
	 */
	@Override
	public void reloadPASConnectContainer(MappingsContainer mappingsContainer) {

		// Pairs from the current PASconnect container and from the input container are compared to
		// decide whether anything changed. Each input mapping whose pair already exists is dropped
		// from the input container and the existing object is kept instead, so unchanged mappings
		// keep their identity.
		List<Pair<Link>> newMappingPairs = new ArrayList<>();
		Set<Pair<Link>> currentMappingPairs = new HashSet<>();
		EList<Mapping> finalContainerMappings = new BasicEList<>();

		// currentMappingPairs is a set, so duplicate old pairs count once, while newMappingPairs
		// is a list that keeps duplicates.
		for (Mapping oldMapping : pasConnectMappingsContainer.getMappings()) {
			currentMappingPairs.add(new Pair<>(oldMapping.getOne(), oldMapping.getTwo()));
		}

		for (Iterator<Mapping> it = mappingsContainer.getMappings().iterator(); it.hasNext();) {
			Mapping newMapping = it.next();
			Pair<Link> newPair = new Pair<>(newMapping.getOne(), newMapping.getTwo());
			newMappingPairs.add(newPair);
			boolean update = false;
			// currentMappingPairs already holds every old pair; the inner loop breaks at the
			// first match.
			for (Mapping oldMapping : pasConnectMappingsContainer.getMappings()) {
				Pair<Link> oldPair = new Pair<>(oldMapping.getOne(), oldMapping.getTwo());
				currentMappingPairs.add(oldPair);
				if (newPair.equals(oldPair)) {
					update = true;
					finalContainerMappings.add(oldMapping);
					break;
				}
			}
			if(update) {
				// it.remove() changes the caller's container, and this happens even when the
				// method later returns without an update.
				it.remove();
			}
		}

		// An update is needed when the counts differ or either side has a pair the other lacks.
		// For example, old {A, B} and new [A, C] both count 2 but C is not in the old set, so an
		// update follows; new [A, B] returns with nothing saved; new [A, B, C] counts 3 against 2
		// and updates.
		boolean isUpdateRequired = newMappingPairs.size() != currentMappingPairs.size() ? true : 
				!newMappingPairs.containsAll(currentMappingPairs) || !currentMappingPairs.containsAll(newMappingPairs);

		if (isUpdateRequired) {
			// Mappings still in the input container are the ones with no existing match; they are
			// appended after the reused old mappings.
			mappingsContainer.getMappings().stream().forEachOrdered(containerMapping -> {
            	finalContainerMappings.add(containerMapping);
			});
		} else {
			return;
		}

		// Sorting by the string form of each mapping's first link gives the container the same
		// order whatever the input order was.
		finalContainerMappings.sort((m1, m2) -> m1.getOne().toString().compareTo(m2.getOne().toString()));

		// saving mappings in pasConnect container
		savePasconnectMappings(finalContainerMappings);

		// After saving, every final mapping is registered, reused ones included; the save itself
		// unregistered each removed mapping through super.deleteMapping.
		for (Mapping mapping : finalContainerMappings) {
			addConnectedLinks(mapping);
		}
	}
	
	/**
	 * Saves the input list of PASConnect {@link BaseMapping} to the PASConnect container.
	 * 
	 * @param baseMappings
	 *            the list of {@link BaseMapping}
	 */
	private void savePasconnectMappings(final List<? extends BaseMapping> baseMappings) {
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(), "Save PASconnect mappings") {
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

				MappingsContainer pasConnectMappingContainer = getPASConnectMappingsContainer();
				List<Link> links = new ArrayList<Link>(baseMappings.size() * 2);
				boolean modified = false;

				synchronized (pasConnectMappingContainer) {
					
					// Every mapping now in the PASconnect container is removed first, iterating
					// over the copy from getPASConnectMappings so the live list can change; each
					// removal is unregistered from the superclass registry.
					for (BaseMapping baseMapping : getPASConnectMappings()) {
						boolean removed = false;
						if (baseMapping instanceof Mapping) {
							removed = pasConnectMappingContainer.getMappings().remove(baseMapping);
						}
						
						if (removed) {
							MapperImpl.super.deleteMapping(baseMapping);
							links.addAll(baseMapping.getLinks());
							if (!modified) {
								modified = true;
							}
						}
					}
					
					// The given list is then added in order; only Mapping entries are stored and
					// other BaseMapping kinds are skipped. Adding any mapping marks the container
					// modified, so an empty old container with a non-empty list is still saved.
					for (BaseMapping baseMapping : baseMappings) {
						MappingsContainer container = pasConnectMappingContainer;
						if (baseMapping instanceof Mapping) {
							container.getMappings().add((Mapping) baseMapping);
							modified = true;
						}
					}
				}
				// CANCEL_STATUS is returned only when nothing was removed or added, so saving is
				// skipped.
				if (!modified) {
					return Status.CANCEL_STATUS;
				}
				return Status.OK_STATUS;
			}
		};
		try {
			if (operation.execute(null, null) == Status.OK_STATUS) {
				// Only the PASconnect resource is saved, and no link notification is sent.
				if(this.getPASConnectMappingsContainer().eResource() != null) {
					this.getPASConnectMappingsContainer().eResource().save(null);
				}
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			ExceptionLogger.rethrow(e);
		}
	}
	
	/**
	 * Lazily creates an empty container with no resource the first time one is needed, so callers
	 * never get null; the save paths check eResource because of this.
	 */
	private MappingsContainer getMappingsContainer() {
		if (mappingsContainer == null) {
			mappingsContainer = MappingFactory.eINSTANCE.createMappingsContainer();
		}
		return mappingsContainer;
	}

	private MappingsContainer getPASConnectMappingsContainer() {
		if (pasConnectMappingsContainer == null) {
			pasConnectMappingsContainer = MappingFactory.eINSTANCE.createMappingsContainer();
		}
		return pasConnectMappingsContainer;
	}
	
	/**
	 * Unlike the public getters this reads the live lists without locks and returns Mapping
	 * entries only, internal ones first.
	 */
	private List<Mapping> getMappingsFromAllContainers() {
		List<Mapping> allInternalMappings = getMappingsContainer().getMappings();
		List<Mapping> allPASConnectMappings = getPASConnectMappingsContainer().getMappings();

		List<Mapping> allMappings = new ArrayList<Mapping>(allInternalMappings.size() + allPASConnectMappings.size());
		allMappings.addAll(allInternalMappings);
		allMappings.addAll(allPASConnectMappings);
		return allMappings;
	}
	
	private List<BaseMapping> getPredefinedSingleElementStructImplicitMappings(List<? extends BaseMapping> baseMappings, IMAbstractVariable variable) {
		List<BaseMapping> preDefinedStructElemMappings = new LinkedList<>();
		//Implicit mappings are taken into account for complete predef struct datatype(with all the elements).
		//So check for predefined single element struct is done on the sub variables of the chosen variable.
		if (variable.getDatatype() instanceof IfaceDataTypeUserDefined &&
				StructUtils.isPredefinedSingleElementStruct(variable)) {
			// Mappings on each sub-variable are collected through getMappings, so a mapping on
			// several sub-variables appears once per sub-variable; any other variable gets the
			// empty list.
			for(IMAbstractVariable subVariable: variable.getSubVariables()) {
				preDefinedStructElemMappings.addAll(getMappings(baseMappings, subVariable.getLink()));
			}
			return	preDefinedStructElemMappings;
		}
		return	preDefinedStructElemMappings;
	}

	/**
	 * Search for the mappings which are for example mapped on sub elements of a
	 * complex link. Question is, are there any mappings for the linked element
	 * and takes the indices from the changedLink and looks for a link with the
	 * same indices in the linked structure and return only those implicit links;
	 * 
	 * @param link
	 *            is the Link to search for the implicit
	 * @param useCache
	 *            whether to use the cache or not
	 * @return list of links which are implicitly connected
	 */
	private List<Link> getImplicitConnectedLinks(Link link, boolean useCache) {
		List<Link> links = new LinkedList<Link>();
		LinkResolverService service = LinkResolverService.getInstance();
		// Only a resolved variable whose parent is complex can have implicit links; anything else
		// yields an empty list.
		IMInterface iface = service.resolve(this.project, link).getInterface();
		if (iface != null && iface instanceof IMAbstractVariable) {
			IMAbstractVariable variable = ((IMAbstractVariable) iface);
			IMAbstractVariable variableParent = variable == null ? null : variable.getVariableParent();
			if (variableParent != null && variableParent.isComplexVariable()) {
				// The parent's connections, implicit ones included, are computed with the same
				// cache choice, so the search climbs the parent chain until a parent is not
				// complex or has no parent.
				Collection<Link> connectedLinks = getConnectedLinks(variableParent.getLink(), useCache);
				if (!connectedLinks.isEmpty()) {
					EList<IMAbstractVariable> subVariables = variableParent.getSubVariables();
					if (!subVariables.isEmpty()) {
						for (Link connectedLink : connectedLinks) {
							IMAbstractVariable connectedVariable = (IMAbstractVariable) service
									.resolve(this.project, connectedLink).getInterface();
							if (connectedVariable != null && connectedVariable.isComplexVariable()) {
								// The variable's position among its parent's sub-variables selects
								// the sub-variable at the same position in each connected complex
								// variable. For example, element 2 of P, with P connected to Q,
								// yields Q's element 2 if Q has at least three elements.
								int index = subVariables.indexOf(variable);
								if (index >= 0) {
									addVariableAtMatchingIndex(index, links, connectedVariable);
								}
							}
						}
					}
				}
			}
		}

		return links;
	}

	/**
	 * Adds the link of the sub variable of {@code connectedVariable} at {@code index} to {@code links}, if there is one.
	 */
	private void addVariableAtMatchingIndex(int index, List<Link> links, IMAbstractVariable connectedVariable) {
		List<IMAbstractVariable> connectedSubVariables = connectedVariable.getSubVariables();
		// A null sub-variable list, or an index past its end, adds nothing.
		if (connectedSubVariables != null && index < connectedSubVariables.size()) {
			IMAbstractVariable connectedSubVariable = connectedSubVariables.get(index);
			links.add(connectedSubVariable.getLink());
		}
	}
	
	@Override
	public void deleteErrorMappings(IPasProject pasProject, CompleteMappingEditorConstants.MappingType currentMappingType) {
		List<BaseMapping> mappings = new ArrayList<>();
		// Uses getMappings, so plain mappings from both containers are checked; a null mapping
		// type matches every type, and agree mappings are not included.
		for (Mapping mapping : this.getMappings()) {
			if ((currentMappingType == null || MappingLogicUtils.getMappingType(mapping) == currentMappingType)
					&& MappingMarkerUtil.isInError(pasProject, mapping)) {
				mappings.add(mapping);
			}
		}
		// Deletion goes through deleteMappings, so its container choice, saving and removal
		// notification apply, and an empty list leads to no save.
		this.deleteMappings(mappings);
	}
	
	
	@Override
	public void deleteAllErrorMappings(IPasProject pasProject) {
		List<BaseMapping> mappings = new ArrayList<>();
		for (Mapping mapping : this.getMappings()) {
			if (MappingMarkerUtil.isInError(pasProject, mapping)) {
				mappings.add(mapping);
			}
		}
		// Agree mappings come from the internal container only, through getAgreeMappings.
		for (AgreeMapping mapping : this.getAgreeMappings()) {
			if (MappingMarkerUtil.isInError(pasProject, mapping)) {
				mappings.add(mapping);
			}
		}
		this.deleteMappings(mappings);
	}
	
	@Override
	public void initMappingsContainer() {
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(),
				"Initialse Mappings Container") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// A resource at src/-MAPPING/mapping.mapxmi is created and given the container
				// only when the container has no resource yet; a container already in a resource
				// yields CANCEL_STATUS and nothing is saved.
				MappingsContainer internalMappingContainer = getMappingsContainer();
				if (internalMappingContainer.eResource() == null) {
					IFolder folder = project.getFolder("src")
							.getFolder("-MAPPING");
					URI uri = project.getURIFromFolder("mapping.mapxmi", folder);
					Resource resource = getEditingDomain().createResource(uri.toString());
					resource.getContents().add(internalMappingContainer);
					return Status.OK_STATUS;
				}
				return Status.CANCEL_STATUS;

			}
		};

		try {
			IStatus creationStatus = operation.execute(null, null);
			if (creationStatus == Status.OK_STATUS) {
				// Saved only after a new resource was attached, so eResource is set here.
				this.getMappingsContainer().eResource().save(null);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			ExceptionLogger.rethrow(e);
		}
	}

	@Override
	public void initPasConnectMappingsContainer() {
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(),
				"Initialse Mappings Container") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				try {
					ResourceSet resourceSet = project.getTransactionalEditingDomain().getResourceSet();
					MappingsContainer pcMappingContainer = getPASConnectMappingsContainer();

					File pasConnectMappingFile = PASconnectUtils.getPASconnectMappingFileInPAS(project);
					// A resource is created only when the PASconnect file does not exist yet and
					// is added to the editing domain's resource set; an existing file leaves
					// everything as it is and yields CANCEL_STATUS.
					if (!pasConnectMappingFile.exists()) {
						URI pasConnectMappingUri = PASconnectUtils.getPASconnectMappingURI(project);
						XMIResource resource = new XMIResourceImpl(pasConnectMappingUri);
						resource.getContents().add(pcMappingContainer);
						resourceSet.getResources().add(resource);
						return Status.OK_STATUS;
					}
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
					// A CoreException is logged and passed to ExceptionLogger.rethrow inside the
					// transaction.
					ExceptionLogger.rethrow(e);
				}
				return Status.CANCEL_STATUS;
			}
		};

		try {
			IStatus creationStatus = operation.execute(null, null);
			if (creationStatus == Status.OK_STATUS) {
				if(getPASConnectMappingsContainer().eResource() != null) {
					this.getPASConnectMappingsContainer().eResource().save(null);
				}
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			ExceptionLogger.rethrow(e);
		}
	}
}
