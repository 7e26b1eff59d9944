/*
 * Turns string variable identifiers into interface-model variables of the active project, and uses
 * them to create and delete mappings through that project's IMapper. The create methods resolve
 * every name, check each row with MappingTableUtils.validate and apply or save only the rows that
 * pass. They return one ValidationResult per processed row, or a single not-found result as soon
 * as one name cannot be resolved. The delete methods match the resolved variables' links against
 * existing mappings and report whether anything was deleted. The two-list create uses
 * AvailabilityValidation's list of included mappings as shared state and clears it on every normal
 * return path.
 */
package com.dravera.pas.platform.passerver.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingTableUtils;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.resources.Messages;
import com.dravera.pas.platfrom.interaspect.mapping.rules.general.AvailabilityValidation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Static helpers only; every public method works on the project the project manager currently
 * reports as active, so callers must activate the right project first.
 */
public class MappingUtils {

    /**
     * Row i combines unsafeElems[i] and safeElems[i] on the left with iopointElems[i] on the right
     * as one AGREE mapping. The three lists must be equal in size, or Assert throws before
     * anything is done. An unresolved name returns only the not-found error and drops the results
     * gathered so far, although earlier valid rows have already been passed to
     * MappingTableUtils.apply.
     */
    public static List<ValidationResult> createMappings(List<String> unsafeElems, List<String> safeElems, List<String> iopointElems){

        List<ValidationResult> result = new ArrayList<>();

        Assert.isTrue(unsafeElems.size() == safeElems.size());
        Assert.isTrue(unsafeElems.size() == iopointElems.size());
        // the API runs without the mapping editor, whose listener gives the project's mappings
        // their file when the project is activated
        MapperFactory.getMapper(PlatformLogicPlugin.getProjectManager().getActivePasProject()).initMappingsContainer();

        for (int i = 0; i < unsafeElems.size(); i++) {

            // Variable Names
            EList<IMAbstractVariable> lhsAbsVars = new BasicEList();
            // Names are resolved in the order unsafe, safe, iopoint, and the first one that fails
            // decides which name the error reports.
            IMAbstractVariable unsafe = getImVariable(unsafeElems.get(i).toString());
            if(unsafe == null) {
                return variableNotFoundError(unsafeElems.get(i).toString());
            }
            lhsAbsVars.add(unsafe);
            IMAbstractVariable safe = getImVariable(safeElems.get(i).toString());
            if(safe == null) {
                return variableNotFoundError(safeElems.get(i).toString());
            }
            lhsAbsVars.add(safe);
            EList<IMAbstractVariable> rhsAbsVars = new BasicEList();
            IMAbstractVariable right = getImVariable(iopointElems.get(i).toString());
            if(right == null) {
                return variableNotFoundError(iopointElems.get(i).toString());
            }
            rhsAbsVars.add(right);

            CompleteMappingEditorConstants.MappingType mappingType = CompleteMappingEditorConstants.MappingType.AGREE;

            ValidationResult validationResult;
            try {
                // A thrown exception is logged and turned into a failed result whose message names
                // all three elements. The rest of the batch then carries on instead of aborting.
                validationResult = MappingTableUtils.validate(null, mappingType , lhsAbsVars, rhsAbsVars);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                validationResult = new ValidationResult(false);
                validationResult.setErrorString(NLS.bind(Messages.PASAPI_GenericAgreeMappingError, new Object[]{unsafeElems.get(i), safeElems.get(i), iopointElems.get(i)}));
            }
            result.add(validationResult);

            // Valid rows are applied one at a time inside the loop, unlike the two-list overload,
            // which saves everything in one call after the loop.
            if(validationResult.isResult()) {
                Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
                MappingTableUtils.apply(project, mappingType, lhsAbsVars, rhsAbsVars);
            }
        }

        return result;
    } 

