/*
 * Null-safe equality: two nulls are equal, and otherwise the first value's equals decides.
 */
package unnamed;

public final class Equality
{
    public static final boolean areEqual( Object a, Object b )
    {
        return a == null ? b == null : a.equals( b );
    }
}
