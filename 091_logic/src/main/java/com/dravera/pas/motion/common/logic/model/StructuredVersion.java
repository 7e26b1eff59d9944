package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

/**
 * Immutable class that handles versions consisting of multiple integer segments separated by '.'.
 */
public final class StructuredVersion implements Comparable<StructuredVersion>
{

    /**
     * Never replaced after construction, and every segment is zero or positive; the copy
     * constructor shares this array, which works only because nothing writes to it afterwards.
     */
    private final int[] segments;

    /**
     * @param version
     *            a string that represents a multi-segment version, eg "3.2.1"
     */
    public StructuredVersion(String version)
    {
        if (version == null)
        {
            throw new IllegalArgumentException();
        }
        // Trimming first keeps surrounding whitespace from reaching Integer.parseInt, where it
        // would fail.
        version = version.trim();

        String[] ss = version.split("\\."); //$NON-NLS-1$
        segments = new int[ss.length];
        try
        {
            for (int i = 0; i < ss.length; i++)
            {
                // An empty segment counts as 0, so "1..2" gives [1,0,2] and "" gives [0].
                if (ss[i].equals("")) //$NON-NLS-1$
                {
                    segments[i] = 0;
                }
                else
                {
                    // A segment that is not a number, such as "1.a", throws NumberFormatException,
                    // which is logged and rethrown below as IllegalArgumentException.
                    segments[i] = Integer.parseInt(ss[i]);
                    // A negative value such as "-1" parses, so it is rejected here; this throw is
                    // not caught by the NumberFormatException handler.
                    if (segments[i] < 0)
                    {
                        throw new IllegalArgumentException();
                    }
                }

            }
        }
        catch (NumberFormatException e)
        {
            MotionLogger.logError(e);
            throw new IllegalArgumentException(e);
        }
    }

    public StructuredVersion(StructuredVersion version)
    {
        if (version == null)
        {
            throw new IllegalArgumentException();
        }
        // The segments array is shared, not copied.
        this.segments = version.segments;
    }

    public StructuredVersion(int version)
    {
        if (version < 0)
        {
            throw new IllegalArgumentException();
        }
        this.segments = new int[] { version };
    }

