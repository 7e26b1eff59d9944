/*
 * Collects the Elements that a source Element connects to by looking up the source's consumption
 * mappings in a data broker, as an EMF model object. hasNextElements empties targetElements and
 * fills it again. getNextElements runs that search only while the elementsBeenFound flag is false;
 * otherwise it returns the list as it was left. The broker is reached through the source's parent
 * data flow node, that node's first parent task, the task's entity and the entity's device.
 * Feature IDs 0 (source element), 1 (target elements) and 2 (the flag) are shared by the setters'
 * notifications and the reflective eGet/eSet/eUnset/eIsSet switches.
 */
package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Default Element Connection Strategy</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DefaultElementConnectionStrategyImpl#getSourceElement <em>Source Element</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DefaultElementConnectionStrategyImpl#getTargetElements <em>Target Elements</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.impl.DefaultElementConnectionStrategyImpl#isElementsBeenFound <em>Elements Been Found</em>}</li>
 * </ul>
 * </p>
 */
public class DefaultElementConnectionStrategyImpl extends MinimalEObjectImpl.Container implements DefaultElementConnectionStrategy {
	/**
	 * The cached value of the '{@link #getSourceElement() <em>Source Element</em>}' reference.
	 * @see #getSourceElement()
	 */
	protected Element sourceElement;

	/**
	 * The cached value of the '{@link #getTargetElements() <em>Target Elements</em>}' reference list.
	 * @see #getTargetElements()
	 */
	protected EList<Element> targetElements;

