/*
 * The context an InvokeTask is invoked with; dispatch only carries it.
 */
package unnamed;

public class InvokeContext {
}
