package com.dravera.pas.iec1131.aparameters.model.impl;

import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelPackage;
import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.IParameterContainer;
import com.dravera.pas.platform.interaspect.interfaceModel.ModelObjectItemProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.WorkbenchAdapter;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.io.File;
import java.util.Collection;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * Root container holding application parameters and parameter groups
 */
public class APRootContainerImpl extends PObjectImpl implements APRootContainer
{
    private static final long serialVersionUID = 1L;
    protected EList<ApplicationParameter> parameters;

    protected EList<APGroup> groups;

    /**
     * Constructor
     */
    protected APRootContainerImpl()
    {
        super();
    }

    /**
     * Returns the EClass of the root container
     */
    @Override
    protected EClass eStaticClass()
    {
        return APModelPackage.Literals.AP_ROOT_CONTAINER;
    }

    /**
     * @see com.dravera.pas.iec1131.aparameters.model.IParameterContainer#getParameters()
     */
    @Override
    public EList<ApplicationParameter> getParameters()
    {
        if (parameters == null)
        {
            parameters =
                new EObjectContainmentEList<ApplicationParameter>(ApplicationParameter.class, this, 6);
        }
        return parameters;
    }

    /**
     * @see com.dravera.pas.iec1131.aparameters.model.APRootContainer#getGroups()
     */
    @Override
    public EList<APGroup> getGroups()
    {
        if (groups == null)
        {
            groups = new EObjectContainmentEList<APGroup>(APGroup.class, this, 7);
        }
        return groups;
    }

    /**
     * @see com.dravera.pas.iec1131.aparameters.model.APRootContainer#getAllParameters()
     */
    @Override
    public EList<ApplicationParameter> getAllParameters()
    {
        BasicEList<ApplicationParameter> allParameters = new BasicEList<ApplicationParameter>();
        // first add parameters of groups
        for (APGroup g : getGroups())
        {
            allParameters.addAll(g.getParameters());
        }
        // then add own parameters
        allParameters.addAll(getParameters());
        return new BasicEList.UnmodifiableEList<ApplicationParameter>(allParameters.size(), allParameters.toArray());
    }

    /**
     * Adds a group
     * 
     * @param group - APGroup
     */
    @Override
    public void addGroup(APGroup group)
    {
        getGroups().add(group);
    }

    /**
     * Adds a parameter
     * 
     * @param parameter - ApplicationParameter
     */
    @Override
    public void addParameter(ApplicationParameter parameter)
    {
        getParameters().add(parameter);
    }

    /**
     * Adds parameters
     * 
     * @param parameters - ApplicationParameter
     */
    @Override
    public void addParameters(EList<ApplicationParameter> parameters)
    {
        getParameters().addAll(parameters);
    }

    /**
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case 6:
                return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
            case 7:
                return ((InternalEList<?>)getGroups()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * @generated
     */
    @SuppressWarnings("boxing")
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 6:
                return getParameters();
            case 7:
                return getGroups();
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
            case 6:
                getParameters().clear();
                getParameters().addAll((Collection<? extends ApplicationParameter>)newValue);
                return;
            case 7:
                getGroups().clear();
                getGroups().addAll((Collection<? extends APGroup>)newValue);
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
            case 6:
                getParameters().clear();
                return;
            case 7:
                getGroups().clear();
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
            case 6:
                return parameters != null && !parameters.isEmpty();
            case 7:
                return groups != null && !groups.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * @generated
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
    {
        if (baseClass == IParameterContainer.class)
        {
            switch (derivedFeatureID)
            {
                case 6:
                    return 0;
                default:
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * @generated
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
    {
        if (baseClass == IParameterContainer.class)
        {
            switch (baseFeatureID)
            {
                case 0:
                    return 6;
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * Adapts the root container to a resource, image, path or workbench adapter.
     */
    @Override
    public Object getAdapter(Class adapter)
    {
        if (adapter == IResource.class)
        {
            Resource eResource = eResource();
            if (eResource != null)
            {
                return Utils.getDataFileAssociatedWith(eResource.getURI(), ".metadata");
            }
        }
        else if (adapter == Image.class)
        {
            return ModelObjectItemProvider.getInstance().getModelObjectImage(this);
        }
        else if (adapter == IPath.class)
        {
            IWorkbenchAdapter workbenchAdapter = (IWorkbenchAdapter)((IAdaptable)this).getAdapter(IWorkbenchAdapter.class);
            String apName = workbenchAdapter.getLabel(this);
            if (apName == null)
            {
                apName = this.getName();
            }
            String workspaceProjectName = getProject().getName();
            StringBuilder path = new StringBuilder(workspaceProjectName).append(File.separator).append(apName);
            return new Path(path.toString());
        }
        else if (adapter == IWorkbenchAdapter.class)
        {
            return new WorkbenchAdapter(this);
        }
        return super.getAdapter(adapter);
    }
}