	/**
	 * The default value of the '{@link #isElementsBeenFound() <em>Elements Been Found</em>}' attribute.
	 * @see #isElementsBeenFound()
	 */
	protected static final boolean ELEMENTS_BEEN_FOUND_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isElementsBeenFound() <em>Elements Been Found</em>}' attribute.
	 * @see #isElementsBeenFound()
	 */
	protected boolean elementsBeenFound = ELEMENTS_BEEN_FOUND_EDEFAULT;

	protected DefaultElementConnectionStrategyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.DEFAULT_ELEMENT_CONNECTION_STRATEGY;
	}

	/**
	 * Resolves a proxy on first read and stores the result in the field, so later reads skip
	 * resolution. A RESOLVE notification goes out only if resolution returned a different object.
	 */
	public Element getSourceElement() {
		if (sourceElement != null && sourceElement.eIsProxy()) {
			InternalEObject oldSourceElement = (InternalEObject)sourceElement;
			sourceElement = (Element)eResolveProxy(oldSourceElement);
			if (sourceElement != oldSourceElement) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldSourceElement, sourceElement));
			}
		}
		return sourceElement;
	}

	/**
	 * Returns the field without proxy resolution; eGet takes this path when resolve is false.
	 */
	public Element basicGetSourceElement() {
		return sourceElement;
	}

	public void setSourceElement(Element newSourceElement) {
		Element oldSourceElement = sourceElement;
		sourceElement = newSourceElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSourceElement, sourceElement));
	}

	/**
	 * Created on first access as a proxy-resolving list that reports its changes as feature 1.
	 */
	public EList<Element> getTargetElements() {
		if (targetElements == null) {
			targetElements = new EObjectResolvingEList<Element>(Element.class, this, 1);
		}
		return targetElements;
	}

	public boolean isElementsBeenFound() {
		return elementsBeenFound;
	}

	public void setElementsBeenFound(boolean newElementsBeenFound) {
		boolean oldElementsBeenFound = elementsBeenFound;
		elementsBeenFound = newElementsBeenFound;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldElementsBeenFound, elementsBeenFound));
	}

	/**
	 * Discards the boolean from hasNextElements and always returns the target list, which may be
	 * empty. Nothing here sets elementsBeenFound, so the search repeats on every call until a
	 * caller sets the flag.
	 */
	public EList<Element>  getNextElements(){
		if(!isElementsBeenFound())this.hasNextElements();
		return this.getTargetElements();
	};

	/**
	 * sourceElement must be non-null. It is read straight from the field, without the proxy
	 * resolution getSourceElement performs. Because the list is cleared first, every false return
	 * leaves targetElements empty.
	 */
	public boolean hasNextElements(){

		//delete references to old elements
		this.getTargetElements().clear();

		//find parent Production/Consumption
		if(sourceElement.getParentDataFlowNode() == null)return false;
		// Returns false if the parent node has no tasks; only the first task's ancestry is used to
		// reach the data broker.
		if(sourceElement.getParentDataFlowNode().getParentTasks().isEmpty())return false;
		// Each missing link in the chain from node to device ends the search with false.
		if(sourceElement.getParentDataFlowNode().getParentTasks().get(0) == null)return false;
		if(sourceElement.getParentDataFlowNode().getParentTasks().get(0).getParentEntity() == null)return false;
		if(sourceElement.getParentDataFlowNode().getParentTasks().get(0).getParentEntity().getParentDevice() == null)return false;
		
		DataBroker dBroker = (DataBroker)sourceElement.getParentDataFlowNode().getParentTasks().get(0).getParentEntity().getParentDevice().getDataBroker();

		// A Production parent yields no targets; the cleared list stays empty.
		if(sourceElement.getParentDataFlowNode() instanceof Production){
			//next elements of a production are not defined in the default strategy
			return false;
		}
		else{
			// Any parent node that is not a Production is treated as a Consumption.
			Consumption thisConsumption = (Consumption)sourceElement.getParentDataFlowNode();
			//find matching data broker mapping
			for(ConsumptionMapping consMapping : dBroker.getConsumptionMappings()){
				//find matching element
				if(consMapping.getConsumption() == thisConsumption){
					// Example: if the source sits at index 2 in its consumption, only mapping
					// elements whose consumption element index is 2 and that have at least one
					// production element contribute targets.
					int elementIndex = thisConsumption.getIndexFromElement(sourceElement);
					for(ConsumptionMappingElement mapElement : consMapping.getConsumptionMappingElements()){
						if(elementIndex == mapElement.getConsumptionElementIndex() && mapElement.getProductionElements().size() > 0){
							// This only ever sets partOfAgree to true; it never clears it.
							if(mapElement.isPartOfAgree())sourceElement.setPartOfAgree(true);
								for(ConsumptionMappingElementProductionElement productionElement : mapElement.getProductionElements()){
									// Entries without a production are skipped. The others are
									// resolved by production element index and appended in mapping
									// order.
									if(productionElement.getProduction() != null){
										Element elt = productionElement.getProduction().getElementFromIndex(productionElement.getProductionElementIndex());
										this.getTargetElements().add(elt);
									}
								}
						}
					}
				}
			}
			// Example: a matching mapping element with two production elements, one of which has a
			// null production, adds one target and returns true.
			boolean result = true;
				if(this.getTargetElements().isEmpty())result = false;
			return result;
		}
	};


	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// 0: source element, 1: target elements, 2: elements been found
		switch (featureID) {
			case 0:
				// With resolve false the source may come back as an unresolved proxy.
				if (resolve) return getSourceElement();
				return basicGetSourceElement();
			case 1:
				return getTargetElements();
			case 2:
				return isElementsBeenFound();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setSourceElement((Element)newValue);
				return;
			case 1:
				// Replaces the whole list; newValue must be a Collection of Element.
				getTargetElements().clear();
				getTargetElements().addAll((Collection<? extends Element>)newValue);
				return;
			case 2:
				// newValue must be a non-null Boolean because it is unboxed.
				setElementsBeenFound((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setSourceElement((Element)null);
				return;
			case 1:
				getTargetElements().clear();
				return;
			case 2:
				setElementsBeenFound(ELEMENTS_BEEN_FOUND_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return sourceElement != null;
			case 1:
				// A list never created and an empty list both count as unset.
				return targetElements != null && !targetElements.isEmpty();
			case 2:
				return elementsBeenFound != ELEMENTS_BEEN_FOUND_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base representation, without the flag.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (elementsBeenFound: ");
		result.append(elementsBeenFound);
		result.append(')');
		return result.toString();
	}

} //DefaultElementConnectionStrategyImpl
