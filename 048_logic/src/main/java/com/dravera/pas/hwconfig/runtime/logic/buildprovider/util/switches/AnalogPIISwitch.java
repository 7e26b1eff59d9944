/*
 * Builds the initial list of analogue data entries for an IOPoint's module, one entry per
 * process-image slot, each carrying its slot index and a typed starting value. The module-specific
 * case overrides return fixed layouts made by private helpers. Any module without an override
 * falls to defaultCase, which derives the layout from the model's structures. Each call builds and
 * returns a new list, so results from separate calls share no entries.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.switches;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeBasicTypesUtil;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * The context passed to the constructor is held by the base switch and is read back by defaultCase
 * as an IOPoint.
 */
public class AnalogPIISwitch extends HwconfigModuleSwitch<EList<AnalogueDataUnion>> {

	public AnalogPIISwitch(IOPoint context) {
		super(context);
	}

	@Override
	public EList<AnalogueDataUnion> defaultCase() {
		EList<AnalogueDataUnion> outputData = new BasicEList<AnalogueDataUnion>();
		IOPoint model = (IOPoint) context;
		// The index is not reset per structure, so numbering runs on across structures: for
		// example, structures with three and two variables yield indices 0 to 4.
		int i = 0;

		for (Structure structure : model.getStructures()) {
			// Each variable in a structure's pii list adds one entry. A model with no structures,
			// or only empty pii lists, returns an empty list.
			for (HwconfigIMVariable variable : structure.getProcessImageAny().getPii()) {
				AnalogueDataUnion data = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
				data.setU8NoOfData(i);
				// The value field that gets initialised depends on the datatype name that
				// DatatypeUtilities produces for the variable, so this method never sets a value
				// itself.
				HwconfigRuntimeBasicTypesUtil.initialiseCorrectType(data,
						DatatypeUtilities.getStringForDatatype(variable.getDatatype()));
				outputData.add(data);
				i++;
			}
		}
		return outputData;
	}

	/**
	 * EFAII and EFAIU share a single-entry layout, while their _V2 forms get two entries built the
	 * same way.
	 */
	@Override
	public EList<AnalogueDataUnion> caseEFAII() {
		return createSingleU16Default();
	}

	@Override
	public EList<AnalogueDataUnion> caseEFAIU() {
		return createSingleU16Default();
	}

	@Override
	public EList<AnalogueDataUnion> caseEFAII_V2() {
		return createTwoU16Defaults();
	}

	@Override
	public EList<AnalogueDataUnion> caseEFAIU_V2() {
		return createTwoU16Defaults();
	}

	/**
	 * EFPVMI and EFPVMU share the fifteen-entry layout below.
	 */
	@Override
	public EList<AnalogueDataUnion> caseEFPVMI() {
		return createFullProcessImageData();
	}

	@Override
	public EList<AnalogueDataUnion> caseEFPVMU() {
		return createFullProcessImageData();
	}

	@Override
	public EList<AnalogueDataUnion> caseKFFAUP() {
		return createSingleU8Default();
	}

	@Override
	public EList<AnalogueDataUnion> caseKFFAUB() {
		return createSingleU8Default();
	}

	@Override
	public EList<AnalogueDataUnion> caseKFEI() {
		return createSingleU16Zero();
	}

	@Override
	public EList<AnalogueDataUnion> caseKFEICV() {
		// The KFEICV layout is also public as doKFEICVFailsafeAnalogCase, so it can be built
		// without going through the switch.
		return doKFEICVFailsafeAnalogCase();
	}

