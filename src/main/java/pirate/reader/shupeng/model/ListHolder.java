/*
 * Serializable wrapper around one untyped list of items, with no other state.
 */
package pirate.reader.shupeng.model;

import java.io.Serializable;
import java.util.List;

public final class ListHolder implements Serializable {

	private static final long serialVersionUID = 3778217362272711326L;
	public List items;
}
