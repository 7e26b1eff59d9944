package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeArrayImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Variable wrapping another {@link IMAbstractVariable}.<br>
 * <p>
 * Most queries are delegated to the wrapped variable, while the datatype is a copy of the wrapped variable's array datatype
 * with an additional array dimension appended.
 * 
 *
 */
public class IMVariableImplCustom extends IMAbstractVariableBlankImpl {

	private IMAbstractVariable impl;
	private IfaceDataTypeArrayImpl datatype;

	/**
	 * 
	 * Creates the wrapper for the given variable.<br>
	 * @param impl_p the wrapped variable
	 */
	public IMVariableImplCustom(IMAbstractVariable impl_p) {
		this.impl= impl_p;
		// The wrapped variable is copied before its datatype is taken, so appending a dimension
		// below never changes the wrapped variable's own datatype. The cast requires that datatype
		// to be an IfaceDataTypeArrayImpl; otherwise construction fails with a ClassCastException.
		this.datatype= (IfaceDataTypeArrayImpl) EcoreUtil.copy(impl).getDatatype();
		EList<String> arraySize= datatype.getArraySize();
		// This appends one more dimension to the copy. For example, a start index of 0 and an
		// array size of 5 add "[0..4]".
		arraySize.add("[" + DatatypeUtilities.getStartIndexFromArrayString(datatype) + ".." + (ArrayIndexVarProxiesFactory.getArraySize(impl) - 1) + "]");
	}

	public String getInterfaceName() {
		return impl.getInterfaceName();
	}

	public int getAspectID() {
		return impl.getAspectID();
	}

	public Safetytype getSafetytype() {
		return impl.getSafetytype();
	}

	public String getDisplayName() {
		return impl.getDisplayName();
	}

	public Object getInstanceTree() {
		return impl.getInstanceTree();
	}

	public boolean isInLibrary() {
		return impl.isInLibrary();
	}

	public PBaseObject getParent() {
		return impl.getParent();
	}

	public EList<PBaseObject> getChildren() {
		// The wrapper reports no children, even though getSubVariables still delegates to the
		// wrapped variable.
		return ECollections.emptyEList();
	}

	public Project getProject() {
		return impl.getProject();
	}

	public List<PBaseObject> getAllLeafNodes() {
		return Collections.emptyList();
	}

	public EClass eClass() {
		// A fixed EClass is reported instead of the wrapped variable's own EClass.
		return FrameworkPackage.Literals.PBASE_OBJECT;
	}

	public EList<EObject> eContents() {
		return ECollections.emptyEList();
	}

	public EList<Adapter> eAdapters() {
		return ECollections.emptyEList();
	}

	public Resource eResource() {
		// The wrapper belongs to no resource or container, so EMF navigation upward from it ends
		// here.
		return null;
	}

	public EObject eContainer() {
		return null;
	}

	public Link getLink() {
		return impl.getLink();
	}

	public AIfaceDataType getDatatype() {
		return datatype;
	}

	@Override
	public boolean isInput() {
		return impl.isInput();
	}

	@Override
	public boolean isOutput() {
		return impl.isOutput();
	}

	@Override
	public String getPath() {
		return impl.getPath();
	}

	@Override
	public EList<IMAbstractVariable> getExtensions() {
		// The wrapper reports no extensions regardless of the wrapped variable.
		return ECollections.emptyEList();
	}

	@Override
	public EList<IMAbstractVariable> getSubVariables() {
		return impl.getSubVariables();
	}

	@Override
	public IMAbstractVariable getVariableParent() {
		return impl.getVariableParent();
	}

	@Override
	public boolean isComplexVariable() {
		return impl.isComplexVariable();
	}

	@Override
	public boolean isPartOfComplexVariable() {
		// This is always false, whatever the wrapped variable reports.
		return false;
	}

	/**
	 * This custom router implementation do have a hashcode only based on the link of the variable.
	 * @return
	 * 
	 * @see IMAbstractVariable#getLink()
	 */
	public int hashCode() {
		// The hash depends only on the wrapped link, consistent with equals. It throws if getLink
		// returns null.
		return impl.getLink().hashCode();
	};

	/**
	 * This router custom variable do check equality only on the link.
	 * @param obj
	 * @return
	 * 
	 * @see IMAbstractVariable#getLink()
	 */
	public boolean equals(Object obj) {
		if (obj instanceof ILinkable) {
			try {
				// Equality compares links only, so different wrappers, or any ILinkable with an
				// equal link, count as equal. If the comparison throws, the exception is logged
				// and the check falls back to identity.
				return impl.getLink().equals(((ILinkable) obj).getLink());
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			}
		}
		return super.equals(obj);
	}

//FIXME: Check if we really need this?
	public String toString() {
		// This throws if the wrapped link is null. The type shown is always the copied array
		// datatype's class.
		return impl.getLink().toString() + " :" + getDatatype().getClass().getSimpleName();
	};
}
