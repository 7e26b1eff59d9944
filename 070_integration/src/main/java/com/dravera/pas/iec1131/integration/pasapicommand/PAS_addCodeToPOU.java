package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.text.IDocument;

/**
 * This command add code to a given Program object.
 */

public class PAS_addCodeToPOU extends BasePASAPICommand {
	@Override
	public String getCommandNamespace() {
	    return "pas.server.api.project.addCodeToPOU";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}
	
	/**
	 * This method will add the given code to the given pou.
	 * 
	 * @return a Map<String, Object> which specifies method status and a message.
	 */
	public Map<String, Object> startCommand() {
	    Activator.getLogger().debug("Start PAS_addCodeToPOU :: " + "startCommand () method.");
	    final Map<String, Object> methodResult = new HashMap<String, Object>();
	    // The error message is reset per run because insertText and addCode only ever set it, and
	    // addCode saves the document only while it is still empty.
	    _errorMsg = "";
		try {

			// Obtain parameters
		    String pouName = (String) getParamData().get("POUName");
		    String newCode = (String) getParamData().get("NewCode");
		    String insertionPoint = (String) getParamData().get("InsertionPoint");
			Object line = getParamData().get("Line");

			// EditPOUUtils reports why the name was rejected through its last error message, which
			// is passed back to the caller unchanged.
			if(!EditPOUUtils.isPouValid(pouName)){
	            methodResult.put("MethodResult", false);
	            methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
	            return methodResult;
			}

			// check mandatory params when "middle" value is provided
	        if (insertionPoint.equalsIgnoreCase("MIDDLE")) {
	        	if(line == null) {	        		
    	            _errorMsg = "The 'line' parameter is mandatory but missing";
    	            methodResult.put("MethodResult", false);
    	            methodResult.put("MethodMessage", _errorMsg);
    	            return methodResult;
	        	}
	        	// check parameters are of right type
	        	if(!(getParamData().get("Line") instanceof String) && !(getParamData().get("Line") instanceof Integer)) { 	        		
    	            _errorMsg = "The 'line' parameter is not correctly formed";
    	            methodResult.put("MethodResult", false);
    	            methodResult.put("MethodMessage", _errorMsg);
    	            return methodResult;
	        	}
	        }

			boolean result = addCodeToPOU(pouName, newCode, insertionPoint, line);
            methodResult.put("MethodResult", result);
            methodResult.put("MethodMessage", _errorMsg);
            Activator.getLogger().debug("End PAS_addCodeToPOU :: " + "startCommand () method.");
            return methodResult;
		} catch (RuntimeException e) {
            ExceptionLogger.logException(e);
			e.printStackTrace();
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", e.getMessage());
            return methodResult;
		}
	}

	/**
	 * This method will add the given code to the given pou.
	 *
	 * @param pouName - name of the given pou to which the code is added.
	 * @param newCode - code to be added
	 * @param insertionPoint - point in POU where code will be added
	 * @return boolean - true if the code has been added successfully, otherwise false.
	 */
	private boolean addCodeToPOU(String pouName, String newCode, String insertionPoint, Object line) {
		boolean result = false;
		try {
		    // Get the POU
		    Program pou = ProjectNavigation.getPOUByName(pouName);

		    // The count is taken before the edit so that validatePOU can demand exactly one more
		    // occurrence afterwards.
		    int occurrences = getNumberOfOccurrences(pou, newCode);

		    // Add the code
		    result = addCode(pou, newCode, insertionPoint, line);

		    // Update the POU
		    if (result == true) {
		        // Validate
		        result = validatePOU(pou, newCode, occurrences);
		    }
		} catch (Exception e) {
	        ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "PAS_addCodeToPOU :: add error";
			Activator.getLogger().debug(_errorMsg);
			result = false;
		}
	    return result;
	}
	
