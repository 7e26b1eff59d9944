/*
 * Serves the block property sheet with static helpers over the block model and its diagram edit
 * parts. Switch choices for sensor blocks are built once per block type and kept in three static
 * maps keyed by the block type's decimal text; getSelectedSwitchType reads the SwitchType map,
 * which is filled when getSwitchList first meets a type. getBlockTypeValue turns a block type name
 * into an integer code by case-insensitive tests tried in a fixed order. The add and remove
 * helpers show or hide interfaces through the block's TypesController, merging each result into a
 * fresh OK MultiStatus. The rest look interfaces up by name, report connection state, relayout a
 * page row inside a transactional command, and create SWT images.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.combobox.SwitchType;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiEditPlugin;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * This class cantains utility functions for property sheet.
 *
 */
public class PropertyUtils implements BlockConstants  {

    /**
     * Cache of switch choices per block type, keyed by the decimal text of the block type (type 1
     * gives "1"). Each entry is a list of {switch name, image} pairs. An entry is written only by
     * populatedSwitchList, and only when no entry exists for that key yet.
     */
    private static Map<String, List<Object[]>> switchList = new HashMap<String,List<Object[]>>();
    /**
     * Maps switch name text to its switch number. The map is shared by all block types, and a name
     * is the number's own decimal text, so two block types with the same switch number write the
     * same entry.
     */
    private static Map<String, Byte> switchNames = new HashMap<String, Byte>();
    /**
     * SwitchType objects per block type, under the same keys as switchList. Unlike switchList,
     * populatedSwitchList overwrites this entry on every call. getSelectedSwitchType reads it.
     */
    private static Map<String, List<SwitchType>> _switchTypeList = new HashMap<String, List<SwitchType>>();
    public static final String START_SPACE = "    ";
    private static Logger _logger = null;
    
    /**
     * The logger is created on the first call and reused after that. It is requested with
     * TypesController.class as the argument, not this class.
     */
    public static Logger getLogger() {
        if (_logger == null)
        {   
            _logger = PlatformCorePlugin.getLogger( TypesController.class );
        }
        return _logger;
    }
    
    /**
     * return the Switch List.
     * @param block
     * @return
     */
    public static List<Object[]> getSwitchList(SensorBlock block)
    {
        // The int block type becomes its decimal text so it can serve as the key in all three
        // static maps.
        String blockType = String.valueOf(block.getBlockType());
        
        // A cached list is returned as it is, so every caller for one block type shares the same
        // list object. Only a miss builds a new list, and that build also fills _switchTypeList.
        if(switchList.containsKey(blockType))
        {
            return switchList.get(blockType);
        }
        else
        {
           return populatedSwitchList(block);
        }
    }
    
    /**
     * builds and caches the switch list of the given block
     * @param block
     * @return
     */
    public static List<Object[]> populatedSwitchList(SensorBlock block) {
        int blockType = block.getBlockType();
        List<Object[]> switchTypes = new ArrayList<Object[]>();
        // BlockUtils supplies the switch numbers allowed for this block type. Zero entries in the
        // array are skipped below, so zero never becomes a switch choice.
        byte[] availableSwitchList = BlockUtils.getSwitchTypeList(blockType);
        byte switchNum = -1;
        String imgName = null;
        String switchName = null;
        Image imgIcon = null;
        SwitchType switchType = null;
        
        PMultiBlockImages lnkImages = PMultiBlockImages.instance();
        List<SwitchType> switchTypesOfBlock = new ArrayList<SwitchType>();
        for (byte element : availableSwitchList) {
            if (element != 0) {
                switchNum = element;

                // The image is looked up by switch number. The bundled image is loaded only when
                // an image name exists.
                imgName = lnkImages.getImageFBSwitch_Bck(switchNum);
                if (imgName != null)
                {
                    imgIcon = PmultiDiagramEditorPlugin.getInstance().getBundledImage(imgName);
                }
                // The switch name is the number's decimal text; for example, switch 3 becomes "3".
                // getSelectedSwitchType matches callers' names against this text.
                switchName = String.valueOf(switchNum);
                switchTypes.add(new Object[]{switchName, imgIcon });
                switchNames.put(switchName, switchNum);    
                // Each switch gets a SwitchType made from its number and name, with 0 as the third
                // value.
                switchType = new SwitchType(switchNum, switchName, (byte) 0);
                switchTypesOfBlock.add(switchType);
            }
        }
        
        // This entry is replaced on every call, even when switchList already holds an entry for
        // this block type.
        _switchTypeList.put(String.valueOf(block.getBlockType()), switchTypesOfBlock);
        
        // switchList keeps the first list built for a type. A direct second call returns a new
        // list object, while the cache still holds the old one.
        if (!switchList.containsKey(String.valueOf(blockType)))
        {
            switchList.put(String.valueOf(blockType),switchTypes);
        }
        
        return switchTypes;
    }
    
    /**
     * Finds the SwitchType whose name equals switchName. The block is cast to SensorBlock, so any
     * other block type fails with ClassCastException. The getSwitchList call on the next line is
     * made only for its side effect: it makes sure _switchTypeList holds an entry for this block
     * type. If no name matches, the loop has already left the last SwitchType in selSwitchType,
     * and that is the value returned. Null comes back only when the list is empty.
     */
    public static SwitchType getSelectedSwitchType(String switchName ,AbstractBlock block)
    {
        SwitchType selSwitchType = null;
        getSwitchList((SensorBlock)block);

        // The entry read here was filled by the getSwitchList call just above, whenever that call
        // had to build the list.
        Iterator<SwitchType> iterator = _switchTypeList.get(String.valueOf(block.getBlockType())).iterator();
        while (iterator.hasNext())
        {
            selSwitchType = iterator.next();
            if(switchName.equals(selSwitchType.getSwitchName()))
            {
                return selSwitchType;
            }
        }

        return selSwitchType;
    }
    
