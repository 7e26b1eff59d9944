package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.impl.AxisInfoMapEntryImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * Validator class to check if the current drive infos match the motor settings in the safety card
 */
public class MotorSettingsMatchDriveInfoValidator extends CommonSafetyCardMarkerValidator
{
	/** Related motor */
	private final Motor _motor;

	/**
	 * Resolves the motor tab name used as the marker's goto target.
	 */
	private EditorTabNameUtil _tabNameUtil = new EditorTabNameUtil();
	
	/**
	 * Shared static set filled by every constructor call; adding the same three names again has no
	 * effect.
	 */
	private static final Set<String> _relevantParamNames = new HashSet<>();
	
	/**
	 * Constructor 
	 * @param safetyCard
	 * 		Related safety card
	 * @param motor
	 * 		Related motor
	 */
	public MotorSettingsMatchDriveInfoValidator( SafetyCard safetyCard, Motor motor )
	{
		super( safetyCard );
		_motor = motor;
		
		_relevantParamNames.add( SafetyParameterNames.MOTOR_TYPE.getParamName() );
		_relevantParamNames.add( SafetyParameterNames.MOTOR_POLES.getParamName() );
		_relevantParamNames.add( SafetyParameterNames.MOTOR_BRAKE.getParamName() );
		
	}
	
	@Override
	public String getMarkerTypeAttribute()
	{
		return "safetycard.motorsettingsmatchdriveinfo.type";
	}

	@Override
	public String buildErrorMessage( Object[] msgParams )
	{
		// Fixed warning text; msgParams are not used.
		return Messages.MotorSettingsMatchDriveInfoValidator_MotorSettingsDoNotMatchDriveInfoValidationWarningMessage;
	}

	@Override
	public Map<String, Object> getContextEntries()
	{
		Map<String,Object> contextEntries = new HashMap<>();
		
		// Check the motor settings
		if (!doMotorSettingsMatchDriveInfo())
		{
			// Entries are only added on a mismatch, so an empty map means there is nothing to
			// report.
			contextEntries.put( "WARNING", true );
			String gotoString = _tabNameUtil.getMotorTabName( getSafetyCard(), _motor );
			contextEntries.put( "MARKER_GOTO", gotoString );
		}
		return contextEntries;
	}
	
	/**
	 * Check if the motor settings match the current drive info
	 * 	
	 * @return
	 * 		true if match, or if the axis info or a hint is not available
     *      false if the motor settings do not match the drive info or a hinted parameter is missing, false if anything goes wrong
	 */
	private boolean doMotorSettingsMatchDriveInfo()
	{
		// Starts false so that any exception reports a mismatch rather than a match.
		boolean result = false;
		
		try
		{
			// A match only counts once it is checked; a missing hint counts as a match
			boolean typeMatch = false;
			boolean polesMatch = false;
			boolean brakeMatch = false;
			
			AxisInfo axisInfo = SafetyCardConfigUtil.getAxisInfoIfExists(getSafetyCard(), getRelatedAxisId());
			
			if (axisInfo == null)
			{
			    MotionLogger.logInfo( 
			            "MotorSettingsMatchDriveInfoValidation: model contains no axis info for: " 
			                + getRelatedAxisId(), "com.dravera.pas.motion.safetycard.common.logic" );
			    // Without axis info there is nothing to compare, which counts as a match.
			    return true;
			}
			
			// Unset hints become null, which means that property is skipped.
			Boolean brakeHint = axisInfo.isSetWithBrakeHint() ? axisInfo.isWithBrakeHint() : null;
			MotorType typeHint = axisInfo.isSetMotorTypeHint() ? axisInfo.getMotorTypeHint() : null;
			Integer poleNumberHint = axisInfo.isSetMotorPoleNumberHint() ? axisInfo.getMotorPoleNumberHint() : null; 
			
			// Get the safety parameter container
			EMap<String, SafeParameter> safeParamsContainer = _motor.getSafetyParametersContainer().getSafetyParameters();
			
			// Get the motor type
			if (typeHint != null)
			{
				// Get the motor parameter
				SafeParameter motorTypeParam = safeParamsContainer.get( SafetyParameterNames.MOTOR_TYPE.getParamName() );
				// If a hint exists but the parameter is missing or not a SafeInteger, the match
				// flag stays false.
				if( motorTypeParam instanceof SafeInteger )
				{
					SafeInteger param = (SafeInteger)motorTypeParam;
					
					String value = param.getValue();
					// Throws NumberFormatException on a non-numeric value, which the catch block
					// turns into a mismatch.
					MotorType paramMotorType = MotorType.get( Integer.valueOf(value) );
					
					// Verify that both drive info and parameter have the same motor type
					typeMatch = Objects.equals( paramMotorType, typeHint );
				}
			}
			else
			{
				typeMatch = true;
			}
			
			// Get the number of poles
			if (poleNumberHint != null)
			{
				SafeParameter polesParam = safeParamsContainer.get( SafetyParameterNames.MOTOR_POLES.getParamName() );
				if( polesParam instanceof SafeInteger )
				{
					SafeInteger param = (SafeInteger)polesParam;
					
					String value = param.getValue();
					int paramPoleNumber = Integer.parseInt( value );
	
					// Verify that both drive info and parameter have the same pole number
					polesMatch = (paramPoleNumber == poleNumberHint);
				}
			}
			else
			{
				polesMatch = true;
			}
			
			// Get brake settings
			if (brakeHint != null)
			{
				SafeParameter brakeParam = safeParamsContainer.get( SafetyParameterNames.MOTOR_BRAKE.getParamName() );
				if( brakeParam instanceof SafeInteger )
				{
					SafeInteger param = (SafeInteger)brakeParam;
					
					String value = param.getValue();
					int paramBrakeValue = Integer.parseInt( value );
					// Any positive parameter value means a brake is fitted, for example 2 counts
					// as true and 0 as false.
					boolean paramBrake = paramBrakeValue > 0;
					
					// brakeHint is a Boolean and is unboxed here; it is non-null inside this
					// branch.
					brakeMatch = (paramBrake == brakeHint);
				}
				
			}
			else
			{
				brakeMatch = true;
			}

			result = (typeMatch && polesMatch && brakeMatch);
		}
		catch (Exception e)
		{
		    MotionLogger.logError( e );
		}
		
		return result;
	}
	
