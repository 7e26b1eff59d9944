package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappableLinkValidator;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksAddedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksRemovedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.interaspect.services.util.MappingLogicUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PostBuildEvent;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.pasconnectService.PASconnectPropertyUpdateEvent;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingFactory;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platfrom.interaspect.mapping.rules.agree.AgreeAvailabilityValidation;
import com.dravera.pas.platfrom.interaspect.mapping.rules.general.AvailabilityValidation;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Die Klasse <b>MappingLinkNotifier</b> dient zum Setzen/Löschen der Marker im Zusammenhang mit der Mappingtabelle.
 *
 */
public class MappingLinkNotifier implements IPasEventListener {

	/**
	 * Die ID des Extension Points 'com.dravera.pas.platform.interaspect.mapping.gui.mappableLinkValidator'.
	 */
	private static final String MAPPABLE_LINK_VALIDATOR_EXTENSION_ID = "com.dravera.pas.platform.interaspect.mapping.gui.mappableLinkValidator"; //$NON-NLS-1$

	/**
	 * Sammlung der {@link IMappableLinkValidator}s.
	 */
	private Collection<IMappableLinkValidator> mappableLinkValidators = null;

	/**
	 * Leert die aufgelösten Links des Mappers und aktualisiert die Marker der im Parameter <code>project</code>
	 * enthaltenen, von den geänderten Objekten betroffenen Mappings.
	 */
	public void notifyObjectsChanged(IPasProject project, Link.Domain domain, List<Link> targets) {
		// Resolved links are cleared before the marker update so that the update resolves every
		// link again against the changed objects instead of reusing earlier results.
		IMapper mapper = MapperFactory.getMapper(project);
		mapper.clearResolvedLinks();
		scheduleMarkersUpdate(project, domain, targets);
	}

	/**
	 * {@inheritDoc} <br>
	 * Die von einer Objektkomposition abhängigen Mappings werden aktualisiert und die Marker der im
	 * Parameter <code>project</code> enthaltenen, von den geänderten Objekten betroffenen Mappings
	 * aktualisiert.
	 */
	public void notifyObjectsRefactored(IPasProject project, Link.Domain domain, List<OldNewPair> oldNewPairs) {
		// The mappings are rewritten before the markers are updated, so marker checks already see
		// the new links.
		updateMappings(project, domain, oldNewPairs);
		// Both the old and the new link of every pair count as targets, so markers of the old link
		// are removed and the new link is checked; n pairs give 2n targets.
		List<Link> links = new ArrayList<Link>(oldNewPairs.size() * 2);
		for (OldNewPair oldNewPair : oldNewPairs) {
			links.add(oldNewPair.getOldLink());
			links.add(oldNewPair.getNewLink());
		}
		scheduleMarkersUpdate(project, domain, links);
	}

	/**
	 * {@inheritDoc} <br>
	 * Die von dem Projekt abhängigen Mappings werden aktualisiert und die Marker der im Parameter <code>project</code>
	 * enthaltenen, von den geänderten Objekten betroffenen Mappings aktualisiert.
	 */
	public void notifyObjectsIndependenceRefactored(IPasProject project, Link.Domain domain, List<OldNewPair> oldNewPairs, String rootName) {
		updateIndependenceMappings(project, domain, oldNewPairs, rootName);
		List<Link> links = new ArrayList<Link>(oldNewPairs.size() * 2);
		for (OldNewPair oldNewPair : oldNewPairs) {
			links.add(oldNewPair.getOldLink());
			links.add(oldNewPair.getNewLink());
		}
		scheduleMarkersUpdate(project, domain, links);
	}

	/**
	 * {@inheritDoc} Die Marker der im Parameter <code>project</code> enthaltenen, von den hinzugefügten Links
	 * abhängigen Mappings werden aktualisiert.
	 */
	public void notifyLinksAdded(IPasProject project, Link.Domain domain, List<Link> links) {
		// Only changes in the MAPPING domain touch mapping markers; added links of other domains
		// are ignored.
		if (domain == Link.Domain.MAPPING) {
			scheduleMarkersUpdate(project, domain, links);
		}
	}

