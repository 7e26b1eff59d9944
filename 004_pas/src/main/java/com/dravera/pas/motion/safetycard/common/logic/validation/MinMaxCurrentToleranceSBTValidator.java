/*
 * Checks the card-wide SBT current tolerance whenever that tolerance, or any of the four SBT step
 * enable or step current parameters, changes. shouldValidate picks out those parameters and reads
 * the tolerance, either from the changed parameter or from its holder's parameter container. It
 * then runs a MinMaxCurrentToleranceSBTRule on that value. A failure is stored per holder in a
 * marker map, and a pass removes the stored entry. The same map is handed on through
 * getContextEntries, so markers built from the context reflect the state left by the latest
 * shouldValidate calls.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.MinMaxCurrentToleranceSBTRule;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public class MinMaxCurrentToleranceSBTValidator extends CommonSafetyCardMarkerValidator
{
	/**
	 * Name of the SBT current tolerance parameter, fixed at construction; it is used both to
	 * recognise the tolerance parameter and to build marker keys.
	 */
	private final String _safetyParameterName;
	/**
	 * Marker data per key from ParameterOutSideRangeValidator.createKey; each value holds the goto
	 * string, error message, holder and object id, and entries stay until a later passing check
	 * removes them.
	 */
	private final Map<String,Map<String,Object>> _markerDataMap = new HashMap<>();
	
    public MinMaxCurrentToleranceSBTValidator(SafetyCard safetyCard)
    {
    	super(safetyCard);
    	_safetyParameterName = SafetyParameterNames.SBT_CURRENT_TOL.getParamName();
    }
    
    @Override
    public int getRelatedAxisId()
    {
    	// Returns -1 for every instance; the constructor receives no motor or axis.
    	return -1;
    }
    
    @Override
    public String getMarkerTypeAttribute()
    {
        return "safetycard.MinMaxCurrentToleranceSBT.type";
    }
    
    @Override
    public String buildErrorMessage( Object[] msgParams )
    {
    	// The rule's error message arrives as the first parameter and is returned unformatted.
    	return (String)msgParams[0];
    }

    @Override
    public Map<String, Object> getContextEntries()
    {
        Map<String, Object> markerData = new HashMap<>();

        // The map itself is put in, not a copy, so later changes made by shouldValidate are
        // visible through this entry.
        markerData.put( "ATTRIBUTE_MARKER_MAP", _markerDataMap );
        markerData.put( "ATTRIBUTE_SAFETYCARD", _safetyCard );
        return markerData;
    }
    
    @Override
    public EObject getObserveredEObject()
    {
    	return getSafetyCard().getFunctionsContainer();
    }
    
    @Override
    public void validate()
    {
    	super.validate();
    }
    
    
    @Override
    protected boolean shouldValidate(Notification notification)
    {
        boolean result = false;

        Object notifier = notification.getNotifier();
        
        if( notifier instanceof SafeParameter )
        { 
        	SafeParameter changedParameter = (SafeParameter)notifier;
        	
            // Bitwise OR evaluates all three checks, and any match makes the parameter relevant.
            result |= isSBTFunctionCurrentTol( changedParameter );
            result |= isSBTFunctionStepEnable( changedParameter );
            result |= isSBTFunctionStepCurrent( changedParameter );
            
            if(result)
            {
                ParameterMapHolder pmHolder = SafetyCardConfigUtil.getParameterMapHolder( changedParameter ); 
                
                // Example: when step 2 current changes, the changed parameter is not the
                // tolerance, so the tolerance is read from the holder's container by name.
                BigInteger currentTolValue = getCurrentTolValue( pmHolder, changedParameter );
                
                IRule< Object > rule = new MinMaxCurrentToleranceSBTRule( pmHolder, _safetyParameterName );                
                boolean valueOk = rule.checkRule( currentTolValue );
                
                if (!valueOk)
                {
                	updateMarkerDataMap( pmHolder, rule.getErrorMessage());
                	// Stays true on every failure, also when an entry for this key already
                	// existed.
                	result = true;
                }                	
                else
                {
                	// A passing check reports a change only when an error entry existed and was
                	// removed; with no stored entry it returns false.
                	result = removeMarkerDataFromMap( pmHolder );
                }
            }
        }

        return result;
    }
    
    /* package */
    boolean isSBTFunctionCurrentTol( SafeParameter parameter )
    {
        if( parameter != null )
        { 
            return parameter.getName().equals(_safetyParameterName);
        }

        return false;
    }

    private static boolean isSBTFunctionStepEnable( SafeParameter parameter )
    {
        boolean result = false;

        if( parameter != null )
        {
            result |= parameter.getName().equals( SafetyParameterNames.SBT_STEP1_ENABLE.getParamName() );
            result |= parameter.getName().equals( SafetyParameterNames.SBT_STEP2_ENABLE.getParamName() );
            result |= parameter.getName().equals( SafetyParameterNames.SBT_STEP3_ENABLE.getParamName() );
            result |= parameter.getName().equals( SafetyParameterNames.SBT_STEP4_ENABLE.getParamName() );
        }

        return result;
    }

    private static boolean isSBTFunctionStepCurrent( SafeParameter parameter )
    {
        boolean result = false;

        if( parameter != null )
        {
            result |= parameter.getName().equals( SafetyParameterNames.SBT_STEP1_CURRENT.getParamName() );
            result |= parameter.getName().equals( SafetyParameterNames.SBT_STEP2_CURRENT.getParamName() );
            result |= parameter.getName().equals( SafetyParameterNames.SBT_STEP3_CURRENT.getParamName() );
            result |= parameter.getName().equals( SafetyParameterNames.SBT_STEP4_CURRENT.getParamName() );
        }

        return result;
    }

    
    private static BigInteger valueToBigInteger( SafeParameter safeParameter )
    {
        // The cast throws ClassCastException for any other parameter type, and the value string
        // must be a decimal integer or BigInteger throws NumberFormatException.
        SafeInteger safeInt = (SafeInteger)safeParameter;

        return new BigInteger( safeInt.getValue() );
    }

    // Takes the tolerance from the changed parameter itself, otherwise from the holder's parameters
    private BigInteger getCurrentTolValue( ParameterMapHolder ph, SafeParameter parameter )
    {
        if( isSBTFunctionCurrentTol( parameter ) )
            return valueToBigInteger( parameter );

        EMap<String, SafeParameter> safetyCardParams = ph.getSafetyParametersContainer().getSafetyParameters();

        return valueToBigInteger( safetyCardParams.get( _safetyParameterName ));
    }

    private void updateMarkerDataMap(ParameterMapHolder ph, String errorMessage )
    {
    	Map<String, Object> markerDataMap = new HashMap<>();
    	markerDataMap.put( "MARKER_GOTO", SafetyCardConfigUtil.getGotoString( ph ) );
    	markerDataMap.put( "MARKER_ERROR_MESSAGE", errorMessage );
    	markerDataMap.put( "MARKER_PARAMETER_MAP_HOLDER", ph );
    	markerDataMap.put( "MARKER_OBJECT_ID", SafetyCardConfigUtil.getObjectIdForMarker( ph ) );
    	
    	String markerKey = ParameterOutSideRangeValidator.createKey( ph, _safetyParameterName );
    	
    	// An existing entry is kept as is, so the first failing message for a key remains until
    	// the key is removed.
    	if (_markerDataMap.get( markerKey ) == null)
    	{
    		_markerDataMap.put( markerKey, markerDataMap );
    	}
    }

    private boolean removeMarkerDataFromMap(ParameterMapHolder ph)
    {
    	boolean notEmpty;
    	String markerKey = ParameterOutSideRangeValidator.createKey( ph, _safetyParameterName );
		
    	// True only if the key had an entry, since remove returns null otherwise.
    	notEmpty = (_markerDataMap.remove( markerKey ) != null);
		
    	return notEmpty;
    }

}
