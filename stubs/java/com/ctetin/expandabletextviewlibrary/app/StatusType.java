// Stand-in for ExpandableTextView's StatusType (com.ctetin.expandabletextviewlibrary, not served by any
// registry): whether an ExpandableTextView shows its whole text or the collapsed lines.
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    EXPAND,
    CONTRACT
}
