package com.dravera.ssp.xmlmodel.rpl.transform.pou.code;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * class whichcontains the information for the POU's client resolve part. I.e. the offset to get the server address 
 * in code and the function ID
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResolveRow", propOrder = {
    "functionID","offset","addendum","algorithm"
})
public class ResolveRow {

	// JAXB writes the elements in the propOrder sequence, so renaming a field here also means
	// updating propOrder or binding fails.
	@XmlElement(name = "FunctionID", required = true)
    protected String functionID;
    // A missing Offset element leaves the primitive at zero, which cannot be told apart from an
    // explicit zero.
    @XmlElement(name = "Offset")
    protected long offset;
    @XmlElement(name = "Addendum")
    protected long addendum;
    // Like Offset and Addendum, an absent Algorithm unmarshals as zero rather than null.
    @XmlElement(name = "Algorithm")
    protected int algorithm;

    
	public String getFunctionID() {
		return functionID;
	}
	public void setFunctionID(String value) {
		this.functionID = value;
	}
	public long getOffset() {
		return offset;
	}
	public void setOffset(long value) {
		this.offset = value;
	}
	public long getAddendum() {
		return addendum;
	}
	public void setAddendum(long value) {
		this.addendum = value;
	}
	public int getAlgorithm() {
		return algorithm;
	}
	public void setAlgorithm(int value) {
		this.algorithm = value;
	}
}
