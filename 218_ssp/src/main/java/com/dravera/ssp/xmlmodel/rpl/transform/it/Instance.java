/*
 * Maps one XML element of schema type Instance onto Java fields for JAXB, which reads and writes
 * the fields directly because access is by field. It holds required string attributes, the
 * required boolean channelAonly, the optional attributes protected and sspID, and a list of child
 * Instance elements, so instances nest into a tree. Callers reach the children only through
 * getInstance, which creates the list on first use.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.it;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Instance", propOrder = {
    "instance"
})
public class Instance {

    // Each child is written as an element named instance, because the field name is the default
    // element name. The list stays null until getInstance or the unmarshaller fills it.
    protected List<Instance> instance;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "pouRefName", required = true)
    protected String pouRefName;
    @XmlAttribute(name = "codeAccessID", required = true)
    protected String codeAccessID;
    @XmlAttribute(name = "dataAccessID", required = true)
    protected String dataAccessID;
    @XmlAttribute(name = "pouType", required = true)
    protected String pouType;
    // Being primitive, it reads false whenever the attribute was never set, so a missing attribute
    // cannot be told apart from false.
    @XmlAttribute(name = "channelAonly", required = true)
    protected boolean channelAonly;
    // The leading underscore is needed because protected is a Java keyword. Being boxed, the field
    // stays null when the attribute is absent.
    @XmlAttribute(name = "protected")
    protected Boolean _protected;
    @XmlAttribute(name = "sspID")
    protected String sspID;

    
    // Never returns null, and it hands back the live list. Adding to it is the only way to attach
    // children, since there is no setter, and the added children are then marshalled.
    public List<Instance> getInstance() {
        if (instance == null) {
            instance = new ArrayList<Instance>();
        }
        return this.instance;
    }

   
    public String getName() {
        return name;
    }
  
    public void setName(String value) {
        this.name = value;
    }

    
    public String getPouRefName() {
        return pouRefName;
    }
    
    public void setPouRefName(String value) {
        this.pouRefName = value;
    }

   
    public String getCodeAccessID() {
        return codeAccessID;
    }

    
    public void setCodeAccessID(String value) {
        this.codeAccessID = value;
    }

    
    public String getDataAccessID() {
        return dataAccessID;
    }

    
    public void setDataAccessID(String value) {
        this.dataAccessID = value;
    }

    
    public String getPouType() {
        return pouType;
    }

    
    public void setPouType(String value) {
        this.pouType = value;
    }

    
    public boolean isChannelAonly() {
        return channelAonly;
    }

    
    public void setChannelAonly(boolean value) {
        this.channelAonly = value;
    }

   
    // May return null, so callers must check before unboxing.
    public Boolean isProtected() {
        return _protected;
    }

   
    public void setProtected(Boolean value) {
        this._protected = value;
    }

   
    public String getSspID() {
        return sspID;
    }

    
    public void setSspID(String value) {
        this.sspID = value;
    }

}
