package com.dravera.pas.profinet.ui.resources;

import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;

/**
 * <i> Translator for the Profinet diagnostics enum.  </i>.
 *
 * <p><b>Classification:</b></p>
 *
 *  <ul>
 *  <li>Module name: profinet</li>
 *  <li>sub system: profinet.ui</li>
 *  <li>sub system: resources</li>
 *  </ul>
 *
 * @see ProfinetDiagnosticEnum
 *
 */
public class ProfinetDiagnosticsTranslationUtil
{

    /**
     * Will deliver strings of the corresponding profinet diagnostics enum value.
     * @param profinetDiagnostic The diagnostic value for which the translated string is required.
     * @return The translated string.  
     */
    public static String getTranslatedString(final ProfinetDiagnosticEnum profinetDiagnostic)
    {
        // Null only until a case assigns it. Every case either sets a value or throws, so the
        // method never returns null for a listed constant.
        String result = null;
        
        // A null argument throws a NullPointerException here, because switching on a null enum is
        // not allowed.
        switch (profinetDiagnostic)
        {
            case ENABLE_DIAGNOSTICS_ON_DEVICE:
                result = Messages.Profinet_Button_ActivateDiag;
                break;

            case ERR_MSG_FOR_DEVICE:
                result = Messages.ProfinetDiag_Button_DeviceError;
                break;

            case ERR_ON_MODULEBUS:
                result = Messages.ProfinetDiag_Button_ModuleBusError;
                break;

            case ERR_ON_FS_SN_P:
                result = Messages.ProfinetDiag_Button_FSSNError;
                break;

            case ERR_ON_ST_SN_P:
                result = Messages.ProfinetDiag_Button_STSNError;
                break;

            case WARN_MSG_FOR_DEVICE:
                result = Messages.ProfinetDiag_Button_DeviceWarning;
                break;

            case FORCING_ON_FS:
                result = Messages.ProfinetDiag_Button_FSForce;
                break;

            case FORCING_ON_ST:
                result = Messages.ProfinetDiag_Button_STForce;
                break;

            // A new enum constant without a case reaches this branch and fails at run time rather
            // than returning null. Add a case here whenever the enum grows.
            default:
                throw new IllegalStateException("Undefined Diagnostic - " + profinetDiagnostic);
        }
    
    
    return result;    
    }
    
}
