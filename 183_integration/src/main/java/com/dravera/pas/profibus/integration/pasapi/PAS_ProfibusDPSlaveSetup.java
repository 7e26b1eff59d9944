/*
 * Applies a cycle time and a byte order to a Profibus configuration from the "endiannessTypeName"
 * and "cycleTimeValue" parameters. doProfibus checks the endianness name first, then checks the
 * cycle time through isValidCycleTime. Only after both pass does it write the values in one
 * RecordingCommand on the editing domain's command stack. Any failed check returns a negative
 * result and leaves the model unchanged, and the accepted values sit in fields so the anonymous
 * command can read them.
 */
package com.dravera.pas.profibus.integration.pasapi;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.profibus.integration.Activator;
import com.dravera.pas.profibus.logic.validation.ProfibusBatchValidation;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Map;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Specific API for setup the Cycle Time and the Endian in the configuration.
 * 
 */

public class PAS_ProfibusDPSlaveSetup extends AbstractBaseProfibusAPI {

	/** The command name space. */
	private String _command;

	/**
	 * Keyword for automatic cycle time calculation; it is matched ignoring case, so "auto" and
	 * "AUTO" also qualify.
	 */
	private final String defaultCycleTimeValue = "Auto";
	private final String defaultEndianessTypeName = "Little Endian";
	
	private final String ENDIANESS_TYPE_NAME = "endiannessTypeName";
	private final String CYCLE_TIME_VALUE = "cycleTimeValue";
	
	// keywords from the API
	private final String LITTLE = "Little Endian";
	private final String BIG = "Big Endian";
		
	private String cycleTimeValue;
	/**
	 * True means byte swap (Big Endian) and false means Little Endian; it is set on each accepted
	 * call before the command reads it.
	 */
	private boolean endiannessType;
	
	/**
	 * Constructor
	 */
	public PAS_ProfibusDPSlaveSetup(String command, MessageAdapter adapter, IsFeatureSupportedStrategy validation) {
		super(validation, adapter);
		_command = command;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getCommandNamespace() {
		return _command;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Map<String, Object> doProfibus(ISSPDevice device, ProfibusConfiguration profibusConfiguration) {
		
		Activator.getLogger().debug("Start PAS_ProfibusDPSlaveSetup :: startCommand() method.");
		String endiannessTypeName = defaultEndianessTypeName;
		cycleTimeValue = defaultCycleTimeValue;
		
		/* check endianness parameter */
		if(getParamData().get(ENDIANESS_TYPE_NAME) != null) {
			endiannessTypeName = (String) getParamData().get(ENDIANESS_TYPE_NAME);
			// Names are compared exactly, case included, so "big endian" is rejected.
			if(endiannessTypeName.equals(LITTLE)) {
				endiannessType = false;
			}
			else {
				if(endiannessTypeName.equals(BIG)) {
					endiannessType = true;
				} 
				else {
					return createNegativeResult(_adapter.getNonValidEndianessError());
				}
			}
			
			/* check cycle time parameter */
			if(getParamData().get(CYCLE_TIME_VALUE) != null) {
				// Without this parameter the cycle time stays "Auto".
				cycleTimeValue = (String) getParamData().get(CYCLE_TIME_VALUE);
			}
			
			// Validating here guarantees that the parseInt inside the command cannot fail, because
			// only "Auto" or an accepted integer reaches it.
			Map<String, Object> validationResult = isValidCycleTime(cycleTimeValue, profibusConfiguration);
			if(!(boolean) validationResult.get("MethodResult")) {
				return createNegativeResult((String)validationResult.get("MethodMessage"));
			}
		
			/* setup configuration */
			final ProfibusConfiguration profibusConfig = profibusConfiguration;
			TransactionalEditingDomain ted = getTransactionalEditingDomain(profibusConfiguration);
			RecordingCommand command = new RecordingCommand(ted) {
				@Override
				protected void doExecute() {
					if(defaultCycleTimeValue.equalsIgnoreCase(cycleTimeValue)) {
						profibusConfig.setAutoCalcCycleTimeEnabled(true);
					} else {
						// For example, "250" becomes 250, turns automatic calculation off and is
						// stored as the configured cycle time.
						int cycleTime = Integer.parseInt(cycleTimeValue);
						profibusConfig.setAutoCalcCycleTimeEnabled(false);
						profibusConfig.setConfigCycleTime(cycleTime);
					}
					profibusConfig.setByteSwap(endiannessType);
				}
			};
			ted.getCommandStack().execute(command);
		} 
		else {
			// The endianness parameter is mandatory; without it neither value is written.
			return createNegativeResult(_adapter.getNonValidEndianessError());
		}
		
		return createPositiveResult("");
	}
	
	/**
	 * Accepts "Auto" in any case and otherwise requires an integer that ProfibusBatchValidation
	 * accepts for this configuration. Null, non-numeric and out-of-range values all give the same
	 * error, which names the configuration's minimum and maximum cycle time.
	 */
	private Map<String, Object> isValidCycleTime(String cycleTime, ProfibusConfiguration profibusConfiguration) {
		if(cycleTime == null) {
			return createNegativeResult(_adapter.getNonValidCycleTimeError(ProfibusBatchValidation.getMinCycleTime(profibusConfiguration), ProfibusBatchValidation.getMaxCycleTime(profibusConfiguration)));
		}
		if(defaultCycleTimeValue.equalsIgnoreCase(cycleTime)) {
			return createPositiveResult("");
		}
		int cycleTimeInt = 0;
		try {
			cycleTimeInt = Integer.valueOf(cycleTime);
		} catch (NumberFormatException nfe) {
			// The parse failure is logged as handled and reported as an ordinary validation error.
			ExceptionLogger.handledException("ignore!", nfe);
			return createNegativeResult(_adapter.getNonValidCycleTimeError(ProfibusBatchValidation.getMinCycleTime(profibusConfiguration), ProfibusBatchValidation.getMaxCycleTime(profibusConfiguration)));
		}
		if (!ProfibusBatchValidation.validateCycleTime(profibusConfiguration, cycleTimeInt)) {
			return createNegativeResult(_adapter.getNonValidCycleTimeError(ProfibusBatchValidation.getMinCycleTime(profibusConfiguration), ProfibusBatchValidation.getMaxCycleTime(profibusConfiguration)));
		}
		return createPositiveResult("");
	}
	
}
