/*
 * Registers the mod's entry point; on initialization it only logs a greeting through the shared
 * LOGGER named by MOD_ID.
 */
package name.modid;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItemDurabilityMod implements ModInitializer {
	public static final String MOD_ID = "item-durability-mod";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
