// Stand-in for the search library's criteria holder, which no registry we use serves: filters
// that must all hold, and ascending sorts, read by GenericHibernateDAOImpl.
package com.trg.search;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Search {

	private final List<Filter> filters = new ArrayList<Filter>();

	private final List<String> sorts = new ArrayList<String>();

	public Search addFilterAnd(Filter... filters) {
		this.filters.addAll(Arrays.asList(filters));
		return this;
	}

	public Search addFilterEqual(String property, Object value) {
		return addFilterAnd(Filter.equal(property, value));
	}

	public Search addSortAsc(String property) {
		sorts.add(property);
		return this;
	}

	public List<Filter> getFilters() {
		return filters;
	}

	public List<String> getSorts() {
		return sorts;
	}
}
