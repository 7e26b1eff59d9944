/*
 * Lists the housing variants of the modules, each with the fixed string it is known by in
 * configuration data; getLiteral returns that string.
 */
package com.dravera.pas.hwconfig.config;

/**
 * The housing variants of the hardware configuration's modules; the literal is the name the
 * static configuration files and the device description service give the variant.
 */
public enum VariantType {

    DEFAULT_VARIANT("default"),

    RUGGED_VARIANT("rugged"),

    M12_RUGGED_VARIANT("m12_rugged"),

    RAIL_VARIANT("rail"),

    M12_RAIL_VARIANT("m12_rail"),

    PSS67_AIX_VARIANT("pss67_aix");

    /**
     * Differs from name() for every constant, e.g. "m12_rugged" for M12_RUGGED_VARIANT, so code
     * that reads files must compare against getLiteral.
     */
    private final String literal;

    private VariantType(String literal) {
        this.literal = literal;
    }

    public String getLiteral() {
        return literal;
    }
}
