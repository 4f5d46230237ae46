/*
 * Node that lays out and draws text with the settings a ModifierElement gives it. updateNode
 * stores the style, softWrap and density, and invalidates the node when one of them changed.
 */
package unnamed;

public final class TextNode extends Node
{
    public boolean     enabled;
    public StyleSpec   textStyle;
    public boolean     softWrap;
    public LayoutScale density;
    public Callback    callback;
    public NodeState   state = new NodeState();

    public TextNode( boolean enabled, StyleSpec textStyle, boolean softWrap, LayoutScale density, Callback callback )
    {
        this.enabled   = enabled;
        this.textStyle = textStyle;
        this.softWrap  = softWrap;
        this.density   = density;
        this.callback  = callback;
    }

    // The other arguments have no part in this node's layout.
    public final void updateNode( StyleSpec textStyle, Object other, boolean flag, boolean softWrap, Object extra, LayoutScale density, NodeState state )
    {
        boolean changed = !Equality.areEqual( this.textStyle, textStyle ) || this.softWrap != softWrap || !Equality.areEqual( this.density, density );
        this.textStyle = textStyle;
        this.softWrap  = softWrap;
        this.density   = density;
        if (changed)
        {
            NodeInvalidator.invalidate( this );
        }
    }
}
