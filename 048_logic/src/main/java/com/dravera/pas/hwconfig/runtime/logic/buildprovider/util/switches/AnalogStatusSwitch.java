package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.switches;

import com.dravera.pas.hwconfig.model.INCFunctionType;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeBasicTypesUtil;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Builds the status data entries for each module type. Types that are not handled here fall back
 * to the base switch's default. Each call returns a new list.
 */
public class AnalogStatusSwitch extends HwconfigModuleSwitch<EList<AnalogueDataUnion>> {

	public AnalogStatusSwitch(IOPoint context) {
		super(context);
	}

	/**
	 * Handles analog input data points for ES2AIISE modules.
	 * 
	 * @return AnalogueDataUnion list with limit monitoring status
	 */
	@Override
	public EList<AnalogueDataUnion> caseES2AIISE() {
		return createLimitMonitoringStatus();
	}

	/**
	 * Handles KFEI module status data.
	 * 
	 * @return AnalogueDataUnion list with status data for two channels
	 */
	@Override
	public EList<AnalogueDataUnion> caseKFEI() {
		return createKfeiStatusData();
	}

	/**
	 * Handles KFEI_CV module status data.
	 * 
	 * @return AnalogueDataUnion list with status data for two channels
	 */
	@Override
	public EList<AnalogueDataUnion> caseKFEICV() {
		return createKfeiCvStatusData();
	}

	/**
	 * Handles analog input data points for ES2AIU modules.
	 * 
	 * @return AnalogueDataUnion list with limit monitoring status
	 */
	@Override
	public EList<AnalogueDataUnion> caseES2AIU() {
		return createLimitMonitoringStatus();
	}

	/**
	 * Handles analog input data points for ES2AIRTD modules.
	 * 
	 * @return AnalogueDataUnion list with limit monitoring status
	 */
	@Override
	public EList<AnalogueDataUnion> caseES2AIRTD() {
		return createLimitMonitoringStatus();
	}

	/**
	 * Handles analog input data points for ES2AITC modules.
	 * 
	 * @return AnalogueDataUnion list with limit monitoring status
	 */
	@Override
	public EList<AnalogueDataUnion> caseES2AITC() {
		return createLimitMonitoringStatus();
	}

	/**
	 * Handles analog input data points for ES4AIU modules.
	 * 
	 * @return AnalogueDataUnion list with limit monitoring status
	 */
	@Override
	public EList<AnalogueDataUnion> caseES4AIU() {
		return createLimitMonitoringStatus();
	}

	/**
	 * Handles EFINC status data points.
	 * 
	 * @return AnalogueDataUnion list with encoder status
	 */
	@Override
	public EList<AnalogueDataUnion> caseEFINC() {
		// EFINC reuses the ESINC layout, so changes to caseESINC also apply here.
		return caseESINC();
	}

	/**
	 * Handles ESINC status data points.
	 * 
	 * @return AnalogueDataUnion list with encoder status
	 */
	@Override
	public EList<AnalogueDataUnion> caseESINC() {
		EList<AnalogueDataUnion> outputData = new BasicEList<AnalogueDataUnion>();

		// Create encoder status byte entry
		AnalogueDataUnion encoderStatus = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		Input model = (Input) context;
		encoderStatus.setU8NoOfData(0);

		int encoderStatusByte = 0;

		// Bit 1 (value 2) is set only for the external latch function.
		if (model.getPeriodMeasuringLatchFunctioning() == INCFunctionType.EXT_LATCH_FUNCTION) {
			encoderStatusByte |= (int) Math.pow(2, 1);
		}
		// Bit 2 (value 4) marks counter mode.
		if (model.isCounterMode()) {
			encoderStatusByte |= (int) Math.pow(2, 2);
		}
		// The status input value starts at bit 5. A value of 3 gives 96, so with both flags set
		// the byte is 102. Values above 7 would go past 8 bits, and the shown code does not check
		// this.
		encoderStatusByte |= (model.getStatusInput().getValue() << 5);

		encoderStatus.setU8Data(encoderStatusByte);
		outputData.add(encoderStatus);

		return outputData;
	}

