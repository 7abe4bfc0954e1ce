package de.galridor.wortschatz.tools.listdif;

import java.util.Comparator;
import java.util.Map;

/**
 * Ordnet die Schluessel einer Map nach ihren Werten, groesster Wert zuerst.
 * Bei gleichen Werten entscheidet der Schluessel, damit keine Zeile verloren geht.
 */
public class ValueComparator implements Comparator<String>
{
	/**
	 * Keys are compared by looking them up here, so both keys passed to compare must be present in
	 * this map.
	 */
	private Map<String,Double> base;

	public ValueComparator(Map<String,Double> base)
	{
		this.base = base;
	}

	public int compare(String a, String b)
	{
		// Reversed operands give descending order; a key missing from base yields null and a
		// NullPointerException.
		int result = base.get(b).compareTo(base.get(a));
		if (result != 0)
			return result;
		return a.compareTo(b);
	}
}
