/*
 * A text style. Nodes compare styles with equals to tell whether their layout changed.
 */
package unnamed;

public class StyleSpec
{
}