    /**
     *  returns the block type values 
     *  
     * @param blockType
     * @return
     */
    public static int getBlockTypeValue (String blockType) {
        // A null name gives -1, the same result as an unknown name.
        if (blockType == null) {
            return -1;
        }
        
        // Each test compares the whole name, ignoring case, and the first test that matches
        // decides the code. "limit switch" returns 7 and "limit" returns 37, because both tests
        // compare whole strings. Moving a test matters only where two tests can accept the same
        // name.
        if (blockType.equalsIgnoreCase("FS_EmergencyStop")) {
            return 1;
        }
        if (blockType.equalsIgnoreCase("FS_LightCurtain")) {
            return 8;
        }      

        if (blockType.equalsIgnoreCase("Button")) {
            return 9;
        }
        if (blockType.equalsIgnoreCase("FS_EnableSwitch")) {
            return 4;
        }  
        if (blockType.equalsIgnoreCase("FS_FootSwitch")) {
            return 5;
        }
        if (blockType.equalsIgnoreCase("Key Switch")) {
            return 6;
        }
        if (blockType.equalsIgnoreCase("Limit Switch")) {
            return 7;
        }
        if (blockType.equalsIgnoreCase("FS_OperatingModeSelectorSwitch")) {
            return 12;
        }
        if (blockType.equalsIgnoreCase("Safety Gate With Interlock")) {
            return 11;
        }     
        if (blockType.equalsIgnoreCase("FS_SafetyGate")) {
            return 2;
        }  
        if (blockType.equalsIgnoreCase("SafetyMat")) {
            return 3;
        }  
        if (blockType.equalsIgnoreCase("FS_TwoHandControl")) {
            return 10;
        }
      
        if (blockType.equalsIgnoreCase("And")) {
            return 14;
        }
        if (blockType.equalsIgnoreCase("Or")) {
            return 15;
        }
        if (blockType.equalsIgnoreCase("XOr")) {
            return 16;
        }
        if (blockType.equalsIgnoreCase("Not")) {
            return 17;
        }
        if (blockType.equalsIgnoreCase("MUX")) {
            return 34;
        }
        if (blockType.equalsIgnoreCase("SEL")) {
            return 35;
        }
        if (blockType.equalsIgnoreCase("LIMIT")) {
            return 37;
        }
        // The family predicates accept the family name and each member name; for example, "MAX",
        // "min" and "MIN_MAX" all return 36.
        if (isMinMaxBlock(blockType)) {
            return 36;
        }
        if (isEdgeDetectionBlock(blockType)) {
            return 39;
        }
        if (isFipFlopBlock(blockType)) {
            return 38;
        }
        if (isMathBlock(blockType)) {
            return 26;
        }
        if (isBitShiftBlock(blockType)) {
            return 27;
        }
        if (isComparisonBlock(blockType)) {
            return 28;
        }
        // Counters cover "Counter" and the CTD, CTU and CTUD names with their typed suffixes; for
        // example, "CTUD_LINT" returns 40.
        if (isCounterBlock(blockType)) {
            return 40;
        }
        
       if (isTimerBlock(blockType)) {
            return 41;
        }
        if (blockType.equalsIgnoreCase("SemiConductor")) {
            return 19;
        }
        if (blockType.equalsIgnoreCase("FS_SafetyValve")) {
            return 18;
        }
        if (blockType.equalsIgnoreCase("Relay")) {
            return 20;
        }
        if (blockType.equalsIgnoreCase("pssGetMsTickCounter")) {
            return 29;
        }
        if (blockType.equalsIgnoreCase("pssStopResource")) {
            return 30;
        }
        
        if (blockType.equalsIgnoreCase("pssStopTask")) {
            return 31;
        }
        if (blockType.equalsIgnoreCase("VALID")) {
            return 33;
        }
        if (blockType.equalsIgnoreCase("FS_Reset")) {
            return 42;            
        }
        if (blockType.equalsIgnoreCase("FS_AbsoluteEncoder")) {
            return 43;
        }
        if (blockType.equalsIgnoreCase("FS_AnalogueInputDual")) {
            return 44;
        }
        if (blockType.equalsIgnoreCase("FS_AnalogueInputSingle" )) {
            return 45;
        }
        if (blockType.equalsIgnoreCase("FS_IncrementalEncoder")) {
            return 46;
        }
        if (blockType.equalsIgnoreCase("FS_Scaling")) {
            return 47;
        }
        if (blockType.equalsIgnoreCase("FS_Voting2oo3")) {
            return 48;
        }
        if (blockType.equalsIgnoreCase("FS_LimitValueMonitoring")) {
            return 49;
        }
        if (blockType.equalsIgnoreCase("FS_CounterDual")) {
            return 50;
        }
        if (blockType.equalsIgnoreCase("Scaling")) {
            return 51;
        }
        if (blockType.equalsIgnoreCase("PID")) {
            return 52;
        }
        if (blockType.equalsIgnoreCase("FS_OutputFBL")) {
            return 25;          
        }
        if (blockType.equalsIgnoreCase("FS_CamController")) {
            return 54;          
        }
        if (blockType.equalsIgnoreCase("FS_CamEvaluation")) {
            return 53;          
        }
        if (blockType.equalsIgnoreCase("FS_CycleModeLightCurtain")) {
            return 55;          
        }
        if (blockType.equalsIgnoreCase("FS_PositionToAngle")) {
            return 56;          
        }
        if (blockType.equalsIgnoreCase("FS_PressOperatingModes")) {
            return 57;          
        }
        
        // Whether a name is a merger or splitter block is decided in StructUtils.
        if (StructUtils.isMergerBlock(blockType)) {
            return 59;
        }
      
        if (StructUtils.isSplitterBlock(blockType)) {
            return 60;
        }
        
        if (blockType.equalsIgnoreCase("FS_ShiftPositionRange")) {
            return 58;
        }
        if (blockType.equalsIgnoreCase("FS_Muting")) {
            return 62;
        }
        if (blockType.equalsIgnoreCase("FS_SafeEthernetConnection")) {
            return 61;
        }
        if (blockType.equalsIgnoreCase("FS_BurnerManagementSystem")) {
            return 63;
        }
        if (blockType.equalsIgnoreCase("ABS")) {
            return 64;
        }
        if (blockType.equalsIgnoreCase("TRUNC")) {
            return 65;
        }
        if (blockType.equalsIgnoreCase("SQRT")) {
            return 66;
        }
        
        if (isLogarithmicBlock(blockType)) {
            return 67;
        }
        
        if (isTrigonometricBlock(blockType)) {
            return 68;
        }
        if (blockType.equalsIgnoreCase("FS_LimitValueMonitoringHighRange")) {
            return 69;
        }
        
        if (blockType.equalsIgnoreCase("FS_PSENcs")) {
            return 70;
        }
        if (blockType.equalsIgnoreCase("FS_Cam")) {
            return 71;
        }
        if (blockType.equalsIgnoreCase("pssGetCheckSumFsProject")) {
            return 72;      
        }
        if (blockType.equalsIgnoreCase("FS_FBL_Monitoring")) {
            return 202;          
        }
        if (blockType.equalsIgnoreCase("FS_EI_Basic")) {
            return 77;          
        }
        if (blockType.equalsIgnoreCase("FS_EI_SDIM")) {
            return 78;          
        }
        if (blockType.equalsIgnoreCase("FS_EI_SOSM")) {
            return 75;          
        }
        if (blockType.equalsIgnoreCase("FS_EI_SSM0")) {
            return 79;          
        }
        if (blockType.equalsIgnoreCase("FS_EI_SSM1_SSRM")) {
            return 76;          
        }
        if (blockType.equalsIgnoreCase("pssUDPSend")) {
            return 80;          
        }
        if (blockType.equalsIgnoreCase("pssUDPReceive")) {
            return 81;           
        }
        if (blockType.equalsIgnoreCase("pssCreateUDPSocket")) {
            return 82;           
        }
        if (blockType.equalsIgnoreCase("pssReleaseUDPSocket")) {
            return 83;           
        }
        if (blockType.equalsIgnoreCase("PITreaderAccess")) {
            return 85;           
        }
        if (blockType.equalsIgnoreCase("PITreaderAuthorisation")) {
            return 84;           
        }
        if (blockType.equalsIgnoreCase("FS_MSO_PITreader_Keypad")) {
            return 86;           
        }
        if (blockType.equalsIgnoreCase("FS_MSO_PITreader_Visu")) {
            return 87;           
        }
        // A library lookup in the active project runs only after every fixed name has failed. A
        // library element that shares a fixed name gets the fixed code, not 1000. A library
        // element whose name contains "_TO_" gets 1000 before the conversion tests run.
        if (isUserDefinedBlock(blockType)) {
            return 1000;
        }        
        
        // The BCD tests come before the general "_TO_" test. For example, "WORD_BCD_TO_INT"
        // returns 74 and "INT_TO_REAL" returns 32.
        if (isConversion_BCD_TO_Block(blockType)) {
             return 74;
        }
        
        if (isConversion_TO_BCD_Block(blockType)) {
            return 73;
       }                 
        
        if (isTypeConversionBlock(blockType)) {
            return 32;
       }             
        // -1 means the name matched none of the tests above.
        return -1;
    }
    
