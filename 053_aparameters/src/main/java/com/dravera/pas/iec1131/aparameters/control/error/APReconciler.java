/*
 * Listens to platform events for a project and keeps the problem markers on the AP config file in
 * step with the AP model. For relevant events it picks the AP groups and parameters to revalidate
 * and the existing markers that may have gone stale, then runs the registered validators over the
 * chosen objects. Inside one workspace operation it then updates, deletes and creates markers.
 * Relevance is decided by the event type together with the link domain through domainToEventMap.
 * Removal, close and inactive-finalisation events delete markers directly, without validating.
 * errorsMap is shared state: it is cleared at the start of each reconcile and trimmed by
 * updatePreExistingMarkers before createMarkers reads it.
 */
package com.dravera.pas.iec1131.aparameters.control.error;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.event.APEvent;
import com.dravera.pas.iec1131.aparameters.control.filter.IsGlobalPredicate;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinkEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksAddedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksRemovedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * 
 * Manages the error calculation reconciliation for the AP model.
 * 
 */
public enum APReconciler implements IPasEventListener {
	/**
	 * The enum gives a single shared listener, so validators and errorsMap are shared across all
	 * projects that raise events.
	 */
	INSTANCE;

	/**
	 * Matches a problem when any element of its link has a type from the given set. Both sides are
	 * lowercased, so "INT" and "int" are treated as the same type.
	 */
	private class MarkerWrapperTypePredicate implements Predicate<MarkerWrapper> {
		private Set<String> typeNames = new HashSet<>();

		public MarkerWrapperTypePredicate(Set<String> typeNames) {
			typeNames.forEach(t -> this.typeNames.add(t.toLowerCase()));
		}

		@Override
		public boolean test(MarkerWrapper e) {
			Predicate<Link> typeMatchPredicate = l -> typeNames.contains(l.getType()
					.toLowerCase());
			return e._error.getLink().getElementsAsList().stream().anyMatch(typeMatchPredicate);
		}

	}

	/**
	 * Lists, for each link domain, the event types worth reconciling, as read by
	 * isEventOfInterest. Events that are not LinkEvents count as NODOMAIN, so among them only
	 * project activation passes.
	 */
	private Map<Link.Domain, Collection<String>> domainToEventMap;
	/**
	 * The LinkedHashSet keeps the priority order in which validators were added and drops
	 * duplicates. Order matters because, for each object, the first validator that reports an
	 * error wins.
	 */
	private Collection<APErrorValidator> errorValidators;

	// map id -> error
	private Map<String, APError> errorsMap = new HashMap<>();

	APReconciler() {
		errorValidators = new LinkedHashSet<>();
		initDomainEventMap();
	}

	/**
	 * isEventOfInterest compares event.getType() against these strings with an exact,
	 * case-sensitive contains. Each string must therefore match the type string of its event as
	 * written here.
	 */
	private void initDomainEventMap() {
		domainToEventMap = new HashMap<>();
		domainToEventMap.put(Link.Domain.NODOMAIN,
				Arrays.asList("com.dravera.pas.platform.logic.project.activate"));
		domainToEventMap.put(
				Link.Domain.DEPLOYMENT,
				Arrays.asList(
						"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent",
						"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent"));
		domainToEventMap.put(
				Link.Domain.IEC1131,
				Arrays.asList(
						"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent",
						"com.dravera.pas.iec1131.aparameters.control.event.ap.object.added",
						"com.dravera.pas.iec1131.aparameters.control.event.ap.object.changed"));
	}

