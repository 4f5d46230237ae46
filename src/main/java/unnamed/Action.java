/*
 * A command that takes no argument and returns a result object when invoked.
 */
package unnamed;

public interface Action
{
    Object invoke();
}
