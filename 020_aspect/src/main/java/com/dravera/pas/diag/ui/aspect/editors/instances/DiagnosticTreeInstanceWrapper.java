/*
 * A tree element for one diagnostic instance, backed either by a decider config (persisted) or by
 * potential-instance data that falls back to the type's config at index 0. All display getters
 * read through getDiagInstanceModelObject and return "", 0 or null when there is no information.
 * setConfig lets the helper promote a potential wrapper in place. Equality uses only the parent's
 * identity and the address, so a promoted wrapper still matches the same tree element.
 */
package com.dravera.pas.diag.ui.aspect.editors.instances;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * One instance of a diagnostic: the diagnostic of a POU type at one instance of the POU in the
 * project. A configured (persisted) instance has its own decider config, whose id is the instance's
 * logical address; a potential instance uses the type's information until it is changed.
 */
public class DiagnosticTreeInstanceWrapper {

	public enum DiagInstanceType {
		/** the instance has its own decider config */
		PERSISTED,
		/** the instance shows the type's information and has no config of its own */
		POTENTIAL_INSTANCE
	}

	private final DiagnosticItem _parent;

	private final Link _logicalAddress;

	/**
	 * Null only for a potential instance; setConfig fills it when the instance is promoted.
	 */
	private DiagnosticInfoDeciderConfig _config;

	private DiagInstanceType _type;

	/**
	 * Set only by the potential constructor; it stays set after promotion, but getContent and
	 * getDiagInstanceModelObject stop using it then.
	 */
	private final NonPersistedDiagPotentialInstanceData _potentialData;

	/** a configured instance (also the default instance: the type's config at index 0) */
	public DiagnosticTreeInstanceWrapper(DiagnosticItem parent, Link logicalAddress, DiagnosticInfoDeciderConfig config) {
		_parent = parent;
		_logicalAddress = logicalAddress;
		_config = config;
		_type = DiagInstanceType.PERSISTED;
		_potentialData = null;
	}

	/** a potential instance */
	public DiagnosticTreeInstanceWrapper(NonPersistedDiagPotentialInstanceData potentialData) {
		_parent = potentialData.getDiagnosticItem();
		_logicalAddress = potentialData.getLogicalAddress();
		_config = null;
		_type = DiagInstanceType.POTENTIAL_INSTANCE;
		_potentialData = potentialData;
	}

	public DiagInstanceType getDiagnosticInstanceType() {
		return _type;
	}

	/** the decider config of a configured instance, or the type's for a potential one */
	public Object getContent() {
		// Potential wrappers return the data object rather than a config, so callers must check
		// the type before casting.
		return _type == DiagInstanceType.POTENTIAL_INSTANCE ? _potentialData : _config;
	}

	/** the config whose information this instance shows */
	public DiagnosticInfoDeciderConfig getDiagInstanceModelObject() {
		// A potential instance shows the type's config, so changes made through it would change
		// the type's information.
		return _config != null ? _config : _potentialData.getDefaultInstance();
	}

	public DiagnosticItem getParentDiagnosticItem() {
		return _parent;
	}

	public Link getLogicalAddress() {
		return _logicalAddress;
	}

	/** the default instance stands for the type itself */
	public boolean isDefaultInstance() {
		// Reference comparison: only the exact config object at index 0 counts, not an equal copy.
		return _config != null && !_parent.getDiagnosticInfoDeciderConfigs().isEmpty()
				&& _parent.getDiagnosticInfoDeciderConfigs().get(0) == _config;
	}

	/**
	 * An instance follows its diagnostic's enabled state unless it is one of the dissident instances.
	 */
	public boolean isEnabled() {
		boolean dissident = _logicalAddress != null
				&& _parent.getDissidentInstances().contains(_logicalAddress.toString());
		// The result is the enabled flag XOR dissident membership. For example, an enabled
		// diagnostic with this address among its dissidents gives false, and a disabled one gives
		// true.
		return _parent.isEnabled() != dissident;
	}

	private DiagnosticInformation getInformation() {
		DiagnosticInfoDeciderConfig config = getDiagInstanceModelObject();
		return config == null ? null : config.getDiagnosticInformation();
	}

	public LocationInformation getLocationInformation() {
		DiagnosticInformation information = getInformation();
		return information == null ? null : information.getLocationInformation();
	}

	public LocationInformation getRemedyLocationInformation(int remedyIndex) {
		DiagnosticInformation information = getInformation();
		// Returns null when there is no information, no remedy list, or the index is at or past
		// the list's end.
		if (information == null || information.getRemedyList() == null
				|| remedyIndex >= information.getRemedyList().getRemedies().size()) {
			return null;
		}
		Remedy remedy = information.getRemedyList().getRemedies().get(remedyIndex);
		return remedy.getLocation();
	}

	public String getShortText() {
		DiagnosticInformation information = getInformation();
		return information == null ? "" : information.getShortText(); //$NON-NLS-1$
	}

	/**
	 * Returns 0 when there is no information to read.
	 */
	public double getSuppresssionTime() {
		DiagnosticInformation information = getInformation();
		return information == null ? 0 : information.getSuppressionTime();
	}

	public String getPriorityName() {
		DiagnosticInformation information = getInformation();
		if (information == null || information.getPriority() == null) {
			return ""; //$NON-NLS-1$
		}
		return DiagUtils.getInstance().getName(information.getPriority(), PSRType.PRIORITY);
	}

	public String getScopeName() {
		DiagnosticInformation information = getInformation();
		if (information == null || information.getScope() == null) {
			return ""; //$NON-NLS-1$
		}
		return DiagUtils.getInstance().getName(information.getScope(), PSRType.SCOPE);
	}

	/** a configured instance made from this potential one takes its config over */
	void setConfig(DiagnosticInfoDeciderConfig config) {
		_config = config;
		_type = DiagInstanceType.PERSISTED;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DiagnosticTreeInstanceWrapper)) {
			return false;
		}
		DiagnosticTreeInstanceWrapper other = (DiagnosticTreeInstanceWrapper) obj;
		// The parent is compared by identity and the address by equals, so a null address equals
		// only another null address.
		return other._parent == _parent && (_logicalAddress == null ? other._logicalAddress == null
				: _logicalAddress.equals(other._logicalAddress));
	}

	@Override
	public int hashCode() {
		// identityHashCode matches the identity test on the parent in equals, and a null address
		// contributes 0.
		return System.identityHashCode(_parent) * 31 + (_logicalAddress == null ? 0 : _logicalAddress.hashCode());
	}
}
