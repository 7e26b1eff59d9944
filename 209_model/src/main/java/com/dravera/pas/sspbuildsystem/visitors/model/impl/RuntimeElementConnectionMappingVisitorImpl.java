package com.dravera.pas.sspbuildsystem.visitors.model.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class RuntimeElementConnectionMappingVisitorImpl extends EObjectImpl implements RuntimeElementConnectionMappingVisitor
{

	/**
	 * The cached value of the '{@link #getTargetElements() <em>Target Elements</em>}' reference list.
	 * 
	 * @ordered
	 */
	protected EList<Element> targetElements;

	/**
	 * The cached value of the '{@link #getElementsToConnect() <em>Elements To Connect</em>}' attribute.
	 * 
	 * @generated
	 * @ordered
	 */
	protected Map<Element, EList<Element>> elementsToConnect;
	
	List<String> duplicateElement = new ArrayList<String>();

	/**
	 * @generated
	 */
	protected RuntimeElementConnectionMappingVisitorImpl()
	{
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ModelPackage.Literals.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR;
	}

	/**
	 * Returns the value of the '<em><b>Target Elements</b></em>' reference list. The list contents are of type
	 * {@link Element}. <!-- begin-user-doc
	 * -->
	 * @generated
	 * @return the value of the '<em>Target Elements</em>' reference list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public EList<Element> getTargetElements()
	{
		if (targetElements == null)
		{
			targetElements = new EObjectResolvingEList<Element>(Element.class, this, ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS);
		}
		return targetElements;
	}

	/**
	 * @generated
	 */
	@Override
	public Map<Element, EList<Element>> getElementsToConnect()
	{
		if( elementsToConnect == null)
		{
			elementsToConnect = new HashMap<Element, EList<Element>>();
		}
		 
		return elementsToConnect;
	}

	/**
	 * @generated
	 */
	@Override
	public void setElementsToConnect(Map<Element, EList<Element>> newElementsToConnect)
	{
		Map<Element, EList<Element>> oldElementsToConnect = elementsToConnect;
		elementsToConnect = newElementsToConnect;
		
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT, oldElementsToConnect, elementsToConnect));
		}
	}

	@Override
	public void visit(Element element)
	{
		
		EList<Element> connectedElements = element.getElementConnectionStrategy().getNextElements();

		if(!connectedElements.isEmpty() )
		{
			for (Element connectedElement : connectedElements)
			{
				if (connectedElement.getElementConnectionStrategy().hasNextElements())
				{
					connectedElement.accept(this);
				}
				else 
				{
					this.getTargetElements().add(connectedElement);
				}
			}
		}
	}	
	

	@Override
	public void visitRuntime(NetworkRuntime runtimeModel)
	{
		setUpPasConnectConsumptionInterface();
		for (PilzDevice device : runtimeModel.getDevices())
		{
			for (ISystemEntity systemEntity : device.getSystemEntities())
			{

				if (systemEntity instanceof SSPEndPointSystemEntity)
				{
					for (Task task : ((SSPSystemEntity) systemEntity).getTasks())
					{
						for (Consumption consumption : task.getConsumptions())
						{
							addConsumptionElements(consumption);
						}
					}
				}
				addPasConnectConsumptions(systemEntity);
			}
		}
	}	
	
	public static String I_PASConnect_PROVIDER = "com.dravera.pas.sspbuildsystem.visitors.model.IPASConnectConsumption";
	private static IPASconnectConsumption pasConnectConsumptions = null;

	private IPASconnectConsumption setUpPasConnectConsumptionInterface()
	{
		if (pasConnectConsumptions == null)
		{
			List<IPASconnectConsumption> networkBuildInterfaces = new ExtensionHelper<IPASconnectConsumption>(I_PASConnect_PROVIDER).getList();
			if (networkBuildInterfaces.size() != 1)
			{
				throw new RuntimeException("Only one implementation of networkBuildInterfaces expected but found " + networkBuildInterfaces.size());
			}
			pasConnectConsumptions = networkBuildInterfaces.get(0);
		}
		return pasConnectConsumptions;
	}
	
	private void addPasConnectConsumptions(ISystemEntity provider)
	{
		ArrayList<Consumption> pasConnectConsumptionsList = pasConnectConsumptions.getPASConnectConsumptions(provider);

		Iterator<Consumption> iterator = pasConnectConsumptionsList.iterator();
		while (iterator.hasNext())
		{
			Consumption pasConnectConsumption = iterator.next();
			addConsumptionElements(pasConnectConsumption);

		}
	}
	

	private void addConsumptionElements(Consumption consumption)
	{
		for (Element element : consumption.getElements())
		{

			boolean isSafe = element.getFsst() == Fsst.FS;

			if (isSafe)
			{	
				element.accept(this);
				BasicEList<Element> valueList = new BasicEList<Element>();

				for (Element copyEl : this.getTargetElements()) 
				{
					
					isSafe = copyEl.getFsst() == Fsst.FS;
					if (isSafe)
					{
						boolean isValidBit = isValid(copyEl.getElementName());

						// add to mapping only non-valid elements
						if (!isValidBit)
						{
							valueList.add(copyEl);
						}

					}
				}

				this.getTargetElements().clear();

				if (!valueList.isEmpty())
				{
					if(!duplicateElement.contains(element.getElementName()))
					{
					List<Element> old = this.getElementsToConnect().put(element, valueList);

					if (old != null)
					{
						PlatformCorePlugin.getLogger(RuntimeElementConnectionMappingVisitorImpl.class)
								.error("Mapping Walker error!"); 
						
					}
					duplicateElement.add(element.getElementName());   
				}
			}
			}
		}
	}

	/**
	 * Returns true if the last dot-separated segment of sspid starts with "__valid" or "valid:"
	 *
	 * @param sspid
	 * @return if sspid is a valid bit
	 */
	private boolean isValid(String sspid)
	{
		String suffix = sspid.substring(sspid.lastIndexOf('.') + 1);
		if(suffix.startsWith("__valid"))
		{
			return true;
		}
		if(suffix.startsWith("valid:"))
		{
			return true;
		}
		return false;
	}
	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS:
				return getTargetElements();
			case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT:
				return getElementsToConnect();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS:
				getTargetElements().clear();
				getTargetElements().addAll((Collection<? extends Element>) newValue);
				return;
			case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT:	
				setElementsToConnect((Map<Element, EList<Element>>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS:
				getTargetElements().clear();
				return;
			case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT:
				setElementsToConnect(null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS:
				return targetElements != null && !targetElements.isEmpty();
			case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT:
				return elementsToConnect != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (elementsToConnect: ");
		result.append(elementsToConnect);
		result.append(')');
		return result.toString();
	}

}
