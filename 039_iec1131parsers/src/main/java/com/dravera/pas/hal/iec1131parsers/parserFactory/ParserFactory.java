/*
 * Parses a text with one of six parsers, chosen by a ParserType, and returns the resulting Start
 * tree. Each parser is created the first time its type is requested and is then kept in a field,
 * so later calls reuse that same instance. Parse is synchronized, so two threads never drive a
 * shared parser at the same time.
 */
package com.dravera.pas.hal.iec1131parsers.parserFactory;

import com.dravera.pas.hal.iec1131parsers.internal.parsers.ILParser;
import com.dravera.pas.hal.iec1131parsers.internal.parsers.LDParser;
import com.dravera.pas.hal.iec1131parsers.internal.parsers.SFCParser;
import com.dravera.pas.hal.iec1131parsers.internal.parsers.STParser;
import com.dravera.pas.hal.iec1131parsers.internal.parsers.TypesParser;
import com.dravera.pas.hal.iec1131parsers.internal.parsers.VarParser;
import com.dravera.pas.hal.iec1131parsers.node.Start;

import java.io.PushbackReader;
import java.io.StringReader;

public class ParserFactory {
    /**
     * One cached parser per ParserType value, each null until the first Parse call for its type.
     */
    private ILParser _ILParser = null;
    private STParser _STParser = null;
    private LDParser _LDParser = null;
    private VarParser _VarParser = null;
    private TypesParser _TypeParser = null;
    private SFCParser _SFCParser = null;
    private final boolean _debug = false;

    public synchronized Start Parse(ParserType type, String data) {
        // The pushback buffer is one character longer than the input, so the whole text can be
        // pushed back; a null data throws NullPointerException here, before any parser is created.
        PushbackReader stream = new PushbackReader(new StringReader(data), data.length() + 1);
        Start tree = null;

        switch (type) {
            case IL:
                if (this._ILParser == null) {
                    this._ILParser = new ILParser();
                }
                tree = _ILParser.parse(stream);
                break;
            case ST:
                if (this._STParser == null) {
                    this._STParser = new STParser();
                }
                tree = _STParser.parse(stream);
                break;
            case LD:
                if (this._LDParser == null) {
                    this._LDParser = new LDParser();
                }
                tree = _LDParser.parse(stream);
                break;
            case VAR:
                if (this._VarParser == null) {
                    this._VarParser = new VarParser();
                }
                tree = _VarParser.parse(stream);
                break;
            case TYPE:
                if (this._TypeParser == null) {
                    this._TypeParser = new TypesParser();
                }
                tree = _TypeParser.parse(stream);
                break;
            case SFC:
                if (this._SFCParser == null) {
                    this._SFCParser = new SFCParser();
                }
                tree = _SFCParser.parse(stream);
                break;
            // A ParserType constant with no case here leaves tree null, so Parse returns null; a
            // null type throws NullPointerException at the switch instead.
            default:
                break;
        }

        return tree;
    }
}
