/*
 * Checks that a second store on the same file reads each value back with the type it was put with.
 * It also checks that a replaced key takes the new value's type and that a missing key yields the
 * default.
 */
package com.obravik.volume;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {
	@Test
	public void valuesKeepTheirTypeForANewInstanceAndMissingKeysGiveTheDefault() throws Exception {
		new Host();
		keyvaluestore kvs = Host.store();
		kvs._put("B", true);
		kvs._put("I", 50);
		kvs._put("S", "#FFFFFF");
		kvs._put("T", "true");
		kvs._put("I2", 1);
		kvs._put("I2", "replaced");
		keyvaluestore again = Host.store();
		assertEquals(Boolean.TRUE, again._getdefault("B", false));
		assertEquals(50, again._getdefault("I", 0));
		assertEquals("#FFFFFF", again._getdefault("S", ""));
		// The String "true" stays a String, even when the default is a Boolean.
		assertEquals("true", again._getdefault("T", false));
		// The later String put replaced both the Integer value and its type.
		assertEquals("replaced", again._getdefault("I2", 0));
		assertEquals(7, again._getdefault("Missing", 7));
	}
}
