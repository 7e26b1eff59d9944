package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.util.ModelUtil;

import java.util.List;
import java.util.stream.Stream;

import org.eclipse.emf.common.util.EMap;

/**
 * Finds out whether an SBC or SBC2 block is named as the brake in an enabled step of an SBT on the
 * same axis. When it is, the step message is filled in for display.
 */
public class SBTDependantOnSBCCheck {

    /** the Safety Card, for which this check has to be run **/
    private final SafetyCard _safetyCard;

    /**
     * a message for the step in the SBT function that shows dependancy on an SBC that is to be deleted
     */
    private String _errorMessageforStep = ""; //$NON-NLS-1$

    /** parameters to be checked, to identify a problem */
    private static final SafetyParameterNames[] _stepEnableFieldsToCheck = new SafetyParameterNames[] {
        SafetyParameterNames.SBT_STEP1_ENABLE, SafetyParameterNames.SBT_STEP2_ENABLE,
        SafetyParameterNames.SBT_STEP3_ENABLE, SafetyParameterNames.SBT_STEP4_ENABLE
    };

    /**
     * This list must match the enable list index by index, so that index i covers step i+1 in
     * both.
     */
    private static final SafetyParameterNames[] _stepBrakeFieldsToCheck = new SafetyParameterNames[] {
        SafetyParameterNames.SBT_STEP1_BRAKE, SafetyParameterNames.SBT_STEP2_BRAKE, SafetyParameterNames.SBT_STEP3_BRAKE,
        SafetyParameterNames.SBT_STEP4_BRAKE
    };

    public SBTDependantOnSBCCheck(SafetyCard card) {
        _safetyCard = card;
    }

    /**
     * Check whether a block is an SBC type block on which an SBT step depends
     *
     * @param block
     *            the block to check whether it is deletable or not
     */
    public boolean isSbtBlockAndSbcDependancyExists(Block block) {
        boolean isSbcBlock = isSbcBlock(block);
        // The checks run in order from cheapest to most costly, and the cast is safe only after
        // isSbcBlock has returned true.
        if (isSbcBlock && hasSbtBlock() && sbtDependantOnSbc((SafetyFunction) block)) {
            return true;
        }
        return false;
    }

    /**
     * @return the error message for step deletion
     */
    public String getErrorMessageForStep() {
        return _errorMessageforStep;
    }

    /**
     * @return the general error message for deletion
     */
    public String getErrorMessageGeneral() {
        return Messages.SBC_SbtDependancyGeneralDeletionMessage;
    }

