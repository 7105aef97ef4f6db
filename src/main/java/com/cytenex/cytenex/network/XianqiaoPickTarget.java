/*
 * Server handling of a pick request that puts a block's or entity's item into the player's hand
 * outside creative mode. The request is rejected unless the player is alive, not spectating, at
 * stage 6 or above and has no container open. Range and line of sight are then checked before the
 * target item is resolved. XianqiaoPickItem.moveToHand is tried first; if it fails, an existing
 * copy in the inventory is selected or swapped into the hotbar before the player's data, held slot
 * and inventory are sent back.
 */
package com.cytenex.cytenex.network;

import com.cytenex.cytenex.compat.mc2612.CompatPlayer;
import com.cytenex.cytenex.player.CyteNexPlayerData;
import com.cytenex.cytenex.player.XianqiaoPickItem;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSetHeldSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public final class XianqiaoPickTarget {
    private XianqiaoPickTarget() {
    }

    public static void handle(ServerPlayer player, ModPayloads.PickXianqiaoItem request) {
        CyteNexPlayerData data = CyteNexPlayerData.get(player);
        if (!player.isAlive() || player.isSpectator() || player.isCreative()
                || data.getStage() < 6 || player.containerMenu != player.inventoryMenu) {
            return;
        }
        ItemStack target = ItemStack.EMPTY;
        // A non-negative entityId picks an entity; otherwise pos holds a packed block position.
        if (request.entityId() >= 0) {
            Entity entity = player.level().getEntity(request.entityId());
            // The entity must be within interaction range plus 3.0 blocks and visible. An unknown
            // id leaves target empty, which ends the request below.
            if (entity != null && player.isWithinEntityInteractionRange(entity, 3.0) && player.hasLineOfSight(entity)) {
                target = entity.getPickResult();
            }
        } else {
            BlockPos position = BlockPos.of(request.pos());
            // Unloaded positions and blocks beyond reach plus one block are rejected.
            if (!player.level().isLoaded(position) || !CompatPlayer.canInteractWithBlock(player, position, 1.0)) {
                return;
            }
            // The requested block must be the one the player is actually looking at
            HitResult raw = player.pick(player.blockInteractionRange() + 1.0, 0f, false);
            if (!(raw instanceof BlockHitResult hitResult) || !hitResult.getBlockPos().equals(position)) {
                return;
            }
            BlockState state = player.level().getBlockState(position);
            // Air leaves target empty.
            if (!state.isAir()) {
                target = state.getCloneItemStack(position, player.level(), false, player);
            }
        }
        // Items disabled by the level's feature flags are not handed out.
        if (target == null || target.isEmpty() || !target.isItemEnabled(player.level().enabledFeatures())) {
            return;
        }
        if (!XianqiaoPickItem.moveToHand(data, player.getInventory(), player.getInventory().getSelectedSlot(), target)) {
            int found = player.getInventory().findSlotMatchingItem(target);
            // Hotbar copies (slots 0-8) are just selected, while copies deeper in the inventory
            // are swapped into the hotbar by pickSlot.
            if (found >= 0 && found < 9) {
                player.getInventory().setSelectedSlot(found);
            } else if (found >= 0) {
                player.getInventory().pickSlot(found);
            }
        }
        data.syncTo(player);
        // The held-slot packet and the broadcast bring the client's selected slot and inventory in
        // line with the server's changes.
        player.connection.send(new ClientboundSetHeldSlotPacket(player.getInventory().getSelectedSlot()));
        player.inventoryMenu.broadcastChanges();
    }
}
