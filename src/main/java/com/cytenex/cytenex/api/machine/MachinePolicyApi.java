/*
 * Holds the filter rules that decide which items, blocks and entities each simulated machine may
 * take in or produce. Built-in defaults are collected in an ordered map until registration is
 * frozen. The rule set actually checked is a separate immutable map that install replaces as a
 * whole, increasing a generation counter each time. A check walks every active rule: any rule that
 * matches the machine, level, mode and target can veto an id through its blacklist or whitelist.
 * The item, block and entity helpers supply the registry key and a tag-membership test for that
 * check.
 */
package com.cytenex.cytenex.api.machine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class MachinePolicyApi {
    public enum Machine {WORLD_SHARD_MINER, SIMULATED_SPIRIT_FIELD, SIMULATED_REINCARNATION_FURNACE}
    public enum Target {INPUT_ITEM, INPUT_BLOCK, SUBSTRATE_BLOCK, INPUT_ENTITY, OUTPUT_ITEM}

    /**
     * One filter condition; the level bounds and whitelist/blacklist selectors are validated once
     * here, so later matching can parse them without failing.
     */
    public record Rule(Machine machine, int minLevel, int maxLevel, Identifier mode, Target target,
                       List<String> whitelist, List<String> blacklist) {
        public Rule {
            Objects.requireNonNull(machine); Objects.requireNonNull(target);
            // Levels start at 1 and both bounds are inclusive, so minLevel 2 with maxLevel 2
            // covers only level 2.
            if (minLevel < 1 || maxLevel < minLevel) throw new IllegalArgumentException("invalid level range");
            // Each machine only accepts the targets it actually consumes or produces.
            if ((machine == Machine.WORLD_SHARD_MINER && target != Target.OUTPUT_ITEM)
                    || (machine == Machine.SIMULATED_SPIRIT_FIELD && target == Target.INPUT_ENTITY)
                    || (machine == Machine.SIMULATED_REINCARNATION_FURNACE
                    && (target == Target.INPUT_BLOCK || target == Target.SUBSTRATE_BLOCK))) {
                // Under these checks the furnace still accepts INPUT_ITEM, INPUT_ENTITY and
                // OUTPUT_ITEM, while the spirit field accepts everything except INPUT_ENTITY.
                throw new IllegalArgumentException("unsupported machine/target combination");
            }
            // Copying keeps later changes to the caller's lists out of the rule; List.copyOf also
            // rejects a null list or a null entry.
            whitelist = List.copyOf(whitelist); blacklist = List.copyOf(blacklist);
            // Selectors are either plain ids or tag ids prefixed with '#'.
            for (String value : concat(whitelist, blacklist))
                if (Identifier.tryParse(value.startsWith("#") ? value.substring(1) : value) == null)
                    throw new IllegalArgumentException("invalid selector: " + value);
        }
        /**
         * A null mode matches every mode; otherwise the mode must be equal, so a null currentMode
         * fails a rule with a set mode.
         */
        public boolean applies(Machine currentMachine, int level, Identifier currentMode, Target currentTarget) {
            return machine == currentMachine && target == currentTarget && level >= minLevel
                    && level <= maxLevel && (mode == null || mode.equals(currentMode));
        }
        /**
         * The blacklist always wins, and an empty whitelist admits anything not blacklisted: with
         * whitelist ["#a:t"] and blacklist ["a:x"], a:x is refused even if it is in tag a:t.
         */
        public boolean permits(Identifier id, Predicate<Identifier> isInTag) {
            return blacklist.stream().noneMatch(value -> matches(value, id, isInTag))
                    && (whitelist.isEmpty() || whitelist.stream().anyMatch(value -> matches(value, id, isInTag)));
        }
    }

    /**
     * Defaults in registration order; only accessed inside synchronized methods.
     */
    private static final Map<Identifier, Rule> DEFAULTS = new LinkedHashMap<>();
    /**
     * Volatile reference to an immutable snapshot, so lock-free readers always see one complete
     * rule set.
     */
    private static volatile Map<Identifier, Rule> active = Map.of();
    /**
     * Raised by one on every install, so a reader holding an older value knows the rules changed.
     */
    private static volatile long generation;
    private static boolean frozen;
    private MachinePolicyApi() {}

    public static synchronized void register(Identifier id, Rule rule) {
        if (frozen) throw new IllegalStateException("machine policy registration closed");
        Objects.requireNonNull(id); Objects.requireNonNull(rule);
        // The first rule for an id stays in place; a second registration throws instead of
        // replacing it.
        if (DEFAULTS.putIfAbsent(id, rule) != null) throw new IllegalArgumentException("duplicate rule " + id);
    }
    public static synchronized void freezeRegistration() {frozen = true;}
    /**
     * Map.copyOf does not keep the registration order.
     */
    public static synchronized Map<Identifier, Rule> registeredDefaults() {return Map.copyOf(DEFAULTS);}
    /**
     * Replaces every active rule rather than merging with the defaults.
     */
    public static synchronized void install(Map<Identifier, Rule> values) {
        active = Map.copyOf(values); generation++;
    }
    public static Map<Identifier, Rule> rules() {return active;}
    public static long generation() {return generation;}

    /**
     * Every applicable rule must permit the id, so the order of rules does not matter; with no
     * applicable rules everything is allowed.
     */
    public static boolean allows(Machine machine, int level, Identifier mode, Target target, Identifier id, Predicate<Identifier> isInTag) {
        Objects.requireNonNull(machine); Objects.requireNonNull(target); Objects.requireNonNull(id);
        if (level < 1) throw new IllegalArgumentException("level must be positive");
        for (Rule rule : active.values())
            if (rule.applies(machine, level, mode, target) && !rule.permits(id, isInTag)) return false;
        return true;
    }
    public static boolean allowsItem(Machine machine, int level, Identifier mode, Target target, Item item) {
        if (target != Target.INPUT_ITEM && target != Target.OUTPUT_ITEM) throw new IllegalArgumentException("not item target");
        // Tag selectors are checked against the item's built-in registry holder using an item tag
        // key.
        return allows(machine, level, mode, target, BuiltInRegistries.ITEM.getKey(item),
                tag -> item.builtInRegistryHolder().is(TagKey.create(Registries.ITEM, tag)));
    }
    public static boolean allowsBlock(Machine machine, int level, Identifier mode, Block block) {
        // With no target given, the block is checked as an input, never as a substrate.
        return allowsBlock(machine, level, mode, Target.INPUT_BLOCK, block);
    }
    public static boolean allowsBlock(Machine machine, int level, Identifier mode, Target target, Block block) {
        if (target != Target.INPUT_BLOCK && target != Target.SUBSTRATE_BLOCK) throw new IllegalArgumentException("not block target");
        return allows(machine, level, mode, target, BuiltInRegistries.BLOCK.getKey(block),
                tag -> block.builtInRegistryHolder().is(TagKey.create(Registries.BLOCK, tag)));
    }
    public static boolean allowsEntity(Machine machine, int level, Identifier mode, EntityType<?> entity) {
        // Entities are always checked against INPUT_ENTITY rules.
        return allows(machine, level, mode, Target.INPUT_ENTITY, BuiltInRegistries.ENTITY_TYPE.getKey(entity),
                tag -> entity.builtInRegistryHolder().is(TagKey.create(Registries.ENTITY_TYPE, tag)));
    }
    /**
     * Identifier.parse cannot fail here, because the Rule constructor has already validated every
     * selector.
     */
    private static boolean matches(String value, Identifier id, Predicate<Identifier> isInTag) {
        return value.startsWith("#")
                ? isInTag.test(Identifier.parse(value.substring(1)))
                : id.equals(Identifier.parse(value));
    }
    private static List<String> concat(List<String> first, List<String> second) {
        List<String> values = new ArrayList<>(first); values.addAll(second); return values;
    }
}
