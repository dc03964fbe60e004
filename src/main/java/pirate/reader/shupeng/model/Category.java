/*
 * Plain holder for a category's int id, its name and an untyped list of subcategories.
 */
package pirate.reader.shupeng.model;

import java.util.List;

public final class Category {

	public int id;
	public String name;
	public List subCategories;
}
