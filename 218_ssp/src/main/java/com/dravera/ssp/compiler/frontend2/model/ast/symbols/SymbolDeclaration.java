/*
 * Value object for one symbol declaration: name, symbol class, location, storage class and
 * referenced type name. Both constructors leave all five fields null, because neither body assigns
 * anything. equals and hashCode use all five fields, so two declarations with the same values
 * count as equal and hash alike. clone routes to copy, which builds a new instance and copies the
 * five references across.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.symbols;

import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;

import java.io.Serializable;

/**
 * This class presents a symbol declaration.
 * 
 */
public class SymbolDeclaration implements Serializable, Cloneable {

    private static final long SERIAL_VERSION = -7546751455500814105L;

    private String symbolName;

    private SymbolClassEnum symbolCls;
    
    private LocationTypeEnum location;
    
    private StorageClassEnum storageClass;

    private String referencedType;

    /**
     * Constructor with symbol.
     * 
     * @param symbol
     *            The symbol to build symbol declaration (currently not used).
     * 
     */
    public SymbolDeclaration(final Symbol symbol) {
    }

    /**
     * Default constructor for plain symbol declaration.
     * 
     */
    public SymbolDeclaration() {
    }

    /**
     * build toString.
     * 
     * @return String representing symbol declaration.
     */
    @Override
    public String toString() {
        // Fields are printed in a different order from their declaration order (name, referenced
        // type, storage class, location, class), so text output does not follow the field list.
        StringBuilder builder = new StringBuilder();
        builder.append("SymbolDeclaration [symbolName=");
        builder.append(symbolName);
        builder.append(", referencedType=");
        builder.append(referencedType);
        builder.append(", storageClass=");
        builder.append(storageClass);
        builder.append(", location=");
        builder.append(location);
        builder.append(", symbolCls=");
        builder.append(symbolCls);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Folds the five fields into the usual prime-31 chain, with null counting as 0. When all
     * fields are null, each of the five steps computes 31 * result + 0, giving 31^5 = 28629151.
     * Because equals compares the same five fields, equal declarations always get equal hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((location == null) ? 0 : location.hashCode());
        result = prime * result + ((referencedType == null) ? 0 : referencedType.hashCode());
        result = prime * result + ((storageClass == null) ? 0 : storageClass.hashCode());
        result = prime * result + ((symbolCls == null) ? 0 : symbolCls.hashCode());
        result = prime * result + ((symbolName == null) ? 0 : symbolName.hashCode());
        return result;
    }

    /**
     * Enum fields are compared by identity, which is sufficient for enum constants. String fields
     * are compared with equals, and two nulls count as equal. A subclass instance never equals a
     * plain instance because of the getClass check.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SymbolDeclaration other = (SymbolDeclaration) obj;
        if (location != other.location) {
            return false;
        }
        if (referencedType == null) {
            if (other.referencedType != null) {
                return false;
            }
        } else if (!referencedType.equals(other.referencedType)) {
            return false;
        }
        if (storageClass != other.storageClass) {
            return false;
        }
        if (symbolCls != other.symbolCls) {
            return false;
        }
        if (symbolName == null) {
            if (other.symbolName != null) {
                return false;
            }
        } else if (!symbolName.equals(other.symbolName)) {
            return false;
        }
        return true;
    }

    /**
     * @return a copy of this object
     * @throws CloneNotSupportedException
     */
    protected SymbolDeclaration copy() throws CloneNotSupportedException {
        // Builds the result with the default constructor instead of Object.clone, so the copy is
        // always exactly a SymbolDeclaration. It shares the same String and enum references as
        // this object, which is harmless because both kinds are immutable.
        SymbolDeclaration clone = new SymbolDeclaration();

        clone.location = this.location;
        clone.referencedType = this.referencedType;
        clone.storageClass = this.storageClass;
        clone.symbolName = this.symbolName;
        clone.symbolCls = this.symbolCls;

        return clone;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Delegates to copy, so clone and copy return the same kind of result.
        return copy();
    }

}
