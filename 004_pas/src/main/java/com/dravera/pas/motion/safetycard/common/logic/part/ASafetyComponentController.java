package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.Parameter;
import com.dravera.pas.motion.safetycard.common.logic.exception.FeatureIDDoesNotExistException;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.model.SafeBooleanModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SafeIntegerModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SafeUserDefinableModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SafetyCardParameterModifier;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;
import com.dravera.pas.motion.safetycard.common.model.dis.UserDefinedUnitCategory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This class provides some common functionality
 * that all tab controllers require.
 *
 */
public abstract class ASafetyComponentController implements IBaseComponentController, IParameterMapHolderController {

	
	protected final SafetyCardPartController _cardController;
	
	protected ASafetyComponentController(final SafetyCardPartController cardController) {
		_cardController = cardController;
	}
	
	@Override
	public void setParameter(final int emfFeatureID, final Object value) throws FeatureIDDoesNotExistException, ExecutionException {
		// An unknown feature ID is rejected up front, so a bad ID throws instead of quietly
		// reading back null.
		if (parameterExists(emfFeatureID)) {
			final Object curentVal = getParameter(emfFeatureID);
			// A null value never counts as a change, so null can't be written through this method;
			// an equal value is skipped so no empty undo step is recorded.
			final boolean isChangedValue = (value != null && !value.equals(curentVal));

			if (isChangedValue) {
				// The change runs as a modifier under the card's undo context, so it can be undone
				// with the other edits to the card.
				SafetyCardParameterModifier modifier = new SafetyCardParameterModifier(emfFeatureID, value, getModel());
				EMFResourceModifier.modify(modifier, _cardController.getUndoContext());
			}
		} else {
			throw new FeatureIDDoesNotExistException(emfFeatureID, getModel().getClass().getName());
		}
	}

	/**
	 * True only when the model's EClass has a feature with this ID.
	 */
	private boolean parameterExists(final int emfFeatureID) {
		boolean parameterExists = false;
		EObject emfObject = getModel();
		EClass emfClass = emfObject.eClass();
		EStructuralFeature eFeature = emfClass.getEStructuralFeature(emfFeatureID);
		parameterExists = (eFeature != null);
		return parameterExists;
	}

	@Override
	public Object getParameter(int emfFeatureID) {
		Object value = null;
		
		EObject emfObject = getModel();
		EClass emfClass = emfObject.eClass();
		EStructuralFeature eFeature = emfClass.getEStructuralFeature(emfFeatureID);
		// An unknown feature ID gives null rather than an exception, so the result can't tell "no
		// such feature" from "feature set to null".
		if (eFeature != null) {
			value = emfObject.eGet(eFeature);
		}
		
		return value;
	}
	
	/**
	 * Gets the parameter's range according to what is given in the device xml.
	 * This is a convenience method also handles breaking up the parameterKey.
	 * @see #getParameterRange(String, String)
	 * 
	 * @param parameterKey
	 * 			       key based from the Parameter in the given xml, and Partkey + '#' + parameterKey. see {@link Parameter#getKey()}
	 * @return
	 *        The range read in from the given Device.xml file, returns null if not found, or error.
	 * @throws InvalidSafeParameterException
	 *             if {@code parameterKey} is invalid.
	 * @throws SafetyLoopException 
	 */
	public SafetyCardRange getParameterRange(final String parameterKey) throws SafetyLoopException, InvalidSafeParameterException {
		return getParameterRange(parameterKey, null);
	}
	/**
	 * Gets the parameter's range according to what is given in the device xml.
	 * @param parameterKey
	 * 			   key based from the Parameter in the given xml, and Partkey + '#' + parameterKey. see {@link Parameter#getKey()}
	 *  
	 * @param dependentParamValue
	 *        - the value of the dependentParameter. this parameter's key is specified in 
	 *        {@link SafetyCardRange#getDependentParameterID()}.
	 * @return
	 *        The range read in from the Device.xml file.
	 * 
	 * @throws InvalidSafeParameterException
	 *             if {@code parameterKey} is invalid.
	 */
	public SafetyCardRange getParameterRange(final String parameterKey, final String dependentParamValue) throws SafetyLoopException, InvalidSafeParameterException {
		// get number before '#'
		SafetyCardRange range = null;
		// A null key gives a null range with no lookup.
		if (parameterKey != null) {
			// The key must look like "part#param". With no '#', split[1] is out of bounds and an
			// ArrayIndexOutOfBoundsException is thrown. Only the first two pieces are used, so
			// "a#b#c" looks up part "a" and parameter "b".
			String[] split = parameterKey.split("#");
			range = DataDefinitionFunctionController.getInstance().getRange(getCardOrderNumber(), getCardFirmwareVersion(), split[0], split[1], dependentParamValue);
		}
		return range;
	}
	
