package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IM Variable</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ProfibusIMVariableImpl extends FieldbusIMVariableImpl implements ProfibusIMVariable {
	/**
	 * The serial version UID for this class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected ProfibusIMVariableImpl() {
		super();

	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProfibusPackage.Literals.PROFIBUS_IM_VARIABLE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Link getLink() {
		return GetLinkForIMInterfaceService.getInstance().getLink(
				PlatformLogicPlugin.getProjectManager().getPasProject(getProject()),
				this);
	}

} //ProfibusIMVariableImpl
