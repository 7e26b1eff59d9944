package com.dravera.pas.tracing.control.configurations;

import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.model.StorageOptionType;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TRStopCondition;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.List;

import org.json.JSONException;

/**
 * Computes an MD5 checksum over the configuration of a Trace Rule.
 * 
 */
public class TRGetCRC {
	final static String BACK_SLASH = "\\";
	/**
	 * The Pas Project. for the trController
	 */
	private IPasProject _pasProject;
	
	private String _deviceName;
	
	private String _resourceName;
	
	/**
	 * Set the field values for the Trace Rule CRC
	 *  
	 * @param pasProject pas project to which Trace Rule belongs to. Used by Trace Rule Controller
	 * @param deviceName name of the Device containing the Task that Trace rule belongs to
	 * @param resourceName Resource Prefix.
	 */
	public TRGetCRC(IPasProject pasProject, String deviceName, String resourceName) {
		_pasProject = pasProject;
		_deviceName = deviceName;
		_resourceName = resourceName;
	}

	/**
	 * Computes the checksum of a Trace Rule.
	 * 
	 * @param traceRule The Trace Rule to compute the checksum for
	 * @return Hex string of the MD5 checksum
	 */
	public String tracingRuleToCRC(TraceRule traceRule) throws Exception {
		// Values are concatenated without separators, so e.g. names "ab"+"c" and "a"+"bc" give the
		// same input and the same checksum.
		TRController trController = TRModelPlugin.getDefault().getTRController(_pasProject);
		StringBuilder strBuilder = new StringBuilder();
			String strTraceRuleName = traceRule.getName();			
			appendTRData(strBuilder, strTraceRuleName);
			appendTRData(strBuilder, _deviceName);
			appendTRData(strBuilder, _resourceName);
			
			appendTRData(strBuilder, trController.getTaskName(traceRule));
			
			// The activation flag is not part of the checksum, so toggling it leaves the checksum
			// unchanged.
			appendTRData(strBuilder, Integer.toString(traceRule.getPreTracingTime()));
			appendTRData(strBuilder, Integer.toString(traceRule.getPostTracingTime()));
			appendTRData(strBuilder, Integer.toString(traceRule.getRecordingInterval()));
			StorageOptionType storageOptiontype = traceRule.getStorageOption();
			appendTRData(strBuilder, storageOptiontype.getLiteral());
			appendTRData(strBuilder, Integer.toString(traceRule.getReservedAmount()));
			
			TRCondition trStartCondition = traceRule.getStartCondition();
			TRStopCondition trStopCondition = (TRStopCondition) traceRule.getStopCondition();
			// The stop condition is hashed the same way the writer exports it, so the checksum
			// matches the written configuration.
			addConditionStr(strBuilder, trStartCondition, false);
			//  If StopCondition = StartCondition, then StopCondition = !StartCondition!
			Boolean notOfStartCondition = trStopCondition.getNotOfStartCondition();
			addConditionStr(strBuilder, notOfStartCondition ? trStartCondition : trStopCondition, notOfStartCondition);
			
			List<TRVariable> varData = traceRule.getTrVariables();
			for (TRVariable trVariable : varData) {
				String varFQVN = LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.USER_PRG, trVariable.getVarLink());
				appendTRData(strBuilder, varFQVN);
				String varType = trVariable.getVarLink().getType();
				appendTRData(strBuilder, varType);
			}
		String traceRuleCRC = MD5Calculator.toHexString(MD5Calculator.calculateMD5(strBuilder.toString()));
		return traceRuleCRC;
	}

	/**
	 * Appends a trace condition to the checksum data
	 * 
	 * @param strBuilder Builder collecting the checksum data
	 * @param trCondition Trace condition to be added
	 * @param negateCondition Whether the condition is used negated
	 * @throws JSONException Declared for callers handling JSON errors
	 */
	private void addConditionStr(StringBuilder strBuilder, TRCondition trCondition, boolean negateCondition) throws JSONException {
		TRComparison trComparison = trCondition.getFirstTRComparison();
		ComparisonToJsonPojo conditionProxy = new ComparisonToJsonPojo(_pasProject, trComparison);
		appendComparisonTRData(strBuilder, conditionProxy, trComparison);
		
		// The condition's own NOT flag is hashed combined with the negateCondition argument, so a
		// mirrored stop condition hashes as the negated start condition.
		appendTRData(strBuilder, Boolean.toString(trCondition.getNotCondition() != negateCondition));
	}
	
	private void appendComparisonTRData(StringBuilder strBuilder, ComparisonToJsonPojo conditionProxy, TRComparison trComparison) {
		appendTRData(strBuilder, conditionProxy.getCompLeftOperand());
		appendTRData(strBuilder, conditionProxy.getCompLeftOperandType());

		// The operator is appended directly, so a null operator adds the text "null" instead of
		// being skipped.
		strBuilder.append(conditionProxy.getCompOperator());
		
		appendTRData(strBuilder, conditionProxy.getCompRightOperand());
	}

	/**
	 * Null values are skipped and surrounding whitespace is trimmed, so both leave the checksum
	 * unaffected.
	 */
	private void appendTRData(StringBuilder stringBuilder, String value) {
		if (value != null) {
			stringBuilder.append(value.trim());
		}
	}
}
