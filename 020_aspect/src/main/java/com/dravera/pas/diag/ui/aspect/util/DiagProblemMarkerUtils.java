/*
 * Manages Eclipse problem markers that flag invalid diagnostic items. Each marker sits on the
 * resource file of the diagnostics aspect, and that file is cached in a static field. Markers are
 * tied to an item through two string attributes, the aspect id and the diagnostic id. Every
 * lookup, delete, rename and reverse lookup matches on those attributes.
 * checkForProblemMarkerOnDiagnosticItem validates an item by resolving its logical addresses and
 * creates markers through updateConditionProblemMarker or createMarker. resetMarkers drops the
 * cached file and picks the project whose aspect later lookups use, and
 * containsDiagnosticMarkerChange lets change listeners filter for these markers.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.internal.resources.MarkerInfo;
import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

/**
 * Restriction warnings are suppressed because getDiagnosticAspectFromMarker uses the internal
 * Eclipse classes Workspace and MarkerInfo.
 */
@SuppressWarnings("restriction")
public class DiagProblemMarkerUtils implements IPostDeleteValidation
{
	/**
	 * The single constant is written, as its string form, to the "errorType" attribute of every
	 * marker that createMarker builds.
	 */
	public enum ERORR_TYPE
	{
		CONDITION_PROBLEM
	}

	/**
	 * All state is static and shared by every caller. The logger is created on first use by
	 * getLogger.
	 */
	private static Logger logger = null;
	/**
	 * This holds the cached aspect file. createMarker and checkForProblemMarkerOnDiagnosticItem
	 * fill it again when it is null or the file no longer exists. findMarkers fills it only when
	 * it is null.
	 */
	private static IFile _file = null;
	/**
	 * When this is null, findMarkers uses the no-argument aspect lookup. resetMarkers sets it.
	 */
	private static IPasProject _project = null;

	/**
	 * These keys name the marker attributes that link a marker back to its diagnostic item and
	 * aspect.
	 */
	public static final String DIAG_ID = "DIAG_ID";
	public static final String DIAG_ASPECT_ID = "DIAG_ASPECT_ID";
	/**
	 * This key stores the editorClassName argument of createMarker.
	 */
	private static final String EDITOR_CLASS_NAME = "EDITOR_CLASS_NAME";
	/** These marker get the markerInDomain value of the problem marker's attributes */
	public static final String DIAG_MARKER_ID = "Diagnostics";

	public static Logger getLogger()
	{
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(DiagProblemMarkerUtils.class);
		return logger;
	}

	/**
	 * Updates the persisted problem markers depending of whether the given condition is valid or not
	 *
	 * @param diagnosticItem the given condition
	 */
	public static void updateConditionProblemMarker(DiagnosticItem diagnosticItem, boolean isValueValid)
	{
		// An invalid value creates a marker only when none matches yet, so repeated calls do not
		// stack duplicates.
		if (!isValueValid)
		{
			if (!checkForProblemMarker(diagnosticItem))
				createMarker(diagnosticItem, NLS.bind(AspectMessages.getString("DiagnosticInError_COMPILE"),
						diagnosticItem.getDisplayName()), "DIAGNOSTIC ICM editorClass");
		}
		else
		{
			// A valid value does not always remove the marker; checkForAndRemoveProblemMarker
			// deletes it only when its address checks pass.
			checkForAndRemoveProblemMarker(diagnosticItem);
		}
	}

