package com.torvato.net.signing;

import java.util.TreeMap;

/**
 * Request parameters iterated in key order, so that a signature joins them the same way on both
 * sides.
 */
public class SortedParams extends TreeMap<String, String> {
}