    private void insertText(String source, IDocument doc, String newCode, String insertionPoint) {
        // Only the first match is used; the new code goes on its own line directly before it, with
        // an EOL on each side.
        int pos = source.indexOf(insertionPoint);
        if (pos != -1) {
            StringBuffer text = new StringBuffer();
            text.append(source.substring(0, pos));
            text.append(ICommonKeywords.EOL);
            text.append(newCode);
            text.append(ICommonKeywords.EOL);
            text.append(source.substring(pos));

            doc.set(text.toString());
        } else {
            _errorMsg = "There was an error finding the insertion point";
        }
    }
    
    /**
     * Adds the code to the POU.
     * 
     * @param pou POU to which the code will be added
     * @param newCode code to add
     * @param insertionPoint point in code to add the new code
     * @return true if successful
     */
    protected boolean addCode(Program pou, String newCode, String insertionPoint, Object line) {

        try {
            IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
            String source = doc.get();

            if (insertionPoint.equalsIgnoreCase("START")) {
                StringBuffer text = new StringBuffer();
                text.append(newCode);
                text.append(ICommonKeywords.EOL);
                text.append(source);

                doc.set(text.toString());

            } else if (insertionPoint.equalsIgnoreCase("END")) {
                // For the END case the anchor is "END_" plus the POU type literal, so the code
                // goes before the first such keyword in the code section.
                String pouType = pou.getType().getLiteral();

                insertText(source, doc, newCode, "END_" + pouType);

            } else if (insertionPoint.equalsIgnoreCase("MIDDLE")) {
                if (line instanceof String) {
                    String lineToFind = (String) line;

                    insertText(source, doc, newCode, lineToFind);

                } else if (line instanceof Integer) {
                    // Add a newline at the end of the new code snippet
                    int lineNo = (Integer) line;
                    // An EOL is appended so the inserted text ends its own line and the original
                    // line moves down, unchanged.
                    newCode = newCode + ICommonKeywords.EOL;

                    // Get the line offset
                    int lineOffset = doc.getLineOffset(lineNo - 1);

                    // Add the code
                    doc.replace(lineOffset, 0, newCode);
                }
            }

            // Save the code
            if (_errorMsg.isEmpty()) {
                SourceFileUtils.writeToFile(pou, EditorSections.CODE_SECTION, doc.get());

                // Update the AST
                List<POU> pous = new ArrayList<POU>();
                pous.add(pou);
                // The AST is refreshed for this POU alone, with an empty second list.
                SyncManager.getInstance().updateAndSyncWithAST(pou.getProject(), pous, new ArrayList<>());
            }
            
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
            _errorMsg = "There was an error updating the document";
            return false;
        }

        return true;
    }

    /**
     * Counts non-overlapping matches: each search resumes after the end of the previous match, so
     * "aa" in "aaaa" counts 2, not 3. Empty code or a missing document gives 0.
     */
    private int getNumberOfOccurrences(POU pou, String newCode) {
        int occurrences = 0;

        // Check how many times the code exists before the add
        IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
        if (doc != null && !newCode.isEmpty()) {
            String source = doc.get();
            int fromIndex = 0;
            while (fromIndex != -1) {
                fromIndex = source.indexOf(newCode, fromIndex);
                if (fromIndex != -1) {
                    fromIndex += newCode.length();
                    occurrences ++;
                }
            }
        }

        return occurrences;
    }

    /**
     * Validate the addition of code to the POU.
     * @param pou POU to which the code was added
     * @return true if the new code appears exactly once more than before
     */
    private boolean validatePOU(POU pou, String newCode, int occurrences) {
        // Check the new code snippet appears one more time
        int newOccurrences = getNumberOfOccurrences(pou, newCode);

        // If the snippet also forms a new match with neighbouring text, or overlaps its own
        // copies, the count can change by other than one and the add is reported as failed even
        // though it was saved.
        if (newOccurrences == (occurrences + 1)) {
            return true;
        } else {
            return false;
        }
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
	    return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
	    return null;
	}

    private String _errorMsg = "";
}