    /**
     * The mapping type comes from the aspect IDs of the two resolved variables, not from a fixed
     * value. Valid rows become Mapping objects that are collected and saved together by a single
     * saveMappings call after the loop. An early not-found return therefore never reaches
     * saveMappings for any row of this call.
     */
    public static List<ValidationResult> createMappings(List<String> lhsElems, List<String> rhsElems){

        List<ValidationResult> result = new ArrayList<>();
        
        Assert.isTrue(lhsElems.size() == rhsElems.size());

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

        List<Mapping> mappings = new ArrayList<>(lhsElems.size());
		IMapper mapper = MapperFactory.getMapper(pasProject);
        // as above
        mapper.initMappingsContainer();
        
        for (int i = 0; i < lhsElems.size(); i++) {

            // Variable Names
            IMAbstractVariable left = getImVariable(lhsElems.get(i).toString());
            if(left == null) {
                // Cleared before the early return so that mappings registered by earlier rows of
                // this aborted batch do not remain in the shared list for later calls.
                AvailabilityValidation.clearIncludedMappings();
                return variableNotFoundError(lhsElems.get(i).toString());
            }
            IMAbstractVariable right = getImVariable(rhsElems.get(i).toString());
            if(right == null) {
                AvailabilityValidation.clearIncludedMappings();
                return variableNotFoundError(rhsElems.get(i).toString());
            }

            CompleteMappingEditorConstants.MappingType mappingType = null;
            if (left != null && right != null) {
                mappingType = CompleteMappingEditorConstants.MappingType.getByAspectIDs(left.getAspectID(), right.getAspectID());
            }
            EList<IMAbstractVariable> lhsAbsVars = new BasicEList();
            lhsAbsVars.add(left);
            EList<IMAbstractVariable> rhsAbsVars = new BasicEList();
            rhsAbsVars.add(right);

            ValidationResult validationResult;
            try {
                validationResult = MappingTableUtils.validate(null, mappingType , lhsAbsVars, rhsAbsVars);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                validationResult = new ValidationResult(false);
                validationResult.setErrorString(NLS.bind(Messages.PASAPI_GenericMappingError, lhsElems.get(i).toString(), rhsElems.get(i).toString()));
            }
            result.add(validationResult);

            if(validationResult.isResult()) {

                // The links are taken from the variables after dereferenceSimpleStructs, so the
                // stored mapping refers to the dereferenced variables rather than to the ones
                // named by the caller.
                Link one = StructUtils.dereferenceSimpleStructs(left).getLink();
                Link two =  StructUtils.dereferenceSimpleStructs(right).getLink();
                Mapping mapping = mapper.createMapping(one, two);
                mappings.add(mapping);
                
                // Each accepted mapping is registered with the availability validation so that
                // later rows in the same batch are validated against it. The list is cleared before
                // the method returns, so it only holds mappings from this call.
                AvailabilityValidation.addIncludedMapping(mapping);
            }
        }
        // Cleared on the normal path as well, so the included-mapping list never carries entries
        // from one call into the next.
        AvailabilityValidation.clearIncludedMappings();
        
        // No save call is made when every row failed validation.
        if (!mappings.isEmpty()) {
        	mapper.saveMappings(mappings);
        }

        return result;
    }

    /**
     * For each row, all existing agree mappings are scanned, and a mapping matches when its
     * standard, safe and fsOut links equal the unsafe, safe and iopoint links in that order.
     * Matches are collected first and deleted only after the scan, so the list being iterated is
     * not changed during the loop. A mapping matched by two rows is listed and deleted twice.
     * Returns true when at least one match was found.
     */
    public static boolean deleteMappings(List<String> unsafeElems, List<String> safeElems, List<String> iopointElems) {
        
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();     
        
        List<AgreeMapping> mappingsToDelete = new LinkedList<>();
		IMapper mapper = MapperFactory.getMapper(pasProject);
		List<AgreeMapping> agreeMappings = mapper.getAgreeMappings();
        
        for (int i = 0; i < unsafeElems.size(); i++) {
            
            IMAbstractVariable unsafe = getImVariable(unsafeElems.get(i).toString());
            IMAbstractVariable safe = getImVariable(safeElems.get(i).toString());
            IMAbstractVariable iopoint = getImVariable(iopointElems.get(i).toString());
            // Unlike the create methods, an unresolved name here is not reported in a result;
            // Assert.isLegal throws an exception instead.
            Assert.isLegal(unsafe != null);
            Assert.isLegal(safe != null);
            Assert.isLegal(iopointElems != null);

            for(AgreeMapping agreeMapping : agreeMappings){
                // Matching is positional: swapping unsafe and safe in the input finds nothing.
                if(    unsafe.getLink().equals(agreeMapping.getStandard()) && safe.getLink().equals(agreeMapping.getSafe()) && iopoint.getLink().equals(agreeMapping.getFsOut()) ) {
                    mappingsToDelete.add(agreeMapping);
                }
            }
        } 

        
        if(mappingsToDelete.isEmpty()){
            return false;
            
        }else{
            
            for(AgreeMapping agreeMapping : mappingsToDelete){
				mapper.deleteMapping(agreeMapping);
            } 
            
            return true;
        }
    }
    
