/*
 * Turns EMF enumerator values into display text: getEnumText asks the private dispatcher for a
 * localised message and falls back to the enumerator's literal when there is none. The dispatcher
 * uses instanceof to pick a per-type switch for the motor, clear-fault reset, brake, feedback and
 * SS1 reset-trigger enums. Each switch returns an empty Optional for constants it does not list.
 * Reset and motor texts come from the logic module's Messages class, while brake and feedback
 * texts come from the Messages class in this package.
 */
package com.dravera.pas.motion.safetycard.common.gui.internal.resources;

import com.dravera.pas.motion.safetycard.common.model.dis.BrakeType;
import com.dravera.pas.motion.safetycard.common.model.dis.CLRFAULT_Reset;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackType;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorType;
import com.dravera.pas.motion.safetycard.common.model.dis.ResetTriggerSS1;

import java.util.Optional;

import org.eclipse.emf.common.util.Enumerator;

public class EnumMessages {


	public static String getEnumText(Enumerator enumerator){
		Optional<String> localisedText = getEnumLocalisedText(enumerator);
		// For example, an enumerator of a type the dispatcher does not handle, or an unlisted
		// constant, shows its literal; a null enumerator reaches getLiteral and throws
		// NullPointerException.
		String text = localisedText.isPresent() ? localisedText.get() : enumerator.getLiteral();
		return text;
	}

	/**
	 * A typed entry point that goes through the same lookup and literal fallback as getEnumText.
	 */
	public static String getBrakeTypeText(BrakeType brakeType){
		return getEnumText(brakeType);
	}

	/**
	 * The instanceof chain checks the types in a fixed order and stops at the first match; any
	 * other Enumerator type leaves the result empty.
	 */
	private static Optional<String> getEnumLocalisedText(Enumerator enumerator){
		
		Optional<String> localisedText = Optional.empty();

		if(enumerator instanceof MotorType){
			localisedText = getMotorTypeLocalisedText((MotorType)enumerator);
		}
		else if(enumerator instanceof CLRFAULT_Reset){
			localisedText = getResetClearFaultLocalisedText((CLRFAULT_Reset)enumerator);
		}
		else if(enumerator instanceof BrakeType) {
			localisedText = getBrakeTypeLocalisedText((BrakeType)enumerator);
		}
		else if(enumerator instanceof FeedbackType){
			localisedText = getFeedbackTypeLocalisedText((FeedbackType)enumerator);
		}
		else if(enumerator instanceof ResetTriggerSS1){
			localisedText = getResetTriggerSS1LocalisedText((ResetTriggerSS1)enumerator);
		}
		return localisedText;
	}
	
	/**
	 * NO_OPERATION shares its text with the clear-fault reset, but RESTART uses the _1_ restart
	 * message, which differs from the _2_ one used for CLRFAULT_Reset.
	 */
	private static Optional<String> getResetTriggerSS1LocalisedText(ResetTriggerSS1 resetBehaviour) {

		String localisedText = null;
		switch (resetBehaviour) {
			case NO_OPERATION:
				localisedText = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.SafetyCard_Reset_Behaviour_NoOperation;
				break;
			case RESTART:
				localisedText = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.SafetyCard_Reset_Behaviour_1_Restart;
				break;
			default:
				break;
		}
		// ofNullable turns the null left by the default branch into an empty Optional, so
		// getEnumText shows the literal instead.
		return Optional.ofNullable(localisedText);
	}

	private static Optional<String> getResetClearFaultLocalisedText(CLRFAULT_Reset clrFaultReset) {

		String localisedText = null;
		switch (clrFaultReset) {
			case NO_OPERATION:
				localisedText = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.SafetyCard_Reset_Behaviour_NoOperation;
				break;
			case ACKNOWLEDGE_ERRORS:
				localisedText = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.SafetyCard_Reset_Behaviour_AcknowledgeErrors;
				break;
			case RESTART:
				localisedText = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.SafetyCard_Reset_Behaviour_2_Restart;
				break;
			default:
				break;
		}
		return Optional.ofNullable(localisedText);
	}
	
	private static Optional<String> getMotorTypeLocalisedText(MotorType motorType) {
		
	    String localisedText = null;
		switch (motorType) {
			case ROTATIVE_SYNCHRONOUS:
			    localisedText = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Motor_Rotary_Synchron_Motor;
				break;
			case LINEAR:
			    localisedText = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Motor_Linear_Motor;
				break;
			case ROTATIVE_ASYNCHRONOUS:
			    localisedText = com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Motor_Rotary_Asynchron_Motor;
				break;
			default:
				break;
		}
		return Optional.ofNullable(localisedText);
	}
	
	/**
	 * For example, STANDARD maps to With_brake and WAKEANDSHAKE to With_brake_ws, both read from
	 * this package's Messages; a brake constant outside these five yields empty.
	 */
	private static Optional<String> getBrakeTypeLocalisedText(BrakeType brakeType) {
		String localisedText = null;
		switch (brakeType) {
	        case NONE:
	        	localisedText = Messages.Without_brake;
	            break;
	        case STANDARD:
	        	localisedText = Messages.With_brake;
	            break;
	        case WAKEANDSHAKE:
	        	localisedText = Messages.With_brake_ws;
	            break;
	        case WAKENOSHAKE:
	        	localisedText = Messages.With_brake_wNos;
	            break;
	        case WITHOUTFAULTMONITORING:
	        	localisedText = Messages.With_brake_monitoring_break_fault_disabled;
	            break;
	        default:
	        	break;
		}
		return Optional.ofNullable(localisedText);
	}
	
	/**
	 * Only the SSI binary, SSI gray and incremental feedback constants have texts; any other
	 * feedback constant falls back to its literal.
	 */
	private static Optional<String> getFeedbackTypeLocalisedText(FeedbackType type) {
		String localisedText = null;
		switch (type) {
        	case SSI_BINARY:
        	    localisedText = Messages.SSI_Binary;
            	break;
        	case SSI_GRAY:
        	    localisedText = Messages.SSI_Gray;
            	break;
        	case INCREMENTAL:
        	    localisedText = Messages.Incremental_ROD;
            	break;
        	default:
        	    break;
		}
		return Optional.ofNullable(localisedText);
	}
	
}
