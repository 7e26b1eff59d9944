/*
 * Finds, for a quick fix, the variable or type references in a POU's syntax tree that match either
 * a text position or a graphical node id. Each method looks up the project by name and the POU by
 * id, and picks an AST node: the code section, the variable section, or the SFC element. It then
 * applies a visitor to that node, GetNodeByPosition for line/column or GetIdableByNodeID for an
 * id, and reads the visitor's matches afterwards. The LD and SFC variants keep only references
 * that carry at least one error code QuickFixUtils accepts. Each method returns null when the
 * project or POU is not found or the visitor finds nothing.
 */
package com.dravera.pas.iec1131.logic.quickfix;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.GetIdableByNodeID;
import com.dravera.pas.hal.astvisitors.GetNodeByPosition;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class QuickFixNodeGetter {
	/**
	 * Set on the first getLogger call instead of at class load.
	 */
	private static Logger logger = null;
	
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(QuickFixNodeGetter.class);
		}
		return logger;
	}

	/**
	 * Find Markers for varRefs that are not declared
	 * 
	 */
	public static Map<String,PVariableReference> getUndeclaredVariableNameForAnnotation(String projectName, String pouId,  int astCharStart, int lineNumber) {
		
		
		POU pou = null;
		IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		if (project != null) {
			pou = ProjectNavigation.getPOUByID(project.getModel(), pouId);
		}

		if (pou != null) {
			PSection section = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION);
			
				
			// instanceof also rejects a null section, so a POU without a code section falls
			// through to null.
			if ((section instanceof ACodeSection)) {
				GetNodeByPosition nodeGetter = new GetNodeByPosition(
						lineNumber, astCharStart);
				section.apply(nodeGetter);				
			
				Map<String,PVariableReference> varRefs = nodeGetter.getMatchingVarRefs();			
				// An empty result is reported as null, the same as when nothing could be searched.
				if (varRefs != null && !varRefs.isEmpty()) {					
					return varRefs;
				}
			}
	
		}
		return null;
	}

	/**
	 * Find Markers for varRefs that are not declared
	 * 
	 */
	public static Map<String,PVariableReference> getUndeclaredVariableNameForAnnotationLD(String pouId,  String location, String projectName) {
		
		
		POU pou = null;
		IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		if (project != null) {
			pou = ProjectNavigation.getPOUByID(project.getModel(), pouId);
		
			if (pou != null) {
				PSection section = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION);
			
					
				// Only ladder-diagram bodies are searched; a POU with a textual body returns null.
				if ((section instanceof ACodeSection) && ((ACodeSection) section).getBody() instanceof ALDDiagramBody) {
				
					GetIdableByNodeID nodeFinder = new GetIdableByNodeID();
					
					// location is the graphical node id to match, not a text offset.
					nodeFinder.setIDToFind(location);
	
					section.apply(nodeFinder);		
					Map<String,PVariableReference> fixableRefs = new HashMap<String,PVariableReference>(); 
					Map<String,PVariableReference> varRefs = nodeFinder.getMatchingVarRefs();
					if (varRefs != null && !varRefs.isEmpty()) {
						for(String kref:varRefs.keySet()){
							PVariableReference ref = varRefs.get(kref);
							if(ref.getErrors()!= null){
								for(TextError err : ref.getErrors()){
									// A reference is kept if any one of its errors is fixable; a
									// second fixable error re-puts the same key and value, so each
									// reference appears once.
									if(QuickFixUtils.isQuickFixable(err.getErrorCode())){
										fixableRefs.put(kref, ref);
									}
								}
							}
						}
						// Returned even when empty, so the caller gets an empty map (matches
						// found, none fixable) rather than null (no matches).
						return fixableRefs;
					}
						
					
				}
		
			}
		}
		return null;
	}
	
	
	 /**
     * Find Markers for typeRefs that are not declared
     * 
     */
    public static Map<String,PTypeReference> getUndeclaredTypeNameForAnnotation(String pouId, int astCharStart, int lineNumber, String projectName) {     
       
        POU pou = null;
        IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
        if (project != null){
            pou = ProjectNavigation.getPOUByID(project.getModel(), pouId);
        }
        if (pou != null){
            // Type references live in the variable-declaration section, so that section is
            // searched instead of the code section.
            PSection section = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.VAR_SECTION);
            
            GetNodeByPosition nodeGetter = new GetNodeByPosition(lineNumber, astCharStart);
            section.apply(nodeGetter);
                       
            HashMap<String, PTypeReference> typeRefs = nodeGetter.getMatchingTypeRefs();
            if (typeRefs != null && !typeRefs.isEmpty()) {
                return typeRefs;
            }
        }
        return null;
    }
    
    /**
     * 
     * Find the PTypeRefs inside the lddiagrambody
     */
    
    public static Map<String,PTypeReference> getUndeclaredTypeNameForAnnotationLD(String pouId,  String location, String projectName) {       
		
    	POU pou = null;
    	IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
    	if(project != null){
    			pou = ProjectNavigation.getPOUByID(project.getModel(), pouId);
		
    	}
    	if (pou != null) {
			PSection section = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION);
						
			if ((section instanceof ACodeSection) && ((ACodeSection) section).getBody() instanceof ALDDiagramBody) {
				GetIdableByNodeID nodeFinder = new GetIdableByNodeID();
				nodeFinder.setIDToFind(location);

				section.apply(nodeFinder);			
				HashMap<String,PTypeReference> fixableRefs = new HashMap<String,PTypeReference>(); 
				// Same filtering as the variable variant: a type reference is kept when any of its
				// error codes is quick-fixable.
				HashMap<String,PTypeReference> typeRefs = nodeFinder.getMatchingTypeRef();
				if (typeRefs != null && !typeRefs.isEmpty()) {
					for(String kref:typeRefs.keySet()){
						PTypeReference ref = typeRefs.get(kref);
						for(TextError err : ref.getErrors()){
							if(QuickFixUtils.isQuickFixable(err.getErrorCode())){
								fixableRefs.put(kref, ref);
							}
						}
					}
					return fixableRefs;					
					
				}
					
				
			}
			// Reached when the code section is not a ladder-diagram body.
			return null;
	
    	}
    	return null;
	}
    
    /*Find the VarReference inside the PElem from a Sfcpou*/
    public static Map<String, PVariableReference> getUndeclaredVariableNameForAnnotationSFC(String pouId, String location, String projectName) {
    
    	POU pou = null;
    	IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
    	if(project != null){
    			pou = ProjectNavigation.getPOUByID(project.getModel(), pouId);
		
    	}
    	if (pou != null) {
    		
    		// SFC uses no editor section; the element is fetched by POU id from the project's AST
    		// controller and searched as a whole.
    		PElem section = AstControllerFactory.getInstance().getAstController(pou.getProject()).getElemById(pouId);
    		
			
			GetIdableByNodeID nodeFinder = new GetIdableByNodeID();
			nodeFinder.setIDToFind(location);
			section.apply(nodeFinder);			
			Map<String,PVariableReference> fixableRefs = new HashMap<String,PVariableReference>(); 
			Map<String,PVariableReference> varRefs = nodeFinder.getMatchingVarRefs();
			if (varRefs != null && !varRefs.isEmpty()) {
				for(String kref:varRefs.keySet()){
					PVariableReference ref = varRefs.get(kref);
					if(ref.getErrors()!= null){
						for(TextError err : ref.getErrors()){
							if(QuickFixUtils.isQuickFixable(err.getErrorCode())){
								fixableRefs.put(kref, ref);
							}
						}
					}
				}
				// As in the LD variant, an empty map here means matches existed but none was
				// fixable.
				return fixableRefs;
			}
				
			
		}
	
 	
    	return null;
    }
    
    
}
