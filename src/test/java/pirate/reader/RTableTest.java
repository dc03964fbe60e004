/*
 * Reads every nested class of R by reflection and checks that each id the resource table resolves
 * comes back with the same type and entry name.
 */
package pirate.reader;

import static org.junit.Assert.*;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each R value that the app's resource table holds names the resource R gives it. */
@RunWith(RobolectricTestRunner.class)
public class RTableTest {
	@Test
	public void rValuesMatchTheTable() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int held = 0;
		for (Class<?> type : R.class.getClasses()) {
			// R.styleable holds int arrays, which getInt can't read, and attribute indexes that
			// are not ids, so it is skipped.
			if (type == R.styleable.class) {
				continue;
			}
			for (Field f : type.getFields()) {
				int id = f.getInt(null);
				String name;
				try {
					name = res.getResourceName(id);
				} catch (Resources.NotFoundException e) {
					continue;
				}
				held++;
				// Entry names keep dots, such as Theme.Foo, while R fields use underscores, hence
				// the replace.
				assertEquals(name, type.getSimpleName() + "/" + f.getName(), res.getResourceTypeName(id)
						+ "/" + res.getResourceEntryName(id).replace('.', '_'));
			}
		}
		// More than 200 matches shows the check ran over real entries instead of passing on an
		// empty table.
		assertTrue(held > 200);
	}
}
