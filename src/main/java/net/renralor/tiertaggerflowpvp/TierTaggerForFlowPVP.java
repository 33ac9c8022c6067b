/*
 * Holds the mod identifier, used as a translation-key prefix, and a shared logger named after it.
 */
package net.renralor.tiertaggerflowpvp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TierTaggerForFlowPVP {
    public static final String MOD_ID = "tier-tagger-for-flow-pvp";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
}
