/*
 * Builds, for one IO point, the list of analogue data unions that describe its control data,
 * picking the layout by hardware module type. Each case creates a new list and numbers its unions
 * through U8NoOfData, starting at 0. Process-image modules get one union per control variable
 * across the point's structures, typed by that variable's datatype. The counter modules ESINC,
 * EFINC and ESINC24V get a single union holding a bit mask. The serial modules get two BYTE
 * unions. The KF modules get fixed sets of two or four zeroed unions. The context inherited from
 * HwconfigModuleSwitch is cast to Input or IOPoint, depending on the case.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.switches;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.INCFunctionType;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeBasicTypesUtil;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * The generic parameter fixes every case's return type as a list of analogue data unions.
 */
public class AnalogControlSwitch extends HwconfigModuleSwitch<EList<AnalogueDataUnion>>{

  public AnalogControlSwitch(IOPoint context) {
    super(context);
  }

  @Override
  public EList<AnalogueDataUnion> caseES2AOI() {
   return createProcessImageUnions();
  }

  @Override
  public EList<AnalogueDataUnion> caseKFEI() {
    return createFourDataUnits();
  }

  @Override
  public EList<AnalogueDataUnion> caseKFEICV() {
    return createFourDataUnitsCv();
  }

  @Override
  public EList<AnalogueDataUnion> caseES2AOU() {
    return createProcessImageUnions();
  }

  @Override
  public EList<AnalogueDataUnion> caseES4AOU() {
    return createProcessImageUnions();
  }

  /**
   * EFINC uses the same layout as ESINC by delegating to it.
   */
  @Override
  public EList<AnalogueDataUnion> caseEFINC() {
    return caseESINC();
  }

  /**
   * Returns one union with index 0 whose byte value is a bit mask. Bit 1 (value 2) is set when the
   * period measuring latch function is EXT_LATCH_FUNCTION, and bit 2 (value 4) is set in counter
   * mode. For example, external latch plus counter mode gives 2 | 4 = 6, and neither gives 0. The
   * context must be an Input, otherwise the cast throws ClassCastException.
   */
  @Override
  public EList<AnalogueDataUnion> caseESINC() {
    EList<AnalogueDataUnion> unions = new BasicEList<AnalogueDataUnion>();
    AnalogueDataUnion aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    Input in = (Input) context;
    aData.setU8NoOfData(0);
    int sum = 0;
    INCFunctionType incFunctionType = in.getPeriodMeasuringLatchFunctioning();
    if (incFunctionType == INCFunctionType.EXT_LATCH_FUNCTION) {
      sum |= (int) Math.pow(2, 1);
    }
    boolean counterMode = in.isCounterMode();
    if (counterMode) {
      sum |= (int) Math.pow(2, 2);
    }
    aData.setU8Data(sum);
    unions.add(aData);
    return unions;
  }

  /**
   * Computes the same mask as caseESINC with its own copy of the code, so a change to one does not
   * reach the other.
   */
  @Override
  public EList<AnalogueDataUnion> caseESINC24V() {
    EList<AnalogueDataUnion> unions = new BasicEList<AnalogueDataUnion>();
    AnalogueDataUnion aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    Input in = (Input) context;
    aData.setU8NoOfData(0);
    int sum = 0;
    INCFunctionType incFunctionType = in.getPeriodMeasuringLatchFunctioning();
    if (incFunctionType == INCFunctionType.EXT_LATCH_FUNCTION) {
      sum |= (int) Math.pow(2, 1);
    }
    boolean counterMode = in.isCounterMode();
    if (counterMode) {
      sum |= (int) Math.pow(2, 2);
    }
    aData.setU8Data(sum);
    unions.add(aData);
    return unions;
  }

  /**
   * This method is used to generate the representation for KFEI.
   * @return Returns the elist of analog data units.
   */
  private EList<AnalogueDataUnion> createFourDataUnits() {
    AnalogueDataUnion aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    EList<AnalogueDataUnion> unions = new BasicEList<AnalogueDataUnion>();
    aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    // Layout: indices 0 and 1 hold zero byte values, and indices 2 and 3 hold zero 16-bit values,
    // four unions in all.
    aData.setU8NoOfData(0);
    aData.setU8Data(0);
    unions.add(aData);
    aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    aData.setU8NoOfData(1);
    aData.setU8Data(0);
    unions.add(aData);
    aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    aData.setU8NoOfData(2);
    aData.setU16Data(0);
    unions.add(aData);
    aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    aData.setU8NoOfData(3);
    aData.setU16Data(0);
    unions.add(aData);
    return unions;
  }
  /**
   * This method is used to generate the representation for KFEICV.
   * @return Returns the elist of analog data units.
   */
  private EList<AnalogueDataUnion> createFourDataUnitsCv() {
    AnalogueDataUnion aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    EList<AnalogueDataUnion> unions = new BasicEList<AnalogueDataUnion>();
    aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    // Produces the same four-union layout as createFourDataUnits, with zero bytes at indices 0 and
    // 1 and zero 16-bit values at indices 2 and 3.
    aData.setU8NoOfData(0);
    aData.setU8Data(0);
    unions.add(aData);
    aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    aData.setU8NoOfData(1);
    aData.setU8Data(0);
    unions.add(aData);
    aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    aData.setU8NoOfData(2);
    aData.setU16Data(0);
    unions.add(aData);
    aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    aData.setU8NoOfData(3);
    aData.setU16Data(0);
    unions.add(aData);
    return unions;
  }

