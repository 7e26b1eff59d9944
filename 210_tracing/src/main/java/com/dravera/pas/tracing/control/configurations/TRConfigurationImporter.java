package com.dravera.pas.tracing.control.configurations;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.control.TRConstants;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.control.errorhandling.TRControlResult;
import com.dravera.pas.tracing.control.errorhandling.TRErrorCode;
import com.dravera.pas.tracing.control.errorhandling.TRErrorDetail;
import com.dravera.pas.tracing.model.CompareOperator;
import com.dravera.pas.tracing.model.ComplexCompareOp;
import com.dravera.pas.tracing.model.StorageOptionType;
import com.dravera.pas.tracing.model.TraceRule;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiPredicate;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Populates Trace Rules in the model from an import.
 * 
 */
public class TRConfigurationImporter {
	/**
	 * The Project to import the trace rules into
	 */
	private IPasProject _pasProject;

	/**
	 * TRConfigurationImporter CTOR
	 * @param pasProject
	 */
	public TRConfigurationImporter(IPasProject pasProject) {
		_pasProject = pasProject;
	}

	/**
	 * Imports the Trace Rules from the location specified.
	 * If only selected trace rules are to be imported pass the trace rules needed in list
	 * 
	 * @param importLocation The location of the import files.
	 * @param trController Trace Controller instance
	 * @param traceRulesToImport This is the list of trace rules that must be imported. If null is passed then all trace rules are imported.
	 * @return List
	 */
	public List<TRControlResult> importTraceConfiguration(String importLocation,
			TRController trController,
			List<String> traceRulesToImport) {
		File importSrcFolder = new File(importLocation);
		List<TRControlResult> importResults = new ArrayList<>();
		/**
		 * Predicate to check if selected trace rule should be imported 
		 */
		final BiPredicate<List<String>, String> importTracePred = ( a, t ) -> a.stream().anyMatch( e -> e.equalsIgnoreCase( t ) );

		
		if (importSrcFolder.isDirectory()) {
			final String FILE_TYPE = "json";
			for (final File fi : importSrcFolder.listFiles()) {
				String filename = fi.getName();
				// The extension is the text after the last dot, e.g. "rules.backup.JSON" gives
				// "JSON"; names without a dot yield an empty Optional and are skipped.
				Optional<String> ext =  Optional.ofNullable(filename).filter(e -> e.contains(".")).map(g -> g.substring(filename.lastIndexOf(".") +1));
				if ( ext.isPresent() && ext.get().equalsIgnoreCase(FILE_TYPE)) { // Only care about files of type FILE_TYPE 
				
				try {
					String input = new String(Files.readAllBytes(fi.toPath()));
					JSONTokener tokener = new JSONTokener(input);
					JSONObject object = new JSONObject(tokener);
					JSONArray ruleElements = object.getJSONArray("Tracing Rules");

					for (int i = 0; i < ruleElements.length(); i++) {
						JSONObject element = ruleElements.getJSONObject(i);
						String ruleName = element.getString("RuleName");
						String newName = ruleName;
						
						// A null selection list imports every rule; otherwise rule names are
						// matched ignoring case.
						if ( null==traceRulesToImport || importTracePred.test( traceRulesToImport, ruleName) ) {
							if (null!=traceRulesToImport) {
								// Each matched name is removed so that the names left over at the
								// end are reported as not found; a rule appearing twice in the
								// files is only imported once.
								traceRulesToImport.remove(traceRulesToImport.stream().filter(e -> e.equalsIgnoreCase(ruleName)).findFirst().get());
							}
							JSONArray variables = element.getJSONArray("TracingVariables");
	
							// check if the project matches the project in the config!
							JSONObject firstVar = (JSONObject) variables.get(0);
							Matcher matcher = TRConstants.PATH_FROM_USER_PRG_NAMESPACE.matcher(firstVar.getString("FQVN"));
							if (matcher.matches()) {
								String projectNameForTrace = matcher.group(2);
								// A mismatching project stops the whole file, not just this rule,
								// because the later rules are assumed to come from the same
								// project.
								if (projectNameForTrace == null || !projectNameForTrace.equalsIgnoreCase(_pasProject.getModel().getName())) {
									// project doesn't match!
									final TRErrorDetail errorDetail = TRErrorDetail.newPopulated(TRErrorCode.ERROR_IMPORTING_TRACE_RULE_WRONG_PROJECT,
											new String[] { projectNameForTrace, ruleName });
									importResults.add(new TRControlResult(errorDetail, null));
									break; // stop importing the rules of this file, as the project does not match
								}
							}
							// end project matches
							
							ArrayList<Link> varList = new ArrayList<>();
							TRControlResult trResult;
							for (int j = 0; j < variables.length(); j++) {
								JSONObject varObj = (JSONObject) variables.get(j);
								// Variables that cannot be resolved in this project are dropped
								// silently rather than failing the import.
								Link varInProject = trController.fqvnTo1131Path(_pasProject, (String) varObj.get("FQVN"), false);
								if (varInProject != null) {
									varList.add(varInProject);
								}
							}
							
							// The rule may be stored under a different name if one already exists,
							// so all later controller calls use newName.
							newName = trController.generateTraceNameIfClash(ruleName);
							
							trResult = trController.createTraceRule(newName);
							
							if(trResult.hasError()) {
								importResults.add(trResult);
								// A failure leaves the rule created so far in the model and skips
								// the remaining rules of this file.
								break;
							}
							
							// The numeric fields are read as strings and parsed; a missing or
							// non-numeric value throws and is reported as a file error.
							int preTracingTime = Integer.parseInt(element.get("PretracingTimeInCycles").toString());
							int postTracingTime = Integer.parseInt(element.get("PosttracingTimeInCycles").toString());
							int recordingInterval = Integer.parseInt(element.get("RecordIntervalInCycles").toString());
							boolean isActivated = Boolean.parseBoolean(element.get("Activated").toString());
							int reservedAmount = Integer.parseInt(element.get("ReservedAmount").toString());
							StorageOptionType storageOptionType = StorageOptionType.get(element.getString("StorageOptionType"));
							trResult = trController.setSimpleTRFields(newName, preTracingTime, postTracingTime, recordingInterval, isActivated, reservedAmount, storageOptionType, null);
							if(trResult.hasError()) {
								importResults.add(trResult);
								break;
							}
							
							trResult = trController.addTraceVariables(varList, newName);
							if(trResult.hasError()) {
								importResults.add(trResult);
								break;
							}
							
							JSONObject startCondition = element.getJSONObject("StartCondition");
							boolean notCondition = startCondition.optBoolean("NotCondition");
							JSONObject firstComparison = startCondition.getJSONObject("FirstComparison");
							ComparisonFromJsonPojo firstCompData = new ComparisonFromJsonPojo(trController, firstComparison);
							JSONObject secondComparison = startCondition.optJSONObject("SecondComparison");
							ComplexCompareOp complexOperator = readInComplexOperater(startCondition);
							// A missing second comparison gives a pojo with all fields null, which
							// is passed on as an absent comparison.
							ComparisonFromJsonPojo secondCompData = new ComparisonFromJsonPojo(trController, secondComparison);
							
							Optional<TraceRule> traceRule = trController.getTraceRuleByName(newName);
							trResult = trController.setStartTrCondition(traceRule.get(), notCondition, complexOperator,
									firstCompData.getCompLeftOperand(),
									firstCompData.getRightIsVar(),
									firstCompData.getCompRightOperand(), firstCompData.getCompOperator(),
									secondCompData.getCompLeftOperand(), 
									secondCompData.getRightIsVar(),
									secondCompData.getCompRightOperand(), secondCompData.getCompOperator());
							if(trResult.hasError()) {
								importResults.add(trResult);
								break;
							}
							
							JSONObject stopCondition = element.getJSONObject("StopCondition");
							// if there is an "NotCondition" get it!
							notCondition = stopCondition.optBoolean("NotCondition");
	
							complexOperator = readInComplexOperater(stopCondition);
							
							firstComparison = stopCondition.getJSONObject("FirstComparison");
							firstCompData = new ComparisonFromJsonPojo(trController, firstComparison);
							
							secondComparison = stopCondition.optJSONObject("SecondComparison");
							secondCompData = new ComparisonFromJsonPojo(trController, secondComparison);
							
							trResult = trController.setStopTrCondition(traceRule.get(),
									notCondition, complexOperator, firstCompData.getCompLeftOperand(), firstCompData.getRightIsVar(),
									firstCompData.getCompRightOperand(), firstCompData.getCompOperator(),
									secondCompData.getCompLeftOperand(), secondCompData.getRightIsVar(),
									secondCompData.getCompRightOperand(), secondCompData.getCompOperator());
							if(trResult.hasError()) {
								importResults.add(trResult);
								break;
							}
							// init not the start condition
							trController.setNotOfStartCondition( trController.getStopCondition(traceRule.get()), false );
							
							// Reference comparison works because newName is the same object as
							// ruleName unless a new name was generated.
							if(ruleName == newName) {
								final TRErrorDetail errorDetail = TRErrorDetail.newPopulated(TRErrorCode.IMPORT_TRACE_RULE_OK,
																	new String[] { ruleName });
								importResults.add(new TRControlResult(errorDetail, null));
							}
							else {
								final TRErrorDetail errorDetail = TRErrorDetail.newPopulated(TRErrorCode.IMPORT_TRACE_RULE_NAME_CLASH_OK,
																	new String[] { ruleName, newName });
								importResults.add(new TRControlResult(errorDetail, null));
							}
						}
					}
				} catch (Exception e) {
					// Any parse or model error aborts only the current file; the other files are
					// still processed.
					ExceptionLogger.logException(e);
					final TRErrorDetail errorDetail = TRErrorDetail.newPopulated(TRErrorCode.ERROR_IMPORTING_TRACE_RULE,
							new String[] { filename });
					importResults.add(new TRControlResult(errorDetail, null));
				} 
			}
		}
			
			// Selected names left in the list were not found in any file and each gets its own
			// error result.
			if(null!=traceRulesToImport) {
				// some selected tracing rules where not found. So log the error
				for (String traceRule : traceRulesToImport) {
					final TRErrorDetail errorDetail = TRErrorDetail.newPopulated(TRErrorCode.ERROR_IMPORTING_TRACE_RULE_NOT_FOUND,
							new String[] { traceRule });
					importResults.add(new TRControlResult(errorDetail, null));					
				}
				return importResults;
			}
			
			
		} else {
			final TRErrorDetail errorDetail = TRErrorDetail.newPopulated(TRErrorCode.ERROR_IMPORTING_TRACE_RULE,
					new String[] { importSrcFolder.getPath() });
			importResults.add(new TRControlResult(errorDetail, null));
			return importResults;
		}

		return importResults;
	}

