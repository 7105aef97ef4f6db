/*
 * Checks machine policies end to end: reloading a data pack over the default rules, answering
 * item, block and entity queries through installed rules, validating and matching single rules,
 * and recording spirit field crops. All tests share the one startup done by TestHost, so they
 * share its registries and policy state.
 */
package com.cytenex.cytenex.api.machine;

import static com.cytenex.cytenex.TestHost.*;
import static com.cytenex.cytenex.api.machine.MachinePolicyApi.*;
import static com.cytenex.cytenex.api.machine.MachinePolicyApi.Machine.*;
import static com.cytenex.cytenex.api.machine.MachinePolicyApi.Target.*;
import static com.cytenex.cytenex.api.machine.SimulatedMachineApi.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.Identifier;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import standin.Launcher;

class MachinePolicyTest {
    @BeforeAll static void boot() {start();}
    static Identifier id(String path) {return Identifier.parse(path);}

    @Test void reloadReplacesAndRemovesDefaultsAndSkipsInvalidFiles(@TempDir Path pack) throws Exception {
        Path folder = Files.createDirectories(pack.resolve("data/cytenex/machine_policies"));
        // replaced.json overrides the default of that id and sets min_level 3. removed.json only
        // disables its id, which drops the default. invalid.json pairs world_shard_miner with
        // input_item and is expected to be skipped rather than fail the reload.
        Files.writeString(folder.resolve("replaced.json"), "{\"machine\":\"world_shard_miner\",\"target\":\"output_item\",\"min_level\":3}");
        Files.writeString(folder.resolve("removed.json"), "{\"enabled\":false}");
        Files.writeString(folder.resolve("invalid.json"), "{\"machine\":\"world_shard_miner\",\"target\":\"input_item\"}");
        Launcher.reload(pack);
        // kept survives because no file names it, and invalid is absent because its file was
        // skipped.
        assertEquals(Set.of(id("cytenex:replaced"), id("cytenex:kept")), rules().keySet());
        assertEquals(3, rules().get(id("cytenex:replaced")).minLevel());
        // Registration stays frozen after loading, so a late register throws even after a reload.
        assertThrows(IllegalStateException.class, () -> register(id("cytenex:late"), RULE));
    }

    @Test void queriesAnswerFromIdsAndTags() {
        // In these rules a non-empty first list allows only what it names, the second list denies
        // what it names, and a # entry names a tag.
        install(Map.of(id("a"), new Rule(WORLD_SHARD_MINER, 1, 9, null, OUTPUT_ITEM, List.of(), List.of("#logs")),
                id("b"), new Rule(SIMULATED_SPIRIT_FIELD, 1, 9, null, INPUT_BLOCK, List.of("#dirt"), List.of()),
                id("c"), new Rule(SIMULATED_REINCARNATION_FURNACE, 1, 9, null, INPUT_ENTITY, List.of(), List.of("wither"))));
        // Seeds get past rule a's logs blacklist and dirt matches rule b's #dirt whitelist. Stone
        // asked as SUBSTRATE_BLOCK falls outside rule b, which covers INPUT_BLOCK.
        assertTrue(allowsItem(WORLD_SHARD_MINER, 1, null, OUTPUT_ITEM, SEED) && allowsBlock(SIMULATED_SPIRIT_FIELD, 1, null, DIRT) && allowsBlock(SIMULATED_SPIRIT_FIELD, 1, null, SUBSTRATE_BLOCK, STONE));
        // Logs are in the logs tag, and stone is outside rule b's whitelist.
        assertFalse(allowsItem(WORLD_SHARD_MINER, 1, null, OUTPUT_ITEM, LOG) || allowsBlock(SIMULATED_SPIRIT_FIELD, 1, null, STONE));
        assertFalse(allowsEntity(SIMULATED_REINCARNATION_FURNACE, 1, null, WITHER));
    }

    @Test void rulesCheckLevelsAndSelectorsAndMatchByLevelModeAndBlacklist() {
        // A minimum level above the maximum is rejected, and so is a tag selector with capital
        // letters.
        assertThrows(IllegalArgumentException.class, () -> new Rule(WORLD_SHARD_MINER, 3, 2, null, OUTPUT_ITEM, List.of(), List.of()));
        assertThrows(IllegalArgumentException.class, () -> new Rule(WORLD_SHARD_MINER, 1, 1, null, OUTPUT_ITEM, List.of("#Bad"), List.of()));
        Rule rule = new Rule(WORLD_SHARD_MINER, 2, 3, id("fast"), OUTPUT_ITEM, List.of("oak_log"), List.of("#logs"));
        // Level 1 is below 2, level 4 is above 3, and mode slow differs from fast. oak_log is
        // whitelisted but its tag is blacklisted, and the blacklist wins.
        assertFalse(rule.applies(WORLD_SHARD_MINER, 1, id("fast"), OUTPUT_ITEM) || rule.applies(WORLD_SHARD_MINER, 4, id("fast"), OUTPUT_ITEM)
                || rule.applies(WORLD_SHARD_MINER, 3, id("slow"), OUTPUT_ITEM) || rule.permits(id("oak_log"), id("logs")::equals));
        // Level 3 with mode fast is in range, and RULE's null mode matches slow.
        assertTrue(rule.applies(WORLD_SHARD_MINER, 3, id("fast"), OUTPUT_ITEM) && RULE.applies(WORLD_SHARD_MINER, 1, id("slow"), OUTPUT_ITEM));
    }

    @Test void cropsAreRecordedAndReplacedButNotFromUnknownSubstrates() {
        // The counter is read first because other tests may already have registered crops.
        long generation = cropGeneration();
        registerCrop(SEED, STONE.defaultBlockState(), List.of("stone"));
        registerCrop(SEED, DIRT.defaultBlockState(), List.of("#dirt"));
        // nowhere names no block, so the whole registration fails and records nothing, which keeps
        // the counter at exactly two more.
        assertThrows(IllegalArgumentException.class, () -> registerCrop(LOG, STONE.defaultBlockState(), List.of("#dirt", "nowhere")));
        // The second registration, on dirt, replaced the stone one for the same seed.
        assertEquals(List.of(DIRT.defaultBlockState(), generation + 2), List.of(crop(SEED).orElseThrow(), cropGeneration()));
        assertTrue(crop(LOG).isEmpty());
    }
}
