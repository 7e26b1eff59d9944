package com.dravera.pas.motion.safetycard.common.logic.validation.util;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.markers.MarkerFinder;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * Util Class for SafetyCard Validation
 *
 */
public final class SafetyCardValidationUtil {
    /**
     * Find all problem markers of a {@link Function}.
     *
     * @param safetyFunction {@link Function}
     * @return List of {@link IMarker}
     */
    public static List<IMarker> getMarkers(Function safetyFunction) {
        // Returns an empty list when the resource has no workspace file or the marker lookup
        // fails.
        final List<IMarker> markers = new ArrayList<>();

        // A function removed from its card has no resource, and so no file.
        final IFile platformFile = safetyFunction.eResource() == null ? null
                : WorkspaceSynchronizer.getFile(safetyFunction.eResource());

        if (platformFile != null) {
            try {
                final IMarker[] allMarkers = platformFile.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);

                for (final IMarker marker : allMarkers) {
                    // Calling equals on the function id means a function with a null id throws
                    // instead of matching nothing.
                    if (safetyFunction.getId().equals(marker.getAttribute("OBJECT_ID"))) {
                        markers.add(marker);
                    }
                }
            } catch (final CoreException e) {
                MotionLogger.logError(e);
            }
        }

        return markers;
    }

    /**
     * Find all problem markers of a {@link ParameterMapHolder}.
     *
     * @param safetyFunction {@link ParameterMapHolder}
     * @return List of {@link IMarker}
     */
    public static List<IMarker> getMarkersEObject(ParameterMapHolder safetyFunction) {
        final List<IMarker> markers = new ArrayList<>();

        final IFile platformFile = WorkspaceSynchronizer.getFile(safetyFunction.eResource());

        if (platformFile != null) {
            try {
                final IMarker[] allMarkers = platformFile.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);

                for (final IMarker marker : allMarkers) {
                    // The id is recomputed for every marker on each pass through the loop.
                    if (SafetyCardConfigUtil.getObjectIdForMarker(safetyFunction)
                            .equals(marker.getAttribute("OBJECT_ID"))) {
                        markers.add(marker);
                    }
                }
            } catch (final CoreException e) {
                MotionLogger.logError(e);
            }
        }

        return markers;
    }

    /**
     * <pre>
     * Returns all Safetycard Problem Markers for the given EObjectID and for the given Severity(if not null)
     * </pre>
     *
     * @param safetyCard {@link SafetyCard} - Root EObject of the SafetyCard
     * @param objectID   {@link String} - ID of EObject
     * @param severity   {@link Integer} - Severity of Problem Marker related to {@link IMarker} constants, or null
     * @return {@link List} - of {@link IMarker}
     */
    public static List<IMarker> getAllSafetyCardProblemMarkersForObjectID(SafetyCard safetyCard, String objectID,
            Integer severity) {
        final ArrayList<IMarker> markers = new ArrayList<>();

        final IFile platformFile = WorkspaceSynchronizer.getFile(safetyCard.eResource());

        if (platformFile != null) {
            try {
                final IMarker[] allMarkers = platformFile.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);

                for (final IMarker marker : allMarkers) {
                    final Object objecIDAttr = marker.getAttribute("OBJECT_ID");

                    // Objects.equals lets a null objectID match markers that carry no OBJECT_ID
                    // attribute.
                    if (Objects.equals(objectID, objecIDAttr)) {
                        Object severityObject = null;

                        // With a null severity the filter compares null to null, so every marker
                        // for the id is kept regardless of severity.
                        if (severity != null) {
                            severityObject = marker.getAttribute(IMarker.SEVERITY);
                        }

                        if (Objects.equals(severity, severityObject)) {
                            markers.add(marker);
                        }
                    }
                }
            } catch (final CoreException e) {
                MotionLogger.logError(e);
            }
        }

        return markers;
    }

    /**
     * Find all problem markers of a {@link SafetyCard}, grouped by severity.
     *
     * @param safetyCard {@link SafetyCard}
     * @return Map<{@link Integer}, {@link List}<{@link IMarker}>>
     */
    public static Map<Integer, List<IMarker>> getMarkers(SafetyCard safetyCard) {
        // Groups by severity, keeping only markers whose SAFETYCARD_ID matches this card; a marker
        // without a severity lands under a null key.
        final Map<Integer, List<IMarker>> markers = new HashMap<>();

        final IFile platformFile = WorkspaceSynchronizer.getFile(safetyCard.eResource());

        if (platformFile != null) {
            try {
                IMarker[] allMarkers = platformFile.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);

                for (IMarker marker : allMarkers) {
                    if (safetyCard.getInformation().getCardID()
                            .equals(marker.getAttribute("SAFETYCARD_ID"))) {
                        // The cast assumes SEVERITY is stored as an Integer; any other type throws
                        // ClassCastException, which the catch below does not handle.
                        Integer severity = (Integer) marker.getAttribute(IMarker.SEVERITY);

                        if (markers.containsKey(severity)) {
                            markers.get(severity).add(marker);
                        } else {
                            List<IMarker> markerList = new LinkedList<>();
                            markerList.add(marker);

                            markers.put(severity, markerList);
                        }
                    }
                }
            } catch (final CoreException e) {
                MotionLogger.logError(e);
            }
        }

        return markers;
    }

    /**
     * Simply checks whether a SafetyCard contains any ERRORMarkers
     *
     * @param safetyCard {@link SafetyCard}
     * @return true if the SafetyCard contains ERRORMarkers
     */
    public static boolean hasErrorMarker(SafetyCard safetyCard) {
        final Map<Integer, List<IMarker>> markers = getMarkers(safetyCard);
        // Relies on getMarkers adding a key only when at least one marker exists, so a present key
        // means at least one error.
        boolean result = markers.containsKey(IMarker.SEVERITY_ERROR);

        return result;
    }

    /**
     * Find all problem markers in the file of a {@link SafetyCard}, grouped by severity.
     *
     * @param safetyCard {@link SafetyCard}
     * @return Map<{@link Integer}, {@link List}<{@link IMarker}>> - (Map<Severity, Marker>)
     */
    public static Map<Integer, List<IMarker>> getAllMarkers(SafetyCard safetyCard) {
        // Unlike getMarkers, this does not filter by card id, so every problem marker in the file
        // is counted.
        final Map<Integer, List<IMarker>> markers = new HashMap<>();

        final IFile platformFile = WorkspaceSynchronizer.getFile(safetyCard.eResource());

        if (platformFile != null) {
            try {
                final IMarker[] allMarkers = platformFile.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);

                for (final IMarker marker : allMarkers) {
                    Integer severity = (Integer) marker.getAttribute(IMarker.SEVERITY);

                    if (markers.containsKey(severity)) {
                        markers.get(severity).add(marker);
                    } else {
                        List<IMarker> markerList = new LinkedList<>();
                        markerList.add(marker);

                        markers.put(severity, markerList);
                    }
                }
            } catch (final CoreException e) {
                MotionLogger.logError(e);
            }
        }

        return markers;
    }

    /**
     * Finds the markers of the given type on the object's file whose axis id matches the given one.
     */
    public static List<IMarker> findMarkers(EObject eObject, String markerId, int axisID) {
        List<IMarker> markers = new ArrayList<>();

        // A detached object has no resource; that case is logged and yields an empty list.
        var resource = eObject.eResource();

        if (resource != null) {
            var file = WorkspaceSynchronizer.getFile(resource);

            try {
                // Searches only this file for the exact marker type, with no subtypes and no
                // children.
                var foundMarkers = file == null ? null : file.findMarkers(markerId, false, IResource.DEPTH_ZERO);

                if (foundMarkers != null) {
                    for (var marker : foundMarkers) {
                        final Object axisIdAttribute = marker.getAttribute("AXIS_ID");

                        // Markers whose AXIS_ID is missing or is not an Integer are skipped.
                        if (axisIdAttribute != null && axisIdAttribute instanceof Integer) {
                            var markerAxisId = ((Integer) axisIdAttribute).intValue();

                            if (axisID == markerAxisId) {
                                markers.add(marker);
                            }
                        }
                    }
                }
            } catch (CoreException e) {
                MotionLogger.logError(e);
            }
        } else {
            MotionLogger.logError("No resource found for object %s".formatted(eObject.toString()),
                    "com.dravera.pas.motion.common.logic");
        }

        return markers;
    }

    /**
     * Calculates the message of the given EObject ID from its Problem Markers, errors first. If multiple Markers are
     * found for the ID just a general fitting small message is returned. If no Problem Markers for the given ID are
     * found the Message will provide an empty Message string and severity 0.
     *
     * @param safetyCard {@link SafetyCard} - To get related Problem Markers from
     * @param objectID   {@link String} - ID of the Object to find the Problem Markers
     * @return {@link Message} - with empty String and severity 0 if no Problem markers are found,
     *         warning/error severity if Problem Markers are found
     */
    public static Message getProblemMarkerBasedMessage(SafetyCard safetyCard, String objectID) {
        // Any failure while reading markers produces an "Internal error" message with severity 3
        // instead of an exception.
        try {
            String msg = null;

            // Search for Error: if multiple errors, just show the general fitting multiple errors message. If single
            // error show this error message (no multiple)
            List<IMarker> errorMarkers = MarkerFinder.getProblemMarkers(safetyCard, objectID, IMarker.SEVERITY_ERROR);

            // Errors are checked first, so a warning message never hides an error for the same id.
            if (errorMarkers.size() == 1) {
                // Single error
                msg = (String) errorMarkers.get(0).getAttribute(IMarker.MESSAGE);
            } else if (errorMarkers.size() > 1) {
                // Multiple errors
                msg = Messages.SafetyCardValidationUtil_MultipleErrorsMessage;
            }

            if (msg != null) {
                // Severity 3 is used for errors, 2 for warnings and 0 when nothing was found.
                return new Message(msg, 3);
            }

            List<IMarker> warningMarkers = MarkerFinder.getProblemMarkers(safetyCard, objectID,
                    IMarker.SEVERITY_WARNING);

            // This is reached only when the id has no error markers.
            if (warningMarkers.size() == 1) {
                // Single warning
                msg = (String) warningMarkers.get(0).getAttribute(IMarker.MESSAGE);
            } else if (warningMarkers.size() > 1) {
                // Multiple warnings
                msg = Messages.SafetyCardValidationUtil_MultipleWarningsMessage;
            }

            if (msg != null) {
                return new Message(msg, 2);
            }
        } catch (Exception e) {
            MotionLogger.logError(e);
            return new Message("Internal error", 3);
        }

        return new Message("", 0);
    }
}