	/**
	 * Rebuilds the known problems from the AP markers, keyed by the sourceId attribute. A marker
	 * is skipped if it has no sourceId or if its errorType is unknown or ERROR_UNDEFINED. When two
	 * markers share a sourceId, the later one replaces the earlier in the map, so only that one
	 * can later be updated or deleted through reconcile.
	 */
	public Map<String, MarkerWrapper> parseCurrentProblemMarkers(IPasProject pasProject) {
		Map<String, MarkerWrapper> currentProblems = new HashMap<>();
		Collection<IMarker> markers = getAllApplicationParameterMarkers(pasProject);
		IMarker m;
		for (Iterator<IMarker> iter = markers.iterator(); iter.hasNext();) {
			m = iter.next();
			String id = m.getAttribute("sourceId", "");
			String errorType = m.getAttribute("errorType", "");
			String linkStr = m.getAttribute("MARKER_SOURCE_LINK", "");

			APErrorCode apErrorType = null;
			try {
				// valueOf is case-sensitive and throws for names that are not constants. Such
				// markers are mapped to ERROR_UNDEFINED, which the check below then drops.
				apErrorType = APErrorCode.valueOf(errorType);
			} catch (IllegalArgumentException e) {
				apErrorType = APErrorCode.ERROR_UNDEFINED;
			}
			if (!id.isEmpty() && apErrorType != APErrorCode.ERROR_UNDEFINED) {
				// A missing link attribute gives a problem with a null link.
				Link link = (linkStr == null || linkStr.isEmpty()) ? null : new Link(linkStr);
				APError e = new APError(id, link, APErrorDetail.of(apErrorType));
				currentProblems.put(id, new MarkerWrapper(e, m));
			}
		}
		return currentProblems;
	}

	/**
	 * Shadow mode and projects hidden in the GUI are ignored entirely. Removal and close events
	 * only delete markers and return. Activation resets the validators and wipes the markers, then
	 * continues into the full reconcile path below. Any other event goes on only for an active
	 * project whose model has at least one group or parameter.
	 */
	@Override
	public void handleEvent(IPasEvent event) {
		IPasProject project = event.getProject();

		if (PlatformLogicPlugin.getProjectManager().isShadowMode() || project.isHiddenInGui()) {
			return;
		}

		switch (event.getType()) {
		case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed":
			// Gathers the ids of removed parameters, removed groups and every parameter inside
			// those groups, so that a removed group also takes its children's markers with it.
			Set<String> idsForDeletion = ((APEvent) event).getParameters().stream()
					.map(p -> p.getId())
					.collect(Collectors.toSet());
			((APEvent) event).getGroups().forEach(g -> {
				idsForDeletion.add(g.getId());
				g.getParameters().forEach(p -> idsForDeletion.add(p.getId()));
			});
			deleteMarkers(event.getProject(), idsForDeletion);
			return;
		case "com.dravera.pas.platform.logic.project.inactivefinalisation":
		case "com.dravera.pas.platform.logic.project.close":
			deleteAllMarkers(event.getProject());
			return;
		// There is no return here, so activation falls through and revalidates the whole model
		// after the markers have been cleared.
		case "com.dravera.pas.platform.logic.project.activate":
			errorValidators.forEach((v) -> v.reset());
			deleteAllMarkers(event.getProject());
		}

		if (!project.isActive()) {
			return;
		}

		// we don't have to handle a non instantiated model, no need to search for
		// changes to be reconcile.
		APRootContainer rc = getAPRootContainer(project);
		if (rc.getParameters().isEmpty() && rc.getGroups().isEmpty()) {
			return;
		}
		// This single map is handed to every validator, giving them access to the triggering event
		// under "key.pas.event".
		Map<String, Object> contextMap = new HashMap<>();
		contextMap.put("key.pas.event", event);
		// ===== filter elements which have to be reconciled =====
		Collection<? extends APObject> filteredParameters = filterElementsForReconcile(event);

		// ===== filter problems which have to be reconciled =====
		Map<String, MarkerWrapper> problemsForReconcile = filterProblemsForReconcile(event);

		// Reconcile runs when there are objects to validate, or when existing problems must be
		// rechecked even though no object was selected.
		if (!filteredParameters.isEmpty() || !problemsForReconcile.isEmpty()) {
			// run reconcile
			reconcile(event, contextMap, filteredParameters, problemsForReconcile);
		}
	}

	/**
	 * Add validators to this reconciler.
	 * 
	 * @param validators - given validators sorted by priority.
	 */
	public void addValidators(Collection<APErrorValidator> validators) {
		errorValidators.addAll(validators);
	}

