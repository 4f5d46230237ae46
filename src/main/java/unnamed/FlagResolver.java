/*
 * Resolves the flags that InvokeTask hands to TaskDispatcher. InvokeTask sets bit 0 before the
 * call; no other rule applies, so the flags come back as given.
 */
package unnamed;

public final class FlagResolver {

    public static int resolve(int flags) {
        return flags;
    }
}
