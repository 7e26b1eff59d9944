/*
 * Describes a named task with an event, an integer type code and an active flag. Parameter
 * assignments are added one at a time and read back as a map.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;

import java.util.TreeMap;

public interface ITaskConfiguration {
    /**
     * Four int type codes from 0 to 3; setType takes any int.
     */
    public static final int TASK_TYPE_3 = 3;
    public static final int TASK_TYPE_2 = 2;
    public static final int TASK_TYPE_1 = 1;
    public static final int TASK_TYPE_0 = 0;

    public String getEvent();

    public String getName();

    public int getType();

    public boolean isActive();

    public void setActive(boolean active);

    public void setEvent(String event);

    public void setName(String name);

    public void setType(int type);

    public void addParameter(ITaskParameterAssignment parameter);

    /**
     * Returns operands keyed by String in a TreeMap, so iteration follows sorted key order.
     */
    public TreeMap<String, IOperand> extractParameters();

    public void acceptWalker(IAstWalker walker);
}
