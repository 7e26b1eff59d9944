/*
 * Enumerates named limit constants for integer and fixed-point types, each usable directly as an
 * operand. Each entry stores the symbol name emitted into C and the internal type looked up from
 * its ETypes value when the enum is initialized. The fixed-point entries reuse the signed 32- and
 * 64-bit integer limit names, so they print the same text as INT32S and INT64S but carry the FIXED
 * or LFIXED type.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public enum  EConstantICR implements IICROperand {
    INT8U_MIN (    "INT8U_MIN",      ETypes.USINT
                    ),
    INT8U_MAX (     "INT8U_MAX",     ETypes.USINT
                    ),
    INT8S_MIN (     "INT8S_MIN",     ETypes.SINT
                    ),
    INT8S_MAX (      "INT8S_MAX",    ETypes.SINT
                    ),
    INT16U_MIN (     "INT16U_MIN",   ETypes.UINT
                    ),
    INT16U_MAX (      "INT16U_MAX",  ETypes.UINT
                    ),
    INT16S_MIN (      "INT16S_MIN",  ETypes.INT
                    ),
    INT16S_MAX (       "INT16S_MAX", ETypes.INT
                    ),
    INT32U_MIN (       "INT32U_MIN", ETypes.UDINT
                    ),
    INT32U_MAX (        "INT32U_MAX",ETypes.UDINT
                    ),
    INT32S_MIN (        "INT32S_MIN",ETypes.DINT
                    ),
    INT32S_MAX (         "INT32S_MAX",ETypes.DINT
                    ),
    INT64U_MIN (         "INT64U_MIN", ETypes.ULINT
                    ),
    INT64U_MAX (          "INT64U_MAX", ETypes.ULINT
                    ),
    INT64S_MIN (           "INT64S_MIN", ETypes.LINT
                    ),
    INT64S_MAX (           "INT64S_MAX", ETypes.LINT
                    ),
    FIXED_MIN (            "INT32S_MIN", ETypes.FIXED
                    ),
    FIXED_MAX (            "INT32S_MAX", ETypes.FIXED
                    ),
    LFIXED_MIN (            "INT64S_MIN", ETypes.LFIXED
                    ),
    LFIXED_MAX (            "INT64S_MAX", ETypes.LFIXED
                    );

    private IType type;
    private String constantName;

    EConstantICR(String constantName, ETypes type) {
        // The lookup runs once per constant at class initialization, keyed by the ETypes value's
        // toString(), so the stored type depends on the internal type table at the time this enum
        // is first used.
        this.type = InternalTypes.lookupType(type.toString());
        this.constantName = constantName;
    }

    /**
     * Delegates with indent 0, which is what BinaryExpressionICR and the other nodes reach when
     * they append operands, so they get the bare name.
     */
    @Override   public String toString() {
        return toString(0);
    }

    @Override   public String toString(int indent) {
        return IcrUtil.indent(indent) + constantName;
    }

    /**
     * Walkers get no callback for these constants.
     */
    @Override   public void acceptWalker(IIcrBaseWalker walker) { }

    @Override   public boolean isPointer() {
        return false;
    }

    @Override   public int getTypeSize() {
        return type.getTypeSize();
    }

    @Override   public boolean canBeUsedAsReference() {
        return false;
    }

    @Override   public IType getType() {
        return type;
    }
}
