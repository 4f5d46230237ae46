/*
 * Marks the collection views of this package's maps.
 */
package unnamed;

public interface CollectionMarker
{
}
