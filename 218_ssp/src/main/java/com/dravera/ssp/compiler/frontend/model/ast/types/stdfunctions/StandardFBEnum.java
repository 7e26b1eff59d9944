/*
 * Assigns each standard function block a name and a numeric id; the ids run from 1 to 15 in
 * declaration order, so each id equals ordinal() + 1.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions;

public enum StandardFBEnum {

    TP("TP",1),
    TOF("TOF",2),
    TON("TON",3),
    SR("SR",4),
    RS("RS",5),
    CTD("CTD",6),
    CTD_DINT("CTD_DINT",7),
    CTD_UDINT("CTD_UINT",8),
    CTU("CTU",9),
    CTU_DINT("CTU_DINT",10),
    CTU_UDINT("CTU_UINT",11),
    CTUD("CTUD",12),
    CTUD_DINT("CTUD_DINT",13),
    R_TRIG("R_TRIG",14),
    F_TRIG("F_TRIG",15),
    ;


    private String name;
    private int id;

    StandardFBEnum(String name, int id) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters change the shared enum constant for every user of it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
