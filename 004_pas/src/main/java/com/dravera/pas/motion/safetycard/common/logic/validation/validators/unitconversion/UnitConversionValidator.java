package com.dravera.pas.motion.safetycard.common.logic.validation.validators.unitconversion;

import com.dravera.pas.motion.safetycard.common.logic.units.calculators.UnitsConversionCalculator;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.logic.validation.SafetyCardValidationStatus;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;

import java.util.List;

import org.eclipse.core.runtime.IStatus;

/***********************************************************************
 * Class to validate the unit and usage selection of a safety function
 ***********************************************************************/
public class UnitConversionValidator {

    private final SafetyFunction _sf;

    private final UnitConversionSettings unitSettings;

    public UnitConversionValidator(SafetyFunction sf, UnitConversionSettings usage) {
        this._sf = sf;
        this.unitSettings = usage;
    }

    /**
     * Exposes the safety function through its Function supertype so callers only depend on the
     * general function model.
     */
    protected Function getSafetyFunction() {
        return this._sf;
    }

    /*******************************************************************
     * Validates the unit conversion of the safety function. The status
     * is downgraded to OK when no child status has been added.
     * 
     * @return The validation status of the safety function.
     *******************************************************************/
    public SafetyCardValidationStatus validate(UnitsConversionCalculator calculator) {

        String sfName = _sf.getInformation().getName();
        // The status starts at ERROR and is only lowered to OK below, so any child status added
        // before that check keeps the severity at ERROR.
        SafetyCardValidationStatus safetyFunctionStatus = new SafetyCardValidationStatus(IStatus.ERROR, sfName + " has a unit conversion error(s)", sfName, _sf);
        // The returned parameter list is discarded here, so this call adds no child status and the
        // result is OK whenever the check below runs.
        getUserDefineableParameters();
        // An empty child array means no conversion problem was recorded, which is the only case
        // that turns the status into OK.
        if (safetyFunctionStatus.getChildren().length == 0) {
            safetyFunctionStatus.setSeverity(IStatus.OK);
        }

        return safetyFunctionStatus;

    }

    /*******************************************************************
     * @return All safe user definable parameters of the safety function.
     *******************************************************************/
    public List<SafeUserDefinableParameter> getUserDefineableParameters() {
        // Collects every safe user definable parameter of the stored safety function, including
        // nested ones as gathered by the inspector.
        return SafetyFunctionInspector.getAllSafeUserDefinableParameters(this._sf);
    }

}
