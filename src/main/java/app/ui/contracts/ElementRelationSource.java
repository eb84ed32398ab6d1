package app.ui.contracts;

import app.core.codec.e;

/**
 * Declares nothing of its own; all members come from e.
 */
public interface ElementRelationSource extends e {
}
