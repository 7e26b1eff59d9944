/*
 * Shared metadata for every code listing: the code type, the POU name and type, and two access
 * IDs. The three string setters store what StringCache.intern returns for their argument, and the
 * enum setters store the value as given. Subclasses add the listing content itself, such as C code
 * or an IIcrCodeFile.
 */
package com.dravera.ssp.compiler.common.model.code;

import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EPouType;

public class CodeListingBase implements ICodeListingBase {

	private static final long serialVersionUID = -1282500561311660311L;

	/**
	 * Starts as an empty string so getDataAccessID never returns null before a setter runs;
	 * codeAccessID below starts the same way, while codeType, pouName and pouType start null.
	 */
	private String dataAccessID= "";
	
	private String codeAccessID= "";
	
    private ECodeType codeType;

    private String pouName;
    private EPouType pouType;

    @Override
    public ECodeType getCodeType() {
        return codeType;
    }

    @Override
    public String getPouName() {
        return pouName;
    }

    @Override
    public EPouType getPouType() {
        return pouType;
    }

    public void setCodeType(ECodeType codeType){
        this.codeType = codeType;
    }

    public void setPouName(String pouName){
        this.pouName = StringCache.intern(pouName);
    }

    public void setPouType(EPouType pouType){
        this.pouType = pouType;
    }

	@Override
	public String getCodeAccessID() {
		return codeAccessID;
	}

	@Override
	public String getDataAccessID() {
		return dataAccessID;
	}
	
	public void setDataAccessID(String dataAccessID){
		this.dataAccessID = StringCache.intern(dataAccessID);
	}
	
	public void setCodeAccessID(String codeAccessID){
		this.codeAccessID = StringCache.intern(codeAccessID);
	}

	
	
}
