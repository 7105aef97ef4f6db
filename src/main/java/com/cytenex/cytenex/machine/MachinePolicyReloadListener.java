/*
 * Rebuilds the machine policy table on each data reload from the JSON files under
 * machine_policies, layered over the defaults registered with MachinePolicyApi. apply copies the
 * defaults and walks the loaded files in id order. Each file either replaces the rule with the
 * same id or, when disabled, drops it, and the finished map is installed in one call. parse turns
 * one JSON object into a Rule, and selectors reads its optional string lists.
 */
package com.cytenex.cytenex.machine;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cytenex.cytenex.CyteNexMod;
import com.cytenex.cytenex.api.machine.MachinePolicyApi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.profiling.ProfilerFiller;

public final class MachinePolicyReloadListener extends SimpleJsonResourceReloadListener<JsonElement> {
    private static final Gson GSON = new Gson();
    private static final String DIRECTORY = "machine_policies";

    public MachinePolicyReloadListener() {
        super(ExtraCodecs.JSON, FileToIdConverter.json(DIRECTORY));
    }

    @Override
    protected void apply(
            Map<Identifier, JsonElement> resources,
            ResourceManager manager,
            ProfilerFiller profiler
    ) {
        // A LinkedHashMap keeps the defaults in their registered order. A file that overrides a
        // default keeps that default's position, while new ids are appended.
        Map<Identifier, MachinePolicyApi.Rule> rules = new LinkedHashMap<>(MachinePolicyApi.registeredDefaults());
        // Sorting by the id string gives appended rules and log messages the same order on every
        // reload, whatever order the resources arrive in.
        resources.entrySet().stream().sorted(Map.Entry.comparingByKey(Comparator.comparing(Identifier::toString))).forEach(entry -> {
            try {
                JsonObject json = entry.getValue().getAsJsonObject();
                // A disabled policy removes any default registered under the same id
                if (json.has("enabled") && !json.get("enabled").getAsBoolean()) {
                    rules.remove(entry.getKey());
                } else {
                    rules.put(entry.getKey(), parse(json));
                }
            } catch (RuntimeException error) {
                // A failure in one file, such as a non-object value, a missing or unknown machine
                // or target, or a fractional level, is logged and skipped. Whatever entry that id
                // already had, such as its default, is left in place.
                CyteNexMod.LOG.error("Invalid machine policy {}: {}", entry.getKey(), error.getMessage());
            }
        });
        MachinePolicyApi.install(rules);
        // The count includes defaults that no file overrode.
        CyteNexMod.LOG.info("Loaded {} machine policies", rules.size());
    }

    /**
     * machine and target are required and matched case-insensitively against the enum names.
     * min_level defaults to 1, max_level to Integer.MAX_VALUE, and an absent mode becomes null.
     * intValueExact rejects levels like 2.5 or values beyond int range with an
     * ArithmeticException.
     */
    public static MachinePolicyApi.Rule parse(JsonObject json) {
        return new MachinePolicyApi.Rule(
                MachinePolicyApi.Machine.valueOf(json.get("machine").getAsString().toUpperCase(Locale.ROOT)),
                json.has("min_level") ? json.get("min_level").getAsBigDecimal().intValueExact() : 1,
                json.has("max_level") ? json.get("max_level").getAsBigDecimal().intValueExact() : Integer.MAX_VALUE,
                json.has("mode") ? Identifier.parse(json.get("mode").getAsString()) : null,
                MachinePolicyApi.Target.valueOf(json.get("target").getAsString().toUpperCase(Locale.ROOT)),
                selectors(json, "whitelist"), selectors(json, "blacklist")
        );
    }

    /**
     * Returns an immutable empty list when the key is absent and a new mutable list otherwise,
     * reading each array element with getAsString.
     */
    private static List<String> selectors(JsonObject json, String name) {
        if (!json.has(name)) {
            return List.of();
        }
        List<String> result = new ArrayList<>();
        json.getAsJsonArray(name).forEach(value -> result.add(value.getAsString()));
        return result;
    }
}
