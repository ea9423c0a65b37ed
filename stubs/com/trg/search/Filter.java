// Stand-in for the search library's filter, which no registry we use serves: equality on a
// property path, the only kind this project builds.
package com.trg.search;

public class Filter {

	private final String property;

	private final Object value;

	private Filter(String property, Object value) {
		this.property = property;
		this.value = value;
	}

	public static Filter equal(String property, Object value) {
		return new Filter(property, value);
	}

	public String getProperty() {
		return property;
	}

	public Object getValue() {
		return value;
	}
}
