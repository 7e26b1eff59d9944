/*
 * Builds quick-assist proposals for problem markers in the IEC 1131 text editor. canAssist
 * collects fixable marker annotations, either from a list set through setMarkerAnnotation or from
 * the caret's line. canFix decides which markers qualify. For each one, varRefGetterFromMarker and
 * typeRefGetterFromMarker resolve the undeclared variable or type, which becomes a
 * declare-variable, function-block, data-type or code-check-suppression proposal. The list is
 * sorted, and a declare-all proposal is appended when getFixableVariableMarkers finds two or more
 * distinct undeclared variables in the whole annotation model. computeQuickAssistProposals calls
 * canAssist first and then returns the proposals it left in _proposalList.
 */
package com.dravera.pas.iec1131.gui.quickfix;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixNodeGetter;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.format.AlphabetComparator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.quickassist.IQuickAssistInvocationContext;
import org.eclipse.jface.text.quickassist.IQuickAssistProcessor;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.texteditor.MarkerAnnotation;

public class QuickFixProcessor implements IQuickAssistProcessor {

    /**
     * Shared by all instances and created on first use by getLogger.
     */
    private static Logger logger = null;
    /**
     * Rebuilt from scratch by every canAssist call, so it holds only the proposals of the most
     * recent invocation.
     */
    protected ArrayList<ICompletionProposal> _proposalList;
    /**
     * Annotations supplied from outside; while non-empty they replace the caret-line lookup, and
     * computeQuickAssistProposals resets the field to null after a successful run.
     */
    ArrayList<MarkerAnnotation> _rulerAnnontation;

    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(QuickFixProcessor.class);
        }
        return logger;
    }

    @Override
    public boolean canAssist(IQuickAssistInvocationContext invocationContext) {
        // A fresh list keeps proposals from an earlier invocation from leaking into this one.
        _proposalList = new ArrayList<ICompletionProposal>();

        List<MarkerAnnotation> markerAnnot = getMarkerAnnotForErrorType(invocationContext);

        // Null means the annotation lookup failed with an exception and is treated like finding
        // nothing.
        if (markerAnnot == null || markerAnnot.isEmpty()) {
            return false;
        }

        // One marker can add several proposals; per marker, only the first key of each returned
        // map is used.
        for (MarkerAnnotation markerAnnotation : markerAnnot) {
            IMarker marker = markerAnnotation.getMarker();

            try {
                // check for undeclared variable
                Map<String, PVariableReference> varRef = varRefGetterFromMarker(marker);
                // For a map keyed "counter", the title is the declare-variable text followed by
                // 'counter' in single quotes.
                if (varRef != null && varRef.size() > 0) {
                    _proposalList.add(new QuickFixProposal(
                            ResourceMessages.QUICKFIXDIALOG_DECLARE_VARIABLE_TITLE + " '"
                                    + varRef.keySet().iterator().next() + "'",
                            null, marker, QuickFixProposalType.UNDECLARED_VARIABLE, invocationContext));
                }

                // check for undeclared type
                Map<String, PTypeReference> typeRef = typeRefGetterFromMarker(marker);
                if (typeRef != null && typeRef.size() > 0) {
                    String key = typeRef.keySet().iterator().next();
                    
                    // offer a function block declaration when the unknown type allows it
                    if (QuickFixUtils.canDeclareFB(typeRef.get(key))) {
                        _proposalList.add(new QuickFixProposal(
                                NLS.bind(ResourceMessages.QUICKFIXDIALOG_AS_A_FUNCTION_BLOCK + " ", key),
                                null, marker, QuickFixProposalType.UNDECLARED_FB, invocationContext));
                    }
                    
                    // The data-type proposal is offered for every undeclared type; the
                    // function-block proposal is added before it only when canDeclareFB accepts
                    // the reference.
                    _proposalList.add(new QuickFixProposal(
                            NLS.bind(ResourceMessages.QUICKFIXDIALOG_AS_A_DDT + " ", key),
                            null, marker, QuickFixProposalType.UNDECLARED_DDT, invocationContext));
                }
                
                //check for compliance error
                String errorType = (String) marker.getAttribute("errorType");
                // The display-string check adds the suppression entry at most once, so several
                // compliance markers on one line yield a single suppression proposal.
                if (ComplianceRuleErrorUtil.isComplianceError(errorType) && !_proposalList.stream()
                        .anyMatch(p -> p.getDisplayString().equals(ResourceMessages.QUICKFIXDIALOG_CODE_CHECK_SUPPRESSION))) {
                    _proposalList.add(new QuickFixProposal(
                            ResourceMessages.QUICKFIXDIALOG_CODE_CHECK_SUPPRESSION,
                            null, marker, QuickFixProposalType.CRULE_SUPPRESSION, invocationContext));
                }
            } catch (CoreException e) {
                // A failing marker is logged and skipped; proposals it already added stay, and the
                // loop moves on to the next marker.
                ExceptionLogger.logException(e);
                getLogger().error(e, e.fillInStackTrace());
                e.printStackTrace();
            }
        }

        // Sorting happens before the declare-all proposal is appended, so that proposal always
        // ends up last.
        Collections.sort(_proposalList, new AlphabetComparator());

        // Offer declaring all undeclared variables at once
        final Collection<IMarker> markers = getFixableVariableMarkers(invocationContext);

        // With a single distinct variable there is nothing to batch, so the declare-all entry
        // needs at least two.
        if (markers.size() > 1) {
            this._proposalList.add(new DeclareAllVariablesCompletionProposal(markers, invocationContext));
        }

        // True even if no proposal was produced, as long as at least one fixable annotation was
        // found.
        return true;
    }

    /**
     * Returns the externally set annotations unchanged if there are any. Otherwise it returns the
     * fixable marker annotations on the caret's line, narrowed to the single one whose character
     * range contains the caret when such a marker exists. Returns null if the document or marker
     * lookup throws.
     */
    private List<MarkerAnnotation> getMarkerAnnotForErrorType(IQuickAssistInvocationContext invocationContext) {

        try {
            List<MarkerAnnotation> annotationsOnLine = new ArrayList<>();

            if (_rulerAnnontation != null && !_rulerAnnontation.isEmpty()) {
                // The stored list object itself is returned, not a copy.
                annotationsOnLine = _rulerAnnontation;
                return annotationsOnLine;
            }

            final int cursorOffset = invocationContext.getOffset();

            IDocument doc = invocationContext.getSourceViewer().getDocument();
            int lineNumber = doc.getLineOfOffset(cursorOffset) + 1; // Line
                                                                        // numbering

            Iterator<?> annotIter = invocationContext.getSourceViewer().getAnnotationModel().getAnnotationIterator();

            while (annotIter.hasNext()) {
                Object annotation = annotIter.next();

                if (annotation instanceof MarkerAnnotation) {

                    MarkerAnnotation markerAnnotation = (MarkerAnnotation) annotation;

                    Integer markerLineNumber = markerAnnotation.getMarker()
                            .getAttribute("lineNumber", -1);

                    // Markers without a lineNumber attribute default to -1 and never match.
                    if (markerLineNumber.intValue() != lineNumber) {
                        continue;
                    }

                    if (canFix(markerAnnotation)) {
                        // Both bounds are inclusive: with charStart 10 and charEnd 15, a caret at
                        // 10 or at 15 selects this marker.
                        if (cursorOffset >= ((Integer) markerAnnotation.getMarker()
                                .getAttribute("charStart")).intValue()
                                && cursorOffset <= ((Integer) markerAnnotation.getMarker()
                                        .getAttribute("charEnd")).intValue()) {

                            // Markers on the same line collected so far are discarded in favour of
                            // the one under the caret.
                            annotationsOnLine.clear();
                            annotationsOnLine.add(markerAnnotation);
                            return annotationsOnLine;
                        }
                        annotationsOnLine.add(markerAnnotation);
                    }
                }
            }
            return annotationsOnLine;

        } catch (BadLocationException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
            e.printStackTrace();
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
        }
        return null;
    }

    /**
     * Checks whether the quick fix could work on the passed annotation error
     * message.
     * 
     * @param annotation
     *            The annotation object
     * @return <code>True</code> if this quick fix handles the error
     *         <code>False</code> if not
     */
    public boolean canFix(Annotation annotation) {
        // Only MarkerAnnotation instances are accepted; any other annotation type fails this cast.
        MarkerAnnotation marker = (MarkerAnnotation) annotation;
        return canFix(marker.getMarker());
    }

    /**
     * Checks run in a fixed order, and the first failure returns false: project named by
     * markerForProject exists and is active, edit permission, iec1131 domain (case-insensitive).
     * Then the error type decides. Compliance errors need QUICK_FIX permission on the marker's
     * POU. Undeclared variables need it on the POU owning the variable. Undeclared types qualify
     * unless the name is a known function. Any other error type, or a CoreException, gives false.
     */
    public static boolean canFix(IMarker marker) {
        try {
            IPasProject project = null;

            Object projectName = marker.getAttribute("markerForProject");
            // A missing or non-String project attribute leaves project null and the marker
            // unfixable.
            if (projectName instanceof String) {
                project = PlatformLogicPlugin.getProjectManager().getProjectByName((String) projectName);
            }

            if (project == null || !project.isActive()) {
                return false;
            }

            // The POU id is used only by the compliance branch below.
            String pouId = (String) marker.getAttribute("POU_ID");

            // ** Evaluate edit right
            if (!isEditPermitted(project)) {
                return false;
            }
            
            String errorType = (String) marker.getAttribute("errorType");
            String markerDomain = (String) marker.getAttribute("markerInDomain");
            if (!markerDomain.equalsIgnoreCase("iec1131")) {
                return false;
            }

            if (ComplianceRuleErrorUtil.isComplianceError(errorType)) {
                POU pou = ProjectNavigation.getPOUByID(project.getModel(), pouId);
                if (PermissionsUtils.canDo(pou, FeatureEnumeration.QUICK_FIX)) {
                    return true;
                } else {
                    return false;
                }
            }

            // Check for undeclared variable
            if (QuickFixUtils.isVariableUndeclaredError(errorType)) {

                Map<String, PVariableReference> varRef = varRefGetterFromMarker(marker);
                if (varRef == null) {
                    return false;
                }

                // The loop body returns on its first pass, so only the first variable's POU is
                // checked; an empty map falls through to false.
                for (Iterator iterator = varRef.keySet().iterator(); iterator.hasNext();) {
                    String varRefName = (String) iterator.next();

                    Program pou = QuickFixUtils.getPOUForVariable(project, varRef.get(varRefName));
                    if (PermissionsUtils.canDo(pou, FeatureEnumeration.QUICK_FIX)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }

            // The AST controller for the project model is needed only by the type branch.
            AstController astCtrler = (AstController) AstControllerFactory.getInstance()
                    .getAstController(project.getModel());

            // Check for undeclared type
            if (QuickFixUtils.isTypeUndeclared(errorType)) {
                Map<String, PTypeReference> typeRef = typeRefGetterFromMarker(marker);
                if (typeRef == null) {
                    return false;
                }

                // The lookup is uppercased: a type named "myType" is checked as "MYTYPE", and if a
                // function of that name is defined, no type fix is offered.
                return !astCtrler.getFuncCollectorProxy().getAllFunctionDefinitions()
                        .containsKey(typeRef.keySet().iterator().next().toUpperCase());
            }

        } catch (CoreException e) {
            ExceptionLogger.logException(e);
            return false;
        }

        // Reached for error types that none of the branches handle.
        return false;
    }

    /*
     * To evaluate edit permission
     */
    private static boolean isEditPermitted(IPasProject project) {
        // Edit rights come from the authentication service's evaluation of the EDIT_FS_ST_PROJECT
        // feature expression for this project.
        IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                .getPASService(IAuthenticationService.class);
        boolean isEditPermitted = authenticationService.evaluateFeatureExpression(project, "EDIT_FS_ST_PROJECT",
                false);
        return isEditPermitted;
    }

    /**
     * Callers must handle three results: an empty map when the marker no longer exists, null when
     * nothing undeclared is found, or a map from variable name to its reference. Graphical markers
     * (those with a location attribute) are resolved by POU language. Text markers are resolved
     * from their AST position and line.
     */
    public static Map<String, PVariableReference> varRefGetterFromMarker(IMarker marker) throws CoreException {
        Map<String, PVariableReference> varRef = null;
        if (!marker.exists()) {
            return Collections.<String, PVariableReference> emptyMap();
        }

        String graphicalLocation = (String) marker.getAttribute("location");

        if (graphicalLocation != null) {
            String projectName = (String) marker.getAttribute("markerForProject");
            IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
            if (project != null) {
                String pouId = (String) marker.getAttribute("POU_ID");
                POU pou = ProjectNavigation.getPOUByID(project.getModel(), pouId);

                // Only HalPouSource POUs expose a language; for other POUs, missing projects or
                // languages other than LD and SFC, null is returned.
                if (pou instanceof HalPouSource) {
                    POULanguage pouLanguage = ((HalPouSource) pou).getLanguage();
                    switch (pouLanguage) {
                    case LD:
                        varRef = QuickFixNodeGetter.getUndeclaredVariableNameForAnnotationLD(pouId,
                                graphicalLocation, projectName);
                        break;
                    case SFC:
                        varRef = QuickFixNodeGetter.getUndeclaredVariableNameForAnnotationSFC(pouId,
                                graphicalLocation, projectName);
                        break;
                    default:
                        break;
                    }
                }
            }
            // Graphical results are returned as the getter produced them, without the
            // declared-variable check used for text markers below.
            return varRef;
        }

        // AST Node
        if (marker.getAttribute("POU_ID", null) != null) {
            varRef = QuickFixNodeGetter.getUndeclaredVariableNameForAnnotation(
                    (String) marker.getAttribute("markerForProject"),
                    (String) marker.getAttribute("POU_ID"),
                    (Integer) marker.getAttribute("AST_CHAR_START"),
                    (Integer) marker.getAttribute("lineNumber"));
            if (varRef != null && !varRef.isEmpty()) {
                String key = varRef.keySet().iterator().next();
                // Only the first entry is examined; it counts as undeclared when it resolves to
                // neither a local nor an external variable.
                if (varRef.get(key).getVariable() == null && varRef.get(key).getExternalVariable() == null) {
                    // Markers inside a variable section are not offered as undeclared variables.
                    return ProblemMarkerUtils.isVarSectionMarker(marker) ? null : varRef;
                }
            }
        }
        return null;
    }

    /**
     * Gets the undeclared type reference for the current Marker
     * 
     * @param marker
     *            the current Marker
     * @return the undeclared type name mapped to its reference, an empty map if
     *         the marker does not exist, <code>null</code> if the type is declared
     * @throws CoreException
     */
    public static Map<String, PTypeReference> typeRefGetterFromMarker(IMarker marker) throws CoreException {
        Map<String, PTypeReference> typeRef = null;

        if (!marker.exists()) {
            // A new mutable empty map, whereas varRefGetterFromMarker returns the shared immutable
            // empty map.
            return new HashMap<String, PTypeReference>(0);
        }

        String graphicalLocation = (String) marker.getAttribute("location");

        if (graphicalLocation != null) {
            // Every graphical marker goes through the LD lookup, whatever the POU's language.
            typeRef = QuickFixNodeGetter.getUndeclaredTypeNameForAnnotationLD(
                    (String) marker.getAttribute("POU_ID"),
                    graphicalLocation,
                    (String) marker.getAttribute("markerForProject"));
            return typeRef;
        }

        // AST Node
        if (marker.getAttribute("POU_ID", null) != null) {
            typeRef = QuickFixNodeGetter.getUndeclaredTypeNameForAnnotation(
                    (String) marker.getAttribute("POU_ID"),
                    (Integer) marker.getAttribute("AST_CHAR_START"),
                    (Integer) marker.getAttribute("lineNumber"),
                    (String) marker.getAttribute("markerForProject"));
            if (typeRef != null && typeRef.size() > 0) {
                String key = typeRef.keySet().iterator().next();
                if (typeRef.get(key).getType() == null) {
                    // This is the reverse of the variable rule: an undeclared type is reported
                    // only for markers inside a variable section, and otherwise null is returned.
                    return ProblemMarkerUtils.isVarSectionMarker(marker)? typeRef : null;
                }
            }
        }

        return null;
    }

    @Override
    public ICompletionProposal[] computeQuickAssistProposals(IQuickAssistInvocationContext invocationContext) {

        // canAssist refills _proposalList as a side effect; the ruler annotations are cleared only
        // on this path, so the next invocation falls back to the caret position.
        if (canAssist(invocationContext)) {
            setMarkerAnnotation(null);
            return _proposalList.toArray(new ICompletionProposal[_proposalList.size()]);
        }
        // Null rather than an empty array when no fixable annotation was found.
        return null;
    }

    public void setMarkerAnnotation(ArrayList<MarkerAnnotation> annontation) {
        // The list is stored by reference; a non-empty list makes the next canAssist use it
        // instead of the caret line.
        this._rulerAnnontation = annontation;
    }

    public ArrayList<MarkerAnnotation> getMarkerAnnotation() {
        return this._rulerAnnontation;
    }

    @Override
    public String getErrorMessage() {
        return null;
    }

    /**
     * Gets all markers that are of type {@link QuickFixProposalType#UNDECLARED_VARIABLE}.
     * <p>
     * If there are multiple marker for the same variable, only the first occurrence of the
     * marker is returned.
     * 
     * @param context
     *            the quick assist invocation context
     * @return a collection of markers.
     */
    private Collection<IMarker>
            getFixableVariableMarkers(final IQuickAssistInvocationContext context) {
        // Keys join the POU id and the variable name with File.pathSeparator, so "counter" in POU
        // P1 becomes "P1:counter" where the separator is ':'. The same name in two POUs therefore
        // counts twice.
        final Map<String, IMarker> markersMap = new HashMap<String, IMarker>();

        final IAnnotationModel model = context.getSourceViewer().getAnnotationModel();
        final Iterator<?> iterator = model.getAnnotationIterator();
        while (iterator.hasNext()) {
            final Object object = iterator.next();
            if (object instanceof MarkerAnnotation) {
                final IMarker marker = ((MarkerAnnotation) object).getMarker();
                
                // canFix admits several error types; markers for which varRefGetterFromMarker
                // returns null add nothing.
                if (canFix(marker)) {
                    try {
                        final Map<String, PVariableReference> map = varRefGetterFromMarker(marker);
                        if (map != null) {
                            for (final Map.Entry<String, PVariableReference> entry : map.entrySet()) {
                                final String relevantPOUId = QuickFixUtils.getPOUIdForVarRefNode(entry.getValue());
                                final String variableName = entry.getKey();
                                
                                final String markerKey = relevantPOUId + File.pathSeparator + variableName;
                                // Just return the first marker, if more than one exists
                                if (!markersMap.containsKey(markerKey)) {
                                    // The first marker met in annotation-model order wins; sorting
                                    // happens only afterwards.
                                    markersMap.put(markerKey, marker);
                                }
                            }
                        }
                    } catch (final Exception e) {
                        // A failure on one marker is logged and the scan continues with the rest.
                        ExceptionLogger.logException(e);
                    }
                }
            }
        }
        
        final List<IMarker> markers = new ArrayList<IMarker>(markersMap.values());
        // Orders by lineNumber, then charStart, both ascending: (3,40) comes before (5,2), which
        // comes before (5,9). Missing attributes count as -1 and sort first.
        Collections.sort(markers, new Comparator<IMarker>() {
            @Override
            public int compare(IMarker o1, IMarker o2) {
                final int result = getLineNumber(o1) - getLineNumber(o2);
                return result == 0 ? getCharStart(o1) - getCharStart(o2) : result;
            }
            
            private int getLineNumber(final IMarker marker) {
                return marker.getAttribute("lineNumber", -1);
            }
            
            private int getCharStart(final IMarker marker) {
                return marker.getAttribute("charStart", -1);
            }
        });
        
        return markers;
    }
}
