/*
 * Where a dispatched task comes from; dispatch only carries it.
 */
package unnamed;

public class Source {
}