    /**
     * True for "TRIGONOMETRIC" or any name in TrigonometricSection.functionList, ignoring case.
     * The loop keeps going after a match, but the result is the same.
     */
    private static boolean isTrigonometricBlock(String blockType) {
        boolean isDeclaredBlock = false;

        if (blockType.equalsIgnoreCase("TRIGONOMETRIC")) {
            isDeclaredBlock = true;
        }

        for (String function : TrigonometricSection.functionList) {
            if (blockType.equalsIgnoreCase(function)) {
                isDeclaredBlock = true;
            }
        }

        return isDeclaredBlock;
    }
    
    /**
     * Same scheme as the trigonometric test, using "LOGARITHMIC" and
     * LogarithmicSection.functionList.
     */
    private static boolean isLogarithmicBlock(String blockType) {
        boolean isDeclaredBlock = false;

        if (blockType.equalsIgnoreCase("LOGARITHMIC")) {
            isDeclaredBlock = true;
        }

        for (String function : LogarithmicSection.functionList) {
            if (blockType.equalsIgnoreCase(function)) {
                isDeclaredBlock = true;
            }
        }

        return isDeclaredBlock;
    }

    /**
     * Counter family: the name "Counter" itself, or any name accepted by the three counter
     * predicates below.
     */
    private static boolean isCounterBlock(String blockType) {
        if (blockType.equalsIgnoreCase("Counter") || isCounter_CTD(blockType) || isCounter_CTU(blockType)
                || isCounter_CTUD(blockType)) {
            return true;
        }
        return false;
    }
    
