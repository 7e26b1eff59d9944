/*
 * Holds one generated C code text and its protection state, on top of the code type, POU and
 * access-ID fields inherited from CodeListingBase. Both own fields start null and are filled only
 * through the setters, so readers must expect null until the setters have run.
 */
package com.dravera.ssp.compiler.common.model.ccode;

import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.model.code.CodeListingBase;
import com.dravera.ssp.compiler.constants.EProtectionState;

public class CBodyCodeListingCopy extends CodeListingBase implements ICCodeListing {

    private static final long serialVersionUID = -7826805071045321684L;
	/**
	 * getCCode returns exactly what setCCode last stored, with no copy or check.
	 */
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
