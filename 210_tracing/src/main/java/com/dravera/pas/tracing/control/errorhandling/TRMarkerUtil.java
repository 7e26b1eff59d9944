package com.dravera.pas.tracing.control.errorhandling;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TraceRule;
import com.dravera.pas.tracing.model.util.TRModelUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public class TRMarkerUtil {

    /**
     * Trace rule markers carry this value in their markerInDomain attribute.
     */
    private static final String TRACING_DOMAIN = "TracingRules";
    /** As defined in org.eclipse.core.resources.IMarker  */
    private static final String PROBLEM_MARKER = "org.eclipse.core.resources.problemmarker";

    /** if at least one of the marker_deltas refers to a trace rule problem marker, returns true. */
    public static boolean containsTRMarkerChange(IResourceChangeEvent event) {
        IMarkerDelta[] markerDeltas = event.findMarkerDeltas(PROBLEM_MARKER, false);
        for (IMarkerDelta markerDelta : markerDeltas) {
            // Deleted markers are counted by file extension, since their attributes can no longer
            // be read.
            if (isTRMarker(markerDelta.getMarker(), true))
                return true;
        }
        return false;
    }

    // if at least one trace rule problem marker has error severity, returns true
    public static boolean containsError(final IPasProject pasProject) {
        return getMarkers(pasProject).stream().anyMatch(m -> isError(m));
    }

    // if at least one trace rule problem marker has warning severity, returns true
    public static boolean containsWarning(IPasProject pasProject) {
        return getMarkers(pasProject).stream().anyMatch(m -> isWarning(m));
    }

    // if at least one trace rule problem marker has error severity, returns true
    public static boolean containsError(IPasProject pasProject, TraceRule rule) {
        return getMarkers(pasProject, rule).stream().anyMatch(m -> isError(m));
    }

    // if at least one trace rule problem marker has warning severity, returns true
    public static boolean containsWarning(IPasProject pasProject, TraceRule rule) {
        return getMarkers(pasProject, rule).stream().anyMatch(m -> isWarning(m));
    }

    /**
     * Severity levels: <UL> <LI>INFORMATION_LEVEL = 0 <LI>WARNING_LEVEL = 1 <LI>ERROR_LEVEL = 2 </UL>
     * Severity of the marker with the highest severity. If there's no marker, then returns -1
     * 
     * @see org.eclipse.core.resources.IMarker
     */
    public static int getSeverity(IPasProject pasProject) {
        // The comparator subtracts severities, which stays small because severities range from -1
        // to 2. For example, with markers of severity 1 and 2, the result is 2.
        Optional<IMarker> optional = getMarkers(pasProject).stream().max((m1, m2) -> getSeverity(m1) - getSeverity(m2));
        // A missing maximum maps to -1 through the null check in getSeverity.
        return getSeverity(optional.isPresent() ? optional.get() : null);
    }

    /**
     * @param pasProject the owner of tTrObject to find.
     * @param trObject the trace_rule or condition, whose marker to find
     * @return an empty collection if no marker is found for this element
     */
    public static Collection<IMarker> getMarkers(IPasProject pasProject, TRObject trObject) {
        // Looks up the trace rule by the object's id. For a condition this finds a rule only if
        // the id matches a rule id.
        Optional<TraceRule> rule = TRModelUtil.getTraceRuleForId(pasProject.getModel(),
                trObject.getId());
        Collection<IMarker> allMarkers = new ArrayList<IMarker>();
        if (!rule.isPresent()) {
            return allMarkers;
        }
        // All problem markers in the rule's file are returned, not just those whose source id
        // matches.
        IFile file = WorkspaceSynchronizer.getFile(rule.get().eResource());
        if (file.exists()) {
            try {
                allMarkers.addAll(Arrays.asList(file.findMarkers(PROBLEM_MARKER, true, IResource.DEPTH_INFINITE)));
            } catch (CoreException e) {
                ExceptionLogger.logException((Exception) e);
                // A failed marker read is both logged and rethrown unchecked, so callers see it as
                // a runtime failure.
                throw new RuntimeException(e);
            }
        }
        return allMarkers;
    }

    public static Collection<IMarker> getMarkers(IPasProject pasProject) {

        // Gathers markers from the file of every trace rule in the project; files shared by
        // several rules are scanned once per rule, so duplicates are possible.
        List<TraceRule> allRules = TRModelUtil.getAllTraceRulesFromProject(pasProject.getModel());
        List<IFile> files = allRules.stream().map(e -> (WorkspaceSynchronizer.getFile(e.eResource())))
                .collect(Collectors.toList());
        Collection<IMarker> allMarkers = new ArrayList<IMarker>();
        for (IFile file : files) {
            if (file.exists()) {
                try {
                    allMarkers.addAll(Arrays.asList(file.findMarkers(PROBLEM_MARKER, true, IResource.DEPTH_INFINITE)));
                } catch (CoreException e) {
                    ExceptionLogger.logException((Exception) e);
                    throw new RuntimeException(e);
                }
            }
        }
        return allMarkers;
    }

    public static IPasProject getPasProject(IMarker marker) {
        IResource resource = marker.getResource();
        // Only file markers map to a project; otherwise the result is null.
        return resource instanceof IFile
                ? PlatformLogicPlugin.getProjectManager().getPasProjectForIResource((IFile) resource)
                : null;
    }

    public static TRObject getTRObject(IMarker marker) {
        // A null project makes the following lookup throw NullPointerException.
        IPasProject pasProject = getPasProject(marker);
        String id = getId(marker);
        Optional<TRObject> optionalTRObject = TRModelUtil
                .getTRObjectById(TRModelUtil.getContainer(pasProject.getModel()), id);
        return optionalTRObject.orElse(null);
    }

    public static TRObject getTraceRuleForMarker(IMarker marker) {
        IPasProject pasProject = getPasProject(marker);
        String id = getId(marker);
        Optional<TraceRule> optionalTRObject = TRModelUtil.getTraceRuleForId(pasProject.getModel(), id);
        return optionalTRObject.orElse(null);
    }

    public static boolean isTRMarker(IMarker marker) {
        return isTRMarker(marker, false);
    }

    private static boolean isTRMarker(IMarker marker, boolean includeDeleted) {
        if (!marker.exists()) {
            if (includeDeleted) {
                // A deleted marker has no attributes, so it is judged by its resource's file
                // extension alone.
                return "trace_rule".equals(marker.getResource().getFileExtension());
            }
            return false;
        }
        // The default null makes equals return false when the attribute is absent.
        String domain = marker.getAttribute("markerInDomain", null /*handle null in equals*/);
        return TRACING_DOMAIN.equals(domain);
    }

    public static boolean matches(IMarker anyMarker, TRObject trObject) {
        // Throws if the TRObject id is null; a marker without a source id never matches.
        return trObject.getId().equals(getId(anyMarker));
    }

    private static boolean isError(IMarker marker) {
        // Deleted markers count as neither error nor warning.
        return marker.exists() ? (getSeverity(marker) == IMarker.SEVERITY_ERROR) : false;
    }

    public static boolean isWarning(IMarker marker) {
        return marker.exists() ? (getSeverity(marker) == IMarker.SEVERITY_WARNING) : false;
    }

    /**
     * @param marker
     * @return <code>null</code> if the marker does not exist or has no source id
     */
    private static String getId(IMarker marker) {
        return marker.exists() ? marker.getAttribute("sourceId", null /*handle null in equals*/) : null;
    }

    private static int getSeverity(IMarker marker) {
        // -1 marks a missing marker or a missing severity attribute, below all real levels.
        return marker == null ? -1 : marker.getAttribute(IMarker.SEVERITY, -1);
    }

    public static String getMessage(IMarker marker) {
        return marker == null ? null : marker.getAttribute(IMarker.MESSAGE, null);
    }

    /**
     * @param anyMarker the marker for which we need the error ID
     * @return <code>null</code> if marker is null or marker does not have a source id attribute
     */
    public static String getErrorID(IMarker anyMarker) {
        // Unlike getId, this does not check that the marker exists.
        return anyMarker == null ? null : anyMarker.getAttribute("sourceId", null);
    }

    public static void deleteAllMarkers(final IPasProject project) {
        List<TraceRule> allRules = TRModelUtil.getAllTraceRulesFromProject(project.getModel());
        List<IFile> files = allRules.stream().map(e -> (WorkspaceSynchronizer.getFile(e.eResource())))
                .collect(Collectors.toList());
        for (IFile file : files) {
            if (file.exists()) {
                try {
                    file.deleteMarkers(PROBLEM_MARKER, true, IResource.DEPTH_INFINITE);
                } catch (CoreException e) {
                    // Unlike getMarkers, a delete failure is only logged, so the remaining files
                    // are still processed.
                    ExceptionLogger.logException((Exception) e);
                }
            }
        }
    }

    public static Optional<IMarker> getMarkerForId(IPasProject pasProject, TRObject element) {
        Collection<IMarker> markers = getMarkers(pasProject, element);
        // findAny returns an arbitrary match if several markers share the id.
        Optional<IMarker> foundErrorOnOperand = markers.stream().filter(marker -> matches(marker, element)).findAny();
        return foundErrorOnOperand;
    }
    
}