	/**
	 * For each element, the validators run in priority order. clearError runs before each doSwitch
	 * so that getError only reflects the current element. The first non-null error is stored under
	 * its id and the remaining validators are skipped. If two elements yield errors with the same
	 * id, the later one replaces the earlier. Validators are disposed once all elements are done.
	 */
	private void reconcile(
			IPasEvent event,
			Map<String, Object> context,
			Collection<? extends APObject> elementsToReconcile,
			Map<String, MarkerWrapper> problemsForReconcile) {
		errorsMap.clear();

		// set context to validators:
		errorValidators.forEach(v -> v.setContextMap(context));

		for (APObject element : elementsToReconcile) {
			for (APErrorValidator v : errorValidators) {
				v.clearError();
				v.doSwitch(element);
				APError error = v.getError();
				if (error != null) {
					errorsMap.put(error.getId(), error);
					break;
				}
			}

			// Runs after every element, whether or not a validator broke out early, so transient
			// state never leaks into the next element.
			errorValidators.forEach(v -> v.resetTransientContext());
		}
		errorValidators.forEach(v -> v.dispose());

		// The marker changes are batched in one workspace operation, and their order matters.
		// updatePreExistingMarkers removes from errorsMap each error it applied to a live marker,
		// so createMarkers only adds markers for the rest. Swapping the two steps would create
		// duplicate markers.
		IWorkspaceRunnable operation = new IWorkspaceRunnable() {
			@Override
			public void run(IProgressMonitor monitor) throws CoreException {
				// -----------------------------
				// ---- AP specific behaviors:
				// -----------------------------

				// check preexisting markers to see if they are still valid:
				if (!problemsForReconcile.isEmpty()) {
					updatePreExistingMarkers(event.getProject(), errorsMap, problemsForReconcile);
				}
				// create new markers:
				if (!errorsMap.isEmpty()) {
					createMarkers(event.getProject(), errorsMap.values());
				}
			}
		};
		try {
			// With a null progress monitor, failures of the whole batch are logged and not
			// rethrown to the event source.
			ResourcesPlugin.getWorkspace().run(operation, null);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * When a reconciled error has a live marker with the same id, the marker's type, severity and
	 * message are rewritten, along with the address and source link if a link is present. The id
	 * is then removed from both maps. Example: existing {A,B} and reconciled {A,C} gives A
	 * updated, B deleted and C left for createMarkers. An id whose marker no longer exists stays
	 * in both maps, so a new marker is created for it.
	 */
	private void updatePreExistingMarkers(
			IPasProject project,
			Map<String, APError> reconciledErrors,
			Map<String, MarkerWrapper> preexistingErrors) {
		String id;
		// look for markers which are still valid and update attributes (if necessary)
		for (Iterator<String> recIter = reconciledErrors.keySet().iterator(); recIter
				.hasNext();) {
			id = recIter.next();
			APError recError = reconciledErrors.get(id);
			if (preexistingErrors.containsKey(id)) {
				MarkerWrapper mw = preexistingErrors.get(id);
				// An update failure is only logged; the id is still consumed, so no second marker
				// is created for it.
				if (mw._marker != null && mw._marker.exists()) {
					try {
						int severity = recError.getSeverity();
						mw._marker.setAttribute("errorType",
								recError.getErrorCode()
										.toString());
						mw._marker.setAttribute(IMarker.SEVERITY, severity);
						mw._marker.setAttribute(IMarker.MESSAGE,
								recError.getErrorMessage());
						if (recError.getLink() != null) {
							String instancePath = LinkResolverService.getInstance()
									.getDisplayableFormat(
											project,
											ILinkResolver.DisplayFormat.INSTANCE_PATH,
											recError.getLink());
							mw._marker.setAttribute("MARKER_ADDRESS",
									instancePath);
							mw._marker.setAttribute("MARKER_SOURCE_LINK",
									recError.getLink()
											.toString());
						}
					} catch (CoreException e) {
						ExceptionLogger.logException(e);
					}
					// existing marker has been updated, now remove the error:
					recIter.remove();
					preexistingErrors.remove(id);
				}
			}
		}
		// delete markers which are not longer valid:
		for (MarkerWrapper mw : preexistingErrors.values()) {
			// The entries left here had no fresh error in this run, so their markers are removed.
			try {
				if (mw._marker != null && mw._marker.exists()) {
					mw._marker.delete();
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Collects the AP objects to be reconciled for the given event:
	 * <ul>
	 * <li>project activate - all groups and parameters</li>
	 * <li>AP object added / changed - the objects of the event</li>
	 * <li>objects changed - the parameters affected by the event targets</li>
	 * <li>links added / removed - the parameters affected by the links and all groups</li>
	 * </ul>
	 */
	private Collection<? extends APObject> filterElementsForReconcile(IPasEvent pasEvent) {
		// Events not listed for their domain yield an empty list, and so add nothing to validate.
		if (isEventOfInterest(pasEvent)) {
			IPasProject pasProject = pasEvent.getProject();

			switch (pasEvent.getType()) {
			case "com.dravera.pas.platform.logic.project.activate":
				return APModelUtil.getGroupsAndParameters(getAPRootContainer(pasProject));
			case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.added":
				return ((APEvent) pasEvent).getAPObjects();
			case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.changed":
				return ((APEvent) pasEvent).getAPObjects();
			case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent":
				ObjectsChangedEvent oce = (ObjectsChangedEvent) pasEvent;
				Collection<Link> targets = oce.getTargets();
				return getAffectedApplicationParameters(pasProject, targets);
			case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent":
			case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent":
				// This guards the casts below when the type string matches but the event class
				// does not.
				if (!(pasEvent instanceof LinkEvent)) {
					return Collections.emptyList();
				}
				Collection<Link> links = "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent"
						.equals(pasEvent.getType())
								? ((LinksAddedEvent) pasEvent).getLinks()
								: ((LinksRemovedEvent) pasEvent).getLinks();
				Collection<ApplicationParameter> affectedParameters = getAffectedApplicationParameters(
						pasProject,
						links);
				// The HashSet avoids validating a parameter twice. All groups are added on every
				// link change, whatever the link types.
				Collection<APObject> affectedObjects = new HashSet<>(affectedParameters);
				affectedObjects.addAll(getAPRootContainer(pasProject).getGroups());
				return affectedObjects;
			default:
				// nothing to be done
				break;
			}
		}
		return Collections.emptyList();
	}

	/**
	 * Collects the parameters whose type matches a link type, lowercased and de-duplicated. The
	 * global parameters are added too, unless a VAR_GLOBAL link is present. Example: links typed
	 * "INT", "Int" and "VAR_GLOBAL" give types {"int", "var_global"}, so there are two lookups and
	 * no separate global query. A null or empty collection returns an empty set, without globals.
	 */
	private Collection<ApplicationParameter> getAffectedApplicationParameters(
			IPasProject pasProject,
			Collection<Link> linksFromEvent) {
		Collection<ApplicationParameter> elementsToReconcile = new HashSet<>();
		if (linksFromEvent == null || linksFromEvent.isEmpty()) {
			return elementsToReconcile;
		}

		APController apController = APModelPlugin.getDefault()
				.getAPController(
						pasProject);
		Set<String> types = linksFromEvent.stream()
				.map(l -> l.getType().toLowerCase())
				.collect(Collectors.toSet());
		for (String t : types) {
			elementsToReconcile.addAll(apController.getApplicationParametersByType(t));
		}
		// add the global parameters unless a global variable type is among the links
		Predicate<String> isGlobalTypePredicate = t -> t
				.equalsIgnoreCase("VAR_GLOBAL");
		boolean includesGlobalType = types.stream().anyMatch(isGlobalTypePredicate);
		if (!includesGlobalType) {
			IsGlobalPredicate isGlobalPredicate = new IsGlobalPredicate();
			elementsToReconcile
					.addAll(apController.getApplicationParameters(isGlobalPredicate));
		}
		return elementsToReconcile;
	}

	/**
	 * Filter the current marker problems which are relevant for the given event.
	 * 
	 * <ul>
	 * <li>AP object added - no problem</li>
	 * <li>AP object changed - problems of the changed objects</li>
	 * <li>objects changed - no group problems; global variable problems and problems whose link
	 * type is affected</li>
	 * <li>links added / removed - group problems, global variable problems and problems whose
	 * link type is affected</li>
	 * <li>project activate - all problems</li>
	 * </ul>
	 */
	private Map<String, MarkerWrapper> filterProblemsForReconcile(IPasEvent pasEvent) {
		// The markers are parsed for every event of interest. For activation the default branch
		// keeps all of them, though the markers were wiped just before.
		if (isEventOfInterest(pasEvent)) {
			Map<String, MarkerWrapper> currentProblems = parseCurrentProblemMarkers(pasEvent
					.getProject());
			if (!currentProblems.isEmpty()) {
				switch (pasEvent.getType()) {
				case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.added":
					return Collections.emptyMap();
				case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.changed":
					Collection<String> affectedIds = ((APEvent) pasEvent).getAPObjects()
							.stream()
							.map(a -> a.getId())
							.collect(Collectors.toSet());
					// removeIf on the values view removes whole entries. Example: if the changed
					// ids are {P1} and the problems are {P1, P2}, only P1 is kept.
					currentProblems.values()
							.removeIf(mw -> !affectedIds.contains(mw.getError()
									.getId()));
					break;
				case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent":
					ObjectsChangedEvent oce = (ObjectsChangedEvent) pasEvent;
					removeProblemsOfNoInterest(
							currentProblems,
							oce.getTargets(),
							false);
					break;
				case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent":
					LinksAddedEvent linksAddedEvent = (LinksAddedEvent) pasEvent;
					removeProblemsOfNoInterest(
							currentProblems,
							linksAddedEvent.getLinks(),
							true);
					break;
				case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent":
					LinksRemovedEvent linksRemovedEvent = (LinksRemovedEvent) pasEvent;
					removeProblemsOfNoInterest(
							currentProblems,
							linksRemovedEvent.getLinks(),
							true);
					break;
				default:
					// nothing to be done.
				}
			}
			return currentProblems;
		}
		return Collections.emptyMap();
	}

	/**
	 * Narrows the problems to those the link change could affect. A null or empty link collection
	 * removes nothing, so every problem is rechecked. For deployment events, group, global and
	 * type-matched problems are kept. For other events, group problems are always dropped and
	 * non-global, unmatched problems are dropped too. Example: with types {"int"}, a non-global
	 * BOOL problem is dropped in both cases, while a group problem survives only for deployment
	 * events.
	 */
	private void removeProblemsOfNoInterest(
			Map<String, MarkerWrapper> existingProblems,
			Collection<Link> affectedLinks,
			boolean isDeploymentEvent) {
		if (affectedLinks == null || affectedLinks.isEmpty()) {
			return;
		}
		Set<String> types = affectedLinks.stream()
				.map(l -> l.getType().toLowerCase())
				.collect(Collectors.toSet());
		Predicate<MarkerWrapper> typeNotMatchedPredicate = new MarkerWrapperTypePredicate(
				types).negate();
		Predicate<MarkerWrapper> notGlobalPredicate = problemMarkerWrapper -> problemMarkerWrapper._error
				.getLink()
				.isGlobalVariable();
		notGlobalPredicate = notGlobalPredicate.negate();
		Predicate<MarkerWrapper> isGroupmarker = mw -> mw.isGroupMarker();
		Predicate<MarkerWrapper> removalFilter;
		if (isDeploymentEvent) {
			removalFilter = isGroupmarker.negate()
					.and(notGlobalPredicate.and(typeNotMatchedPredicate));
		} else {
			removalFilter = isGroupmarker.or(notGlobalPredicate.and(typeNotMatchedPredicate));
		}
		existingProblems.values().removeIf(removalFilter);
	}

	private Collection<IMarker> getAllApplicationParameterMarkers(IPasProject project) {
		return APMarkerUtil.getMarkers(project);
	}

	private void deleteMarkers(IPasProject project, Collection<String> markerIds) {
		// Matching markers are collected first and then deleted in one batch. Existence is checked
		// again before each deletion in case a marker vanished in between.
		Collection<IMarker> markers = getAllApplicationParameterMarkers(project);
		Collection<IMarker> markersForDeletion = new HashSet<>();
		IMarker m;
		String markerSourceId;
		for (Iterator<IMarker> iter = markers.iterator(); iter.hasNext();) {
			m = iter.next();
			if (m != null && m.exists()) {
				markerSourceId = m.getAttribute("sourceId", "");
				if (!markerSourceId.isEmpty() && markerIds.contains(markerSourceId)) {
					markersForDeletion.add(m);
				}
			}
		}
		if (!markersForDeletion.isEmpty()) {
			IWorkspaceRunnable operation = new IWorkspaceRunnable() {
				@Override
				public void run(IProgressMonitor monitor) throws CoreException {
					markersForDeletion.stream()
							.filter(m -> (m != null && m.exists())).forEach(m -> {
								try {
									// Failures are logged per marker, so one failed deletion does
									// not stop the rest.
									m.delete();
								} catch (CoreException e) {
									ExceptionLogger.logException(e);
								}
							});
				}
			};
			try {
				ResourcesPlugin.getWorkspace().run(operation, null);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Deletes every problem marker, including subtypes, on the config file and below it, not only
	 * those created here. A missing file is a no-op.
	 */
	private void deleteAllMarkers(IPasProject project) {
		IFile apFile = project.getSrcFile("app_parameters.config");
		if (apFile == null || !apFile.exists()) {
			return;
		}
		try {
			apFile.deleteMarkers(
					IMarker.PROBLEM,
					true,
					IResource.DEPTH_INFINITE);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Creates one problem marker per error on the config file. If the file is missing, the errors
	 * are dropped without a marker. The attribute names sourceId, errorType and MARKER_SOURCE_LINK
	 * are read back by parseCurrentProblemMarkers and must stay aligned with it.
	 */
	private void createMarkers(IPasProject project, Collection<APError> errors) {
		// get app_parameters.config file
		IFile apFile = project.getSrcFile("app_parameters.config");
		if (apFile == null || !apFile.exists()) {
			return;
		}
		for (APError error : errors) {
			try {
				IMarker m = apFile.createMarker(IMarker.PROBLEM);
				Map<String, Object> attributes = new HashMap<>();
				if (error.getLink() != null) {
					String instancePath = LinkResolverService.getInstance()
							.getDisplayableFormat(
									project,
									ILinkResolver.DisplayFormat.INSTANCE_PATH,
									error.getLink());
					attributes.put("MARKER_ADDRESS",
							instancePath);
					attributes.put("MARKER_SOURCE_LINK",
							error.getLink()
									.toString());
				}
				// The IS_GROUP_MARKER flag is written only for group errors.
				if (error.isGroupError()) {
					attributes.put("IS_GROUP_MARKER", Boolean.TRUE);
				}
				attributes.put(IMarker.MESSAGE, error.getErrorMessage());
				attributes.put(IMarker.SEVERITY,
						Integer.valueOf(error.getSeverity()));

				// generated attributes
				attributes.put("sourceId", error.getId());
				attributes.put("CODELINE", "");
				attributes.put("errorType", error.getErrorCode()
						.toString());
				attributes.put("markerForProject", project.getName());
				attributes.put("markerInDomain",
						"ApplicationParameters");
				attributes.put(
						"platformCategory",
						"IEC61131EditorMarker");

				// Setting all attributes in one call avoids a separate change per attribute. A
				// failure is logged and the loop moves on to the next error.
				m.setAttributes(attributes);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	private APRootContainer getAPRootContainer(IPasProject pasProject) {
		APController controller = APModelPlugin.getDefault().getAPController(pasProject);
		return controller.getModelRootContainer();
	}

	// ===================================================
	// ==== Helper ===
	// ===================================================
	private Link.Domain extractDomain(IPasEvent pasEvent) {
		// Only LinkEvents carry a domain; every other event counts as NODOMAIN.
		return pasEvent instanceof LinkEvent
				? ((LinkEvent) pasEvent).getDomain()
				: Link.Domain.NODOMAIN;
	}

	/**
	 * An event is of interest only if its type is listed under its own domain. Example: a
	 * linksaddedevent from the IEC1131 domain is not of interest, because only DEPLOYMENT lists
	 * that type.
	 */
	private boolean isEventOfInterest(IPasEvent event) {
		Link.Domain eventSource = extractDomain(event);
		Collection<String> eventsOfInterest = domainToEventMap.get(eventSource);
		if (eventsOfInterest != null && eventsOfInterest.contains(event.getType())) {
			return true;
		}
		return false;
	}
}
