/*
 * Instance tree node for a POU instance, holding its dotted instance path, an instance number, the
 * POU type and a protection state, and dispatching to the walker's traversePouNode.
 * setInstanceName copies the path and uses its last segment as the node name. setPouTypeEnum with
 * PSEUDO_POU marks the node as a pseudo POU, just as setPseudoPou does.
 */
package com.dravera.ssp.compiler.frontend.model.derivedData;

import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTreeBaseWalker;

import java.util.ArrayList;
import java.util.List;

public class PouNode extends InstanceTreeNode {

    private int instanceNumber;
    /**
     * Null until setInstanceName is called; toString iterates over it, so setInstanceName must
     * come before toString.
     */
    private ArrayList<String> instanceName = null;
    private boolean pseudoPou = false;
    private PouTypeEnum pouTypeEnum;
    private EProtectionState protectionState = EProtectionState.UNPROTECTED;
    
    @Override
    public void acceptWalker(IInstanceTreeBaseWalker walker) {
        walker.traversePouNode(this);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("[PouNode]\n" + this.getClass().toString() + "\n");
        result.append("Instance name: ");
        // The dot goes before every segment except the first, so [main, fb1, timer] prints
        // main.fb1.timer.
        boolean addDot = false;
        for (String instance : this.instanceName) {
            if (addDot) {
                result.append(".");
            }
            result.append(instance);
            addDot = true;
        }
        result.append("\n");
        result.append("Pou type name: " + this.getTypeName() + "\n");
        return result.toString();
    }

    public void setInstanceName(final List<String> paramInstanceName) {
        this.instanceName = new ArrayList<>(paramInstanceName);
        // An empty list leaves the node name unchanged; [main, fb1] sets the node name to fb1.
        if (paramInstanceName.size() > 0) {
            this.setNodeName(this.instanceName.get(this.instanceName.size() - 1));
        }
    }

    public ArrayList<String> getInstanceName() {
        return instanceName;
    }

    public int getInstanceNumber() {
        return instanceNumber;
    }

    public void setInstanceNumber(int value) {
        this.instanceNumber = value;
    }

    static String toHexString(byte[] array) {
        StringBuilder result = new StringBuilder(array.length * 2);
        int i = 0;
        while (i < array.length) {
            // Masking gives the unsigned byte, and adding 0x100 yields three hex digits so
            // substring(1) keeps two: byte 0x0A gives 10a and then 0a, and byte -1 gives 1ff and
            // then ff.
            String ss = Integer.toHexString(0x100 + (array[i] & 0x0FF)).substring(1);
            result.append((ss.length() < 2 ? "0" : "") + ss);
            i++;
        }
        return result.toString();
    }

    public void setPseudoPou() {
        this.pseudoPou = true;
    }

    public boolean isPseudoPou() {
        return pseudoPou;
    }

    public void setPouTypeEnum(PouTypeEnum pouTypeEnum) {
        this.pouTypeEnum = pouTypeEnum;
        // This only sets the flag; a later call with another type does not clear it.
        if (this.pouTypeEnum == PouTypeEnum.PSEUDO_POU) {
            pseudoPou = true;
        }
    }

    public PouTypeEnum getPouTypeEnum() {
        return pouTypeEnum;
    }
    
    @Override
    public EProtectionState getProtectionState()
    {
        return protectionState;
    }
    
    public void setProtectionState(EProtectionState state)
    {
        protectionState = state;
    }
    

}