	/**
	 * create a Marker for the given diagnostic.
	 *
	 * @param di the diagnosticItem for which the marker is created.
	 * @param editorClassName on which the given diagnosticItem was created
	 * return The created marker or <code>null</code> if the diagnosticItem had no container or no PouLogicalAddress
	 */
	public static IMarker createMarker(DiagnosticItem di, String errorText, String editorClassName)
	{
		// An item with no container or no POU address gets no marker, and the caller receives
		// null.
		if (di.eContainer() == null)
			return null;
		
		if (di.getPouLogicalAddress() == null)
			return null;

		IMarker marker = null;

		try
		{
			// The file is looked up again when the cache is empty or the cached file has been
			// deleted, so a stale handle is never used for creation.
			if (_file == null || !_file.exists())
				_file = WorkspaceSynchronizer.getFile(DiagPersistenceUtils.getDiagnosticsAspect(di).eResource());
			// Only plain problem markers placed directly on the file are searched here: no
			// subtypes, depth zero. findMarkers searches a wider set, including subtypes and the
			// whole subtree.
			IMarker[] markers = _file.findMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);
			// If a marker already has the same aspect id and diagnostic id, it is returned
			// unchanged; its message and editor name are not updated.
			marker = markerAlreadyExists(markers, di);
			if (marker != null)
				return marker;

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(di.getProject());
			marker = _file.createMarker(IMarker.PROBLEM);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put(IMarker.MESSAGE, errorText);
			// Each diagnostic marker is a warning, even though errorsExist counts it as an error.
			map.put(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
			map.put(IMarker.LINE_NUMBER, 1);
			map.put("errorType", ERORR_TYPE.CONDITION_PROBLEM.toString());
			map.put(DIAG_ASPECT_ID, di.getParent().getId());
			map.put(DIAG_ID, di.getDiagnosticID().toString());
			map.put(EDITOR_CLASS_NAME, editorClassName);
			map.put("markerForProject", pasProject.getName());
			// containsDiagnosticMarkerChange and isDiagnosticMarker read markerInDomain to
			// recognise diagnostic markers.
			map.put("markerInDomain", DiagProblemMarkerUtils.DIAG_MARKER_ID);
			map.put("markerFilter",DiagProblemMarkerUtils.DIAG_MARKER_ID);
			map.put("platformCategory", "DiagMarker");
			// All attributes are set in one call after the marker is created.
			marker.setAttributes(map);

		}
		catch (CoreException e)
		{
			// If setAttributes fails, the marker already exists but has no attributes, and it is
			// still returned. If findMarkers or createMarker fails, null is returned.
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
		return marker;
	}

	/**
	 * Tests whether an existing marker is equal to the given diagnostic item in order to prevent duplicated markers.
	 *
	 * @param markers the markers to be tested.
	 * @param di the diagnosticItem for which this method trys to find an equal marker in markers.
	 */
	protected static IMarker markerAlreadyExists(IMarker[] markers, DiagnosticItem di)
	{
		try
		{
			for (int i = 0; i < markers.length; i++)
			{
				// A match needs both ids. getAttribute yields null for a missing attribute, and
				// equals(null) is false, so markers without these attributes never match.
				if (di.getParent().getId().equals(markers[i].getAttribute(DIAG_ASPECT_ID))
						&& di.getDiagnosticID().toString().equals(markers[i].getAttribute(DIAG_ID)))
				{
					return markers[i];
				}
			}
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			// A CoreException from any marker ends the search, and the method reports no match.
			getLogger().error("exception trying to find existing marker", e); //$NON-NLS-1$			
		}
		return null;
	}

	/**
	 * checks whether an error marker already exists on the given diagnostic item.
	 *
	 * @param di
	 * @return true if the errormarker is present false otherwise
	 */
	public static boolean checkForProblemMarker(DiagnosticItem di)
	{
		// Unlike markerAlreadyExists, this searches through findMarkers, which also covers problem
		// marker subtypes on the aspect file.
		IMarker[] markers = findMarkers();
		try
		{
			for (IMarker marker : markers)
			{
				if (di.getParent().getId().equals(marker.getAttribute(DIAG_ASPECT_ID))
						&& di.getDiagnosticID().toString().equals(marker.getAttribute(DIAG_ID)))
				{
					return true;
				}
			}
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
		return false;
	}

	public static void checkForAndRemoveProblemMarker(DiagnosticItem di)
	{
		IMarker[] markers = findMarkers();
		try
		{
			for (IMarker marker : markers)
			{
				// Deletion needs a matching marker and also a condition variable address on the
				// item; otherwise the marker stays.
				if (di.getParent().getId().equals(marker.getAttribute(DIAG_ASPECT_ID))
						&& di.getDiagnosticID().toString().equals(marker.getAttribute(DIAG_ID))
						&& di.getSetCondition().getVariableLogicalAddress() != null)
				{
					LinkResult conditionVarResolveResult = LinkResolverService.getInstance()
							.resolve(PlatformUIPlugin.getProjectManager().getPasProject(di), di.getSetCondition().getVariableLogicalAddress());

					// The marker is removed only if the item has a POU address and its condition
					// variable resolves to an interface. An unresolved link keeps the warning in
					// place.
					if (di.getPouLogicalAddress() != null && conditionVarResolveResult.getInterface() != null)
					{
						// The loop runs over an array snapshot, so deleting a marker does not
						// disturb it, and every matching marker is deleted.
						marker.delete();
					}
				}
			}
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
	}

	public static void removeAllMarkersForDiag(DiagnosticItem di)
	{
		IMarker[] markers = findMarkers();
		try
		{
			for (IMarker marker : markers)
			{
				// Only the diagnostic id is compared, so markers with that id are removed whatever
				// their aspect id.
				if (di.getDiagnosticID().toString().equals(marker.getAttribute(DIAG_ID)))
					marker.delete();
			}
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}

	}

	public static void updateAllMarkersForDID(DiagnosticID oldId, DiagnosticID newId)
	{
		IMarker[] markers = findMarkers();

		try
		{
			for (IMarker m : markers)
			{
				// Markers keep following a renamed item: later lookups by newId will find them.
				if (oldId.toString().equals(m.getAttribute(DIAG_ID)))
					m.setAttribute(DIAG_ID, newId.toString());
			}
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
	}

	public static void removeAllMarkers()
	{
		IMarker[] markers = findMarkers();
		try
		{
			for (IMarker marker : markers)
			{
				// The first failing delete stops the loop, and later markers are kept.
				marker.delete();
			}
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
	}

	/**
	 * The flag in the result is true when a marker already existed or one was requested. It is
	 * false when the item passes every check, or when its POU link does not resolve; that second
	 * case creates no marker. The interface in the result is null when a marker already exists,
	 * the POU does not resolve, or no interface is connected.
	 */
	public static ConnectedIMInterfaceAndBooleanWrapper checkForProblemMarkerOnDiagnosticItem(DiagnosticItem diagItem)
	{
		try
		{
			// first check whether there is already a marker on the given diagnostic item
			if (_file == null || !_file.exists())
				_file = WorkspaceSynchronizer.getFile(DiagPersistenceUtils.getDiagnosticsAspect(diagItem).eResource());

			IMarker[] markers = _file.findMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);

			if (markerAlreadyExists(markers, diagItem) != null)
				return new ConnectedIMInterfaceAndBooleanWrapper(null, true);
		}
		catch (CoreException coreEx)
		{
			// If the existing-marker check fails, this is only logged, and the full validation
			// below still runs.
			ExceptionLogger.logException(coreEx);
		}

		// Get the connected IMInterface and create a new Marker if the diagnostic item is not valid
		IMInterface connectedIMInterface = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diagItem);
		boolean pouLinkResolves = false;
		IPasProject pasProject = PlatformUIPlugin.getProjectManager().getPasProject(diagItem);
		if (diagItem.getPouLogicalAddress() != null)
		{
			IMInterface pouIMInterface = LinkResolverService.getInstance().resolve(pasProject, diagItem.getPouLogicalAddress()).getInterface();
			pouLinkResolves = (pouIMInterface != null);
		}

		// An unresolved POU address, or no POU address at all, returns early without creating a
		// marker.
		if (!pouLinkResolves)
		{
			return new ConnectedIMInterfaceAndBooleanWrapper(null, false);
		}

		if (connectedIMInterface == null)
		{
			// Each failing check below goes through updateConditionProblemMarker with false. That
			// call creates the compile-error marker only when no matching marker is found.
			updateConditionProblemMarker(diagItem, false);

			return new ConnectedIMInterfaceAndBooleanWrapper(connectedIMInterface, true);
		}

		boolean conditionVarLinkResolves = false;
		IMInterface diagCondVarIMInterface = null;
		if (diagItem.getSetCondition().getVariableLogicalAddress() != null)
		{
			diagCondVarIMInterface = LinkResolverService.getInstance().resolve(pasProject, diagItem.getSetCondition().getVariableLogicalAddress())
					.getInterface();
			conditionVarLinkResolves = (diagCondVarIMInterface != null);
		}

		if (!conditionVarLinkResolves)
		{
			updateConditionProblemMarker(diagItem, false);
			return new ConnectedIMInterfaceAndBooleanWrapper(connectedIMInterface, true);
		}

		// No diag variable is connected to the IMInterface -> show the problem marker
		if (DiagnosticLogicalAddressUtils.INSTANCE.getIMVariableConnectedToDiag(diagItem) == null)
		{
			updateConditionProblemMarker(diagItem, false);

			return new ConnectedIMInterfaceAndBooleanWrapper(connectedIMInterface, true);
		}

		// Diagnostic Item is connected, but datatype of setcondition is bool
		// and setcondition is not the value!
		if (diagCondVarIMInterface instanceof IMAbstractVariable)
		{
			if (((IMAbstractVariable) diagCondVarIMInterface).getDatatype() instanceof IfaceDataTypeBool)
			{
				if (diagItem.getSetCondition().getConditionType() != ConditionType.VALUE)
				{
					updateConditionProblemMarker(diagItem, false);

					return new ConnectedIMInterfaceAndBooleanWrapper(connectedIMInterface, true);
				}
			}
		}

		// This flag is true when the whole id string, its class part or its number part is empty.
		// For example, an empty class part with number part "5" gives true, so a general-problem
		// marker is created.
		boolean diagIDExists = diagItem.getDiagnosticID().toString().isEmpty() || diagItem.getDiagnosticID().getClassPart().isEmpty()
				|| diagItem.getDiagnosticID().getNumberPart().isEmpty() ? true : false;

		if (diagIDExists)
		{
			// Here the editor class name is "DIAGNOSTIC " followed by the display name, not the
			// fixed name used by updateConditionProblemMarker.
			createMarker(diagItem, NLS.bind(AspectMessages.getString("DiagnosticInError_GENERAL_PROBLEM"), diagItem.getDisplayName()), "DIAGNOSTIC "
					+ diagItem.getDisplayName());

			return new ConnectedIMInterfaceAndBooleanWrapper(connectedIMInterface, true);
		}
		else
		{
			return new ConnectedIMInterfaceAndBooleanWrapper(connectedIMInterface, false);
		}
	}

	/**
	 * Any problem marker that findMarkers returns counts, whatever its severity; diagnostic
	 * markers are created as warnings.
	 */
	public static boolean errorsExist()
	{
		IMarker[] markers = findMarkers();

		if (markers.length != 0)
			return true;

		return false;
	}

	public static boolean warningsExist()
	{
		// This always reports false and does not inspect any markers.
		return false;
	}

	/**
	 * find all markers being type of org.eclipse.core.resources.problemmarker
	 *
	 * @return array of markers
	 */
	private static IMarker[] findMarkers()
	{
		// An empty array is returned when the file does not exist or the search throws, so callers
		// can iterate without a null check.
		IMarker[] markers = new IMarker[0];
		if (_file == null)
		{
			final DiagnosticAspect aspect;
			if (_project == null)
				aspect = DiagPersistenceUtils.getDiagnosticsAspect();
			else
				aspect = DiagPersistenceUtils.getDiagnosticsAspect(_project.getModel());

			// The file chosen here stays cached until resetMarkers clears it. Only existence is
			// checked below, so a deleted file yields no markers instead of being looked up again.
			_file = WorkspaceSynchronizer.getFile(aspect.eResource());
		}

		try
		{
			if (_file.exists())
				markers = _file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			// Failures are logged through the source editor's logger, not through getLogger.
			ASourceEditor.getLogger().error(e, e.fillInStackTrace());
		}
		return markers;
	}

	/**
	 * get the diagnostic aspect from the given marker
	 *
	 * @param marker
	 * @return DiagnosticAspect
	 * @throws Exception
	 */
	public static DiagnosticAspect getDiagnosticAspectFromMarker(IMarker marker) throws Exception
	{
		
		// The marker manager of the internal Workspace is asked for the marker's info. A null
		// result means the marker is no longer recorded, and null is returned.
		Workspace ws = (Workspace) marker.getResource().getWorkspace();
		
		MarkerInfo mi = ws.getMarkerManager().findMarkerInfo(marker.getResource(),
				marker.getId());
		if (mi != null)
		{
			IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
			// The aspect is looked up in the current project, not in the project of the marker's
			// resource.
			Project project = pManager.getCurrentPasProject().getModel();

			String aspectId = (String) marker.getAttribute(DIAG_ASPECT_ID);
			// The aspect id stored by createMarker is used as a child id within the project model.
			DiagnosticAspect da = (DiagnosticAspect) project.getChildById(aspectId);
			return da;
		}
		return null;
	}

	/**
	 * get the diagnostic artefact from the given marker
	 *
	 * @param marker
	 * @return EObject
	 * @throws Exception
	 */
	private static EObject getDiagnosticArtefactFromMarker(IMarker marker) throws Exception
	{
		DiagnosticItem diag = null;
		DiagnosticAspect da = getDiagnosticAspectFromMarker(marker);
		if (da != null)
		{

			String diagId = (String) marker.getAttribute(DIAG_ID);

			EList<DiagnosticItem> diags = da.getDiagnosticItems();
			// This is a linear search that returns the first item whose id string equals the
			// marker's DIAG_ID. It returns null when none matches or the aspect is not found.
			for (Iterator<DiagnosticItem> iterator = diags.iterator(); iterator.hasNext();)
			{
				diag = (DiagnosticItem) iterator.next();
				if (diag.getDiagnosticID().toString().equals(diagId))
					return diag;
			}

		}
		return null;
	}

	public static DiagnosticItem getDiagnosticItemFromMarker(IMarker marker) throws Exception
	{
		// The cast cannot fail, because the helper returns only a DiagnosticItem or null.
		return (DiagnosticItem) getDiagnosticArtefactFromMarker(marker);
	}

	/**
	 * Deletions are not validated here; the method does nothing.
	 */
	public void validatePostDelete(PBaseObject objectDeleted)
	{
	}

	public static void resetMarkers(IPasProject project)
	{
		// Clearing the file makes findMarkers resolve the aspect file again, this time for the
		// given project.
		_file = null;
		_project = project;
	}

	/**
	 * Updates the persisted problem markers depending of whether the given condition is valid or not
	 *
	 * @param diagnosticItem the given condition
	 * @throws IllegalArgumentException if the condition variable is not a global variable
	 */
	public static void updateProblemMarkerForGlobalVariable(DiagnosticItem diagnosticItem, boolean isValueValid)
	{
		// Non-global condition variables throw before any marker is changed.
		if (LogicUtils.isLinkToGlobalVar(diagnosticItem.getSetCondition().getVariableLogicalAddress()))
		{
			DiagProblemMarkerUtils.updateConditionProblemMarker(diagnosticItem, isValueValid);
		}
		else
		{
			throw new IllegalArgumentException("Not a global variable: " + diagnosticItem.getDisplayName());
		}
	}

	/**
	 *
	 * @param event IResourceChangeEvent
	 * @return true if a marker change concerning a diagnostic marker are regarded as a change
	 */
	public static boolean containsDiagnosticMarkerChange(final IResourceChangeEvent event)
	{

		// Only plain problem marker deltas are checked, not subtypes.
		final IMarkerDelta[] markerDeltas = event.findMarkerDeltas(IMarker.PROBLEM, false);
		for (final IMarkerDelta markerDelta : markerDeltas)
		{
			// The delta's own attributes are read first. The check on the live marker below
			// applies only while that marker still exists.
			final String domain = markerDelta.getAttribute("markerInDomain", null);
			if (DIAG_MARKER_ID.equals(domain) || isDiagnosticMarker(markerDelta.getMarker()))
			{
				return true;
			}
		}

		return false;
	}

	private static boolean isDiagnosticMarker(final IMarker marker)
	{
		// A marker that has been deleted is never treated as a diagnostic marker here.
		if (!marker.exists())
		{
			return false;
		}

		final String domain = (String) marker.getAttribute("markerInDomain", null);

		return DIAG_MARKER_ID.equals(domain);
	}

}
