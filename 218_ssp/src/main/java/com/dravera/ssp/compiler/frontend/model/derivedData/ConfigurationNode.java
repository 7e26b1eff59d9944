/*
 * Instance tree node that carries a list of instance initializers as its variable configuration
 * and hands itself to a walker through traverseConfigurationNode. Its static access string and
 * access ID both name the invalid access target, and the ID comes from
 * Md5Calculator.calcInvalidSspId.
 */
package com.dravera.ssp.compiler.frontend.model.derivedData;

import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTreeBaseWalker;

import java.util.LinkedList;
import java.util.List;

/**
 * Configuration node of the instance tree holding the variable configuration.
 */
public class ConfigurationNode extends InstanceTreeNode {

    private LinkedList<IInstanceInitializer> varConfig;

    public void setVarConfig(LinkedList<IInstanceInitializer> varConfig) {
        this.varConfig = varConfig;
    }

    /**
     * Returns the stored list itself, so changes made by callers alter this node's configuration;
     * the field stays null until setVarConfig is called.
     */
    public List<IInstanceInitializer> getVarConfig() {
        return this.varConfig;
    }

    @Override
    public void acceptWalker(IInstanceTreeBaseWalker walker) {
        walker.traverseConfigurationNode(this);
    }

    @Override
    public String toString() {
        // Shows the node name and type name only; the variable configuration list is left out.
        String result = "[Configuration]\n" + this.getClass().toString() + "\n";
        result += "Configuration name: " + this.getNodeName() + "\n";
        result += this.getTypeName() + "\n";
        return result;
    }
    public static String getCodeAccessString() {
        return "ssp.platform.sw_domain::common.invalid";
    }
    
    public static byte[] getCodeAccessID() {
        return Md5Calculator.calcInvalidSspId();
    }
}