	/**
	 * Gets the parameter from the device xml by looking in the part and parameterKey.
	 * 
	 * @see #getParameterRange(String, String)
	 * 
	 * @param parameterKey
	 *             - key based from the Parameter in the given xml, and Partkey + '#' + parameterKey. see {@link Parameter#getKey()}
	 * @return
	 *             The parameter read in from the Device.xml    file, returns null if not found, or error.
	 * @throws InvalidSafeParameterException
	 *             if {@code parameterKey} is invalid.
	 * @throws SafetyLoopException 
	 */
	public Parameter getParameter(final String parameterKey) throws SafetyLoopException, InvalidSafeParameterException {
		// get number before '#'
		Parameter parameter = null;
		// A null key gives null with no lookup.
		if (parameterKey != null) {

			// Same "part#param" form as getParameterRange; a key with no '#' throws
			// ArrayIndexOutOfBoundsException.
			String[] split = parameterKey.split("#");
			parameter = DataDefinitionFunctionController.getInstance().getParameter(getCardOrderNumber(),
					getCardFirmwareVersion(), split[0], split[1]);
		}
		return parameter;
	}

	@Override
	public String getParameterRangeMessage(final String fieldName, final SafetyCardRange range) {
		return SafetyCardConfigUtil.getRangeMessage(fieldName, range, getParameterMapHolder() ,getSafetyCard());
	}

	public String getCardFirmwareVersion()
	{
		return _cardController.getFirmwareVersion();
	}

	public int getCardOrderNumber()
	{
		// The order number is held as a string. A non-numeric value throws NumberFormatException
		// here.
		return Integer.parseInt(_cardController.getOrderNumber());
	}

	public String getCardSerialNumber() {
		return _cardController.getSerialNumber();
	}

	public SafetyCard getSafetyCard()
	{
		return _cardController.getSafetyCardModel();
	}

	/**
	 * Returns true if the safety card belongs to the given motion device
	 * and that motion device is online.
	 */
	public boolean isSafetyCardConnectedForMotionDevice(MotionDevice motionDevice) {
		boolean isOnline = false;
		// With no motion device the card counts as offline.
		if (motionDevice != null) {
			String  id = motionDevice.getDeviceId();
			SafetyCard safetyCard = getSafetyCard();
			// The card counts as connected only when its stored device ID matches this device; a
			// null device ID throws NullPointerException.
			if (id.equals(safetyCard.getInformation().getDeviceid())) {
				MotionEditorTabController controller = new MotionEditorTabController(motionDevice);
				isOnline = controller.isOnline();
			}
		}
		return isOnline;
	}
	
	public boolean isSafetyCardConnected() {
		return isSafetyCardConnectedForMotionDevice(SafetyCardProjectManager.getInstance().getAssociatedDriveForSafetyCard(getSafetyCard()));
	}

	@Override
	public boolean isReadyOnly() {
		// Read Only means a less privileged permission
		// provide access control enable or disable hints in GUI tabs
		return !SafetyCardPermissions.FullAccess.hasPermission(_cardController.getSafetyCardModel());
	}

	@Override
	public SafetyCardPartController getCardController() {
		return _cardController;
	}
	
	@Override
	public ParameterMapHolder getParameterMapHolder(){
		EObject model = getModel();
		// This cast assumes every subclass model is a ParameterMapHolder; any other model throws
		// ClassCastException.
		return (ParameterMapHolder)model;
	}
	@Override
	public String getUnitLabel(UserDefinedUnitCategory category, int axisId) {
		return _cardController.getUnitLabel( category, axisId);
	}
	
	@Override
	public boolean getSafeBooleanValue(String paramNameInDB) throws InvalidSafeParameterException{
		return SafetyFunctionInspector.getSafeBooleanValue((ParameterMapHolder) getModel(), paramNameInDB);
	}
	@Override
	public String getSafeIntegerValue(String paramNameInDB) throws InvalidSafeParameterException{
		return SafetyFunctionInspector.getSafeIntegerValue((ParameterMapHolder) getModel(), paramNameInDB);
	}
	@Override
	public void setSafeBooleanParameter(String paramNameInDB, boolean value) throws ExecutionException, InvalidSafeParameterException {
		final SafeParameter parameter = getSafeParameter(paramNameInDB);
		// A parameter that is missing or of another type is logged and then rethrown as
		// UNEXPECTED_PARAMETER_TYPE.
		if(parameter != null && parameter instanceof SafeBoolean){
			final SafeBoolean sb = (SafeBoolean)parameter;
			final SafeBooleanModifier modifier = new SafeBooleanModifier(sb,value);
			EMFResourceModifier.modify(modifier, _cardController.getUndoContext());
		}else{
			// A null name shows as "?" so the message never says "null".
			final String validatedParamName = paramNameInDB != null ? paramNameInDB : "?";
			final String msg = new StringBuilder("Warning: ").append(validatedParamName)
					.append(" is not a SafeBoolean").toString();
			System.err.println(msg);
			MotionLogger.logWarning( msg );
			throw new InvalidSafeParameterException( msg, InvalidSafeParameterException.PARAM_ERROR.UNEXPECTED_PARAMETER_TYPE );
		}
	}
	
