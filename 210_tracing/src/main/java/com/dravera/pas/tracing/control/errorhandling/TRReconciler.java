package com.dravera.pas.tracing.control.errorhandling;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinkEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksAddedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksRemovedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.control.TREvent;
import com.dravera.pas.tracing.control.internal.resources.Messages;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TraceRule;
import com.dravera.pas.tracing.model.util.TRModelUtil;
import com.dravera.pas.tracing.model.visitors.TRModelObjectIterator;
import com.dravera.pas.tracing.model.visitors.TraceRuleIdCollector;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * This class is the central handler for all reconciling steps in conjunction with the TraceRuleEditor.
 * Additionally, it is possible to register TRErrorValidators, which check the TraceRuleModels for appropriate properties.
 * Moreover the possibility to create and delete Markers is also located here.
 */
public class TRReconciler {

	private Collection<TRErrorValidator> _errorValidators;
	private Map<String,TRError> _errorsMap = new HashMap<String,TRError>();

	/**
	 * Constructor
	 */
	public TRReconciler() {
		_errorValidators = new LinkedHashSet<TRErrorValidator>();
	}

	/**
	 * Handle a PasEvent in the trace rule editor context.
	 * 
	 * @param event the event
	 */
	public void handleEvent(IPasEvent event) {
		IPasProject project = event.getProject();

		if (project.isActive()){
			// While the project is in shadow mode or hidden in the GUI, no markers are deleted or
			// created for any event type.
			if (PlatformLogicPlugin.getProjectManager().isShadowMode() || project.isHiddenInGui()){
				// abort all reconcile proccesses while the project is in the shadow mode or hidden in gui.
				return;
			}

			Map<String, Object> contextMap = new HashMap<String, Object>();
			contextMap.put("key.pas.event", event);

			Collection<TraceRule> tracesChanged;
			List<TraceRule> effectedTraces;
			ObjectsChangedEvent oce;
			Collection<String> effectedIds;
			LinksAddedEvent linkEvent;
			LinksRemovedEvent removeEvent;
			switch(event.getType()){
			case "com.dravera.pas.platform.logic.project.activate":
				// On activation every trace rule is checked again, so validator state and all old
				// markers are cleared first to avoid stale or duplicate markers.
				effectedTraces = TRModelUtil.getAllTraceRulesFromProject(event.getProject(), true);
				_errorValidators.forEach(v -> v.reset());
				TRMarkerUtil.deleteAllMarkers(event.getProject());
				reconcile(project, contextMap, effectedTraces);
				break;
			case "com.dravera.pas.platform.logic.project.inactivefinalisation":
			case "com.dravera.pas.platform.logic.project.close":
				TRMarkerUtil.deleteAllMarkers(event.getProject());
				break;

			case "com.dravera.pas.tracing.control.event.trace.added":
				// no break
			case "com.dravera.pas.tracing.control.event.trace.changed":
				tracesChanged = ((TREvent)event).getEffectedTraceRules();
				effectedIds = getEffectedIds(tracesChanged);
				// Old markers of the affected trace objects are removed before reconciling, so
				// each run leaves only markers for errors it found itself.
				deleteMarkers(event.getProject(), effectedIds);
				reconcile(project,contextMap,tracesChanged);
				break;
			case "com.dravera.pas.tracing.control.event.trace.removed":
				tracesChanged = ((TREvent)event).getEffectedTraceRules();
				effectedIds = getEffectedIds(tracesChanged);
				// A removed trace rule is not reconciled; only its markers are deleted.
				deleteMarkers(event.getProject(), effectedIds);
				break;
			case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent":
				oce = (ObjectsChangedEvent)event;
				Collection<Link> linksFromObjectOcurred = oce.getTargets();
				tracesChanged = getEffectedTraceRules(event.getProject(), linksFromObjectOcurred);
				effectedIds = getEffectedIds(tracesChanged);
				deleteMarkers(event.getProject(), effectedIds);
				reconcile(project,contextMap,tracesChanged);
				break;
			case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent":
				// Link events from any other domain are ignored.
				if(((LinkEvent)event).getDomain() == Link.Domain.DEPLOYMENT){
					linkEvent = (LinksAddedEvent)event;
					Collection<Link> linksFromAddedEvent = linkEvent.getLinks();
					tracesChanged = getEffectedTraceRules(event.getProject(), linksFromAddedEvent);
					effectedIds = getEffectedIds(tracesChanged);
					deleteMarkers(event.getProject(), effectedIds);
					reconcile(project,contextMap,tracesChanged);
				}
				break;
			case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent":
				if(((LinkEvent)event).getDomain() == Link.Domain.DEPLOYMENT){
					removeEvent = (LinksRemovedEvent)event;
					Collection<Link> linksFromRemovedEvent = removeEvent.getLinks();
					tracesChanged = getEffectedTraceRules(event.getProject(), linksFromRemovedEvent);
					effectedIds = getEffectedIds(tracesChanged);
					deleteMarkers(event.getProject(), effectedIds);
					reconcile(project,contextMap,tracesChanged);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Adds TRErrorValidators.<br>
	 * All added Validators will be applied to every TraceRule or more specific to every TrObject in an TraceRule.
	 * 
	 * @param validators all validators
	 */
	public void addValidators(Collection<TRErrorValidator> validators){
		_errorValidators.addAll(validators);
	}

	/**
	 * @param pasProject the project this object is located
	 */
	private void reconcile(final IPasProject pasProject, Map<String, Object> context, Collection<? extends TRObject> elementsToReconcile) {

		// With nothing to reconcile, the previous error map is kept and no workspace operation is
		// started.
		if(!elementsToReconcile.isEmpty()){
			// Clear all previous errors
			_errorsMap.clear();

			// give the current context to the validators
			_errorValidators.forEach(v -> v.setContextMap(context));

			// reconcile over all elements and accumulate the errors
			for (TRObject element : elementsToReconcile) {
				for (TRErrorValidator v : _errorValidators) {
					v.clearError();
					// Collect all errors in all visitor runs!
					TRModelObjectIterator iter = new TRModelObjectIterator(element);
					// Each validator walks the whole element tree on its own pass, so errors from
					// different validators are collected separately and then merged into one map.
					iter.visitOnce(v);
					List<TRError> errors = v.getErrors();
					if (errors != null) {
						// Errors are keyed by their id, so a later error with the same id replaces
						// an earlier one and at most one marker per id is created.
						errors.forEach(e -> _errorsMap.put(e.getId(), e));
					}
				}
				// Transient context is reset only after every validator has seen the current
				// element, so validators can share state within one element but not across
				// elements.
				_errorValidators.forEach(v -> v.resetTransientContext());
			}
			// Validators are disposed after each reconcile run; the next run sets the context map
			// again before using them.
			_errorValidators.forEach(v -> v.dispose());

			// create markers in workspace as workspace operation
			IWorkspaceRunnable operation = new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) throws CoreException {
					// The map is read when the workspace operation runs, not when the runnable is
					// created; with no errors nothing is written to the workspace.
					if(!_errorsMap.isEmpty()){
						createMarkers(pasProject,_errorsMap.values());
					}
				}
			};

			try {
				// Running inside a workspace operation batches all marker changes into one
				// resource change notification; a failure is logged and not passed on to the event
				// source.
				ResourcesPlugin.getWorkspace().run(operation, null);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
	}	

	/**
	 * Gets the effected Trace rules. <br>
	 * All traces which could related to a type, defined by a link, are returned.
	 * 
	 * @param pasProject
	 * @param linksFromEvent
	 * @return the effected trace rules.
	 */
	private Collection<TraceRule> getEffectedTraceRules(IPasProject pasProject, Collection<Link> linksFromEvent) {
		final Collection<Link> linksToCheck = new HashSet<>();
		linksToCheck.addAll(linksFromEvent);

		Collection<TraceRule> elementsToReconcile = new HashSet<>();

		if (linksToCheck == null || linksToCheck.isEmpty()){
			return elementsToReconcile;
		}

		// The set is collected before the loop so that removing and adding entries in linksToCheck
		// does not disturb the iteration.
		Set<Link> deviceLinks = linksToCheck.stream().filter(l -> l.getDomain() == Link.Domain.DEVICE).collect(Collectors.toSet());

		if (!deviceLinks.isEmpty()) {
			ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);

			for (Link deviceLink : deviceLinks) {
				// A device link is not matched against trace rule types itself; only the IEC1131
				// leaf links deployed on that device are checked.
				linksToCheck.remove(deviceLink);
				ISSPDevice device = deviceService.getSSPDevice(pasProject, deviceLink.getInstance());

				if (device != null) {
					// replace the device link by the IEC1131 leaf links deployed on the device
					linksToCheck.addAll(DeploymentUtilities.getDeployedLeafLinks(pasProject, device.getName(), true, Link.Domain.IEC1131));
					// Both calls differ only in the boolean flag, so leaf links are collected for
					// either setting of that flag and merged into the same set.
					linksToCheck.addAll(DeploymentUtilities.getDeployedLeafLinks(pasProject, device.getName(), false, Link.Domain.IEC1131));
				}
			}
		}

		TRController trController = TRModelPlugin.getDefault().getTRController(pasProject);
		// Types are lower-cased before lookup, so the controller is queried with case-folded
		// names.
		Set<String> types = linksToCheck.stream().map(l -> l.getType().toLowerCase()).collect(Collectors.toSet());
		// This entry is always queried, so rules containing it are reconciled on every link-based
		// event, even when no link type matches.
		types.add("VAR_GLOBAL");

		for (String t : types) {
			elementsToReconcile.addAll(trController.getTraceRulesContainingType(t));
		}

		return elementsToReconcile;
	}

	/**
	 * Gets all IDs of the TraceObjects for the given TraceRules.
	 * 
	 * @param traceRules the traceRules
	 * @return the trObject IDs
	 */
	private Collection<String> getEffectedIds(Collection<TraceRule> traceRules){
		Collection<String> effectedIds = new HashSet<>();
		// One collector is used for all trace rules, and its ids are added to a set after each
		// visit, so duplicates collapse.
		TraceRuleIdCollector idCollector = new TraceRuleIdCollector();
		for (TraceRule tr : traceRules) {
			TRModelObjectIterator iter = new TRModelObjectIterator(tr);
			iter.visitOnce(idCollector);
			effectedIds.addAll(idCollector.getTrObjectIds());
		}
		return effectedIds;
	}

	/**
	 * Delete all markers in the given project, which has an ID in the given markerIds collection.
	 * 
	 * @param project the project
	 * @param markerIds the markerIds
	 */
	public void deleteMarkers(IPasProject project, final Collection<String> markerIds){

		// Collect all markers, they should be deleted!
		Collection<IMarker> markers = TRMarkerUtil.getMarkers(project);
		final Collection<IMarker> markersForDeletion = new HashSet<>();
		for (IMarker m : markers) {
			// Markers may already be gone by the time they are listed, so non-existing ones are
			// skipped.
			if (m == null || !m.exists()) 
				continue;
			String markerSourceId = (String)m.getAttribute("sourceId","");
			// Markers without a sourceId attribute are never deleted here, even if the id
			// collection is empty.
			if (!markerSourceId.isEmpty() && markerIds.contains(markerSourceId))
				markersForDeletion.add(m);
		}

		if(!markersForDeletion.isEmpty()){
			// execute marker deletion as workspace operation!
			IWorkspaceRunnable operation = new IWorkspaceRunnable() {
				public void run(IProgressMonitor monitor) throws CoreException {
					// Existence is checked again inside the operation because markers can be
					// removed between collecting and deleting them.
					markersForDeletion.stream().filter(m -> m != null && m.exists()).forEach(m -> {
						try {
							// A failing deletion is logged and the remaining markers are still
							// deleted.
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
	 * Create markers for all given errors.
	 * 
	 * @param errors the errors
	 */
	private void createMarkers(IPasProject project, Collection<TRError> errors) {
		for (TRError error : errors) {
			Optional<TraceRule> traceRule = TRModelUtil.getTraceRuleForId(project.getModel(), error.getId());
			// Errors whose id maps to no trace rule in the project model produce no marker.
			if(traceRule.isPresent()){
				IFile traceFile = WorkspaceSynchronizer.getFile(traceRule.get().eResource());
				// A marker needs an existing file; errors for rules whose resource has no
				// workspace file are dropped.
				if (traceFile != null && traceFile.exists()) {
					try {		
						// always use problem marker type!
						IMarker m = traceFile.createMarker(IMarker.PROBLEM);
						Map<String, Object> attributes = new HashMap<String, Object>();
						if (error.getLink() != null) {
							attributes.put("MARKER_LINK", error.getLink().toString());
						} 

						// create address attribute, also for markers without a link
						String address = File.separator + project.getName() + File.separator + Messages.TRACERULE_PROBVIEW_SOURCE_COLUMN;
						attributes.put("MARKER_ADDRESS", address);
						attributes.put(IMarker.MESSAGE, error.getErrorMessage());
						attributes.put(IMarker.SEVERITY, error.getSeverity());
						// This attribute is what deleteMarkers compares against the trace object
						// ids.
						attributes.put("sourceId", error.getId());
						attributes.put(IMarker.LOCATION, traceRule.get().getName());
						attributes.put("CODELINE" , "");

						// Attributes needed for project dependent deletion of markers
						attributes.put("errorType", error.getErrorCode().toString());
						// These attributes allow markers to be selected per project, domain and
						// category when they are deleted.
						attributes.put("markerForProject", project.getName());
						attributes.put("markerInDomain", "TracingRules");
						attributes.put("platformCategory", "TraceRuleEditorMarker");

						m.setAttributes(attributes);
					} catch (CoreException e) {
						ExceptionLogger.logException(e);
					}
				}
			}
		}
	}
}
