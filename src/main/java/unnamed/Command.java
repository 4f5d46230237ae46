/*
 * A type that GameActivity's native methods and fields name; the native side gives it meaning.
 */
package unnamed;

public final class Command
{
}
