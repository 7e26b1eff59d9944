package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

/**
 * Models a version number of the form <major>.<minor>.<micro>...
 * The version format is checked for compatibility to the OSGi format i.e. only numbers separated by '.' characters are allowed
 * Leading zeros are omitted. Different amounts of components are allowed. If one version number is shorter than the other the
 * shorter version number is interpereted as the longer but missing components replaced by 0.
 * Uninitialized version components are allowed and treated as 0..
 * 
 * Similiar to the class <code>org.osgi.framework.Version</code>,
 * except:
 * - There is no parsing and creation of a underlying <code>org.osgi.framework.Version</code>.
 * - Allows also version numbers of different amounts of components.
 */
public final class StructuredVersion implements Comparable<StructuredVersion>
{
    /**
     * Parsed components, all non-negative. A missing component counts as 0, and the array may be
     * empty: ".".split gives no parts and behaves as 0 in comparisons.
     */
    private final int[] components;

    public StructuredVersion(String version)
    {
        if (version == null)
        {
            throw new IllegalArgumentException();
        }

        version = version.trim();
        // Empty parts in the middle become 0, e.g. "1..2" gives [1,0,2]. Trailing empty parts are
        // dropped by split, so "1.2." gives [1,2].
        String[] components = version.split("\\.");
        this.components = new int[components.length];
        try
        {
            for (int i = 0; i < components.length; i++)
            {
                if ("".equals(components[i]))
                {
                    this.components[i] = 0;
                }
                else
                {
                    this.components[i] = Integer.parseInt(components[i]);
                    // parseInt accepts a sign, so "-1" parses and is then rejected here.
                    if (this.components[i] < 0)
                    {
                        throw new IllegalArgumentException();
                    }
                }
            }
        }
        catch (NumberFormatException e)
        {
        	ExceptionLogger.logException(e);
            // Parse errors are logged and then surface as IllegalArgumentException, the same type
            // as the other rejections.
            throw new IllegalArgumentException(e);
        }
    }

    public StructuredVersion(StructuredVersion version)
    {
        if (version == null)
        {
            throw new IllegalArgumentException();
        }
        // Shares the array, which is fine because components is never changed after construction.
        this.components = version.components;
    }

    public StructuredVersion(int version)
    {
        if (version < 0)
        {
            throw new IllegalArgumentException();
        }
        this.components = new int[] { version };
    }

    /**
     * @see Comparable.compareTo
     */
    @Override
    public int compareTo(StructuredVersion o)
    {
        // compare components (within array size)
        int nComponents = Math.min(this.components.length, o.components.length);
        // Compares the shared prefix first. Then only non-zero trailing parts decide, so 1.2
        // equals 1.2.0 and is less than 1.2.1.
        for (int i = 0; i < nComponents; i++)
        {
            if (this.components[i] > o.components[i])
            {
                return 1;
            }
            else if (this.components[i] < o.components[i])
            {
                return -1;
            }
        }

        // check trailing components in longer component array
        // if they have nonzero parts the longer one is considered also as larger
        if (this.components.length > nComponents)
        {
            for (int i = nComponents; i < this.components.length; i++)
            {
                if (this.components[i] > 0)
                {
                    return 1;
                }
            }
            return 0;
        }
        else if (o.components.length > nComponents)
        {
            for (int i = nComponents; i < o.components.length; i++)
            {
                if (o.components[i] > 0)
                {
                    return -1;
                }
            }
            return 0;
        }
        else
        {
            return 0; // must be equal
        }

    }

    /**
     * Equality follows compareTo, so "1.2" equals "1.2.0". A non-StructuredVersion argument causes
     * a ClassCastException.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        if (compareTo((StructuredVersion)obj) == 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Consistent with equals: trailing zero components do not affect the hash.
     */
    @Override
    public int hashCode()
    {
        int last = this.components.length;
        while (last > 0 && this.components[last - 1] == 0)
        {
            last--;
        }
        int hash = 1;
        for (int i = 0; i < last; i++)
        {
            hash = 31 * hash + this.components[i];
        }
        return hash;
    }

