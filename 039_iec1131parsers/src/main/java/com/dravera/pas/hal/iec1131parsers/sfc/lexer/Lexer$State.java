package com.dravera.pas.hal.iec1131parsers.sfc.lexer;

/**
 * Class containing the lexer state IDs
 */

public class Lexer$State {
    private int value;
    private Lexer$State(int value) {
        this.value = value;
    }

    /**
     * Numeric state ID; INITIAL is 0.
     */
    public int id() {
        return value;
    }


    /**
     * The only state defined here, so every mark starts and stays comparable by this ID.
     */
    public static final Lexer$State INITIAL = new Lexer$State(0);
}