	@Override
	public int getSeverity()
	{
		// Raised as a warning rather than an error.
		return 1;
	}

	@Override
	public EObject getObserveredEObject()
	{
		return _motor;
	}

	@Override
	protected boolean shouldValidate( Notification event )
	{
		Object theChanged = event.getNotifier();
		boolean relevantMotorParamChanged = false;
		
		// Only execute if event is from relevant motor parameter
		if (isNotifierChildOfMotor( theChanged))
		{
			// Only type, poles and brake changes below this motor are relevant; other motor
			// parameters are ignored.
			relevantMotorParamChanged = isNotifierRelevantSafeParam( theChanged);	
		}	
			
		if (relevantMotorParamChanged)
		{
			return true;
		}
		
		// Validate if it is the current mapEntry and the stored AxisInfo changed in a relevant value 
		boolean axisRelevantAxisInfoUpdate = false;
		// Changes to the axis info map entry matter only for this motor's axis.
		if (isNotifierCurrentAxisInfoMapEntry( theChanged)) 
		{
			AxisInfo oldValue=null, newValue=null;
			Object oldOb = event.getOldValue();
			if (oldOb instanceof AxisInfo)
			{
				AxisInfo option = (AxisInfo)oldOb;
				oldValue = option;
			}
			
			Object newOb = event.getNewValue();
			if (newOb instanceof AxisInfo)
			{
				AxisInfo option = (AxisInfo)newOb;
				newValue = option;
			}
			
			axisRelevantAxisInfoUpdate = isRelevantAxisInfoValueChanged(oldValue, newValue);
		}
		
		return axisRelevantAxisInfoUpdate;
	}
	
	/**
	 * Check if theChanged is a relevant safe parameter
	 * @param theChanged
	 * @return
	 */
	private boolean isNotifierRelevantSafeParam( Object theChanged )
	{
		if( theChanged instanceof SafeParameter )
		{
			SafeParameter safeParam = (SafeParameter)theChanged;
			return _relevantParamNames.contains( safeParam.getName() );
		}
		return false;
	}
	
	/**
	 * Check if theChanged is a child of the related motor
	 * @param theChanged
	 * @return
	 */
	private boolean isNotifierChildOfMotor( Object theChanged )
	{
		if( theChanged instanceof EObject )
		{
			EObject eObject = (EObject)theChanged;
			
			EObject container = eObject.eContainer();
			while (container != null)
			{
				if (container == _motor)
				{
					return true;
				}	
				container = container.eContainer();
			}	
		}	
		return false;
	}
	
	/**
	 * Check if theChanged is a control setting mapEntry for the current axis
	 * @param theChanged
	 * @return
	 */
	private boolean isNotifierCurrentAxisInfoMapEntry(Object theChanged)
	{
		if( theChanged instanceof AxisInfoMapEntryImpl )
		{
			AxisInfoMapEntryImpl mapEntry = (AxisInfoMapEntryImpl)theChanged;
			if (mapEntry.getKey() == getRelatedAxisId())
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Check if the value of the relevant axis info values changed
	 * @param oldValue
	 * @param newValue
	 * @return
	 */
	private boolean isRelevantAxisInfoValueChanged(AxisInfo oldValue, AxisInfo newValue)
	{
		boolean result = false;
		
		if (oldValue != null && newValue != null)
		{
			// The pole hint and the type hint are compared with != rather than equals, and the
			// hint getters are read without checking isSet.
			result = oldValue.getMotorPoleNumberHint() != newValue.getMotorPoleNumberHint()
					|| oldValue.getMotorTypeHint() != newValue.getMotorTypeHint()
					|| oldValue.isWithBrakeHint() != newValue.isWithBrakeHint();
		}
		else
		{
			// If only one side is null, the axis info was added or removed, which always counts as
			// relevant.
			result = oldValue != null || newValue != null;
		}
		
		return result;
	}

	@Override
	public int getRelatedAxisId()
	{
		return _motor.getAxisID();
	}

}
