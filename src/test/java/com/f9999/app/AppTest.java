/*
 * Checks the generated build constants against fixed release values, then reflects over R's nested
 * classes to check resource id layout and uniqueness.
 */
package com.f9999.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AppTest {
  @Test
  public void buildIdentityDescribesRelease() {
    assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
    assertEquals("com.f9999.app", BuildConfig.APPLICATION_ID);
    assertEquals("1.0.0", BuildConfig.VERSION_NAME);
    assertEquals(10000, BuildConfig.VERSION_CODE);
    assertEquals("release", BuildConfig.BUILD_TYPE);
    assertFalse(BuildConfig.DEBUG);
  }

  @Test
  public void resourceIdsAreTypedAndUnique() throws Exception {
    Set<Integer> types = new HashSet<>(), ids = new HashSet<>();
    for (Class<?> c : R.class.getDeclaredClasses()) {
      Set<Integer> type = new HashSet<>();
      for (Field f : c.getFields()) {
        int id = f.getInt(null);
        assertEquals(f.getName(), 0x7f, id >>> 24);
        // Bits 16 to 23 hold the type byte, so 0x7f020001 yields 0x02.
        type.add(id >> 16 & 0xff);
        assertTrue(f.getName(), ids.add(id));
      }
      // All ids in one nested class must share one type byte.
      assertEquals(c.getName(), 1, type.size());
      // addAll returns false when that type byte already belonged to an earlier class.
      assertTrue(c.getName(), types.addAll(type));
    }
    assertFalse(types.isEmpty());
  }
}