    /**
     * Asks GenericLibraryBlockUtils for a library element with this name in the active project,
     * passing false as the third argument. A non-null element means the name is user-defined. The
     * answer depends on which project is active when the method is called.
     */
    private static boolean isUserDefinedBlock(String blockType) {

        Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();

        if (GenericLibraryBlockUtils.getLibraryElementForBlock(blockType, project, false) != null) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the five spellings listed, ignoring case. Other suffixes such as "CTD_INT" are
     * not counted here.
     */
    private static boolean isCounter_CTD(String blockType) {

        if (blockType.equalsIgnoreCase("CTD") || blockType.equalsIgnoreCase("CTD_DINT")
                || blockType.equalsIgnoreCase("CTD_LINT") || blockType.equalsIgnoreCase("CTD_ULINT")
                || blockType.equalsIgnoreCase("CTD_UDINT")) {
            return true;
        }
        return false;
    }

    private static boolean isCounter_CTU(String blockType) {

        if (blockType.equalsIgnoreCase("CTU") || blockType.equalsIgnoreCase("CTU_DINT")
                || blockType.equalsIgnoreCase("CTU_LINT") || blockType.equalsIgnoreCase("CTU_ULINT")
                || blockType.equalsIgnoreCase("CTU_UDINT")) {
           return true;
        }
        return false;
    }
    
    private static boolean isCounter_CTUD(String blockType) {

        if (blockType.equalsIgnoreCase("CTUD") || blockType.equalsIgnoreCase("CTUD_DINT")
                || blockType.equalsIgnoreCase("CTUD_LINT") || blockType.equalsIgnoreCase("CTUD_ULINT")
                || blockType.equalsIgnoreCase("CTUD_UDINT")) {
           return true;
        }
        return false;
    }

    /**
     * Timer family: "Timer", "TOF", "TON" or "TP", ignoring case.
     */
    private static boolean isTimerBlock(String blockType) {
        
        if (blockType.equalsIgnoreCase("Timer") || blockType.equalsIgnoreCase("TOF") || blockType.equalsIgnoreCase("TON") || blockType.equalsIgnoreCase("TP"))
        {
            return true;
        }
        return false;
    }
    
    /**
     * This function checks whether the block is bitshift block or not.
     * @param blockType The block type of the block that has to be checked
     * @return Returns 'true' if the block is bitshift block otherwise 'false'
     */
    private static boolean isBitShiftBlock(String blockType) {

        if (blockType.equalsIgnoreCase("BitShift") || blockType.equalsIgnoreCase("ROL")
                || blockType.equalsIgnoreCase("ROR") || blockType.equalsIgnoreCase("SHL")
                || blockType.equalsIgnoreCase("SHR")) {
            return true;
        }
        return false;
    }
    
    /**
     * This function checks whether the block is flipflop block or not.
     * @param blockType The block type of the block that has to be checked
     * @return Returns 'true' if the block is flipflop block otherwise 'false'
     */
    private static boolean isFipFlopBlock(String blockType) {

        if (blockType.equalsIgnoreCase("FlipFlop") || blockType.equalsIgnoreCase("RS")
                || blockType.equalsIgnoreCase("SR")) {
            return true;
        }
        return false;
    }
    
    /**
     * This function checks whether the block is simple arithmetic block or not.
     * @param blockType The block type of the block that has to be checked
     * @return Returns 'true' if the block is simple arithmetic block otherwise 'false'
     */
    private static boolean isMathBlock(String blockType) {

        if (blockType.equalsIgnoreCase("SimpleArithmetic") || blockType.equalsIgnoreCase("ADD")
                || blockType.equalsIgnoreCase("SUB") || blockType.equalsIgnoreCase("MUL")
                || blockType.equalsIgnoreCase("DIV") || blockType.equalsIgnoreCase("MOD")) {
            return true;
        }
        return false;
    }
    
    /**
     * This function checks if block is comparison block or not.
     * @param blockType represents the block type which is to be checked.
     * @return  returns true if the block is comparison block .
     */
    private static boolean isComparisonBlock(String blockType) {

        if (blockType.equalsIgnoreCase("Comparison") || blockType.equalsIgnoreCase("EQ")
                || blockType.equalsIgnoreCase("GE") || blockType.equalsIgnoreCase("GT")
                || blockType.equalsIgnoreCase("LE") || blockType.equalsIgnoreCase("NE")
                || blockType.equalsIgnoreCase("LT")) {
            return true;
        }
        return false;
    }

    private static boolean isMinMaxBlock(String blockType) {

        if (blockType.equalsIgnoreCase("MIN_MAX") || blockType.equalsIgnoreCase("MAX")
                || blockType.equalsIgnoreCase("MIN")) {
            return true;
        }
        return false;
    }

    private static boolean isEdgeDetectionBlock(String blockType) {

        if (blockType.equalsIgnoreCase("EdgeDetection") || blockType.equalsIgnoreCase("F_TRIG")
                || blockType.equalsIgnoreCase("R_TRIG")) {
            return true;
        }
        return false;
    }

    /**
     * type conversion blocks contain "_TO_" but are no BCD conversions
     */
    private static boolean isTypeConversionBlock(String blockType) {
        // The "*_TO_*" test compares the literal text, so the asterisks are not wildcards.
        // contains is case-sensitive, so "int_to_real" fails here, while the BCD tests lower-case
        // both sides. Names that are BCD conversions are excluded.
        if (blockType.equalsIgnoreCase("*_TO_*") || (blockType.contains("_TO_") && !isConversionBCDBlock(blockType))) {
            return true;
        }
        return false;
    }

    private static boolean isConversionBCDBlock(String blockType) {
       if (isConversion_BCD_TO_Block(blockType) || isConversion_TO_BCD_Block(blockType)) {
           return true;
       }
       return false;
    }

    private static boolean isConversion_TO_BCD_Block(String blockType) {
        // Both sides are lower-cased, which makes this substring test ignore case; for example,
        // "dint_to_bcd_dword" matches.
        return blockType.toLowerCase().contains("_TO_BCD_".toLowerCase());     
    }

    private static boolean isConversion_BCD_TO_Block(String blockType) {
        return blockType.toLowerCase().contains("_BCD_TO_".toLowerCase());     
    }

    /**
     * add a single input
     * @param block the block
     * @param isHardwarePoint is hardware input
     */
    public static void addInput(AbstractBlock block, boolean isHardwarePoint, String name) {
        // The name is passed in a one-element array, so addInputs makes exactly that input
        // visible, without searching for a hidden one.
        final String[] names = {name};
        addInputs(1, block, isHardwarePoint, Safetytype.SAFE, names);
    }
    
    /**
     * add a single inputed
     * @param block the block
     * @param interfaceName the name of the interface to be added  
     * @param dataType the data type 
     * @param safety the safety type
     */
    public static void addInput(AbstractBlock block, String interfaceName, String dataType, Safetytype safety) {
        // Because a name is given, addInputs uses it directly. The data type only narrows the
        // hidden-input search, which runs when no names are passed.
        final String[] names = {interfaceName};
        addInputs(1, block, false, safety, names, dataType);
    }
    
    /**
     * add more input with safety type as SAFE
     * @param inputs number of inputs
     * @param block the block
     * @param isHardwarePoint is hardware input
     */
    public static void addInputs(int inputs, AbstractBlock block, boolean isHardwarePoint) {
        // No names are passed, so each of the requested inputs is picked by getHiddenInputName.
        // The pick uses the hardware-point category alone, with no data type filter.
        addInputs(inputs, block, isHardwarePoint, Safetytype.SAFE);
    }
    
    public static void addInputAsPerBlockSafetyType(AbstractBlock block, boolean isHardwarePoint, String name) {
        final String[] names = {name};
        // SAFE is used only when the block itself is SAFE. Any other safety value on the block
        // maps to STANDARD.
        if(block.getSafetytype() == Safetytype.SAFE){
            addInputs(1, block, isHardwarePoint, Safetytype.SAFE, names);
        }else
        {
        addInputs(1, block,  isHardwarePoint, Safetytype.STANDARD, names);
        }
    }
    
    public static void addInputsAsPerBlockSafetyType(int inputs, AbstractBlock block, boolean isHardwarePoint) {
        // Same safety choice as addInputAsPerBlockSafetyType, for a count of inputs picked by
        // search.
        if(block.getSafetytype() == Safetytype.SAFE){
            addInputs(inputs, block, isHardwarePoint, Safetytype.SAFE);
        }else
        {
        addInputs(inputs, block,  isHardwarePoint, Safetytype.STANDARD);
        }
    }
    
    /**
     * add more input with user specified safety
     * @param inputs number of inputs
     * @param block the block
     * @param safetyType SAFE, STDANDARD
     */
    public static void addInputs(int inputs, AbstractBlock block, Safetytype safetyType, String dataType) {
        // These inputs are never hardware points. Each one is picked by searching for a hidden
        // input with the given data type.
        addInputs(inputs, block, false, safetyType, dataType);
    }
    
    /**
     * add a single input at block's safety type
     * @param block the block
     * @param name the name of the inputs
     * @param dataType the data tyoe
     */
    public static void addInput(AbstractBlock block, String name, String dataType) {
        final String[] names = {name};
        // The safety type follows the block: SAFE only for a SAFE block, otherwise STANDARD.
        if(block.getSafetytype() == Safetytype.SAFE){
            addInputs(1, block,false, Safetytype.SAFE, names, dataType);
        }else
        {
            addInputs(1, block,  false, Safetytype.STANDARD, names, dataType);
        }
    }
    
    public static void addInputs(int inputs, AbstractBlock block, String dataType) {
        
        // No names are passed, so each pass makes visible the first hidden non-hardware input
        // whose type equals dataType.
        if(block.getSafetytype() == Safetytype.SAFE){
            addInputs(inputs, block, false, Safetytype.SAFE, null, dataType);
        }else
        {
            addInputs(inputs, block,  false, Safetytype.STANDARD,null, dataType);
        }
    }
    
    /**
     * Picks inputs by search on the hardware category, with no data type filter.
     */
    private static void addInputs(int inputs, AbstractBlock block, boolean isHardwarePoint, Safetytype safety) {
        addInputs(inputs, block, isHardwarePoint, safety, null, null);
    }

    /**
     * Used by the single-name overloads. The names array length must be at least the count passed.
     */
    private static void addInputs(int inputs, AbstractBlock block, boolean isHardwarePoint, Safetytype safety, String [] names) {
        addInputs(inputs, block, isHardwarePoint, safety, names, null);
    }
    
    /**
     * Picks inputs by search on both the hardware category and the data type.
     */
    private static void addInputs(int inputs, AbstractBlock block, boolean isHardwarePoint, Safetytype safety, String dataType) {
        addInputs(inputs, block, isHardwarePoint, safety, null, dataType);
    }
    
    /**
     * Runs once per requested input and asks the types controller to make names[i] visible. names
     * must hold at least 'inputs' entries; without names, the first hidden input of the block's
     * type with the hardware-point category and, when given, data type is made visible on each
     * pass. The safety argument is not used in this body.
     */
    public static void addInputs(int inputs, AbstractBlock block, boolean isHardwarePoint, Safetytype safety, String [] names, String dataType) {
        // A zero or negative count does nothing. When names is shorter than inputs, names[i]
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < inputs; i++) {      
            TypesController controller = TypesController.getInstance( block );
            MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
            // getHiddenInputName returns null when no hidden input matches, and that null is then
            // passed on as the name.
            String name = names != null ? names[i] : getHiddenInputName(controller, block, isHardwarePoint, dataType);
            // Each search starts again from the first parameter of the block's type. The next pass
            // finds a different input only if the controller now reports the previous one as
            // visible.
            status.merge(controller.updateInputInterfaceVisible(block, name, true ));
            // The merged status is only logged at debug level. The caller receives no report of a
            // failed update.
            getLogger().debug("PropertyUtils.addInputs():" + name + ":" + status);
        }
    }

