package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Declaration complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="Declaration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}variable" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}initializer" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Declaration", propOrder = {
		"variable",
		"initializer"
})
@XmlSeeAlso(value={
		InstanceTemplate.class
})
public class Declaration {

	// Field access is used, so JAXB fills this list directly. It stays null until the getter or
	// the unmarshaller creates it.
	protected List<InstanceObject> variable;

	// Initializers are written after all variables, following propOrder. Reordering the propOrder
	// entries changes the element sequence in the output.
	protected List<InitializerObject> initializer;

	/**
	 * Gets the value of the variable property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the variable property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getVariable().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link InstanceObject }
	 *
	 *
	 */
	public List<InstanceObject> getVariable() {
		// Lazy creation means a Declaration with no variables returns an empty list rather than
		// null. Callers may add to it without checking for null first.
		if (variable == null) {
			variable = new ArrayList<InstanceObject>();
		}
		return this.variable;
	}

	/**
	 * Gets the value of the initializer property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the initializer property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getInitializer().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link InitializerObject }
	 *
	 *
	 */
	public List<InitializerObject> getInitializer() {
		// Same lazy rule as for variables. The returned list is the live field, so removing items
		// from it removes them from the marshalled document.
		if (initializer == null) {
			initializer = new ArrayList<InitializerObject>();
		}
		return this.initializer;
	}

}
