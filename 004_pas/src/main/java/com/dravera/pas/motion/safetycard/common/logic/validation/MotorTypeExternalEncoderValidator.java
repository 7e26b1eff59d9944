/*
 * Raises a marker for one motor when its motor-type parameter holds the string value "3" while the
 * card's feedback encoder-enabled parameter is not a true SafeBoolean. shouldValidate reacts only
 * on cards whose order number is "680110". It also reacts only to changes of a SafeInteger named
 * as the motor type or a SafeBoolean named as the encoder enable. getContextEntries then rechecks
 * the current model and fills IN_ERROR, a readable motor-type name and a goto tab string, or
 * leaves the map empty when the combination is allowed.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

public class MotorTypeExternalEncoderValidator extends CommonSafetyCardMarkerValidator
{

    /**
     * Compared as a string with the parameter value, so "03" or " 3" would not match.
     */
    public static final String MTYPE_TO_CHECK = "3";
    private final Motor _motor;
    private EditorTabNameUtil _tabNameUtil = new EditorTabNameUtil();

    public MotorTypeExternalEncoderValidator(SafetyCard safetyCard, Motor motor)
    {
        super( safetyCard );
        _motor = motor;
    }

    @Override
    public String getMarkerTypeAttribute()
    {
        return "safetycard.motortypeinvalidvalue.type";
    }

    @Override
    public String buildErrorMessage(Object[] msgParams)
    {
        // NLS.bind places the message parameters into the placeholders of the localized text.
        return NLS.bind( Messages.Safety_Card_Err_EncoderMustBeEnabledWithMotorType, msgParams);
    }

    @Override
    public Map<String, Object> getContextEntries()
    {
        Map<String, Object> contextEntries = new HashMap<String, Object>();

        EMap<String,SafeParameter> params = _motor.getSafetyParametersContainer().getSafetyParameters();
        String mtypeParNam = SafetyParameterNames.MOTOR_TYPE.getParamName();
        SafeParameter mtypePar = params.get(mtypeParNam);

        // Both conditions are read from the model at call time, not from the notification.
        if ( isMTypeToCheck( mtypePar ) && ! extEncoderIsEnabled( _safetyCard ))
        {
            contextEntries.put("IN_ERROR", true);
            
            // The cast holds because isMTypeToCheck already confirmed a SafeInteger; the value "3"
            // parses to 3 for the name lookup.
            int mTypeInt = Integer.parseInt(((SafeInteger)mtypePar).getValue());
            String mTypeStr = SafetyParameterNames.MOTOR_TYPE.getUserFriendlyName(mTypeInt);
            contextEntries.put( "MOTOR_TYPE_STR", mTypeStr );
            String gotoString = _tabNameUtil.getMotorTabName( getSafetyCard(), _motor );
            contextEntries.put( "MARKER_GOTO", gotoString );
            
        }

        return contextEntries;
    }

    private static boolean isMTypeToCheck( EObject ob )
    {
        // A null or non-integer parameter fails the instanceof test and counts as not matching.
        if ( ob instanceof SafeInteger && ((SafeInteger)ob).getValue().equals( MTYPE_TO_CHECK )) {
            return true;
        }
        return false;
    }

    private static boolean extEncoderIsEnabled(SafetyCard scard)
    {
        EMap<String, SafeParameter> params = scard.getFeedback().getSafetyParametersContainer().getSafetyParameters();
        String EXT_ENC_ACTIVE_NAME = SafetyParameterNames.ENCODER_ENABLED.getParamName();
        SafeParameter par = params.get( EXT_ENC_ACTIVE_NAME);
        // A missing or non-boolean encoder parameter counts as disabled, which puts a type-3 motor
        // in error.
        if ( par instanceof SafeBoolean && ((SafeBoolean) par).isValue() ) {
            return true;
        }
        return false;
    }

    @Override
    public EObject getObserveredEObject()
    {
        return _motor;
    }

    @Override
    protected boolean shouldValidate(Notification notification)
    {
        String orderString = _safetyCard.getInformation().getOrderNumber();
        // Exact string match: any other order number makes shouldValidate return false for every
        // notification.
        boolean hasExtendedMotorConfig = orderString.equals( "680110" );

        // The notifier is matched by type and parameter name only, with no check that it belongs
        // to this motor or to the card's feedback.
        if ( hasExtendedMotorConfig && ( notifierIsMotorType( notification ) || notifierIsExternalEncoderEnable( notification ) ))
        {
            return true;
        }
        return false;
    }

    private static boolean notifierIsExternalEncoderEnable(Notification notif)
    {
        String relevantParam = SafetyParameterNames.ENCODER_ENABLED.getParamName();
        // The type test comes first, so the cast below cannot fail.
        if ( notificationIsSafeBool( notif )
             && relevantParam.equals( ((SafeBoolean) notif.getNotifier()).getName() ))
        {
            return true;
        }
        return false;
    }

    private static boolean notifierIsMotorType(Notification notif)
    {
        String relevantParam = SafetyParameterNames.MOTOR_TYPE.getParamName();
        if ( notificationIsSafeInt( notif )
             && relevantParam.equals( ((SafeInteger) notif.getNotifier()).getName() ))
        {
            return true;
        }
        return false;
    }

    private static boolean notificationIsSafeInt(Notification notification)
    {
        return notification.getNotifier() instanceof SafeInteger;
    }

    private static boolean notificationIsSafeBool(Notification notification)
    {
        return notification.getNotifier() instanceof SafeBoolean;
    }

	@Override
	public int getRelatedAxisId()
	{
		return _motor.getAxisID();
	}

}