	/**
	 * {@inheritDoc} Die Marker der im Parameter <code>project</code> enthaltenen, von den entfernten Links abhängigen
	 * Mappings werden aktualisiert.
	 */
	public void notifyLinksRemoved(IPasProject project, Link.Domain domain, List<Link> links) {
		// As with added links, only the MAPPING domain causes a marker update.
		if (domain == Link.Domain.MAPPING) {
			scheduleMarkersUpdate(project, domain, links);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.pas.platform.logic.pasevent.IPasEventListener#handleEvent(com.dravera.pas.platform.logic.pasevent.
	 * IPasEvent)
	 */
	public void handleEvent(IPasEvent event) {
		if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) { //$NON-NLS-1$
			IMapper mapper = MapperFactory.getMapper(event.getProject());
			// Both mapping containers are initialized on activation, before any marker work may
			// read them.
			mapper.initMappingsContainer();
			mapper.initPasConnectMappingsContainer();
			if (event instanceof IProjectNotifier.IActivateEvent
					&& ((IProjectNotifier.IActivateEvent) event).isErrorRecalculationNeeded()) {
				// A full update is only run when the activation event asks for error
				// recalculation.
				scheduleMarkersUpdate(event.getProject());
			}
		} else if (event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent")) { //$NON-NLS-1$
			ObjectsChangedEvent linkEvent = (ObjectsChangedEvent) event;
			notifyObjectsChanged(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getTargets());
		} else if (event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent")) { //$NON-NLS-1$
			ObjectsRefactoredEvent linkEvent = (ObjectsRefactoredEvent) event;
			notifyObjectsRefactored(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getOldNewPairs());
		} else if (event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent")) { //$NON-NLS-1$
			LinksRemovedEvent linkEvent = (LinksRemovedEvent) event;
			notifyLinksRemoved(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getLinks());
		} else if (event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent")) { //$NON-NLS-1$
			LinksAddedEvent linkEvent = (LinksAddedEvent) event;
			notifyLinksAdded(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getLinks());
		} else if (event.getType().equals("com.dravera.pas.platform.logic.cleanupitemswitherrors")) { //$NON-NLS-1$
			IMapper mapper = MapperFactory.getMapper(event.getProject());
			mapper.deleteAllErrorMappings(event.getProject());
		} else if (event.getType().equals("com.dravera.pas.platform.logic.util.pasconnectService.pasconnectpropertyupdateevent")) { //$NON-NLS-1$
			PASconnectPropertyUpdateEvent ene = (PASconnectPropertyUpdateEvent) event;
			// Wenn das Projekt kein PASconnect SubProjekt ist, so löscht man alle Mappings welche
			// einen Link zu PASconnect innerhalb des Mappings haben.
			if (!PASconnectUtils.isPASconnectSubProject(ene.getProject())) {
				IMapper mapper = MapperFactory.getMapper(ene.getProject());
				List<BaseMapping> mappings = mapper.getPASConnectMappings();
				if (!mappings.isEmpty()) {
					mapper.deleteMappings(mappings);
				}
			}
			// Wenn dies ein PASconnect-Subproject ist, dann einfach die Marker updaten.
			else {
				// A bare PASCONNECT link stands for the whole domain, so every mapping with a
				// PASconnect link is rechecked.
				notifyObjectsChanged(ene.getProject(), Link.Domain.PASCONNECT, Collections.singletonList(new Link(Link.Domain.PASCONNECT)));
			}
		} else if (event.getType().equals("com.dravera.pas.platform.logic.pasevent.postbuildevent")) { //$NON-NLS-1$
			PostBuildEvent ene = (PostBuildEvent) event;
			// After a build the PASconnect mappings are rechecked the same way as after a property
			// change.
			notifyObjectsChanged(ene.getProject(), Link.Domain.PASCONNECT, Collections.singletonList(new Link(Link.Domain.PASCONNECT)));
			// Meldet einen leeren Mapping-Link als hinzugefügt.
			PlatformLinkNotifier.getInstance().notifyLinksAdded(PlatformLogicPlugin.getProjectManager().getPasProject(event.getProject()), Link.Domain.MAPPING,
					Arrays.asList(new Link(Link.Domain.MAPPING)));
		}
	}

	/**
	 * Aktualisiert die Marker aller im Parameter <code>project</code> enthaltenen Mappings.
	 *
	 * @param project
	 *            Ein PAS-Projekt.
	 */
	private void scheduleMarkersUpdate(IPasProject project) {
		// A null target matches every link in contains, so this checks all mappings of the
		// project.
		List<Link> targets = Collections.singletonList((Link) null);
		scheduleMarkersUpdate(project, null, targets);
	}

