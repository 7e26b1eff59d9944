package com.dravera.pas.profinet.runtime.model.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profinet.runtime.model.ModelPackage;
import com.dravera.pas.profinet.runtime.model.ProfinetDataFlowMapping;
import com.dravera.pas.profinet.runtime.model.ProfinetFlow;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Data Flow Mapping</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetDataFlowMappingImpl#getProductions <em>Productions</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.runtime.model.impl.ProfinetDataFlowMappingImpl#getConsumptions <em>Consumptions</em>}</li>
 * </ul>
 */
public class ProfinetDataFlowMappingImpl extends PObjectImpl implements ProfinetDataFlowMapping {
	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getProductions() <em>Productions</em>}' reference list.
	 * @see #getProductions()
	 */
	protected EList<ProfinetFlow> productions;

	/**
	 * The cached value of the '{@link #getConsumptions() <em>Consumptions</em>}' reference list.
	 * @see #getConsumptions()
	 */
	protected EList<ProfinetFlow> consumptions;

	/**
	 * Instances are created through the model factory, which keeps the class tied to its EClass.
	 */
	protected ProfinetDataFlowMappingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Feature IDs 6 and 7 below must match the order of features in this EClass.
		return ModelPackage.Literals.DATA_FLOW_MAPPING;
	}

	@Override
	public EList<ProfinetFlow> getProductions() {
		if (productions == null) {
			// The list is created lazily, so a mapping that never touches productions keeps the
			// field null. It holds references only: adding a flow does not change the flow's
			// container.
			productions = new EObjectResolvingEList<ProfinetFlow>(ProfinetFlow.class, this, 6);
		}
		return productions;
	}

	@Override
	public EList<ProfinetFlow> getConsumptions() {
		if (consumptions == null) {
			// Lazy like productions; feature ID 7 must stay in step with the switch cases below.
			consumptions = new EObjectResolvingEList<ProfinetFlow>(ProfinetFlow.class, this, 7);
		}
		return consumptions;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6: // productions
				return getProductions();
			case 7: // consumptions
				return getConsumptions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The cast is unchecked, so a collection holding non-flow elements is only rejected when the
	 * list adds it.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6: // productions
				// Set replaces the whole list: clear first, then add, so the old entries never mix
				// with the new ones.
				getProductions().clear();
				getProductions().addAll((Collection<? extends ProfinetFlow>)newValue);
				return;
			case 7: // consumptions
				getConsumptions().clear();
				getConsumptions().addAll((Collection<? extends ProfinetFlow>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6: // productions
				getProductions().clear();
				return;
			case 7: // consumptions
				getConsumptions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6: // productions
				// A null list and an empty list both count as unset, so calling the getter alone
				// never marks the feature as set.
				return productions != null && !productions.isEmpty();
			case 7: // consumptions
				return consumptions != null && !consumptions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ProfinetDataFlowMappingImpl
