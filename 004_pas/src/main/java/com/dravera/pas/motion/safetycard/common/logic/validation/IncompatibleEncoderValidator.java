/*
 * Marks a safety card whose encoder is disabled or set to the incremental feedback type while the
 * card has an SLP or SLP_M safety function. It observes the card's feedback settings, and
 * shouldValidate passes a notification when an SLP or SLP_M function is its old or new value or
 * when the encoder type or enabled parameter changes. getContextEntries gathers the card name, the
 * first SLP/SLP_M function name and the encoder type literal for the validator run by the base
 * class's validate. buildErrorMessage chooses one of two texts, depending on whether that literal
 * is NONE.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackType;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

public class IncompatibleEncoderValidator extends CommonSafetyCardMarkerValidator {

    /**
     * Keys under which getContextEntries stores the card name and the offending function name.
     */
    public static final String CARD_NAME_CONTEXT_KEY = "CARD_NAME"; //$NON-NLS-1$
    public static final String SFUNC_NAME_CONTEXT_KEY = "SAFETY_FUNCTION_NAME"; //$NON-NLS-1$

    /**
     * Position of the encoder type literal in the msgParams given to buildErrorMessage.
     */
    private static final int ENCODER_TYPE_MSG_PARAM_INDEX = 0;

    /**
     * Parameter names whose SafeParameter changes make isRelevantEditorModified true; filled once
     * by the static block.
     */
    private static final Set<String> RELIVENT_PARAMETER_NAMES = new HashSet<String>();
    static {
        RELIVENT_PARAMETER_NAMES.add(SafetyParameterNames.ENCODER_TYPE.getParamName());
        RELIVENT_PARAMETER_NAMES.add(SafetyParameterNames.ENCODER_ENABLED.getParamName());
    }

    public IncompatibleEncoderValidator(SafetyCard eobject) {
        super(eobject);
    }

    /**
     * Yields the first SLP or SLP_M function name when the card has an encoder parameter and that
     * encoder is disabled or incremental, otherwise an empty string, which also results when no
     * such function exists. The type is parsed before the enabled flag is read, so a non-numeric
     * stored type throws NumberFormatException even for a disabled encoder.
     */
    private String getOffendingSafetyFunctionName() {
        String encoderName = "";//$NON-NLS-1$
        FeedbackSettings fbSettings = _safetyCard.getFeedback();
        if (SafetyCardConfigUtil.hasEncoderParameter(_safetyCard)) {
            boolean isIncompatEnc = isIncompatibleEncoderType(
                    SafetyCardConfigUtil.getParameterValue(fbSettings, SafetyParameterNames.ENCODER_TYPE.getParamName()));
            // a disabled encoder or an incremental encoder is incompatible with SLP / SLP_M
            if (!isEncoderEnabled(fbSettings) || isIncompatEnc) {
                encoderName = getIncompatibleSafetyFunctionName();
            }
        }
        return encoderName;
    }

    /**
     * Checks if the encoder is enabled.
     * 
     * @param fbSettings
     * @return {@code true} if the encoder is enabled
     */
    private boolean isEncoderEnabled(FeedbackSettings fbSettings) {
        return SafetyCardConfigUtil.getParameterBooleanValue(fbSettings, SafetyParameterNames.ENCODER_ENABLED.getParamName());
    }

    /**
     * Gives "NONE" unless the encoder parameter exists and is enabled; then the stored numeric
     * type is mapped through FeedbackType.get to its literal, so a value equal to
     * FeedbackType.INCREMENTAL.getValue() yields the INCREMENTAL literal.
     */
    private String getEncoderName() {
        String encoderName = "NONE";//$NON-NLS-1$
        if (SafetyCardConfigUtil.hasEncoderParameter(_safetyCard)) {
            boolean encoderEnabled = isEncoderEnabled(_safetyCard.getFeedback());
            if (encoderEnabled) {
                String encTypeParam = SafetyParameterNames.ENCODER_TYPE.getParamName();
                int encTypeParamValue = Integer.parseInt(SafetyCardConfigUtil.getParameterValue(_safetyCard.getFeedback(), encTypeParam));
                encoderName = FeedbackType.get(encTypeParamValue).getLiteral();
            }
        }
        return encoderName;
    }

    private String getIncompatibleSafetyFunctionName() {

        // here we check only for SLP and SLP_M functions.
        SafetyFunction sFunc = getIncompatibleSafetyFunction(_safetyCard);
        return sFunc == null ? "" : sFunc.getInformation().getName(); //$NON-NLS-1$
    }

    /**
     * Only the first match in container order is reported, even if the card holds several SLP or
     * SLP_M functions.
     */
    private SafetyFunction getIncompatibleSafetyFunction(SafetyCard card) {
        SafetyFunction slpOrSlpmFunction = null;
        List<Function> allFunctions = card.getFunctionsContainer().getFunctions();
        slpOrSlpmFunction = getSlpOrSlpmFunctionIfExists(allFunctions);
        return slpOrSlpmFunction;
    }

    /**
     * Every type other than the incremental one counts as compatible.
     */
    private boolean isIncompatibleEncoderType(String encoderType) {
        if (Integer.parseInt(encoderType) == FeedbackType.INCREMENTAL.getValue()) {
            return true;
        }
        return false;
    }

    private static SafetyFunction getSlpOrSlpmFunctionIfExists(List<Function> allFunctions) {
        SafetyFunction result = null;
        for (Function func : allFunctions) {
            if (isSlpOrSlpmFunction(func)) {
                result = (SafetyFunction) func;
                break;
            }
        }
        return result;
    }

    /**
     * Functions that are not SafetyFunction instances never match.
     */
    private static boolean isSlpOrSlpmFunction(Function func) {
        boolean result = false;
        if (func instanceof SafetyFunction) {
            SafetyFunction sFunc = (SafetyFunction) func;
            boolean isSlpFunc = sFunc.getSafetyFunctionType() == SafetyFunctionType.SLP;
            boolean isSlpMonitoringFunc = sFunc.getSafetyFunctionType() == SafetyFunctionType.SLP_M;
            result = isSlpFunc || isSlpMonitoringFunc;
        }
        return result;
    }

    @Override
    public String getMarkerTypeAttribute() {
        return "safetycard.encoder.incompatible.type"; //$NON-NLS-1$
    }

    /**
     * For msgParams {"NONE", "Card1", "SLP1"} the unset-encoder text is bound with {"Card1",
     * "SLP1"}; any other first element binds the incompatible-type text with all parameters.
     */
    @Override
    public String buildErrorMessage(Object[] msgParams) {
        Object encoderType = msgParams[ENCODER_TYPE_MSG_PARAM_INDEX];
        // "NONE" is what getEncoderName puts in the context for a missing or disabled encoder.
        boolean encoderTypeIsSet = "NONE".equals(encoderType);//$NON-NLS-1$
        String msg;
        if (!encoderTypeIsSet) {
            msg = NLS.bind(Messages.ErrorTolerance_MarkerText_IncompatibleEncoderType, msgParams);
        } else {
            // msgParams must be a String[] at runtime, because copyOfRange keeps the array's
            // runtime type and this cast would otherwise throw ClassCastException.
            String[] msgParamsWithoutEncoderType = (String[]) Arrays.copyOfRange(msgParams, 1, msgParams.length);
            msg = NLS.bind(Messages.ErrorTolerance_MarkerText_EncoderTypeUnset, msgParamsWithoutEncoderType);
        }
        return msg;
    }

	@Override
	public Map<String, Object> getContextEntries() {
		String cardName = _safetyCard.getInformation().getName();
        Map<String, Object> contextMap = new HashMap<String, Object>();
        contextMap.put(CARD_NAME_CONTEXT_KEY, cardName);
        contextMap.put(SFUNC_NAME_CONTEXT_KEY, getOffendingSafetyFunctionName());
        // The encoder name is stored under the same string that getMarkerTypeAttribute returns.
        contextMap.put("safetycard.encoder.incompatible.type", getEncoderName()); //$NON-NLS-1$

        // MARKER_GOTO carries the external encoder tab label.
        String goToName = Messages.External_Encoder_TabItem;
        contextMap.put("MARKER_GOTO", goToName); //$NON-NLS-1$
        
        return contextMap;
	}

    /**
     * A REMOVE notification carries the removed SLP function only as its old value, which
     * isNotificationInvolvingSafetyFunction also checks; a null notification would fail here, so
     * shouldValidate checks for null first.
     */
    public boolean isRelevantNotification(Notification notification) {
        boolean involvesSlpFunc = isNotificationInvolvingSafetyFunction(notification, SafetyFunctionType.SLP);
        boolean involvesSlpMonitorFunc = isNotificationInvolvingSafetyFunction(notification, SafetyFunctionType.SLP_M);
        boolean relevantEditorModified = isRelevantEditorModified(notification);
        if ((involvesSlpFunc || involvesSlpMonitorFunc || relevantEditorModified)) {
            return true;
        }
        return false;
    }

    protected static boolean isRelevantEditorModified(Notification notification) {
        if (notification.getNotifier() instanceof SafeParameter
                && RELIVENT_PARAMETER_NAMES.contains(((SafeParameter) notification.getNotifier()).getName())) {
            return true;
        }
        return false;
    }

    /**
     * The feedback settings, not the card, are what the base class's validate hands to the
     * validator.
     */
    @Override
    public EObject getObserveredEObject() {
        return _safetyCard.getFeedback();
    }
    
    /**
     * Returns false for null, though the base class's validate(Notification) validates a null
     * notification without calling this method.
     */
    @Override
    protected boolean shouldValidate(Notification notification) {
        if ((notification != null) && isRelevantNotification(notification)) {
            return true;
        }
        return false;
    }

	/**
	 * Always -1, whatever the card's configuration.
	 */
	@Override
	public int getRelatedAxisId() {
		return -1; 
	}
}