	/**
	 * Read in the complex compare operator of a condition.
	 * @param condition 
	 * @return The complex operator used to join compare operators.
	 */
	private ComplexCompareOp readInComplexOperater(JSONObject condition) {
		// optString returns an empty string when the key is absent, which maps to NONE.
		String complexOp = condition.optString("ComplexOperator"); // in case no operator is stored we return the default option
		ComplexCompareOp complexOperator;
		if(complexOp != null && !complexOp.isEmpty()) {
			complexOperator = ComplexCompareOp.get(complexOp);
		}
		else {
			complexOperator = ComplexCompareOp.NONE;
		}
		return complexOperator;
	}


	/**
	 * Class that helps to format a comparison back from the the JSON data
	 *  
	 *
	 */
	private class ComparisonFromJsonPojo {
		/**
		 * The 1131 path of the left operand of the comparison condition.
		 */
		private Link _comparisonLeftOp;
		/**
		 * Never set to true by the constructor, so imported right operands are always passed on as
		 * values.
		 */
		boolean _rightIsVar = false;
		/**
		 * The string of the right operand of the comparison condition.
		 */
		private String _comparisonRightOpString;

		/**
		 * The comparison operator of the comparison condition.
		 */
		private CompareOperator _comparisonOperator;

		/**
		 * CTOR
		 * 
		 * @param trController Reference to the Trace Controller
		 * @param comparison   The JSON comparison to read, may be null
		 */
		public ComparisonFromJsonPojo(TRController trController, JSONObject comparison) throws JSONException {
			// With a null comparison every field stays null.
			if (comparison != null) {
				JSONObject leftOperandObj = comparison.getJSONObject("LeftOperand");
				_comparisonLeftOp =  trController.fqvnTo1131Path(_pasProject, leftOperandObj.getString("FQVN"), false);

				JSONObject rightOperandObj = comparison.getJSONObject("RightOperand");
				_comparisonRightOpString =  rightOperandObj.getString("FQVN");
				
				_comparisonOperator =  CompareOperator.get(comparison.getString("Operator"));
			}
		}

		/**
		 * Returns true if the right operand is a variable; false otherwise.
		 * 
		 * @return True if the right operand is a variable; false otherwise.
		 */
		public boolean getRightIsVar(){
			return _rightIsVar;
		}

		/**
		 * Returns the comparison operator.
		 * 
		 * @return The comparison operator of the comparison
		 */
		public CompareOperator getCompOperator() {
			return _comparisonOperator;
		}

		/**
		 * Returns the right operand of the comparison condition.
		 * 
		 * @return The right operand of the comparison condition.
		 */
		public String getCompRightOperand() {
			return _comparisonRightOpString;
		}

		/**
		 * Returns the left operand of the comparison condition.
		 * 
		 * @return The left operand of the comparison condition.
		 */
		public Link getCompLeftOperand() {
			return _comparisonLeftOp;
		}
	}
}
