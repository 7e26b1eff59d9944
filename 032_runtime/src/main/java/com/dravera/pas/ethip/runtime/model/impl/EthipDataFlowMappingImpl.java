/*
 * Holds two lists of EthipFlow objects, productions and consumptions, each created lazily on first
 * access. The lists are EObjectResolvingEList instances, so they refer to flows without containing
 * them and resolve proxy elements when read. The reflective methods route the two data flow
 * mapping feature IDs to these lists and pass any other ID to PObjectImpl.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipDataFlowMapping;
import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.ethip.runtime.model.RuntimePackage$Literals;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class EthipDataFlowMappingImpl extends PObjectImpl implements EthipDataFlowMapping {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Both fields stay null until their getter runs. eIsSet reads the fields directly, so checking
	 * a feature never creates a list.
	 */
	protected EList<EthipFlow> productions;
	protected EList<EthipFlow> consumptions;

	protected EthipDataFlowMappingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage$Literals.ethipDataFlowMappingClass;
	}

	@Override
	public EList<EthipFlow> getProductions() {

		if (productions == null) {
			// The element class restricts additions to EthipFlow, and the owner and feature ID let
			// the list send notifications on behalf of this object.
			productions = new EObjectResolvingEList<EthipFlow>(EthipFlow.class, this, RuntimePackage.DATA_FLOW_MAPPING_PRODUCTIONS_FEATURE_ID);
		}
		return productions;
	}

	@Override
	public EList<EthipFlow> getConsumptions() {

		if (consumptions == null) {
			consumptions = new EObjectResolvingEList<EthipFlow>(EthipFlow.class, this, RuntimePackage.DATA_FLOW_MAPPING_CONSUMPTIONS_FEATURE_ID);
		}
		return consumptions;
	}

	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {

		switch (featureID) {
		case RuntimePackage.DATA_FLOW_MAPPING_PRODUCTIONS_FEATURE_ID:
			// Returns the live list, so a caller that modifies it changes this object.
			return (this.getProductions());
		case RuntimePackage.DATA_FLOW_MAPPING_CONSUMPTIONS_FEATURE_ID:
			return (this.getConsumptions());
		default:
			break;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(final int featureID, final Object newValue) {

		switch (featureID) {
		case RuntimePackage.DATA_FLOW_MAPPING_PRODUCTIONS_FEATURE_ID: {
			// Setting a value empties the list and then adds every element of newValue, which is
			// cast without a check. A value that is not a collection fails at the cast after the
			// list has already been emptied.
			this.getProductions().clear();
			this.getProductions().addAll((Collection<? extends EthipFlow>) newValue);
			return;
		}
		case RuntimePackage.DATA_FLOW_MAPPING_CONSUMPTIONS_FEATURE_ID: {
			this.getConsumptions().clear();
			this.getConsumptions().addAll((Collection<? extends EthipFlow>) newValue);
			return;
		}
		default:
			break;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(final int featureID) {

		switch (featureID) {
		case RuntimePackage.DATA_FLOW_MAPPING_PRODUCTIONS_FEATURE_ID: {
			// Unsetting empties the list but keeps the same list object, which later getter calls
			// return.
			this.getProductions().clear();
			return;
		}
		case RuntimePackage.DATA_FLOW_MAPPING_CONSUMPTIONS_FEATURE_ID: {
			this.getConsumptions().clear();
			return;
		}
		default:
			break;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(final int featureID) {

		switch (featureID) {
		case RuntimePackage.DATA_FLOW_MAPPING_PRODUCTIONS_FEATURE_ID:
			// An empty list counts as unset, the same as a list that was never created.
			return this.productions != null && !this.productions.isEmpty();
		case RuntimePackage.DATA_FLOW_MAPPING_CONSUMPTIONS_FEATURE_ID:
			return this.consumptions != null && !this.consumptions.isEmpty();
		default:
			break;
		}
		return super.eIsSet(featureID);
	}

}
