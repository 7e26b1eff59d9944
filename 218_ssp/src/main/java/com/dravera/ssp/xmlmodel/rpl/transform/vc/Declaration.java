package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base type for declarations. InstanceTemplate is listed in XmlSeeAlso so that JAXB knows the
 * subclass when binding this type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Declaration", propOrder = { "variable", "initializer" })
@XmlSeeAlso({ InstanceTemplate.class })
public class Declaration {

	// Without an XmlElement name, the element names default to the field names "variable" and
	// "initializer".
	protected List<InstanceObject> variable;
	protected List<InitializerObject> initializer;

	/**
	 * Gets the value of the variable property.
	 * <p/>
	 * <p/>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the variable property.
	 * <p/>
	 * <p/>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getVariable().add(newItem);
	 * </pre>
	 * 
	 * <p/>
	 * <p/>
	 * Objects of the following type(s) are allowed in the list
	 * {@link InstanceObject }
	 * 
	 * 
	 */
	public List<InstanceObject> getVariable() {
		// Created on first access, so callers never get null and an absent element reads as an
		// empty list.
		if (variable == null) {
			variable = new ArrayList<InstanceObject>();
		}
		return this.variable;
	}

	/**
	 * Gets the value of the initializer property.
	 * <p/>
	 * <p/>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the initializer property.
	 * <p/>
	 * <p/>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getInitializer().add(newItem);
	 * </pre>
	 * 
	 * <p/>
	 * <p/>
	 * Objects of the following type(s) are allowed in the list
	 * {@link InitializerObject }
	 * 
	 * 
	 */
	public List<InitializerObject> getInitializer() {
		// Same lazy creation as for variables, and the returned list is live.
		if (initializer == null) {
			initializer = new ArrayList<InitializerObject>();
		}
		return this.initializer;
	}

}
