/*
 * Pairs a C code text with a protection state and inherits code type, POU name and type, and
 * access IDs from CodeListingBase. Both own fields stay null until their setters run, and each
 * getter returns the last stored value unchanged.
 */
package com.dravera.ssp.compiler.common.model.ccode;

import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.model.code.CodeListingBase;
import com.dravera.ssp.compiler.constants.EProtectionState;

public class CcodeListing extends CodeListingBase implements ICCodeListing {
    private static final long serialVersionUID = 3524643060339629039L;
    private String cCode;
    private EProtectionState protectionState;
    @Override
    public String getCCode() {
        return cCode;
    }

    public void setCCode(String code) {
        this.cCode = code;
    }

    @Override
    public EProtectionState getProtectionState() {
        return protectionState;
    }

    @Override
    public void setProtectionState(EProtectionState protectionState){
        this.protectionState=protectionState;
    }
}
