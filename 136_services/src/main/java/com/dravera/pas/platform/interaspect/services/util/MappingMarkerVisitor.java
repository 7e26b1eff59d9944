/*
 * Scans the problem markers on a project's mapping model files and passes each marker whose
 * severity matches to a subclass's visit method. Before that call, getMessage decides whether the
 * marker concerns the configured mapping, mapping type or object, and returns the marker's text
 * only when it does. The constructor fields act as filters, where null means no filter. A subclass
 * may call stop from inside visit to end the scan early.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public abstract class MappingMarkerVisitor {

    protected final IPasProject project;
    protected final BaseMapping baseMapping;
    protected final CompleteMappingEditorConstants.MappingType mappingType;
    /**
     * Either a Link or an ArrayRangeWrapper that narrows the match to one side of a mapping or to
     * links under a prefix. Any other type never passes the prefix test in startsWith.
     */
    protected final Object object;
    /**
     * A negative value accepts markers of any severity; otherwise it must equal the marker's
     * IMarker.SEVERITY attribute exactly.
     */
    protected final int severity;

    /**
     * Set only through stop() and checked after each visit; apply does not reset it.
     */
    private boolean stopped;

    public MappingMarkerVisitor(final IPasProject project, final CompleteMappingEditorConstants.MappingType mappingType,
            final BaseMapping baseMapping, final Object object, final int severity) {
        this.project = project;
        this.mappingType = mappingType;
        this.baseMapping = baseMapping;
        this.object = object;
        this.severity = severity;
    }

    public void apply() {
        try {
            // The file src/-MAPPING/mapping.mapxmi is always a candidate, and the connect mapping
            // file is added only when its folder exists, so the list holds at most two files.
            final IFolder mappingFolder = project.getEclipseProject().getFolder("src").getFolder("-MAPPING");
            final List<IFile> iFiles = new ArrayList<IFile>(2);
            iFiles.add(project.getFileFromFolder("mapping.mapxmi", mappingFolder));
            final IFolder pasconnectMappingFolder = project.getEclipseProject().getFolder("src").getFolder("-PASCONNECT");
            if (pasconnectMappingFolder.exists()) {
                iFiles.add(project.getFileFromFolder("pasconnectmapping.mapxmi", pasconnectMappingFolder));
            }

            for (final IFile iFile : iFiles) {
                // Missing files are skipped because findMarkers on a nonexistent resource throws
                // CoreException, and that exception is caught outside the loop, which would end
                // the whole scan.
                if (!iFile.exists()) {
                    continue;
                }
                // Only PROBLEM markers attached to the file itself count; subtypes and child
                // resources are excluded.
                final IMarker[] markers = iFile.findMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);
                if (markers.length > 0) {
                    for (final IMarker marker : markers) {
                        try {
                            // For example, with severity 2 only markers whose severity attribute
                            // is 2 pass. A marker without the attribute reads as -1 and passes
                            // only when the filter is negative.
                            if (severity < 0 || severity == getSeverity(marker)) {
                                String message = null;
                                try {
                                    message = getMessage(marker);
                                } catch (final IllegalArgumentException e) {
                                    // After logging, control still reaches visit, which then gets
                                    // a null message.
                                    ExceptionLogger.logException(e);

                                    System.err.println("The stupid marker exception");
                                    final Map<String, Object> markersAttributes = marker.getAttributes();
                                    final Set<String> attributes = markersAttributes.keySet();
                                    for (final String key : attributes) {
                                        final Object value = markersAttributes.get(key);
                                        System.err.println("THE TROUBLED MARKER'S ATTRIBUTES KEY  ->  " + key);
                                        System.err.println("THE TROUBLED MARKER'S ATTRIBUTES  VALUE ->  " + value.toString());
                                    }

                                }
                                // Called for every marker that passes the severity check,
                                // including those getMessage rejected, so subclasses must handle a
                                // null message.
                                visit(marker, message);
                                if (stopped) {
                                    return;
                                }
                            }
                        } catch (final Exception e) {
                            ExceptionLogger.logException(e);
                        }
                    }
                }
            }
        } catch (final CoreException e) {
            ExceptionLogger.logException(e);
        }
    }

    protected int getSeverity(final IMarker marker) {
        // Returns -1 when the marker has no severity attribute.
        return marker.getAttribute(IMarker.SEVERITY, -1);
    }

    protected String getMessage(final IMarker marker) {
        // Returns the marker's message only when the marker relates to the configured filters and
        // also carries an unresolvable or invalid flag. A marker with a mappingOne attribute is
        // treated as a plain mapping; one without it is treated as an agree mapping.
        final String message = (String) marker.getAttribute(IMarker.MESSAGE, null);
        if (message == null) {
            return null;
        }

        final String attributeOne = (String) marker.getAttribute("mappingOne", null);
        if ((baseMapping == null || baseMapping instanceof Mapping) && attributeOne != null) {
            final Mapping mapping = (Mapping) baseMapping;
            final Link one = new Link(attributeOne);
            final Link two = new Link((String) marker.getAttribute("mappingTwo", null));
            // The type is derived from the marker's two links, so a filter of another type rejects
            // the marker.
            if (mappingType != null && mappingType != CompleteMappingEditorConstants.MappingType.getByLinks(one, two)) {
                return null;
            }
            // With a specific mapping set, both marker links must equal that mapping's links.
            if (mapping != null && !(one.equals(mapping.getOne()) && two.equals(mapping.getTwo()))) {
                return null;
            }
            // This reads as object == null || (mapping == null && prefix match). Without an
            // object, any flag is enough; with an object but no mapping, the object must be a
            // prefix of either link.
            if (object == null || mapping == null && startsWith(one, two)) {
                if (marker.getAttribute("mappingOneUnresolvable", false) || marker.getAttribute("mappingTwoUnresolvable", false)
                        || marker.getAttribute("mappingInvalid", false)) {
                    return message;
                }
            } else if (mapping != null && one.equals(object)) {
                if (marker.getAttribute("mappingOneUnresolvable", false) || marker.getAttribute("mappingInvalid", false)) {
                    return message;
                }
            } else if (mapping != null && two.equals(object)) {
                if (marker.getAttribute("mappingTwoUnresolvable", false) || marker.getAttribute("mappingInvalid", false)) {
                    return message;
                }
            }
        } else if ((baseMapping == null || baseMapping instanceof AgreeMapping)
                && (mappingType == null || mappingType == CompleteMappingEditorConstants.MappingType.AGREE) && attributeOne == null) {
            final AgreeMapping agreeMapping = (AgreeMapping) baseMapping;
            final Link standard = new Link((String) marker.getAttribute("agreeMappingStandard", null));
            final Link safe = new Link((String) marker.getAttribute("agreeMappingSafe", null));
            final Link fsOut = new Link((String) marker.getAttribute("agreeMappingFsOut", null));
            // A null agreeMapping accepts any agree marker; otherwise all three links must match.
            if (agreeMapping == null || agreeMapping.getStandard().equals(standard) && agreeMapping.getSafe().equals(safe)
                    && agreeMapping.getFsOut().equals(fsOut)) {
                if (object == null || agreeMapping == null && startsWith(standard, safe, fsOut)) {
                    if (marker.getAttribute("agreeMappingStandardUnresolvable", false)
                            || marker.getAttribute("agreeMappingSafeUnresolvable", false)
                            || marker.getAttribute("agreeMappingFsOutUnresolvable", false)
                            || marker.getAttribute("agreeMappingInvalid", false)) {
                        return message;
                    }
                } else if (agreeMapping != null && standard.equals(object)) {
                    if (marker.getAttribute("agreeMappingStandardUnresolvable", false)
                            || marker.getAttribute("agreeMappingInvalid", false)) {
                        return message;
                    }
                } else if (agreeMapping != null && safe.equals(object)) {
                    if (marker.getAttribute("agreeMappingSafeUnresolvable", false)
                            || marker.getAttribute("agreeMappingInvalid", false)) {
                        return message;
                    }
                } else if (agreeMapping != null && fsOut.equals(object)) {
                    if (marker.getAttribute("agreeMappingFsOutUnresolvable", false)
                            || marker.getAttribute("agreeMappingInvalid", false)) {
                        return message;
                    }
                }
            }
        }

        // Reached for markers that match no branch or carry no relevant flag.
        return null;
    }

    /**
     * Receives each severity-matching marker; message is null when the marker does not concern
     * this visitor's filters.
     */
    protected abstract void visit(IMarker marker, String message);

    protected void stop() {
        stopped = true;
    }

    /**
     * For a Link, true when any given link starts with it. For an ArrayRangeWrapper, the array
     * variable's link must first prefix some link, and then at least one sub-variable of the range
     * must as well.
     */
    private boolean startsWith(final Link... links) {
        if (object instanceof Link) {
            return internalStartsWith((Link) object, links);
        } else if (object instanceof ArrayRangeWrapper) {
            final ArrayRangeWrapper wrapper = (ArrayRangeWrapper) object;
            if (internalStartsWith(wrapper.getArrayVar().getLink(), links)) {
                for (final IMInterface subVariable : ArrayHelper.getSubVariables(wrapper)) {
                    if (internalStartsWith(subVariable.getLink(), links)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true on the first link that starts with target, and false for an empty array.
     */
    private boolean internalStartsWith(final Link target, final Link... links) {
        for (final Link link : links) {
            if (link.startsWith(target)) {
                return true;
            }
        }
        return false;
    }

}