	@Override
	public void setSafeIntegerParameter(String paramNameInDB, String value) throws ExecutionException, InvalidSafeParameterException {
		final SafeParameter parameter = getSafeParameter(paramNameInDB);
		if(parameter != null && parameter instanceof SafeInteger){
			// A value such as "-0" or "-0.0" is dropped without any error, so negative zero never
			// reaches the model.
			if(!isNegitiveZero(value)){
				final SafeInteger sp = (SafeInteger)parameter;
				final SafeIntegerModifier modifier = new SafeIntegerModifier(sp,value);
				EMFResourceModifier.modify(modifier, _cardController.getUndoContext());
			}
		}else{
			final String validatedParamName = paramNameInDB != null ? paramNameInDB : "?";
			final String msg = new StringBuilder("Warning: ").append(validatedParamName)
					.append(" is not a SafeInteger").toString();
			System.err.println(msg);
			MotionLogger.logWarning( msg );
			throw new InvalidSafeParameterException( msg, InvalidSafeParameterException.PARAM_ERROR.UNEXPECTED_PARAMETER_TYPE );
		}
	}
	
	private SafeParameter getSafeParameter(String paramNameInDB) throws InvalidSafeParameterException {
		final ParameterMapHolder pmh = (ParameterMapHolder) getModel();
		final SafeParameter sp = SafetyFunctionInspector.getSafeParameter(pmh, paramNameInDB);
		return sp;
	}

	@Override
	public void setSafeUserDefinableValue(String paramNameInDB, String intVal) throws ExecutionException, InvalidSafeParameterException {
		final SafeParameter parameter = getSafeParameter(paramNameInDB);
		if(parameter != null && parameter instanceof SafeUserDefinableParameter){
			// Negative zero is dropped here too, as in setSafeIntegerParameter.
			if(!isNegitiveZero(intVal)){
				final SafeUserDefinableParameter sup = (SafeUserDefinableParameter)parameter;
				final SafeUserDefinableModifier modifier = new SafeUserDefinableModifier(sup,intVal);
				EMFResourceModifier.modify(modifier, _cardController.getUndoContext());
			}
		}else{
			final String validatedParamName = paramNameInDB != null ? paramNameInDB : "?";
			final String msg = new StringBuilder("Warning: ").append(validatedParamName)
					.append(" is not a SafeUserDefinableParameter").toString();
			System.err.println(msg);
			MotionLogger.logWarning( msg );
			throw new InvalidSafeParameterException( msg, InvalidSafeParameterException.PARAM_ERROR.UNEXPECTED_PARAMETER_TYPE );
		}
	}
	@Override
	public List<SafeParameter> getAllSafeParametersList(){
		final List<SafeParameter> paramsList = new ArrayList<>();
		final EObject model = getModel();
		// Unlike getParameterMapHolder, this checks the type first, so a model that is not a
		// ParameterMapHolder gives an empty list.
		if(model instanceof ParameterMapHolder){
			paramsList.addAll(SafetyFunctionInspector.getAllSafeParametersList((ParameterMapHolder)model));
		}
		return paramsList;
	}
	
	/**
	 * Checks whether the given number string is a negative zero.
	 * <B>NOTE: </B> The returned value is only true if the following sub string exists. "-"
	 * and it equals zero.
	 * @param numberString the number as a string
	 * @return true if it has a '-' before it and equals zero, otherwise false.
	 */
	public static boolean isNegitiveZero(String numberString) {
		boolean result = false;
		try {
			// "-0.00" gives true. "0" and "-1" give false. Text that is not a number gives false.
			// A null string throws NullPointerException, since only NumberFormatException is
			// caught.
			result = numberString.startsWith("-") && (Double.valueOf(numberString) == 0.0);
		} catch (NumberFormatException e1) {
			//nothing to do.
		}
		return result;
	}
}