    @Override
    public int compareTo(StructuredVersion o)
    {
        int min = Math.min(segments.length, o.segments.length);
        for (int i = 0; i < min; i++)
        {
            if (segments[i] > o.segments[i])
            {
                return 1;
            }
            else if (segments[i] < o.segments[i])
            {
                return -1;
            }
        }
        // This version is longer: any non-zero segment after the shared prefix makes it greater.
        if (segments.length > min)
        {
            for (int i = min; i < segments.length; i++)
            {
                if (segments[i] > 0)
                {
                    return 1;
                }
            }
            return 0;
        }
        // The other version is longer: any non-zero segment after the shared prefix makes this one
        // smaller.
        if (o.segments.length > min)
        {
            for (int i = min; i < o.segments.length; i++)
            {
                if (o.segments[i] > 0)
                {
                    return -1;
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * Equality follows compareTo, so "1.0" equals "1". Any object that is not a StructuredVersion
     * throws ClassCastException. hashCode ignores trailing zero segments to stay consistent.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        else if (compareTo((StructuredVersion) obj) == 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        int end = segments.length;
        while (end > 0 && segments[end - 1] == 0)
        {
            end--;
        }
        int hash = 1;
        for (int i = 0; i < end; i++)
        {
            hash = 31 * hash + segments[i];
        }
        return hash;
    }

    /**
     * Checks whether this structured version falls between the given versions boundaries
     * 
     * @param low
     *            lower boundary
     * @param lowInclusive
     *            set to true if the test for this structured version to be above or equal the lower boundary shall be
     *            performed, else it will complain if this version equals the lower boundary
     * @param high
     *            higher boundary
     * @param highInclusive
     *            set to true if the test for this structured version to be above or equal the higher boundary shall be
     *            performed, else it will complain if this version equals the higher boundary
     * @return TRUE if within boundaries, FALSE if not
     */
    public boolean satisfies(StructuredVersion low, boolean lowInclusive, StructuredVersion high, boolean highInclusive)
    {
        // The bounds must be in order, with low not above high, or this throws. If low equals high
        // and either end is exclusive, no version can satisfy the range.
        if (low.compareTo(high) > 0)
        {
            throw new IllegalArgumentException();
        }
        int l = compareTo(low);
        if (l < 0)
        {
            return false;
        }
        if (!lowInclusive && l == 0)
        {
            return false;
        }
        int h = compareTo(high);
        if (h > 0)
        {
            return false;
        }
        if (!highInclusive && h == 0)
        {
            return false;
        }
        return true;
    }

    /**
     * Checks whether this structured version falls between the given versions boundaries
     * 
     * @param range
     *            the version range, e.g. 1.0.0.1 or [1.0.0.1,5.7)
     * @return TRUE if within boundaries, FALSE if not
     */
    public boolean satisfies(String range)
    {
        StructuredVersion low;
        StructuredVersion high;
        boolean lowInclusive;
        boolean highInclusive;

        if (range == null)
        {
            throw new IllegalArgumentException();
        }

        low = null;
        high = null;
        lowInclusive = false;
        highInclusive = false;

        // One part with no comma means an open range or an exact version. Two parts form a bounded
        // interval. Three or more parts are rejected.
        String[] ss = range.split(","); //$NON-NLS-1$
        if (ss.length == 1)
        {
            String s = ss[0].trim();
            // "(1.0" means above 1.0 with no upper end. The open upper end is represented by the
            // single-segment version Integer.MAX_VALUE.
            if (s.startsWith("(")) //$NON-NLS-1$
            {
                low = new StructuredVersion(s.substring(1));
                lowInclusive = false;
                high = new StructuredVersion(Integer.MAX_VALUE);
                highInclusive = true;
            }
            else if (s.startsWith("[")) //$NON-NLS-1$
            {
                low = new StructuredVersion(s.substring(1));
                lowInclusive = true;
                high = new StructuredVersion(Integer.MAX_VALUE);
                highInclusive = true;
            }
            else if (s.endsWith(")")) //$NON-NLS-1$
            {
                low = new StructuredVersion(0);
                lowInclusive = true;
                high = new StructuredVersion(s.substring(0, s.length() - 1));
                highInclusive = false;
            }
            else if (s.endsWith("]")) //$NON-NLS-1$
            {
                low = new StructuredVersion(0);
                lowInclusive = true;
                high = new StructuredVersion(s.substring(0, s.length() - 1));
                highInclusive = true;
            }
            else
            {
                low = new StructuredVersion(s);
                lowInclusive = true;
                high = new StructuredVersion(low);
                highInclusive = true;
            }
        }
        else if (ss.length == 2)
        {
            ss[0] = ss[0].trim();
            ss[1] = ss[1].trim();
            if (ss[0].startsWith("(")) //$NON-NLS-1$
            {
                low = new StructuredVersion(ss[0].substring(1));
                lowInclusive = false;
            }
            else if (ss[0].startsWith("[")) //$NON-NLS-1$
            {
                low = new StructuredVersion(ss[0].substring(1));
                lowInclusive = true;
            }
            else
            {
                // A lower bound without a bracket counts as exclusive, so "1.0,2.0" includes
                // neither end.
                low = new StructuredVersion(ss[0]);
                lowInclusive = false;
            }

            // The closing bracket is checked on the untrimmed range, so "[1,2) " with trailing
            // space falls to the bare branch, and its ")" then fails to parse.
            if (range.endsWith(")")) //$NON-NLS-1$
            {
                high = new StructuredVersion(ss[1].substring(0, ss[1].length() - 1));
                highInclusive = false;
            }
            else if (range.endsWith("]")) //$NON-NLS-1$
            {
                high = new StructuredVersion(ss[1].substring(0, ss[1].length() - 1));
                highInclusive = true;
            }
            else
            {
                high = new StructuredVersion(ss[1]);
                highInclusive = false;
            }
        }
        else
        {
            throw new IllegalArgumentException();
        }

        return satisfies(low, lowInclusive, high, highInclusive);
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        int i;
        // Writes each segment followed by '.', then the last segment alone: [3,2,1] becomes
        // "3.2.1". Empty input still yields one segment, so the output is never empty.
        for (i = 0; i < segments.length - 1; i++)
        {
            buffer.append(segments[i]);
            buffer.append('.');
        }
        if (i < segments.length)
        {
            buffer.append(segments[i]);
        }
        return buffer.toString();
    }

}
