package com.dravera.pas.motion.safetycard.common.model.util;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

/**
 * This utility class maps safety function types to safety components and provides utility like getting an id of a axis
 * component.
 */
public class SafetyComponentTypeUtil {

    /**
     * Gets the safety component type from the function type by the below convention.
     * 
     * @param _type The function type.
     * @return the safety component type from the given function type.
     */
    public static SafetyComponentType getSafetyComponentType(SafetyFunctionType _type) {
        // Returned as null for any function type not listed below, so callers must handle a null
        // component type.
        SafetyComponentType compComponentType = null;
        // A null function type throws NullPointerException here, since switching on an enum
        // dereferences it.
        switch (_type) {
        case SS1:
            compComponentType = SafetyComponentType.SS1;
            break;
        case SS2:
            compComponentType = SafetyComponentType.SS2;
            break;
        case SOS:
            compComponentType = SafetyComponentType.SOS;
            break;
        case SLS:
            compComponentType = SafetyComponentType.SLS;
            break;
        case SSR:
            compComponentType = SafetyComponentType.SSR;
            break;
        case SDI:
            compComponentType = SafetyComponentType.SDI;
            break;
            // the sbc type SBC2 is a special case -> maps to the sbc component as well
        case SBC:
        // SBC and SBC2 both resolve to the single SBC component, so the mapping is not reversible
        // for this case.
        case SBC2:
            compComponentType = SafetyComponentType.SBC;
            break;
        case SLP:
            compComponentType = SafetyComponentType.SLP;
            break;
        case SLI:
            compComponentType = SafetyComponentType.SLI;
            break;
        case SBT:
            compComponentType = SafetyComponentType.SBT;
            break;
        case SOS_M:
            compComponentType = SafetyComponentType.SOS_M;
            break;
        case SLS_M:
            compComponentType = SafetyComponentType.SLS_M;
            break;
        case SSR_M:
            compComponentType = SafetyComponentType.SSR_M;
            break;
        case SDI_M:
            compComponentType = SafetyComponentType.SDI_M;
            break;
        case SLP_M:
            compComponentType = SafetyComponentType.SLP_M;
            break;
        case SLI_M:
            compComponentType = SafetyComponentType.SLI_M;
            break;
        case SSO:
            compComponentType = SafetyComponentType.SSO;
            break;
        case SRL:
            compComponentType = SafetyComponentType.SRL;
            break;
        case STO:
            compComponentType = SafetyComponentType.STO;
            break;
        // Unmapped function types fall through to the null result instead of raising an error.
        default:
            break;

        }
        return compComponentType;
    }

    /**
     * Provides an id for an axis component which is just a combination of the component literal and the respective
     * axis id.
     * 
     * @param safetyComponentType
     *            the component type of the object in question
     * @param axisID
     *            the id of the respective axis
     * @return A combined id string consisting of the component literal and the axis id.
     */
    public static String toAxisComponentId(SafetyComponentType safetyComponentType, int axisID) {
        // Built through AxisUtil so component ids share the "literal#axis" form, e.g. literal
        // "SS1" on axis 0 gives "SS1#0"; a null type throws NullPointerException.
        String id = AxisUtil.addAxisReferenceSuffixToString(safetyComponentType.getLiteral(), axisID);
        return id;
    }

}