  /**
   * Two unions with indices 0 and 1, each given its value type through initialiseCorrectType with
   * the datatype name "BYTE".
   */
  @Override
  public EList<AnalogueDataUnion> caseES232() {
    AnalogueDataUnion aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    EList<AnalogueDataUnion> unions = new BasicEList<AnalogueDataUnion>();
    for (int index = 0; index < 2; index++) {
      aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
      aData.setU8NoOfData(index);
      HwconfigRuntimeBasicTypesUtil.initialiseCorrectType(aData, "BYTE");
      unions.add(aData);
    }
    return unions;
  }

  /**
   * Same two BYTE unions as caseES232.
   */
  @Override
  public EList<AnalogueDataUnion> caseES485() {
    AnalogueDataUnion aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    EList<AnalogueDataUnion> unions = new BasicEList<AnalogueDataUnion>();
    for (int index = 0; index < 2; index++) {
      aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
      aData.setU8NoOfData(index);
      HwconfigRuntimeBasicTypesUtil.initialiseCorrectType(aData, "BYTE");
      unions.add(aData);
    }
    return unions;
  }

  /**
   * The EF analogue and PVM modules below all take their layout from the IO point's process image.
   */
  @Override
  public EList<AnalogueDataUnion> caseEFAII() {
    return createProcessImageUnions();
  }

  @Override
  public EList<AnalogueDataUnion> caseEFAIU() {
    return createProcessImageUnions();
  }

  @Override
  public EList<AnalogueDataUnion> caseEFAII_V2() {
    return createProcessImageUnions();
  }

  @Override
  public EList<AnalogueDataUnion> caseEFAIU_V2() {
    return createProcessImageUnions();
  }

  @Override
  public EList<AnalogueDataUnion> caseEFPVMI() {
    return createProcessImageUnions();
  }

  @Override
  public EList<AnalogueDataUnion> caseEFPVMU() {
    return createProcessImageUnions();
  }

  @Override
  public EList<AnalogueDataUnion> caseKFFAUB() {
    return createTwoDataUnions();
  }

  @Override
  public EList<AnalogueDataUnion> caseKFFAUP() {
    return createTwoDataUnions();
  }
  
  /**
   * The index runs on across structures instead of restarting for each one. Structures without a
   * process image are skipped. For example, structures with 2 and 3 control variables give indices
   * 0 to 4. With no structures, or none holding a process image, the list is empty. Each union's
   * type comes from the variable's datatype converted to its string name.
   */
  private EList<AnalogueDataUnion> createProcessImageUnions() {
    AnalogueDataUnion aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    EList<AnalogueDataUnion> unions = new BasicEList<AnalogueDataUnion>();
    int index = 0;
    IOPoint ioPoint = (IOPoint) context;
    EList<Structure> structures = ioPoint.getStructures();
    for (Structure structure : structures) {
      if(structure.getProcessImageAny() != null) {
        EList<HwconfigIMVariable> controlVariables = structure.getProcessImageAny().getControl();
        // add each variable to analogdataunion with index
        for (HwconfigIMVariable hwconfigIMVariable : controlVariables) {
          aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
          aData.setU8NoOfData(index);
          HwconfigRuntimeBasicTypesUtil.initialiseCorrectType(aData, DatatypeUtilities.getStringForDatatype(hwconfigIMVariable.getDatatype()));
          unions.add(aData);
          index++;
        }
      }
    }
    return unions;
  }
  
  /**
   * Two unions with indices 0 and 1, each holding a zero byte value, used by KFFAUB and KFFAUP.
   */
  private EList<AnalogueDataUnion> createTwoDataUnions() {
    AnalogueDataUnion aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    EList<AnalogueDataUnion> unions = new BasicEList<AnalogueDataUnion>();
    aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    aData.setU8NoOfData(0);
    aData.setU8Data(0);
    unions.add(aData);
    aData = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
    aData.setU8NoOfData(1);
    aData.setU8Data(0);
    unions.add(aData);
    return unions;
  }
}