    /**
     * Test if this function block is a SBC(2) type function block
     */
    private static boolean isSbcBlock(Block block) {
        if (block instanceof SafetyFunction) {
            SafetyFunctionType sfType = ((SafetyFunction) block).getSafetyFunctionType();

            if ((sfType == SafetyFunctionType.SBC) || (sfType == SafetyFunctionType.SBC2)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasSbtBlock() {
        // The SBT test here matches only the SBT type itself, while getSBTFunctions filters by
        // SBTTypeList.
        if (_safetyCard.getFunctionsContainer().getFunctions().stream().filter(f -> isSbtFunc(f)).count() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Checks whether an SBT is dependant on an SBC, when the SBC is selected for deletion.
     *
     * <ul>
     * <li>Iterate through SBTs on the same axis: if one enabled step names the SBC, return true</li>
     * <li>if no matching step, return false</li>
     * </ul>
     *
     * @param sbcSf
     *            the SBC function block in question
     * @return true if the provided SBC-type block is named in an SBTs step
     */
    private boolean sbtDependantOnSbc(SafetyFunction sbcSf) {
        // On a match, the method returns after writing the step message. Otherwise it returns the
        // result of the last step checked, which is false.
        boolean stepContainsDependancy = false;
        int axisID_SBC = sbcSf.getAxisID(); // the axis of the SBC
        String funcName_SBC = sbcSf.getInformation().getName();

        List<SafetyFunction> sbtFunctions = getSBTFunctions();

        for (SafetyFunction sbt : sbtFunctions) {
            // The return value is ignored; only the call itself happens.
            SafetyCardConfigUtil.getAllParameterMapHolders(_safetyCard);

            EMap<String, SafeParameter> sParams = sbt.getSafetyParametersContainer().getSafetyParameters();
            // The id stays -1 when the SBC's id parameter cannot be read. That error is logged and
            // the search goes on using -1.
            int sbcComboId = -1;
            try {
                String val =
                    SafetyFunctionInspector.getSafeIntegerValue(sbcSf, SafetyParameterNames.SBC_ID.getParamName());
                // A value that is not numeric throws NumberFormatException. This is not caught
                // here.
                sbcComboId = Integer.parseInt(val);
            }
            catch (InvalidSafeParameterException e) {
                MotionLogger.logError(e);
            }

            int axisID_SBT = sbt.getAxisID(); // the axis of the SBT
            String funcName_SBT = sbt.getInformation().getName();

            // only need to iterate through steps, if the SBC is on the same axis as the SBT
            if (axisID_SBC == axisID_SBT) {
                for (int i = 0; i < _stepEnableFieldsToCheck.length; i++) {
                    SafetyParameterNames enToCheck = _stepEnableFieldsToCheck[i];
                    SafetyParameterNames brakeToCheck = _stepBrakeFieldsToCheck[i];
                    // Steps are checked from 1 to 4. The first step that is enabled and uses this
                    // brake is the one reported.
                    stepContainsDependancy = stepContainsDependency(sParams, enToCheck, brakeToCheck, sbcComboId);
                    if (stepContainsDependancy) {
                        int stepWithError = i + 1; // convert from 0-based to 1 based
                        buildErrorMessageForStep(stepWithError, funcName_SBT, funcName_SBC);
                        return stepContainsDependancy;
                    }
                }
            }
        }

        return stepContainsDependancy;
    }


    /**
     * Helper Method to verify whether this step includes a dependancy.
     *
     * If the brake is dependant on this SBC and the step is enabled, then true as it does include the SBC
     *
     * @param sParams
     *            the parameters of the SBT
     * @param stepEnable
     *            the enable parameter of the step
     * @param stepBrake
     *            the brake parameter of the step
     * @param sbcComboIdentifier
     *            the identifier of the SBC
     * @return true if the step is enabled and uses the SBC
     */
    private static boolean stepContainsDependency(EMap<String, SafeParameter> sParams, SafetyParameterNames stepEnable,
            SafetyParameterNames stepBrake, int sbcComboIdentifier) {

        // get the step params
        SafeBoolean sbtStepEnable = (SafeBoolean) sParams.get(stepEnable.getParamName());
        SafeInteger sbtStepBrake = (SafeInteger) sParams.get(stepBrake.getParamName());

        // The brake parameter must exist and must hold an integer string, otherwise this throws.
        int pmtNo_SBC = Integer.parseInt(sbtStepBrake.getValue());

        // A step that selects this SBC but is disabled does not count as a dependency.
        if (pmtNo_SBC == sbcComboIdentifier && sbtStepEnable.isValue()) {
            return true; // the brake selection step has an enabled dependancy on the SBC
        }
        return false;
    }

    /** @return the first SBT block in the safety card */
    @SuppressWarnings("unused")
    private SafetyFunction getsbtBlock() {
        Stream<Function> allFuncsStream = _safetyCard.getFunctionsContainer().getFunctions().stream();
        // Throws NoSuchElementException when the card holds no SBT function.
        return (SafetyFunction) allFuncsStream.filter(func -> isSbtFunc(func)).findFirst().get();
    }

    /** @return the SBT blocks in the safety card */
    private List<SafetyFunction> getSBTFunctions() {
        return ModelUtil.filterFunctions(_safetyCard.getFunctionsContainer().getFunctions(),
            SafetyCardConfigUtil.SBTTypeList);
    }

    /** does the provided function correnspond to an SBT function block? */
    private static boolean isSbtFunc(Function func) {
        if (func instanceof SafetyFunction && ((SafetyFunction) func).getSafetyFunctionType() == SafetyFunctionType.SBT) {
            return true;
        }
        return false;
    }

    /**
     * Helper to build an intelligible error-message
     *
     * @param sbcName
     *            name of the SBC causing the dependency
     * @param sbtName
     *            name of the SBT as which the dependency is set
     * @param stepInError
     *            the number of the step of the SBT that includes the SBC
     */
    private void buildErrorMessageForStep(int stepInError, String sbtName, String sbcName) {
        // The format arguments are the step name, then the SBT name, then the SBC name. This order
        // must match the placeholders of the message.
        _errorMessageforStep =
            ResourceStringFormatter.formatResource(Messages.SBC_SbtDependancyDeletionMessage, getStepName(stepInError),
                sbtName, sbcName);

    }

    /** @return the name of the step num (1, 2, 3 or 4) passed in */
    private static String getStepName(int stepNum) {
        String stepName;
        switch (stepNum) {
        case 1:
            stepName = Messages.SBT_Step_1;
            break;
        case 2:
            stepName = Messages.SBT_Step_2;
            break;
        case 3:
            stepName = Messages.SBT_Step_3;
            break;
        case 4:
            stepName = Messages.SBT_Step_4;
            break;
        default:
            // A step number outside 1 to 4 gives an empty step name.
            stepName = ""; //$NON-NLS-1$
            break;
        }
        return stepName;
    }
}