    /**
     * Matches plain mappings in either direction, so the order of lhs and rhs does not matter.
     * Deletion again happens after all rows have been scanned, and the method returns true only if
     * something matched.
     */
    public static boolean deleteMappings(List<String> lhsElems, List<String> rhsElems) {
        
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        
        List<Mapping> mappingsToDelete = new LinkedList<>();
		IMapper mapper = MapperFactory.getMapper(pasProject);
		List<Mapping> mappings = mapper.getMappings();
        
        for (int i = 0; i < lhsElems.size(); i++) {
            
            IMAbstractVariable left = getImVariable(lhsElems.get(i).toString());
            IMAbstractVariable right = getImVariable(rhsElems.get(i).toString());
            Assert.isLegal(left != null);
            Assert.isLegal(right != null);
            
            for(Mapping mapping : mappings) {
				// Example: left resolves to link A and right to link B; a mapping with one=B and
				// two=A matches through the second clause.
				if ((left.getLink().equals(mapping.getOne())
						&& right.getLink().equals(mapping.getTwo()))
						|| (left.getLink().equals(mapping.getTwo())
								&& right.getLink().equals(mapping.getOne()))) {
					mappingsToDelete.add(mapping);
				}
            }
        }
        
        if(mappingsToDelete.isEmpty()) {
            return false;
        } else {
            for(Mapping mapping : mappingsToDelete){
				mapper.deleteMapping(mapping);
            }

            return true;
        }
    }

    /**
     * Returns false without touching the mapper when the project has no mappings; otherwise each
     * entry returned by getAllMappings is deleted in turn.
     */
    public static boolean deleteAllMappings() {

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		IMapper mapper = MapperFactory.getMapper(pasProject);

		List<BaseMapping> allMappings = mapper.getAllMappings();

        if (allMappings.isEmpty()) {
            return false;
        } else {

            for (BaseMapping mapping : allMappings) {
                mapper.deleteMapping(mapping);
            }
            return true;
        }
    }
    
    /**
     * Names starting with "prj::" get addRTPToPouName applied before the namespace lookup. Names
     * containing ".EthernetIP" are resolved in the active project in PASSERVER_TEST format. Any
     * other name yields null.
     */
    private static IMAbstractVariable getImVariableForDel(String variableDetail){

        IMAbstractVariable foundVar = null;
        
        if (variableDetail.startsWith("prj::")) {
        
            foundVar = getImVarFromNamespace(NameSpaceFormatter.addRTPToPouName(variableDetail));
            
        } else if(variableDetail.contains(".EthernetIP")) {
            
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
            
            Link link = LinkResolverService.getInstance().getLinkFromDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.PASSERVER_TEST, variableDetail);
            LinkResult result = LinkResolverService.getInstance().resolve(pasProject, link);
            IMAbstractVariable abstractVariable = (IMAbstractVariable) result.getInterface();
            return abstractVariable;
        }
        