	/**
	 * Aktualisiert die Marker der im Parameter <code>project</code> enthaltenen, von den geänderte Objekten betroffenen
	 * Mappings.
	 *
	 * @param project
	 *            Ein PAS-Projekt.
	 * @param domain
	 *            Eine Domänen.
	 * @param targets
	 *            Eine Liste von geänderten Links.
	 */
	private void scheduleMarkersUpdate(final IPasProject project, final Link.Domain domain, final List<Link> targets) {
		// Marker deletion and creation run as one workspace operation, so resource change
		// notifications are batched until it finishes.
		IWorkspaceRunnable operation = new IWorkspaceRunnable() {

			public void run(IProgressMonitor monitor) throws CoreException {
				updateMarkers(project, domain, targets);
			}
		};
		try {

			ResourcesPlugin.getWorkspace().run(operation, null);
		} catch (CoreException e) {
			// A failing workspace run is only logged; the caller carries on and markers may stay
			// stale.
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Aktualisiert die Mappings, welche Vorgänger von einem geänderten Link sind.
	 *
	 * @param project
	 *            Ein PAS-Projekt.
	 * @param domain
	 *            Eine Domäne.
	 * @param oldNewPairs
	 *            Eine Liste von Links, die geändert worden.
	 */
	private void updateMappings(IPasProject project, Link.Domain domain, List<OldNewPair> oldNewPairs) {
		updateMappings(project, domain, oldNewPairs, null);
	}

	/**
	 * Aktualisiert die von einem geändertem Link abhängigen Mappings.
	 *
	 * @param project
	 *            Ein PAS-Projekt.
	 * @param domain
	 *            Eine Domäne.
	 * @param oldNewPairs
	 *            Eine Liste von Links, die geändert worden.
	 * @param rootname
	 *            Präfix, mit dem MULTI-Links beginnen müssen, um ersetzt zu werden, oder <code>null</code>.
	 */
	private void updateMappings(IPasProject project, Link.Domain domain, List<OldNewPair> oldNewPairs, String rootname) {
		List<BaseMapping> oldMappings = new ArrayList<BaseMapping>();
		List<BaseMapping> newMappings = new ArrayList<BaseMapping>();

		IMapper mapper = MapperFactory.getMapper(project);
		// Standard-Mappings verarbeiten.
		for (Mapping mapping : mapper.getMappings()) {
			Link newOne = mapping.getOne();
			Link newTwo = mapping.getTwo();
			for (OldNewPair oldNewPair : oldNewPairs) {
				Link oldLink = oldNewPair.getOldLink();
				Link newLink = oldNewPair.getNewLink();
				if (rootname == null) {
					// Replacements accumulate over the pairs: with pairs A to B and then B to C, a
					// link to A ends up pointing to C.
					newOne = newOne.contains(domain, oldLink) ? newOne.replace(domain, oldLink, newLink) : newOne;
					newTwo = newTwo.contains(domain, oldLink) ? newTwo.replace(domain, oldLink, newLink) : newTwo;
				} else {
					// With a root name only MULTI links that start with it are rewritten; all
					// other links stay as they are.
					newOne = getLink(newOne, rootname, domain, oldLink, newLink);
					newTwo = getLink(newTwo, rootname, domain, oldLink, newLink);
				}
			}
			// Nur dann bearbeiten, wenn sich die Mappings auch geändert haben.
			if (!newOne.equals(mapping.getOne()) || !newTwo.equals(mapping.getTwo())) {
				Mapping newMapping = MappingFactory.eINSTANCE.createMapping();
				newMapping.setOne(newOne);
				newMapping.setTwo(newTwo);
				// oldMappings and newMappings are filled in step, so index i of one list belongs
				// to index i of the other.
				oldMappings.add(mapping);
				newMappings.add(newMapping);
			}
		}
		// Agree-Mappings verarbeiten.
		for (AgreeMapping agreeMapping : mapper.getAgreeMappings()) {
			// Beginn agree
			Link newFsOut = agreeMapping.getFsOut();
			Link newSafe = agreeMapping.getSafe();
			Link newStandard = agreeMapping.getStandard();
			for (OldNewPair oldNewPair : oldNewPairs) {
				Link oldLink = oldNewPair.getOldLink();
				Link newLink = oldNewPair.getNewLink();
				if (rootname == null) {
					// Same accumulated replacement as for standard mappings, applied to all three
					// legs of an agree mapping.
					newFsOut = newFsOut.contains(domain, oldLink) ? newFsOut.replace(domain, oldLink, newLink) : newFsOut;
					newSafe = newSafe.contains(domain, oldLink) ? newSafe.replace(domain, oldLink, newLink) : newSafe;
					newStandard = newStandard.contains(domain, oldLink) ? newStandard.replace(domain, oldLink, newLink) : newStandard;
				} else {
					newFsOut = getLink(newFsOut, rootname, domain, oldLink, newLink);
					newSafe = getLink(newSafe, rootname, domain, oldLink, newLink);
					newStandard = getLink(newStandard, rootname, domain, oldLink, newLink);
				}
			}
			// Nur dann bearbeiten, wenn sich die Mappings auch geändert haben.
			if (!newFsOut.equals(agreeMapping.getFsOut()) || !newSafe.equals(agreeMapping.getSafe()) || !newStandard.equals(agreeMapping.getStandard())) {
				AgreeMapping newAgreeMapping = MappingFactory.eINSTANCE.createAgreeMapping();
				newAgreeMapping.setFsOut(newFsOut);
				newAgreeMapping.setSafe(newSafe);
				newAgreeMapping.setStandard(newStandard);
				oldMappings.add(agreeMapping);
				newMappings.add(newAgreeMapping);
			}
			// ende agree
		}
		// The lists always have the same size, so either check alone would do; an empty result
		// makes no mapper call.
		if (!oldMappings.isEmpty() && !newMappings.isEmpty()) {
			mapper.updateMappings(oldMappings, newMappings);
		}
	}

	/**
	 * Aktualisiert die von einem geändertem Link des Projektes abhängigen Mappings.
	 *
	 * @param project
	 *            Ein PAS-Projekt.
	 * @param domain
	 *            Eine Domäne.
	 * @param oldNewPairs
	 *            Eine Liste von Links, die geändert worden.
	 * @param rootname
	 *            Präfix, mit dem MULTI-Links beginnen müssen, um ersetzt zu werden.
	 */
	private void updateIndependenceMappings(IPasProject project, Link.Domain domain, List<OldNewPair> oldNewPairs, String rootname) {
		updateMappings(project, domain, oldNewPairs, rootname);
	}

	/**
	 * Hilfsmethode zum Update der aktuellen Mappings. Ersetzt in einem MULTI-Link, der ohne Domäne mit
	 * <code>rootname</code> beginnt, den alten durch den neuen Link; sonst wird der Link unverändert zurückgeliefert.
	 */
	private Link getLink(Link newOne, String rootname, Link.Domain domain, Link oldLink, Link newLink) {
		if (newOne.getDomain() == Link.Domain.MULTI) {
			// The root name is compared against the link without its domain, so the domain prefix
			// of the MULTI link plays no part.
			Link helpTree = newOne.removeDomain();
			if (helpTree.toString().startsWith(rootname) && newOne.contains(domain, oldLink)) {
				newOne = newOne.replace(domain, oldLink, newLink);
			}
		}
		return newOne;
	}

	/**
	 * Aktualisiert die Marker der im Parameter <code>project</code> enthaltenen, von den geänderten Objekten betroffenen
	 * Mappings.
	 * 
	 * @param project
	 *            Ein PAS-Projekt.
	 * @param domain
	 *            Eine Domäne.
	 * @param targets
	 *            Eine Liste von geänderten Links.
	 */
	private void updateMarkers(IPasProject project, Link.Domain domain, List<Link> targets) {
		Set<Link> unresolvedLinks = new HashSet<Link>();
		Set<BaseMapping> invalidMappings = new HashSet<BaseMapping>();
		try {
			// Deleting comes first: markers that still hold fit the current state are kept, and
			// their links and mappings are gathered so that the creating step below does not add
			// them a second time.
			deleteMarkers(project, domain, targets, unresolvedLinks, invalidMappings);
		} catch (CoreException e) {
			// A failure while deleting is only logged; creation still runs, which may then add
			// markers next to ones that were kept.
			ExceptionLogger.logException(e);
		}

		IMapper mapper = MapperFactory.getMapper(project);
		boolean isPasConnectSubProject = PASconnectUtils.isPASconnectSubProject(project);
		boolean isLocInfo = PASconnectUtils.isPASconnectLocationInfo(project);
		for (Mapping mapping : mapper.getMappings()) {
			/*
			 * In einem PASconnect-Subprojekt werden für Mappings, deren zweite Seite ein PASconnect Link ist, keine
			 * Marker gesetzt. Ausnahme ist die LOCINFO, bei der nur der Dummylink nicht geprüft wird.
			 */
			if (isPasConnectSubProject && mapping.getTwo().getDomain().equals(Link.Domain.PASCONNECT) && (!isLocInfo || PASconnectUtils.isDummyPasConnectLink(mapping.getTwo()))) {
				continue;
			}

			// Mappings whose invalid marker was kept unchanged are skipped so that no duplicate
			// marker is made.
			if (!invalidMappings.contains(mapping)) {
				if (isAffected(domain, targets, new ArrayList<Link>(mapping.getLinks()))) {
					createMarkers(project, mapping, unresolvedLinks);
				}
			}
		}
		for (AgreeMapping agreeMapping : mapper.getAgreeMappings()) {
			if (!invalidMappings.contains(agreeMapping)) {
				if (isAffected(domain, targets, new ArrayList<Link>(agreeMapping.getLinks()))) {
					createMarkers(project, agreeMapping, unresolvedLinks);
				}
			}
		}

		// The viewer is refreshed later on the UI thread, since this may run on any thread; a
		// closed workbench or disposed tree means nothing is refreshed.
		Display.getDefault().asyncExec(new Runnable() {

			public void run() {
				if (PlatformUI.isWorkbenchRunning()) {
					if (!ProjectViewManager.getCommonViewer().getTree().isDisposed()) {
						ProjectViewManager.refreshViewer();
					}
				}
			}
		});
	}

	/**
	 * Liefert <code>true</code> wenn sich das mittels <code>domain</code> und <code>targets</code> spezifizierte
	 * Objekt in den Links <code>mappinglinks</code> befindet.
	 */
	private boolean isAffected(Link.Domain domain, List<Link> targets, ArrayList<Link> mappinglinks) {
		// No targets means nothing is affected, not everything; a null element is needed to mean
		// "all".
		if (targets.isEmpty()) {
			return false;
		}
		for (Link link : mappinglinks) {
			if (contains(domain, targets, link)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Liefert <code>true</code> wenn der Link <code>link</code> ein Element in <code>targets</code> enthält, in der
	 * <tt>MAPPING</tt> - Domäne auch ohne Domänenangabe. Ein <code>null</code>-Element betrifft jeden Link.
	 */
	private boolean contains(Link.Domain domain, List<Link> targets, Link link) {
		for (Link target : targets) {
			// A null target matches any link; this is how the full update from
			// scheduleMarkersUpdate(project) works.
			if (target == null) {
				return true;
			}
			// && binds tighter than ||: in the MAPPING domain a match without domain is enough,
			// otherwise the link has to contain the target in the given domain.
			if (domain == Link.Domain.MAPPING && link.contains(target) || link.contains(domain, target)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Erzeugt alle relevanten Markers.
	 */
	private void createMarkers(IPasProject project, BaseMapping baseMapping, Set<Link> unresolvedLinks) {
		if (baseMapping instanceof Mapping) {
			Mapping mapping = (Mapping) baseMapping;

			// Both sides are resolved even when the first fails, so each unresolved side gets its
			// own marker.
			IMAbstractVariable variableTree1 = createMarker(project, mapping.getOne(), mapping, "mappingOneUnresolvable", unresolvedLinks);//$NON-NLS-1$
			IMAbstractVariable variableTree2 = createMarker(project, mapping.getTwo(), mapping, "mappingTwoUnresolvable", unresolvedLinks);//$NON-NLS-1$

			// The pair is validated only when both sides resolved, otherwise the validation would
			// have nothing to compare.
			if (variableTree1 != null && variableTree2 != null) {
				final ValidationResult validate = validate(variableTree1, variableTree2, mapping);
				createMarker(validate, project, baseMapping, "mappingInvalid"); //$NON-NLS-1$
			}
		} else if (baseMapping instanceof AgreeMapping) {
			AgreeMapping agreeMapping = (AgreeMapping) baseMapping;

			IMAbstractVariable variableTreeStandard = createMarker(project, agreeMapping.getStandard(), agreeMapping, "agreeMappingStandardUnresolvable", unresolvedLinks);//$NON-NLS-1$
			IMAbstractVariable variableTreeSafe = createMarker(project, agreeMapping.getSafe(), agreeMapping, "agreeMappingSafeUnresolvable", unresolvedLinks);//$NON-NLS-1$
			IMAbstractVariable variableTreeFsOut = createMarker(project, agreeMapping.getFsOut(), agreeMapping, "agreeMappingFsOutUnresolvable", unresolvedLinks);//$NON-NLS-1$

			// if not all 3 legs can be resolved here, we can stop.
			// if one of the three is not available, no agree mapping can be
			// done
			if (variableTreeStandard != null && variableTreeSafe != null && variableTreeFsOut != null) {
				// Only if all three variables are resolved, the mapping can be
				// validated here.
				final ValidationResult validate = validateAgree(variableTreeStandard, variableTreeSafe, variableTreeFsOut, agreeMapping);
				createMarker(validate, project, baseMapping, "agreeMappingInvalid"); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Erzeugt einen Marker mit der übergebenen <code>baseMapping</code> und <code>cause</code>.
	 */
	private IMAbstractVariable createMarker(IPasProject project, Link link, BaseMapping baseMapping, String cause, Set<Link> unresolvedLinks) {
		LinkResult linkResult = LinkResolverService.getInstance().resolve(project, link);
		IMAbstractVariable variableTree = getVariable(linkResult);
		String message = getMessage(linkResult, variableTree, project);
		// A message means the link is not usable even if it resolved, so it is treated as
		// unresolved.
		if (message != null) {
			variableTree = null;
		}
		if (variableTree == null) {
			// A link recorded as unresolved already has its unchanged marker from the deleting
			// step, so no new one is made.
			if (!unresolvedLinks.contains(link)) {
				// The suggested link, if any, is stored on the marker so that a type change can be
				// offered.
				Link linkChangedType = getLinkChangedType(project, link);
				createMarker(project, message, IMarker.SEVERITY_ERROR, baseMapping, cause, linkChangedType);
			}
		}
		return variableTree;
	}

	/**
	 * Erzeugt einen Marker mit dem Text <code>message</code> und <code>cause</code>.
	 */
	private void createMarker(ValidationResult validationResult, IPasProject project, BaseMapping baseMapping, String cause) {
		String message = getMessage(validationResult);
		if (message != null) {
			// An error string makes the marker an error; only a warning makes it a warning.
			int severity = validationResult.getErrorString() == null ? IMarker.SEVERITY_WARNING : IMarker.SEVERITY_ERROR;
			createMarker(project, message, severity, baseMapping, cause, null);
		}
	}

	/**
	 * Erzeugt einen Marker mit dem Text <code>message</code>.
	 */
	private void createMarker(IPasProject project, String message, int severity, BaseMapping baseMapping, String cause, Link linkChangedType) {
		try {
			IFile mappingFile;
			// Mappings with a non-dummy PASconnect link get their markers on the PASconnect
			// mapping file, all others on the normal mapping file; deleteMarkers looks in both.
			if (isTargetLinksPASconnect(baseMapping.getLinks())) {
				IFolder pasconnectMappingFolder = project.getEclipseProject().getFolder("src") //$NON-NLS-1$
						.getFolder("-PASCONNECT"); //$NON-NLS-1$
				mappingFile = project.getFileFromFolder("pasconnectmapping.mapxmi", pasconnectMappingFolder); //$NON-NLS-1$
			} else {
				IFolder mappingFolder = project.getEclipseProject().getFolder("src") //$NON-NLS-1$
						.getFolder("-MAPPING"); //$NON-NLS-1$
				mappingFile = project.getFileFromFolder("mapping.mapxmi", mappingFolder); //$NON-NLS-1$
			}
			// The file is refreshed before the marker is made so that the workspace knows about
			// it.
			mappingFile.refreshLocal(IResource.DEPTH_ZERO, null);
			mappingFile.clearHistory(null);
			IMarker marker = mappingFile.createMarker(IMarker.PROBLEM);
			Map<String, Object> attributes = new HashMap<String, Object>();
			attributes.put(IMarker.MESSAGE, message);
			attributes.put(IMarker.SEVERITY, severity);
			attributes.put("markerForProject", project.getName()); //$NON-NLS-1$
			attributes.put("markerInDomain", "mappingmarker"); //$NON-NLS-1$ //$NON-NLS-2$
			attributes.put("markerFilter", "mappingmarker"); //$NON-NLS-1$ //$NON-NLS-2$

			attributes.put("platformCategory", "MappingMarker"); //$NON-NLS-1$ //$NON-NLS-2$

			if (baseMapping instanceof Mapping) {

				final Mapping mapping = (Mapping) baseMapping;

				// The link texts stored here are read back by deleteMarker to find the mapping
				// again, so the keys must match.
				attributes.put("mappingOne", mapping.getOne().toString()); //$NON-NLS-1$

				attributes.put("mappingTwo", mapping.getTwo().toString()); //$NON-NLS-1$

				final String strLocation = MappingLogicUtils.getMappingType(mapping).getDisplayName();

				attributes.put("location", strLocation); //$NON-NLS-1$
			} else if (baseMapping instanceof AgreeMapping) {

				final AgreeMapping agreeMapping = (AgreeMapping) baseMapping;

				attributes.put("agreeMappingStandard", agreeMapping.getStandard().toString()); //$NON-NLS-1$

				attributes.put("agreeMappingSafe", agreeMapping.getSafe().toString()); //$NON-NLS-1$

				attributes.put("agreeMappingFsOut", agreeMapping.getFsOut().toString()); //$NON-NLS-1$

				final String strLocation = CompleteMappingEditorConstants.MappingType.AGREE.getDisplayName();

				attributes.put("location", strLocation); //$NON-NLS-1$
			}

			// The cause is stored both as a boolean flag and as errorType; deleteMarker reads the
			// flag to tell which check made the marker.
			attributes.put(cause, true);
			attributes.put("errorType", cause); //$NON-NLS-1$
			attributes.put("errorTypeDesc", message); //$NON-NLS-1$
			if (linkChangedType != null) {
				attributes.put("linkChangedType", linkChangedType.toString()); //$NON-NLS-1$
			}
			marker.setAttributes(attributes);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Liefert <code>true</code>, wenn die Targetlinks PASconnect sind.
	 */
	private boolean isTargetLinksPASconnect(List<Link> targetLinks) {
		if (targetLinks != null) {
			for (Link link : targetLinks) {
				if (link != null && link.getDomain() != null) {
					if (link.getDomain().equals(Link.Domain.PASCONNECT)) {

						// The first PASCONNECT link decides: a dummy link gives false even if a
						// later link is a real PASconnect link.
						return !PASconnectUtils.isDummyPasConnectLink(link);
					}
				}
			}
		}
		return false;
	}

	/**
	 * Löscht alle relevanten Markers.
	 */
	private void deleteMarkers(IPasProject project, Link.Domain domain, List<Link> targets, Set<Link> unresolvedLinks, Set<BaseMapping> invalidMappings) throws CoreException {
		IFolder pasconnectMappingFolder = project.getEclipseProject().getFolder("src") //$NON-NLS-1$
				.getFolder("-PASCONNECT"); //$NON-NLS-1$
		IFile mappingFile = project.getFileFromFolder("pasconnectmapping.mapxmi", pasconnectMappingFolder); //$NON-NLS-1$
		if (mappingFile.exists()) {
			// Only problem markers on the file itself are looked at, not on members.
			IMarker[] markers = mappingFile.findMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);
			deleteMarkers(markers, project, domain, targets, unresolvedLinks, invalidMappings);
		}
		IFolder mappingFolder = project.getEclipseProject().getFolder("src").getFolder("-MAPPING"); //$NON-NLS-1$ //$NON-NLS-2$
		mappingFile = project.getFileFromFolder("mapping.mapxmi", mappingFolder); //$NON-NLS-1$
		if (mappingFile.exists()) {
			IMarker[] markers = mappingFile.findMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);
			deleteMarkers(markers, project, domain, targets, unresolvedLinks, invalidMappings);
		}
	}

	private void deleteMarkers(IMarker[] markers, IPasProject project, Link.Domain domain, List<Link> targets, Set<Link> unresolvedLinks, Set<BaseMapping> invalidMappings) {
		for (IMarker marker : markers) {
			try {
				// A marker is checked against one target at a time and the loop stops once it was
				// handled or is gone.
				for (Link target : targets) {
					if (marker.exists()) {
						if (deleteMarker(marker, project, domain, target, unresolvedLinks, invalidMappings)) {
							break;
						}
					} else {
						break;
					}
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	private boolean deleteMarker(IMarker marker, IPasProject project, Link.Domain domain, Link target, Set<Link> unresolvedLinks, Set<BaseMapping> invalidMappings)
			throws CoreException {
		Object id1 = marker.getAttribute("mappingOne"); //$NON-NLS-1$
		// A marker without mappingOne is taken as an agree marker, which must then carry all three
		// agree attributes.
		if (id1 == null) {
			Link linkA = new Link((marker.getAttribute("agreeMappingStandard")).toString()); //$NON-NLS-1$

			Link linkB = new Link((marker.getAttribute("agreeMappingSafe")).toString()); //$NON-NLS-1$

			Link linkC = new Link((marker.getAttribute("agreeMappingFsOut")).toString()); //$NON-NLS-1$

			ArrayList<Link> linkList = new ArrayList<Link>(3);
			linkList.add(linkA);
			linkList.add(linkB);
			linkList.add(linkC);

			if (isAffected(domain, Collections.singletonList(target), linkList)) {
				AgreeMapping mapping = MapperFactory.getMapper(project).getAgreeMapping(linkA, linkB, linkC);
				// No mapping with these links exists any more, so the marker is dropped.
				if (mapping == null) {
					marker.delete();
				} else {
					// Each leg's unresolvable marker is checked; a leg whose marker stays is
					// recorded in unresolvedLinks and gives null.
					IMAbstractVariable variableA = deleteMarker(marker, project, linkA, "agreeMappingStandardUnresolvable", unresolvedLinks);//$NON-NLS-1$
					IMAbstractVariable variableB = deleteMarker(marker, project, linkB, "agreeMappingSafeUnresolvable", unresolvedLinks);//$NON-NLS-1$
					IMAbstractVariable variableC = deleteMarker(marker, project, linkC, "agreeMappingFsOutUnresolvable", unresolvedLinks);//$NON-NLS-1$

					if (marker.getAttribute("agreeMappingInvalid", false)) {//$NON-NLS-1$
						// If a leg no longer resolves, the invalid marker cannot be confirmed and
						// is deleted.
						if (variableA != null && variableB != null && variableC != null) {
							ValidationResult validationResult = validateAgree(variableA, variableB, variableC, mapping);

							if (!deleteMarker(marker, getMessage(validationResult))) {
								// An unchanged validation message keeps the marker, and the
								// mapping is recorded so that updateMarkers does not mark it
								// again.
								invalidMappings.add(mapping);
							}
						} else {
							marker.delete();
						}
					}
				}
				// True means this marker was handled for this target, so further targets are not
				// tried.
				return true;
			}
		} else {
			Link link1 = new Link(id1.toString());
			// A marker with mappingOne is taken to carry mappingTwo as well.
			Link link2 = new Link(marker.getAttribute("mappingTwo").toString()); //$NON-NLS-1$
			ArrayList<Link> linkList = new ArrayList<Link>(2);
			linkList.add(link1);
			linkList.add(link2);
			if (isAffected(domain, Collections.singletonList(target), linkList)) {
				Mapping mapping = MapperFactory.getMapper(project).getMapping(link1, link2);
				if (mapping == null) {
					marker.delete();
				} else {
					IMAbstractVariable variable1 = deleteMarker(marker, project, link1, "mappingOneUnresolvable", unresolvedLinks);//$NON-NLS-1$
					IMAbstractVariable variable2 = deleteMarker(marker, project, link2, "mappingTwoUnresolvable", unresolvedLinks);//$NON-NLS-1$

					if (marker.getAttribute("mappingInvalid", false)) {//$NON-NLS-1$
						if (variable1 != null && variable2 != null) {
							ValidationResult validationResult = validate(variable1, variable2, mapping);
							if (!deleteMarker(marker, getMessage(validationResult))) {
								invalidMappings.add(mapping);
							}
						} else {
							marker.delete();
						}
					}
				}
				return true;
			}
		}
		return false;
	}

	private IMAbstractVariable deleteMarker(IMarker marker, IPasProject project, Link link, String cause, Set<Link> unresolvedLinks) throws CoreException {
		// A marker deleted while checking an earlier leg gives null for all later legs.
		if (!marker.exists()) {
			return null;
		}
		LinkResult linkResult = LinkResolverService.getInstance().resolve(project, link);
		IMAbstractVariable variable = getVariable(linkResult);
		if (marker.getAttribute(cause, false)) {
			String message = getMessage(linkResult, variable, project);
			// A marker is kept only when its message is still the same; then the variable is
			// treated as unresolved and the link recorded.
			if (!deleteMarker(marker, message)) {
				variable = null;
				unresolvedLinks.add(link);
			}
		}
		return variable;
	}

	private boolean deleteMarker(IMarker marker, String message) throws CoreException {
		// A null message means the problem is gone; a different message means the marker is out of
		// date. Both cases delete.
		if (message == null || !message.equals(marker.getAttribute(IMarker.MESSAGE))) {
			marker.delete();
			return true;
		}
		return false;
	}

	/**
	 * The excluded mapping is held in shared static state between add and clear, so calls are
	 * serialized and the mapping does not count as a conflict with itself.
	 */
	private synchronized ValidationResult validate(IMAbstractVariable variable1, IMAbstractVariable variable2, Mapping excludedMapping) {
		AvailabilityValidation.addExcludedMapping(excludedMapping);
		ValidationResult validationResult = MappingTableUtils.validate(variable1, variable2);
		AvailabilityValidation.clearExcludedMappings();
		return validationResult;
	}

	private synchronized ValidationResult validateAgree(IMAbstractVariable variableStandard, IMAbstractVariable variableSafe, IMAbstractVariable variableFsOut,
			AgreeMapping excludedMapping) {

		// Same exclusion as in validate, for agree availability.
		AgreeAvailabilityValidation.addExcludedMapping(excludedMapping);
		ValidationResult validationResult = MappingTableUtils.validateAgree(variableStandard, variableSafe, variableFsOut);
		AgreeAvailabilityValidation.clearExcludedMappings();

		return validationResult;
	}

	private IMAbstractVariable getVariable(LinkResult linkResult) {
		return linkResult.getInterface() instanceof IMAbstractVariable ? (IMAbstractVariable) linkResult.getInterface() : null;
	}

	private String getMessage(LinkResult linkResult, IMAbstractVariable variable, IPasProject project) {
		String message = linkResult.getError();
		// An input or output variable is checked by the registered validators, the first non-null
		// message wins; a variable that is neither is reported as an address that could not be
		// located.
		if (variable == null || variable.isInput() || variable.isOutput()) {
			if (variable != null) {
				Collection<IMappableLinkValidator> mappableLinkValidators = getMappableLinkValidators();
				for (IMappableLinkValidator mappableLinkValidator : mappableLinkValidators) {
					String msg = mappableLinkValidator.getErrorMessage(project, linkResult.getLink());
					if (msg != null) {
						message = msg;
						break;
					}
				}
			}
		} else {
			String prefixedLink = LinkResolverService.getInstance().getDisplayableFormat(project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, linkResult.getLink());
			message = NLS.bind(PluginTexts.LinkResolver_AddressNotLocatedError, prefixedLink);
		}
		return message;
	}

	private String getMessage(ValidationResult validationResult) {
		return validationResult.getErrorString() == null ? validationResult.getWarningString() : validationResult.getErrorString();
	}

	/**
	 * Liefert den {@link Link}, der mappbar wäre. (Es muss allerdings möglich sein, den Typ zu ändern): <br/>
	 * 1) Der "Link" muss ein Objekt referenzieren und <br/>
	 * 2) es darf kein Selektor u. Ä. mehr benötigt werden. <br/>
	 * Anderenfalls liefert man <code>null</code>.
	 * 
	 * @param project
	 *            ein PAS-Projekt.
	 * @param link
	 *            der Link, welcher mit {@link ILinkResolver#resolve(IPasProject, Link)} nicht korrekt aufgelöst werden
	 *            konnte.
	 * @return der mappbare {@link Link} oder <code>null</code>.
	 */
	private Link getLinkChangedType(IPasProject project, Link link) {
		// The link is resolved again without its tail types to see whether only the type no longer
		// fits.
		LinkResult linkResult = LinkResolverService.getInstance().resolve(project, link.removeTailTypes());
		IMAbstractVariable variable = getVariable(linkResult);
		if (variable != null) {
			String message = getMessage(linkResult, variable, project);
			if (message == null) {
				Link linkChangedType = variable.getLink();
				if (linkChangedType != null) {
					// If the new type is a predefined struct with one element but the old one is
					// not, only the type is wrong and no changed link is offered.
					if (!DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(link.getType())) {
						if (DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(linkChangedType.getType())) {
							return null; // Nicht die Referenz, alleinig der Typ ist falsch.
						}
					}
				}
				return linkChangedType;
			}
		}
		return null;
	}

	/**
	 * Liefert die über den Extension Point registrierten Validatoren.
	 * 
	 * @return Eine Liste von {@link IMappableLinkValidator}s
	 */
	private Collection<IMappableLinkValidator> getMappableLinkValidators() {
		// Validators are loaded once and cached; a null list from the extension helper gives an
		// empty collection.
		if (mappableLinkValidators == null) {
			ExtensionHelper<IMappableLinkValidator> extensionHelper = new ExtensionHelper<IMappableLinkValidator>(MAPPABLE_LINK_VALIDATOR_EXTENSION_ID);
			Collection<IMappableLinkValidator> list = extensionHelper.getList();
			mappableLinkValidators = new ArrayList<IMappableLinkValidator>();
			if (list != null) {
				mappableLinkValidators.addAll(list);
			}
		}
		return mappableLinkValidators;
	}
}
