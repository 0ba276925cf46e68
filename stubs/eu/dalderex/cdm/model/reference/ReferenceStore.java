package eu.dalderex.cdm.model.reference;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the CDM data source: the stored references, kept in memory.
 */
public class ReferenceStore {

	public static final List<ReferenceBase> REFERENCES = new ArrayList<>();
}