    /**
     * The name of the first input of the block's type that is hidden on the block and has the
     * requested category and, when given, data type; null when there is none.
     */
    private static String getHiddenInputName(TypesController controller, AbstractBlock block, boolean isHardwarePoint, String dataType) {
        // Walks the input parameters declared by the block's type, in order. For each one, it asks
        // the controller for the block's current description under that name.
        for (InterfaceDescription input : block.getType().getInputParams()) {
            InterfaceDescription description = controller.getInput(block, input.getName());
            // The category test compares two booleans. With isHardwarePoint false, an input in
            // HARDWARE_POINTS gives true == false, so it is skipped. Inputs in every other
            // category pass. A null dataType accepts any type.
            if (!description.isVisible() && (description.getCategory() == InterfaceCategory.HARDWARE_POINTS) == isHardwarePoint
                && (dataType == null || dataType.equals(description.getType()))) {
                return input.getName();
            }
        }
        return null;
    }
    
    /**
     * Hides the first input whose name equals interfaceName, comparing case-sensitively. It
     * returns true in every case, including when no input has that name.
     */
    public static boolean removeInput(String interfaceName, AbstractBlock block) {
        InputInterface in = null;
        // The size is read once. The loop stops right after the update, so the loop does not read
        // the list again after it may have changed.
        int inputSize = block.getInputInterfaces().size();
        int i = 0;
        for (i = 0; i < inputSize; i++) {
            in = block.getInputInterfaces().get(i);
            if (in.getName().equals(interfaceName)) {
                TypesController controller = TypesController.getInstance( block );
                MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
                status.merge(controller.updateInputInterfaceVisible(block, interfaceName, false ));
                getLogger().debug("PropertyUtils.removeInput():" + interfaceName + ":" + status);
                break;
            }
        }
        return true;
    }
    
