/*
 * Supplies a JFace tree viewer with the Modbus model hierarchy. A configuration shows a node
 * grouping its connections, preceded by its server table when the table is deemed configured.
 * Connections expand to their data access points, server tables to their ranges, and ranges and
 * data accesses to array index proxies. getChildren and getParent both unwrap ModbusAbsVarWrapper
 * first and then dispatch on the concrete type, so the two must stay consistent for the viewer to
 * reveal and expand elements. hasChildren reuses getChildren, and the class holds no state.
 */
package com.dravera.pas.modbus.mapping.cnf.provider;

import com.dravera.pas.modbus.logic.logicaladdress.ModbusAbsVarWrapper;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The content provider class is responsible for providing objects to the view.
 */
public class ModbusConnectionNodeContentProvider implements ITreeContentProvider {

    public ModbusConnectionNodeContentProvider() {
    }

    @Override
    public Object[] getChildren(Object parentElement) {
        Object local = parentElement;
        // Wrapped variables are unwrapped first, so the type checks below see the underlying model
        // object.
        if (local instanceof ModbusAbsVarWrapper) {
            local = ((ModbusAbsVarWrapper) local).unWrapVariable();
        }
        if (ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(local)) {
            final ModbusConfiguration configuration = (ModbusConfiguration) local;
            // The server table is listed ahead of the connection node only when the utility deems
            // it configured; otherwise the connection node is the only child.
            if (ModbusModelUtils.isServerTableDeemedConfigured(configuration)) {
                return new Object[] {
                        configuration.getModbusServerTable(),
                        new ModbusConnectionNodeWrapper(configuration, configuration.getConnections()) };
            }
            return new Object[] { new ModbusConnectionNodeWrapper(configuration, configuration.getConnections()) };
        } else if ((local != null) && (local instanceof ModbusConnectionNodeWrapper)) {
            return ((ModbusConnectionNodeWrapper) local).getConnections().toArray();
        } else if (ModbusPackage.eINSTANCE.getModbusServerTable().isInstance(local)) {
            return ModbusModelUtils.getModbusServerRanges((ModbusServerTable) local).toArray();
        } else if (local instanceof ModbusServerRange) {
            // getParent rebuilds the same list with the same true flag to find a proxy's range, so
            // a change to this call must be mirrored there.
            return ArrayIndexVarProxiesFactory.getArrayIndexVarProxies((ModbusServerRange) local, true).toArray();
        } else if ((local != null) && (local instanceof ModbusDataAccess)) {
            final ModbusDataAccess mda = (ModbusDataAccess) local;
            return ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(mda,true).toArray();
        } else if ((local != null) && (local instanceof Connection)) {
            return ModbusModelUtils.getDataAccessPointsOfConnection((Connection) local).toArray();
        } else if (local instanceof ArrayRangeWrapper) {
            return ArrayIndexVarProxiesFactory.getArrayIndexVarProxies((IMAbstractVariable) local,true).toArray();
        }
        // Null or unrecognised input yields an empty array rather than null, which hasChildren
        // reads as having no children.
        return Collections.EMPTY_LIST.toArray();
    }

    @Override
    public Object getParent(Object element) {
        Object local = element;
        if (element instanceof ModbusAbsVarWrapper) {
            local = ((ModbusAbsVarWrapper) element).unWrapVariable();
        }
        if (local instanceof ModbusConnectionNodeWrapper) {
            return ((ModbusConnectionNodeWrapper) local).getParent();
        } else if (local instanceof ArrayRangeWrapper) {
            return ((ArrayRangeWrapper) local).getArrayVar();
        } else if (local instanceof ArrayIndexVarProxy) {
            final ArrayIndexVarProxy var = (ArrayIndexVarProxy) local;
            // The parent of an index proxy is recomputed by rebuilding its variable's children and
            // taking the first ArrayRangeWrapper whose bounds hold the element index. For example,
            // element 150 with ranges 0 to 99 and 100 to 199 gets the second range. If no range
            // matches, the variable itself is returned.
            final IMAbstractVariable variableParent = var.getVariableParent();
            final List<IMAbstractVariable> withRanges = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(variableParent,true);
            for (final IMAbstractVariable abstVar : withRanges) {
                if (abstVar instanceof ArrayRangeWrapper) {
                    final ArrayRangeWrapper range = (ArrayRangeWrapper) abstVar;
                    final int elementindex = var.getElementIndex();
                    // Both indices are inclusive, so a range of 0 to 99 holds elements 0 through
                    // 99 and element 100 belongs to the next range.
                    if (elementindex >= range.getLowerIndex() && elementindex <= range.getUpperIndex()) {
                        return range;
                    }
                }
            }
            return variableParent;
        } else if (local instanceof ModbusDataAccess) {
            return ModbusModelUtils.getConnection((ModbusDataAccess) local);
        } else if (local instanceof ModbusServerRange) {
            return ((ModbusServerRange) local).eContainer();
        } else if (local instanceof ModbusAbsVarWrapper) {
            return ((ModbusAbsVarWrapper) local).unWrapVariable().getParent();
        } else if (local instanceof Connection) {
            if (((Connection) local).eContainer() != null) {
                // The container is cast to ModbusConfiguration, and a new connection node wrapper
                // is returned, matching the node that getChildren places under that configuration.
                final ModbusConfiguration modbusConfiguration = (ModbusConfiguration) ((Connection) local)
                        .eContainer();
                return new ModbusConnectionNodeWrapper(modbusConfiguration, modbusConfiguration.getConnections());
            } else {
                return null;
            }
        } else if (local instanceof ModbusServerTable) {
            return ((ModbusServerTable) local).eContainer();
        } else if (local instanceof PBaseObject) {
            final String errorMsg = String.format("Case required for the following class - %s", element.getClass().getName());
            PlatformCorePlugin.getLogger(ModbusConnectionNodeContentProvider.class).warn(errorMsg);
            throw new IllegalStateException(errorMsg);
        } else {
            return null;
        }
    }

    @Override
    public boolean hasChildren(Object node) {
        // Range wrappers always report children and index proxies never do, so these answers are
        // given without calling the proxy factory.
        if (node instanceof ArrayRangeWrapper) {
            return true;
        } else if (node instanceof ArrayIndexVarProxy) {
            return false;
        }
        final Object[] obj = getChildren(node);
        return obj == null ? false : (obj.length > 0);
    }

    @Override
    public Object[] getElements(Object node) {
        // The viewer's input is treated like any parent, so a configuration as input shows its
        // top-level nodes.
        return getChildren(node);
    }

    /**
     * No listeners or resources are held, so there is nothing to release here or to reset when the
     * input changes.
     */
    @Override
    public void dispose() {
        /* Nothing to do */
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        /* Nothing to do */
    }
}