	/**
	 * Fifteen entries are added in index order, so each entry's list position equals its index.
	 * Indices 0 to 9 are u16 with 32768, 10 and 11 are u8 with 0, 12 and 13 are u16 with 0, and 14
	 * is u8 with 0.
	 */
	private EList<AnalogueDataUnion> createFullProcessImageData() {
		EList<AnalogueDataUnion> data = new BasicEList<AnalogueDataUnion>();

		AnalogueDataUnion u16Data0 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data0.setU8NoOfData(0);
		u16Data0.setU16Data(32768);
		data.add(u16Data0);

		AnalogueDataUnion u16Data1 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data1.setU8NoOfData(1);
		u16Data1.setU16Data(32768);
		data.add(u16Data1);

		AnalogueDataUnion u16Data2 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data2.setU8NoOfData(2);
		u16Data2.setU16Data(32768);
		data.add(u16Data2);

		AnalogueDataUnion u16Data3 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data3.setU8NoOfData(3);
		u16Data3.setU16Data(32768);
		data.add(u16Data3);

		AnalogueDataUnion u16Data4 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data4.setU8NoOfData(4);
		u16Data4.setU16Data(32768);
		data.add(u16Data4);

		AnalogueDataUnion u16Data5 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data5.setU8NoOfData(5);
		u16Data5.setU16Data(32768);
		data.add(u16Data5);

		AnalogueDataUnion u16Data6 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data6.setU8NoOfData(6);
		u16Data6.setU16Data(32768);
		data.add(u16Data6);

		AnalogueDataUnion u16Data7 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data7.setU8NoOfData(7);
		u16Data7.setU16Data(32768);
		data.add(u16Data7);

		AnalogueDataUnion u16Data8 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data8.setU8NoOfData(8);
		u16Data8.setU16Data(32768);
		data.add(u16Data8);

		AnalogueDataUnion u16Data9 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data9.setU8NoOfData(9);
		u16Data9.setU16Data(32768);
		data.add(u16Data9);

		// From index 10 the value type changes, so the entries no longer share one width; keep
		// each setter matched to its index when editing.
		AnalogueDataUnion u8Data10 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u8Data10.setU8NoOfData(10);
		u8Data10.setU8Data(0);
		data.add(u8Data10);

		AnalogueDataUnion u8Data11 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u8Data11.setU8NoOfData(11);
		u8Data11.setU8Data(0);
		data.add(u8Data11);

		AnalogueDataUnion u16Data12 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data12.setU8NoOfData(12);
		u16Data12.setU16Data(0);
		data.add(u16Data12);

		AnalogueDataUnion u16Data13 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data13.setU8NoOfData(13);
		u16Data13.setU16Data(0);
		data.add(u16Data13);

		AnalogueDataUnion u8Data14 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u8Data14.setU8NoOfData(14);
		u8Data14.setU8Data(0);
		data.add(u8Data14);

		return data;
	}

	/**
	 * Builds one entry at index 0 holding the u16 value 32768.
	 */
	private EList<AnalogueDataUnion> createSingleU16Default() {
		EList<AnalogueDataUnion> data = new BasicEList<AnalogueDataUnion>();

		AnalogueDataUnion u16Data = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data.setU8NoOfData(0);
		u16Data.setU16Data(32768);
		data.add(u16Data);

		return data;
	}

	/**
	 * Builds entries 0 and 1, each holding the u16 value 32768, in the same way as the first two
	 * entries of the fifteen-entry layout.
	 */
	private EList<AnalogueDataUnion> createTwoU16Defaults() {
		EList<AnalogueDataUnion> data = new BasicEList<AnalogueDataUnion>();

		AnalogueDataUnion u16Data0 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data0.setU8NoOfData(0);
		u16Data0.setU16Data(32768);
		data.add(u16Data0);

		AnalogueDataUnion u16Data1 = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data1.setU8NoOfData(1);
		u16Data1.setU16Data(32768);
		data.add(u16Data1);

		return data;
	}

	/**
	 * Builds one entry at index 0 holding the u8 value 0, used by both KFFAU cases.
	 */
	private EList<AnalogueDataUnion> createSingleU8Default() {
		EList<AnalogueDataUnion> data = new BasicEList<AnalogueDataUnion>();

		AnalogueDataUnion u8Data = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u8Data.setU8NoOfData(0);
		u8Data.setU8Data(0);
		data.add(u8Data);

		return data;
	}

	/**
	 * Builds one entry at index 0 like createSingleU16Default, but with a u16 value of 0 instead
	 * of 32768.
	 */
	private EList<AnalogueDataUnion> createSingleU16Zero() {
		EList<AnalogueDataUnion> data = new BasicEList<AnalogueDataUnion>();

		AnalogueDataUnion u16Data = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		u16Data.setU8NoOfData(0);
		u16Data.setU16Data(0);
		data.add(u16Data);

		return data;
	}

	/**
	 * Handles the KFEI_CV failsafe analog case. Creates a 16-bit entry and a 32-bit entry,
	 * both with value 0.
	 * 
	 * @return An EList of AnalogueDataUnion entries with channel data
	 */
	public EList<AnalogueDataUnion> doKFEICVFailsafeAnalogCase() {
		EList<AnalogueDataUnion> outputData = new BasicEList<AnalogueDataUnion>();

		// Create input channel entry with default value 0
		AnalogueDataUnion analogueData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		analogueData.setU8NoOfData(0);
		analogueData.setU16Data(0);
		outputData.add(analogueData);

		// Create 32-bit entry with default value 0
		AnalogueDataUnion crossValidationCurrent = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
		crossValidationCurrent.setU8NoOfData(1);
		// The 32-bit setter takes a long, hence the 0L literal. Unlike the other layouts here,
		// this one mixes a u16 entry at index 0 with a u32 entry at index 1.
		crossValidationCurrent.setU32Data(0L);
		outputData.add(crossValidationCurrent);

		return outputData;
	}
}
