/*
 * Turns the API's parameters into one new scanner assembly: it resolves the endianness, finds or
 * checks an instance number, creates the assembly of the matching kind, validates adding it, and
 * only then sets its fields and adds it through the edit utilities. One class serves both
 * commands; the constructor flag picks the direction and the namespace.
 */
package com.dravera.pas.ethip.pasapi;

import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;

import java.util.Map;

/**
 * Adds a scanner input assembly (an StOutputAssembly, with "enableStatusWord") or a scanner output
 * assembly (an StInputAssembly) with its endianness ("endiannessTypeName") and instance number
 * ("instanceNumber"; when not given, 101 for a scanner input and 100 for a scanner output, or the
 * next free number above it), as the editor's add buttons do.
 */
public class PAS_EthernetIPAddScannerAssembly extends AbstractBaseEthipAPI {

	/**
	 * The namespace this instance answers to, given by whoever registers the command.
	 */
	private final String _command;

	/**
	 * True for the scanner input, which is stored as an StOutputAssembly; false for the scanner
	 * output, stored as an StInputAssembly.
	 */
	private final boolean _scannerInput;

	public PAS_EthernetIPAddScannerAssembly(String command, boolean scannerInput) {
		_command = command;
		_scannerInput = scannerInput;
	}

	@Override
	public String getCommandNamespace() {
		return _command;
	}

	@Override
	protected Map<String, Object> doEthip(EthipConfiguration configuration) {
		String endiannessTypeName = (String) getParamData().get("endiannessTypeName");
		String endianess = toEndianess(endiannessTypeName);
		// An unknown endianness is refused before any assembly is made.
		if (endianess == null) {
			return createNegativeResult(String.format("'%s' is no endianness: Little Endian or Big Endian.", endiannessTypeName));
		}
		Integer instanceNumber = (Integer) getParamData().get("instanceNumber");
		if (instanceNumber == null) {
			// Counts up from the default until the number validates; for a scanner input with 101
			// and 102 taken, 103 is chosen.
			instanceNumber = _scannerInput ? 101 : 100;
			while (!EthipValidationUtils.isValidResult(EthipValidationUtils.canUseInstanceNbr(configuration, instanceNumber))) {
				instanceNumber++;
			}
		}
		EthipAssembly assembly = _scannerInput ? EthipModelInitializer.createStOutputAssembly(instanceNumber)
				: EthipModelInitializer.createStInputAssembly(instanceNumber);
		// Validation runs on the new, still detached assembly, so a refused add leaves the
		// configuration unchanged.
		Map<String, Object> error = validationError(EthipValidationUtils.canAddAssemby(configuration, assembly));
		if (error != null) {
			return error;
		}
		assembly.setEndianess(endianess);
		if (_scannerInput) {
			((StOutputAssembly) assembly).setUseStatusWord(Boolean.TRUE.equals(getParamData().get("enableStatusWord")));
			EthipEditUtil.addStOutputAssembly(configuration, (StOutputAssembly) assembly);
		} else {
			EthipEditUtil.addStInputAssembly(configuration, (StInputAssembly) assembly);
		}
		return createPositiveResult(""); //$NON-NLS-1$
	}
}