        return foundVar;
    }

    /**
     * Resolution order: first, a string whose parsed Link has a domain is resolved directly, and a
     * non-variable result returns null with no fallback. Next comes a lookup by namespace name
     * without the project part. Last come the prefix-based fallbacks. Returns null when every step
     * fails.
     */
    public static IMAbstractVariable getImVariable(String variableDetail){

        Link link = new Link(variableDetail);
        if(link.getDomain() != null) {
            LinkResolverService service = LinkResolverService.getInstance();
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
            IMInterface imInterface = service.resolve(pasProject, link).getInterface();
            return (imInterface instanceof IMAbstractVariable) ? (IMAbstractVariable) imInterface : null;
        }
        
        IMAbstractVariable foundVar = getImVariableAPI(variableDetail);

        if(foundVar != null) {
            return foundVar;
        }

        // The prefix checks are ordered, so a "prj::" string that also contains "EthernetIP" takes
        // the first branch, with addRTPToPouName applied.
        if (variableDetail.startsWith("prj::")) {
        
            foundVar = getImVarFromNamespace(NameSpaceFormatter.addRTPToPouName(variableDetail));
            
        } else if (variableDetail.startsWith("multivar::")){
        
            // getProjectForMultiVar returns null when no project has the extracted name, and
            // toMultiVar then fails its Assert rather than returning null.
            IPasProject project = getProjectForMultiVar(variableDetail);
            foundVar = toMultiVar(project, variableDetail);
            
        } else if (variableDetail.contains("EthernetIP")){

            foundVar = getImVarFromNamespace(variableDetail);

        } else if (variableDetail.contains(".ProfinetIODev.")){

            foundVar = getImVarFromNamespace(variableDetail);
        }

        return foundVar;
    }

    /**
     * Interprets the name in GEN_NAMESPACE_NAME_NO_PROJ format against the active project. It
     * returns null when no link can be built from the name or when the resolved interface is not a
     * variable.
     */
    private static IMAbstractVariable getImVariableAPI(final String variableName) {

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

        final LinkResolverService service = LinkResolverService.getInstance();
        final Link link = service.getLinkFromDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ, variableName);

        if (link != null) {
            final IMInterface imInterface = service.resolve(pasProject, link).getInterface();
            return (imInterface instanceof IMAbstractVariable) ? (IMAbstractVariable) imInterface : null;
        }
        return null;
    }
    
    /**
     * Builds a one-element list holding a failed result, which the create methods return in place
     * of the results collected so far.
     */
    private static List<ValidationResult> variableNotFoundError(String variable){
        List<ValidationResult> result = new ArrayList<>();
        ValidationResult validationResult = new ValidationResult(false);
        validationResult.setErrorString(NLS.bind(Messages.PASAPI_CreateMappingVariableNotFound, variable));
        result.add(validationResult);
        return result;
    }

    /**
     * A "prj::" name is first resolved in the project whose name it contains. If that project
     * exists but resolves to something other than a variable, the whole string is tried again in
     * the active project. A null link from the named project, however, returns null at once.
     */
    public static IMAbstractVariable getImVarFromNamespace(final String nameSpaceString) {
        
        // The lazy group stops at the first dot and matches() needs the whole string, so
        // "prj::Alpha.Res.Var" gives "Alpha" while "prj::Alpha" with no dot does not match.
        Matcher m1 = Pattern.compile("prj::(.*?)\\..*").matcher(nameSpaceString);
        
        if(m1.matches()) {
            final String name = m1.group(1);
            
            IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(name);
    
            if (project != null) {
                final LinkResolverService service = LinkResolverService.getInstance();
                final Link link = service.getLinkFromDisplayableFormat(project, ILinkResolver.DisplayFormat.PASSERVER_TEST, nameSpaceString);
                if (link == null) {
                    return null;
                }
                final IMInterface imInterface = service.resolve(project, link).getInterface();
                if (imInterface instanceof IMAbstractVariable) {
                    return (IMAbstractVariable) imInterface;
                }
            }            
        }
        
        // Fall back to resolving in the active project
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        
        // The fallback passes the whole string, prefix included, in PASSERVER_TEST format to the
        // active project.
        Link link = LinkResolverService.getInstance().getLinkFromDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.PASSERVER_TEST, nameSpaceString);
        if(link == null) {
            return null;
        }
        LinkResult result = LinkResolverService.getInstance().resolve(pasProject, link);
        IMAbstractVariable abstractVariable = (IMAbstractVariable) result.getInterface();
        return abstractVariable;
    }

    /**
     * The "exec:" form must be checked first, because the general pattern would otherwise capture
     * "exec:Beta" from "multivar::exec:Beta.x" instead of "Beta". Both patterns need a dot after
     * the name; without one, the method returns null.
     */
    private static IPasProject getProjectForMultiVar(String variableDetail){

        Matcher m1 = null;

        if(variableDetail.startsWith("multivar::exec:")){
            m1 = Pattern.compile("multivar::exec:(.*?)\\..*").matcher(variableDetail);      
        } else {
            m1 = Pattern.compile("multivar::(.*?)\\..*").matcher(variableDetail);
        }
    
        if(m1.matches()) {
            final String name = m1.group(1);
            return PlatformLogicPlugin.getProjectManager().getProjectByName(name);
        }
        return null;
    }

    /**
     * Resolves the full multivar string in PASSERVER_TEST format inside the given project, not the
     * active one, and returns null when the result is not a variable.
     */
    private static IMAbstractVariable toMultiVar(final IPasProject project, final String var) {
        Assert.isNotNull(project);
        Assert.isNotNull(var);
        final LinkResolverService service = LinkResolverService.getInstance();

        final Link link = service.getLinkFromDisplayableFormat(project, ILinkResolver.DisplayFormat.PASSERVER_TEST, var);

        final IMInterface imInterface = service.resolve(project, link).getInterface();
        return (imInterface instanceof IMAbstractVariable) ? (IMAbstractVariable) imInterface : null;
    }
}
