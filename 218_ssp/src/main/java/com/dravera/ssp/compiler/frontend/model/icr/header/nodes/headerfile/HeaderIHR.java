package com.dravera.ssp.compiler.frontend.model.icr.header.nodes.headerfile;

import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRNode;

import java.util.ArrayList;
import java.util.List;

/**
 * SUMMARY: Representation of a C header file with its includes and declarations.
 *
 */
public class HeaderIHR {

    //==============================================================================================
    //== ATTRIBUTES & ASSOCIATIONS
    //==============================================================================================
    private final String name;
    /**
     * Only CHANNEL_B suppresses the float library include in toString; every other value emits it.
     */
    private final EChannelIDs channelId;
    /**
     * Both lists stay null until the first add call; toString treats null as empty, so a header
     * with nothing added still gets its guard and fixed includes.
     */
    private ArrayList<String> types;
    private ArrayList<IIHRNode> declarations;


    //==============================================================================================
    //== CONSTRUCTOR
    //==============================================================================================
    /**
     * SUMMARY: Creates a header representation.
     * PARAMETERS:
     *          Name of the header
     *          Channel the header is generated for
     */
    public HeaderIHR(String name, EChannelIDs channelId) {
        this.name = name;
        this.channelId = channelId;
    }

    //==============================================================================================
    //== PUBLIC API
    //==============================================================================================
    public void addTypes(List<String> types){
        if(this.types==null){
            this.types = new ArrayList<>();
        }
        // Duplicates are kept, so adding the same type twice yields two identical include lines.
        this.types.addAll(types);
    }

    public void addDeclaration(IIHRNode decl){
        if(this.declarations==null){
            this.declarations = new ArrayList<>();
        }
        this.declarations.add(decl);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("#pragma once\n\n");
        sb.append("//Header for ").append(name.toUpperCase()).append("\n\n");

        sb.append("#include \"iec_basictypes.h\"\n");
        if(channelId!= EChannelIDs.CHANNEL_B){
            sb.append("#include \"floatlib.h\"\n\n");
        }
        if(types!=null){
            for(String type : types){
                // Each type becomes a lower-cased file name with a c_ prefix, for example Motor
                // gives #include "c_motor.h".
                sb.append("#include \"c_").append(type.toLowerCase()).append(".h\"\n");
            }
        }
        sb.append("\n");

        if(declarations!=null){
            for(IIHRNode decl : declarations){
                sb.append(decl.toString(3)).append("\n");
            }
        }
        sb.append("\n\n");
        return sb.toString();
    }
}
