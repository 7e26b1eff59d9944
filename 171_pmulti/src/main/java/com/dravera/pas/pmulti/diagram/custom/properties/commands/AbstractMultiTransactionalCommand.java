/*
 * Holds a keyed parameter table for a GMF transactional command and runs the command through the
 * Eclipse operation history. Callers fill the table with addParameter or setSelectedValue, then
 * call executeCommand. executeCommand checks canExecute, clones the command and executes the
 * clone. Subclasses read the values back through _parameters or the getters.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.commands;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * This class overrides AbstractTransactionalCommand methods to adapt to the multiple objects and multiple data which were previously added to it.
 *
 */
public abstract class AbstractMultiTransactionalCommand extends AbstractTransactionalCommand implements Cloneable{

    /**
     * Hashtable rejects null keys and values, so passing null to addParameter or setSelectedValue
     * throws NullPointerException.
     */
    protected Hashtable<String, Object> _parameters = new Hashtable<String, Object>();

    public AbstractMultiTransactionalCommand(TransactionalEditingDomain ted) {
        super(ted, "SetData", null);
    }

    public AbstractMultiTransactionalCommand(TransactionalEditingDomain ted, boolean delayExecution) {
        this(ted);
    }

    public AbstractMultiTransactionalCommand(TransactionalEditingDomain ted, boolean delayExecution, int delayTime) {
        this(ted, delayExecution);
    }

    public AbstractMultiTransactionalCommand(TransactionalEditingDomain domain, String label, List affectedFiles) {
        super(domain, label, affectedFiles);
    }

    public void addParameter(String paramKey, Object paramValue) {
        this._parameters.put(paramKey, paramValue);
    }

    /**
     * Returns the table itself, not a copy, so changes made through the returned map change this
     * command's parameters.
     */
    public Map getParameters() {
        return this._parameters;
    }

    public void setSelectedValue(Object value) {
        this._parameters.put("SelectedValue", value);
    }

    public Object getSelectedValue() {
        // This throws only when the table is empty. If other parameters exist but "SelectedValue"
        // was never set, it returns null; for example, a table holding just "SourceWidget" gives
        // null here.
        if ((this._parameters != null) && (this._parameters.size() > 0)) {
            return this._parameters.get("SelectedValue");
        }
        throw new IllegalStateException("Command does not conatin any parameters");
    }

    public Object getSouceWidget() {
        // Same rule as getSelectedValue: a table without "SourceWidget" but with any other entry
        // returns null rather than throwing.
        if ((this._parameters != null) && (this._parameters.size() > 0)) {
            return this._parameters.get("SourceWidget");
        }
        throw new IllegalStateException("Command does not conatin any parameters");
    }

    /*
     * The command is cloned before executing.
     */
    public void executeCommand() throws ExecutionException {
        // When canExecute is false the call returns quietly, with no exception and no history
        // entry.
        if (canExecute()) {
            try {
                // Unless a subclass overrides clone, Object.clone makes a shallow copy, so the
                // executed copy shares _parameters with this command.
                AbstractMultiTransactionalCommand cmd = (AbstractMultiTransactionalCommand)clone();
                OperationHistoryFactory.getOperationHistory().execute(cmd, new NullProgressMonitor(), null);
            } catch (CloneNotSupportedException e) {
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * empty validation for the command
     */
    public void validate() {

    }


}
