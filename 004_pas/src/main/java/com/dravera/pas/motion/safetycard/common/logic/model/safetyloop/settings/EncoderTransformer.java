/*
 * Turns an encoder's feedback settings into one labelled string. It looks up eight safety
 * parameters by name and appends each one as LABEL:value in a fixed order.
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackSettings;

public class EncoderTransformer {
	
	public static String toString(FeedbackSettings encoder) {
		
		// Pairs are appended with no separator between them, so bits 25 and gear-in 1 make the
		// text start "BITS:25GEARIN:1". Changing the order or a label changes the string produced
		// for the same settings.
		StringBuilder encoderStringBuilder = new StringBuilder();
		
		// If a lookup returns null, StringBuilder.append writes "null", so the output shows
		// BITS:null instead of failing here.
		final String bits = SafetyCardConfigUtil.getParameterValue(encoder,SafetyParameterNames.ENCODER_SSIBITS.getParamName());
		encoderStringBuilder.append("BITS:"); //$NON-NLS-1$
		encoderStringBuilder.append(bits);
		
		final String gearIn = SafetyCardConfigUtil.getParameterValue(encoder,SafetyParameterNames.ENCODER_GEARIN.getParamName());
		encoderStringBuilder.append("GEARIN:"); //$NON-NLS-1$
		encoderStringBuilder.append(gearIn);
		
		final String gearOut = SafetyCardConfigUtil.getParameterValue(encoder,SafetyParameterNames.ENCODER_GEAROUT.getParamName());
		encoderStringBuilder.append("GEAROUT:"); //$NON-NLS-1$
		encoderStringBuilder.append(gearOut);
		
		final String incrementsPerRevolution = SafetyCardConfigUtil.getParameterValue(encoder,SafetyParameterNames.ENCODER_INCREV.getParamName());
		encoderStringBuilder.append("IPR:"); //$NON-NLS-1$
		encoderStringBuilder.append(incrementsPerRevolution);
		
		final String maxDeviation = SafetyCardConfigUtil.getParameterValue(encoder,SafetyParameterNames.ENCODER_MAXDEV.getParamName());
		encoderStringBuilder.append("MAXDEV:"); //$NON-NLS-1$
		encoderStringBuilder.append(maxDeviation);
		
		final String motorOffset = SafetyCardConfigUtil.getParameterValue(encoder,SafetyParameterNames.ENCODER_MOTOROFFSET.getParamName());
		encoderStringBuilder.append("MOTOROFFSET:"); //$NON-NLS-1$
		encoderStringBuilder.append(motorOffset);
		
		final String offset = SafetyCardConfigUtil.getParameterValue(encoder,SafetyParameterNames.ENCODER_OFFSET.getParamName());
		encoderStringBuilder.append("OFFSET:"); //$NON-NLS-1$
		encoderStringBuilder.append(offset);

		final String type = SafetyCardConfigUtil.getParameterValue(encoder,SafetyParameterNames.ENCODER_TYPE.getParamName());
		// The type parameter is written under the label FEEDBACKTYPE, which is the last pair in
		// the string.
		encoderStringBuilder.append("FEEDBACKTYPE:"); //$NON-NLS-1$
		encoderStringBuilder.append(type);
		
		return encoderStringBuilder.toString();
	}
}
