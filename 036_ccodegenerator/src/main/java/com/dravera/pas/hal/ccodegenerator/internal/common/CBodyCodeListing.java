package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EPouType;
import com.dravera.ssp.compiler.constants.EProtectionState;

/*
 * Implementation of C code listing interface
 */
public class CBodyCodeListing implements ICCodeListing 
{
    /*
     * The c code
     */
    private String cCode;

    /*
     * Access ID for the code of the POU 
     */
    private String codeAccessID = "";

    /*
     * Access ID for the data of the POU 
     */
    private String dataAccessID = "";

    /*
     * The POU name
     */
    private String pouName;

    /*
     * The POU type
     */
    private EPouType pouType;
    
    /*
     * The protection state of Pou
     */
    private EProtectionState initialProtectionState;

    /**
     * Default constructor
     * 
     * @param cCode
     *            C code code
     * @param name
     *            POU name
     * @param pouType
     *            POU type
     */
    public CBodyCodeListing(String cCode, String name, EPouType pouType) 
    {
        // Both access IDs start as empty strings and the protection state starts as null until
        // their setters are called.
        this.cCode = cCode;
        this.pouName = name;
        this.pouType = pouType;
    }

    /**
     * @return the C code
     */
    @Override
    public String getCCode() 
    {
        return cCode;
    }

    /**
     * Set code
     * @param code
     *            C code
     */
    public void setCCode(String code) {
        this.cCode = code; 
    }
    
    /**
     * @return the code access ID
     */
    @Override
    public String getCodeAccessID() 
    {
        return codeAccessID;
    }

    /**
     * @return the type of the C code
     */
    @Override
    public ECodeType getCodeType() 
    {
        // Always C_CODE whatever was passed to setCodeType.
        return ECodeType.C_CODE;
    }

    /**
     * @return the data access ID
     */
    @Override
    public String getDataAccessID() 
    {
        return dataAccessID;
    }

    /**
     * @return the POU name
     */
    @Override
    public String getPouName() 
    {
        return pouName;
    }

    /**
     * @return the POU type
     */
    @Override
    public EPouType getPouType() 
    {
        return pouType;
    }

    /*
     * @see
     * com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing#setCodeAccessID
     * (java.lang.String)
     */
    @Override
    public void setCodeAccessID(String codeAccessID) 
    {
        this.codeAccessID = codeAccessID;
    }

    /*
     * @see
     * com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing#setCodeType
     * (com.dravera.ssp.compiler.constants.ECodeType)
     */
    @Override
    public void setCodeType(ECodeType codeType) 
    {
        // the code type is always C_CODE
    }

    /*
     * @see
     * com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing#setDataAccessID
     * (java.lang.String)
     */
    @Override
    public void setDataAccessID(String dataAccessID)
    {
        this.dataAccessID = dataAccessID;
    }

    /*
     * @see
     * com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing#setPouName(
     * java.lang.String)
     */
    @Override
    public void setPouName(String pouName) 
    {
        this.pouName = pouName;
    }


    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.interfaces.code.IBaseCodeListing#setPouType(com.dravera.ssp.compiler.constants.EPouType)
     */
    @Override
    public void setPouType(EPouType pouType) {
        this.pouType = pouType;
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.interfaces.code.IBaseCodeListing#getProtectionState()
     */
    @Override
    public EProtectionState getProtectionState() {
        // Null until setProtectionState is called.
        return this.initialProtectionState;
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.interfaces.code.IBaseCodeListing#setProtectionState(com.dravera.ssp.compiler.constants.EProtectionState)
     */
    @Override
    public void setProtectionState(EProtectionState initialProtectionState) {
        this.initialProtectionState = initialProtectionState;
    }
}
