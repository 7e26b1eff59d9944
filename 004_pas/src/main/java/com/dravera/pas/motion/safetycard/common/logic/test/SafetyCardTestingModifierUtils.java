/*
 * One-line test helpers that change the encoder settings and firmware version of a safety card and
 * the axis ID of a safety function. The encoder helpers pass lambdas to SafetyCardTestingModifier,
 * each writing one named parameter on the card's feedback object. Firmware version and axis ID use
 * dedicated modifiers applied directly through EMFResourceModifier. None of these changes goes
 * onto an undo stack.
 */
package com.dravera.pas.motion.safetycard.common.logic.test;

import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.FirmwareVersion;
import com.dravera.pas.motion.safetycard.common.logic.model.SafetyCardFirmwareVersionModifier;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import org.eclipse.core.commands.ExecutionException;

public class SafetyCardTestingModifierUtils
{
        /**
         * Sets the ENCODER_ENABLED parameter of the feedback to true; disableExternalEncoder makes
         * the same call with false.
         */
        public static void enableExternalEncoder( final SafetyCard safetycard )
                throws ExecutionException
        {
                SafetyCardTestingModifier.modifySafetyCard( safetycard, () -> SafetyCardConfigUtil.setParameterBooleanValue( safetycard.getFeedback(), SafetyParameterNames.ENCODER_ENABLED.getParamName(), true ) );
        }

        public static void setExternalEncoderFeedbackType( final SafetyCard safetycard, final FeedbackType fbType )
                throws ExecutionException
        {
                // The feedback type is stored as its integer value in decimal text, for example a
                // type whose getValue is 3 is written as "3". This call leaves ENCODER_ENABLED as
                // it was.
                SafetyCardTestingModifier.modifySafetyCard( safetycard, () -> SafetyCardConfigUtil.setParameterValue( safetycard.getFeedback(), SafetyParameterNames.ENCODER_TYPE.getParamName(), Integer.toString( fbType.getValue() ) ) );
        }

        public static void disableExternalEncoder( final SafetyCard safetycard )
                throws ExecutionException
        {
                SafetyCardTestingModifier.modifySafetyCard( safetycard, () -> SafetyCardConfigUtil.setParameterBooleanValue( safetycard.getFeedback(), SafetyParameterNames.ENCODER_ENABLED.getParamName(), false ) );
        }

        /**
         * Replaces the card's firmware version through SafetyCardFirmwareVersionModifier, not
         * through the callback wrapper used above.
         */
        public static void setSafetyCardFirmwareVersion( final SafetyCard safetyCard, final FirmwareVersion firmwareVersion )
                throws ExecutionException
        {
                EMFResourceModifier.modifyWithoutUndoRedoSupport( new SafetyCardFirmwareVersionModifier( safetyCard, firmwareVersion ) );
        }

        public static void setSafetyFunctionAxisId( final SafetyFunction safetyFunction, final int axisID )
                throws ExecutionException
        {
                EMFResourceModifier.modifyWithoutUndoRedoSupport( new AxisRelatedElementAxisIDModifier( safetyFunction, axisID ) );
        }

}
