/*
 * Steps of a running hash: each adds a value's hash to the running hash, then multiplies by m.
 */
package unnamed;

public final class Hashing
{
    public static final int mixBoolean( int h, boolean b, int m )
    {
        return (h + Boolean.hashCode( b )) * m;
    }

    public static final int mixValue( float v, int h, int m )
    {
        return (h + Float.hashCode( v )) * m;
    }
}
