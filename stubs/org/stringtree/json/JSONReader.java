package org.stringtree.json;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;

/**
 * Stand-in for the stringtree JSON reader, which is not served: it reads one JSON object with
 * libgdx's JSON parser into a HashMap. Whole numbers become Long, other numbers Double, other
 * values their text.
 */
public class JSONReader {

	public Object read(String string) {
		HashMap<String, Object> object = new HashMap<String, Object>();
		for (JsonValue value = new JsonReader().parse(string).child; value != null; value = value.next) {
			if (value.isNumber()) {
				double number = value.asDouble();
				object.put(value.name, number == Math.rint(number) ? (Object) value.asLong() : (Object) number);
			} else {
				object.put(value.name, value.asString());
			}
		}
		return object;
	}
}