    /**
     * checks if this version is within a given range [low, high] or got exclusiv
     * 
     * @param low Lowest tolerated version
     * @param lowInclusive if true low version is tolerated
     * @param high Highest tolerated version
     * @param highInclusive if true high version is tolerated
     * @return true if this version lies within the range
     */
    public boolean satisfies(StructuredVersion low, boolean lowInclusive, StructuredVersion high, boolean highInclusive)
    {
        // An inverted range is rejected instead of returning false.
        if (low.compareTo(high) > 0) { throw new IllegalArgumentException(); }

        int lowResult = this.compareTo(low);
        if (lowResult < 0)
        {
            return false;
        }
        else if ((!lowInclusive) && (lowResult == 0))
        {
            return false;
        }

        int highResult = this.compareTo(high);
        if (highResult > 0)
        {
            return false;
        }
        else if ((!highInclusive) && (highResult == 0))
        {
            return false;
        }

        return true;
    }

    /**
     * checks if this version is within a given range [low, high] or got exclusiv
     * 
     * @param range String in the format 'low, high' or '[low, high]' or '(low, high)' or 'low'
     * @return true if this version lies within the range
     */
    public boolean satisfies(String range)
    {
        
        if (range == null)
        {
            throw new IllegalArgumentException();
        }

        boolean lowInclusive = false;
        boolean highInclusive = false;
        StructuredVersion low = null;
        StructuredVersion high = null;

        String[] values = range.split(",");
        if (values.length == 1)
        {
            String value = values[0].trim();
            // A single bound. "(1.0" means above 1.0, "[1.0" means at least 1.0, "2.0)" means
            // below 2.0, "2.0]" means at most 2.0. A bare "1.5" means exactly 1.5 (trailing zeros
            // ignored).
            if (value.startsWith("("))
            {
                low = new StructuredVersion(value.substring(1));
                lowInclusive = false;
                // A single component of Integer.MAX_VALUE acts as an open upper bound.
                high = new StructuredVersion(Integer.MAX_VALUE);
                highInclusive = true;
            }
            else if (value.startsWith("["))
            {
                low = new StructuredVersion(value.substring(1));
                lowInclusive = true;
                high = new StructuredVersion(Integer.MAX_VALUE);
                highInclusive = true;
            }
            else if (value.endsWith(")"))
            {
                low = new StructuredVersion(0);
                lowInclusive = true;
                high = new StructuredVersion(value.substring(0,value.length()-1));
                highInclusive = false;
            }
            else if (value.endsWith("]"))
            {
                low = new StructuredVersion(0);
                lowInclusive = true;
                high = new StructuredVersion(value.substring(0,value.length()-1));
                highInclusive = true;
            }
            else
            {
                low = new StructuredVersion(value);
                lowInclusive = true;
                high = new StructuredVersion(low);
                highInclusive = true;
            }
        }
        else if (values.length == 2)
        {
            // A two-part range such as "[1.0, 2.0)". A bound without a bracket is exclusive, so
            // "1.0, 2.0" excludes both ends.
            values[0] = values[0].trim();
            values[1] = values[1].trim();
            
            if (values[0].startsWith("("))
            {
                lowInclusive = false;
                low = new StructuredVersion(values[0].substring(1));
            }
            else
            if (values[0].startsWith("["))
            {
                lowInclusive = true;
                low = new StructuredVersion(values[0].substring(1));
            }
            else
            {
                lowInclusive = false;
                low = new StructuredVersion(values[0]);
            }
            
            // The closing bracket is checked on the whole range string.
            if (range.endsWith(")"))
            {
                highInclusive = false;
                high = new StructuredVersion(values[1].substring(0, values[1].length()-1));
            }
            else
            if (range.endsWith("]"))
            {
                highInclusive = true;
                high = new StructuredVersion(values[1].substring(0, values[1].length()-1));
            }
            else
            {
                highInclusive = false;
                high = new StructuredVersion(values[1]);
            }

        }
        else
        {
            // More than one comma is rejected.
            throw new IllegalArgumentException();
        }
        
        return this.satisfies(low, lowInclusive, high, highInclusive);
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        int i;
        // Writes the components normalized, e.g. "01.2" becomes "1.2". An empty array gives "".
        for (i = 0; i < this.components.length - 1; i++)
        {
            sb.append(this.components[i]);
            sb.append('.');
        }
        if (i < this.components.length)
        {
            sb.append(this.components[i]);
        }

        return sb.toString();
    }
}
