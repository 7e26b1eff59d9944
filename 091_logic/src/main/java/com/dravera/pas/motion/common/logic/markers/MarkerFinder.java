package com.dravera.pas.motion.common.logic.markers;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/***
 * Helper class for marker processing 
 */
public final class MarkerFinder {
	
	/**
	 * Returns the problem markers below the given resource whose location contains
	 * one of the given project names (all of them if no name is given)
	 */
	public static List<IMarker> getMarkers(IResource r, final Set<String> projNames, boolean sort){
		 
		// An empty name set accepts every marker; otherwise a marker passes if its location
		// contains any name as a substring.
		Predicate<IMarker> filter = new Predicate<IMarker>() {
			@Override
			public boolean test(IMarker marker) {
				try {
					if (projNames.isEmpty())
						return true;
					// A marker without a LOCATION attribute gives null here and matches no name.
					String location = (String) marker.getAttribute(IMarker.LOCATION);
					for (String name: projNames){
						if (location != null && location.contains(name))
							return true;
					}
				} catch (CoreException e) {
					// A marker whose attributes cannot be read is logged and dropped.
					MotionLogger.logError(e);
				}
				
				return false;
			}
		};
		
		List<IMarker> markers = new ArrayList<>();
		// If the search fails the result is an empty list rather than an exception.
		try {
			markers = Arrays.asList( r.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE));
		} catch (CoreException e) {
			MotionLogger.logError(e);
		}
		
		List<IMarker> result = markers.stream().filter(filter).collect(Collectors.toList());
		
		// Orders markers by location string, a missing location as an empty one; a marker that
		// cannot be read compares as equal.
		Comparator<IMarker> comp = new Comparator<IMarker>() {
			@Override
			public int compare(IMarker o1, IMarker o2) {
				try {
					return Objects.toString(o1.getAttribute(IMarker.LOCATION), "").compareTo(Objects.toString(o2.getAttribute(IMarker.LOCATION), "")); //$NON-NLS-1$ //$NON-NLS-2$
				} catch (CoreException e) {
					MotionLogger.logError(e);
				}
				return 0;
				
			}
		};
		
		if (sort)
			Collections.sort(result, comp);
				
		return result;
		
	}

	/**
	 * Returns the related IFile for the given EObject
	 * @param eobject the related EObject 
	 * @return the related IFile
	 */
	@Deprecated 
	private static IFile getFileOf(EObject eobject){
		// Returns null when the object, its resource or its workspace file is missing; only the
		// last case is logged.
		IFile result = null;
		if (eobject != null){
			if (eobject.eResource() != null){
				result = WorkspaceSynchronizer.getFile(eobject.eResource());
				if (result == null){
					MotionLogger.logWarning("IFile is null for " + eobject.toString()); //$NON-NLS-1$
				}
			}	
		}		
		return  result;
	}
	
	/**
	 * Test if the given eobject has at least one problem marker
	 */
	@Deprecated 
	public static boolean hasProblemMarker(EObject eobject, String objectId) throws CoreException {			
		if (getProblemMarkers(eobject, objectId).length > 0)
			return true;		
		return false;
	}

	@Deprecated 
	public static IMarker[] getProblemMarkers(EObject eobject, String objectId) throws CoreException {
		IMarker[] result = new IMarker[0];
		IFile f = getFileOf(eobject);		
		if (f != null){
			IMarker[] markers = f.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
			List<IMarker> temp = new ArrayList<IMarker>();
			for(IMarker m: markers){
				// Markers without an object ID compare as an empty string, so they match only an
				// empty objectId.
				if (m.getAttribute(IMarkerAttiributes.OBJECT_ID_KEY, "").equals(objectId)){ //$NON-NLS-1$
					temp.add(m);
				}
			}			
			return temp.toArray(result);
		}		
		return result;
	}

	public static boolean hasErrorMarker(EObject eObject, String id) {
		if(getProblemMarkers(eObject, id, IMarker.SEVERITY_ERROR).size() > 0)
			return true;
		return false;
	}

	public static boolean hasWarningMarker(EObject eObject, String id) {
		if(getProblemMarkers(eObject, id, IMarker.SEVERITY_WARNING).size() > 0)
			return true;
		return false;
	}
	
	/**
	 * Returns markers of the object's file whose object ID equals id (null matches null) and whose
	 * severity equals the given one.
	 */
	public static List<IMarker> getProblemMarkers(EObject eObject, String id, int severity) {
		List<IMarker> markerLst = new ArrayList<>();
		try {
			List<IMarker> markers = getAllProblemMarkers(eObject);
			for(IMarker marker : markers){
				// A marker without a severity makes s null and the unboxing throws; the catch then
				// ends the loop and keeps only markers found so far.
				Integer s = (Integer) marker.getAttribute(IMarker.SEVERITY);
				if(Objects.equals(id, marker.getAttribute(IMarkerAttiributes.OBJECT_ID_KEY)) && severity == s){
					markerLst.add(marker);
				}
			}
		} catch (Exception e) {
			MotionLogger.logError(e);
		}
		return markerLst;
	}

	/**
	 * Collects every problem marker on the file of the object and below it; any failure, including
	 * a null object, yields an empty list.
	 */
	public static List<IMarker> getAllProblemMarkers(EObject eObject) {
		List<IMarker> markerLst = new ArrayList<>();
		try {
			IFile file = WorkspaceSynchronizer.getFile(eObject.eResource());
			// without a file the list stays empty
			if(file != null){
				IMarker[] markers = file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
				for(IMarker m : markers){
					markerLst.add(m);
				}
			}
			
		} catch (Exception e) {
			MotionLogger.logError(e);
		}
		return markerLst;
	}

}
