package com.cytenex.cytenex.api.machine;

import static com.cytenex.cytenex.TestHost.*;
import static com.cytenex.cytenex.api.machine.MachinePolicyApi.Machine.*;
import static com.cytenex.cytenex.api.machine.MachinePolicyApi.Target.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import com.cytenex.cytenex.api.machine.MachinePolicyApi.Rule;
import com.cytenex.cytenex.spiritfield.SimulatedSpiritFieldCropCatalog;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import standin.Launcher;

class MachinePolicyTest {
    @BeforeAll static void boot() {start();}
    static Identifier id(String path) {return Identifier.parse(path);}

    @Test void reloadReplacesAndRemovesDefaultsAndSkipsInvalidFiles(@TempDir Path pack) throws Exception {
        Path folder = Files.createDirectories(pack.resolve("data/cytenex/machine_policies"));
        Files.writeString(folder.resolve("replaced.json"), "{\"machine\":\"world_shard_miner\",\"target\":\"output_item\",\"min_level\":3}");
        Files.writeString(folder.resolve("removed.json"), "{\"enabled\":false}");
        Files.writeString(folder.resolve("invalid.json"), "{\"machine\":\"world_shard_miner\",\"target\":\"input_item\"}");
        Launcher.reload(pack);
        assertEquals(Set.of(id("cytenex:replaced"), id("cytenex:kept")), MachinePolicyApi.rules().keySet());
        assertEquals(3, MachinePolicyApi.rules().get(id("cytenex:replaced")).minLevel());
    }

    @Test void registrationClosesWhenLoadingCompletes() {
        assertThrows(IllegalStateException.class, () -> MachinePolicyApi.register(id("cytenex:late"), RULE));
    }

    @Test void queriesAnswerFromIdsAndTags() {
        MachinePolicyApi.install(Map.of(
                id("a"), new Rule(WORLD_SHARD_MINER, 1, 9, null, OUTPUT_ITEM, List.of(), List.of("#minecraft:logs")),
                id("b"), new Rule(SIMULATED_SPIRIT_FIELD, 1, 9, null, SUBSTRATE_BLOCK, List.of("#dirt"), List.of()),
                id("c"), new Rule(SIMULATED_REINCARNATION_FURNACE, 1, 9, null, INPUT_ENTITY, List.of(), List.of("wither"))));
        assertFalse(MachinePolicyApi.allowsItem(WORLD_SHARD_MINER, 1, null, OUTPUT_ITEM, LOG));
        assertTrue(MachinePolicyApi.allowsItem(WORLD_SHARD_MINER, 1, null, OUTPUT_ITEM, SEED));
        assertTrue(MachinePolicyApi.allowsBlock(SIMULATED_SPIRIT_FIELD, 1, null, SUBSTRATE_BLOCK, DIRT));
        assertFalse(MachinePolicyApi.allowsBlock(SIMULATED_SPIRIT_FIELD, 1, null, SUBSTRATE_BLOCK, STONE));
        assertTrue(MachinePolicyApi.allowsBlock(SIMULATED_SPIRIT_FIELD, 1, null, STONE));
        assertFalse(MachinePolicyApi.allowsEntity(SIMULATED_REINCARNATION_FURNACE, 1, null, WITHER));
    }

    @Test void cropsAreRecordedAndReplaced() {
        long generation = SimulatedMachineApi.cropGeneration();
        SimulatedMachineApi.registerCrop(SEED, STONE.defaultBlockState(), List.of("stone"));
        SimulatedMachineApi.registerCrop(SEED, DIRT.defaultBlockState(), List.of("dirt", "#dirt"));
        assertEquals(DIRT.defaultBlockState(), SimulatedMachineApi.crop(SEED).orElseThrow());
        assertEquals(generation + 2, SimulatedMachineApi.cropGeneration());
        assertEquals(List.of(new SimulatedSpiritFieldCropCatalog.SubstrateRule(DIRT, null), new SimulatedSpiritFieldCropCatalog.SubstrateRule(null, BlockTags.create(id("dirt")))),
                SimulatedSpiritFieldCropCatalog.find(SEED).orElseThrow().substrates());
    }

    @Test void rulesRejectBadLevelsTargetsAndSelectors() {
        assertThrows(IllegalArgumentException.class, () -> new Rule(WORLD_SHARD_MINER, 0, 1, null, OUTPUT_ITEM, List.of(), List.of()));
        assertThrows(IllegalArgumentException.class, () -> new Rule(WORLD_SHARD_MINER, 3, 2, null, OUTPUT_ITEM, List.of(), List.of()));
        assertThrows(IllegalArgumentException.class, () -> new Rule(SIMULATED_SPIRIT_FIELD, 1, 1, null, INPUT_ENTITY, List.of(), List.of()));
        assertThrows(IllegalArgumentException.class, () -> new Rule(WORLD_SHARD_MINER, 1, 1, null, OUTPUT_ITEM, List.of("#Bad Tag"), List.of()));
    }

    @Test void blacklistWinsOverWhitelist() {
        Rule rule = new Rule(WORLD_SHARD_MINER, 1, 1, null, OUTPUT_ITEM, List.of("oak_log", "stone"), List.of("#logs"));
        assertFalse(rule.permits(id("oak_log"), id("logs")::equals));
        assertTrue(rule.permits(id("stone"), tag -> false));
        assertFalse(rule.permits(id("dirt"), tag -> false));
    }

    @Test void rulesApplyOnlyInTheirLevelsAndMode() {
        Rule rule = new Rule(WORLD_SHARD_MINER, 2, 3, id("fast"), OUTPUT_ITEM, List.of(), List.of());
        assertFalse(rule.applies(WORLD_SHARD_MINER, 1, id("fast"), OUTPUT_ITEM) || rule.applies(WORLD_SHARD_MINER, 4, id("fast"), OUTPUT_ITEM));
        assertFalse(rule.applies(WORLD_SHARD_MINER, 2, id("slow"), OUTPUT_ITEM));
        assertTrue(rule.applies(WORLD_SHARD_MINER, 3, id("fast"), OUTPUT_ITEM) && RULE.applies(WORLD_SHARD_MINER, 1, id("slow"), OUTPUT_ITEM));
    }

    @Test void unknownSubstrateLeavesTheCatalogAlone() {
        long generation = SimulatedMachineApi.cropGeneration();
        assertThrows(IllegalArgumentException.class, () -> SimulatedMachineApi.registerCrop(LOG, STONE.defaultBlockState(), List.of("#dirt", "nowhere")));
        assertEquals(generation, SimulatedMachineApi.cropGeneration());
        assertTrue(SimulatedMachineApi.crop(LOG).isEmpty());
    }
}