	/**
	 * Handles ESINC24V status data points.
	 * 
	 * @return AnalogueDataUnion list with encoder status
	 */
	@Override
	public EList<AnalogueDataUnion> caseESINC24V() {
		EList<AnalogueDataUnion> outputData = new BasicEList<AnalogueDataUnion>();

		// Create encoder status byte entry
		AnalogueDataUnion encoderStatus = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		// This has the same bit layout as caseESINC. Keep the two in step.
		Input model = (Input) context;
		encoderStatus.setU8NoOfData(0);

		int encoderStatusByte = 0;

		if (model.getPeriodMeasuringLatchFunctioning() == INCFunctionType.EXT_LATCH_FUNCTION) {
			encoderStatusByte |= (int) Math.pow(2, 1);
		}
		if (model.isCounterMode()) {
			encoderStatusByte |= (int) Math.pow(2, 2);
		}
		encoderStatusByte |= (model.getStatusInput().getValue() << 5);

		encoderStatus.setU8Data(encoderStatusByte);
		outputData.add(encoderStatus);

		return outputData;
	}

	/**
	 * Handles EFSSI status data points and delegates to ESSSI processing.
	 * 
	 * @return AnalogueDataUnion list with status flags
	 */
	@Override
	public EList<AnalogueDataUnion> caseEFSSI() {
		// EFSSI shares the ESSSI layout: one status byte at 0.
		return caseESSSI();
	}

	/**
	 * Handles ESSSI status data points.
	 * 
	 * @return AnalogueDataUnion list with status flags
	 */
	@Override
	public EList<AnalogueDataUnion> caseESSSI() {
		EList<AnalogueDataUnion> outputData = new BasicEList<AnalogueDataUnion>();

		// Create error status byte entry with default value 0
		AnalogueDataUnion errorStatus = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		errorStatus.setU8NoOfData(0);
		errorStatus.setU8Data(0);
		outputData.add(errorStatus);

		return outputData;
	}

	/**
	 * Handles ES232 status output data.
	 * 
	 * @return AnalogueDataUnion list with status output data
	 */
	@Override
	public EList<AnalogueDataUnion> caseES232() {
		RuntimeFactory factory = RuntimeFactory.eINSTANCE;
		// The result of this call is never used. The entries in the list are created inside the
		// loop.
		factory.createAnalogueDataUnion();
		EList<AnalogueDataUnion> analogueDataUnions = new BasicEList<AnalogueDataUnion>();

		// Create two BYTE data entries
		for (int i = 0; i < 2; i++) {
			AnalogueDataUnion unit = factory.createAnalogueDataUnion();

			// Set channel number and initialise as BYTE
			unit.setU8NoOfData(i);
			// The width comes from the type name "BYTE" and is not set directly.
			HwconfigRuntimeBasicTypesUtil.initialiseCorrectType(unit, "BYTE");

			analogueDataUnions.add(unit);
		}

		return analogueDataUnions;
	}

	/**
	 * Handles ES485 status output data.
	 * 
	 * @return AnalogueDataUnion list with status output data
	 */
	@Override
	public EList<AnalogueDataUnion> caseES485() {
		RuntimeFactory factory = RuntimeFactory.eINSTANCE;
		// The result of this call is never used, as in caseES232.
		factory.createAnalogueDataUnion();
		EList<AnalogueDataUnion> analogueDataUnions = new BasicEList<AnalogueDataUnion>();

		// Create two BYTE data entries
		for (int i = 0; i < 2; i++) {
			AnalogueDataUnion unit = factory.createAnalogueDataUnion();

			// Set channel number and initialise as BYTE
			unit.setU8NoOfData(i);
			HwconfigRuntimeBasicTypesUtil.initialiseCorrectType(unit, "BYTE");

			analogueDataUnions.add(unit);
		}

		return analogueDataUnions;
	}

