/*
 * The density that text is laid out at. Two scales with the same value are equal.
 */
package unnamed;

public final class LayoutScale
{
    public final float value;

    public LayoutScale( float value )
    {
        this.value = value;
    }

    @Override
    public final boolean equals( Object obj )
    {
        return obj instanceof LayoutScale && Float.compare( this.value, ((LayoutScale) obj).value ) == 0;
    }

    @Override
    public final int hashCode()
    {
        return Float.hashCode( this.value );
    }
}
