/*
 * Receives one value, such as the selection state a SelectCommand hands to the manager's listener.
 */
package unnamed;

public interface Callback
{
    void invoke( Object value );
}
