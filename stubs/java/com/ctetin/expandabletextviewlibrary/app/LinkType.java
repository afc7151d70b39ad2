// Stand-in for ExpandableTextView's LinkType (com.ctetin.expandabletextviewlibrary, not served by any registry):
// the kind of link a tap in an ExpandableTextView hit.
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    /**
     * A link written in the content as [text](target).
     */
    SELF
}
