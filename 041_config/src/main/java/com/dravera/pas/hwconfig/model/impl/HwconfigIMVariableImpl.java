// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import org.eclipse.emf.common.util.EList;

/**
 * A variable of the process image of the hardware configuration.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class HwconfigIMVariableImpl extends PObjectImpl implements HwconfigIMVariable {

	private static final long serialVersionUID = 1L;

	/**
	 * Protected, so instances come from HwconfigFactoryImpl.createHwconfigIMVariable.
	 */
	protected HwconfigIMVariableImpl() {
		super();
		// eSetClass after super() makes HWCONFIG_IM_VARIABLE the class in which both its own
		// features and the interface model's features are found.
		eSetClass(HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE);
	}

	/**
	 * The id of a feature in this class: the interface model's features come behind PObject's, so
	 * their ids in their own classes do not hold here.
	 */
	@Override
	public int eDerivedStructuralFeatureID(org.eclipse.emf.ecore.EStructuralFeature eStructuralFeature) {
		// EClass.getFeatureID gives the feature's position among all features of
		// HWCONFIG_IM_VARIABLE, so an interface model feature maps to its index in this class; a
		// feature that is not in the class gives -1.
		return eClass().getFeatureID(eStructuralFeature);
	}

	@Override
	public String getDefinedNameNamespace() {
		// Reads a hwconfig feature of this class; the result is the last stored string or the
		// feature's default.
		return (String) eGet(HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE__DEFINED_NAME_NAMESPACE, true);
	}

	@Override
	public void setDefinedNameNamespace(String newValue) {
		eSet(HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE__DEFINED_NAME_NAMESPACE, newValue);
	}

	@Override
	public String getDefinedNamePASApplication() {
		// This is the HWCONFIG_IM_VARIABLE feature, separate from the one of the same name in
		// CommunicationImpl.
		return (String) eGet(HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE__DEFINED_NAME_PAS_APPLICATION, true);
	}

	@Override
	public void setDefinedNamePASApplication(String newValue) {
		eSet(HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE__DEFINED_NAME_PAS_APPLICATION, newValue);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<HwconfigIMVariable> getSubHwconfigIMVariables() {
		// A live EMF list, so adding to it changes the model directly; it is a different feature
		// from IM_ABSTRACT_VARIABLE__SUB_VARIABLES, which getSubVariables reads.
		return (EList<HwconfigIMVariable>) eGet(HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE__SUB_HWCONFIG_IM_VARIABLES, true);
	}


	@Override
	public String getInterfaceName() {
		// The interface model features are read by eGet on this object, which works because
		// HWCONFIG_IM_VARIABLE carries them and eDerivedStructuralFeatureID maps them to this
		// class's ids.
		return (String) eGet(InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME, true);
	}

	@Override
	public void setInterfaceName(String newValue) {
		eSet(InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME, newValue);
	}

	@Override
	public int getAspectID() {
		// Unboxed from Integer, so the aspect id must hold a value when read.
		return (Integer) eGet(InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID, true);
	}

	@Override
	public void setAspectID(int newValue) {
		eSet(InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID, newValue);
	}

	@Override
	public Safetytype getSafetytype() {
		// The safety type is the interface model's Safetytype enumerator, stored as a plain
		// feature of this variable.
		return (Safetytype) eGet(InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE, true);
	}

	@Override
	public void setSafetytype(Safetytype newValue) {
		eSet(InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE, newValue);
	}

	@Override
	public String getDisplayName() {
		// The display name is stored on this variable itself and is not derived from the defined
		// names above.
		return (String) eGet(InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME, true);
	}

	@Override
	public void setDisplayName(String newValue) {
		eSet(InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME, newValue);
	}

	@Override
	public Object getInstanceTree(boolean expandArrays) {
		return eGet(InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE, true);
	}

	@Override
	public Object getInstanceTree() {
		return getInstanceTree(true);
	}

	@Override
	public void setInstanceTree(Object newValue) {
		// The instance tree is stored as an untyped Object, so the setter accepts any value and
		// does not check its type.
		eSet(InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE, newValue);
	}

	@Override
	public boolean isInLibrary() {
		// Unboxed from Boolean, like the input and output flags below.
		return (Boolean) eGet(InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY, true);
	}

	@Override
	public void setInLibrary(boolean newValue) {
		eSet(InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY, newValue);
	}

	@Override
	public AIfaceDataType getDatatype() {
		// The data type is a single stored value of this variable; it is not computed from the
		// sub-variables.
		return (AIfaceDataType) eGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, true);
	}

	@Override
	public void setDatatype(AIfaceDataType newValue) {
		eSet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, newValue);
	}

	@Override
	public boolean isInput() {
		// The input and output flags are stored separately, and nothing in this class keeps them
		// exclusive of each other.
		return (Boolean) eGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__INPUT, true);
	}

	@Override
	public void setInput(boolean newValue) {
		eSet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__INPUT, newValue);
	}

	@Override
	public boolean isOutput() {
		return (Boolean) eGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__OUTPUT, true);
	}

	@Override
	public void setOutput(boolean newValue) {
		eSet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__OUTPUT, newValue);
	}

	@Override
	public String getPath() {
		// The path is a stored string and is not recomputed from the variable's parent.
		return (String) eGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__PATH, true);
	}

	@Override
	public void setPath(String newValue) {
		eSet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__PATH, newValue);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<IMAbstractVariable> getExtensions() {
		// The extensions are a live EMF list of interface model variables, and changes to it go
		// straight into the model.
		return (EList<IMAbstractVariable>) eGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__EXTENSIONS, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<IMAbstractVariable> getSubVariables() {
		return (EList<IMAbstractVariable>) eGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__SUB_VARIABLES, true);
	}

	@Override
	public IMAbstractVariable getVariableParent() {
		// A single-valued reference read with resolve set to true, so a proxy parent is resolved
		// before it is returned.
		return (IMAbstractVariable) eGet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT, true);
	}

	@Override
	public void setVariableParent(IMAbstractVariable newValue) {
		eSet(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT, newValue);
	}

	@Override
	public IMExecution getReferencedExec() {
		// The referenced execution is a single stored reference, read with proxy resolution like
		// the parent.
		return (IMExecution) eGet(InterfaceModelPackage.Literals.IM_VARIABLE__REFERENCED_EXEC, true);
	}

	@Override
	public void setReferencedExec(IMExecution newValue) {
		eSet(InterfaceModelPackage.Literals.IM_VARIABLE__REFERENCED_EXEC, newValue);
	}

	@Override
	public boolean isComplexVariable() {
		// Computed on each call by ComplexTypesUtilities from the variable's current state; it is
		// not stored in a feature.
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	@Override
	public boolean isPartOfComplexVariable() {
		// Also computed on each call by ComplexTypesUtilities from the current model, not stored.
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	@Override
	public Link getLink() {
		// Looked up on every call, with nothing cached. The variable's project is mapped to its
		// PAS project through the platform's project manager, and the service finds this
		// variable's link in that project.
		return GetLinkForIMInterfaceService.getInstance().getLink(PlatformLogicPlugin.getProjectManager().getPasProject(getProject()), this);
	}

	@Override
	public void apply(IMSwitch visitor) {
		// Callers must not visit this variable with an IMSwitch: the call always throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}
}