    /**
     * Looks only at the first input with the exact name. The result is true when that input has a
     * connection, and false when it has none or no input has the name.
     */
    public static boolean isInputInterfaceConnected(String interfaceName, AbstractBlock block) {
        boolean status = false;
        InputInterface in = null;
        int inputSize = block.getInputInterfaces().size();
        int i = 0;
        for (i = 0; i < inputSize; i++) {
            in = block.getInputInterfaces().get(i);
            if (in.getName().equals(interfaceName)) {
                if (in.getConnection()!=null) {
                    status = true;
                }
                
                break;
            }
        }
        return status;
    }
    
    /**
     * True only when the first output with the exact name has a non-null, non-empty connection
     * list.
     */
    public static boolean isOutputInterfaceConnected(String interfaceName, AbstractBlock block) {
        boolean status = false;
        OutputInterface in = null;
        int inputSize = block.getOutputInterfaces().size();
        int i = 0;
        for (i = 0; i < inputSize; i++) {
            in = block.getOutputInterfaces().get(i);
            if (in.getName().equals(interfaceName)) {
            	if(in.getConnections() != null){
            		if(in.getConnections().size() >0)
            			status = true;
            		}
               
                break;
            }
        }
        return status;
    }
    
    /**
     * Finds the first output with the exact name. The hide request is made only if such an output
     * exists; otherwise the method does nothing.
     */
    public static void removerOutput(String interfaceName, AbstractBlock block) {
        OutputInterface outputInterface = null;
        for( OutputInterface out: block.getOutputInterfaces() )
        {
            if(out.getName().equals( interfaceName ) )
            {
                outputInterface = out;
                break;
            }
        }
        if ( outputInterface != null )
        {
            TypesController controller = TypesController.getInstance( block );
            MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
            // The result is merged into a local status that is neither logged nor returned.
            status.merge(controller.updateOutputInterfaceVisible(block, interfaceName, false ));
        }
    }
    
    /**
     * relayout the row of the given block
     * @param editPart the block edit part 
     */
    public static void reLayout( AbstractBlockEditPart editPart){
        getLogger().debug("PropertyUtils.reLayout()");
        IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        // Two levels up from the block edit part is a page only when the block's parent sits
        // directly on a page. For any other nesting the method does nothing.
        EditPart part = editPart.getParent().getParent();
    
        if(part != null && part instanceof PageEditPart){
          // The row update changes the model, so it runs inside a transactional command on the
          // active project's editing domain, with no affected files listed.
          AbstractTransactionalCommand atc = new AbstractTransactionalCommand( MultiModelUtils.getTransactionalEditingDomain(
                activeProject.getModel()), "updateRows", Collections.EMPTY_LIST ) {
            protected CommandResult doExecuteWithResult( IProgressMonitor monitor, IAdaptable info )
              throws ExecutionException {
              // The block is the semantic element of the edit part's notation node. false is
              // passed on to PageUpdater as it is.
              PageUpdater.updateRowsForBlock( (AbstractBlock) ((Node)editPart.getModel()).getElement(), false );
              return null;
            }
          };
          try
          {
            // The command is executed directly with no progress monitor and no adaptable.
            atc.execute( null, null );
          }
          catch( ExecutionException e )
          {
            // A failed row update is only logged. The execution order reset and the page refresh
            // below still run.
            ExceptionLogger.logException( e );
          }
          // The execution order is reset after the row update and before the page refresh, so the
          // refresh happens after both model changes.
          PmultiGUIUtil.resetProjectExeOrder( activeProject );
    
    
          PmultiGUIUtil.refreshEditorForPage( ((PageEditPart) part).getPage() );
    
        }
      }
    
    /**
     * returns the index of the output edit part with the given name, or the number of outputs if none matches
     * @param editPart
     * @param name
     * @return
     */
    public static int getIndexofOutputEditPart (AbstractBlockEditPart editPart, String name) {
        // Names are compared ignoring case. With outputs "A", "B", "C": "b" gives 1, and "X" gives
        // 3, the output count.
        int index = 0;
        List<OutputInterfaceEditPart> oeps = editPart.getOutputInterfaces();
        for (OutputInterfaceEditPart output : oeps) {
            String camName = ((OutputInterface)((Node)output.getModel()).getElement()).getName();
            if (camName.equalsIgnoreCase(name)) 
            {
                return index;
            }
            index++;
        }
        return index;
    }
    /**
     * ads a output interface to the given block ,given a old instance of a output interface.
     * @param block
     * @param existingInterface
     */
    public static void addOutput(AbstractBlock block, OutputInterface existingInterface ) {
        
        // The old interface's display name, not its name, is passed as the interface key, together
        // with its safety type. When no controller exists for the block, nothing happens.
        TypesController instance = TypesController.getInstance(block);
        if(instance != null){
        instance.updateOutputInterfaceVisible(block,existingInterface.getDisplayName(), true,existingInterface.getSafetytype());
        }
        
    }
    /**
     * copy the data from one input interface to other
     * @param source
     * @param target
     */
    public static void copyData( InputInterface source, InputInterface target ) {
        // The source's data type must be non-null, since copy() is called on it. Sub-interfaces
        // are added last, after the type and data type are already set on the target.
        target.setType(source.getType());
        target.setDatatype(source.getDatatype().copy());
        target.setSafetytype(source.getSafetytype());
        target.setName(source.getName());
        target.setDisplayName(source.getDisplayName());
        target.setInterfaceName(source.getInterfaceName());
        target.setCategory(source.getCategory());
        StructUtils.addSubInterfaces(target);
    }
    /**
     * copy the data from one output interface to other
     * @param source
     * @param target
     */
    public static void copyData( OutputInterface source, OutputInterface target ) {
        // Same steps as the input version, in the same order, for output interfaces.
        target.setType(source.getType());
        target.setDatatype(source.getDatatype().copy());
        target.setSafetytype(source.getSafetytype());
        target.setName(source.getName());
        target.setDisplayName(source.getDisplayName());
        target.setInterfaceName(source.getInterfaceName());
        target.setCategory(source.getCategory());
        StructUtils.addSubInterfaces(target);
    }
    
