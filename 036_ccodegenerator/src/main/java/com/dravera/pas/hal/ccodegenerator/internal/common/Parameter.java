/*
 * Holds a named operand as an ordered map from identifier to primary-kind name. An optional
 * VariableReferenceVisitor supplies the operand's data type, shared flag, last value, primary kind
 * and variable context through forwarding getters.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IDataTypeEnum;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.AInstanceVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.PrimaryKind;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.VariableReferenceVisitor;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class Parameter {
    private HashMap<String, String> values;
    private String name;
    private VariableReferenceVisitor variableVisitor;
     
    /**
     * Builds a one-entry LinkedHashMap, so toString shows just that pair.
     */
    public Parameter(String identifier, String primaryKindName, String name ){
        values = new LinkedHashMap<String, String>();
        values.put(identifier, primaryKindName);
        this.name = name;
    }
     
    /**
     * Keeps the caller's map itself rather than a copy, so later changes by the caller appear
     * here.
     */
    public Parameter(LinkedHashMap<String, String> outPrimary, String name ){
        this.values = outPrimary;
        this.name = name;
    }
    
    public Parameter(LinkedHashMap<String, String> outPrimary, String name, VariableReferenceVisitor visitor){
        this(outPrimary,name);
        this.variableVisitor = visitor;
    }

    
    /**
     * The argument order here is identifier, name, primaryKindName; it is swapped when forwarded
     * to the three-string constructor.
     */
    public Parameter(String identifier, String name, String primaryKindName , VariableReferenceVisitor visitor){
        this(identifier,primaryKindName,name);
        this.variableVisitor = visitor;
    }
    
    public HashMap<String, String> getValues() { return values; }
    
    @Override
    public String toString (){
        // Pairs are joined with no separator, in map order; e.g. {a=X, b=Y} gives "a=Xb=Y".
        String val = "";
        for(String key: this.values.keySet()){
            val = val + key + "=" + this.values.get(key);
        }
        return val;
    }
    
    public String getName() { return this.name; }

    /**
     * These forwarding getters need a visitor; after the two constructors that take none,
     * variableVisitor is null and each call throws NullPointerException.
     */
    public IDataTypeEnum getType() { return this.variableVisitor.getDataType(); }

    public Boolean getShared() { return this.variableVisitor.isShared(); }

    public String getOutput() { return this.variableVisitor.getValueLast(); }
    
    public PrimaryKind getOperandType() { return this.variableVisitor.getPrimaryKind(); }

    public VariableContext getVariableContext() { return variableVisitor.getVariableContext(); }
    
    public AInstanceVisitor getOperandVisitor() { return this.variableVisitor; }
}
