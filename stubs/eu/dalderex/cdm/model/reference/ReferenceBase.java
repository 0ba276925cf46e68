package eu.dalderex.cdm.model.reference;

import java.util.UUID;

/**
 * Stand-in for the CDM library's reference: a title cache and a random UUID.
 */
public class ReferenceBase {

	private final UUID uuid = UUID.randomUUID();
	private final String titleCache;

	public ReferenceBase(String titleCache) {
		this.titleCache = titleCache;
	}

	public UUID getUuid() {
		return this.uuid;
	}

	public String getTitleCache() {
		return this.titleCache;
	}
}