    /**
     * True as soon as any input has a connection or any output has a non-empty connection list. A
     * block with no interfaces returns false.
     */
    public static boolean isConnected(AbstractBlock block){
        EList<InputInterface> interfaces = block.getInputInterfaces();
        for( InputInterface in: interfaces)
        {
           if(in.getConnection()!=null)
           {
               return true;
           }
        }
        EList<OutputInterface> opinterfaces = block.getOutputInterfaces();
        for( OutputInterface out: opinterfaces){
            if(out.getConnections()!=null){
                if(out.getConnections().size()>0)
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    public static void addInput(AbstractBlock block, String interfaceName, String dataType, InterfaceCategory category) {
        // Uses the block's own safety type for the new input.
        addInput(block, interfaceName, dataType, category, block.getSafetytype());
        
    }

    public static void addInput(AbstractBlock block, String interfaceName, String dataType, InterfaceCategory category,
            Safetytype safety) {
        TypesController controller = TypesController.getInstance( block );
        MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
        // The input is made visible with the given safety type first. Its type is then set from
        // the data type string, which StructUtils converts for this block. Both results go into
        // one status that is only logged.
        status.merge(controller.updateInputInterfaceVisible(block, interfaceName, true, safety ));
        status.merge( controller.updateInputInterfaceType(block, interfaceName, StructUtils.getDatatypeForString(block, dataType)));
        getLogger().debug("PropertyUtils.addInput()" + status);
    }
    
    public static void addOutput(AbstractBlock block, String interfaceName, String dataType, InterfaceCategory category) {
        // Converts the data type text through StructUtils and forwards it, with null safety and no
        // interfaces to place the output before.
        addOutput(block, interfaceName, StructUtils.getDatatypeForString(block, dataType), category, null, null);
    }
    
    public static void addOutput(AbstractBlock block, String interfaceName, String dataType, InterfaceCategory category, 
            String[] beforeIfaces) {
        // Same as the overload above, with a list of interface names passed on as beforeIfaces.
        addOutput(block, interfaceName, StructUtils.getDatatypeForString(block, dataType), category, null, beforeIfaces);
    }
    
    public static void addOutput(AbstractBlock block, String interfaceName, String dataType, InterfaceCategory category, Safetytype safettype) {
        // Same conversion, forwarding the given safety type and no interfaces to place before.
        addOutput(block, interfaceName, StructUtils.getDatatypeForString(block, dataType), category, safettype, null);
    }
    
    public static void addDiagnostic(AbstractBlock block, String interfaceName, String dataType, InterfaceCategory category, Safetytype safettype) {
        addDiagnostic(block, interfaceName, StructUtils.getDatatypeForString(block, dataType), category, safettype, null);
    }
    
    public static int indexOfFirstInterface(List<OutputInterface> ifaces, String[] names) {
        // Integer.MAX_VALUE marks "no match"; callers can treat it as "after every interface".
        int beforeIx = Integer.MAX_VALUE;
        
        if (names != null) {
            // Gives the smallest index of any interface whose name matches one of names, ignoring
            // case. For interfaces [A, B, C] and names {"c", "B"}, the result is 1. Null names, an
            // empty array or no match give Integer.MAX_VALUE.
            for (String name : names) {
                int nOutputs = ifaces.size();
                for (int j = 0; j < nOutputs; j++) { 
                    if (name.equalsIgnoreCase(ifaces.get(j).getName())) { 
                        if (j < beforeIx) {
                            // note that this is the minimum index found
                            beforeIx = j;
                        }
                    }
                }
            }
        return beforeIx;
        }
        else
        {
            return beforeIx;
        }
    }
    
    public static void addDiagnostic(AbstractBlock block, String interfaceName, AIfaceDataType dataType, InterfaceCategory category, Safetytype safettype, String[] beforeIfaces) {
    }
    
    public static void addOutput(AbstractBlock block, String interfaceName, AIfaceDataType dataType, InterfaceCategory category, Safetytype safettype, String[] beforeIfaces) {
    	// Only makes the named output visible through the types controller. The debug line logs
    	// fixed text and leaves out the status.
    	TypesController controller = TypesController.getInstance( block );
        MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
        status.merge(controller.updateOutputInterfaceVisible(block, interfaceName, true ));
      
        getLogger().debug("PropertyUtils.addOutput():");
    }
    
    public static BlockInterface getBlockInterface(AbstractBlock block, String infName){
        BlockInterface inf = null;
        // A dotted name chooses a sub-interface. "Drive.Speed" looks for top-level "Drive" and
        // then its direct child "Speed". Parts after the second are ignored, and all comparisons
        // ignore case.
        String[] infNameTab = infName.split("\\.");
        EList inputInterfaces = block.getInputInterfaces();
        inf = getInterfaceName(inf, infNameTab, inputInterfaces);
        // Outputs are searched only when the inputs yield nothing, so an input wins over an output
        // with the same name.
        if(inf == null){
            EList outputInterfaces = block.getOutputInterfaces();
            inf = getInterfaceName(inf, infNameTab, outputInterfaces);
        }
        return inf;
    }

    /**
     * True when the named interface, or the sub-interface it names, has at least one
     * sub-interface. An unknown name gives false.
     */
    public static boolean isInterfaceStruct(AbstractBlock block, String infName) {
        boolean isStruct = false;
        BlockInterface inf = getBlockInterface(block, infName);
        if(inf != null){
            if(!inf.getSubInterfaces().isEmpty()){
                isStruct = true;
            }
        }
        return isStruct;
    }

    /**
     * Callers pass inf as null. For a plain name, the first matching interface is returned at
     * once. For a dotted name, only the inner search stops at a match, so a later top-level
     * interface with the same name can replace an earlier match. With no match, the value passed
     * in is returned.
     */
    private static BlockInterface getInterfaceName(BlockInterface inf, String[] infNameTab, EList interfaces) {
        for (int i = 0; i < interfaces.size(); i++) {
            BlockInterface inter = (BlockInterface) interfaces.get(i);
            if (inter.getName().equalsIgnoreCase(infNameTab[0])) {
                if (infNameTab.length > 1) {
                    Iterator iterator = inter.getSubInterfaces().iterator();
                    while (iterator.hasNext()) {
                        BlockInterface child = (BlockInterface) iterator.next();
                        if (child.getName().equalsIgnoreCase(infNameTab[1])) {
                            inf = child;
                            break;
                        }
                    }
                } else {
                    inf = inter;
                    break;
                }
            }
        }
        return inf;
    }
    
    public static Image getCollaspedImage(){
        Image image = null;
        try
        {
            // The URL is built from the text of the plugin's image object. Each call creates a new
            // SWT Image, which must be disposed by whoever receives it. A malformed URL is logged,
            // and the method returns null.
            image = ImageDescriptor.createFromURL(new URL(PmultiEditPlugin.INSTANCE.getImage("wizban/Collapsed").toString())).createImage();
        }
        catch(MalformedURLException e)
        {
            ExceptionLogger.logException(e); 
        }
        return image;
    }
    
    public static Image getExpandedImage(){
        Image image = null;
        try
        {
            // Same steps as getCollaspedImage for the expanded icon. The same disposal rule
            // applies, and the method returns null on a malformed URL.
            image = ImageDescriptor.createFromURL(new URL(PmultiEditPlugin.INSTANCE.getImage("wizban/Expanded").toString())).createImage();
        }
        catch(MalformedURLException e)
        {
            ExceptionLogger.logException(e);
        }
        return image;
    }

    /**
     * Returns the first input whose name matches, ignoring case, or null when none does.
     */
    public static InputInterface getInputInterface(AbstractBlock block, String name){
        InputInterface interfaceWithGivenName = null;
        List<InputInterface> inputs = block.getInputInterfaces();
        for (InputInterface in : inputs) {
            if(in.getName().equalsIgnoreCase(name)){
                interfaceWithGivenName = in;
                break;
            }
        }
        return interfaceWithGivenName;
    }
    
    /**
     * Returns the first output whose name matches, ignoring case, or null when none does.
     */
    public static OutputInterface getOutputInterface(AbstractBlock block, String name){
        OutputInterface interfaceWithGivenName = null;
        List<OutputInterface> inputs = block.getOutputInterfaces();
        for (OutputInterface in : inputs) {
            if(in.getName().equalsIgnoreCase(name)){
                interfaceWithGivenName = in;
                break;
            }
        }
        return interfaceWithGivenName;
    }

    /**
     * check if text is valid or digit
     * @param strValue
     * @return
     */
    public static boolean isValidDigit(String strValue){
        
        try
        {
            // Float.valueOf accepts more than plain digits. "1.5", " -3 ", "1e3", "2f", "NaN" and
            // "Infinity" all pass. A null value throws NullPointerException, which is not caught
            // here.
            Float.valueOf(strValue);
        }
        catch(NumberFormatException nfe)
        {
            // Text that is not a number is recorded as a handled exception, and the method returns
            // false.
            ExceptionLogger.handledException( "invalid value in textfield", nfe );
            return false;
        }
        return true;
    }

    public static boolean isPilzBlock( int blkTypeValue )
    {
        // True for any code BlockUtils treats as a general FS, press or hardware block, and for
        // four further codes. 1000 is the code getBlockTypeValue gives user-defined library
        // blocks; 51, 85 and 84 are codes it gives three fixed names.
        if( BlockUtils.isGeneralFSBlock( blkTypeValue )
          || BlockUtils.isPressBlock( blkTypeValue )
          || BlockUtils.isHardwareBlock( blkTypeValue )
          || blkTypeValue == 1000
          || blkTypeValue == 51
          || blkTypeValue == 85
          || blkTypeValue == 84)
        {
          return true;
        }
        else
        {
          return false;
        }
      }
    
    public static boolean isBlocksOfNewVersionWithChangedProperties( AbstractBlock block )
    {
      // Delegates unchanged to BlockUtils.
      return BlockUtils.isBlocksOfNewVersionWithChangedProperties( block );
    }
    
    
    public static List<String> checkCBTValid( ComponentBlockType compBlkType, List<String> invalidBlks){
        // Both arguments are passed to BlockUtils unchanged, and its list is returned as is.
        return BlockUtils.checkCBTValid( compBlkType,invalidBlks );
    }
    
    public static boolean isInValidLatestVersionBlock(AbstractBlock block){
        return BlockUtils.isInValidLatestVersionBlock( block );
    }
    
    public static AbstractBlockEditPart getEditPart(PmultiDiagramEditor editor, String blockID) {
		// The editor's diagram edit part must be a PageEditPart; otherwise the cast fails. Only
		// containers directly on the page are searched.
		PageEditPart pageEP = (PageEditPart)editor.getDiagramEditPart();
		for(Object obj : pageEP.getChildren()) {
			if(obj instanceof AbstractContainerEditPart) {
				AbstractContainerEditPart containerEP = (AbstractContainerEditPart)obj;
				AbstractContainer container = (AbstractContainer)((Node)containerEP.getModel()).getElement();
				AbstractBlock block = container.getBlock();
				// Containers without a block are skipped. Block IDs are compared exactly.
				if(block != null && block.getId().equals(blockID)) {
					// The block edit part is taken as the container's first child. A container
					// with no children throws IndexOutOfBoundsException here.
					AbstractBlockEditPart abEP = (AbstractBlockEditPart)containerEP.getChildren().get(0);
					return abEP;
				}
			}
		}
		// Null means no container on the page holds a block with this ID.
		return null;
    }
}
