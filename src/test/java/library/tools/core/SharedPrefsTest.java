/*
 * Checks that SharedPrefs keeps strings, ints and longs, whether saved by saveLoginValue or by the
 * typed savers, until clearAll.
 */
package library.tools.core;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsTest {

    @Test
    public void keepsValuesUntilClearAll() {
        SharedPrefs.saveLoginValue("token", "bearer abc");
        SharedPrefs.saveLoginValue("autoPay", 2);
        SharedPrefs.saveInt("hasLocPre", 1);
        // The value is beyond int range, so it only comes back whole if it is kept as a long.
        SharedPrefs.saveLong("userId", 12345678901L);
        assertEquals("bearer abc", SharedPrefs.getString("token"));
        assertEquals(2, SharedPrefs.getInt("autoPay"));
        assertEquals(1, SharedPrefs.getInt("hasLocPre"));
        assertEquals(12345678901L, SharedPrefs.getLong("userId"));

        SharedPrefs.clearAll();
        // After clearAll, missing keys read as the empty string, 0 and 0L, not null.
        assertEquals("", SharedPrefs.getString("token"));
        assertEquals(0, SharedPrefs.getInt("autoPay"));
        assertEquals(0L, SharedPrefs.getLong("userId"));
    }
}
