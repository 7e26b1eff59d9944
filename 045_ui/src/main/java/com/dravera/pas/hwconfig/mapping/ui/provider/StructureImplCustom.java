package com.dravera.pas.hwconfig.mapping.ui.provider;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVariableImplCustom;
import com.dravera.pas.platform.model.PObject;

import java.util.Date;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class StructureImplCustom extends IMVariableImplCustom implements HwconfigIMVariable{

	/** The wrapped variable instance. */
	private IMAbstractVariable impl;

	public StructureImplCustom(IMAbstractVariable impl) {
		super(impl);
		this.impl = impl;
	}
	
	@Override
	public Resource eResource() {
		return null;
	}

// de-activate name operations
	/**
	 * @generated NOT
	 */
	@Override
	public EObject eContainer(){
		return impl.eContainer();
	}
	/**
	 * @generated NOT
	 */
	@Override
	public String getName(){
		return null;
	}

	/**
	 * @generated NOT
	 */
	public void setName(String name){
		return;
	}

	/**
	 * @generated NOT
	 */
	public Date getCreationDate(){
		return null;
	}

	/**
	 * @generated NOT
	 */
	public void setCreationDate(Date creationDate){
		return;
	}

	/**
	 * @generated NOT
	 */
	public Date getLastModificationDate(){
		return null;
	}

	/**
	 * @generated NOT
	 */
	public void setLastModificationDate(Date lastModificationDate){
		return;
	}

	/**
	 * @generated NOT
	 */
	public Object getAdapter(Class adapter){
		return null;
	}

	/**
	 * @generated NOT
	 */
	public String getHierarchyPath(){
		return null;
	}

	/**
	 * @generated NOT
	 */
	public IMExecution getReferencedExec(){
		return null;
	}

	/**
	 * @generated NOT
	 */
	public void setReferencedExec(IMExecution referencedExec){
		return;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public String getDefinedNameNamespace(){
		return ((HwconfigIMVariable) impl).getDefinedNameNamespace();
	}

	/**
	 * @generated NOT
	 */
	public void setDefinedNameNamespace(String definedNameNamespace){
		return;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public String getDefinedNamePASApplication(){
		return ((HwconfigIMVariable) impl).getDefinedNamePASApplication();
	}

	/**
	 * @generated NOT
	 */
	public void setDefinedNamePASApplication(String definedNamePASApplication){
		return;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public EList<HwconfigIMVariable> getSubHwconfigIMVariables() {
		return ((HwconfigIMVariable) impl).getSubHwconfigIMVariables();
	}

	/**
	 * @generated NOT
	 */
	public IPath getParentPath(final PObject parent, final String qualifier) {
		return null;
	}

}
