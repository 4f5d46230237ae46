/*
 * The one "no result" value that commands and tasks return when they have nothing to give back.
 */
package unnamed;

public final class VoidResult
{
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult()
    {
    }
}
