/*
 * Something invoked with a context and a value, returning a result object.
 */
package unnamed;

public interface BiInvokable {

    Object invoke(Object context, Object value);
}
