/*
 * Element describing a TextNode's settings. create builds a fresh node from them, and update
 * pushes them into an existing node. equals and hashCode cover the same fields, so two elements
 * with equal settings and the same callback instance count as equal.
 */
package unnamed;

final class ModifierElement extends NodeElement
{
    public final boolean     enabled;
    public final StyleSpec   textStyle;
    public final boolean     softWrap;
    public final LayoutScale density;
    public final Callback    callback;

    public ModifierElement( boolean enabled, StyleSpec textStyle, boolean softWrap, LayoutScale density, Callback callback )
    {
        this.enabled   = enabled;
        this.textStyle = textStyle;
        this.softWrap  = softWrap;
        this.density   = density;
        this.callback  = callback;
    }

    @Override
    public final void update( Node node )
    {
        TextNode textNode = (TextNode) node;
        // Only a real change to enabled invalidates the node. Setting enabled to the value it
        // already has skips invalidation.
        if (textNode.enabled != this.enabled)
        {
            textNode.enabled = this.enabled;
            NodeInvalidator.invalidate( textNode );
        }
        textNode.callback = this.callback;
        // The null and false arguments are always fixed here, and the node's own state object is
        // passed back in unchanged.
        textNode.updateNode( this.textStyle, null, false, this.softWrap, null, this.density, textNode.state );
    }

    @Override
    public final Node create()
    {
        return new TextNode( this.enabled, this.textStyle, this.softWrap, this.density, this.callback );
    }

    @Override
    public final boolean equals( Object obj )
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || ModifierElement.class != obj.getClass())
        {
            return false;
        }
        ModifierElement modifierElement = (ModifierElement) obj;
        // The callback is compared by identity rather than equals, so an equal but distinct
        // callback makes the elements unequal. textStyle may be null on either side.
        return this.enabled == modifierElement.enabled && Equality.areEqual( this.textStyle, modifierElement.textStyle ) && this.softWrap == modifierElement.softWrap && this.density.equals( modifierElement.density ) && this.callback == modifierElement.callback;
    }

    @Override
    public final int hashCode()
    {
        int hash = Boolean.hashCode( this.enabled ) * 31;
        // A null textStyle adds 0. The constant false is mixed in as a fixed term ahead of
        // softWrap, and each step uses multiplier 31.
        int withSoftWrap = Hashing.mixBoolean( Hashing.mixBoolean( (hash + (this.textStyle != null ? this.textStyle.hashCode() : 0)) * 961, false, 31 ), this.softWrap, 31 );
        int withDensity = Hashing.mixValue( this.density.value, withSoftWrap, 31 );
        return this.callback.hashCode() + withDensity;
    }
}
