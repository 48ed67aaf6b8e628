/*
 * Checks by reflection that the generated resource class R is consistent. One test requires every
 * id to carry the 0x7f package byte, each nested class to own one type byte no other class uses,
 * and all ids to be unique. The other test requires each styleable index to select its own
 * attribute id in MapAttrs.
 */
package com.jalsaro.mobilenavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachIdHasItsClassTypeAndNoTwoNamesShareOne() throws Exception {
        Map<Integer, String> classOfType = new HashMap<>();
        Map<Integer, String> nameOfId = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Skipped because its fields are an int array and indices into it, not resource ids.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = (id >> 16) & 0xff;
                    // put returns the earlier class when two classes share a type byte, which
                    // fails here.
                    assertNull(name, classOfType.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
                assertNull(name, nameOfId.put(id, name));
            }
        }
    }

    @Test
    public void eachMapAttrsIndexPointsAtItsAttribute() throws Exception {
        Set<Integer> indices = new HashSet<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            // For example, MapAttrs_foo names the attribute foo.
            String attr = field.getName().substring("MapAttrs_".length());
            int index = field.getInt(null);
            assertEquals(attr, R.attr.class.getField(attr).getInt(null), R.styleable.MapAttrs[index]);
            indices.add(index);
        }
        // An out-of-range index throws above, so matching counts mean each array slot is named
        // exactly once.
        assertEquals(R.styleable.MapAttrs.length, indices.size());
    }
}
