package com.dravera.pas.tracing.control.configurations;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.TRConstants;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.model.StorageOptionType;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRStopCondition;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Extracts Trace Rule configuration into JSON.
 * 
 */
public class TRConfigurationWriter {
	final static String BACK_SLASH = "\\";
	
	/**
	 * The Pas Project the trace rule is within.
	 */
	private IPasProject _pasProject;
	
	
	protected String _deviceName;
	protected String _resourcePrefix;
	
	/**
	 * Set the Project to extract the trace rules from.
	 *  
	 * @param pasProject The Project from which the trace rules should be extracted from.
	 */
	public TRConfigurationWriter(IPasProject pasProject) {
		_pasProject = pasProject;		
	}

	/**
	 * Populates the Trace Rules in JSON and writes them to TraceConfiguration.json in the given directory.
	 * 
	 * @param traceRules List of Trace Rules to export
	 * @param strDirPath Directory the JSON file is written to
	 * @return JSON String containing the Trace Rules
	 */
	public String tracingRulesToJson(List<TraceRule> traceRules, String strDirPath) throws Exception {
		TRController trController = new TRController(_pasProject);
		JSONStringer params = new JSONStringer();
		// Device and resource are read only from the first rule and reused for all rules; an empty
		// list throws here.
		setDeviceResourceData(trController, _pasProject, traceRules.get(0)); // Device and Resource are taken from the first Trace Rule.
		params.object().key("Tracing Rules").array();
		for (TraceRule traceRule : traceRules) {
			String strTraceRuleName = traceRule.getName();
			String taskName = trController.getTaskName(traceRule);
			if (taskName == null) {
				// Exporting fails as a whole when any rule has no task.
				throw new Exception("Error determining Task for Trace Rule : " + strTraceRuleName);
			}
			// The checksum uses the same device and resource prefix as the Location written below,
			// so both describe the same placement.
			String hexCRC = new TRGetCRC(_pasProject, _deviceName, _resourcePrefix).tracingRuleToCRC(traceRule);
			params.object();
			
			TRCondition trStartCondition = traceRule.getStartCondition();
			TRStopCondition trStopCondition = (TRStopCondition) traceRule.getStopCondition();
			Integer preTracingTime = traceRule.getPreTracingTime();
			Integer postTracingTime = traceRule.getPostTracingTime();
			Integer recordingInterval = traceRule.getRecordingInterval();
			boolean bIsActivated = traceRule.isActivated();
			StorageOptionType storageOptiontype = traceRule.getStorageOption();
			Integer reservedAmount = traceRule.getReservedAmount();
			List<TRVariable> varData = traceRule.getTrVariables();
			
			params.key("RuleName").value(strTraceRuleName)
				  .key("CRC").value(hexCRC).key("Location").object()
				  .key("Device").value(_deviceName)
				  .key("Resource").value(_resourcePrefix)
				  .key("Task").value(taskName)
				  .endObject();
			params.key("PretracingTimeInCycles").value(preTracingTime)
				  .key("PosttracingTimeInCycles").value(postTracingTime)
				  .key("RecordIntervalInCycles").value(recordingInterval)
				  .key("Activated").value(bIsActivated)
				  .key("StorageOptionType").value(storageOptiontype)
				  .key("ReservedAmount").value(reservedAmount);
			addConditionToJSONOutput(params, "StartCondition", trStartCondition, false);
			//  If StopCondition = StartCondition, then StopCondition = !StartCondition
			Boolean notOfStartCondition = trStopCondition.getNotOfStartCondition();
			addConditionToJSONOutput(params, "StopCondition", notOfStartCondition ? trStartCondition : trStopCondition, notOfStartCondition);
			
			params.key("TracingVariables").array();
			for (TRVariable trVariable : varData) {
				params.object();
				params.key("FQVN").value(LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.USER_PRG, trVariable.getVarLink()))
					  .key("TYPE").value(trVariable.getVarLink().getType())
					  .endObject();
			}
			params.endArray();
			
			params.endObject();
		}
		params.endArray();
		params.endObject();
		
		// The file name is fixed, so an existing TraceConfiguration.json in the directory is
		// overwritten.
		String strFilePath = strDirPath + File.separator + "TraceConfiguration.json";
		Files.write(Paths.get(strFilePath), params.toString().getBytes(StandardCharsets.UTF_8));
		return params.toString();
	}

	/**
	 * Adds a trace condition to the JSON object
	 * 
	 * @param params JSON object to add the condition to
	 * @param condition Condition name
	 * @param trCondition Trace condition to be added
	 * @param negateCondition True if the boolean right operand is to be inverted
	 * @throws JSONException Throws JSONException if there is an issue writing the 'key' or 'value' to the JSON object
	 */
	private void addConditionToJSONOutput(JSONStringer params, String condition, TRCondition trCondition, boolean negateCondition) throws JSONException {
		// Only the first comparison of a condition is written.
		TRComparison trComparison = trCondition.getFirstTRComparison();
		ComparisonToJsonPojo conditionProxy = new ComparisonToJsonPojo(_pasProject, trComparison);
		params.key(condition)
			 .object()
			 .key("FirstComparison").object()// Firstcomparison
			   .key("LeftOperand").object()
			     .key("FQVN").value(conditionProxy.getCompLeftOperand()).key("TYPE").value(conditionProxy.getCompLeftOperandType()).endObject()
			     .key("RightOperand").object();
				 		// The right operand is always written as BOOL,
				 		// its value is either 'TRUE' or 'FALSE'
						String boolVal = conditionProxy.getCompRightOperand();
						params.key("TYPE").value("BOOL"); 
						// if negate, change value! As we know it can only be TRUE or FALSE!
						if(negateCondition) {
							// Any value other than "TRUE" becomes "TRUE" when negated.
							boolVal = boolVal.equals("TRUE")?"FALSE":"TRUE";
						}
					    params.key("FQVN").value(boolVal.toString());
					    params.endObject()
						 .key("Operator").value(conditionProxy.getCompOperator())
						 .endObject();
		params.endObject();
	}
	
	/**
	 * Sets the Device And Resource for where the task with the specified Trace Rule is located in the model.
	 * 
	 * @param trController Trace Controller
	 * @param pasProject Target Project the Trace Rule is in.
	 * @param traceRule The Trace Rule to get the task from.
	 */
	private void setDeviceResourceData(TRController trController, IPasProject pasProject, TraceRule traceRule) {
		Task targetTask = trController.getTaskForRule(traceRule, pasProject);
		// If no device can be found the fields stay null and are written as null values.
		if (targetTask == null 
				|| targetTask.getDevice() == null
				|| targetTask.getDevice().getName() == null) {
			// No valid Task to get the Device information from.
			return;
		}
		_deviceName = targetTask.getDevice().getName();
		// The resource prefix depends only on whether the resource is an FS resource.
		_resourcePrefix = targetTask.getResource().isFS() ? TRConstants.FS_RESOURCE_PREFIX : TRConstants.ST_RESOURCE_PREFIX;
	}
}
