package com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions;

import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;

public class ImplicitTypes {


    /**
     * Match the function name to the known inline functions
     * @param name Function or Type name to match
     * @return InlineFuction if matched or null
     */
    public  static InlineFuctionEnum matchInlineFunction(String name){


        // Linear scan on every call; the match ignores case, so "shl" and "SHL" both find SHL.
        for (InlineFuctionEnum ife : InlineFuctionEnum.values()) {

            if (ife.getFunctionName().equalsIgnoreCase(name))
                return ife;

        }

        // Null means "no match"; callers must check for it.
        return null;

    }


    /**
     * Match the name to the known type conversion functions
     * @param name Name of the type to match
     * @return Type convert enum or null if not matched
     */
    public static TypeConvertEnum matchTypeConvertFunction(String name){


        for (TypeConvertEnum tce : TypeConvertEnum.values()) {

            // Also ignores case; the first constant with a matching conversion name wins.
            if (tce.getConversionName().equalsIgnoreCase(name))
                return tce;

        }

        return null;
    }

    /**
     * Checks if the given name is an implicit method (definition)
     *
     * @param name Name of the definition
     * @return True if it is an implicit function
     */
    public static boolean isImplicit(String name) {


        // The inline functions are checked before the conversion functions; a name found in both
        // returns true either way.
        if(matchInlineFunction(name)!=null)
            return true;

        if(matchTypeConvertFunction(name)!=null)
            return true;


        return false;
    }
}