	private EList<AnalogueDataUnion> createKfeiStatusData() {
		EList<AnalogueDataUnion> outputData = new BasicEList<AnalogueDataUnion>();

		AnalogueDataUnion errorStatus0 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		errorStatus0.setU8NoOfData(0);
		errorStatus0.setU8Data(0);
		outputData.add(errorStatus0);

		AnalogueDataUnion errorStatus1 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		errorStatus1.setU8NoOfData(1);
		errorStatus1.setU8Data(0);
		outputData.add(errorStatus1);

		return outputData;
	}

	/**
	 * This currently builds the same two zero bytes as createKfeiStatusData but is kept as a
	 * separate method, so the CV variant can change on its own.
	 */
	private EList<AnalogueDataUnion> createKfeiCvStatusData() {
		EList<AnalogueDataUnion> outputData = new BasicEList<AnalogueDataUnion>();

		AnalogueDataUnion errorStatus0 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		errorStatus0.setU8NoOfData(0);
		errorStatus0.setU8Data(0);
		outputData.add(errorStatus0);

		AnalogueDataUnion errorStatus1 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		errorStatus1.setU8NoOfData(1);
		errorStatus1.setU8Data(0);
		outputData.add(errorStatus1);

		return outputData;
	}

	private EList<AnalogueDataUnion> createSingleStatusData() {
		EList<AnalogueDataUnion> outputData = new BasicEList<AnalogueDataUnion>();

		AnalogueDataUnion errorStatus = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		errorStatus.setU8NoOfData(0);
		errorStatus.setU8Data(0);
		outputData.add(errorStatus);

		return outputData;
	}

	/**
	 * Four status bytes in slots 0 to 3, all 0, used by both KFFAUB and KFFAUP.
	 */
	private EList<AnalogueDataUnion> createFourStatusData() {
		EList<AnalogueDataUnion> outputData = new BasicEList<AnalogueDataUnion>();

		for (int i = 0; i < 4; i++) {
			AnalogueDataUnion errorStatus = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
			errorStatus.setU8NoOfData(i);
			errorStatus.setU8Data(0);
			outputData.add(errorStatus);
		}

		return outputData;
	}

	/**
	 * The context must be an Input, or the cast fails. Limit 1 sets bit 2 (4) and limit 2 sets bit
	 * 3 (8), so with both enabled the byte is 12. All other bits stay 0.
	 */
	private EList<AnalogueDataUnion> createLimitMonitoringStatus() {
		EList<AnalogueDataUnion> outputData = new BasicEList<AnalogueDataUnion>();

		AnalogueDataUnion errorStatus = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		Input model = (Input) context;
		errorStatus.setU8NoOfData(0);

		int limitMonitoring = 0;

		if (model.isLimit1Monitoring()) {
			limitMonitoring |= (int) Math.pow(2, 2);
		}
		if (model.isLimit2Monitoring()) {
			limitMonitoring |= (int) Math.pow(2, 3);
		}

		errorStatus.setU8Data(limitMonitoring);
		outputData.add(errorStatus);

		return outputData;
	}

	@Override
	public EList<AnalogueDataUnion> caseEFAII() {
		return createSingleStatusData();
	}

	@Override
	public EList<AnalogueDataUnion> caseEFAIU() {
		return createSingleStatusData();
	}

	@Override
	public EList<AnalogueDataUnion> caseEFAII_V2() {
		return createSingleStatusData();
	}

	@Override
	public EList<AnalogueDataUnion> caseEFAIU_V2() {
		return createSingleStatusData();
	}

	@Override
	public EList<AnalogueDataUnion> caseEFPVMI() {
		return createSingleStatusData();
	}

	@Override
	public EList<AnalogueDataUnion> caseEFPVMU() {
		return createSingleStatusData();
	}

	@Override
	public EList<AnalogueDataUnion> caseKFFAUB() {
		return createFourStatusData();
	}

	@Override
	public EList<AnalogueDataUnion> caseKFFAUP() {
		return createFourStatusData();
	}
}
