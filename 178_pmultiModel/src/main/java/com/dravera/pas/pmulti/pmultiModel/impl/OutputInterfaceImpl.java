package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.BasicInternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Output Interface</b></em>'. <!-- end-user-doc -->
 *
 * @generated
 */
public class OutputInterfaceImpl extends BlockInterfaceImpl implements
        OutputInterface {

    private static final long serialVersionUID=1L;

    private static Logger _logger;

    public static Logger getLogger() {
        if (_logger == null) {
            _logger = PlatformCorePlugin.getLogger(OutputInterfaceImpl.class);
        }
        return _logger;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected OutputInterfaceImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return PmultiPackage.Literals.OUTPUT_INTERFACE;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public EList<Connection> getConnections() {
        EList<Connection> foundCons = new BasicInternalEList<>(Connection.class);
        Page page = MultiModelUtils.getPageFromChild(getBlock());

        if (page != null) {
            String searchString = getAddressName();

            if (!page.getConnectionsForInterface(searchString, false)
                .isEmpty()) {
                foundCons =
                        page.getConnectionsForInterface(searchString,
                            false);
            }
        }
        return foundCons;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getAddressName() {
        String part1 = "";

        if ((getBlock() != null) && (!(getBlock() instanceof InputMulti))) {
            part1 = getBlock().getName() + ".";
        }

        return getName() != null ? part1 + getName() : null;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 29:
            return getConnections();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 29:
            return !getConnections().isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dravera.pas.pmulti.pmultiModel.OutputInterface#isInput()
     */
    @Override
    public boolean isInput() {
        if (getBlock() instanceof InputMulti) {
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dravera.pas.pmulti.pmultiModel.OutputInterface#isOutput()
     */
    @Override
    public boolean isOutput() {
        if (getBlock() instanceof InputMulti) {
            return false;
        }
        return true;
    }

}
